/*
 * Binds the five views of an AccountLiveDetailedAdapter.ViewHolder by id from its item view and
 * clears them again on unbind. The constructor fills the holder's fields through
 * findRequiredViewAsType; unbind nulls every field and then the stored target, so a second unbind
 * throws IllegalStateException.
 */
package com.app.boogoo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;

import com.app.boogoo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class AccountLiveDetailedAdapter$ViewHolder_ViewBinding<T extends AccountLiveDetailedAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public AccountLiveDetailedAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each id must exist in source with the given view type; the string names the field in the
    // error raised otherwise.
    target.mChildDate = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.child_date, "field 'mChildDate'", TextView.class);
    target.mChildImg = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.child_img, "field 'mChildImg'", SimpleDraweeView.class);
    target.mChildPricelayout = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.child_pricelayout, "field 'mChildPricelayout'", LinearLayout.class);
    target.mChildContent = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.child_content, "field 'mChildContent'", TextView.class);
    target.mChildArrow = butterknife.internal.Utils.findRequiredViewAsType(source, R.id.child_arrow, "field 'mChildArrow'", ImageView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // The target is null only after an earlier unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mChildDate = null;
    target.mChildImg = null;
    target.mChildPricelayout = null;
    target.mChildContent = null;
    target.mChildArrow = null;

    this.target = null;
  }
}
