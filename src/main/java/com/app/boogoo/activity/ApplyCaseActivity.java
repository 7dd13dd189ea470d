/*
 * Shows the user's cases, at most three, in a RecyclerView and keeps the list in step with edits
 * made on other screens. initViews creates the CasePresenter that loadCaseList uses, so it must
 * run before onCreate reaches setUpCaseList. The presenter answers through setCaseList, which
 * replaces the list and redraws. Editing an item opens ApplyPlatformUrlActivity and remembers that
 * item, and a later "updatecase.action" broadcast copies the new URL into the same object.
 * Deleting asks the presenter to update the case and removes it locally at once, while
 * "addCase.action" reloads the whole list.
 */
package com.app.boogoo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.adapter.ApplyCaseAdapter;
import com.app.boogoo.bean.CaseBean;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.CaseContract;
import com.app.boogoo.mvp.presenter.CasePresenter;
import com.app.boogoo.widget.EmptyDataLayout;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.LogUtils;

import java.util.ArrayList;
import java.util.List;

public class ApplyCaseActivity extends BaseActivity implements CaseContract.View {
    @BindView(R.id.top_back_btn)
    ImageButton mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.right_btn)
    Button mRightBtn;
    @BindView(R.id.add)
    Button mAdd;
    @BindView(R.id.empty_layout)
    EmptyDataLayout mEmptyLayout;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;
    private ApplyCaseAdapter caseAdapter;
    /**
     * Starts empty, so the first title reads "(0/3)"; setCaseList later swaps in the presenter's
     * list object itself instead of copying it.
     */
    private List<CaseBean> caseList = new ArrayList<>();
    /**
     * Set by loadCaseList; onDelete reads its userid and token, so it relies on a load having run
     * first.
     */
    private BasicUserInfoDBModel userInfo;
    private CaseContract.Presenter presenter;
    /**
     * The item chosen for editing; it is the same object held in caseList, so changing it changes
     * the displayed row.
     */
    private CaseBean lastCaseBean;

    @Override
    public void initViews() {
        presenter = new CasePresenter(this);
    }

    @Override
    public void setCaseList(List<CaseBean> caseBean) {
        this.caseList = caseBean;
        updateView();
    }

    @Override
    public void update() {
    }

    @Override
    protected void initIntentFilter() {
        // With no super call, this override adds only the two actions below.
        intentFilter.addAction("addCase.action");
        intentFilter.addAction("updatecase.action");
    }

    @Override
    protected BroadcastReceiver createReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    case "addCase.action":
                        loadCaseList();
                        break;
                    case "updatecase.action":
                        // Only the address URL is taken from the broadcast item; lastCaseBean is
                        // set in onUpdate before the edit screen opens.
                        CaseBean caseBean = intent.getParcelableExtra("caseBean");
                        lastCaseBean.setAddressUrl(caseBean.getAddressUrl());
                        LogUtils.debug("TAG", "lastCaseBean=" + lastCaseBean.toString());
                        updateView();
                        break;
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_apply_case);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setUpCaseList();
    }

    private void setUpCaseList() {
        // Before any load this shows "(0/3)"; updateView rewrites it with the real count.
        mTopTitle.setText("直播案例" + "(" + caseList.size() + "/3)");
        caseAdapter = new ApplyCaseAdapter();
        mRecyclerview.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerview.setAdapter(caseAdapter);
        caseAdapter.setOnItemClickListener(new ApplyCaseAdapter.OnItemActionListener() {
            @Override
            public void onUpdate(int position) {
                // Stored so the "updatecase.action" receiver knows which item to change when that
                // broadcast arrives.
                lastCaseBean = caseList.get(position);
                Bundle bundle = new Bundle();
                bundle.putParcelable("caseBean", lastCaseBean);
                bundle.putBoolean("update", true);
                ActivityUtils.startActivity(activity, ApplyPlatformUrlActivity.class, bundle);
            }

            @Override
            public void onDelete(int position) {
                // The item is read before it is removed, so the request carries it along with the
                // literal "3". The row is removed locally without waiting for a result, so the
                // list shrinks at once.
                presenter.updateCase(userInfo.userid, userInfo.token, "3", caseList.get(position));
                caseList.remove(position);
                updateView();
            }
        });
        loadCaseList();
    }

    private void loadCaseList() {
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        // Reads the user again on each call, so a reload after "addCase.action" uses the current
        // token.
        presenter.getCaseList(userInfo.userid, userInfo.token);
    }

    private void updateView() {
        // Example: two cases show the add button and the title "(2/3)", and three hide the button.
        // With none, the empty layout replaces the list and the adapter is not given the empty
        // list.
        if (caseList.size() > 0) {
            // at most three cases can be added
            if (caseList.size() == 3) {
                mAdd.setVisibility(View.GONE);
            } else {
                mAdd.setVisibility(View.VISIBLE);
            }
            mEmptyLayout.setVisibility(View.GONE);
            mRecyclerview.setVisibility(View.VISIBLE);
            caseAdapter.setData(caseList);
        } else {
            mEmptyLayout.setVisibility(View.VISIBLE);
            mRecyclerview.setVisibility(View.GONE);
        }
        mTopTitle.setText("直播案例" + "(" + caseList.size() + "/3)");
    }

    @OnClick(R.id.add)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add:
                // Adding starts from the platform list screen; this list refreshes when
                // "addCase.action" is received.
                ActivityUtils.startActivity(activity, ApplyPlatformListActivity.class);
                break;
        }
    }


}
