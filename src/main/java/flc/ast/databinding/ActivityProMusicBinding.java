/*
 * Holds final references to the views of one list screen: a relative container, two ImageViews, a
 * linear layout and a recycler list. A subclass supplies every view once through the constructor,
 * and the fields never change afterwards.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityProMusicBinding extends ViewDataBinding {
    @NonNull
    public final ImageView backImage;
    @NonNull
    public final StkRelativeLayout container;
    @NonNull
    public final StkLinearLayout noDataLayout;
    @NonNull
    public final ImageView proImage;
    @NonNull
    public final StkRecycleView musicList;

    /**
     * Parameter order is positional; the subclass's casts depend on it.
     */
    public ActivityProMusicBinding(Object _bindingComponent, View _root, int _localFieldCount, StkRelativeLayout container, ImageView backImage, ImageView proImage, StkLinearLayout noDataLayout, StkRecycleView musicList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.backImage = backImage;
        this.proImage = proImage;
        this.noDataLayout = noDataLayout;
        this.musicList = musicList;
    }
}
