/*
 * Maps an inflated root view onto ActivityInfoMoreBinding and tracks pending rebinds with one flag
 * word. Five ids take slots 1 to 5, mapBindings fills a 6-slot array, and the private constructor
 * casts each slot for the parent. Rebinding only toggles the flag, since no variables or observed
 * fields exist.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cylxx.yysh.jhgt.R;

public class ActivityInfoMoreBindingImpl extends ActivityInfoMoreBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slots must stay below 6, the size passed to mapBindings. For example, R.id.refreshInfoMore
    // goes to slot 4 and ends up in refreshLayout.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ivInfoMoreBack, 1);
    sViewsWithIds.put(R.id.tvInfoMoreTitle, 2);
    sViewsWithIds.put(R.id.container, 3);
    sViewsWithIds.put(R.id.refreshInfoMore, 4);
    sViewsWithIds.put(R.id.rvInfoMoreList, 5);
  }

  public ActivityInfoMoreBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
  }
  private ActivityInfoMoreBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Arguments come in the parent's order, not slot order: slot 3 first, then slots 1, 4, 5 and
    // 2.
    super(bindingComponent, root, 0
        , (stark.common.basic.view.container.StkRelativeLayout) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[4]
        , (stark.common.basic.view.container.StkRecycleView) bindings[5]
        , (android.widget.TextView) bindings[2]
        );
    ((stark.common.basic.view.container.StkLinearLayout) bindings[0]).setTag(null);
    // Attaches this binding to the root view so the library can recover the binding from that
    // view.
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
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
