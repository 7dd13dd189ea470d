/*
 * Shows a paged list of upcoming live broadcasts, with pull down to reload and pull up to load
 * more, and lets each row toggle a reminder. onCreate wires the list and asks for page 1.
 * onRefresh sends the later requests, and getHomePageBroadCast merges each response according to
 * refreshMode and moves page forward. Both the page requests and the reminder toggles use the
 * token and user id that loadTrailers caches in userInfo, so no refresh or toggle may run before
 * that first load.
 */
package com.app.boogoo.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.adapter.ShowRemindAdapter;
import com.app.boogoo.bean.TrailerBean;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.HomePageBroadCastContract;
import com.app.boogoo.mvp.contract.UserNoticeEditContract;
import com.app.boogoo.mvp.presenter.HomePageBroadCastPresenter;
import com.app.boogoo.mvp.presenter.UserNoticeEditPresenter;
import com.app.boogoo.widget.EmptyDataLayout;
import com.app.libview.refreshlayout.RefreshDirection;
import com.app.libview.refreshlayout.SwipyRefreshLayout;

import java.util.List;

public class MoreTrailerActivity extends BaseActivity implements HomePageBroadCastContract.View, UserNoticeEditContract.View, SwipyRefreshLayout.OnRefreshListener {
    @BindView(R.id.top_back_btn)
    ImageButton mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.right_btn)
    Button mRightBtn;
    @BindView(R.id.empty_layout)
    EmptyDataLayout mEmptyLayout;
    @BindView(R.id.recylerview)
    RecyclerView mRecylerview;
    @BindView(R.id.pulltorefresh_view)
    SwipyRefreshLayout mPulltorefreshView;

    /**
     * Both presenters are created in initViews and must exist before onCreate calls loadTrailers.
     */
    private HomePageBroadCastContract.Presenter broadCastPresenter;
    private UserNoticeEditContract.Presenter userNoticeEditPresenter;

    private ShowRemindAdapter remindAdapter;
    private BasicUserInfoDBModel userInfo;
    /**
     * 1 means the next response replaces the list (first load or top pull); 2 means it is appended
     * (bottom pull).
     */
    private int refreshMode = 1;
    /**
     * Last page shown. A bottom pull asks for page + 1, and this value only moves forward once
     * that page returns items.
     */
    private int page = 1;

    @Override
    public void initViews() {
        broadCastPresenter = new HomePageBroadCastPresenter(this);
        userNoticeEditPresenter = new UserNoticeEditPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The content view is set before ButterKnife.bind, which looks the annotated views up in
        // it, and both run before mTopTitle is used below.
        setContentView(R.layout.activity_base_list_layout);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        mTopTitle.setText("直播预告");
        setUpTrailerList();
        loadTrailers();
    }

    private void setUpTrailerList() {
        remindAdapter = new ShowRemindAdapter();
        mRecylerview.setAdapter(remindAdapter);
        mRecylerview.setLayoutManager(new LinearLayoutManager(context));
        mPulltorefreshView.setOnRefreshListener(this);
        mPulltorefreshView.setDirection(RefreshDirection.BOTH);
        remindAdapter.setOnItemClickListener(new ShowRemindAdapter.OnRemindChangeListener() {
            @Override
            public void onRemindChanged(TrailerBean trailerData, int status) {
                // userInfo is read at toggle time, after loadTrailers has filled it; the
                // status int is sent as its decimal string.
                userNoticeEditPresenter.UserNoticeEdit(userInfo.token, userInfo.userid, trailerData.getAnchorid(), String.valueOf(status));
            }
        });
    }

    private void loadTrailers() {
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        broadCastPresenter.getHomePageBroadCast(userInfo.token, userInfo.userid, 1, page);
    }

    @Override
    public void onRefresh(RefreshDirection direction) {
        // A top pull resets to page 1 and marks the response as a full replacement.
        if (direction == RefreshDirection.TOP) {
            refreshMode = 1;
            page = 1;
            broadCastPresenter.getHomePageBroadCast(userInfo.token, userInfo.userid, 1, page);
        } else if (direction == RefreshDirection.BOTTOM) {
            // A bottom pull asks for the next page without touching page yet. For example, with
            // page 3 it requests page 4; ten returned items make page 4 and are appended, while an
            // empty list leaves page at 3, so the next pull asks for 4 again.
            refreshMode = 2;
            broadCastPresenter.getHomePageBroadCast(userInfo.token, userInfo.userid, 1, page + 1);
        }

    }

    @Override
    public void getHomePageBroadCast(List<TrailerBean> trailerBeans) {
        // A null list leaves the rows untouched. An empty list clears them in replace mode and
        // changes nothing in append mode.
        if (trailerBeans != null) {
            if (refreshMode == 1) {
                remindAdapter.setData(trailerBeans);
            } else {
                if (refreshMode == 2 && trailerBeans.size() > 0) {
                    page++;
                    remindAdapter.addData(trailerBeans);
                }
            }
        }

        // Runs for every response, null included, so the refresh spinner stops each time.
        mPulltorefreshView.setRefreshing(false);
    }

    @Override
    public void setUserNoticeEditStatus(boolean isSuccess) {

    }
}
