package stark.common.basic.view.container;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.LinearLayout;

/**
 * Stand-in for the stark container view of this name: a plain LinearLayout.
 */
public class StkLinearLayout extends LinearLayout {
    public StkLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
