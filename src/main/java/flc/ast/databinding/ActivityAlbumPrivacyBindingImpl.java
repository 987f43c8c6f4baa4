/*
 * Builds ActivityAlbumPrivacyBinding from an inflated root view and tracks one dirty-flag word. A
 * static table gives ten view ids slots 1 to 10, mapBindings fills an 11-slot array from the root,
 * and the private constructor casts each slot to the parent's parameter type. invalidateAll sets
 * the flag, hasPendingBindings reports it and executeBindings clears it without writing to any
 * view.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cylxx.yysh.jhgt.R;

public class ActivityAlbumPrivacyBindingImpl extends ActivityAlbumPrivacyBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Every slot must be below 11, the array size passed to mapBindings. Slot 0 is not listed here
    // and is read separately in the constructor.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ivPrivacyBack, 1);
    sViewsWithIds.put(R.id.ivPrivacyEdit, 2);
    sViewsWithIds.put(R.id.container, 3);
    sViewsWithIds.put(R.id.rvPrivacyList, 4);
    sViewsWithIds.put(R.id.llPrivacyNoData, 5);
    sViewsWithIds.put(R.id.ivPrivacyImport, 6);
    sViewsWithIds.put(R.id.llPrivacyBottom, 7);
    sViewsWithIds.put(R.id.tvPrivacyAllSel, 8);
    sViewsWithIds.put(R.id.tvPrivacyMove, 9);
    sViewsWithIds.put(R.id.tvPrivacyDelete, 10);
  }

  public ActivityAlbumPrivacyBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
  }
  private ActivityAlbumPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow the parent's parameter order, which is alphabetical by view id, not slot
    // order: tvPrivacyDelete (slot 10) is passed before tvPrivacyMove (slot 9). The 0 declares no
    // observed fields.
    super(bindingComponent, root, 0
        , (stark.common.basic.view.container.StkRelativeLayout) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[6]
        , (stark.common.basic.view.container.StkLinearLayout) bindings[7]
        , (stark.common.basic.view.container.StkLinearLayout) bindings[5]
        , (stark.common.basic.view.container.StkRecycleView) bindings[4]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[10]
        , (android.widget.TextView) bindings[9]
        );
    ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
    setRootTag(root);
    // Field initializers run after super returns, so mDirtyFlags is all ones at this point. This
    // call sets it to 1 and requests a rebind.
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
      // Returns true for every id and stores nothing, because the binding declares no variables to
      // assign.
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
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
