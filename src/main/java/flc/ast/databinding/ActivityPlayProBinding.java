package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds the views of the cast screen: state and network texts, the search, media and clear
 * buttons, the device list and its empty view, and two ad containers.
 */
public abstract class ActivityPlayProBinding extends ViewDataBinding {
    @NonNull
    public final StkRelativeLayout container;
    /**
     * container5 sorts right after container, so it is the second parameter.
     */
    @NonNull
    public final StkRelativeLayout container5;
    @NonNull
    public final ImageView ivProBack;
    @NonNull
    public final ImageView ivProClear;
    @NonNull
    public final ImageView ivProImage;
    @NonNull
    public final ImageView ivProMusic;
    @NonNull
    public final ImageView ivProSearch;
    @NonNull
    public final ImageView ivProVideo;
    /**
     * Sorted ll before rv and tv, so it comes just before rvProList among the parameters.
     */
    @NonNull
    public final StkLinearLayout llProNoData;
    @NonNull
    public final StkRecycleView rvProList;
    @NonNull
    public final TextView tvProNet;
    @NonNull
    public final TextView tvProState;

    /**
     * The parameters follow the field names in alphabetical order, as the implementation passes them.
     */
    public ActivityPlayProBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout container, StkRelativeLayout container5, ImageView ivProBack, ImageView ivProClear, ImageView ivProImage, ImageView ivProMusic, ImageView ivProSearch, ImageView ivProVideo, StkLinearLayout llProNoData, StkRecycleView rvProList, TextView tvProNet, TextView tvProState) {
        super(_bindingComponent, _root, _localFieldCount);
        // Each field is final and set once. Keep the parameter in its sorted place when adding a
        // view, since two parameters of the same type can swap silently.
        this.container = container;
        this.container5 = container5;
        this.ivProBack = ivProBack;
        this.ivProClear = ivProClear;
        this.ivProImage = ivProImage;
        this.ivProMusic = ivProMusic;
        this.ivProSearch = ivProSearch;
        this.ivProVideo = ivProVideo;
        this.llProNoData = llProNoData;
        this.rvProList = rvProList;
        this.tvProNet = tvProNet;
        this.tvProState = tvProState;
    }
}
