/*
 * Collects a real name and an ID number, checks them, and passes both to
 * CertificationUploadIdCardActivity in a Bundle under "realname" and "idnum". The screen closes
 * when the "submitInfoSuccess.action" broadcast arrives, handled through the initIntentFilter and
 * createReceiver hooks.
 */
package com.app.boogoo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseNoPresenterActivity;
import com.app.boogoo.databinding.ActivityCertificationBinding;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.ToastUtils;

public class CertificationActivity extends BaseNoPresenterActivity {
  ActivityCertificationBinding binding;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    binding = DataBindingUtil.setContentView(this, R.layout.activity_certification);
    super.onCreate(savedInstanceState);

    binding.baseTitleLayout.topTitle.setText("实名认证");
    binding.nextButton.setOnClickListener(this::next);
  }

  /**
   * Checks run in order and stop at the first failure. The ID check is only a lower bound, so 17
   * characters are refused and 18 or more pass.
   */
  void next(View view) {
    if (TextUtils.isEmpty(binding.realNameEdit.getText().toString())) {
      ToastUtils.showShortToast(this, "请输入您的真实姓名");
    } else if (TextUtils.isEmpty(binding.idNumEdit.getText().toString())) {
      ToastUtils.showShortToast(this, "请输入您的真实身份证号");
    } else if (binding.idNumEdit.getText().toString().length() < 18) {
      ToastUtils.showShortToast(this, "请正确输入您的身份证号");
    } else {
      Bundle bundle = new Bundle();
      bundle.putString("realname", binding.realNameEdit.getText().toString());
      bundle.putString("idnum", binding.idNumEdit.getText().toString());
      // This screen stays open after launching the next one, and is closed by the broadcast
      // handled below.
      ActivityUtils.startActivity(activity, CertificationUploadIdCardActivity.class, bundle);
    }
  }

  @Override
  protected void initIntentFilter() {
    super.initIntentFilter();
    // Extends the filter built by super so the receiver below sees this action.
    intentFilter.addAction("submitInfoSuccess.action");
  }

  @Override
  protected BroadcastReceiver createReceiver() {
    return new BroadcastReceiver() {
      @Override
      public void onReceive(Context context, Intent intent) {
        switch (intent.getAction()) {
          case "submitInfoSuccess.action":
            // Any later step that sends this broadcast closes the name form as well.
            ActivityUtils.finishActivity(activity);
            break;
        }
      }
    };
  }
}
