/*
 * Shows StkResourceBean items in item_update rows with a Glide thumbnail, name, description and a
 * generated score. A StkSingleSpanProvider built with 128 and UpdateItemProvider (view type 1) are
 * registered. The score is not taken from the bean: it is drawn anew on every bind.
 */
package flc.ast.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import cylxx.yysh.jhgt.R;

import java.util.Random;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;
import stark.common.bean.StkResourceBean;

public class UpdateAdapter extends StkProviderMultiAdapter<StkResourceBean> {

    public UpdateAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(128));
        addItemProvider(new UpdateItemProvider());
    }

    public class UpdateItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_update;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            StkResourceBean bean = (StkResourceBean) item;
            Glide.with(getContext()).load(bean.getThumbnail_url()).into((ImageView) helper.getView(R.id.ivUpdateItemImg));
            helper.setText(R.id.tvUpdateItemName,bean.getName());
            helper.setText(R.id.tvUpdateItemDetails,bean.getDesc());

            // random display value from 5.0 to 10.9
            String score = (new Random().nextInt(10) % 6 + 5) + "." + (new Random().nextInt(10));
            // Integer part: nextInt(10) gives 0..9, modulo 6 folds it to 0..5 and adding 5 gives
            // 5..10, with 5 to 8 twice as likely as 9 or 10; for example 8 % 6 = 2, +5 = 7, and a
            // second draw of 3 gives "7.3". A fresh value is drawn per bind, so scrolling a row
            // back into view can show a different score.
            helper.setText(R.id.tvUpdateItemHuo,score);
        }
    }
}
