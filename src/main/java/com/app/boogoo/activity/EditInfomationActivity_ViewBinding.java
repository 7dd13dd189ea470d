/*
 * Wires EditInfomationActivity's annotated fields and its onClick handler to the views under a
 * given root. The constructor looks up each id and fails if a required view is missing or of the
 * wrong type, then stores it in the matching field of the target. For the nine clickable rows it
 * also attaches a debouncing listener that forwards to target.onClick. Those nine views are kept
 * in private fields so unbind can detach their listeners. unbind clears every target field and
 * these references, and it may run only once.
 */
package com.app.boogoo.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.app.boogoo.R;
import com.app.boogoo.widget.InfomationImageLayout;
import com.app.boogoo.widget.InfomationLayout;
import com.facebook.drawee.view.SimpleDraweeView;

public class EditInfomationActivity_ViewBinding<T extends EditInfomationActivity> implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a second unbind call is
   * detected.
   */
  protected T target;

  /**
   * Kept only so unbind can remove the click listener. The same view is also stored in the
   * target's field.
   */
  private View headLayoutView;

  /**
   * Each remaining view field plays the same role for its own clickable row.
   */
  private View nicknameView;

  private View sexView;

  private View signView;

  private View ageView;

  private View relationshipView;

  private View hometownView;

  private View professionView;

  private View wechatView;

  /**
   * source is the root under which every id is searched.
   */
  public EditInfomationActivity_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // Non-clickable views are found and cast in one step. The quoted description appears only in
    // the exception message when the lookup fails.
    target.mTopTitle = Utils.findRequiredViewAsType(source, R.id.top_title, "field 'mTopTitle'", TextView.class);
    target.mEditInfomationHeadPic = Utils.findRequiredViewAsType(source, R.id.edit_infomation_head_pic, "field 'mEditInfomationHeadPic'", SimpleDraweeView.class);
    // Clickable rows are first fetched as a plain View so the same reference can receive the
    // listener, then cast for the field.
    view = Utils.findRequiredView(source, R.id.edit_infomation_head_layout, "field 'mEditInfomationHeadLayout' and method 'onClick'");
    target.mEditInfomationHeadLayout = Utils.castView(view, R.id.edit_infomation_head_layout, "field 'mEditInfomationHeadLayout'", RelativeLayout.class);
    headLayoutView = view;
    // The debouncing listener ignores clicks that arrive in quick succession. All rows share
    // target.onClick, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_infomation_nickname, "field 'mEditInfomationNickname' and method 'onClick'");
    target.mEditInfomationNickname = Utils.castView(view, R.id.edit_infomation_nickname, "field 'mEditInfomationNickname'", InfomationLayout.class);
    nicknameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    // The ID row gets no listener, so it is display-only.
    target.mEditInfomationId = Utils.findRequiredViewAsType(source, R.id.edit_infomation_id, "field 'mEditInfomationId'", InfomationLayout.class);
    view = Utils.findRequiredView(source, R.id.edit_infomation_sex, "field 'mEditInfomationSex' and method 'onClick'");
    target.mEditInfomationSex = Utils.castView(view, R.id.edit_infomation_sex, "field 'mEditInfomationSex'", InfomationLayout.class);
    sexView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_infomation_sign, "field 'mEditInfomationSign' and method 'onClick'");
    target.mEditInfomationSign = Utils.castView(view, R.id.edit_infomation_sign, "field 'mEditInfomationSign'", InfomationLayout.class);
    signView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_infomation_age, "field 'mEditInfomationAge' and method 'onClick'");
    target.mEditInfomationAge = Utils.castView(view, R.id.edit_infomation_age, "field 'mEditInfomationAge'", InfomationLayout.class);
    ageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_infomation_relationship, "field 'mEditInfomationRelationship' and method 'onClick'");
    target.mEditInfomationRelationship = Utils.castView(view, R.id.edit_infomation_relationship, "field 'mEditInfomationRelationship'", InfomationLayout.class);
    relationshipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_infomation_hometown, "field 'mEditInfomationHometown' and method 'onClick'");
    target.mEditInfomationHometown = Utils.castView(view, R.id.edit_infomation_hometown, "field 'mEditInfomationHometown'", InfomationLayout.class);
    hometownView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    view = Utils.findRequiredView(source, R.id.edit_infomation_profession, "field 'mEditInfomationProfession' and method 'onClick'");
    target.mEditInfomationProfession = Utils.castView(view, R.id.edit_infomation_profession, "field 'mEditInfomationProfession'", InfomationLayout.class);
    professionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
    // Attaching a click listener also marks the view clickable. The activity's later
    // setClickable(false) on this row therefore has to run after binding to take effect.
    view = Utils.findRequiredView(source, R.id.edit_infomation_wechat, "field 'mEditInfomationWechat' and method 'onClick'");
    target.mEditInfomationWechat = Utils.castView(view, R.id.edit_infomation_wechat, "field 'mEditInfomationWechat'", InfomationImageLayout.class);
    wechatView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View source) {
        target.onClick(source);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws rather than clearing already-null references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Field references are dropped so the activity no longer holds its views.
    target.mTopTitle = null;
    target.mEditInfomationHeadPic = null;
    target.mEditInfomationHeadLayout = null;
    target.mEditInfomationNickname = null;
    target.mEditInfomationId = null;
    target.mEditInfomationSex = null;
    target.mEditInfomationSign = null;
    target.mEditInfomationAge = null;
    target.mEditInfomationRelationship = null;
    target.mEditInfomationHometown = null;
    target.mEditInfomationProfession = null;
    target.mEditInfomationWechat = null;

    // Each listener is an inner object that captures target, so removing it stops the views from
    // keeping the activity reachable.
    headLayoutView.setOnClickListener(null);
    headLayoutView = null;
    nicknameView.setOnClickListener(null);
    nicknameView = null;
    sexView.setOnClickListener(null);
    sexView = null;
    signView.setOnClickListener(null);
    signView = null;
    ageView.setOnClickListener(null);
    ageView = null;
    relationshipView.setOnClickListener(null);
    relationshipView = null;
    hometownView.setOnClickListener(null);
    hometownView = null;
    professionView.setOnClickListener(null);
    professionView = null;
    wechatView.setOnClickListener(null);
    wechatView = null;

    // Cleared last, so the guard at the top rejects any later call.
    this.target = null;
  }
}
