/*
 * Binds the layout's views to ShopAllGoodStuffFragment's @BindView fields and routes clicks on the
 * type button and the overlay frame to its onClick. unbind undoes both. The fragment's fields are
 * package-visible, so this class in the same package can assign them directly.
 */
package com.app.boogoo.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.app.libview.refreshlayout.SwipyRefreshLayout;

public class ShopAllGoodStuffFragment_ViewBinding<T extends ShopAllGoodStuffFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so that unbind can remove the click listener installed here.
   */
  private View productTypeButtonView;

  private View otherClassFrameView;

  public ShopAllGoodStuffFragment_ViewBinding(final T target, View source) {
    this.target = target;

    target.mHorizontalScrollView = Utils.findRequiredViewAsType(source, R.id.horizontalScrollView, "field 'mHorizontalScrollView'", HorizontalScrollView.class);
    View view;
    // findRequiredView throws if the id is missing from the layout, so a renamed id fails at bind
    // time rather than later.
    view = Utils.findRequiredView(source, R.id.product_type_button, "field 'mProductTypeButton' and method 'onClick'");
    target.mProductTypeButton = Utils.castView(view, R.id.product_type_button, "field 'mProductTypeButton'", ImageButton.class);
    productTypeButtonView = view;
    // DebouncingOnClickListener ignores a second click that arrives before the first has finished
    // dispatching, so a fast double tap does not open and close the overlay in one go.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mProductTypeLayout = Utils.findRequiredViewAsType(source, R.id.product_type_layout, "field 'mProductTypeLayout'", LinearLayout.class);
    target.mSecondProductType = Utils.findRequiredViewAsType(source, R.id.second_product_type, "field 'mSecondProductType'", RecyclerView.class);
    target.mProductRecylerview = Utils.findRequiredViewAsType(source, R.id.product_recylerview, "field 'mProductRecylerview'", RecyclerView.class);
    target.mPulltorefreshView = Utils.findRequiredViewAsType(source, R.id.pulltorefresh_view, "field 'mPulltorefreshView'", SwipyRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.other_class_framelayout, "field 'mOtherClassFrameLayout' and method 'onClick'");
    target.mOtherClassFrameLayout = Utils.castView(view, R.id.other_class_framelayout, "field 'mOtherClassFrameLayout'", FrameLayout.class);
    otherClassFrameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is cleared at the end of the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mHorizontalScrollView = null;
    target.mProductTypeButton = null;
    target.mProductTypeLayout = null;
    target.mSecondProductType = null;
    target.mProductRecylerview = null;
    target.mPulltorefreshView = null;
    target.mOtherClassFrameLayout = null;

    // Listeners are detached so the views no longer reach the fragment through this binding.
    productTypeButtonView.setOnClickListener(null);
    productTypeButtonView = null;
    otherClassFrameView.setOnClickListener(null);
    otherClassFrameView = null;

    this.target = null;
  }
}
