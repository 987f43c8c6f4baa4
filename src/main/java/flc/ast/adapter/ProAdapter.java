/*
 * Binds ProItem entries to the item_pro layout, where the item's type string decides which of
 * three views show: the image, the length label and the music card. The constructor registers a
 * StkSingleSpanProvider built with 86 and ProItemProvider with view type 1. Each branch in convert
 * sets all three views' visibility, because rows are recycled and would otherwise keep the
 * visibility left by an item of another type.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import bean.ProItem;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cylxx.yysh.jhgt.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class ProAdapter extends StkProviderMultiAdapter<ProItem> {

    public ProAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(86));
        addItemProvider(new ProItemProvider());
    }

    public class ProItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pro;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            ProItem bean = (ProItem) item;
            // "0": image with length, "1": image only, "2": music card
            if (bean.type.equals("0")){
                helper.getView(R.id.ivProItemImg).setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(bean.path).into((ImageView) helper.getView(R.id.ivProItemImg));
                helper.getView(R.id.tvProItemLength).setVisibility(View.VISIBLE);
                helper.getView(R.id.myProItemCardView).setVisibility(View.GONE);
                // The length text is set only for type "0"; for type "1" the label is hidden, so
                // any stale text on it is not visible.
                helper.setText(R.id.tvProItemLength,bean.duration);
            }else if (bean.type.equals("1")){
                helper.getView(R.id.ivProItemImg).setVisibility(View.VISIBLE);
                Glide.with(getContext()).load(bean.path).into((ImageView) helper.getView(R.id.ivProItemImg));
                helper.getView(R.id.tvProItemLength).setVisibility(View.GONE);
                helper.getView(R.id.myProItemCardView).setVisibility(View.GONE);
            }else if (bean.type.equals("2")){
                helper.getView(R.id.ivProItemImg).setVisibility(View.GONE);
                helper.getView(R.id.tvProItemLength).setVisibility(View.GONE);
                helper.getView(R.id.myProItemCardView).setVisibility(View.VISIBLE);
                // The card shows musicName only; no image is loaded for type "2", and the image
                // view is hidden instead.
                helper.setText(R.id.tvProItemMusicName,bean.musicName);
            }
        }
    }
}
