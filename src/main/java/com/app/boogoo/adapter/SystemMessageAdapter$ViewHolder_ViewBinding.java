/*
 * Connects a system-message holder to its row views. The constructor looks up each of the four
 * views by id and assigns it to the matching holder field, and unbind clears those fields again.
 */
package com.app.boogoo.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;

public class SystemMessageAdapter$ViewHolder_ViewBinding<T extends SystemMessageAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public SystemMessageAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // Each lookup fails with an error that names the field if the id is missing or the view has
    // another type. The description strings exist for that message.
    target.mSystemMessageStatus = Utils.findRequiredViewAsType(source, R.id.system_message_status, "field 'mSystemMessageStatus'", ImageView.class);
    target.mSystemMessageTitle = Utils.findRequiredViewAsType(source, R.id.system_message_title, "field 'mSystemMessageTitle'", TextView.class);
    target.mSystemMessageTime = Utils.findRequiredViewAsType(source, R.id.system_message_time, "field 'mSystemMessageTime'", TextView.class);
    target.mSystemMessageContent = Utils.findRequiredViewAsType(source, R.id.system_message_content, "field 'mSystemMessageContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws instead of silently doing nothing, because the first one cleared the
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mSystemMessageStatus = null;
    target.mSystemMessageTitle = null;
    target.mSystemMessageTime = null;
    target.mSystemMessageContent = null;

    // Dropping the target is what marks this binding as already cleared.
    this.target = null;
  }
}
