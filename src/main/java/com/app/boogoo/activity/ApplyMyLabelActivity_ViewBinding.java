/*
 * Binds ApplyMyLabelActivity's title views, confirm button and both tag layouts to views in the
 * source view, and fails at bind time if any required id is missing or of another type. The
 * confirm button's debounced listener calls onClick with no arguments, to match that method's
 * signature. unbind clears the target, each field and the button's listener, and a second call
 * throws.
 */
package com.app.boogoo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.boogoo.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ApplyMyLabelActivity_ViewBinding<T extends ApplyMyLabelActivity> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener, which holds the target.
   */
  private View rightBtnView;

  public ApplyMyLabelActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mTopBackBtn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.top_back_btn, "field 'mTopBackBtn'", ImageButton.class);
    target.mTopTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.right_btn, "field 'mRightBtn' and method 'onClick'");
    target.mRightBtn = butterknife.internal.Utils.castView(view, R.id.right_btn, "field 'mRightBtn'", Button.class);
    rightBtnView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is dropped because the target's onClick takes no parameter.
        target.onClick();
      }
    });
    target.mStyleLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.style_layout, "field 'mStyleLayout'", TagFlowLayout.class);
    target.mAcqierementLayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.acqierement_layout, "field 'mAcqierementLayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mRightBtn = null;
    target.mStyleLayout = null;
    target.mAcqierementLayout = null;

    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
  }
}
