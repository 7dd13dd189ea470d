/*
 * Binds the views of a SearchActivity layout into that activity's fields and connects the cancel
 * button to the activity's onClick(), then undoes all of it in unbind(). The constructor looks up
 * each view by id in the source view, casts it to the field's type and assigns it, failing with a
 * message naming the field if the view is absent or of the wrong type. unbind() nulls each of the
 * nine fields it set, removes the cancel button's listener and drops the target, so it can run
 * only once per binding.
 */
package com.app.boogoo.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.app.boogoo.widget.EmptyDataLayout;
import com.app.libview.refreshlayout.SwipyRefreshLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding<T extends SearchActivity> implements Unbinder {
  /**
   * Activity whose fields are filled; set to null by unbind(), which marks the binding as cleared.
   */
  protected T target;

  /**
   * Kept so unbind() can remove the click listener later; the listener's anonymous class holds the
   * target.
   */
  private View cancelView;

  public SearchActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mSearchIcon = Utils.findRequiredViewAsType(source, R.id.search_icon, "field 'mSearchIcon'", ImageView.class);
    // The cancel view is found once and reused for both the field and the listener, so the error
    // text names both uses.
    View view = Utils.findRequiredView(source, R.id.cancel_btn, "field 'mCancelBtn' and method 'onClick'");
    target.mCancelBtn = Utils.castView(view, R.id.cancel_btn, "field 'mCancelBtn'", TextView.class);
    cancelView = view;
    // The debouncing listener drops rapid repeat clicks, so one tap reaches target.onClick() only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mSearchEdit = Utils.findRequiredViewAsType(source, R.id.search_edit, "field 'mSearchEdit'", EditText.class);
    target.mSwipyrefreshlayout = Utils.findRequiredViewAsType(source, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'", SwipyRefreshLayout.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyDataLayout.class);
    target.mSearchHistoryFlowlayout = Utils.findRequiredViewAsType(source, R.id.search_history_flowlayout, "field 'mSearchHistoryFlowlayout'", TagFlowLayout.class);
    target.mSearchHistoryLayout = Utils.findRequiredViewAsType(source, R.id.search_history_layout, "field 'mSearchHistoryLayout'", FrameLayout.class);
    target.mSearchResultLayout = Utils.findRequiredViewAsType(source, R.id.search_result_layout, "field 'mSearchResultLayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind() throws here instead of failing on the already-null cancelView.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSearchIcon = null;
    target.mCancelBtn = null;
    target.mRecyclerView = null;
    target.mSearchEdit = null;
    target.mSwipyrefreshlayout = null;
    target.mEmptyLayout = null;
    target.mSearchHistoryFlowlayout = null;
    target.mSearchHistoryLayout = null;
    target.mSearchResultLayout = null;

    // Removing the listener before dropping the view reference releases the activity the listener
    // captured.
    cancelView.setOnClickListener(null);
    cancelView = null;

    this.target = null;
  }
}
