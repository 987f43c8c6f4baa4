/*
 * Creates ActivityPlayLocalBinding from an inflated root and tracks rebinds with one flag word.
 * Nine ids get slots 1 to 9, mapBindings returns a 10-slot array of the matching views, and the
 * private constructor casts each slot for the parent. With no variables or observed fields, the
 * rebind methods only set, check and clear the word.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cylxx.yysh.jhgt.R;

public class ActivityPlayLocalBindingImpl extends ActivityPlayLocalBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Each slot must be under 10, the size passed to mapBindings. Slot 0 is not listed and is read
    // on its own in the constructor.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ivLocalBack, 1);
    sViewsWithIds.put(R.id.ivLocalEdit, 2);
    sViewsWithIds.put(R.id.container, 3);
    sViewsWithIds.put(R.id.rvLocalList, 4);
    sViewsWithIds.put(R.id.llLocalNoData, 5);
    sViewsWithIds.put(R.id.llLocalBottom, 6);
    sViewsWithIds.put(R.id.tvLocalAllSel, 7);
    sViewsWithIds.put(R.id.tvLocalImport, 8);
    sViewsWithIds.put(R.id.tvLocalDelete, 9);
  }

  public ActivityPlayLocalBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
  }
  private ActivityPlayLocalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The text views follow id order, not slot order: tvLocalDelete (slot 9) is passed as
    // deleteText before tvLocalImport (slot 8) is passed as importText.
    super(bindingComponent, root, 0
        , (stark.common.basic.view.container.StkRelativeLayout) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (stark.common.basic.view.container.StkLinearLayout) bindings[6]
        , (stark.common.basic.view.container.StkLinearLayout) bindings[5]
        , (stark.common.basic.view.container.StkRecycleView) bindings[4]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[8]
        );
    ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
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
    // Nothing is bound to any view, so running the bindings only clears the flags and makes
    // hasPendingBindings return false.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
