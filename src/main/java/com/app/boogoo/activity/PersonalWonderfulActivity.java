/*
 * Shows one anchor's profile page: a header with the anchor's info, a paged list of videos grouped
 * under year headers, and buttons to follow, share and enter the anchor's room. The anchor comes
 * in the intent as anchorBean. Three presenters answer through the View callbacks:
 * AnchorPersonalContract (setAnchorInfo, enterLiveRoom), AnchorVideoContract (setAnchorVideos) and
 * CollectionContract (setCollectionStatus). Paging is shared between the scroll listener and
 * setAnchorVideos through loadType, pageNum, loadingMore and lastYear. The scroll listener also
 * fades the top bar in as the page scrolls.
 */
package com.app.boogoo.activity;

import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.adapter.base.BaseRecyclerAdapter;
import com.app.boogoo.bean.AnchorInfoBean;
import com.app.boogoo.bean.AnchorVideoBean;
import com.app.boogoo.bean.MainListBean;
import com.app.boogoo.bean.RecommendProductBean;
import com.app.boogoo.bean.RoomBean;
import com.app.boogoo.bean.VideoBean;
import com.app.boogoo.databinding.ActivityPersonalWonderfulBinding;
import com.app.boogoo.db.AppConfigManager;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.fragment.DialogNewShareFragment;
import com.app.boogoo.mvp.contract.AnchorPersonalContract;
import com.app.boogoo.mvp.contract.AnchorVideoContract;
import com.app.boogoo.mvp.contract.CollectionContract;
import com.app.boogoo.mvp.presenter.AnchorPersonalPresenter;
import com.app.boogoo.mvp.presenter.AnchorVideoPresenter;
import com.app.boogoo.mvp.presenter.CollectionPresenter;
import com.app.boogoo.util.AppUtils;
import com.app.boogoo.util.JsonUtils;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.ScreenUtils;
import com.app.libcommon.util.ToastUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class PersonalWonderfulActivity extends BaseActivity implements AnchorPersonalContract.View, AnchorVideoContract.View, CollectionContract.View {
    ActivityPersonalWonderfulBinding binding;
    BaseRecyclerAdapter<VideoBean> adapter;
    private BasicUserInfoDBModel userInfo;
    private CollectionPresenter collectionPresenter;
    private AnchorVideoPresenter videoPresenter;
    private View footerView;
    private MainListBean anchorBean;
    private AnchorInfoBean anchorInfo;
    /**
     * 1 means the next video reply replaces the list and may show the empty image. The scroll
     * listener sets it to 2, after which replies are appended.
     */
    private int loadType = 1;
    /**
     * Compared with the number of AnchorVideoBean entries in a reply. A shorter reply is taken as
     * the last page, and the footer is removed.
     */
    private int pageSize = 5;
    /**
     * The last page that arrived non-empty. Each load-more request asks for pageNum + 1.
     */
    private int pageNum = 1;
    /**
     * Set while a load-more request is outstanding, so repeated bottom hits do not send duplicate
     * requests. Every setAnchorVideos reply clears it, empty or not.
     */
    private boolean loadingMore = false;
    /**
     * Year of the last year header shown. It persists across pages, so a year that continues onto
     * the next page gets no second header.
     */
    private String lastYear = "";
    private AnchorPersonalContract.Presenter anchorPresenter;
    /**
     * True hides the live button.
     */
    private boolean fromLive = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before anything below, since the follow, share and video requests all read
        // anchorBean.
        readIntentExtras();
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();

        binding = DataBindingUtil.setContentView(this, R.layout.activity_personal_wonderful);

        binding.viewAnchorTopLayout.backBtn.setOnClickListener(view -> ActivityUtils.finishActivity(this));
        binding.viewAnchorHeader.followBtn.setOnClickListener(view -> {
            // Follows only when requireLogin() returns true. The "0" passed to collectioned is
            // kept as it stands.
            if (requireLogin()) {
                userInfo = BasicUserInfoManager.getInstance().getUserInfo(); // the user may have logged in since the page opened
                collectionPresenter.collectioned(userInfo.userid, userInfo.token, anchorBean.getUserid(), "0");
            }
        });
        binding.viewAnchorTopLayout.shareBtn.setOnClickListener(view -> {
            try {
                // Title, texts and link come from the "AnchorShare" config JSON, and the cover is
                // the anchor's head image. Any failure while building the dialog is caught and
                // only logged, including a missing or malformed config or anchorInfo not loaded
                // yet, and no dialog appears.
                String share = AppConfigManager.getInstance().getValue("AnchorShare");
                JSONObject jsObj = new JSONObject(share);
                DialogNewShareFragment dialogNewShareFragment = new DialogNewShareFragment.Builder()
                        .setUserId(anchorBean.getUserid())
                        .setType("3")
                        .setTitle(JsonUtils.getString(jsObj, "Title"))
                        .setContent(JsonUtils.getString(jsObj, "Content"))
                        .setContentWxFriend(JsonUtils.getString(jsObj, "ContentWxFriend"))
                        .setContentWb(JsonUtils.getString(jsObj, "ContentWb"))
                        .setUrl(AppUtils.appendUserInfo(JsonUtils.getString(jsObj, "Url")))
                        .setCoverUrl(anchorInfo.getHeadurl())
                        .build();
                dialogNewShareFragment.show(getSupportFragmentManager(), "");
            } catch (Exception e) {
                e.printStackTrace();
            }
        });
        if (fromLive) {
            binding.viewAnchorHeader.liveBtn.setVisibility(View.GONE);
        } else {
            binding.viewAnchorHeader.liveBtn.setVisibility(View.VISIBLE);
        }
        binding.viewAnchorHeader.liveBtn.setOnClickListener(view -> {
            // Needs both login and the loaded anchor info, because the room request uses its
            // anchorid. The reply arrives in enterLiveRoom.
            if (requireLogin() && anchorInfo != null) {
                anchorPresenter.getAnchorVideoRoom(anchorInfo.getAnchorid());
            }
        });
        adapter = new BaseRecyclerAdapter<>(context, R.layout.item_wonderful, 24);
        // The load-more footer stays attached until setAnchorVideos sees a short or empty page.
        footerView = LayoutInflater.from(context).inflate(R.layout.view_load_more, null);
        adapter.addFooterView(footerView);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);
        // Nested scrolling is off because the list sits inside nestedScrollView. That scroll
        // view's listener drives both the top bar fade and paging.
        binding.recyclerView.setNestedScrollingEnabled(false);
        // First page: loadType is still 1 here, so the reply replaces the list. videoPresenter is
        // used directly, so initViews must have run by now.
        videoPresenter.getAnchorVideos(anchorBean.getUserid(), pageSize, pageNum);
        adapter.setOnItemClickListener(videoClickListener = (view, object) -> {
            if (requireLogin()) {
                Bundle bundle = new Bundle();
                bundle.putSerializable("videoModel", object);
                bundle.putBoolean("isPersonalAnchor", true);
                // Broadcasts "close.action" before opening PlayActivity. enterLiveRoom does the
                // same before opening ChatRoomActivity.
                sendBroadcast(new Intent("close.action"));
                ActivityUtils.startActivity(activity, PlayActivity.class, bundle);
            }
        });
        binding.nestedScrollView.setOnScrollChangeListener(scrollListener = new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // the top bar fades in over the first 205dp of scrolling
                if (scrollY <= 0) {
                    binding.viewAnchorTopLayout.getRoot().setBackgroundColor(Color.argb((int) 0, 255, 255, 255));
                    binding.viewAnchorTopLayout.backBtn.setImageResource(R.drawable.personal_back_icon);
                    binding.viewAnchorTopLayout.shareBtn.setImageResource(R.drawable.personal_share_btn);
                } else if (scrollY > 0 && scrollY <= ScreenUtils.dpToPx(context, 205)) {
                    // Scroll position scales linearly to background alpha. At half of 205dp, scale
                    // is 0.5 and alpha is (int) 127.5 = 127. Anything past 205dp is fully opaque.
                    float scale = (float) scrollY / ScreenUtils.dpToPx(context, 205);
                    float alpha = 255 * scale;
                    binding.viewAnchorTopLayout.getRoot().setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    binding.viewAnchorTopLayout.backBtn.setImageResource(R.drawable.back_icon);
                    binding.viewAnchorTopLayout.shareBtn.setImageResource(R.drawable.personal_share_btn_black);
                } else {
                    binding.viewAnchorTopLayout.getRoot().setBackgroundColor(Color.argb((int) 255, 255, 255, 255));
                    binding.viewAnchorTopLayout.backBtn.setImageResource(R.drawable.back_icon);
                    binding.viewAnchorTopLayout.shareBtn.setImageResource(R.drawable.personal_share_btn_black);
                }
                // scrolled to the bottom: load the next page
                if (scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight() && !loadingMore) {
                    loadType = 2;
                    loadingMore = true;
                    // pageNum advances only when a non-empty page arrives. A bottom hit before
                    // that reply is ignored.
                    videoPresenter.getAnchorVideos(anchorBean.getUserid(), pageSize, pageNum + 1);
                }
            }
        });

        loadAnchorInfo();
    }

    private void readIntentExtras() {
        anchorBean = intent.getParcelableExtra("anchorBean");
        fromLive = intent.getBooleanExtra("fromLive", false);
    }

    @Override
    public void initViews() {
        // onCreate calls videoPresenter directly, and the click handlers use the other two
        // presenters, so all three must exist by then.
        videoPresenter = new AnchorVideoPresenter(this);
        collectionPresenter = new CollectionPresenter(this);
        anchorPresenter = new AnchorPersonalPresenter(this);
    }

    private void loadAnchorInfo() {
        // Without a stored user, the anchor info is requested with null id and token.
        if (userInfo == null) {
            anchorPresenter.getAnchorInfo(null, null, anchorBean.getUserid());
        } else {
            anchorPresenter.getAnchorInfo(userInfo.userid, userInfo.token, anchorBean.getUserid());
        }
    }

    @Override
    public void setAnchorInfo(AnchorInfoBean anchorInfo) {
        // A null reply keeps any earlier anchor info, but the dialog is hidden either way.
        if (anchorInfo != null) {
            this.anchorInfo = anchorInfo;
            binding.viewAnchorHeader.setAnchorInfo(anchorInfo);
        }
        hideDialog();
    }

    @Override
    public void setAnchorRecommendProduct(List<RecommendProductBean> list) {

    }

    @Override
    public void setAnchorVideos(List<AnchorVideoBean> beans) {
        // Cleared before anything else, so an empty or short page still lets later bottom hits
        // send new requests.
        loadingMore = false;
        List<VideoBean> videos = new ArrayList<>();
        if (beans != null && beans.size() > 0) {

            for (int i = 0; i < beans.size(); i++) {
                AnchorVideoBean model = beans.get(i);
                String year = model.year;
                List<VideoBean> models = model.videolist;
                // Marks the first video of each year group as a header, but only when the year
                // differs from lastYear. For example, page 1 ends in 2018; if page 2 opens with
                // 2018 again, no new header appears. A group with no videos does not update
                // lastYear.
                if (models != null && models.size() > 0 && !lastYear.equals(year)) {
                    lastYear = year;
                    VideoBean bean = models.get(0);
                    bean.year = year;
                    bean.isFirst = true;
                }

                if (models != null) videos.addAll(models);
            }
            if (loadType == 1) {
                binding.emptyImg.setVisibility(View.GONE);
                binding.recyclerView.setVisibility(View.VISIBLE);
                adapter.setData(videos);
            } else {
                // pageNum advances only here, on a non-empty appended page, so the next request
                // asks for the page after it.
                pageNum++;
                adapter.addData(videos);
            }
            // For example, with pageSize 5, a reply of 3 entries is treated as the last page, and
            // the footer is removed.
            if (beans.size() < pageSize) {
                adapter.removeFooterView(footerView);
            }
        } else {
            // On the first load, an empty reply swaps the list for the empty image. An empty
            // load-more reply only removes the footer.
            if (loadType == 1) {
                binding.emptyImg.setVisibility(View.VISIBLE);
                binding.recyclerView.setVisibility(View.GONE);
            }
            if (footerView != null)
                adapter.removeFooterView(footerView);
        }

    }

    @Override
    public void setCollectionStatus(boolean b, String errorMsg) {
        // Success hides the follow button. The "follow.action" broadcast is sent whether or not
        // the follow succeeded.
        if (b) {
            binding.viewAnchorHeader.followBtn.setVisibility(View.GONE);
        }
        sendBroadcast(new Intent("follow.action"));
    }

    @Override
    public void enterLiveRoom(int i, List<MainListBean> mainListBeanList) {
        // -1, or a null list, means there is no room to open.
        if (i == -1) {
            return;
        }
        if (mainListBeanList == null) {
            return;
        }
        // For 0, the first entry is opened as a watch room, and the whole list is passed as
        // "backVideos" when that entry has video. An empty list shows a toast. For 1, the same
        // room is opened without backVideos, and an empty list does nothing.
        if (i == 0) {
            if (mainListBeanList.size() > 0) {
                Bundle bundle = new Bundle();
                MainListBean mainListBean = mainListBeanList.get(0);
                RoomBean roomBean = new RoomBean();
                roomBean.setRoomid(Integer.valueOf(mainListBean.getRoomid()));
                roomBean.setRoomType("WATCH");
                roomBean.setRtmpwatchaddress(mainListBean.getRtmpserverip());
                roomBean.setIp(mainListBean.getRoomserverip().split(":")[0]);
                roomBean.setPort(Integer.valueOf(mainListBean.getRoomserverip().split(":")[1]));
                roomBean.setName(mainListBean.getIntroduce());
                roomBean.setShopUrl(mainListBean.getShopurl());
                roomBean.setConverUrl(mainListBean.getBarcoverurl());
                // Copies the anchor's profile fields from the list entry into a new model that
                // travels with the room.
                BasicUserInfoDBModel userInfoDBModel = new BasicUserInfoDBModel();
                userInfoDBModel.userid = mainListBean.getUserid();
                userInfoDBModel.headurl = mainListBean.getHeadurl();
                userInfoDBModel.nickname = mainListBean.getNickname();
                userInfoDBModel.idx = mainListBean.getIdx();
                userInfoDBModel.sex = mainListBean.getSex();
                userInfoDBModel.height = mainListBean.getHeight();
                userInfoDBModel.weight = mainListBean.getWeight();
                userInfoDBModel.bhw = mainListBean.getBhw();
                userInfoDBModel.pics = mainListBean.getImglist();
                roomBean.setUserInfoDBModel(userInfoDBModel);
                bundle.putSerializable("com_framework_app_UI_2_UI_KEY_OBJECT", roomBean);

                if (mainListBean.isHasVideo()) {
                    bundle.putSerializable("backVideos", (Serializable) mainListBeanList);
                }
                // The value of i is passed on as "isLive".
                bundle.putInt("isLive", i);
                bundle.putBoolean("isPersonalAnchor", true);
                sendBroadcast(new Intent("close.action"));
                ActivityUtils.startActivity(activity, ChatRoomActivity.class, bundle);
            } else {
                ToastUtils.showShortToast(context, "该主播暂无视频！");
            }


        } else if (i == 1) {
            if (mainListBeanList != null && mainListBeanList.size() > 0) {
                MainListBean mainListBean = mainListBeanList.get(0);
                Bundle bundle = new Bundle();
                RoomBean roomBean = new RoomBean();
                roomBean.setRoomid(Integer.valueOf(mainListBean.getRoomid()));
                roomBean.setRoomType("WATCH");
                roomBean.setRtmpwatchaddress(mainListBean.getRtmpserverip());
                roomBean.setIp(mainListBean.getRoomserverip().split(":")[0]);
                roomBean.setPort(Integer.valueOf(mainListBean.getRoomserverip().split(":")[1]));
                roomBean.setName(mainListBean.getIntroduce());
                roomBean.setShopUrl(mainListBean.getShopurl());
                roomBean.setConverUrl(mainListBean.getBarcoverurl());
                BasicUserInfoDBModel userInfoDBModel = new BasicUserInfoDBModel();
                userInfoDBModel.userid = mainListBean.getUserid();
                userInfoDBModel.headurl = mainListBean.getHeadurl();
                userInfoDBModel.nickname = mainListBean.getNickname();
                userInfoDBModel.idx = mainListBean.getIdx();
                userInfoDBModel.sex = mainListBean.getSex();
                userInfoDBModel.height = mainListBean.getHeight();
                userInfoDBModel.weight = mainListBean.getWeight();
                userInfoDBModel.bhw = mainListBean.getBhw();
                userInfoDBModel.pics = mainListBean.getImglist();
                roomBean.setUserInfoDBModel(userInfoDBModel);
                bundle.putSerializable("com_framework_app_UI_2_UI_KEY_OBJECT", roomBean);
                bundle.putInt("isLive", i);
                bundle.putBoolean("isPersonalAnchor", true);
                sendBroadcast(new Intent("close.action"));
                ActivityUtils.startActivity(activity, ChatRoomActivity.class, bundle);
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the collection and video presenters are released here.
        if (collectionPresenter != null) {
            collectionPresenter.onDestory();
        }
        if (videoPresenter != null) {
            videoPresenter.onDestory();
        }
    }

    // The listeners onCreate installs, which PersonalWonderfulItemForwarder and
    // PersonalWonderfulScrollForwarder hand their events to.
    BaseRecyclerAdapter.OnViewClickListener<VideoBean> videoClickListener;
    NestedScrollView.OnScrollChangeListener scrollListener;
}
