/*
 * Holds typed references to ten views of one layout: a relative-layout container, three image
 * views, two linear layouts, a recycler view and three text views. Each view arrives once through
 * the constructor and is kept in a public final field, so screen code reads it directly instead of
 * searching the view tree. ActivityAlbumPrivacyBindingImpl decides which inflated view fills each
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

public abstract class ActivityAlbumPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout container;

  @NonNull
  public final ImageView ivPrivacyBack;

  @NonNull
  public final ImageView ivPrivacyEdit;

  @NonNull
  public final ImageView ivPrivacyImport;

  @NonNull
  public final StkLinearLayout privacyEditBar;

  @NonNull
  public final StkLinearLayout privacyEmpty;

  @NonNull
  public final StkRecycleView rvPrivacy;

  @NonNull
  public final TextView tvPrivacyAllSel;

  @NonNull
  public final TextView tvPrivacyDelete;

  @NonNull
  public final TextView tvPrivacyMove;

  /**
   * Views are matched by position, not by name: bottomBar is stored as privacyEditBar,
   * noDataLayout as privacyEmpty and itemList as rvPrivacy. Swapping two arguments of the same
   * type at a call site still compiles but wires the wrong view.
   */
  public ActivityAlbumPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout containerLayout, ImageView backButton, ImageView editButton,
      ImageView importButton, StkLinearLayout bottomBar, StkLinearLayout noDataLayout,
      StkRecycleView itemList, TextView selectAllText, TextView deleteText, TextView moveText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = containerLayout;
    this.ivPrivacyBack = backButton;
    this.ivPrivacyEdit = editButton;
    this.ivPrivacyImport = importButton;
    this.privacyEditBar = bottomBar;
    this.privacyEmpty = noDataLayout;
    this.rvPrivacy = itemList;
    this.tvPrivacyAllSel = selectAllText;
    this.tvPrivacyDelete = deleteText;
    this.tvPrivacyMove = moveText;
  }
}
