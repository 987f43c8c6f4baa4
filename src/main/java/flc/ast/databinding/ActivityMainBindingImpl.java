/*
 * Finds the start screen's views through viewIdIndexes and hands them to ActivityMainBinding. Only
 * dirtyFlags is tracked: invalidateAll sets it, executeBindings clears it, and no variables or
 * observed fields are bound.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cylxx.yysh.jhgt.R;

public class ActivityMainBindingImpl extends ActivityMainBinding {
    /**
     * Maps each view id to its slot in the array that mapBindings returns; slot 0 is kept for the
     * root LinearLayout.
     */
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.tvMainInfo, 1);
        viewIdIndexes.put(R.id.tvMainWall, 2);
        viewIdIndexes.put(R.id.tvMainLocal, 3);
        viewIdIndexes.put(R.id.tvMainUrl, 4);
        viewIdIndexes.put(R.id.tvMainFormat, 5);
        viewIdIndexes.put(R.id.tvMainPro, 6);
        viewIdIndexes.put(R.id.tvMainPublic, 7);
        viewIdIndexes.put(R.id.tvMainPrivacy, 8);
        viewIdIndexes.put(R.id.tvMainColl, 9);
    }

    /**
     * Starts at -1, and invalidateAll in the constructor then sets it to 1. The reads and writes
     * in the methods below all take the object's lock.
     */
    public long dirtyFlags = -1;

    public ActivityMainBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 slots: the root at 0 plus the nine mapped views at 1 to 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, viewIdIndexes));
    }

    private ActivityMainBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (TextView) objects[1], (TextView) objects[2], (TextView) objects[3], (TextView) objects[4], (TextView) objects[5], (TextView) objects[6], (TextView) objects[7], (TextView) objects[8], (TextView) objects[9]);
        ((LinearLayout) objects[0]).setTag(null);
        setRootTag(root);
        // Marks the binding dirty and requests a rebind, so hasPendingBindings reports true until
        // executeBindings runs.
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
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        return true;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
