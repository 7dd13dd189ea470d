/*
 * Searches by keyword within the place and type passed in the intent, showing past searches as
 * tags until results arrive. A search starts at page 1 from the Enter key or a history tag;
 * pulling up at the bottom asks for the following page. setSearchList replaces or appends results
 * depending on loadMode, and advances pageIndex only when an extra page brings items. Clearing the
 * text returns to the history view. Result rows open an anchor profile or a product page.
 * pushLiveView and pushVideoView hide the dialog and open a room or a video.
 */
package com.app.boogoo.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.Selection;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.adapter.SearchAdapter;
import com.app.boogoo.adapter.SearchHistoryAdapter;
import com.app.boogoo.adapter.base.MyRecyclerAdapter;
import com.app.boogoo.bean.CommonSearchBean;
import com.app.boogoo.bean.MainListBean;
import com.app.boogoo.bean.RoomBean;
import com.app.boogoo.bean.SearchAnchorBean;
import com.app.boogoo.bean.SearchHistoryBean;
import com.app.boogoo.bean.SearchProductBean;
import com.app.boogoo.bean.VideoBean;
import com.app.boogoo.bean.WebViewParam;
import com.app.boogoo.mvp.contract.SearchContract;
import com.app.boogoo.mvp.contract.UserIsBroadcastContract;
import com.app.boogoo.mvp.presenter.SearchPresenter;
import com.app.boogoo.mvp.presenter.UserIsBroadcastPresenter;
import com.app.boogoo.util.AppUtils;
import com.app.boogoo.util.KeyboardUtils;
import com.app.boogoo.widget.EmptyDataLayout;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.StringUtils;
import com.app.libview.refreshlayout.RefreshDirection;
import com.app.libview.refreshlayout.SwipyRefreshLayout;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 搜索详情界面
 */
public class SearchActivity extends BaseActivity implements SearchContract.View,UserIsBroadcastContract.View, SwipyRefreshLayout.OnRefreshListener {
    @BindView(R.id.search_icon)
    ImageView mSearchIcon;

    @BindView(R.id.search_edit)
    EditText mSearchEdit;

