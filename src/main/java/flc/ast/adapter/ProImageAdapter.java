/*
 * Lists ProImageItem images in the item_pro_image layout, each with a selection overlay shown only
 * when the item's selected flag is true. A StkSingleSpanProvider built with 118 and
 * ProImageItemProvider (view type 1) are registered; toggling selected and re-binding the row
 * updates the overlay.
 */
package flc.ast.adapter;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import bean.ProImageItem;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cylxx.yysh.jhgt.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class ProImageAdapter extends StkProviderMultiAdapter<ProImageItem> {

    public ProImageAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(118));
        addItemProvider(new ProImageItemProvider());
    }

    public class ProImageItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_pro_image;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            ProImageItem bean = (ProImageItem) item;
            Glide.with(getContext()).load(bean.path).into((ImageView) helper.getView(R.id.ivProImageItemImg));
            // Visibility is set in both cases, VISIBLE or GONE, so a recycled row never shows a
            // marker left from another item.
            helper.getView(R.id.ivProImageItemSel).setVisibility(bean.selected ? View.VISIBLE : View.GONE);
        }
    }
}
