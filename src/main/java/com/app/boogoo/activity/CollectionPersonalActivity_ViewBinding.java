/*
 * Wires a CollectionPersonalActivity to its layout. The constructor finds the title text, the tab
 * strip, both TopTab views and the ViewPager in the source view and stores them on the target. It
 * also sends clicks on both tabs to target.onClick through debouncing listeners. unbind nulls
 * those fields and detaches both listeners, and it works once per binding.
 */
package com.app.boogoo.activity;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.app.boogoo.widget.TopTab;

public class CollectionPersonalActivity_ViewBinding<T extends CollectionPersonalActivity> implements Unbinder {
  protected T target;
  /**
   * Both tab views are kept so unbind can remove the listeners from the same views they were set
   * on.
   */
  private View liveTabView;
  private View goodstuffTabView;

  public CollectionPersonalActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mTopTab = Utils.findRequiredViewAsType(source, R.id.top_tab, "field 'mTopTab'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.collection_live_tab, "field 'mCollectionLiveTab' and method 'onClick'");
    target.mCollectionLiveTab = Utils.castView(view, R.id.collection_live_tab, "field 'mCollectionLiveTab'", TopTab.class);
    liveTabView = view;
    // Both tabs share target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.collection_goodstuff_tab, "field 'mCollectionGoodstuffTab' and method 'onClick'");
    target.mCollectionGoodstuffTab = Utils.castView(view, R.id.collection_goodstuff_tab, "field 'mCollectionGoodstuffTab'", TopTab.class);
    goodstuffTabView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mCollectionViewpager = Utils.findRequiredViewAsType(source, R.id.collection_viewpager, "field 'mCollectionViewpager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target null and throws here, before it would reach the already-cleared
    // tab views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target.mTopTitle = null;
    target.mTopTab = null;
    target.mCollectionLiveTab = null;
    target.mCollectionGoodstuffTab = null;
    target.mCollectionViewpager = null;

    liveTabView.setOnClickListener(null);
    liveTabView = null;
    goodstuffTabView.setOnClickListener(null);
    goodstuffTabView = null;

    this.target = null;
  }
}
