package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the views of the wallpaper view screen: the image, its buttons and the lock preview
 * overlay (llWallLookBottom).
 */
public abstract class ActivityWallLookBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout container;
    /**
     * Bound to the ivWallLookBack id.
     */
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final ImageView collImage;
    @NonNull
    public final ImageView downloadImage;
    /**
     * Bound to the id ending in Img, not to the Preview id.
     */
    @NonNull
    public final ImageView previewImage;
    @NonNull
    public final ImageView lockImage;
    /**
     * Bound to the Preview id.
     */
    @NonNull
    public final ImageView lockPreviewImage;
    @NonNull
    public final StkLinearLayout lockPreviewLayout;

    /**
     * The order is that of the ids container, ivWallLookBack, Coll, Download, Img, Lock, Preview and
     * llWallLookBottom; the implementation passes its slots in this order.
     */
    public ActivityWallLookBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout container, ImageView backImage, ImageView collImage, ImageView downloadImage, ImageView previewImage, ImageView lockImage, ImageView lockPreviewImage, StkLinearLayout lockPreviewLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        // The field names do not follow the ids, so finding a view by id name leads elsewhere. The
        // mapping lies only in this parameter order.
        this.container = container;
        this.backImage = backImage;
        this.collImage = collImage;
        this.downloadImage = downloadImage;
        this.previewImage = previewImage;
        this.lockImage = lockImage;
        this.lockPreviewImage = lockPreviewImage;
        this.lockPreviewLayout = lockPreviewLayout;
    }
}
