/*
 * Wires ApplyPersonalPhotoActivity to its layout by looking up its five view fields in a root
 * view. It routes clicks on right_btn and add to onViewClicked through debouncing listeners.
 * unbind undoes the wiring and clears the fields and listeners.
 */
package com.app.boogoo.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.boogoo.R;

public class ApplyPersonalPhotoActivity_ViewBinding<T extends ApplyPersonalPhotoActivity> implements Unbinder {
  protected T target;

  /**
   * These clickable views are kept so that unbind can detach their listeners after the target
   * fields are nulled.
   */
  private View rightBtnView;
  private View addView;

  public ApplyPersonalPhotoActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTopBackBtn = Utils.findRequiredViewAsType(source, R.id.top_back_btn, "field 'mTopBackBtn'", ImageButton.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    // The required lookups throw if the layout lacks the id, so a missing view fails at bind time,
    // not on first use.
    View rightBtn = Utils.findRequiredView(source, R.id.right_btn, "field 'mRightBtn' and method 'onViewClicked'");
    target.mRightBtn = Utils.castView(rightBtn, R.id.right_btn, "field 'mRightBtn'", Button.class);
    rightBtnView = rightBtn;
    rightBtn.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview, "field 'mRecyclerview'", RecyclerView.class);
    View add = Utils.findRequiredView(source, R.id.add, "field 'mAdd' and method 'onViewClicked'");
    target.mAdd = Utils.castView(add, R.id.add, "field 'mAdd'", Button.class);
    addView = add;
    add.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call throws here instead of touching
    // already cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mRightBtn = null;
    target.mRecyclerview = null;
    target.mAdd = null;

    rightBtnView.setOnClickListener(null);
    rightBtnView = null;
    addView.setOnClickListener(null);
    addView = null;

    this.target = null;
  }
}
