/*
 * Wires ApplyAnchorActivity's annotated fields to views found in the given source view, and routes
 * clicks on the card image and the start button to onViewClicked. The constructor looks up every
 * id as required, so a layout missing any of them fails at bind time instead of leaving a null
 * field. unbind reverses this by clearing the target, the fields and both click listeners, and it
 * may run only once.
 */
package com.app.boogoo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.boogoo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class ApplyAnchorActivity_ViewBinding<T extends ApplyAnchorActivity> implements Unbinder {
  /**
   * Set to null by unbind; a null value marks the binding as already released.
   */
  protected T target;

  /**
   * Kept so unbind can detach the listener from this view after the target's fields are cleared.
   */
  private View cardImgView;

  private View startBtnView;

  public ApplyAnchorActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view is not of the named class; the
    // quoted text names the field in that error.
    target.mTopBackBtn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.top_back_btn, "field 'mTopBackBtn'", ImageButton.class);
    target.mTopTitle = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mRightBtn = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'mRightBtn'", Button.class);
    target.mName = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    target.mCardnum = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.cardnum, "field 'mCardnum'", EditText.class);
    target.mPhone = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.phone, "field 'mPhone'", TextView.class);
    view = butterknife.internal.Utils.findRequiredView(source, R.id.card_img, "field 'mCardImg' and method 'onViewClicked'");
    target.mCardImg = butterknife.internal.Utils.castView(view, R.id.card_img, "field 'mCardImg'", SimpleDraweeView.class);
    cardImgView = view;
    // DebouncingOnClickListener ignores a repeat click that comes before the first one has been
    // handled, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = butterknife.internal.Utils.findRequiredView(source, R.id.start_btn, "field 'mStartBtn' and method 'onViewClicked'");
    target.mStartBtn = butterknife.internal.Utils.castView(view, R.id.start_btn, "field 'mStartBtn'", Button.class);
    startBtnView = view;
    view.setOnClickListener(new butterknife.internal.DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind call fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mRightBtn = null;
    target.mName = null;
    target.mCardnum = null;
    target.mPhone = null;
    target.mCardImg = null;
    target.mStartBtn = null;

    // Removing the listeners drops the anonymous classes' hold on the target, so these views no
    // longer keep the activity reachable.
    cardImgView.setOnClickListener(null);
    cardImgView = null;
    startBtnView.setOnClickListener(null);
    startBtnView = null;
  }
}
