/*
 * Binds a layout that has no variables or expressions. It finds the root and four views by id,
 * hands the four views to the base class, and keeps one dirty flag whose only effect is to
 * schedule an empty rebind pass. The static id map fixes the slot each view takes in the array
 * that mapBindings fills.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cylxx.yysh.jhgt.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class FragmentWallTab1BindingImpl extends FragmentWallTab1Binding  {

    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rlTab1More1, 1);
        sViewsWithIds.put(R.id.rvTab1List1, 2);
        sViewsWithIds.put(R.id.rlTab1More2, 3);
        sViewsWithIds.put(R.id.rvTab1List2, 4);
    }

    public FragmentWallTab1BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the root into an array of 5 slots: slot 0 holds the root and slots 1
        // to 4 are filled by the values in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentWallTab1BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The slots reach the base constructor in the order 1, 3, 2, 4, so both relative layouts
        // come before both recycler views; the 0 means there are no observed fields.
        super(bindingComponent, root, 0
            , (StkRelativeLayout) bindings[1]
            , (StkRelativeLayout) bindings[3]
            , (StkRecycleView) bindings[2]
            , (StkRecycleView) bindings[4]
            );
        ((StkLinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }

    public  long mDirtyFlags = 0xffffffffffffffffL;
}
