/*
 * Dialog listing five report reasons. Tapping one sends that option's visible text as the reason
 * through ReportPresenter, together with the logged-in user's id and token and the reported user's
 * id. reportSuccess receives the outcome. On success it shows a toast and closes. For code "-1" it
 * shows a generic failure toast, and for any other code it shows the message ErrorMessageUtil maps
 * that code to.
 */
package com.app.boogoo.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.boogoo.R;
import com.app.boogoo.databinding.DialogReportBinding;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.fragment.base.BaseNewDialogFragment;
import com.app.boogoo.mvp.contract.ReportContract;
import com.app.boogoo.mvp.presenter.ReportPresenter;
import com.app.boogoo.util.ErrorMessageUtil;
import com.app.libcommon.util.ScreenUtils;
import com.app.libcommon.util.ToastUtils;

public class DialogReportFragment extends BaseNewDialogFragment implements ReportContract.View {
  /**
   * This is set only by the one-argument constructor, so a fragment recreated through the
   * no-argument constructor reports a null id.
   */
  private String reportedUserId;
  private ReportContract.Presenter presenter;
  private BasicUserInfoDBModel currentUser;

  DialogReportBinding binding;

  public DialogReportFragment() {
  }

  public DialogReportFragment(String reportedUserId) {
    this.reportedUserId = reportedUserId;
  }

  @Override
  public void preInit() {
    presenter = new ReportPresenter(this);
  }

  @Override
  protected View createContentView(LayoutInflater inflater, ViewGroup container,
                                   Bundle savedInstanceState) {
    binding = DataBindingUtil.inflate(inflater, R.layout.dialog_report, container, false);
    return binding.getRoot();
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // fixedHeight and fixedWidth are inherited fields. On a 1080 px screen at density 3, the width
    // is 1080 - 2*30 = 1020 px and the height is 360dp = 1080 px.
    fixedHeight = ScreenUtils.dpToPx(getActivity(), 360);
    fixedWidth = ScreenUtils.getScreenWidth(getActivity()) - ScreenUtils.dpToPx(getActivity(), 10) * 2;
  }

  @Override
  public void onActivityCreated(Bundle savedInstanceState) {
    super.onActivityCreated(savedInstanceState);
    // This is read when the dialog is set up, and submitReport dereferences it, so a logged-in
    // user record must exist before an option is tapped.
    currentUser = BasicUserInfoManager.getInstance().getUserInfo();

    // The reason sent is each option's displayed text, so changing these layout strings changes
    // what the server receives.
    binding.firstText.setOnClickListener(this::onOptionOneClicked);
    binding.secondText.setOnClickListener(this::onOptionTwoClicked);
    binding.thirdText.setOnClickListener(this::onOptionThreeClicked);
    binding.fourthText.setOnClickListener(this::onOptionFourClicked);
    binding.fifthText.setOnClickListener(this::onOptionFiveClicked);

    binding.cancel.setOnClickListener(this::onCancelClicked);
  }

  void onOptionOneClicked(View view) {
    submitReport(binding.firstText.getText().toString());
  }

  void onOptionTwoClicked(View view) {
    submitReport(binding.secondText.getText().toString());
  }

  void onOptionThreeClicked(View view) {
    submitReport(binding.thirdText.getText().toString());
  }

  void onOptionFourClicked(View view) {
    submitReport(binding.fourthText.getText().toString());
  }

  void onOptionFiveClicked(View view) {
    submitReport(binding.fifthText.getText().toString());
  }

  void onCancelClicked(View view) {
    dismiss();
  }

  private void submitReport(String content) {
    presenter.sendReport(currentUser.userid, currentUser.token, reportedUserId, content);
  }

  /**
   * On failure the dialog stays open, so the user can pick another reason or cancel.
   */
  @Override
  public void reportSuccess(boolean success, String code) {
    if (success) {
      ToastUtils.showShortToast(getActivity(), "举报成功");
      dismiss();
    } else {
      if ("-1".equals(code)) {
        ToastUtils.showShortToast(getActivity(), "举报失败");
      } else {
        ToastUtils.showShortToast(getActivity(), ErrorMessageUtil.getErrorMessage(getActivity(), code));
      }
    }
  }
}
