/*
 * Populates ActivityPlayProBinding from an inflated root. Twelve ids take slots 1 to 12,
 * mapBindings fills a 13-slot array, and the private constructor casts and forwards two relative
 * layouts, six image views, a linear layout, a recycler view and two text views. Rebinding keeps
 * just one flag word, set by invalidateAll and cleared by executeBindings, since there are no
 * variables or observed fields.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cylxx.yysh.jhgt.R;

public class ActivityPlayProBindingImpl extends ActivityPlayProBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Two ids are relative layouts: container at slot 2 and container5 at slot 12. Both must stay
    // below 13, the size passed to mapBindings.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ivProBack, 1);
    sViewsWithIds.put(R.id.container, 2);
    sViewsWithIds.put(R.id.tvProState, 3);
    sViewsWithIds.put(R.id.tvProNet, 4);
    sViewsWithIds.put(R.id.ivProSearch, 5);
    sViewsWithIds.put(R.id.ivProVideo, 6);
    sViewsWithIds.put(R.id.ivProImage, 7);
    sViewsWithIds.put(R.id.ivProMusic, 8);
    sViewsWithIds.put(R.id.ivProClear, 9);
    sViewsWithIds.put(R.id.rvProList, 10);
    sViewsWithIds.put(R.id.llProNoData, 11);
    sViewsWithIds.put(R.id.container5, 12);
  }

  public ActivityPlayProBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
  }
  private ActivityPlayProBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments follow alphabetical id order: container, then container5, then the image views as
    // slots 1, 9, 7, 8, 5 and 6, and finally the two text views, slot 4 before slot 3.
    super(bindingComponent, root, 0
        , (stark.common.basic.view.container.StkRelativeLayout) bindings[2]
        , (stark.common.basic.view.container.StkRelativeLayout) bindings[12]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[9]
        , (android.widget.ImageView) bindings[7]
        , (android.widget.ImageView) bindings[8]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[6]
        , (stark.common.basic.view.container.StkLinearLayout) bindings[11]
        , (stark.common.basic.view.container.StkRecycleView) bindings[10]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[3]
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
    // Reads the flag under the same lock that invalidateAll and executeBindings use, so it sees
    // their latest write.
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
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
