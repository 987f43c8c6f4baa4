/*
 * Looks up the three player views by id and passes them to ActivityPlayBinding. With no bindable
 * variables, only a dirty flag is tracked between invalidateAll and executeBindings.
 */
package flc.ast.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import cylxx.yysh.jhgt.R;

public class ActivityPlayBindingImpl extends ActivityPlayBinding {
    @Nullable
    public static final SparseIntArray viewIdIndexes = new SparseIntArray();

    static {
        // These slot numbers must match the casts in the private constructor: slot 2 is cast to
        // VideoView, and slots 1 and 3 to ImageView.
        viewIdIndexes.put(R.id.ivPlayBack, 1);
        viewIdIndexes.put(R.id.videoView, 2);
        viewIdIndexes.put(R.id.ivPlayPlay, 3);
    }

    public long dirtyFlags = -1;

    public ActivityPlayBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 slots: the RelativeLayout root at 0 and the three views at 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, viewIdIndexes));
    }

    private ActivityPlayBindingImpl(DataBindingComponent bindingComponent, View root, Object[] objects) {
        super(bindingComponent, root, 0, (ImageView) objects[1], (VideoView) objects[2], (ImageView) objects[3]);
        ((RelativeLayout) objects[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        // Requests a rebind after setting the flag. The next executeBindings clears the flag to 0,
        // and hasPendingBindings then reports false.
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