    @BindView(R.id.cancel_btn)
    TextView mCancelBtn;

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.empty_layout)
    EmptyDataLayout mEmptyLayout;

    @BindView(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;

    @BindView(R.id.search_history_layout)
    FrameLayout mSearchHistoryLayout;

    @BindView(R.id.search_history_flowlayout)
    TagFlowLayout mSearchHistoryFlowlayout;

    @BindView(R.id.search_result_layout)
    FrameLayout mSearchResultLayout;


    private SearchHistoryAdapter searchHistoryAdapter;
    private SearchAdapter searchAdapter;

    private SearchContract.Presenter searchPresenter;

    private UserIsBroadcastContract.Presenter broadcastPresenter;

    private int loadMode = 1;// 1：初始加载或者刷新，2：加载更多
    /**
     * pageIndex is the last page that returned items. A load more asks for pageIndex + 1, and only
     * setSearchList raises it.
     */
    private int pageIndex = 1;// 页数

    /**
     * Last submitted keyword; load more reuses it instead of the text currently in the box.
     */
    private String keyword = "";

    /**
     * placeId and type come from the launching intent and go with every search request; either is
     * null if the intent lacks it.
     */
    private String placeId;
    private String type;

    @Override
    public void initViews() {
        searchPresenter = new SearchPresenter(this);
        broadcastPresenter = new UserIsBroadcastPresenter(this);
    }

    @Override
    public void pushLiveView(RoomBean roomModel) {
        hideDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("com_framework_app_UI_2_UI_KEY_OBJECT", roomModel);
        ActivityUtils.startActivity(activity, ChatRoomActivity.class, bundle);
    }

    @Override
    public void pushVideoView(VideoBean videoModel) {
        hideDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("videoModel", videoModel);
        ActivityUtils.startActivity(activity, PlayActivity.class, bundle);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_search);
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        setupViews();
    }

    @Override
    protected void onDestroy() {
        // Each presenter gets onDestory before the activity goes away; the null checks cover one
        // that was never created.
        if (searchPresenter != null) {
            searchPresenter.onDestory();
        }
        if (broadcastPresenter != null) {
            broadcastPresenter.onDestory();
        }
        super.onDestroy();
    }

    private void setupViews() {
        placeId=intent.getStringExtra("placeid");
        type=intent.getStringExtra("type");
        searchHistoryAdapter = new SearchHistoryAdapter();
        mSearchHistoryFlowlayout.setAdapter(searchHistoryAdapter);
        mSearchHistoryFlowlayout.setOnTagClickListener(this::onHistoryTagClick);
        searchPresenter.getSearchHistory();

        searchAdapter = new SearchAdapter();
        mRecyclerView.setLayoutManager(new LinearLayoutManager(context));
        mRecyclerView.setAdapter(searchAdapter);

        mSearchEdit.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // Only the Enter key searches, and a blank keyword is ignored. A search resets to
                // loadMode 1 and page 1. Returning false also leaves the key event to the edit
                // text.
                if (keyCode == KeyEvent.KEYCODE_ENTER) {
                    KeyboardUtils.hideKeyboard(mSearchEdit, context);
                    keyword = mSearchEdit.getText().toString();
                    if (StringUtils.isNotBlank(keyword)) {
                        loadMode = 1;
                        pageIndex = 1;
                        requestSearch(mSearchEdit.getText().toString(), pageIndex);
                    }
                }
                return false;
            }
        });

        // Pulling from the bottom edge calls onRefresh, which loads the next page.
        mSwipyrefreshlayout.setDirection(RefreshDirection.BOTTOM);
        mSwipyrefreshlayout.setOnRefreshListener(this);

        searchAdapter.setOnItemClickListener(new MyRecyclerAdapter.OnItemClickListener<CommonSearchBean>() {
            @Override
            public void onItemClick(View clickView, CommonSearchBean item) {
                // Rows are dispatched by subtype. An anchor opens its profile through a
                // MainListBean holding only the anchor id. A product opens its link, with user
                // info appended, in a web view without a title bar. Other subtypes do nothing.
                if (item instanceof SearchAnchorBean) {
                    //主播信息
                    SearchAnchorBean searchAnchorBean = (SearchAnchorBean) item;
                    MainListBean mainListBean=new MainListBean();
                    mainListBean.setUserid(String.valueOf(searchAnchorBean.getAnchorid()));
                    ActivityUtils.startActivityWithSerializable(activity, AnchorPersonalActivity.class, mainListBean);
                } else if (item instanceof SearchProductBean) {
                    //商品详情
                    SearchProductBean searchProductBean = (SearchProductBean) item;
                    WebViewParam webViewParam=new WebViewParam();
                    webViewParam.setNotitle(true);
                    webViewParam.setUrl(AppUtils.appendUserInfo(searchProductBean.getLink()));
                    ActivityUtils.startActivityWithParcelable(activity, WebViewActivity.class, webViewParam);
                }
            }
        });
        mSearchEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // When the box is emptied, the history view returns and the results are cleared,
                // so a later search starts from an empty list.
                if (mSearchEdit.getText().length() <= 0) {
                    mSearchHistoryLayout.setVisibility(View.VISIBLE);
                    mSearchResultLayout.setVisibility(View.GONE);
                    searchAdapter.setData(new ArrayList<CommonSearchBean>());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    boolean onHistoryTagClick(View view, int position, FlowLayout parent) {
        // Fills the box with the tag's text, searches it from page 1 and moves the cursor to the
        // end of the text.
        SearchHistoryBean historyBean = searchHistoryAdapter.getItem(position);
        mSearchEdit.setText(historyBean.getSearch());
        keyword = mSearchEdit.getText().toString();
        loadMode = 1;
        pageIndex = 1;
        requestSearch(mSearchEdit.getText().toString(), pageIndex);
        Editable etext = mSearchEdit.getText();
        Selection.setSelection(etext, etext.length());
        return false;
    }

    /**
     * 更新空数据界面的显示
     */
    private void updateEmptyState(List<CommonSearchBean> datas) {
        // A null or empty list shows the empty layout instead of the list.
        if (datas != null && datas.size() > 0) {
            mEmptyLayout.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        } else {
            mRecyclerView.setVisibility(View.GONE);
            mEmptyLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 请求搜索
     */
    private void requestSearch(String keyword, int pageIndex) {
        // placeId and type are added here, so every page uses the same filters.
        searchPresenter.getSearchList(keyword, placeId,type,pageIndex);
    }

    @OnClick({
            R.id.cancel_btn
    })
    public void onClick() {
        ActivityUtils.finishActivity(activity);
    }


    @Override
    public void onRefresh(RefreshDirection direction) {
        // Only a bottom pull loads more. The request asks for pageIndex + 1 without changing
        // pageIndex. With pageIndex 2 it asks for page 3, and pageIndex becomes 3 only if that
        // page has items, so an empty page is asked for again next time.
        if (direction == RefreshDirection.BOTTOM) {
            loadMode = 2;
            requestSearch(keyword, pageIndex+1);
        }
    }

    @Override
    public void setSearchList(List<CommonSearchBean> searchs) {
        // Any response, even an empty one, switches from history to results and stops the refresh
        // indicator.
        mSearchHistoryLayout.setVisibility(View.GONE);
        mSearchResultLayout.setVisibility(View.VISIBLE);
        if (loadMode == 1) {
            // A first-page reply with no items leaves the adapter's old rows in place, but
            // updateEmptyState hides the list and shows the empty layout.
            if (searchs != null && searchs.size() > 0) {
                searchAdapter.setData(searchs);
            }
            updateEmptyState(searchs);
        } else if (loadMode == 2) {
            if (searchs != null && searchs.size() > 0) {
                pageIndex++;
                searchAdapter.addData(searchs);
            }
        }
        mSwipyrefreshlayout.setRefreshing(false);
    }

    @Override
    public void setSearchHistory(List<SearchHistoryBean> searchs) {
        // A null history leaves the current tags unchanged.
        if (searchs != null) {
            searchHistoryAdapter.replaceData(searchs);
        }
    }

}
