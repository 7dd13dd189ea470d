/*
 * Binds the chat line holder's text view from an item view and clears it again on unbind. Unbind
 * may run only once per binding.
 */
package com.app.boogoo.adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;

public class ChatLineAdapter$ViewHolder_ViewBinding<T extends ChatLineAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public ChatLineAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    target.mItemChatlineContent = Utils.findRequiredViewAsType(source, R.id.item_chatline_content, "field 'mItemChatlineContent'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind fails here because the target was set to null on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mItemChatlineContent = null;

    this.target = null;
  }
}
