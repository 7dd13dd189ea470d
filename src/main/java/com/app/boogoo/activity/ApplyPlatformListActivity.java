/*
 * Shows the platforms that the presenter loads for the current user and opens the next step when
 * one is tapped. The presenter is created in initViews, and onCreate binds the views, builds the
 * list, then requests data. Results come back through setPlatformList. A tap on the "其它直播" entry
 * opens AddOtherLivePlatformActivity; any other entry opens ApplyPlatformUrlActivity, and both
 * receive the CaseBean as "caseBean". The screen closes itself when "addCase.action" is broadcast.
 */
package com.app.boogoo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.adapter.PlatformAdapter;
import com.app.boogoo.adapter.base.MyRecyclerAdapter;
import com.app.boogoo.bean.CaseBean;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.PlatformListContract;
import com.app.boogoo.mvp.presenter.PlatformListPresenter;
import com.app.libcommon.util.ActivityUtils;

import java.util.List;

public class ApplyPlatformListActivity extends BaseActivity implements PlatformListContract.View {

    @BindView(R.id.top_back_btn)
    ImageButton mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.right_btn)
    Button mRightBtn;
    @BindView(R.id.recyclerview)
    RecyclerView mRecyclerview;

    private BasicUserInfoDBModel userInfo;
    private PlatformAdapter platformAdapter;
    private PlatformListContract.Presenter presenter;

    @Override
    public void initViews() {
        // The presenter must be set before loadPlatformList runs from onCreate, because
        // loadPlatformList calls it straight away.
        presenter = new PlatformListPresenter(this);
    }

    @Override
    public void setPlatformList(List<CaseBean> list) {
        // A null list keeps the rows already shown; an empty list clears them.
        if(list != null){
            platformAdapter.setData(list);
        }
    }

    @Override
    protected void initIntentFilter() {
        intentFilter.addAction("addCase.action");
    }

    @Override
    protected BroadcastReceiver createReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    // ApplyPlatformUrlActivity sends this action after it adds a case, so this
                    // list closes along with it.
                    case "addCase.action"://关闭页面
                        ActivityUtils.finishActivity(activity);
                        break;
                }
            }
        };
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Views are bound before super.onCreate and before setUpPlatformList, which sets the
        // title and the adapter on them.
        setContentView(R.layout.activity_select_platform);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setUpPlatformList();
        loadPlatformList();
    }

    @Override
    protected void onDestroy() {
        if (presenter != null) {
            // This stops the presenter before the activity is torn down; the null check covers an
            // activity destroyed before initViews ran.
            presenter.onDestory();
        }
        super.onDestroy();
    }

    //设置标题文本、初始化列表
    private void setUpPlatformList() {
        mTopTitle.setText("选择平台");
        platformAdapter = new PlatformAdapter();
        mRecyclerview.setAdapter(platformAdapter);
        platformAdapter.setOnItemClickListener(new MyRecyclerAdapter.OnItemClickListener<CaseBean>() {
            @Override
            public void onItemClick(View v, final CaseBean caseBean) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("caseBean",caseBean);
                // The exact name decides the target screen; for example, "其它直播" goes to
                // AddOtherLivePlatformActivity and any other name goes to
                // ApplyPlatformUrlActivity.
                if("其它直播".equals(caseBean.getName())){
                    ActivityUtils.startActivity(activity,AddOtherLivePlatformActivity.class,bundle);
                }else{
                    ActivityUtils.startActivity(activity,ApplyPlatformUrlActivity.class,bundle);
                }

            }
        });
    }

    private void loadPlatformList() {
        // The user is read fresh on each load; its userid and token go with the request.
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        presenter.getPlatformList(userInfo.userid,userInfo.token);
    }
}
