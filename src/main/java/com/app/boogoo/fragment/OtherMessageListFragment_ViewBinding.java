/*
 * Binds and clears three views of an OtherMessageListFragment: the message RecyclerView, the
 * SwipyRefreshLayout and the EmptyDataLayout. Each view is looked up by id in source with
 * findRequiredViewAsType. unbind() sets all three fields and the target to null, so calling it a
 * second time throws IllegalStateException.
 */
package com.app.boogoo.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.app.boogoo.widget.EmptyDataLayout;
import com.app.libview.refreshlayout.SwipyRefreshLayout;

public class OtherMessageListFragment_ViewBinding<T extends OtherMessageListFragment> implements Unbinder {
  protected T target;

  public OtherMessageListFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.messageListview = Utils.findRequiredViewAsType(source, R.id.message_listview, "field 'messageListview'", RecyclerView.class);
    target.mSwipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout, "field 'mSwipyRefreshLayout'", SwipyRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyDataLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.messageListview = null;
    target.mSwipyRefreshLayout = null;
    target.mEmptyLayout = null;

    this.target = null;
  }
}
