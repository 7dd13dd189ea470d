/*
 * Shows the about screen: it sets the title and a version line, then wires two rows so that each
 * one opens WebViewActivity with a WebViewParam holding one fixed URL from AppConfig. The two
 * click handlers share no state.
 */
package com.app.boogoo.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.view.View;

import com.app.boogoo.AppConfig;
import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseNoPresenterActivity;
import com.app.boogoo.bean.WebViewParam;
import com.app.boogoo.databinding.ActivityAboutBinding;
import com.app.libcommon.util.ActivityUtils;

/**
 * 关于我们
 *
 */
public class AboutUsActivity extends BaseNoPresenterActivity {

    ActivityAboutBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is inflated through data binding before super.onCreate, so binding is already
        // set when the title and rows are filled in below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_about);
        super.onCreate(savedInstanceState);
        binding.baseTitleLayout.topTitle.setText(getString(R.string.setting_about));
        showVersionAndSetUpLinks();
    }

    private void showVersionAndSetUpLinks() {
        // The version line is the label string followed directly by the version string, with no
        // separator added here.
        binding.versionCode.setText(getString(R.string.versionCode) + getString(R.string.version));

        binding.userAgreement.setOnClickListener(this::openUserAgreement);

        // This opens the function-introduction web page.
        binding.functionIntroduction.setOnClickListener(this::onFunctionIntroductionClick);
    }

    /**
     * Each tap builds a new WebViewParam and passes it as a serializable extra. The handler
     * differs from onFunctionIntroductionClick only in the URL it sets.
     */
    void openUserAgreement(View view) {
        WebViewParam param = new WebViewParam();
        param.setUrl(AppConfig.USER_AGREEMENT_URL);
        ActivityUtils.startActivityWithSerializable(activity, WebViewActivity.class, param);
    }

    void onFunctionIntroductionClick(View view) {
        WebViewParam param = new WebViewParam();
        param.setUrl(AppConfig.FUNCTION_INTRODUCTION_URL);
        ActivityUtils.startActivityWithSerializable(activity, WebViewActivity.class, param);
    }
}
