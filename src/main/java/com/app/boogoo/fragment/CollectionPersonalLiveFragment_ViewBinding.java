/*
 * Binds a RecyclerView, a SwipyRefreshLayout and an EmptyDataLayout from the source view into the
 * target fragment's fields, and unbind() sets those fields back to null.
 */
package com.app.boogoo.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.app.boogoo.widget.EmptyDataLayout;
import com.app.libview.refreshlayout.SwipyRefreshLayout;

public class CollectionPersonalLiveFragment_ViewBinding<T extends CollectionPersonalLiveFragment> implements Unbinder {
  protected T target;

  public CollectionPersonalLiveFragment_ViewBinding(T target, View source) {
    this.target = target;

    // If an id is missing from the source view, or the view there has another type, the lookup
    // fails with an error that names the field.
    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", RecyclerView.class);
    target.mSwipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pulltorefresh_view, "field 'mSwipyRefreshLayout'", SwipyRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyDataLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A binding can be unbound only once, because the end of the first call clears target and any
    // later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mRecylerview = null;
    target.mSwipyRefreshLayout = null;
    target.mEmptyLayout = null;

    this.target = null;
  }
}
