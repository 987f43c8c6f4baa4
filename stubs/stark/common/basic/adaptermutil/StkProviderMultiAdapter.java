package stark.common.basic.adaptermutil;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * Stand-in for the stark multi-type adapter: holds item providers by view type and hands each
 * item's holder to the provider of its type. Every data item takes the type of the provider added
 * last (the adapters add their item provider after the spacer provider).
 */
public class StkProviderMultiAdapter<T> extends BaseQuickAdapter<T, BaseViewHolder> {
    private final SparseArray<BaseItemProvider> providers = new SparseArray<>();
    private int dataItemType;

    public void addItemProvider(BaseItemProvider provider) {
        provider.setAdapter(this);
        providers.put(provider.getItemViewType(), provider);
        dataItemType = provider.getItemViewType();
    }

    /** The data items; nothing in the app adds other (spacer) items, so it is the whole list. */
    public List<T> getValidData() {
        return getData();
    }

    @Override
    public int getItemViewType(int position) {
        return dataItemType;
    }

    @Override
    protected BaseViewHolder onCreateDefViewHolder(@NonNull ViewGroup parent, int viewType) {
        return providers.get(viewType).onCreateViewHolder(parent);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, T item) {
        providers.get(holder.getItemViewType()).convert(holder, item);
    }
}
