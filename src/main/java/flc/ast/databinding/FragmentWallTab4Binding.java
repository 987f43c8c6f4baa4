/*
 * Keeps a page's SmartRefreshLayout and recycler view as final public fields, assigned once by the
 * constructor from views the subclass has looked up.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkRecycleView;

public abstract class FragmentWallTab4Binding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final StkRecycleView rvList;
    public FragmentWallTab4Binding(Object _bindingComponent, View _root, int _localFieldCount, SmartRefreshLayout refreshLayout, StkRecycleView rvList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
    }
}
