/*
 * Shows a product catalog for one entry source: a horizontal strip of category tabs, a list of
 * brands for the selected category, and a two-column product grid that can be pulled from both
 * ends. At start it loads the user record and asks the presenter for categories.
 * setProductTypeLayout builds the tabs, and showBrands picks a brand and requests page 1. The
 * product callbacks then fill the grid. classId, brandId, page and refreshMode are shared by every
 * request path, and each path sets them before it sends a request. listType 1 uses the anchor
 * product request and hands tapped products to a listener; any other value uses the general
 * request and opens the product link in a web view.
 */
package com.app.boogoo.fragment;

import android.os.Bundle;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.boogoo.R;
import com.app.boogoo.SpaceItemDecoration;
import com.app.boogoo.activity.WebViewActivity;
import com.app.boogoo.adapter.SecondProductTypeAdapter;
import com.app.boogoo.adapter.ShopMyRecommendAdapter;
import com.app.boogoo.adapter.base.MyRecyclerAdapter;
import com.app.boogoo.application.App;
import com.app.boogoo.bean.BrandBean;
import com.app.boogoo.bean.ClassBean;
import com.app.boogoo.bean.RecommendProductBean;
import com.app.boogoo.bean.WebViewParam;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.fragment.base.BaseFragment;
import com.app.boogoo.mvp.contract.AllProductContract;
import com.app.boogoo.mvp.presenter.AllProductPresenter;
import com.app.boogoo.util.AppUtils;
import com.app.boogoo.widget.ClassesView;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.ScreenUtils;
import com.app.libcommon.util.StringUtils;
import com.app.libview.refreshlayout.RefreshDirection;
import com.app.libview.refreshlayout.SwipyRefreshLayout;

import java.util.ArrayList;
import java.util.List;

