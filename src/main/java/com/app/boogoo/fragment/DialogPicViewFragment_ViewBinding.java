/*
 * Fills each @BindView field of DialogPicViewFragment from the inflated view tree, and clears
 * those fields on unbind. The constructor resolves each id with findRequiredViewAsType, which
 * throws if the view is missing or has the wrong type, and puts the quoted field name in the
 * message. unbind sets all six fields and target to null, so a second call throws
 * IllegalStateException.
 */
package com.app.boogoo.fragment;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class DialogPicViewFragment_ViewBinding<T extends DialogPicViewFragment> implements Unbinder {
  protected T target;

  /**
   * ButterKnife.bind(this, view) in the fragment's onCreateView creates this object, so the fields
   * are ready before onActivityCreated uses them.
   */
  public DialogPicViewFragment_ViewBinding(T target, View source) {
    this.target = target;

    target.mPicViewpager = Utils.findRequiredViewAsType(source, R.id.pic_viewpager, "field 'mPicViewpager'", ViewPager.class);
    target.mPicCount = Utils.findRequiredViewAsType(source, R.id.pic_count, "field 'mPicCount'", LinearLayout.class);
    target.mCloseBtn = Utils.findRequiredViewAsType(source, R.id.close_btn, "field 'mCloseBtn'", ImageButton.class);
    target.mAnchorName = Utils.findRequiredViewAsType(source, R.id.anchor_name, "field 'mAnchorName'", TextView.class);
    target.mAnchorHeadpic = Utils.findRequiredViewAsType(source, R.id.anchor_headpic, "field 'mAnchorHeadpic'", SimpleDraweeView.class);
    target.mReportBtn = Utils.findRequiredViewAsType(source, R.id.report_btn, "field 'mReportBtn'", TextView.class);
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mPicViewpager = null;
    target.mPicCount = null;
    target.mCloseBtn = null;
    target.mAnchorName = null;
    target.mAnchorHeadpic = null;
    target.mReportBtn = null;

    this.target = null;
  }
}
