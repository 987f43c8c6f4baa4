/*
 * Holds final references to two StkRelativeLayouts and two recycler lists from one layout, each
 * set once through the constructor.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class FragmentWallTab1Binding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout firstLayout;
    @NonNull
    public final StkRelativeLayout secondLayout;
    @NonNull
    public final StkRecycleView firstList;
    @NonNull
    public final StkRecycleView secondList;

    /**
     * Each argument is stored in the field of the same name, so a caller must pass the two layouts
     * before the two lists.
     */
    public FragmentWallTab1Binding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout firstLayout, StkRelativeLayout secondLayout, StkRecycleView firstList, StkRecycleView secondList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstLayout = firstLayout;
        this.secondLayout = secondLayout;
        this.firstList = firstList;
        this.secondList = secondList;
    }
}
