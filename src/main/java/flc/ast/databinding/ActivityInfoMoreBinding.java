/*
 * Exposes five views of one layout as public final fields: a relative-layout container, an image
 * view, a SmartRefreshLayout, a recycler view and a text view. ActivityInfoMoreBindingImpl
 * supplies them once through the constructor after the inflated root has been mapped.
 */
package flc.ast.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import stark.common.basic.view.container.StkRecycleView;
import stark.common.basic.view.container.StkRelativeLayout;

public abstract class ActivityInfoMoreBinding extends ViewDataBinding {
  @NonNull
  public final StkRelativeLayout container;

  @NonNull
  public final ImageView ivInfoMoreBack;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StkRecycleView rvInfoMoreList;

  @NonNull
  public final TextView tvInfoMoreTitle;

  /**
   * The refreshLayout parameter has the same name as its field, so the this. prefix is what
   * assigns the final field. Without it the code would not compile.
   */
  public ActivityInfoMoreBinding(Object _bindingComponent, View _root, int _localFieldCount,
      StkRelativeLayout containerLayout, ImageView backButton, SmartRefreshLayout refreshLayout,
      StkRecycleView itemList, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = containerLayout;
    this.ivInfoMoreBack = backButton;
    this.refreshLayout = refreshLayout;
    this.rvInfoMoreList = itemList;
    this.tvInfoMoreTitle = titleText;
  }
}
