/*
 * Turns the inflated layout into a binding. The library's mapBindings fills a six-slot array using
 * viewIdIndexes. The private constructor then casts each slot into the base class fields and marks
 * the binding dirty. executeBindings has no expressions to evaluate, so a rebind only resets
 * dirtyFlags to 0.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cylxx.yysh.jhgt.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityProMusicBindingImpl extends ActivityProMusicBinding {
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.ivProMusicBack, 1);
        viewIdIndexes.put(R.id.ivProMusicPro, 2);
        viewIdIndexes.put(R.id.container, 3);
        viewIdIndexes.put(R.id.rvMusicList, 4);
        viewIdIndexes.put(R.id.llProMusicNoData, 5);
    }

    /**
     * The initial -1 (all bits set) is short-lived: invalidateAll in the constructor sets it to 1,
     * and executeBindings sets it to 0.
     */
    public long dirtyFlags = -1;

    public ActivityProMusicBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdIndexes));
    }

    private ActivityProMusicBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slot 5 holds llProMusicNoData and slot 4 holds rvMusicList, which is why they are passed
        // as noDataLayout and musicList in that order.
        super(bindingComponent, root, 0, (StkRelativeLayout) objects[3], (ImageView) objects[1], (ImageView) objects[2], (StkLinearLayout) objects[5], (StkRecycleView) objects[4]);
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
            // Any nonzero value, here only 1 after invalidateAll, means a rebind is still owed.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
