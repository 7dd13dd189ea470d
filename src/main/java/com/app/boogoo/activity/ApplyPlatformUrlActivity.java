/*
 * Edits the live address url of the CaseBean passed in as "caseBean". The "update" extra decides
 * whether the case is new or changed. On confirm, a non-empty url is written into the bean and
 * sent to the presenter with mode "1" for new or "2" for update. When the presenter calls
 * update(), the same bean is broadcast as "addCase.action" or "updatecase.action", and the screen
 * finishes.
 */
package com.app.boogoo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.bean.CaseBean;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.CaseContract;
import com.app.boogoo.mvp.presenter.CasePresenter;
import com.app.libcommon.util.ActivityUtils;

import java.util.List;

public class ApplyPlatformUrlActivity extends BaseActivity implements CaseContract.View {

    @BindView(R.id.top_back_btn)
    ImageButton mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.right_btn)
    Button mRightBtn;
    @BindView(R.id.url_edit)
    EditText mUrlEdit;

    private CaseBean caseBean;
    private BasicUserInfoDBModel userInfo;
    private boolean isUpdate;
    private CaseContract.Presenter presenter;

    @Override
    public void initViews() {
        presenter = new CasePresenter(this);
    }

    @Override
    public void setCaseList(List<CaseBean> list) {

    }

    @Override
    public void update() {
        Intent intent = new Intent();
        // This is the same CaseBean object that onConfirmClick changed, so the broadcast carries
        // the new url.
        intent.putExtra("caseBean",caseBean);
        if(!isUpdate){
            // The platform list screen also listens for this action and closes itself, so adding a
            // case leaves both screens.
            intent.setAction("addCase.action");
        }else {
            intent.setAction("updatecase.action");
        }
        sendBroadcast(intent);
        ActivityUtils.finishActivity(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_platform_url);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setUpUrlForm();
    }

    //设置标题文本、获取上一个activity传过来的值
    private void setUpUrlForm() {
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        // caseBean is read without a null check; onConfirmClick and update mode both use it.
        caseBean = intent.getParcelableExtra("caseBean");
        isUpdate = intent.getBooleanExtra("update",false);
        mTopTitle.setText("直播地址");
        mRightBtn.setText("确认");
        mRightBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        // The ARGB value has a full alpha byte, so the text is drawn fully opaque.
        mRightBtn.setTextColor(0xff595757);
        mRightBtn.setVisibility(View.VISIBLE);
        mRightBtn.setOnClickListener(v -> onConfirmClick(v));
        if(isUpdate){
            // In update mode the field starts with the current url; in add mode it starts empty.
            mUrlEdit.setText(caseBean.getAddressUrl());
        }

    }

    //发表
    void onConfirmClick(View view) {
        String url = mUrlEdit.getText().toString();
        // An empty field sends nothing and shows no message.
        if(!TextUtils.isEmpty(url)){
            // The bean is changed before the request, so it keeps the new url even if the
            // presenter never calls update().
            caseBean.setAddressUrl(url);
            if(!isUpdate){//新增
                presenter.updateCase(userInfo.userid,userInfo.token,"1",caseBean);
            }else{//更新
                presenter.updateCase(userInfo.userid,userInfo.token,"2",caseBean);
            }

        }

    }


}
