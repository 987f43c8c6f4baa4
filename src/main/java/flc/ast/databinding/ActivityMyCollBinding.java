/*
 * Holds eight views of one layout in public final fields: a relative-layout container, two image
 * views, two linear layouts, a recycler view and two text views. They are assigned once in the
 * constructor, and ActivityMyCollBindingImpl chooses which inflated view each parameter receives.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityMyCollBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout container;

  @NonNull
  public final ImageView ivMyCollBack;

  @NonNull
  public final ImageView ivMyCollEdit;

  @NonNull
  public final StkLinearLayout myCollEditBar;

  @NonNull
  public final StkLinearLayout myCollEmpty;

  @NonNull
  public final StkRecycleView rvMyCollList;

  @NonNull
  public final TextView tvMyCollAllSel;

  @NonNull
  public final TextView tvMyCollCancelColl;

  /**
   * Matching is positional: bottomBar lands in myCollEditBar, noDataLayout in myCollEmpty and
   * cancelCollectText in tvMyCollCancelColl. Swapped arguments of the same type compile but wire
   * the wrong views.
   */
  public ActivityMyCollBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout containerLayout, ImageView backButton, ImageView editButton,
      StkLinearLayout bottomBar, StkLinearLayout noDataLayout, StkRecycleView itemList,
      TextView selectAllText, TextView cancelCollectText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = containerLayout;
    this.ivMyCollBack = backButton;
    this.ivMyCollEdit = editButton;
    this.myCollEditBar = bottomBar;
    this.myCollEmpty = noDataLayout;
    this.rvMyCollList = itemList;
    this.tvMyCollAllSel = selectAllText;
    this.tvMyCollCancelColl = cancelCollectText;
  }
}
