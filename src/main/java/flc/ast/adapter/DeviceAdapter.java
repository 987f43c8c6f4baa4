/*
 * Lists LelinkServiceInfo devices, one row per device with its name and an icon showing whether it
 * is connected. Two providers are registered: a StkSingleSpanProvider built with 56 and
 * DeviceItemProvider, which uses view type 1 and the item_search layout.
 */
package flc.ast.adapter;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo;

import cylxx.yysh.jhgt.R;

import stark.common.basic.adaptermutil.StkProviderMultiAdapter;
import stark.common.basic.adaptermutil.StkSingleSpanProvider;

public class DeviceAdapter extends StkProviderMultiAdapter<LelinkServiceInfo> {

    public DeviceAdapter() {
        addItemProvider(new StkSingleSpanProvider<>(56));
        addItemProvider(new DeviceItemProvider());
    }

    public class DeviceItemProvider extends BaseItemProvider {

        @Override
        public int getItemViewType() {
            return 1;
        }

        @Override
        public int getLayoutId() {
            return R.layout.item_search;
        }

        @Override
        public void convert(@NonNull BaseViewHolder helper, Object item) {
            LelinkServiceInfo bean = (LelinkServiceInfo) item;
            helper.setText(R.id.tvSearchItemName,bean.getName());
            // The icon is chosen again on every bind, so a row reflects isConnect() as of its last
            // bind; a change in connection state shows only after the list re-binds that row.
            helper.setImageResource(R.id.ivSearchItemSel,bean.isConnect() ? R.drawable.aadklj : R.drawable.aalianjiee);
        }
    }
}
