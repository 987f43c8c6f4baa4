/*
 * Renders UrlItem entries in item_url rows: Glide loads the item's url into the image view, and a
 * length label appears only when the item carries a duration. The constructor registers a
 * StkSingleSpanProvider built with 86 and UrlItemProvider, which reports view type 1.
 */
package flc.ast.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import bean.UrlItem;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cylxx.yysh.jhgt.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class UrlAdapter extends StkProviderMultiAdapter<UrlItem> {

    public UrlAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(86));
        addItemProvider(new UrlItemProvider());
    }

    public class UrlItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_url;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            UrlItem bean = (UrlItem) item;
            Glide.with(getContext()).load(bean.url).into((ImageView) helper.getView(R.id.ivUrlItemImg));
            // TextUtils.isEmpty is true for both null and an empty string, so either hides the
            // label instead of showing blank text.
            if (TextUtils.isEmpty(bean.duration)){
                helper.getView(R.id.tvUrlItemLength).setVisibility(View.GONE);
            }else {
                // Visibility is restored here because a recycled row may have had the label hidden
                // by an item without a duration.
                helper.getView(R.id.tvUrlItemLength).setVisibility(View.VISIBLE);
                helper.setText(R.id.tvUrlItemLength,bean.duration);
            }
        }
    }
}
