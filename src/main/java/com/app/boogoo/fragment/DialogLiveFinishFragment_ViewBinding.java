/*
 * Connects the end-of-live dialog's layout to DialogLiveFinishFragment. The constructor fills the
 * fragment's six view fields by id and sends clicks on the back, collection and share views to the
 * fragment's onClick through debouncing listeners. The share view gets a listener but no field.
 * unbind() clears the fields and the three listeners, then drops the target, and throws if called
 * again.
 */
package com.app.boogoo.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class DialogLiveFinishFragment_ViewBinding<T extends DialogLiveFinishFragment> implements Unbinder {
  protected T target;

  /**
   * This and the next two fields exist only so unbind() can detach listeners; the share view is
   * reachable only through viewShareBtn.
   */
  private View viewBackBtn;

  private View viewCollectionBtn;

  private View viewShareBtn;

  public DialogLiveFinishFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.back_btn, "field 'mBackBtn' and method 'onClick'");
    target.mBackBtn = Utils.castView(view, R.id.back_btn, "field 'mBackBtn'", Button.class);
    viewBackBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mAnchorHeadpic = Utils.findRequiredViewAsType(source, R.id.anchor_headpic, "field 'mAnchorHeadpic'", SimpleDraweeView.class);
    target.mAnchorNickname = Utils.findRequiredViewAsType(source, R.id.anchor_nickname, "field 'mAnchorNickname'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collection_btn, "field 'mCollectionBtn' and method 'onClick'");
    target.mCollectionBtn = Utils.castView(view, R.id.collection_btn, "field 'mCollectionBtn'", ImageButton.class);
    viewCollectionBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLyPlayfinish = Utils.findRequiredViewAsType(source, R.id.ly_playfinish, "field 'mLyPlayfinish'", LinearLayout.class);
    target.mFinishWatcherNum = Utils.findRequiredViewAsType(source, R.id.finish_watcher_num, "field 'mFinishWatcherNum'", TextView.class);
    // Looked up with findRequiredView alone because only its click is bound; a layout without
    // share_btn makes binding throw.
    view = Utils.findRequiredView(source, R.id.share_btn, "method 'onClick'");
    viewShareBtn = view;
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
    // target is null only after an earlier unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mBackBtn = null;
    target.mAnchorHeadpic = null;
    target.mAnchorNickname = null;
    target.mCollectionBtn = null;
    target.mLyPlayfinish = null;
    target.mFinishWatcherNum = null;

    // Clearing the listeners releases the anonymous classes, which capture target.
    viewBackBtn.setOnClickListener(null);
    viewBackBtn = null;
    viewCollectionBtn.setOnClickListener(null);
    viewCollectionBtn = null;
    viewShareBtn.setOnClickListener(null);
    viewShareBtn = null;

    this.target = null;
  }
}
