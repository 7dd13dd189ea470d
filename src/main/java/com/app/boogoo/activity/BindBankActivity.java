/*
 * Data-bound screen for binding a bank account, using the same presenter contract as
 * BindBankAccountActivity. The "from" extra, 4 by default, picks the mode. Mode 4 labels the
 * button as a save and loads the stored account. Other values use the second label and start
 * without loading. After a successful save, mode 3 shows BindBankSuccessDialog, whose confirm
 * opens SelectCoverActivity; other modes just finish. For a user whose isticket is "1", the name
 * field is filled with realname and locked.
 */
package com.app.boogoo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.Selection;
import android.view.View;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.bean.CommonBean;
import com.app.boogoo.databinding.ActivityBindBankBinding;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.UserBankManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.db.model.UserBankDBModel;
import com.app.boogoo.dialog.BindBankSuccessDialog;
import com.app.boogoo.mvp.contract.BindBankAccountContract;
import com.app.boogoo.mvp.presenter.BindBankAccountPresenter;
import com.app.boogoo.util.ErrorMessageUtil;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.ToastUtils;

public class BindBankActivity extends BaseActivity implements BindBankAccountContract.View {


  @Override
  protected void onCreate(Bundle savedInstanceState) {


    binding = DataBindingUtil.setContentView(this, R.layout.activity_bind_bank);
    super.onCreate(savedInstanceState);
    // Screen title set in code on the included title bar.
    binding.baseTitleBinding.titleText.setText("绑定银行卡");

    // align all label widths to the card number label
    binding.nameTitleText.setTitleWidth(binding.cardNumTitleText);
    binding.bankNameTitleText.setTitleWidth(binding.cardNumTitleText);
    binding.cardNumTitleText.setTitleWidth(binding.cardNumTitleText);

    // An absent extra gives 4, the same value the field starts with.
    fromType = intent.getIntExtra("from", 4);

    // Must be loaded before setUpForm, which reads isticket.
    userInfo = BasicUserInfoManager.getInstance().getUserInfo();
    setUpForm();
    loadBankInfo();

  }

  @Override
  protected void initIntentFilter() {
    // Registers only the bank-selection action; the receiver below handles it.
    intentFilter.addAction("select_bank.action");
  }

