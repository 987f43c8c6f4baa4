/*
 * Builds the concrete binding for this layout. The public constructor has the data binding library
 * collect the views into an array, and the private constructor casts each slot and passes it to
 * the base class. Nothing is bound to data, so a rebind only changes dirtyFlags: invalidateAll
 * sets it and schedules a rebind, executeBindings clears it, and hasPendingBindings reports
 * whether it is still set.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cylxx.yysh.jhgt.R;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public class ActivityPlayUrlBindingImpl extends ActivityPlayUrlBinding {
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        viewIdIndexes.put(R.id.ivUrlBack, 1);
        viewIdIndexes.put(R.id.container, 2);
        viewIdIndexes.put(R.id.etUrlText, 3);
        viewIdIndexes.put(R.id.ivUrlStart, 4);
        viewIdIndexes.put(R.id.ivUrlClear, 5);
        viewIdIndexes.put(R.id.rvUrlList, 6);
        viewIdIndexes.put(R.id.llUrlNoData, 7);
    }

    public long dirtyFlags = -1;

    public ActivityPlayUrlBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Array size 8 is the root plus the seven mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, viewIdIndexes));
    }

    private ActivityPlayUrlBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        // Each slot is cast to the type the base constructor expects, e.g. slot 1 (ivUrlBack)
        // becomes backImage. A view of another type under that id fails here with
        // ClassCastException.
        super(bindingComponent, root, 0, (StkRelativeLayout) objects[2], (EditText) objects[3], (ImageView) objects[1], (ImageView) objects[5], (ImageView) objects[4], (StkLinearLayout) objects[7], (StkRecycleView) objects[6]);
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
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0;
        }
    }
}
