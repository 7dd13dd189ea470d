/*
 * Shows a paged, sticky-header list of diamond records for the broadcast id passed as
 * "BroadcastId". onCreate requests page 1. A pull from the top reloads page 1, and a pull from the
 * bottom asks for pageNo + 1. setDetails turns each LogListBean into an AccountDetailed and then
 * replaces or appends the rows according to loadType, which onRefresh sets before each request.
 */
package com.app.boogoo.activity;

import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.adapter.AccountDetailedAdapter;
import com.app.boogoo.bean.AccountDetailed;
import com.app.boogoo.bean.EveryDiamondsDetailBean;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.AudienceDiamondDetailedContract;
import com.app.boogoo.mvp.presenter.AudienceDiamondDetailedPresenter;
import com.app.boogoo.widget.EmptyDataLayout;
import com.app.libview.refreshlayout.RefreshDirection;
import com.app.libview.refreshlayout.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import se.emilsjolander.stickylistheaders.StickyListHeadersListView;

public class AudienceDiamondDetailedActivity extends BaseActivity implements AudienceDiamondDetailedContract.View,SwipyRefreshLayout.OnRefreshListener {

    @BindView(R.id.top_back_btn)
    ImageButton mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.right_btn)
    Button mRightBtn;
    @BindView(R.id.list)
    StickyListHeadersListView mList;
    @BindView(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;
    @BindView(R.id.empty_layout)
    EmptyDataLayout mEmptyLayout;

    private AudienceDiamondDetailedContract.Presenter presenter;
    private AccountDetailedAdapter detailAdapter;

    private BasicUserInfoDBModel userInfo;
    /**
     * 1 means replace the rows and 2 means append them; the value belongs to the request most
     * recently started.
     */
    private int loadType = 1;
    /**
     * The last page known to have rows; only setDetails moves it forward, and a top refresh resets
     * it to 1.
     */
    private int pageNo = 1;
    private String broadcastId ="";

    @Override
    public void initViews() {
        presenter = new AudienceDiamondDetailedPresenter(this);
    }

    @Override
    protected void onDestroy() {
        if(presenter!=null){
            presenter.onDestory();
        }
        super.onDestroy();
    }

    @Override
    public void setDetails(EveryDiamondsDetailBean bean) {
        // A null bean skips the list update but still falls through to close the dialog and the
        // refresh indicator.
        if(bean != null){
            List<AccountDetailed> accountList = new ArrayList<>();
            AccountDetailed accountDetailed = null;
            if(bean.getLogList() != null && bean.getLogList().size()>0){
                EveryDiamondsDetailBean.LogListBean logBean = null;
                for (int i =0;i<bean.getLogList().size();i++){
                    accountDetailed = new AccountDetailed();
                    logBean = bean.getLogList().get(i);
                    accountDetailed.setDiamonds(logBean.getDiamonds());
                    accountDetailed.setPinkDiamonds(logBean.getPinkDiamonds());
                    // The head url is used as the cover, the content fills both name and content,
                    // and the date fills both date and month.
                    accountDetailed.setCoverUrl(logBean.getHeadUrl());
                    accountDetailed.setName(logBean.getContent());
                    accountDetailed.setContent(logBean.getContent());
                    accountDetailed.setPrice(logBean.getPrice());
                    accountDetailed.setTimeId(logBean.getTimeId());
                    accountDetailed.setDate(logBean.getDate());
                    accountDetailed.setMonth(logBean.getDate());
                    accountList.add(accountDetailed);
                }
            }


            // An empty first page clears the rows already shown.
            if(loadType ==  1){
                detailAdapter.setData(accountList);
            }else if(loadType ==2){
                // An empty next page leaves pageNo unchanged, so the next bottom pull asks for the
                // same page again; for example, with pageNo 2 the request is for page 3, and
                // pageNo becomes 3 only if page 3 has rows.
                if(accountList.size() > 0){
                    pageNo+=1;
                    detailAdapter.addData(accountList);
                }

            }
        }

        // This runs on every path, so both the first-load dialog and the swipe spinner stop even
        // when no rows arrive.
        hideDialog();
        mSwipyrefreshlayout.setRefreshing(false);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_base_stickylistheader);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setUpDetailList();
        // The dialog is shown only for the first load; later loads rely on the swipe indicator,
        // which setDetails also stops.
        showDialog();
        loadDetails(pageNo);
    }

    //设置标题文本、获取上一个activity传过来的值
    private void setUpDetailList() {
        broadcastId = intent.getStringExtra("BroadcastId");
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        mTopTitle.setText(getString(R.string.AudienceDiamondDetailedActivity_title));
        detailAdapter = new AccountDetailedAdapter(false, false);
        mList.setAdapter(detailAdapter);
        mList.setEmptyView(mEmptyLayout);
        // BOTH enables the top pull and the bottom pull, which onRefresh tells apart by direction.
        mSwipyrefreshlayout.setDirection(RefreshDirection.BOTH);
        mSwipyrefreshlayout.setOnRefreshListener(this);
    }

    private void loadDetails(int pageNo){
        presenter.getUserEveryDiamondsDetail(userInfo.token,userInfo.userid,broadcastId,pageNo);
    }
    @Override
    public void onRefresh(RefreshDirection direction) {
        //TOP BOTTOM
        if (direction == RefreshDirection.TOP) {
            // 刷新
            pageNo = 1;
            // pageNo is reset before the request, so the next load more asks for page 2.
            loadType = 1;
            loadDetails(pageNo);
        } else {
            //加载更多
            loadType = 2;
            // pageNo is not changed here; setDetails advances it only when the page has rows.
            loadDetails(pageNo + 1);
        }
    }

}
