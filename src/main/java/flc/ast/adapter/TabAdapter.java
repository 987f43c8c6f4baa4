/*
 * Binds StkResourceBean items to a grid whose provider loads each bean's thumbnail URL with Glide
 * into ivTabItemImg; no other field of the bean is shown.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cylxx.yysh.jhgt.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResourceBean;

/**
 * Wallpaper grid: each StkResourceBean shows its thumbnail.
 */
public class TabAdapter extends StkProviderMultiAdapter<StkResourceBean> {

    public TabAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(170));
        addItemProvider(new TabItemProvider());
    }

    /**
     * Declares view type 1 and the item_tab layout. convert casts each item to StkResourceBean, so
     * an item of another class fails with ClassCastException.
     */
    public class TabItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_tab;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            StkResourceBean bean = (StkResourceBean) item;
            Glide.with(getContext()).load(bean.getThumbnail_url()).into((ImageView) helper.getView(R.id.ivTabItemImg));
        }
    }
}
