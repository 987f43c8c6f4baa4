/*
 * Keeps ten views of one layout in public final fields: a relative-layout container, three image
 * views, two linear layouts, a recycler view and three text views. They are set once in the
 * constructor, after ViewDataBinding receives the binding component, the root and the
 * observed-field count. ActivityAlbumPublicBindingImpl chooses which inflated view goes to each
 * parameter.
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

public abstract class ActivityAlbumPublicBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout container;

  @NonNull
  public final ImageView ivPublicBack;

  @NonNull
  public final ImageView ivPublicEdit;

  @NonNull
  public final ImageView ivPublicImport;

  @NonNull
  public final StkLinearLayout publicEditBar;

  @NonNull
  public final StkLinearLayout publicEmpty;

  @NonNull
  public final StkRecycleView rvPublic;

  @NonNull
  public final TextView tvPublicAllSel;

  @NonNull
  public final TextView tvPublicDelete;

  @NonNull
  public final TextView tvPublicMove;

  /**
   * Parameter names differ from field names, so order is the only link between them: bottomBar
   * becomes publicEditBar, noDataLayout becomes publicEmpty and itemList becomes rvPublic. Two
   * swapped arguments of the same type would still compile.
   */
  public ActivityAlbumPublicBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout containerLayout, ImageView backButton, ImageView editButton,
      ImageView importButton, StkLinearLayout bottomBar, StkLinearLayout noDataLayout,
      StkRecycleView itemList, TextView selectAllText, TextView deleteText, TextView moveText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = containerLayout;
    this.ivPublicBack = backButton;
    this.ivPublicEdit = editButton;
    this.ivPublicImport = importButton;
    this.publicEditBar = bottomBar;
    this.publicEmpty = noDataLayout;
    this.rvPublic = itemList;
    this.tvPublicAllSel = selectAllText;
    this.tvPublicDelete = deleteText;
    this.tvPublicMove = moveText;
  }
}
