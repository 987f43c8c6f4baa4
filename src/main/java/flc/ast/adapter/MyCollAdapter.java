/*
 * Shows CollectItem images in item_my_coll rows, with a selection marker that appears only in edit
 * mode. The adapter-wide editMode flag and each item's selected field decide the marker; convert
 * reads both on every bind, so a change to either shows after the rows are re-bound.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import bean.CollectItem;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cylxx.yysh.jhgt.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class MyCollAdapter extends StkProviderMultiAdapter<CollectItem> {

    /**
     * Public and read directly by convert; setting it does not refresh rows by itself, so already
     * bound rows keep their old marker until re-bound.
     */
    public boolean editMode = false;

    public MyCollAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(170));
        addItemProvider(new MyCollItemProvider());
    }

    public class MyCollItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_my_coll;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            CollectItem bean = (CollectItem) item;
            Glide.with(getContext()).load(bean.path).into((ImageView) helper.getView(R.id.ivMyCollItemImg));
            if (editMode){
                helper.getView(R.id.ivMyCollItemSel).setVisibility(View.VISIBLE);
                helper.setImageResource(R.id.ivMyCollItemSel,bean.selected ? R.drawable.aaxz : R.drawable.aawxzz);
            }else {
                // Outside edit mode the marker is hidden and its image left as is; the image is
                // set again whenever edit mode makes it visible.
                helper.getView(R.id.ivMyCollItemSel).setVisibility(View.GONE);
            }
        }
    }
}
