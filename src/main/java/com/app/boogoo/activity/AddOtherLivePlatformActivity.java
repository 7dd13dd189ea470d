/*
 * Asks for the name of a live platform that is not otherwise listed. The CaseBean passed in the
 * intent receives that name and is forwarded to ApplyPlatformUrlActivity, and then this screen
 * finishes.
 */
package com.app.boogoo.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseNoPresenterActivity;
import com.app.boogoo.bean.CaseBean;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.StringUtils;
import com.app.libcommon.util.ToastUtils;

/**
 * 添加其他直播平台
 *
 */
public class AddOtherLivePlatformActivity extends BaseNoPresenterActivity {

    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.name)
    EditText mName;
    @BindView(R.id.save_btn)
    Button mSaveBtn;
    private CaseBean caseBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_other_live_platform);
        ButterKnife.bind(this);
        setTitleAndReadCaseBean();

    }

    private void setTitleAndReadCaseBean() {
        mTopTitle.setText("其它直播平台");
        // onViewClicked calls setName on this bean, so the caller has to supply the "caseBean"
        // extra.
        caseBean = intent.getParcelableExtra("caseBean");
    }

    @OnClick(R.id.save_btn)
    public void onViewClicked() {
        // A blank name only shows a toast. Otherwise the raw text, untrimmed, is stored on the
        // bean.
        if (StringUtils.isBlank(mName.getText().toString())) {
            ToastUtils.showShortToast(context, "请输入平台名称");
        } else {
            caseBean.setName(mName.getText().toString());
            Bundle bundle = new Bundle();
            bundle.putParcelable("caseBean", caseBean);
            ActivityUtils.startActivity(activity, ApplyPlatformUrlActivity.class, bundle);
            // Finishing here means going back from ApplyPlatformUrlActivity skips this screen.
            ActivityUtils.finishActivity(activity);
        }

    }
}
