/*
 * Holds final references to another screen's views: a relative container, a back ImageView, a
 * RoundImageView preview, a second ImageView and a recycler list. A subclass finds them once and
 * supplies them through the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityProImageBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final StkRecycleView imageList;
    @NonNull
    public final RoundImageView previewImage;
    @NonNull
    public final ImageView proImage;

    /**
     * The subclass passes views by position, so its casts must match this parameter order.
     */
    public ActivityProImageBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout container, ImageView backImage, RoundImageView previewImage, ImageView proImage, StkRecycleView imageList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.backImage = backImage;
        this.previewImage = previewImage;
        this.proImage = proImage;
        this.imageList = imageList;
    }
}
