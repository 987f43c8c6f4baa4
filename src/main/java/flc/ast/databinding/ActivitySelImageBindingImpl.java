/*
 * Binds this layout without any data expressions. mapBindings collects six views (the root plus
 * five ids), and the private constructor casts them into the base fields and marks the binding
 * dirty. A later executeBindings call just clears the flag. Every access to dirtyFlags happens
 * under the instance lock, so a flag set by invalidateAll and cleared by executeBindings is seen
 * consistently across threads.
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

public class ActivitySelImageBindingImpl extends ActivitySelImageBinding {
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.ivSelImageBack, 1);
        viewIdIndexes.put(R.id.ivSelImagePro, 2);
        viewIdIndexes.put(R.id.container, 3);
        viewIdIndexes.put(R.id.rvImageList, 4);
        viewIdIndexes.put(R.id.llSelImageNoData, 5);
    }

    public long dirtyFlags = -1;

    public ActivitySelImageBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: slot 0 for the root and slots 1 to 5 from viewIdIndexes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, viewIdIndexes));
    }

    private ActivitySelImageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // For example, rvImageList sits in slot 4 and is cast to StkRecycleView for imageList,
        // while llSelImageNoData in slot 5 becomes noDataLayout.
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
        // Schedules executeBindings through the library rather than running it now.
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
