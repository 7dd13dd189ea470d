/*
 * Binds AddOtherLivePlatformActivity's title, name field and save button. Save clicks go to
 * target.onViewClicked through a debouncing listener. unbind nulls the fields, detaches the
 * listener and clears target, so a second unbind throws IllegalStateException.
 */
package com.app.boogoo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.boogoo.R;

public class AddOtherLivePlatformActivity_ViewBinding<T extends AddOtherLivePlatformActivity> implements Unbinder {
  protected T target;

  /**
   * The clickable view is kept only so that unbind can remove its listener.
   */
  private View saveView;

  public AddOtherLivePlatformActivity_ViewBinding(final T target, View source) {
    this.target = target;

    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mName = Utils.findRequiredViewAsType(source, R.id.name, "field 'mName'", EditText.class);
    View view;
    // A single lookup serves both the mSaveBtn field and the click listener, and the message names
    // both for the missing-id error.
    view = Utils.findRequiredView(source, R.id.save_btn, "field 'mSaveBtn' and method 'onViewClicked'");
    target.mSaveBtn = Utils.castView(view, R.id.save_btn, "field 'mSaveBtn'", Button.class);
    saveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
        @Override
        public void doClick(View view) {
          target.onViewClicked();
        }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopTitle = null;
    target.mName = null;
    target.mSaveBtn = null;

    saveView.setOnClickListener(null);
    saveView = null;

    this.target = null;
  }
}
