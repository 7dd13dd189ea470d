/*
 * Binds the six annotated view fields of MoreTrailerActivity to views found inside a source view,
 * and clears them again. The constructor looks each view up by id with a required, typed lookup.
 * unbind sets every field to null and drops the target, so calling unbind a second time throws
 * IllegalStateException.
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
import com.app.boogoo.widget.EmptyDataLayout;
import com.app.libview.refreshlayout.SwipyRefreshLayout;

public class MoreTrailerActivity_ViewBinding<T extends MoreTrailerActivity> implements Unbinder {
  protected T target;

  /**
   * Each lookup fails if the id is missing or the view has a different type; the quoted field name
   * is used in that error.
   */
  public MoreTrailerActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTopBackBtn = Utils.findRequiredViewAsType(source, R.id.top_back_btn, "field 'mTopBackBtn'", ImageButton.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'mRightBtn'", Button.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyDataLayout.class);
    target.mRecylerview = Utils.findRequiredViewAsType(source, R.id.recylerview, "field 'mRecylerview'", RecyclerView.class);
    target.mPulltorefreshView = Utils.findRequiredViewAsType(source, R.id.pulltorefresh_view, "field 'mPulltorefreshView'", SwipyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mRightBtn = null;
    target.mEmptyLayout = null;
    target.mRecylerview = null;
    target.mPulltorefreshView = null;

    this.target = null;
  }
}
