/*
 * Creates the binding for a layout with eight mapped views. mapBindings fills a nine-slot array,
 * the private constructor casts the slots and passes them on, and the root, a StkRelativeLayout
 * here, is tagged to this binding. The binding evaluates no expressions, so invalidateAll,
 * executeBindings and hasPendingBindings only set, clear and test dirtyFlags.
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
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityWallLookBindingImpl extends ActivityWallLookBinding {
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.ivWallLookImg, 1);
        viewIdIndexes.put(R.id.ivWallLookBack, 2);
        viewIdIndexes.put(R.id.container, 3);
        viewIdIndexes.put(R.id.llWallLookBottom, 4);
        viewIdIndexes.put(R.id.ivWallLookPreview, 5);
        viewIdIndexes.put(R.id.ivWallLookColl, 6);
        viewIdIndexes.put(R.id.ivWallLookDownload, 7);
        viewIdIndexes.put(R.id.ivWallLookLock, 8);
    }

    public long dirtyFlags = -1;

    public ActivityWallLookBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine is the root plus the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdIndexes));
    }

    private ActivityWallLookBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // The super call lists slots in the base constructor's order, not slot order: container
        // (3), back (2), then slots 6, 7, 1, 8 and 5, and last the bottom StkLinearLayout (4).
        // Moving a view to another index in viewIdIndexes means changing its index here as well.
        super(bindingComponent, root, 0, (StkRelativeLayout) objects[3], (ImageView) objects[2], (ImageView) objects[6], (ImageView) objects[7], (ImageView) objects[1], (ImageView) objects[8], (ImageView) objects[5], (StkLinearLayout) objects[4]);
        // Here the root is a StkRelativeLayout, so this cast must match the layout's top element.
        StkRelativeLayout stkRelativeLayout = (StkRelativeLayout) objects[0];
        stkRelativeLayout.setTag(null);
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
