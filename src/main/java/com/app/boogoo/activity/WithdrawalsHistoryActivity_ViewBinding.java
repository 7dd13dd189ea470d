/*
 * Fills five view fields on a WithdrawalsHistoryActivity from a layout view, and unbind clears
 * them again. The constructor must run before those fields are used. Unbind nulls them and then
 * drops the target, so it can succeed only once per binding.
 */
package com.app.boogoo.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.app.libview.refreshlayout.SwipyRefreshLayout;

public class WithdrawalsHistoryActivity_ViewBinding<T extends WithdrawalsHistoryActivity> implements Unbinder {
  protected T target;

  /**
   * Every lookup throws if its id is missing from source or the view has another type, and the
   * message names the field. The layout must therefore contain all five views.
   */
  public WithdrawalsHistoryActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTopBackBtn = Utils.findRequiredViewAsType(source, R.id.top_back_btn, "field 'mTopBackBtn'", ImageButton.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'mRightBtn'", Button.class);
    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", RecyclerView.class);
    target.mPulltorefreshView = Utils.findRequiredViewAsType(source, R.id.pulltorefresh_view, "field 'mPulltorefreshView'", SwipyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind finds target already null and fails here, because it cannot pass without
    // notice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mRightBtn = null;
    target.mRecylerview = null;
    target.mPulltorefreshView = null;

    // Target is cleared last, after its fields are nulled, and this is what makes a repeated
    // unbind detectable.
    this.target = null;
  }
}
