/*
 * Holds final references to one layout's views: a relative container, a back ImageView, a
 * SmartRefreshLayout pull-to-refresh container, a recycler list and a title TextView. A subclass
 * fills them once through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityWallMoreBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final StkRecycleView wallList;
    @NonNull
    public final TextView titleText;

    /**
     * Arguments are matched by position to the subclass's casts, so the order here is part of the
     * contract.
     */
    public ActivityWallMoreBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout container, ImageView backImage, SmartRefreshLayout refreshLayout, StkRecycleView wallList, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.backImage = backImage;
        this.refreshLayout = refreshLayout;
        this.wallList = wallList;
        this.titleText = titleText;
    }
}
