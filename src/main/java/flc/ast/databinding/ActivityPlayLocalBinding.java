/*
 * Stores nine views of one layout in public final fields: a relative-layout container, two image
 * views, two linear layouts, a recycler view and three text views. ActivityPlayLocalBindingImpl
 * passes them once through the constructor, which first hands the binding component, the root and
 * the observed-field count to ViewDataBinding.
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

public abstract class ActivityPlayLocalBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout containerLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final StkLinearLayout bottomBar;

  @NonNull
  public final StkLinearLayout noDataLayout;

  @NonNull
  public final StkRecycleView itemList;

  @NonNull
  public final TextView selectAllText;

  @NonNull
  public final TextView deleteText;

  @NonNull
  public final TextView importText;

  /**
   * Every parameter has the same name as its field, so each assignment needs the this. prefix.
   * Dropping one leaves a final field unassigned, and the class fails to compile.
   */
  public ActivityPlayLocalBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout containerLayout, ImageView backButton, ImageView editButton,
      StkLinearLayout bottomBar, StkLinearLayout noDataLayout, StkRecycleView itemList,
      TextView selectAllText, TextView deleteText, TextView importText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.backButton = backButton;
    this.editButton = editButton;
    this.bottomBar = bottomBar;
    this.noDataLayout = noDataLayout;
    this.itemList = itemList;
    this.selectAllText = selectAllText;
    this.deleteText = deleteText;
    this.importText = importText;
  }
}
