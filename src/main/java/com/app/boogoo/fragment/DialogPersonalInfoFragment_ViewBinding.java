/*
 * Binds nine views of DialogPersonalInfoFragment's layout to its fields. Taps on four of them
 * (close, avatar, collect and shop) go to the fragment's onClick(View), each through a debounced
 * listener. The text views and the divider are only found and cast. unbind() nulls all nine
 * fields, detaches the four listeners and then clears target, so a second call throws
 * IllegalStateException.
 */
package com.app.boogoo.fragment;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class DialogPersonalInfoFragment_ViewBinding<T extends DialogPersonalInfoFragment> implements Unbinder {
  protected T target;

  /**
   * There is one private reference per clickable view, so unbind() can detach the listeners after
   * the target's fields have been nulled.
   */
  private View viewCloseBtn;

  private View viewAnchorHeadpic;

  private View viewCollectionBtn;

  private View viewShopBtn;

  public DialogPersonalInfoFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout. The description names both
    // the field and the method, so the message shows both uses.
    view = Utils.findRequiredView(source, R.id.close_btn, "field 'mCloseBtn' and method 'onClick'");
    target.mCloseBtn = Utils.castView(view, R.id.close_btn, "field 'mCloseBtn'", ImageButton.class);
    viewCloseBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.anchor_headpic, "field 'mAnchorHeadpic' and method 'onClick'");
    // castView checks that the view found is a SimpleDraweeView and names the field when it is
    // not.
    target.mAnchorHeadpic = Utils.castView(view, R.id.anchor_headpic, "field 'mAnchorHeadpic'", SimpleDraweeView.class);
    viewAnchorHeadpic = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These four need no listener, so findRequiredViewAsType finds and casts each in one call.
    target.mAnchorName = Utils.findRequiredViewAsType(source, R.id.anchor_name, "field 'mAnchorName'", TextView.class);
    target.mAnchorArea = Utils.findRequiredViewAsType(source, R.id.anchor_area, "field 'mAnchorArea'", TextView.class);
    target.mAnchorIdx = Utils.findRequiredViewAsType(source, R.id.anchor_idx, "field 'mAnchorIdx'", TextView.class);
    target.mAnchorSign = Utils.findRequiredViewAsType(source, R.id.anchor_sign, "field 'mAnchorSign'", TextView.class);
    view = Utils.findRequiredView(source, R.id.collection_btn, "field 'mCollectionBtn' and method 'onClick'");
    target.mCollectionBtn = Utils.castView(view, R.id.collection_btn, "field 'mCollectionBtn'", TextView.class);
    viewCollectionBtn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Kept as a plain View, since the fragment only changes its visibility.
    target.mLine = Utils.findRequiredView(source, R.id.line, "field 'mLine'");
    view = Utils.findRequiredView(source, R.id.shop_btn, "field 'mShopBtn' and method 'onClick'");
    target.mShopBtn = Utils.castView(view, R.id.shop_btn, "field 'mShopBtn'", TextView.class);
    viewShopBtn = view;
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
    // target is cleared at the end of this method, so this check makes unbind() single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mCloseBtn = null;
    target.mAnchorHeadpic = null;
    target.mAnchorName = null;
    target.mAnchorArea = null;
    target.mAnchorIdx = null;
    target.mAnchorSign = null;
    target.mCollectionBtn = null;
    target.mLine = null;
    target.mShopBtn = null;

    // Each listener captures target; removing them ends the views' hold on the fragment.
    viewCloseBtn.setOnClickListener(null);
    viewCloseBtn = null;
    viewAnchorHeadpic.setOnClickListener(null);
    viewAnchorHeadpic = null;
    viewCollectionBtn.setOnClickListener(null);
    viewCollectionBtn = null;
    viewShopBtn.setOnClickListener(null);
    viewShopBtn = null;

    this.target = null;
  }
}
