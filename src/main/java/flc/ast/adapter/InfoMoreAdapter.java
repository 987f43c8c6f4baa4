/*
 * Renders StkResourceBean items with a Glide thumbnail, a name and a description in the
 * item_info_more layout. The constructor registers a StkSingleSpanProvider built with 150 followed
 * by InfoMoreItemProvider, whose view type 1 ties these items to that row layout.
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

public class InfoMoreAdapter extends StkProviderMultiAdapter<StkResourceBean> {

    public InfoMoreAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(150));
        addItemProvider(new InfoMoreItemProvider());
    }

    public class InfoMoreItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_info_more;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            StkResourceBean bean = (StkResourceBean) item;
            // Glide takes the provider's context and the row's ImageView; rebinding a recycled row
            // starts a new load for the same view.
            Glide.with(getContext()).load(bean.getThumbnail_url()).into((ImageView) helper.getView(R.id.ivInfoMoreItemImg));
            helper.setText(R.id.tvInfoMoreItemName,bean.getName());
            // getDesc() fills the details text alongside getName(); both are set on every bind so
            // recycled rows never keep old text.
            helper.setText(R.id.tvInfoMoreItemDetails,bean.getDesc());
        }
    }
}
