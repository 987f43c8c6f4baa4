/*
 * Keeps each view as a final field set once in the constructor; ActivityMainBindingImpl finds the
 * views and passes them in.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the start screen: the two page tabs and the seven screen entries.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
    @NonNull
    public final TextView tvMainInfo;
    @NonNull
    public final TextView tvMainWall;
    @NonNull
    public final TextView tvMainLocal;
    @NonNull
    public final TextView tvMainUrl;
    @NonNull
    public final TextView tvMainFormat;
    @NonNull
    public final TextView tvMainPro;
    @NonNull
    public final TextView tvMainPublic;
    @NonNull
    public final TextView tvMainPrivacy;
    @NonNull
    public final TextView tvMainColl;

    /**
     * The TextView parameters must arrive in the order tvMainInfo through tvMainColl, which is the
     * order ActivityMainBindingImpl reads slots 1 to 9 of its mapped array. Because all nine share
     * one type, swapping two would bind each field to the other's view without any error.
     */
    public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView tvMainInfo, TextView tvMainWall, TextView tvMainLocal, TextView tvMainUrl, TextView tvMainFormat, TextView tvMainPro, TextView tvMainPublic, TextView tvMainPrivacy, TextView tvMainColl) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvMainInfo = tvMainInfo;
        this.tvMainWall = tvMainWall;
        this.tvMainLocal = tvMainLocal;
        this.tvMainUrl = tvMainUrl;
        this.tvMainFormat = tvMainFormat;
        this.tvMainPro = tvMainPro;
        this.tvMainPublic = tvMainPublic;
        this.tvMainPrivacy = tvMainPrivacy;
        this.tvMainColl = tvMainColl;
    }
}
