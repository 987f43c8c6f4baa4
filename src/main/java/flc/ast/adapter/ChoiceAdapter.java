/*
 * Shows StkResourceBean items as rows with a Glide-loaded thumbnail and a name. The constructor
 * registers a StkSingleSpanProvider built with 188 and ChoiceItemProvider, which reports view type
 * 1 and binds the item_choice layout.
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

public class ChoiceAdapter extends StkProviderMultiAdapter<StkResourceBean> {

    public ChoiceAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(188));
        addItemProvider(new ChoiceItemProvider());
    }

    public class ChoiceItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_choice;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            // The cast assumes every item routed to this provider is a StkResourceBean, as the
            // adapter's type parameter requires.
            StkResourceBean bean = (StkResourceBean) item;
            // Glide loads into the row's ImageView, replacing any request left on that view by a
            // recycled row.
            Glide.with(getContext()).load(bean.getThumbnail_url()).into((ImageView) helper.getView(R.id.ivChoiceItemImg));
            helper.setText(R.id.tvChoiceItemName,bean.getName());
        }
    }
}
