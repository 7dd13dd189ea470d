/*
 * Binds six views from the activity's layout into its fields, then clears them again. The
 * constructor finds each view by id in source and casts it to the field's type. ButterKnife's
 * helper throws if an id is missing, and the quoted field name appears in that error. unbind nulls
 * every field and drops the target, so calling it a second time throws.
 */
package com.app.boogoo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.app.boogoo.widget.EmptyDataLayout;
import com.app.libview.refreshlayout.SwipyRefreshLayout;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class AudienceDiamondDetailedActivity_ViewBinding<T extends AudienceDiamondDetailedActivity> implements Unbinder {
  protected T target;

  public AudienceDiamondDetailedActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTopBackBtn = Utils.findRequiredViewAsType(source, R.id.top_back_btn, "field 'mTopBackBtn'", ImageButton.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'mRightBtn'", Button.class);
    target.mEmptyLayout = Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyDataLayout.class);
    target.mList = Utils.findRequiredViewAsType(source, R.id.list, "field 'mList'", StickyListHeadersListView.class);
    target.mSwipyrefreshlayout = Utils.findRequiredViewAsType(source, R.id.swipyrefreshlayout, "field 'mSwipyrefreshlayout'", SwipyRefreshLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Target is nulled at the end of unbind, so this check is what makes a second unbind fail
    // instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mRightBtn = null;
    target.mEmptyLayout = null;
    target.mList = null;
    target.mSwipyrefreshlayout = null;

    this.target = null;
  }
}
