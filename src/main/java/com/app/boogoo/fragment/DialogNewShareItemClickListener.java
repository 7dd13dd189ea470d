/*
 * Adapts BaseRecyclerAdapter view clicks to DialogNewShareFragment.onShareItemClick.
 */
package com.app.boogoo.fragment;

import android.view.View;

import com.app.boogoo.adapter.base.BaseRecyclerAdapter;
import com.app.boogoo.bean.ShareIconBean;

final class DialogNewShareItemClickListener
    implements BaseRecyclerAdapter.OnViewClickListener {
  private final DialogNewShareFragment fragment;

  private DialogNewShareItemClickListener(DialogNewShareFragment fragment) {
    this.fragment = fragment;
  }

  public static BaseRecyclerAdapter.OnViewClickListener create(
      DialogNewShareFragment fragment) {
    return new DialogNewShareItemClickListener(fragment);
  }

  @Override
  public void onViewClick(View view, Object object) {
    // The adapter passes a plain Object, cast here to ShareIconBean; an item of any other type
    // throws ClassCastException before the fragment is reached.
    fragment.onShareItemClick(view, (ShareIconBean) object);
  }
}
