/*
 * Connects a DialogSendRedpacketFragment to its layout. It stores the amount field, both balance
 * TextViews and the confirm button in the target, and sends clicks on confirm and recharge to the
 * target's onClick. unbind nulls those fields, detaches both listeners and throws on a second
 * call.
 */
package com.app.boogoo.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.boogoo.R;

public class DialogSendRedpacketFragment_ViewBinding<T extends DialogSendRedpacketFragment> implements Unbinder {
  protected T target;

  private View rechargeView;

  private View confirmView;

  public DialogSendRedpacketFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    target.mRedpacketNum = Utils.findRequiredViewAsType(source, R.id.redpacket_num, "field 'mRedpacketNum'", EditText.class);
    target.mSelfDiamondCount = Utils.findRequiredViewAsType(source, R.id.self_diamond_count, "field 'mSelfDiamondCount'", TextView.class);
    view = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onClick'");
    // castView checks that the found view is a Button, throwing with the field description
    // otherwise.
    target.mConfirm = Utils.castView(view, R.id.confirm, "field 'mConfirm'", Button.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mSelfPinkDiamondCount = Utils.findRequiredViewAsType(source, R.id.self_pink_diamond_count, "field 'mSelfPinkDiamondCount'", TextView.class);
    // The recharge view gets only a click listener, with no field in the target, so it is kept in
    // rechargeView solely for unbind.
    view = Utils.findRequiredView(source, R.id.recharge, "method 'onClick'");
    rechargeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRedpacketNum = null;
    target.mSelfDiamondCount = null;
    target.mConfirm = null;
    target.mSelfPinkDiamondCount = null;

    // Detaching listeners drops the views' references to target, which each listener captures.
    confirmView.setOnClickListener(null);
    confirmView = null;
    rechargeView.setOnClickListener(null);
    rechargeView = null;
  }
}
