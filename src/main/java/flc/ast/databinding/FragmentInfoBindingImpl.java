/*
 * Builds the binding for a scrolling layout whose root is a StkNestedScrollView. mapBindings fills
 * a nine-slot array. The private constructor passes the two relative containers, four ImageViews
 * and two recycler lists to the base constructor. Nothing is bound to data, so rebinding only
 * clears dirtyFlags after invalidateAll has set it.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cylxx.yysh.jhgt.R;

import stark.common.basic.view.container.StkNestedScrollView;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class FragmentInfoBindingImpl extends FragmentInfoBinding {
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.container, 1);
        viewIdIndexes.put(R.id.ivInfo1, 2);
        viewIdIndexes.put(R.id.ivInfo2, 3);
        viewIdIndexes.put(R.id.ivInfo3More, 4);
        viewIdIndexes.put(R.id.rvInfo3List, 5);
        viewIdIndexes.put(R.id.container5, 6);
        viewIdIndexes.put(R.id.ivInfo4More, 7);
        viewIdIndexes.put(R.id.rvInfo4List, 8);
    }

    public long dirtyFlags = -1;

    public FragmentInfoBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots: the root plus the eight ids mapped above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, viewIdIndexes));
    }

    private FragmentInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Arguments follow the base constructor's order, not slot order: the containers come from
        // slots 1 and 6, the ImageViews from 2, 3, 4 and 7, and then the lists from 5 and 8.
        super(bindingComponent, root, 0, (StkRelativeLayout) objects[1], (StkRelativeLayout) objects[6], (ImageView) objects[2], (ImageView) objects[3], (ImageView) objects[4], (ImageView) objects[7], (StkRecycleView) objects[5], (StkRecycleView) objects[8]);
        // The root in slot 0 must be a StkNestedScrollView; a different top element in the layout
        // fails this cast.
        StkNestedScrollView stkNestedScrollView = (StkNestedScrollView) objects[0];
        stkNestedScrollView.setTag(null);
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
