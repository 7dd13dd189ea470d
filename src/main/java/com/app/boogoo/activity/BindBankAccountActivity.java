/*
 * Screen where the user enters and saves a bank account: holder name, bank and card number. On
 * creation it reads the current user from BasicUserInfoManager and asks the presenter for the
 * stored account. It shows a progress dialog that setUserBankInfo later hides. The bank comes from
 * SelectBankActivity through a "select_bank.action" broadcast carrying its name and id. Saving
 * validates the form and sends it through the presenter. On result code "1000" it writes the
 * values into the user's local UserBankManager record and finishes; any other code shows an error
 * toast.
 */
package com.app.boogoo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.bean.CommonBean;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.UserBankManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.db.model.UserBankDBModel;
import com.app.boogoo.mvp.contract.BindBankAccountContract;
import com.app.boogoo.mvp.presenter.BindBankAccountPresenter;
import com.app.boogoo.util.ErrorMessageUtil;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.ToastUtils;

public class BindBankAccountActivity extends BaseActivity implements BindBankAccountContract.View {

  /**
   * Created in initViews and released in onDestroy; every server call goes through it.
   */
  private BindBankAccountContract.Presenter presenter10;
  /**
   * Read once in onCreate; its token and userid are passed to each presenter call, and its userid
   * keys the local bank record.
   */
  private BasicUserInfoDBModel userInfo;

  @BindView(R.id.top_back_btn)
  ImageButton mTopBackBtn;
  @BindView(R.id.top_title)
  TextView mTopTitle;
  @BindView(R.id.bind_bank_accountname)
  EditText mBindBankAccountname;
  @BindView(R.id.bind_bank_accountbank)
  TextView mBindBankAccountbank;
  @BindView(R.id.bind_bank_accountcard)
  EditText mBindBankAccountcard;
  @BindView(R.id.save_btn)
  Button mSaveBtn;

  @Override
  public void initViews() {
    presenter10 = new BindBankAccountPresenter(this);
  }

  @Override
  protected void onDestroy() {
    // Guarded so onDestroy does not fail if the presenter was never created.
    if (presenter10 != null) {
      presenter10.onDestory();
    }
    super.onDestroy();
  }

  @Override
  protected void initIntentFilter() {
    super.initIntentFilter();
    // Adds the bank-selection action to the filter, so the receiver from createReceiver gets
    // SelectBankActivity's result.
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
            // Only the id is sent to the server on save; the bank name is kept just for display
            // and the local record.
            bankId = intent.getStringExtra("bankid");
            mBindBankAccountbank.setText(bankName);
            break;
        }
      }
    };
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Layout and bindings are set before super.onCreate. presenter10 must exist by the time
    // loadBankInfo runs, because it is used there without a check.
    setContentView(R.layout.activity_bind_bank_card);
    ButterKnife.bind(this);

    super.onCreate(savedInstanceState);
    loadUserInfoAndSetTitle();
    loadBankInfo();

  }

  private void loadUserInfoAndSetTitle() {
    userInfo = BasicUserInfoManager.getInstance().getUserInfo();
    mTopTitle.setText(getString(R.string.bind_bank_activity_title));
  }

  /**
   * Bank id sent on save; set by the stored account or by a bank-selection broadcast, and null
   * until either arrives.
   */
  private String bankId;


  private void loadBankInfo() {
    showDialog();
    presenter10.getUserBankInfo(userInfo.token, userInfo.userid);
  }

  private boolean validateInput() {
    boolean result = false;
    // Checks name, bank and card number in that order and toasts only the first empty one; text of
    // spaces counts as filled.
    if (mBindBankAccountname.getText().length() <= 0) {
      ToastUtils.showShortToast(context, getString(R.string.bind_bank_accountname_hint));
    } else if (mBindBankAccountbank.getText().length() <= 0) {
      ToastUtils.showShortToast(context, getString(R.string.bind_bank_accountbank_hint));
    } else if (mBindBankAccountcard.getText().length() <= 0) {
      ToastUtils.showShortToast(context, getString(R.string.bind_bank_accountcard_hint));
    } else {
      result = true;
    }
    return result;
  }

  /**
   * One handler for both the save button and the bank field, dispatched on the clicked view's id.
   */
  @OnClick({R.id.save_btn, R.id.bind_bank_accountbank})
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.save_btn:
        if (validateInput()) {
          showDialog();
          // The progress dialog opened here is closed by saveBank when the presenter reports back.
          presenter10.saveBank(userInfo.token, userInfo.userid,
                  mBindBankAccountname.getText().toString(),
                  mBindBankAccountcard.getText().toString(), bankId);
        }
        break;
      case R.id.bind_bank_accountbank:
        ActivityUtils.startActivity(activity, SelectBankActivity.class);
        break;
    }
  }

  @Override
  public void setUserBankInfo(UserBankDBModel bankDbModel) {
    // Closes the dialog opened in loadBankInfo; a null model leaves the form empty.
    hideDialog();
    if (bankDbModel != null) {
      mBindBankAccountname.setText(bankDbModel.name);
      mBindBankAccountcard.setText(bankDbModel.cardnum);

      mBindBankAccountbank.setText(bankDbModel.bankname);

      bankId = bankDbModel.bankid;
    }
  }

  @Override
  public void saveBank(CommonBean commonBean) {
    if (commonBean != null) {
      // Only code "1000" counts as success; any other code is turned into a message by
      // ErrorMessageUtil.
      if ("1000".equals(commonBean.code)) {
        // One local record per user: it is looked up by userid, created if absent, otherwise
        // overwritten with the current form values.
        UserBankDBModel bankDBModel = UserBankManager.getInstance().getByUserId(userInfo.userid);
        if (bankDBModel == null) {
          bankDBModel = new UserBankDBModel();
          bankDBModel.bankid = bankId;
          bankDBModel.bankname = mBindBankAccountbank.getText().toString();
          bankDBModel.name = mBindBankAccountname.getText().toString();
          bankDBModel.cardnum = mBindBankAccountcard.getText().toString();
          bankDBModel.userid = userInfo.userid;
          UserBankManager.getInstance().insert(bankDBModel);
        } else {
          bankDBModel.bankid = bankId;
          bankDBModel.bankname = mBindBankAccountbank.getText().toString();
          bankDBModel.name = mBindBankAccountname.getText().toString();
          bankDBModel.cardnum = mBindBankAccountcard.getText().toString();
          bankDBModel.userid = userInfo.userid;
          UserBankManager.getInstance().update(bankDBModel);
        }

        // Finishes only after the local record is written, so later reads of UserBankManager see
        // the new account.
        ActivityUtils.finishActivity(activity);
      } else {
        ToastUtils.showShortToast(context,
                ErrorMessageUtil.getErrorMessage(context, commonBean.code));
      }
    }
    // Runs on every path, including a null bean, so the save dialog never stays open.
    hideDialog();
  }

}
