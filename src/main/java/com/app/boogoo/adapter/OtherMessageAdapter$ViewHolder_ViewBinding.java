/*
 * Fills OtherMessageAdapter.ViewHolder's status icon, content text and time fields from the row
 * view, and clears them again on unbind. Each lookup throws if its id is missing or the view has
 * another type. A second unbind throws because the target is already null.
 */
package com.app.boogoo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;

public class OtherMessageAdapter$ViewHolder_ViewBinding<T extends OtherMessageAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public OtherMessageAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mOtherMessageStatus = Utils.findRequiredViewAsType(source, R.id.other_message_status, "field 'mOtherMessageStatus'", ImageView.class);
    target.mOtherMessageContent = Utils.findRequiredViewAsType(source, R.id.other_message_content, "field 'mOtherMessageContent'", TextView.class);
    target.mOtherMessageTime = Utils.findRequiredViewAsType(source, R.id.other_message_time, "field 'mOtherMessageTime'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A null target means unbind already ran.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mOtherMessageStatus = null;
    target.mOtherMessageContent = null;
    target.mOtherMessageTime = null;

    this.target = null;
  }
}
