/*
 * Fills ActivityPlayFormatBinding from an inflated root view. Fifteen ids take slots 1 to 15,
 * mapBindings gathers the views into a 16-slot array, and the private constructor casts each one,
 * including a VideoView, before passing it up. Slot 0 is cast to StkNestedScrollView, so the view
 * in that slot must be of that type or construction throws ClassCastException. Rebinding state is
 * one flag word that invalidateAll sets and executeBindings clears.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cylxx.yysh.jhgt.R;

public class ActivityPlayFormatBindingImpl extends ActivityPlayFormatBinding {

  @Nullable
  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // From slot 6 onward the ids come in pairs: each ll id takes an even slot and its tv partner
    // takes the next odd one, for example llFormatFbl at 10 and tvFormatFbl at 11. Every slot must
    // stay below 16.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(R.id.ivFormatBack, 1);
    sViewsWithIds.put(R.id.ivFormatStart, 2);
    sViewsWithIds.put(R.id.container, 3);
    sViewsWithIds.put(R.id.videoView, 4);
    sViewsWithIds.put(R.id.ivFormatPlay, 5);
    sViewsWithIds.put(R.id.llFormatGs, 6);
    sViewsWithIds.put(R.id.tvFormatGs, 7);
    sViewsWithIds.put(R.id.llFormatName, 8);
    sViewsWithIds.put(R.id.tvFormatName, 9);
    sViewsWithIds.put(R.id.llFormatFbl, 10);
    sViewsWithIds.put(R.id.tvFormatFbl, 11);
    sViewsWithIds.put(R.id.llFormatMl, 12);
    sViewsWithIds.put(R.id.tvFormatMl, 13);
    sViewsWithIds.put(R.id.llFormatZl, 14);
    sViewsWithIds.put(R.id.tvFormatZl, 15);
  }

  public ActivityPlayFormatBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 16, null, sViewsWithIds));
  }
  private ActivityPlayFormatBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The parent's order is alphabetical by id, not by slot. The image views come as slots 1, 5
    // and 2, the linear layouts as 10, 6, 12, 8 and 14, and the text views as 11, 7, 13, 9 and 15,
    // with videoView (slot 4) last.
    super(bindingComponent, root, 0
        , (stark.common.basic.view.container.StkRelativeLayout) bindings[3]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.ImageView) bindings[5]
        , (android.widget.ImageView) bindings[2]
        , (stark.common.basic.view.container.StkLinearLayout) bindings[10]
        , (stark.common.basic.view.container.StkLinearLayout) bindings[6]
        , (stark.common.basic.view.container.StkLinearLayout) bindings[12]
        , (stark.common.basic.view.container.StkLinearLayout) bindings[8]
        , (stark.common.basic.view.container.StkLinearLayout) bindings[14]
        , (android.widget.TextView) bindings[11]
        , (android.widget.TextView) bindings[7]
        , (android.widget.TextView) bindings[13]
        , (android.widget.TextView) bindings[9]
        , (android.widget.TextView) bindings[15]
        , (android.widget.VideoView) bindings[4]
        );
    ((stark.common.basic.view.container.StkNestedScrollView) bindings[0]).setTag(null);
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
