/*
 * Shows one two-column grid chosen by the viewType argument (0 or 1) and pages through it with a
 * load-more footer. onActivityCreated builds the adapter and requests page 1. AnchorAreaPresenter
 * answers in setAnchorArea, which reads loadMode to choose between replacing the list (first page
 * or refresh) and appending to it (load-more). The loading flag allows only one load-more request
 * to be outstanding at a time. MainFragment calls refreshData on pull-to-refresh and stops its
 * spinner when this fragment broadcasts after a first-page reply.
 */
package com.app.boogoo.fragment;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.boogoo.R;
import com.app.boogoo.activity.AnchorPersonalActivity;
import com.app.boogoo.activity.ChatRoomActivity;
import com.app.boogoo.activity.PlayActivity;
import com.app.boogoo.adapter.base.BaseRecyclerAdapter;
import com.app.boogoo.bean.MainListBean;
import com.app.boogoo.bean.RoomBean;
import com.app.boogoo.bean.VideoBean;
import com.app.boogoo.databinding.RecyclerviewBinding;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.fragment.base.BaseFragment;
import com.app.boogoo.mvp.contract.AnchorAreaContract;
import com.app.boogoo.mvp.presenter.AnchorAreaPresenter;
import com.app.boogoo.util.RecyclerSpace;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.ScreenUtils;

import java.util.List;

public class MainItemFragment extends BaseFragment implements AnchorAreaContract.View {


    private RecyclerviewBinding binding;
    /**
     * Created in preInit. Every loadData call goes through it, and onDestroy releases it.
     */
    private AnchorAreaContract.Presenter presenter;
    private BaseRecyclerAdapter<MainListBean> adapter;
    /**
     * Re-read on every loadData, so a login or logout between pages changes the token sent.
     */
    private BasicUserInfoDBModel userInfo;
    /**
     * Indexed by viewType, so viewType must be 0 or 1. Any other value throws in onActivityCreated().
     */
    private int[] layoutIds = {R.layout.item_anchor_zone, R.layout.item_live_hall};
    /**
     * Added to the adapter once. setAnchorArea removes it when a load-more returns nothing, and
     * refreshData does not add it back.
     */
    private View footerView = null;

    /**
     * page is the last page that returned data. loadMode 1 means the pending reply replaces the
     * list; 2 means it is appended.
     */
    private int viewType, page = 1, loadMode = 1;
    /**
     * Gate for loadMore. It is false while a load-more request is pending and reset to true by
     * every reply in setAnchorArea.
     */
    private boolean loading = true;

    /**
     * Used when the system restores the fragment; viewType then comes from the arguments.
     */
    public MainItemFragment() {}

    /**
     * Puts viewType into the arguments rather than a field so it survives re-creation through the
     * empty constructor; onActivityCreated reads it back.
     */
    public MainItemFragment(int viewType) {
        Bundle bundle = new Bundle();
        bundle.putInt("viewType", viewType);
        setArguments(bundle);
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.view_recyclerview, container, false);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The arguments must have been set, as the viewType constructor does.
        viewType = getArguments().getInt("viewType");
        footerView = LayoutInflater.from(getContext()).inflate(R.layout.view_load_more, null);

