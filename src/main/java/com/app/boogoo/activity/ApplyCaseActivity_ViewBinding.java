/*
 * Binds ApplyCaseActivity's fields to views found in the source view, and routes clicks on the add
 * button to onClick through a debouncing listener. Every id is required, so a missing view or one
 * of the wrong type fails while binding. unbind clears the target, the fields and the add button's
 * listener, and it throws if called a second time.
 */
package com.app.boogoo.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.boogoo.R;
import com.app.boogoo.widget.EmptyDataLayout;

public class ApplyCaseActivity_ViewBinding<T extends ApplyCaseActivity> implements Unbinder {
  protected T target;

  /**
   * Held so unbind can remove the click listener, which captures the target.
   */
  private View addView;

  public ApplyCaseActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBackBtn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.top_back_btn, "field 'mTopBackBtn'", ImageButton.class);
    target.mTopTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mRightBtn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'mRightBtn'", Button.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.add, "field 'mAdd' and method 'onClick'");
    target.mAdd = butterknife.internal.Utils.castView(view, R.id.add, "field 'mAdd'", Button.class);
    addView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mEmptyLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.empty_layout, "field 'mEmptyLayout'", EmptyDataLayout.class);
    target.mRecyclerview = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes any later unbind hit the exception above.
    this.target = null;

    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mRightBtn = null;
    target.mAdd = null;
    target.mEmptyLayout = null;
    target.mRecyclerview = null;

    addView.setOnClickListener(null);
    addView = null;
  }
}
