/*
 * Connects this layout's views to ActivityWallMoreBinding. The public constructor asks mapBindings
 * for a six-slot array keyed by viewIdIndexes. The private constructor casts the slots into the
 * base fields, tags the root and calls invalidateAll. No variables or observable fields take part,
 * so the dirty flag is the only state a rebind touches.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import cylxx.yysh.jhgt.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityWallMoreBindingImpl extends ActivityWallMoreBinding {
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.ivWallMoreBack, 1);
        viewIdIndexes.put(R.id.tvWallMoreTitle, 2);
        viewIdIndexes.put(R.id.container, 3);
        viewIdIndexes.put(R.id.refreshWallMore, 4);
        viewIdIndexes.put(R.id.rvWallMoreList, 5);
    }

    /**
     * Every method here reads and writes this under the instance lock; 0 means up to date, and
     * nonzero means a rebind is pending.
     */
    public long dirtyFlags = -1;

    public ActivityWallMoreBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdIndexes));
    }

    private ActivityWallMoreBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The title TextView is slot 2 but the last argument, and the SmartRefreshLayout is slot
        // 4. Each cast must match the view that actually carries that id.
        super(bindingComponent, root, 0, (StkRelativeLayout) objects[3], (ImageView) objects[1], (SmartRefreshLayout) objects[4], (StkRecycleView) objects[5], (TextView) objects[2]);
        StkLinearLayout stkLinearLayout = (StkLinearLayout) objects[0];
        stkLinearLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because there are no observed fields to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
