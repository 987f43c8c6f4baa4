package stark.common.basic.adaptermutil;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Stand-in for the stark spacer provider: the adapters register it first with a size in dp; it
 * makes empty cells of that height for its own view type, which no data item of the app takes.
 */
public class StkSingleSpanProvider<T> extends BaseItemProvider {
    public static final int SPACER_TYPE = -100;
    private final int sizeDp;

    public StkSingleSpanProvider(int sizeDp) {
        this.sizeDp = sizeDp;
    }

    @Override
    public int getItemViewType() {
        return SPACER_TYPE;
    }

    @Override
    public int getLayoutId() {
        return 0;
    }

    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent) {
        View view = new View(parent.getContext());
        int height = Math.round(sizeDp * parent.getResources().getDisplayMetrics().density);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        return new BaseViewHolder(view);
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, Object item) {
    }
}
