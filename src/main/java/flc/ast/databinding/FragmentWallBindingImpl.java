/*
 * Creates the binding for the tabbed layout. mapBindings gathers the root and three id-mapped
 * views into a four-slot array. The private constructor casts the container, tab strip and pager
 * into the base constructor, tags the root and marks the binding dirty. executeBindings has
 * nothing to evaluate and only resets dirtyFlags.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import cylxx.yysh.jhgt.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRelativeLayout;

public class FragmentWallBindingImpl extends FragmentWallBinding {
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.tlWall, 1);
        viewIdIndexes.put(R.id.container, 2);
        viewIdIndexes.put(R.id.vpWall, 3);
    }

    public long dirtyFlags = -1;

    public FragmentWallBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root at 0, then tlWall, container and vpWall at 1, 2 and 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdIndexes));
    }

    private FragmentWallBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Slot 2 (container) comes first, then the TabLayout from slot 1 and the ViewPager from
        // slot 3, matching the base parameter order.
        super(bindingComponent, root, 0, (StkRelativeLayout) objects[2], (TabLayout) objects[1], (ViewPager) objects[3]);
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
        // Leaves the actual executeBindings call to the library's scheduling.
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