        // 12 is the data binding variable id for the item layouts
        adapter = new BaseRecyclerAdapter<MainListBean>(
                getContext(), layoutIds[viewType], 12);
        adapter.addFooterView(footerView);
        adapter.setOnLoadMoreListener(this::loadMore);
        adapter.setOnItemClickListener(this::onItemClick);
        binding.setAdapter(adapter);
        binding.recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
        binding.recyclerView.addItemDecoration(new RecyclerSpace(ScreenUtils.dpToPx(getContext(), 5.0F)));
        // The first request runs in loadMode 1, so its reply replaces the list and also sends the
        // refresh-finished broadcast.
        loadData(page);
    }

    @Override
    public void onDestroy() {
        presenter.onDestory();
        super.onDestroy();
    }


    void loadMore(boolean b) {
        // Example: with page at 1, the footer triggers loadMore, the gate closes and page 2 is
        // requested. Further triggers are ignored until setAnchorArea reopens the gate, and page
        // becomes 2 only if that reply has data.
        if(loading) {
            loading = false;
            loadMode = 2;
            loadData(page + 1);
        }
    }


    void onItemClick(View view, MainListBean bean) {


        // viewType 0 opens the anchor's personal page for any user. viewType 1 first needs
        // requireLogin() to return true.
        if(viewType == 0) {
            ActivityUtils.startActivityWithSerializable(getActivity(), AnchorPersonalActivity.class, bean);
        } else if(viewType == 1) {
            if (requireLogin()) {
                // Type 1 is a live room. roomserverip must have the form host:port and roomid must
                // be numeric; for example "h:9000" gives ip "h" and port 9000. Other values make
                // these lines throw.
                if(bean.getType() == 1) {
                    RoomBean roomModel = new RoomBean();
                    roomModel.setRoomid(Integer.valueOf(bean.getRoomid()));
                    roomModel.setRoomType("WATCH");
                    roomModel.setRtmpwatchaddress(bean.getRtmpserverip());
                    roomModel.setIp(bean.getRoomserverip().split(":")[0]);
                    roomModel.setPort(Integer.valueOf(bean.getRoomserverip().split(":")[1]));
                    roomModel.setName(bean.getIntroduce());
                    roomModel.setShopUrl(bean.getShopurl());
                    roomModel.setConverUrl(bean.getBarcoverurl());

                    // The anchor's profile is copied into a user record attached to the room, so
                    // ChatRoomActivity receives it inside the room object.
                    BasicUserInfoDBModel userInfoDBModel = new BasicUserInfoDBModel();
                    userInfoDBModel.userid = bean.getUserid();
                    userInfoDBModel.headurl = bean.getHeadurl();
                    userInfoDBModel.nickname = bean.getNickname();
                    userInfoDBModel.isv = bean.getIsv();
                    userInfoDBModel.idx = bean.getIdx();
                    userInfoDBModel.sex = bean.getSex();
                    userInfoDBModel.height = bean.getHeight();
                    userInfoDBModel.weight = bean.getWeight();
                    userInfoDBModel.bhw = bean.getBhw();
                    userInfoDBModel.pics = bean.getImglist();
                    roomModel.setUserInfoDBModel(userInfoDBModel);
                    Bundle bundle = new Bundle();
                    // The room travels under this fixed key, which the receiving activity must
                    // read with the same string.
                    bundle.putSerializable("com_framework_app_UI_2_UI_KEY_OBJECT", roomModel);
                    ActivityUtils.startActivity(getActivity(), ChatRoomActivity.class, bundle);
                } else {
                    // Every other type is opened in PlayActivity as a video, under the key
                    // "videoModel".
                    Bundle bundle = new Bundle();
                    VideoBean videoBean = new VideoBean();
                    videoBean.idx = bean.getIdx();
                    videoBean.userid = bean.getUserid();
                    videoBean.nickname = bean.getNickname();
                    videoBean.headurl = bean.getHeadurl();
                    videoBean.barcoverurl = bean.getBarcoverurl();
                    videoBean.introduce = bean.getIntroduce();
                    videoBean.area = bean.getArea();
                    videoBean.isv = bean.getIsv();
                    videoBean.sex = bean.getSex();
                    videoBean.sign = bean.getSign();
                    videoBean.videoid = bean.getVideoid();
                    videoBean.playnum = bean.getPlaynum();
                    videoBean.playaddress = bean.getPlayaddress();
                    videoBean.imglist = bean.getImglist();
                    bundle.putSerializable("videoModel", videoBean);
                    ActivityUtils.startActivity(getActivity(), PlayActivity.class, bundle);
                }
            }
        }

    }


    @Override
    public void preInit() {
        presenter = new AnchorAreaPresenter(this);
    }


    private void loadData(int page) {
        // A logged-in user sends token and user id; otherwise both are null. viewType selects the
        // list, and page the page number.
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        if(userInfo != null) {
            presenter.getAnchorArea(userInfo.token, userInfo.userid, null, viewType, page);
        } else {
            presenter.getAnchorArea(null, null, null, viewType, page);
        }
    }


    public void refreshData() {
        // Called by MainFragment on pull-to-refresh. It resets paging to page 1 in replace mode.
        loadMode = 1;
        page = 1;
        loadData(page);
    }


    @Override
    public void setAnchorArea(List<MainListBean> data) {

        // Every replace-mode reply, including the first load, broadcasts the refresh-finished
        // action that MainFragment uses to stop its spinner. A null or empty list leaves the
        // current items in place.
        if(loadMode == 1) {
            Intent refresh = new Intent("mainDataOnRefresh.action");
            getActivity().sendBroadcast(refresh);

            if(data != null && data.size() > 0) adapter.setData(data);
            // a load-more answered after a refresh lands here, so the gate reopens here too
            loading = true;
        } else if(loadMode == 2) {
            // Only a non-empty page advances page. An empty one ends paging, and the footer is
            // removed.
            if(data != null && data.size() > 0) {
                page++;
                adapter.addData(data);
            } else {
                adapter.removeFooterView(footerView);
            }
            loading = true;
        }
    }
}
