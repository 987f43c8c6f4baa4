package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the views of the info fragment: two ad containers, four entry images and the choice
 * (rvInfo3List) and update (rvInfo4List) lists.
 */
public abstract class FragmentInfoBinding extends ViewDataBinding {
    /**
     * Bound to the id container.
     */
    @NonNull
    public final StkRelativeLayout event1Container;
    /**
     * Bound to the id container5.
     */
    @NonNull
    public final StkRelativeLayout event5Container;
    @NonNull
    public final ImageView ivInfo1;
    @NonNull
    public final ImageView ivInfo2;
    @NonNull
    public final ImageView ivInfo3More;
    @NonNull
    public final ImageView ivInfo4More;
    /**
     * Bound to the id rvInfo3List.
     */
    @NonNull
    public final StkRecycleView rvChoice;
    /**
     * Bound to the id rvInfo4List.
     */
    @NonNull
    public final StkRecycleView rvUpdate;

    /**
     * The order is that of the ids container, container5, ivInfo1, ivInfo2, ivInfo3More,
     * ivInfo4More, rvInfo3List and rvInfo4List; the implementation passes its slots in this order.
     */
    public FragmentInfoBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout event1Container, StkRelativeLayout event5Container, ImageView ivInfo1, ImageView ivInfo2, ImageView ivInfo3More, ImageView ivInfo4More, StkRecycleView rvChoice, StkRecycleView rvUpdate) {
        super(_bindingComponent, _root, _localFieldCount);
        // The field names differ from the ids; only the parameter order ties each field to its
        // view.
        this.event1Container = event1Container;
        this.event5Container = event5Container;
        this.ivInfo1 = ivInfo1;
        this.ivInfo2 = ivInfo2;
        this.ivInfo3More = ivInfo3More;
        this.ivInfo4More = ivInfo4More;
        this.rvChoice = rvChoice;
        this.rvUpdate = rvUpdate;
    }
}
