/*
 * Keeps the player views as final fields, each set once by the constructor.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the views of the player screen.
 */
public abstract class ActivityPlayBinding extends ViewDataBinding {
    @NonNull
    public final ImageView ivPlayBack;
    @NonNull
    public final ImageView ivPlayPlay;
    @NonNull
    public final VideoView videoView;

    /**
     * The parameter order is ivPlayBack, videoView, ivPlayPlay, unlike the field order;
     * ActivityPlayBindingImpl passes slots 1, 2 and 3 in exactly this order.
     */
    public ActivityPlayBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView ivPlayBack, VideoView videoView, ImageView ivPlayPlay) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivPlayBack = ivPlayBack;
        this.videoView = videoView;
        this.ivPlayPlay = ivPlayPlay;
    }
}
