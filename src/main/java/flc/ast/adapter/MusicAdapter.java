/*
 * Displays MusicItem entries as rows with name, duration, size and a selection icon from the
 * item_music layout. A StkSingleSpanProvider built with 110 and MusicItemProvider (view type 1)
 * are registered; the selection state lives in each item's selected field, so callers toggle that
 * field and re-bind to update the icon.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import bean.MusicItem;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cylxx.yysh.jhgt.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MusicAdapter extends StkProviderMultiAdapter<MusicItem> {

    public MusicAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(110));
        addItemProvider(new MusicItemProvider());
    }

    public class MusicItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_music;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            MusicItem bean = (MusicItem) item;
            helper.setText(R.id.tvMusicItemName,bean.name);
            helper.setText(R.id.tvMusicItemLength,bean.duration);
            helper.setText(R.id.tvMusicItemSize,bean.size);
            // selected picks one of two drawables; both branches set an image so recycled rows
            // show the current state.
            helper.setImageResource(R.id.ivMusicItemSel,bean.selected ? R.drawable.aayxz : R.drawable.aawxz);
        }
    }
}
