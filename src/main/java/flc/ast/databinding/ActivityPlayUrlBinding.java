/*
 * Holds final references to the views of one screen layout: a relative container, an EditText,
 * three ImageViews, a recycler list and a linear layout. A subclass looks the views up once and
 * passes them to the constructor. Callers then use these fields instead of searching the view tree
 * by id.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityPlayUrlBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView clearImage;
    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final StkLinearLayout noDataLayout;
    @NonNull
    public final StkRecycleView urlList;
    @NonNull
    public final EditText urlText;
    @NonNull
    public final ImageView startImage;

    /**
     * Views arrive by position, not by name, so the casts in the subclass's super call must follow
     * this parameter order.
     */
    public ActivityPlayUrlBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout container, EditText urlText, ImageView backImage, ImageView clearImage, ImageView startImage, StkLinearLayout noDataLayout, StkRecycleView urlList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.urlText = urlText;
        this.backImage = backImage;
        this.clearImage = clearImage;
        this.startImage = startImage;
        this.noDataLayout = noDataLayout;
        this.urlList = urlList;
    }
}
