/*
 * Creates the concrete binding for this layout in two steps. First, mapBindings gathers the root
 * and the five id-mapped views into a six-slot array. Then the private constructor casts those
 * views into the base fields. With no variables bound, executeBindings only clears dirtyFlags,
 * which invalidateAll sets before it requests a rebind.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cylxx.yysh.jhgt.R;

import stark.common.basic.view.RoundImageView;
import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityProImageBindingImpl extends ActivityProImageBinding {
    /**
     * Maps view id to array slot; slot 0 is kept for the root.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.ivProImageBack, 1);
        viewIdIndexes.put(R.id.ivProImagePro, 2);
        viewIdIndexes.put(R.id.container, 3);
        viewIdIndexes.put(R.id.ivProImageImg, 4);
        viewIdIndexes.put(R.id.rvProImageList, 5);
    }

    public long dirtyFlags = -1;

    public ActivityProImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdIndexes));
    }

    private ActivityProImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (StkRelativeLayout) objects[3], (ImageView) objects[1], (RoundImageView) objects[4], (ImageView) objects[2], (StkRecycleView) objects[5]);
        // The root comes from slot 0 and must be a StkLinearLayout. Its tag is cleared before
        // setRootTag links the root to this binding.
        StkLinearLayout stkLinearLayout = (StkLinearLayout) objects[0];
        stkLinearLayout.setTag(null);
        setRootTag(root);
        // Leaves dirtyFlags at 1, so hasPendingBindings returns true until the first
        // executeBindings.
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
        // No observable fields exist, since the base is given a local field count of 0, so there
        // is nothing to react to.
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
