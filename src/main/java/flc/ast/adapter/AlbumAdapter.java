/*
 * Binds MediaItem rows for a video album: each row loads bean.path into the image with Glide and
 * shows its duration text. While editMode is true, a marker image shows aaxz for selected items
 * and aawxzz for the rest; otherwise the marker is hidden.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cylxx.yysh.jhgt.R;

import model.MediaItem;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

/**
 * Album grid of videos: thumbnail and duration, plus each item's picked marker while editMode is
 * set.
 */
public class AlbumAdapter extends StkProviderMultiAdapter<MediaItem> {

    /**
     * Read only when a row is bound, so after changing it the caller must refresh the adapter for
     * visible rows to follow.
     */
    public boolean editMode = false;

    public AlbumAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(170));
        addItemProvider(new AlbumItemProvider());
    }

    /**
     * Inner rather than static so that convert can read the adapter's editMode.
     */
    public class AlbumItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_album;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            MediaItem bean = (MediaItem) item;
            Glide.with(getContext()).load(bean.path).into((ImageView) helper.getView(R.id.ivAlbumItemImg));
            helper.setText(R.id.tvAlbumItemDuration, bean.duration);
            if (editMode) {
                helper.getView(R.id.ivAlbumItemSel).setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.ivAlbumItemSel, bean.selected ? R.drawable.aaxz : R.drawable.aawxzz);
            } else {
                helper.getView(R.id.ivAlbumItemSel).setVisibility(View.GONE);
            }
        }
    }
}