  @Override
  protected BroadcastReceiver createReceiver() {
    return new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
          case "select_bank.action":
            String bankName = intent.getStringExtra("bankName");
            // Stores the id for the save request and shows the chosen bank's name.
            bankId = intent.getStringExtra("bankid");
            binding.bankNameText.setText(bankName);
            break;
        }
      }
    };
  }

  @Override
  public void initViews() {
    // Creates the presenter that loadBankInfo and onSaveClick use without a null check.
    presenter11 = new BindBankAccountPresenter(this);
  }

  private void setUpForm() {

    // a verified user's real name is fixed
    if (userInfo != null && "1".equals(userInfo.isticket)) {
      binding.nameEditText.setText(userInfo.realname);
      binding.nameEditText.setEnabled(false);
    } else {
      binding.nameEditText.setEnabled(true);
    }

    // Mode 4 edits an existing account, so the button reads as a save; other modes get the
    // agree-and-bind label.
    if (fromType == 4) {
      binding.bindButton.setText("保存");
    } else {
      binding.bindButton.setText("同意并绑定");
    }
    binding.bankNameText.setOnClickListener(this::openBankSelect);
    binding.bindButton.setOnClickListener(this::onSaveClick);
  }

  /**
   * The chosen bank comes back through the "select_bank.action" broadcast, not as an activity
   * result.
   */
  final void openBankSelect(View v) {
    ActivityUtils.startActivity(activity, SelectBankActivity.class);
  }

  /**
   * Sends the form and the current bankId; the dialog shown here is closed in saveBank.
   */
  void onSaveClick(View v) {
    if (validateInput()) {
      showDialog();
      presenter11.saveBank(userInfo.token, userInfo.userid,
              binding.nameEditText.getText().toString(),
              binding.cardNumEditText.getText().toString(), bankId);
    }
  }


  private void loadBankInfo() {
    // Only mode 4 fetches the stored account; other modes start empty apart from a locked real
    // name.
    if (fromType == 4) {
      showDialog();
      presenter11.getUserBankInfo(userInfo.token, userInfo.userid);
    }

  }

  /**
   * Checks name, bank and card in that order and reports only the first empty field.
   */
  private boolean validateInput() {
    boolean result = false;
    if (binding.nameEditText.getText().length() <= 0) {
      ToastUtils.showShortToast(context, getString(R.string.bind_bank_accountname_hint));
    } else if (binding.bankNameText.getText().length() <= 0) {
      ToastUtils.showShortToast(context, getString(R.string.bind_bank_accountbank_hint));
    } else if (binding.cardNumEditText.getText().length() <= 0) {
      ToastUtils.showShortToast(context, getString(R.string.bind_bank_accountcard_hint));
    } else {
      result = true;
    }
    return result;
  }

  @Override
  public void setUserBankInfo(UserBankDBModel bankDbModel) {
    hideDialog();
    if (bankDbModel != null) {
      // The verified real name wins over the stored account name, so the locked field matches what
      // setUpForm set.
      if (userInfo != null && "1".equals(userInfo.isticket)) {
        binding.nameEditText.setText(userInfo.realname);
      } else {
        binding.nameEditText.setText(bankDbModel.name);
      }

      binding.cardNumEditText.setText(bankDbModel.cardnum);
      Editable etext = binding.cardNumEditText.getText();
      // Puts the cursor after the loaded card number so typing continues at its end.
      Selection.setSelection(etext, etext.length());

      binding.bankNameText.setText(bankDbModel.bankname);

      bankId = bankDbModel.bankid;
    }
  }

  @Override
  public void saveBank(CommonBean commonBean) {
    if (commonBean != null) {
      if ("1000".equals(commonBean.code)) {
        // One local record per user, found by userid, inserted when absent and otherwise updated
        // with the form values.
        UserBankDBModel bankDBModel = UserBankManager.getInstance().getByUserId(userInfo.userid);
        if (bankDBModel == null) {
          bankDBModel = new UserBankDBModel();
          bankDBModel.bankid = bankId;
          bankDBModel.bankname = binding.bankNameText.getText().toString();
          bankDBModel.name = binding.nameEditText.getText().toString();
          bankDBModel.cardnum = binding.cardNumEditText.getText().toString();
          bankDBModel.userid = userInfo.userid;
          UserBankManager.getInstance().insert(bankDBModel);
        } else {
          bankDBModel.bankid = bankId;
          bankDBModel.bankname = binding.bankNameText.getText().toString();
          bankDBModel.name = binding.nameEditText.getText().toString();
          bankDBModel.cardnum = binding.cardNumEditText.getText().toString();
          bankDBModel.userid = userInfo.userid;
          UserBankManager.getInstance().update(bankDBModel);
        }
        // Mode 3 goes on to the success dialog instead of closing right away; every other mode
        // finishes here.
        if (fromType == 3) {
          BindBankSuccessDialog dialog = new BindBankSuccessDialog();
          dialog.setConfirmListener(this::onSuccessConfirmClick);
          dialog.show(getSupportFragmentManager(), "");
        } else {
          ActivityUtils.finishActivity(activity);
        }
      } else {
        ToastUtils.showShortToast(context,
                ErrorMessageUtil.getErrorMessage(context, commonBean.code));
      }
    }
    // Runs on every outcome, including a null bean, so the save dialog is always closed.
    hideDialog();
  }

  /**
   * Confirm handler of the success dialog: opens SelectCoverActivity, then closes this screen.
   */
  void onSuccessConfirmClick(View v) {
    ActivityUtils.startActivity(activity, SelectCoverActivity.class);
    ActivityUtils.finishActivity(activity);
  }

  /**
   * Bank id sent on save; null until the stored account or a bank-selection broadcast sets it.
   */
  private String bankId;

  private BindBankAccountContract.Presenter presenter11;
  private BasicUserInfoDBModel userInfo;

  /**
   * Mode from the "from" extra: 4 loads and saves an existing account, 3 shows the success dialog
   * after saving.
   */
  private int fromType = 4;

  ActivityBindBankBinding binding;

}