public class ShopAllGoodStuffFragment extends BaseFragment implements
        AllProductContract.View, SwipyRefreshLayout.OnRefreshListener {
    @BindView(R.id.horizontalScrollView)
    HorizontalScrollView mHorizontalScrollView;
    @BindView(R.id.product_type_button)
    ImageButton mProductTypeButton;
    @BindView(R.id.product_type_layout)
    LinearLayout mProductTypeLayout;
    @BindView(R.id.second_product_type)
    RecyclerView mSecondProductType;
    @BindView(R.id.product_recylerview)
    RecyclerView mProductRecylerview;
    @BindView(R.id.pulltorefresh_view)
    SwipyRefreshLayout mPulltorefreshView;
    @BindView(R.id.other_class_framelayout)
    FrameLayout mOtherClassFrameLayout;
    /**
     * Created in preInit. Every data request goes through it, and the View callbacks below receive
     * the results.
     */
    private AllProductContract.Presenter presenter;
    /**
     * Read once in loadUserAndBrands. Its token and userid go with every request, so no request
     * can be built before that method has run.
     */
    private BasicUserInfoDBModel userInfo;
    private List<ClassBean> classBeans;
    /**
     * Holds one tab per category, in the same order as classBeans. This lets a position reported
     * by the overlay panel index both lists.
     */
    private List<ClassesView> classViews = new ArrayList<ClassesView>();

    private SecondProductTypeAdapter productTypeAdapter;
    private ShopMyRecommendAdapter recommendAdapter;

    /**
     * Current filter for product requests. Both values are taken from the selected tab and brand
     * before each page-1 request.
     */
    private String brandId, classId;
    private int refreshMode = 1;//1:刷新 2:加载更多
    /**
     * Last page shown in the grid. It advances only when a load-more result reaches a callback, so
     * a bottom pull always asks for page + 1.
     */
    private int page = 1;
    private String anchorId;//主播id
    private String enterId;//来源id
    private int classType;//分类类型
    private int listType;//列表类型
    private String enterType;//进入类型

    public ShopAllGoodStuffFragment() {
    }

    /**
     * Stores the values in the arguments Bundle rather than in fields, so they survive the
     * framework recreating the fragment through the empty constructor. onActivityCreated reads
     * them back.
     */
    public ShopAllGoodStuffFragment(String uid, String eId, int classType, int listType, String type) {
        Bundle bundle = new Bundle();
        bundle.putString("anchorId", uid);
        bundle.putString("enterId", eId);
        bundle.putInt("classType", classType);
        bundle.putInt("listType", listType);
        bundle.putString("enterType", type);
        setArguments(bundle);
    }

    @Override
    public void preInit() {
        presenter = new AllProductPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop_allgoodstuff, container, false);
        // Fills the @BindView fields. They stay null until this runs, which is why view setup
        // waits for onActivityCreated.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads back the values written by the second constructor. This must happen before
        // setupViews and loadUserAndBrands, because their listeners and requests use these values.
        anchorId = getArguments().getString("anchorId");
        enterId = getArguments().getString("enterId");
        classType = getArguments().getInt("classType");
        listType = getArguments().getInt("listType");
        enterType = getArguments().getString("enterType");
        setupViews();
        loadUserAndBrands();
    }

    private void setupViews() {
        mSecondProductType.setLayoutManager(new LinearLayoutManager(getActivity()));
        mSecondProductType.setItemAnimator(new DefaultItemAnimator());
        productTypeAdapter = new SecondProductTypeAdapter();
        productTypeAdapter.setOnItemClickListener(new MyRecyclerAdapter.OnItemClickListener<BrandBean>() {
            @Override
            public void onItemClick(View view, BrandBean brandBean) {
                // Single selection: clear every brand, mark the tapped one and redraw. Then reload
                // page 1 in replace mode with the new brandId while keeping the current classId.
                productTypeAdapter.clearSelection();
                brandBean.setBrandstate(true);
                productTypeAdapter.notifyDataSetChanged();
                brandId = brandBean.getBrandid();
                page = 1;
                refreshMode = 1;
                if (listType == 1) {
                    presenter.getAnchorProductList(userInfo.token, userInfo.userid, enterId, classId, brandId, page);
                } else {
                    presenter.getProductList(userInfo.token, userInfo.userid, enterId, classId, brandId, page);
                }
            }
        });
        mSecondProductType.setAdapter(productTypeAdapter);

        recommendAdapter = new ShopMyRecommendAdapter();
        mProductRecylerview.setBackgroundColor(getResources().getColor(R.color.color_f1f1f1));
        // Product grid with two columns and a 5 dp gap supplied by SpaceItemDecoration.
        mProductRecylerview.setLayoutManager(new GridLayoutManager(getContext(), 2));
        mProductRecylerview.addItemDecoration(new SpaceItemDecoration(ScreenUtils.dpToPx(getActivity(), 5)));
        mProductRecylerview.setAdapter(recommendAdapter);

        // BOTH lets a pull from the top reload and a pull from the bottom load the next page;
        // onRefresh tells the two apart.
        mPulltorefreshView.setDirection(RefreshDirection.BOTH);
        mPulltorefreshView.setOnRefreshListener(this);
        recommendAdapter.setOnItemClickListener(new MyRecyclerAdapter.OnItemClickListener<RecommendProductBean>() {
            @Override
            public void onItemClick(View view, RecommendProductBean productBean) {
                // In anchor mode the tap only goes to productSelectedListener, which may be unset.
                // Otherwise a product whose link is blank does nothing.
                if (listType == 1) {
                    if (productSelectedListener != null) {
                        productSelectedListener.onProductSelected(productBean);
                    }
                } else {
                    if (StringUtils.isNotBlank(productBean.getLink())) {
                        WebViewParam webViewParam = new WebViewParam();
                        // The anchor id, entry type and entry id are joined with '&' onto the link
                        // returned by appendUserInfo.
                        webViewParam.setUrl(AppUtils.appendUserInfo(productBean.getLink()) + "&anchorid=" +
                                anchorId + "&entertype=" + enterType + "&enterid=" + enterId);
                        ActivityUtils.startActivityWithSerializable(getActivity(), WebViewActivity.class,
                                webViewParam);
                    }
                }
            }
        });
    }

    private void loadUserAndBrands() {
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        // classType is sent with the category request. The answer arrives in setProductTypeLayout.
        presenter.getClassBrandList(userInfo.token, userInfo.userid, enterId, classType);
    }

    @Override
    public void setProductTypeLayout(List<ClassBean> classBeans) {
        // A null or empty list adds no tabs, leaves classBeans null and sends no product request.
        if (classBeans != null && classBeans.size() > 0) {
            int index = 0;
            this.classBeans = classBeans;
            for (int i = 0; i < this.classBeans.size(); i++) {
                final ClassBean classBean = this.classBeans.get(i);
                final ClassesView classView;
                // classId defaults to the first category. A later category flagged as selected
                // overrides it, and index follows so that tab is highlighted; with several
                // flagged, the last one wins.
                if (i == 0) {
                    classId = classBean.getClassid();
                }
                classView = new ClassesView(getContext());
                if (classBean.isClassstate()) {
                    index = i;
                    classId = classBean.getClassid();
                }
                classView.setText(classBean.getClassname());
                classView.setClassid(classBean.getClassid());
                classView.setClassstate(classBean.isClassstate());
                classView.setChilds(classBean.getItem());
                classView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Same steps as the overlay's onClassSelected: single-select the tab,
                        // switch classId, show its brands (which requests page 1), centre the tab,
                        // and close the overlay if it is open.
                        clearClassSelection();
                        classView.setClassstate(true);
                        classId = classView.getClassid();
                        showBrands(classView.getChilds());
                        // 将选中的分类滚动到屏幕中间
                        int scrollX = v.getLeft() - (ScreenUtils.getScreenWidth(App.instance) / 2 - v.getWidth() / 2);
                        // Example: on a 1080 px screen, a tab at left 600 with width 200 gives 600
                        // - (540 - 100) = 160. That scroll puts the tab's centre at the screen's
                        // centre.
                        mHorizontalScrollView.smoothScrollTo(scrollX, 0);
                        if (otherClassFragment != null) {
                            hideOtherClassPanel();
                        }
                    }
                });
                classViews.add(classView);
                mProductTypeLayout.addView(classView);
            }

            // Highlights the chosen tab and shows its brands, which sends the first product
            // request.
            classViews.get(index).setClassstate(true);
            showBrands(this.classBeans.get(index).getItem());
        }
    }

    private void clearClassSelection() {
        for (int i = 0; i < classViews.size(); i++) {
            classViews.get(i).setClassstate(false);
        }
    }

    /**
     * Picks the brand to filter by: the last brand already flagged, or else the first one, which
     * is then flagged so the list shows it. A null or empty list returns early, so the previous
     * brands and products stay on screen and nothing is requested.
     */
    private void showBrands(List<BrandBean> currentBrands) {
        if (currentBrands != null && currentBrands.size() > 0) {
            boolean isBrandSelected = false;
            for (int i = 0; i < currentBrands.size(); i++) {
                BrandBean brandBean = currentBrands.get(i);
                if (brandBean.isBrandstate()) {
                    isBrandSelected = brandBean.isBrandstate();
                    brandId = brandBean.getBrandid();
                }
            }
            if (!isBrandSelected) {
                currentBrands.get(0).setBrandstate(true);
                brandId = currentBrands.get(0).getBrandid();
            }
            // Shows the brands and restarts the grid at page 1 in replace mode.
            productTypeAdapter.setData(currentBrands);
            page = 1;
            refreshMode = 1;
            if (listType == 1) {
                presenter.getAnchorProductList(userInfo.token, userInfo.userid, enterId, classId, brandId, page);
            } else {
                presenter.getProductList(userInfo.token, userInfo.userid, enterId, classId, brandId, page);
            }
        }
    }

    @Override
    public void setProductList(List<RecommendProductBean> recommendProductBeans) {
        // A null result is treated as an empty page, so the adapter calls below always receive a
        // list.
        if (recommendProductBeans == null) {
            recommendProductBeans = new ArrayList<RecommendProductBean>();
        }
        // refreshMode 1 replaces the grid and 2 appends to it. page moves only on append: after
        // page 2 arrives page is 2, and the next bottom pull asks for 3. An empty append still
        // advances page.
        if (refreshMode == 1) {
            recommendAdapter.setData(recommendProductBeans);
        } else if (refreshMode == 2) {
            page++;
            recommendAdapter.addData(recommendProductBeans);
        }
        // Stops the spinner in both modes.
        mPulltorefreshView.setRefreshing(false);
    }

    @Override
    public void setAnchorProductList(List<RecommendProductBean> recommendProductBeans) {
        if (recommendProductBeans == null) {
            recommendProductBeans = new ArrayList<RecommendProductBean>();
        }
        if (refreshMode == 1) {
            recommendAdapter.setData(recommendProductBeans);
        } else if (refreshMode == 2) {
            page++;
            recommendAdapter.addData(recommendProductBeans);
        }
        mPulltorefreshView.setRefreshing(false);
    }

    @Override
    public void onRefresh(RefreshDirection direction) {
        // A top pull reloads page 1 with the current class and brand. A bottom pull asks for page
        // + 1 without changing page; the list callback advances it when the result arrives.
        if (direction == RefreshDirection.TOP) {
            refreshMode = 1;
            page = 1;
            if (listType == 1) {
                presenter.getAnchorProductList(userInfo.token, userInfo.userid, enterId, classId, brandId, page);
            } else {
                presenter.getProductList(userInfo.token, userInfo.userid, enterId, classId, brandId, page);
            }
        } else if (direction == RefreshDirection.BOTTOM) {
            refreshMode = 2;
            if (listType == 1) {
                presenter.getAnchorProductList(userInfo.token, userInfo.userid, enterId, classId, brandId, page + 1);
            } else {
                presenter.getProductList(userInfo.token, userInfo.userid, enterId, classId, brandId, page + 1);
            }
        }

    }

    /**
     * Holds the category overlay while it is open. hideOtherClassPanel sets it back to null, and
     * the button treats non-null as open.
     */
    OtherClassFragment otherClassFragment;

    @OnClick({R.id.product_type_button, R.id.other_class_framelayout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.product_type_button:
                if (otherClassFragment != null) {
                    mProductTypeButton.setSelected(false);
                    hideOtherClassPanel();
                } else {
                    mProductTypeButton.setSelected(true);
                    mOtherClassFrameLayout.setVisibility(View.VISIBLE);
                    // The overlay gets the same classBeans list the tabs were built from, so the
                    // position it reports is also an index into classViews.
                    otherClassFragment = new OtherClassFragment(classBeans);
                    // Added into the frame that was just made visible, with a push-in animation,
                    // and put on the back stack.
                    getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_push_top_in, R.anim.fragment_push_top_out).
                            add(R.id.other_class_framelayout, otherClassFragment).addToBackStack(null).commit();
                    otherClassFragment.setListener(new OtherClassFragment.OnClassSelectedListener() {
                        @Override
                        public void onClassSelected(int position) {
                            clearClassSelection();
                            final ClassesView classView = classViews.get(position);
                            classView.setClassstate(true);
                            classId = classView.getClassid();
                            showBrands(classView.getChilds());
                            int scrollX = classView.getLeft() - (ScreenUtils.getScreenWidth(App.instance) / 2 - classView.getWidth() / 2);
                            mHorizontalScrollView.smoothScrollTo(scrollX, 0);
                            if (otherClassFragment != null) {
                                hideOtherClassPanel();
                            }
                        }
                    });
                }
                break;
            case R.id.other_class_framelayout:
                if (otherClassFragment != null) {
                    mProductTypeButton.setSelected(false);
                    hideOtherClassPanel();
                }
                break;
        }
    }

    private void hideOtherClassPanel() {
        // Removes the overlay and flushes pending transactions. Clearing otherClassFragment lets
        // the next button press build a fresh overlay.
        getChildFragmentManager().beginTransaction().setCustomAnimations(R.anim.fragment_push_top_in, R.anim.fragment_push_top_out).remove(otherClassFragment).commit();
        getFragmentManager().executePendingTransactions();// 立即执行！
        otherClassFragment = null;
        // Fades the frame from full to zero opacity over 500 ms as it is hidden.
        AlphaAnimation alphaAnimation = new AlphaAnimation(1, 0);
        alphaAnimation.setDuration(500);
        mOtherClassFrameLayout.setAnimation(alphaAnimation);
        mOtherClassFrameLayout.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        // Notifies the presenter before the base class teardown runs.
        if (presenter != null) {
            presenter.onDestory();
        }
        super.onDestroy();
    }

    /**
     * Used only when listType is 1. It may stay null, in which case product taps do nothing.
     */
    private OnProductSelectedListener productSelectedListener;

    public void setProductSelectedListener(OnProductSelectedListener productSelectedListener) {
        this.productSelectedListener = productSelectedListener;
    }

    /**
     * Receives the tapped product in anchor mode, instead of the product link being opened.
     */
    public interface OnProductSelectedListener {
        public void onProductSelected(RecommendProductBean recommendProductBean);
    }
}
