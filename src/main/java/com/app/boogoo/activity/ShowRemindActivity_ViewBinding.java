/*
 * Looks up the title, list, refresh layout and empty layout in the source view by id and assigns
 * them to the activity's fields. findRequiredViewAsType fails if a view is missing or has another
 * type. unbind clears those fields and its own target.
 */
package com.app.boogoo.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.app.boogoo.widget.EmptyDataLayout;
import com.app.libview.refreshlayout.SwipyRefreshLayout;

public class ShowRemindActivity_ViewBinding<T extends ShowRemindActivity> implements Unbinder {
  protected T target;

  public ShowRemindActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", RecyclerView.class);
    target.mSwipyRefreshLayout = Utils.findRequiredViewAsType(source, R.id.pulltorefresh_view, "field 'mSwipyRefreshLayout'", SwipyRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyDataLayout.class);
  }

  @Override public void unbind() {
    T target = this.target;
    // A second unbind throws, because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopTitle = null;
    target.mRecylerview = null;
    target.mSwipyRefreshLayout = null;
    target.mEmptyLayout = null;

    this.target = null;
  }
}
