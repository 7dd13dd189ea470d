/*
 * Binds FeedbackActivity's annotated views. The constructor looks up each view in source, writes
 * it into the activity's fields and routes clicks on the commit button to onClick. unbind clears
 * all of this and may be called only once.
 */
package com.app.boogoo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.boogoo.R;

public class FeedbackActivity_ViewBinding<T extends FeedbackActivity> implements Unbinder {
  protected T target;

  private View rightBtnView;

  public FeedbackActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTopBackBtn = Utils.findRequiredViewAsType(source, R.id.top_back_btn, "field 'mTopBackBtn'", ImageButton.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    View view;
    // The button is kept in rightBtnView so that unbind can detach its listener later. A missing
    // view makes ButterKnife throw with this field and method description in the message.
    view = Utils.findRequiredView(source, R.id.right_btn, "field 'mRightBtn' and method 'onClick'");
    target.mRightBtn = Utils.castView(view, R.id.right_btn, "field 'mRightBtn'", Button.class);
    rightBtnView = view;
    // DebouncingOnClickListener ignores clicks that arrive before it re-enables itself, so a fast
    // double tap reaches onClick once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    target.mEtFeedback = Utils.findRequiredViewAsType(source, R.id.et_feedback, "field 'mEtFeedback'", EditText.class);
    target.mTvInputLimit = Utils.findRequiredViewAsType(source, R.id.tv_input_limit, "field 'mTvInputLimit'", TextView.class);
    target.mEtPhoneMail = Utils.findRequiredViewAsType(source, R.id.et_phone_mail, "field 'mEtPhoneMail'", EditText.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here, because the first one set target to null at its end.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mRightBtn = null;
    target.mEtFeedback = null;
    target.mTvInputLimit = null;
    target.mEtPhoneMail = null;

    // Detaching the listener stops the button from calling into the activity after its fields are
    // cleared.
    rightBtnView.setOnClickListener(null);
    rightBtnView = null;

    this.target = null;
  }
}
