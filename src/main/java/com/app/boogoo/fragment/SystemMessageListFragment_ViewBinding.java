/*
 * Fills SystemMessageListFragment's three view fields from the inflated layout and clears them on
 * unbind. ButterKnife.bind in the fragment's onCreateView creates this binding.
 */
package com.app.boogoo.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.app.boogoo.widget.EmptyDataLayout;
import com.app.libview.refreshlayout.SwipyRefreshLayout;

public class SystemMessageListFragment_ViewBinding<T extends SystemMessageListFragment> implements Unbinder {
  protected T target;

  public SystemMessageListFragment_ViewBinding(T target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing from the layout or the view has another
    // type, so a layout mismatch fails at bind time.
    target.messageListview = Utils.findRequiredViewAsType(source, R.id.message_listview, "field 'messageListview'", RecyclerView.class);
    target.mSwipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mSwipyRefreshLayout'", SwipyRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyDataLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.messageListview = null;
    target.mSwipyRefreshLayout = null;
    target.mEmptyLayout = null;

    this.target = null;
  }
}
