/*
 * Binds the SelectProductActivity view fields by id and clears them on unbind. Each lookup is
 * required, so a missing view or one of another type makes the constructor throw. unbind nulls
 * every field and the target.
 */
package com.app.boogoo.activity;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;

public class SelectProductActivity_ViewBinding<T extends SelectProductActivity> implements Unbinder {
  protected T target;

  public SelectProductActivity_ViewBinding(T target, View source) {
    this.target = target;

    target.mTopBackBtn = Utils.findRequiredViewAsType(source, R.id.top_back_btn, "field 'mTopBackBtn'", ImageButton.class);
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mRightBtn = Utils.findRequiredViewAsType(source, R.id.right_btn, "field 'mRightBtn'", Button.class);
    target.mProductFramelayout = Utils.findRequiredViewAsType(source, R.id.product_framelayout, "field 'mProductFramelayout'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind, after target was cleared, is reported as an error instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTopBackBtn = null;
    target.mTopTitle = null;
    target.mRightBtn = null;
    target.mProductFramelayout = null;

    this.target = null;
  }
}
