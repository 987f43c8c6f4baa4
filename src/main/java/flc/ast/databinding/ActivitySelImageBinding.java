/*
 * Holds final references to one layout's views: a relative container, two ImageViews, a linear
 * layout and a recycler list. A subclass fills them once, so callers never search by id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivitySelImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final StkRecycleView imageList;
    @NonNull
    public final StkLinearLayout noDataLayout;
    @NonNull
    public final ImageView proImage;

    /**
     * Views are matched by position; keep this order in step with the subclass's super call.
     */
    public ActivitySelImageBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout container, ImageView backImage, ImageView proImage, StkLinearLayout noDataLayout, StkRecycleView imageList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.backImage = backImage;
        this.proImage = proImage;
        this.noDataLayout = noDataLayout;
        this.imageList = imageList;
    }
}
