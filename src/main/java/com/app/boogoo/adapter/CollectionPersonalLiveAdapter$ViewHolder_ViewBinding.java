/*
 * Binds the avatar, name, tag container and button of a followed-user row, and releases them on
 * unbind.
 */
package com.app.boogoo.adapter;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class CollectionPersonalLiveAdapter$ViewHolder_ViewBinding<T extends CollectionPersonalLiveAdapter.ViewHolder> implements Unbinder {
  protected T target;

  public CollectionPersonalLiveAdapter$ViewHolder_ViewBinding(T target, View source) {
    this.target = target;

    // The holder's field names differ from the layout ids. For example, mTagLayout maps to
    // base_tag_layout.
    target.mBaseHead = Utils.findRequiredViewAsType(source, R.id.base_head, "field 'mBaseHead'", SimpleDraweeView.class);
    target.mBaseName = Utils.findRequiredViewAsType(source, R.id.base_name, "field 'mBaseName'", TextView.class);
    target.mTagLayout = Utils.findRequiredViewAsType(source, R.id.base_tag_layout, "field 'mTagLayout'", LinearLayout.class);
    target.mBaseButton = Utils.findRequiredViewAsType(source, R.id.base_button, "field 'mBaseButton'", Button.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws, since the target is nulled after the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBaseHead = null;
    target.mBaseName = null;
    target.mTagLayout = null;
    target.mBaseButton = null;

    this.target = null;
  }
}
