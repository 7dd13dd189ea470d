/*
 * Binds ShopAllVideoFragment's three view fields by id from the inflated layout. Unlike the
 * product binding, it installs no click listeners.
 */
package com.app.boogoo.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.app.boogoo.widget.EmptyDataLayout;
import com.app.libview.refreshlayout.SwipyRefreshLayout;

public class ShopAllVideoFragment_ViewBinding<T extends ShopAllVideoFragment> implements Unbinder {
  protected T target;

  public ShopAllVideoFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyDataLayout.class);
    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", RecyclerView.class);
    target.mPulltorefreshView = Utils.findRequiredViewAsType(source, R.id.pulltorefresh_view, "field 'mPulltorefreshView'", SwipyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is cleared at the end of the first. Afterwards the
    // fragment's view fields are null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mEmptyLayout = null;
    target.mRecylerview = null;
    target.mPulltorefreshView = null;

    this.target = null;
  }
}
