/*
 * Shows one product and a list of anchors for it, then acts on the anchor the user picks.
 * loadAnchors reads the sku, product id, type, quantity and url from the launching intent and asks
 * the presenter for the anchor list. setAnchorList fills the product header and appends the
 * anchors to the adapter. A pick with type 1 adds the product to the shopping cart under that
 * anchor and closes once addShoppingCartSuccess reports back. A pick with type 2 opens the given
 * url in a web view with the anchor id appended and closes right away.
 */
package com.app.boogoo.activity;

import android.graphics.Paint;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.adapter.SelectAnchorAdapter;
import com.app.boogoo.bean.SelectAnchorBean;
import com.app.boogoo.bean.WebViewParam;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.mvp.contract.SelectAnchorContract;
import com.app.boogoo.mvp.presenter.SelectAnchorPresenter;
import com.app.boogoo.util.AppUtils;
import com.app.boogoo.util.ErrorMessageUtil;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.StringUtils;
import com.app.libcommon.util.ToastUtils;
import com.app.libview.refreshlayout.RefreshDirection;
import com.app.libview.refreshlayout.SwipyRefreshLayout;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class SelectAnchorActivity extends BaseActivity implements SelectAnchorContract.View, SwipyRefreshLayout.OnRefreshListener {

    @BindView(R.id.top_back_btn)
    ImageButton mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.right_btn)
    Button mRightBtn;
    @BindView(R.id.recylerview)
    RecyclerView mRecylerview;
    @BindView(R.id.swipyrefreshlayout)
    SwipyRefreshLayout mSwipyrefreshlayout;
    @BindView(R.id.product_img)
    SimpleDraweeView mProductImg;
    @BindView(R.id.product_name)
    TextView mProductName;
    @BindView(R.id.product_specifications)
    TextView mProductSpecifications;
    @BindView(R.id.product_price)
    TextView mProductPrice;
    @BindView(R.id.product_original_price)
    TextView mProductOriginalPrice;
    @BindView(R.id.product_num)
    TextView mProductNum;
    @BindView(R.id.query_product_layout)
    RelativeLayout mQueryProductLayout;

    private SelectAnchorAdapter anchorAdapter;
    private SelectAnchorPresenter presenter;
    private BasicUserInfoDBModel userInfo;

    /**
     * Quantity from the intent, default 1; shown as "x" plus the number and sent with the cart
     * request.
     */
    private int num = 1;
    /**
     * Sent as the page of the one anchor request; nothing here changes it.
     */
    private int page = 1;
    private String skuId;
    private String productId;
    private String url;
    /**
     * From the intent, default 0; 1 adds to the cart, 2 opens the web view, and any other value
     * makes a pick do nothing.
     */
    private int type;

    @Override
    public void initViews() {
        presenter = new SelectAnchorPresenter(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_anchor);
        // Binding must precede setUpAnchorList(), which uses the bound views.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        // Views and adapter are set up before loadAnchors() sends the request, so the
        // response finds them ready.
        setUpAnchorList();
        loadAnchors();
    }

    private void setUpAnchorList() {
        anchorAdapter = new SelectAnchorAdapter();
        mTopTitle.setText(getString(R.string.select_anchor_activity_title));
        mRecylerview.setLayoutManager(new LinearLayoutManager(context));
        mRecylerview.setAdapter(anchorAdapter);
        // setFlags replaces all paint flags, so anti-aliasing is set together with the
        // strike-through on the original price.
        mProductOriginalPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        mSwipyrefreshlayout.setOnRefreshListener(this);
        anchorAdapter.setOnItemClickListener((view, item) -> onAnchorSelected(view, (SelectAnchorBean.AnchorlistBean) item));
    }

    void onAnchorSelected(View view, SelectAnchorBean.AnchorlistBean item) {
        if (item != null) {
            if (type == 1) {
                // The progress dialog stays up until addShoppingCartSuccess hides it.
                showDialog();
                presenter.addShoppingCart(userInfo.token
                        , userInfo.userid
                        , skuId
                        , String.valueOf(item.getAnchorId())
                        , String.valueOf(num)
                        , productId);
            } else if (type == 2) {
                WebViewParam webViewParam = new WebViewParam();
                // The anchor id is added as an extra parameter after the user info that
                // appendUserInfo puts on the url.
                webViewParam.setUrl(AppUtils.appendUserInfo(url) + "&anchorid=" + item.getAnchorId());
                ActivityUtils.startActivityWithSerializable(activity, WebViewActivity.class, webViewParam);
                // Finishing right after the launch means leaving the web view does not come back
                // to this list.
                ActivityUtils.finishActivity(activity);
            }
        }
    }

    private void loadAnchors() {
        // Intent values are read here, not in onCreate, but still before the request that needs
        // skuId and productId.
        skuId = intent.getStringExtra("skuid");
        productId = intent.getStringExtra("productid");
        type = intent.getIntExtra("type", 0);
        num = intent.getIntExtra("num", 1);
        url = intent.getStringExtra("url");
        // onAnchorSelected also relies on userInfo, so no pick can be handled before this runs.
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        showDialog();
        presenter.selectAnchor(userInfo.token, userInfo.userid, skuId, productId, page);
    }

    @Override
    public void onRefresh(RefreshDirection direction) {
        // Only stops the indicator; no further pages are requested.
        mSwipyrefreshlayout.setRefreshing(false);
    }

    @Override
    public void setAnchorList(SelectAnchorBean data) {
        if (data != null) {
            SelectAnchorBean.ProductBean product = data.getProduct();
            if (product != null) {
                if (StringUtils.isNotBlank(product.getCoverurl())) {
                    mProductImg.setImageURI(Uri.parse(product.getCoverurl()));
                }
                if (StringUtils.isNotBlank(product.getAttrdesc())) {
                    mProductSpecifications.setText(product.getAttrdesc());
                    mProductSpecifications.setVisibility(View.VISIBLE);
                } else {
                    mProductSpecifications.setVisibility(View.GONE);
                }
                mProductNum.setText("x" + String.valueOf(num));
                mProductName.setText(product.getName());
                mProductOriginalPrice.setText("￥" + product.getOriginprice());
                // The two nested small tags shrink the currency sign relative to the price digits.
                mProductPrice.setText(Html.fromHtml("<small><small>￥</small></small>" + product.getPrice()));
            }
            List<SelectAnchorBean.AnchorlistBean> anchorlist = data.getAnchorlist();
            if (anchorlist != null) {
                // addData appends, so anchors from a repeated reply would add to the existing
                // rows.
                anchorAdapter.addData(anchorlist);
            }
        }
        // Hidden even when data is null, so a failed load never leaves the dialog showing.
        hideDialog();
    }

    @Override
    public void addShoppingCartSuccess(boolean success, String data) {
        hideDialog();
        if (success) {
            ToastUtils.showShortToast(context, "添加购物车成功！");
        } else {
            ToastUtils.showShortToast(context, ErrorMessageUtil.getErrorMessage(context, data));
        }
        // The screen closes after both success and failure; on failure the toast shows text from
        // ErrorMessageUtil for the returned data.
        ActivityUtils.finishActivity(activity);
    }
}
