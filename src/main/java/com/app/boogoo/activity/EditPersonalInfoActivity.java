/*
 * A single-text editor for either the nickname (fromType 1, the default) or the signature
 * (fromType 2). setUpEditor prefills the text from the stored user info and caps its length at 8
 * or 250 characters. A watcher keeps the count label and the Save action in step with the text.
 * Save sends the text to updateUserInfo. A non-null answer in loadUserInfo returns the text as
 * "info" with RESULT_OK and finishes, and a refreshUserInfo.action broadcast goes out on every
 * answer.
 */
package com.app.boogoo.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.databinding.ActivityEditPersonalInfoBinding;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.EditInfomationContract;
import com.app.boogoo.mvp.presenter.EditInfomationPresenter;
import com.app.libcommon.util.ActivityUtils;

public class EditPersonalInfoActivity extends BaseActivity implements EditInfomationContract.View {
    ActivityEditPersonalInfoBinding binding;
    private EditInfomationContract.Presenter presenter;
    private BasicUserInfoDBModel userInfo;
    /**
     * Only 1 selects the nickname layout. Any other value uses the signature rules in the watcher
     * and on save, but only 2 gets the signature setup.
     */
    private int pageType = 1;//1:表示编辑昵称，2：编辑签名

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The layout is bound before the base onCreate, the same order the other activity uses.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_edit_personal_info);
        super.onCreate(savedInstanceState);
        // A missing extra keeps the nickname mode.
        pageType = intent.getIntExtra("fromType", 1);
        setUpEditor();
    }

    private void setUpEditor() {
        // The stored user info supplies the starting text and later the userid in loadUserInfo.
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        binding.titleBar.rightText.setText("保存");
        binding.titleBar.rightText.setTextColor(0xff999999);
        binding.titleBar.rightText.setClickable(false);
        binding.titleBar.rightText.setVisibility(View.VISIBLE);
        if (pageType == 1) {
            binding.titleBar.titleText.setText("昵称");
            binding.signTip.setVisibility(View.GONE);
            binding.editInfo.setText(userInfo.nickname);
            // The filter truncates typed or pasted text beyond 8 characters. Prefilled "abc" shows
            // "3/8".
            binding.editInfo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(8)});
            binding.textCount.setText((TextUtils.isEmpty(userInfo.nickname) ? 0 : userInfo.nickname.length()) + "/8");
        } else if (pageType == 2) {
            binding.titleBar.titleText.setText("个性签名");
            binding.editInfo.setText(userInfo.sign);
            binding.signTip.setVisibility(View.VISIBLE);
            binding.editInfo.setFilters(new InputFilter[]{new InputFilter.LengthFilter(250)});
            binding.textCount.setText((TextUtils.isEmpty(userInfo.sign) ? 0 : userInfo.sign.length()) + "/250");
        }
        //光标移到文字后面
        Editable etext = binding.editInfo.getText();
        // Puts the cursor after the prefilled text.
        Selection.setSelection(etext, etext.length());
        binding.titleBar.rightText.setOnClickListener(this::saveInfo);
        // Setting the listener on the line above makes the view clickable again, so Save is
        // disabled a second time until the text changes.
        binding.titleBar.rightText.setClickable(false);
        binding.editInfo.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // For a nickname, Save is enabled only while the text is non-empty. For a
                // signature any change enables it, even clearing it to empty.
                if (pageType == 1) {
                    if (binding.editInfo.getText().length() > 0) {
                        binding.titleBar.rightText.setTextColor(0xff1f1f1f);
                        binding.titleBar.rightText.setClickable(true);
                    } else {
                        binding.titleBar.rightText.setTextColor(0xff999999);
                        binding.titleBar.rightText.setClickable(false);
                    }
                } else {
                    binding.titleBar.rightText.setTextColor(0xff1f1f1f);
                    binding.titleBar.rightText.setClickable(true);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The counter tracks the current length after every change.
                if (pageType == 1) {
                    binding.textCount.setText(binding.editInfo.getText().length() + "/8");
                } else {
                    binding.textCount.setText(binding.editInfo.getText().length() + "/250");
                }
            }
        });
        // Clearing fires the watcher, so for a nickname Save is disabled and the counter shows
        // 0/8.
        binding.clearButton.setOnClickListener(this::onClearClick);
    }

    /**
     * The dialog shown here is hidden in loadUserInfo. Every pageType other than 1 is saved as the
     * signature.
     */
    void saveInfo(View view) {
        showDialog();
        if (pageType == 1) {
            presenter.updateUserInfo("nickname", binding.editInfo.getText().toString());
        } else {
            presenter.updateUserInfo("sign", binding.editInfo.getText().toString());
        }
    }

    void onClearClick(View view) {
        binding.editInfo.setText("");
    }

    /**
     * saveInfo depends on the presenter created here.
     */
    @Override
    public void initViews() {
        presenter = new EditInfomationPresenter(this);
    }

    /**
     * The dialog is hidden for any answer. A null model leaves the screen open with the text
     * unchanged.
     */
    @Override
    public void loadUserInfo(BasicUserInfoDBModel userinfo) {
        hideDialog();
        if (userinfo != null) {
            Intent intent = new Intent();
            intent.putExtra("info", binding.editInfo.getText().toString());
            setResult(RESULT_OK, intent);
            ActivityUtils.finishActivity(activity);
        }
        // signstate is written from the userid of the userInfo loaded in setUpEditor, not from the
        // argument, and this happens even when the argument is null.
        if (pageType == 2) {//修改个人签名
            BasicUserInfoManager.getInstance().updateField("signstate", "1", userInfo.userid);
        }
        // The refresh broadcast is sent whether or not the update returned a model.
        sendBroadcast(new Intent("refreshUserInfo.action"));
    }

    /**
     * The presenter is released before the base teardown. The null check covers a destroy that
     * happens before initViews ran.
     */
    @Override
    protected void onDestroy() {
        if (presenter != null) {
            presenter.onDestory();
        }
        super.onDestroy();
    }

}
