/*
 * Shows one anchor's profile page: header info, an expandable photo grid, a featured video, and a
 * paged grid of products or brand sales switched by two tabs. The anchor arrives as a parcelable
 * extra. onCreate wires the buttons, requests the first product page and then the anchor info and
 * videos, and the presenters answer through the setX callbacks. Photos are placed by hand in a
 * RelativeLayout using computed margins. Following sends a "follow.action" broadcast that this
 * page also receives, and scrolling to the bottom drives load-more through loadType, page and
 * isLoadingMore.
 */
package com.app.boogoo.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.GridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.app.boogoo.AppConfig;
import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.adapter.base.BaseRecyclerAdapter;
import com.app.boogoo.bean.AnchorInfoBean;
import com.app.boogoo.bean.AnchorVideoBean;
import com.app.boogoo.bean.MainListBean;
import com.app.boogoo.bean.PicViewBean;
import com.app.boogoo.bean.RecommendProductBean;
import com.app.boogoo.bean.RoomBean;
import com.app.boogoo.bean.WebViewParam;
import com.app.boogoo.databinding.ActivityAnchorPersonalBinding;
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
import com.app.boogoo.util.JsonUtils;
import com.app.boogoo.util.StringUtils;
import com.app.boogoo.widget.FrescoSimpleDraweeView;
import com.app.boogoo.widget.recyclerview.itemdecoration.GridItemDecoration;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.LogUtils;
import com.app.libcommon.util.ScreenUtils;
import com.app.libcommon.util.ToastUtils;
import com.facebook.drawee.drawable.ScalingUtils;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class AnchorPersonalActivity extends BaseActivity
        implements AnchorPersonalContract.View, AnchorVideoContract.View, CollectionContract.View {

    ActivityAnchorPersonalBinding binding;

    private AnchorPersonalPresenter anchorPresenter;
    private CollectionPresenter collectionPresenter;
    private AnchorVideoPresenter anchorVideoPresenter;

    // 从上级页面传过来的主播信息
    private MainListBean anchorBean;
    /**
     * Null when nobody is signed in; it is re-read when the info loads and on follow clicks.
     */
    private BasicUserInfoDBModel userInfo;
    /**
     * Stays null until setAnchorInfo gets a non-null result; the video room, share and follow
     * receiver all depend on it.
     */
    private AnchorInfoBean anchorInfo;

    private ArrayList<PicViewBean> photoList;

    /* 精彩视频 */
    ViewDataBinding wonderfulBinding;

    private View loadMoreView;
    private BaseRecyclerAdapter<RecommendProductBean> productAdapter;
    private int spanCount = 3; // 3列
    private int MODE_PRODUCT = 0;
    private int MODE_BRAND_SALES = 1;
    /**
     * Decides which request a scroll to the bottom sends; the tab handlers switch it.
     */
    private int currentMode = MODE_PRODUCT; // 0 商品推荐 1 品牌特卖
    private int pageSize = 20;

    private int itemWidth = 0;
    private int itemHeight = 0;
    /**
     * 0 means the one-row photo height has not been measured yet; the first expand click records
     * it.
     */
    private int COLLAPSED_HEIGHT = 0; // 空间收缩高度
    /**
     * Saved when collapsing, so later expands restore this height without adding the photos again.
     */
    private int expandedHeight = 0;  // 扩展高度
    private boolean isExpanded = false; // 是否扩展

    /**
     * Replaced by the server list in setAnchorInfo and may then be null, which showAnchorPhotos
     * checks.
     */
    private List<String> imageUrls = new ArrayList<>();

    /* 加载更多 */
    private int loadType = 1; // 1 = 刷新数据, 2 = 添加到列表最底端
    private int page = 1;
    /**
     * Set when a bottom-of-scroll request is sent and cleared by the product result, so only one
     * load-more is pending at a time.
     */
    private boolean isLoadingMore = false; // 是否正在加载更多


    @Override
    protected void initIntentFilter() {
        super.initIntentFilter();

        // Lets this page hear follow broadcasts, its own included.
        intentFilter.addAction("follow.action");
    }

    @Override
    protected BroadcastReceiver createReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    // Re-checks the follow state once anchorInfo and userInfo are both loaded; the
                    // answer comes back through setCollectionStatus.
                    case "follow.action":
                        // 查询关注
                        if (anchorInfo != null && userInfo != null)
                            collectionPresenter.isCollectioned(userInfo.userid, userInfo.token, anchorInfo.getAnchorid());
                        break;
                    default:
                        break;
                }
            }
        };
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_anchor_personal);

        // 返回按钮
        binding.titleBar.backButton.setOnClickListener(this::onBackClick);

        // anchorBean must be read before initProductList and loadAnchorInfo, since both request
        // data by its userid.
        readAnchorBean();

        // 关注按钮
        binding.header.followButton.setOnClickListener(this::onCollectClick);

        // 右上角分享按钮
        binding.titleBar.shareButton.setOnClickListener(this::onShareClick);

        // 直播间按钮
        binding.header.liveButton.setOnClickListener(this::onVideoRoomClick);

        // 更多按钮
        binding.moreButton.setOnClickListener(this::onToggleMoreClick);

        // Requests the first product page right away, so the presenters from initViews must exist
        // by this point.
        initProductList();

        loadAnchorInfo();
    }

    /**
     * 返回按钮
     */
    final void onBackClick(View v) {
        ActivityUtils.finishActivity(this);
    }


    /**
     * 关注按钮
     */
    final void onCollectClick(View v) {
        if (requireLogin()) {
            userInfo = BasicUserInfoManager.getInstance().getUserInfo(); // the user may have logged in since the page opened
            // Always sends "0", the follow request; this page has no unfollow path, and the button
            // hides on success.
            collectionPresenter.collectioned(userInfo.userid, userInfo.token, anchorBean.getUserid(), "0");
        }
    }

    /**
     * 右上角分享按钮
     */
    final void onShareClick(View v) {
        if (requireLogin()) {
            try {
                // Share texts come from the "AnchorShare" config JSON. A missing or malformed
                // value, or anchorInfo not yet loaded, throws and is caught below, so no dialog
                // appears.
                String jsonContent = AppConfigManager.getInstance().getValue("AnchorShare");
                JSONObject jsonObject = new JSONObject(jsonContent);

                new DialogNewShareFragment
                        .Builder()
                        .setUserId(anchorBean.getUserid())
                        .setType("3")
                        .setTitle(JsonUtils.getString(jsonObject,"Title"))
                        .setContent(JsonUtils.getString(jsonObject, "Content"))
                        .setContentWxFriend(JsonUtils.getString(jsonObject, "ContentWxFriend"))
                        .setContentWb(JsonUtils.getString(jsonObject, "ContentWb"))
                        .setUrl(JsonUtils.getString(jsonObject, "Url")
                                + "?anchorid=" + anchorBean.getUserid())
                        .setCoverUrl(anchorInfo.getHeadurl())
                        .build()
                        .show(getSupportFragmentManager(), "");

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 跳转到直播间
     */
    final void onVideoRoomClick(View v) {
        // The room lookup needs the anchor id from the loaded info, so clicks before setAnchorInfo
        // are ignored; the dialog shown next is hidden in enterLiveRoom.
        if (anchorInfo == null) {
            return;
        }
        if (requireLogin()) {
            showDialog();
            anchorPresenter.getAnchorVideoRoom(anchorInfo.getAnchorid());
        }
    }

    /**
     * 全部作品收缩扩展按钮
     */
    final void onToggleMoreClick(View v) {
        LogUtils.debug("TAG", "layout.height=" + binding.photoLayout.getHeight());
        // The first expand measures the one-row height and adds the remaining rows, which grows
        // the layout. Later expands only restore the saved expanded height, because those views
        // are still attached.
        if (!isExpanded) {
            if (COLLAPSED_HEIGHT == 0) {
                COLLAPSED_HEIGHT = binding.photoLayout.getHeight();
                addRemainingPhotos();
            } else {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                        RelativeLayout.LayoutParams.MATCH_PARENT, expandedHeight);
                binding.photoLayout.setLayoutParams(params);
            }
            binding.moreButton.setText("关闭更多>>");
            isExpanded = true;
        } else {
            // The current height is the expanded one; it is saved before collapsing back to the
            // one-row height.
            expandedHeight = binding.photoLayout.getHeight();
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, COLLAPSED_HEIGHT);
            binding.photoLayout.setLayoutParams(params);
            binding.moreButton.setText("更多>>");
            isExpanded = false;
        }
    }

    private void readAnchorBean() {
        // 获取传过来的值
        anchorBean = (MainListBean) intent.getParcelableExtra("com_framework_app_UI_2_UI_KEY_OBJECT");
    }

    @Override
    public void initViews() {
        anchorPresenter = new AnchorPersonalPresenter(this);
        anchorVideoPresenter = new AnchorVideoPresenter(this);
        collectionPresenter = new CollectionPresenter(this);
    }

    private void loadAnchorInfo() {
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();

        showDialog();

        // When nobody is signed in, the info is requested without a user id and token.
        if (userInfo == null) {
            anchorPresenter.getAnchorInfo(null, null, anchorBean.getUserid());
        } else {
            anchorPresenter.getAnchorInfo(userInfo.userid, userInfo.token, anchorBean.getUserid());
        }

        anchorVideoPresenter.getAnchorVideos(anchorBean.getUserid(), 1, 1);
    }

    /* End init */




    /* Fetch data. */


    @Override
    public void setAnchorInfo(AnchorInfoBean anchorInfoBean) {
        if (anchorInfoBean != null) {
            anchorInfo = anchorInfoBean;

            binding.header.setAnchorInfo(anchorInfoBean);

            imageUrls = anchorInfoBean.getImglist();

            showAnchorPhotos();
        }
        hideDialog();
    }

    @Override
    public void setCollectionStatus(boolean isSuccess, String message) {
        // The button state is read before it is hidden: visible means this success is a new
        // follow. The re-check success that follows finds the button gone and sends nothing.
        boolean followedNow = isSuccess && binding.header.followButton.getVisibility() == View.VISIBLE;
        if (isSuccess) {
            binding.header.followButton.setVisibility(View.GONE);
        }

        // 发送广播 only when the follow is new: this page's own receiver asks again, and that answer lands here too
        if (followedNow) sendBroadcast(new Intent("follow.action"));
    }

    @Override
    public void setAnchorVideos(List<AnchorVideoBean> anchorVideoBeans) {
        if (anchorVideoBeans != null && anchorVideoBeans.size() > 0) {
            // 显示精彩视频
            showWonderfulVideo(anchorVideoBeans.get(0));
        }
        // The click is set even when no videos came back.
        binding.wonderfulLayout.setOnClickListener(this::openWonderfulPage);
    }

    void openWonderfulPage(View view) {
        Bundle bundle = new Bundle();
        bundle.putParcelable("anchorBean", anchorBean);
        // Passed as it is, so it is null if the anchor info has not arrived yet.
        bundle.putParcelable("anchorInfoBean", anchorInfo);
        ActivityUtils.startActivity(activity, PersonalWonderfulActivity.class, bundle);
    }

    @Override
    public void setAnchorRecommendProduct(List<RecommendProductBean> products) {
        isLoadingMore = false;
        // 1 replaces the grid (first load or tab switch); 2 appends a bottom-of-scroll page.
        if (loadType == 1) {
            // 刷新数据
            productAdapter.setData(products);
        } else if (loadType == 2) {
            // 添加到列表末尾
            if (products != null && products.size() > 0) {
                // page advances only on a non-empty appended page; an empty one ends paging by
                // removing the footer.
                page++;
                productAdapter.addData(products);
            } else {
                productAdapter.removeFooterView(loadMoreView);
            }
        }

        // 移除条目加载
        if (products != null && products.size() < pageSize) {
            // Reached for a page shorter than pageSize, which is the last one: 8 of 20 items
            // removes the footer, while a null list keeps it.
            if (loadMoreView != null) {
                productAdapter.removeFooterView(loadMoreView);
            }
        }
    }

    /**
     * 计算条目尺寸
     */
    private void computeItemSize() {
        // The columns share the screen width minus 12dp margins on both sides and two 20dp gaps.
        // Example: 1080px at 3px per dp gives 1080 - 72 - 120 = 888, and 888 / 3 = 296px wide,
        // then 444px tall at the 3:2 ratio below.
        itemWidth = (ScreenUtils.getScreenWidth(activity) // 屏幕宽度
                - ScreenUtils.dpToPx(context, 12.0F) * 2 // 左右边距
                - ScreenUtils.dpToPx(context, 20.0F) * 2) / spanCount;
        itemHeight = (itemWidth * 3) / 2;
    }

    /**
     * 构建需要查看的图片列表
     */
    private void buildPhotoList() {
        // One viewer entry per URL, in the same order, so a photo's index is also its viewer
        // position.
        photoList = new ArrayList<>();
        for (int i = 0; i < imageUrls.size(); i++) {
            PicViewBean bean = new PicViewBean();
            bean.url = imageUrls.get(i);
            photoList.add(bean);
        }
    }

    /**
     * 显示照片列表
     */
    private void showAnchorPhotos() {
        if (imageUrls == null) {
            return;
        }

        computeItemSize();
        buildPhotoList();

        // With three or fewer photos the first row holds them all. spanCount shrinks to the count
        // and the more button is hidden, so no expand click can add rows.
        if (imageUrls.size() <= spanCount) {
            spanCount = imageUrls.size();
            binding.moreButton.setVisibility(View.GONE);
        }

        // The left margin starts at 12dp and each photo moves it by its width plus a 20dp gap;
        // with the sizes above, photos start at 36, 392 and 748px.
        int left = ScreenUtils.dpToPx(context, 12.0F);
        for (int i = 0; i < spanCount; i++) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    itemWidth, itemHeight);
            params.leftMargin = left;
            // 计算偏移量
            left = left + itemWidth + ScreenUtils.dpToPx(context, 20.0F);

            // 生成控件
            FrescoSimpleDraweeView simpleDraweeView = createPhotoView(params);
            final int finalI = i;
            // Copied per iteration so each photo opens the viewer at its own index.
            simpleDraweeView.setOnClickListener(v -> onPhotoClick(finalI, v));
            simpleDraweeView.setImageURI(StringUtils.appendWidth150(imageUrls.get(i)));

            binding.photoLayout.addView(simpleDraweeView);
        }
    }

    /**
     * 打开大图
     */
    final void onPhotoClick(int position, View view) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("photos", photoList);
        bundle.putInt("position", position);
        ActivityUtils.startActivity(activity, BigImageViewActivity.class, bundle);
    }

    /**
     * 添加剩余图片
     */
    private void addRemainingPhotos() {
        int i = spanCount;
        // Rows needed for all photos; floating division makes a partial row round up, so 7 photos
        // in 3 columns gives ceil(2.33) = 3 rows.
        int maxRow = (int) Math.ceil(imageUrls.size()
                / Double.valueOf(String.valueOf(spanCount)));

        // Row 0 is already shown, so this adds maxRow - 1 rows. Each one is pushed down by
        // (itemHeight + 14dp) times its offset: the second visual row by one step, the third by
        // two.
        for (int row = 0; row < maxRow - 1; row++) {
            int top = (itemHeight * (row + 1)) + (ScreenUtils.dpToPx(context, 14.0F) * (row + 1));
            int left = ScreenUtils.dpToPx(context, 12.0F);

            for (int j = 0; j < spanCount; j++) {
                // i continues from spanCount through the whole list, and the method returns once
                // it passes the last URL. With 7 photos, index 6 is alone on the third row.
                if (i <= imageUrls.size() - 1) {
                    RelativeLayout.LayoutParams params = new RelativeLayout
                            .LayoutParams(itemWidth, itemHeight);
                    params.topMargin = top;
                    params.leftMargin = left;

                    left = left + itemWidth + ScreenUtils.dpToPx(context, 20.0F);

                    FrescoSimpleDraweeView simpleDraweeView = createPhotoView(params);
                    simpleDraweeView.setImageURI(StringUtils.appendWidth150(imageUrls.get(i)));

                    final int finalI = i;
                    simpleDraweeView.setOnClickListener(v -> openBigImage(finalI, v));
                    binding.photoLayout.addView(simpleDraweeView);
                    i++;
                } else {
                    return;
                }
            }
        }
    }

    void openBigImage(int position, View view) {
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("photos", photoList);
        bundle.putInt("position", position);
        ActivityUtils.startActivity(activity, BigImageViewActivity.class, bundle);
    }


    /**
     * 创建图片控件
     */
    private FrescoSimpleDraweeView createPhotoView(RelativeLayout.LayoutParams params) {
        // Each photo gets its own hierarchy: a 300 ms fade-in, a placeholder while loading, and
        // FIT_XY, which stretches the image to the computed cell size.
        GenericDraweeHierarchy hierarchy =
                new GenericDraweeHierarchyBuilder(getResources())
                        .setFadeDuration(300)
                        .setPlaceholderImage(R.drawable.personal_photo_placeholder)
                        .setActualImageScaleType(ScalingUtils.ScaleType.FIT_XY)
                        .build();

        FrescoSimpleDraweeView simpleDraweeView = new FrescoSimpleDraweeView(activity, hierarchy);
        simpleDraweeView.setLayoutParams(params);

        return simpleDraweeView;
    }

    /**
     * 显示精彩视频
     */
    private void showWonderfulVideo(final AnchorVideoBean anchorVideoBean) {
        // A new view is inflated and added on each call, so every video result adds another view
        // to the container.
        wonderfulBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.view_personal_wonderful, null, false);

        binding.wonderfulContainer.addView(wonderfulBinding.getRoot());

        // Only the first video of the first group is bound and made clickable; without videos the
        // inflated view stays without data or a click.
        if (anchorVideoBean != null && anchorVideoBean.videolist != null && anchorVideoBean.videolist.size() > 0) {
            wonderfulBinding.setVariable(24, anchorVideoBean.videolist.get(0));

            // 视频点击
            wonderfulBinding.getRoot().setOnClickListener(v -> onWonderfulVideoClick(anchorVideoBean, v));
        }
    }

    /**
     * 视频点击
     */
    void onWonderfulVideoClick(AnchorVideoBean anchorVideoBean, View view) {
        if (requireLogin()) {
            Bundle bundle = new Bundle();
            // Plays that first video; the close broadcast is sent before the player activity
            // starts.
            bundle.putSerializable("videoModel", anchorVideoBean.videolist.get(0));
            bundle.putBoolean("isPersonalAnchor", true);
            // 发送关闭广播
            sendBroadcast(new Intent("close.action"));

            ActivityUtils.startActivity(activity, PlayActivity.class, bundle);
        }
    }


    /**
     * 商品橱窗列表
     */
    private void initProductList() {
        productAdapter = new BaseRecyclerAdapter<>(context, R.layout.item_her_shop, 19);
        // The product grid uses two columns; spanCount applies only to the photos.
        binding.productList.setLayoutManager(new GridLayoutManager(context, 2));

        loadMoreView = LayoutInflater.from(context).inflate(R.layout.view_load_more, null);
        productAdapter.addFooterView(loadMoreView);

        binding.productList.setAdapter(productAdapter);
        // Scrolling is left to the outer NestedScrollView, whose listener below detects the bottom
        // and loads more.
        binding.productList.setNestedScrollingEnabled(false);


        GridItemDecoration itemDecoration = new GridItemDecoration(context, 2, 0xFFECECEC);
        binding.productList.addItemDecoration(itemDecoration);

        productAdapter.setOnItemClickListener(this::onProductClick);

        binding.productTab.setSelected(true);
        // The first request is page 1 of the product tab with loadType 1, matching the tab
        // selected just above.
        anchorPresenter.getAnchorProductRecommend(anchorBean.getUserid(), "0", page, pageSize);

        // 点击商品tab按钮
        binding.productTab.setOnClickListener(this::onProductTabClick);
        binding.brandTab.setOnClickListener(this::onBrandTabClick);

        // NestedScrollView滑动监听
        binding.scrollView.setOnScrollChangeListener(this::onScrollChanged);

        // 打开主播网页
        binding.anchorPageButton.setOnClickListener(this::onAnchorPageClick);
    }

    void onProductClick(View view, RecommendProductBean bean) {
        WebViewParam webViewParam = new WebViewParam();
        // The anchor id is appended with "&", so it joins the query string the link already
        // carries.
        webViewParam.setUrl(bean.getLink() + "&anchorid=" + anchorBean.getUserid());
        webViewParam.setNotitle(true);
        ActivityUtils.startActivityWithParcelable(activity, WebViewActivity.class, webViewParam);
    }

    /* tab切换 */

    final void onProductTabClick(View view) {
        // Re-clicking the selected tab does nothing. Switching resets to page 1 and loadType 1, so
        // the result replaces the grid.
        if (binding.productTab.isSelected()) {
            return;
        }

        binding.productTab.setSelected(true);
        binding.brandTab.setSelected(false);
        loadType = 1;
        currentMode = MODE_PRODUCT;
        page = 1;

        anchorPresenter.getAnchorProductRecommend(anchorBean.getUserid(), "0", page, pageSize);
    }

    private void onBrandTabClick(View v) {
        if (binding.brandTab.isSelected()) {
            return;
        }

        loadType = 1;
        binding.productTab.setSelected(false);
        binding.brandTab.setSelected(true);
        currentMode = MODE_BRAND_SALES;
        page = 1;
        anchorPresenter.getAnchorBrandSales(anchorBean.getUserid(), page, pageSize);
    }

    final void onScrollChanged(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // The title bar fades from transparent to white over the first 205dp of scroll, and the
        // icons switch to the dark set once scrolling starts. Example: at 3px per dp the range is
        // 615px, so scrollY 300 gives 300 / 615 ≈ 0.488 and alpha 124.
        if (scrollY <= 0) {
            binding.titleBar.getRoot().setBackgroundColor(Color.argb(0, 255, 255, 255));
            binding.titleBar.backButton.setImageResource(R.drawable.personal_back_icon);
            binding.titleBar.shareButton.setImageResource(R.drawable.personal_share_btn);
        } else if (scrollY > 0 && scrollY <= ScreenUtils.dpToPx(context, 205.0F)) {
            float scale = (float) scrollY / ScreenUtils.dpToPx(context, 205.0F);
            float alpha = scale * 255.0F;
            binding.titleBar.getRoot().setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
            binding.titleBar.backButton.setImageResource(R.drawable.personal_back_icon_black);
            binding.titleBar.shareButton.setImageResource(R.drawable.personal_share_btn_black);
        } else {
            binding.titleBar.getRoot().setBackgroundColor(Color.argb(255, 255, 255, 255));
            binding.titleBar.backButton.setImageResource(R.drawable.personal_back_icon_black);
            binding.titleBar.shareButton.setImageResource(R.drawable.personal_share_btn_black);
        }

        // At the bottom, scrollY equals the content height minus the viewport height. The request
        // asks for page + 1 in the current mode, and isLoadingMore blocks repeats until the
        // product result clears it.
        if (!isLoadingMore && scrollY == v.getChildAt(0).getMeasuredHeight() - v.getMeasuredHeight()) {
            // 到达底部
            isLoadingMore = true;
            loadType = 2;
            if (currentMode == MODE_PRODUCT) {
                anchorPresenter.getAnchorProductRecommend(anchorBean.getUserid(),
                        "0", page + 1, pageSize);
            } else if (currentMode == MODE_BRAND_SALES) {
                anchorPresenter.getAnchorBrandSales(anchorBean.getUserid(),
                        page + 1, pageSize);
            }

        }
    }

    void onAnchorPageClick(View view) {
        WebViewParam webViewParam = new WebViewParam();
        webViewParam.setNotitle(true);
        // Builds the anchor's web page URL from AppConfig.baseUrl with the anchor id and
        // headshow=1.
        webViewParam.setUrl(AppConfig.baseUrl
                + "?anchorid=" + anchorBean.getUserid() + "&headshow=1");
        ActivityUtils.startActivityWithParcelable(activity, WebViewActivity.class, webViewParam);
    }

    @Override
    public void enterLiveRoom(int live, List<MainListBean> beanList) {
        hideDialog();
        // -1 and a null list end here after the dialog is hidden. Both 0 and 1 open the chat room
        // for the first list entry, and any other value does nothing.
        if (live == -1) {
            return;
        }

        if (beanList == null) {
            return;
        }

        if (live == 0) {
            Bundle bundle = new Bundle();
            if (beanList.size() > 0) {
                MainListBean bean = beanList.get(0);

                RoomBean roomBean = new RoomBean();
                roomBean.setRoomid(Integer.valueOf(bean.getRoomid()));
                roomBean.setRoomType("WATCH");
                roomBean.setRtmpwatchaddress(bean.getRtmpserverip());
                // roomserverip is split as host:port. Without a colon the [1] index throws, and a
                // non-numeric roomid or port makes Integer.valueOf throw.
                roomBean.setIp(bean.getRoomserverip().split(":")[0]);
                roomBean.setPort(Integer.valueOf(bean.getRoomserverip().split(":")[1]));
                roomBean.setName(bean.getIntroduce());
                roomBean.setShopUrl(bean.getShopurl());
                roomBean.setConverUrl(bean.getBarcoverurl());

                // 主播信息
                BasicUserInfoDBModel infoDBModel = new BasicUserInfoDBModel();
                // Copies the anchor's profile fields into a user model carried with the room.
                infoDBModel.userid = bean.getUserid();
                infoDBModel.headurl = bean.getHeadurl();
                infoDBModel.nickname = bean.getNickname();
                infoDBModel.idx = bean.getIdx();
                infoDBModel.sex = bean.getSex();
                infoDBModel.height = bean.getHeight();
                infoDBModel.weight = bean.getWeight();
                infoDBModel.bhw = bean.getBhw();
                infoDBModel.pics = bean.getImglist();
                roomBean.setUserInfoDBModel(infoDBModel);

                // 保存到bundle
                bundle.putSerializable("com_framework_app_UI_2_UI_KEY_OBJECT", roomBean);

                // For 0, the whole list goes along as backVideos when the first entry has video;
                // an empty list shows a toast instead.
                if (bean.isHasVideo()) {
                    bundle.putSerializable("backVideos", (Serializable) beanList);
                }
                bundle.putInt("isLive", live);
                bundle.putBoolean("isPersonalAnchor", true);
                sendBroadcast(new Intent("close.action"));
                ActivityUtils.startActivity(activity, ChatRoomActivity.class, bundle);
            } else {
                ToastUtils.showShortToast(context, "该主播暂无视频！");
            }
        } else if (live == 1) {
            // For 1, the same room is built but without backVideos, and an empty list does
            // nothing.
            if (beanList.size() > 0) {
                MainListBean bean = beanList.get(0);
                Bundle bundle = new Bundle();

                RoomBean roomBean = new RoomBean();
                roomBean.setRoomid(Integer.valueOf(bean.getRoomid()));
                roomBean.setRoomType("WATCH");
                roomBean.setRtmpwatchaddress(bean.getRtmpserverip());
                roomBean.setIp(bean.getRoomserverip().split(":")[0]);
                roomBean.setPort(Integer.valueOf(bean.getRoomserverip().split(":")[1]));
                roomBean.setName(bean.getIntroduce());
                roomBean.setShopUrl(bean.getShopurl());
                roomBean.setConverUrl(bean.getBarcoverurl());

                // 主播信息
                BasicUserInfoDBModel infoDBModel = new BasicUserInfoDBModel();
                infoDBModel.userid = bean.getUserid();
                infoDBModel.headurl = bean.getHeadurl();
                infoDBModel.nickname = bean.getNickname();
                infoDBModel.idx = bean.getIdx();
                infoDBModel.sex = bean.getSex();
                infoDBModel.height = bean.getHeight();
                infoDBModel.weight = bean.getWeight();
                infoDBModel.bhw = bean.getBhw();
                infoDBModel.pics = bean.getImglist();
                roomBean.setUserInfoDBModel(infoDBModel);

                // 保存到bundle
                bundle.putSerializable("com_framework_app_UI_2_UI_KEY_OBJECT", roomBean);

                bundle.putInt("isLive", live);
                bundle.putBoolean("isPersonalAnchor", true);
                sendBroadcast(new Intent("close.action"));
                ActivityUtils.startActivity(activity, ChatRoomActivity.class, bundle);
            }
        }
    }
}
