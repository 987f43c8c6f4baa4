/*
 * Keeps the format screen's fifteen views as final fields, each set once by the constructor.
 * Because of this, a layout change means changing the fields, the constructor and the subclass
 * that supplies the views together. No bindable variables are declared here.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the views of the format conversion screen: the video preview, its play and start buttons,
 * and one row (layout plus value text) per output setting.
 */
public abstract class ActivityPlayFormatBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final ImageView ivFormatBack;
    @NonNull
    public final ImageView ivFormatPlay;
    @NonNull
    public final ImageView ivFormatStart;
    /**
     * The five row layouts pair with the five tvFormat texts by suffix: Fbl, Gs, Ml, Name and Zl.
     * A new setting needs both a layout field and a text field.
     */
    @NonNull
    public final StkLinearLayout llFormatFbl;
    @NonNull
    public final StkLinearLayout llFormatGs;
    @NonNull
    public final StkLinearLayout llFormatMl;
    @NonNull
    public final StkLinearLayout llFormatName;
    @NonNull
    public final StkLinearLayout llFormatZl;
    @NonNull
    public final TextView tvFormatFbl;
    @NonNull
    public final TextView tvFormatGs;
    @NonNull
    public final TextView tvFormatMl;
    @NonNull
    public final TextView tvFormatName;
    @NonNull
    public final TextView tvFormatZl;
    @NonNull
    public final VideoView videoView;

    /**
     * The parameters follow the field names in alphabetical order, as the implementation passes them.
     */
    public ActivityPlayFormatBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout container, ImageView ivFormatBack, ImageView ivFormatPlay, ImageView ivFormatStart, StkLinearLayout llFormatFbl, StkLinearLayout llFormatGs, StkLinearLayout llFormatMl, StkLinearLayout llFormatName, StkLinearLayout llFormatZl, TextView tvFormatFbl, TextView tvFormatGs, TextView tvFormatMl, TextView tvFormatName, TextView tvFormatZl, VideoView videoView) {
        // _localFieldCount goes unchanged to ViewDataBinding as the number of observable fields it
        // tracks for this binding.
        super(_bindingComponent, _root, _localFieldCount);
        // Each field takes its parameter with no null check, so a view missing from the layout
        // would leave null in a @NonNull field.
        this.container = container;
        this.ivFormatBack = ivFormatBack;
        this.ivFormatPlay = ivFormatPlay;
        this.ivFormatStart = ivFormatStart;
        this.llFormatFbl = llFormatFbl;
        this.llFormatGs = llFormatGs;
        this.llFormatMl = llFormatMl;
        this.llFormatName = llFormatName;
        this.llFormatZl = llFormatZl;
        this.tvFormatFbl = tvFormatFbl;
        this.tvFormatGs = tvFormatGs;
        this.tvFormatMl = tvFormatMl;
        this.tvFormatName = tvFormatName;
        this.tvFormatZl = tvFormatZl;
        this.videoView = videoView;
    }
}
