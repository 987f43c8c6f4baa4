package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkLinearLayout;
import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

/**
 * Holds one final reference per tagged view, set once in the constructor; callers never need a
 * findViewById lookup for these.
 */
public abstract class ActivityAlbumPrivacyBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout containerLayout;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final ImageView editButton;

  @NonNull
  public final ImageView importButton;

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
  public final TextView moveText;

  /**
   * Each view argument must already be cast to its declared type; the subclass passes them in this
   * fixed order, so reordering parameters here must be mirrored there.
   */
  public ActivityAlbumPrivacyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout containerLayout, ImageView backButton, ImageView editButton,
      ImageView importButton, StkLinearLayout bottomBar, StkLinearLayout noDataLayout,
      StkRecycleView itemList, TextView selectAllText, TextView deleteText, TextView moveText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerLayout = containerLayout;
    this.backButton = backButton;
    this.editButton = editButton;
    this.importButton = importButton;
    this.bottomBar = bottomBar;
    this.noDataLayout = noDataLayout;
    this.itemList = itemList;
    this.selectAllText = selectAllText;
    this.deleteText = deleteText;
    this.moveText = moveText;
  }
}
