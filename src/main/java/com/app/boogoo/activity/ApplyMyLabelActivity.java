/*
 * Lets the user pick style and skill labels from two tag layouts and returns the picks to a
 * listening screen by broadcast. onCreate sets up the title, the confirm button and the adapters,
 * then asks MyLabelPresenter for the label lists. setLabelList stores each list and fills its
 * adapter. Each tag tap adds or removes that label's text in a selection list. The confirm button
 * joins both selections with commas, sends them as "addlabel.action" and finishes. The presenter
 * is created in initViews and is told in onDestroy that the screen is closing.
 */
package com.app.boogoo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.adapter.FlowLabelAdapter;
import com.app.boogoo.bean.MyLabelBean;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.MyLabelContract;
import com.app.boogoo.mvp.presenter.MyLabelPresenter;
import com.app.libcommon.util.ActivityUtils;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public class ApplyMyLabelActivity extends BaseActivity implements MyLabelContract.View {
    @BindView(R.id.top_back_btn)
    ImageButton mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.right_btn)
    Button mRightBtn;
    @BindView(R.id.style_layout)
    TagFlowLayout mStyleLayout;
    @BindView(R.id.acqierement_layout)
    TagFlowLayout mAcqierementLayout;
    private FlowLabelAdapter skillAdapter;
    private FlowLabelAdapter styleAdapter;

    /**
     * Null until setLabelList supplies them; tag taps are ignored while they are null.
     */
    List<String> styleList;
    List<String> skillList;
    private MyLabelContract.Presenter presenter;
    private BasicUserInfoDBModel userInfo;
    /**
     * Hold label text, not positions, in the order it was tapped; that order is the order used in
     * the broadcast string.
     */
    List<String> selectedStyles = new ArrayList<>();
    List<String> selectedSkills = new ArrayList<>();

    @Override
    public void initViews() {
        presenter = new MyLabelPresenter(this);
    }

    @Override
    public void setLabelList(MyLabelBean bean) {
        // A null bean or a null list leaves the previous list and adapter content in place.
        if (bean != null) {
            if (bean.skillList != null) {
                skillList = bean.skillList;
                skillAdapter.setLabels(bean.skillList);
            }

            if (bean.styleList != null) {
                styleList = bean.styleList;
                styleAdapter.setLabels(bean.styleList);
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply_my_label);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setUpLabelViews();
        // Labels are requested only after setUpLabelViews has created the adapters, because
        // setLabelList writes into them.
        loadLabels();
    }

    @Override
    protected void onDestroy() {
        // Calls the presenter's onDestory before the base teardown; presenter is null only if
        // initViews never ran.
        if (presenter != null) {
            presenter.onDestory();
        }
        super.onDestroy();
    }

    private void setUpLabelViews() {
        mTopTitle.setText("我的标签");
        mRightBtn.setText("确认");
        // A packed ARGB color int passed straight to setTextColor.
        mRightBtn.setTextColor(-10922153);
        mRightBtn.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        mRightBtn.setVisibility(View.VISIBLE);
        styleAdapter = new FlowLabelAdapter();
        mStyleLayout.setAdapter(styleAdapter);
        // tapping a tag toggles its selection
        mStyleLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (styleList != null) if (styleList.size() >= position) {
                    // Selection is by value because contains and remove compare strings, so two
                    // labels with the same text toggle together.
                    String labelValus = styleList.get(position);
                    if (selectedStyles.contains(labelValus)) {
                        selectedStyles.remove(labelValus);
                    } else {
                        selectedStyles.add(labelValus);
                    }
                }
                return false;
            }
        });
        skillAdapter = new FlowLabelAdapter();
        mAcqierementLayout.setAdapter(skillAdapter);
        mAcqierementLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Same toggle rules as the style layout, applied to selectedSkills.
                if (skillList != null) if (skillList.size() >= position) {
                    String labelValus = skillList.get(position);
                    if (selectedSkills.contains(labelValus)) {
                        selectedSkills.remove(labelValus);
                    } else {
                        selectedSkills.add(labelValus);
                    }
                }
                return false;
            }
        });

    }

    private void loadLabels() {
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        // With no stored user, no request is made and both tag layouts stay empty.
        if (userInfo != null) {
            presenter.getLabelList(userInfo.userid, userInfo.token);
        }
    }

    @OnClick(R.id.right_btn)
    public void onClick() {
        // join the selected labels with commas and broadcast them
        StringBuffer styleBuffer = new StringBuffer();
        // Example: the selection ["a", "b", "c"] gives "a,b,c". One item gives "a" and none gives
        // an empty string, with no trailing comma in any case.
        for (int i = 0; i < selectedStyles.size(); i++) {
            if (i < selectedStyles.size() - 1) {
                styleBuffer.append(selectedStyles.get(i) + ",");
            } else {
                styleBuffer.append(selectedStyles.get(i));
            }
        }
        StringBuffer skillBuffer = new StringBuffer();
        for (int i = 0; i < selectedSkills.size(); i++) {
            if (i < selectedSkills.size() - 1) {
                skillBuffer.append(selectedSkills.get(i) + ",");
            } else {
                skillBuffer.append(selectedSkills.get(i));
            }
        }
        // Both extras are sent even when empty, and the screen closes right after sending.
        Intent intent = new Intent();
        intent.setAction("addlabel.action");
        intent.putExtra("styles", styleBuffer.toString());
        intent.putExtra("skills", skillBuffer.toString());
        sendBroadcast(intent);
        ActivityUtils.finishActivity(activity);
    }
}
