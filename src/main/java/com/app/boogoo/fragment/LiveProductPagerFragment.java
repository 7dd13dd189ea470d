/*
 * Shows one product as a pager page. It binds the product, builds one row of value tags per
 * attribute, and lets the user pick values and a quantity before adding to the cart or opening
 * checkout in a web view. selectedAttrs holds the chosen value per attribute; buildSkuId joins
 * those values into the SKU id, and updateSkuInfo matches that id against the price list to swap
 * in the cover image and price. Cart adds go through a select-anchor presenter, whose reply in
 * addShoppingCartSuccess notifies the parent's handler and add listener.
 */
package com.app.boogoo.fragment;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.app.boogoo.AppConfig;
import com.app.boogoo.R;
import com.app.boogoo.activity.WebViewActivity;
import com.app.boogoo.application.App;
import com.app.boogoo.bean.ProductRoomBean;
import com.app.boogoo.bean.SelectAnchorBean;
import com.app.boogoo.bean.WebViewParam;
import com.app.boogoo.databinding.FragmentLiveProductPagerBinding;
import com.app.boogoo.databinding.ProductParamLayoutBinding;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.adapter.ProductParamAdapter;
import com.app.boogoo.fragment.base.BaseFragment;
import com.app.boogoo.mvp.contract.SelectAnchorContract;
import com.app.boogoo.mvp.presenter.SelectAnchorPresenter;
import com.app.boogoo.util.AppUtils;
import com.app.boogoo.util.ErrorMessageUtil;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.ToastUtils;
import com.zhy.view.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A simple {@link android.support.v4.app.Fragment} subclass.
 */
public class LiveProductPagerFragment extends BaseFragment implements SelectAnchorContract.View {

    FragmentLiveProductPagerBinding binding;

    private SelectAnchorContract.Presenter presenter;

    /**
     * The key is an attribute's attrupperid and the value is the chosen attrid; putting the same
     * key again replaces the earlier choice, so each attribute holds at most one value.
     */
    private Map<String, String> selectedAttrs = new HashMap<>();
    private String skuId;

    /**
     * Order quantity; decreaseQuantity stops at 1, so it never goes below 1 through the buttons.
     */
    int quantity = 1;

    private BasicUserInfoDBModel userInfo;

    public interface ProductAddListener {
        void onProductAdded(Fragment fragment, ProductRoomBean product);
    }

    private ProductAddListener productAddListener;
    private String anchorId;
    private Handler handler;

    public LiveProductPagerFragment() {

    }

    public LiveProductPagerFragment(ProductRoomBean product, String anchorId, Handler handler) {
        this.product = product;
        this.anchorId = anchorId;
        this.handler = handler;
    }

    public void setProductAddListener(ProductAddListener productAddListener) {
        this.productAddListener = productAddListener;
    }

    ProductRoomBean product;

    @Override
    public void preInit() {
        presenter = new SelectAnchorPresenter(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_product_pager, container, false);
        return binding.getRoot();
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);

        // A page recreated through the empty constructor has no product and stays empty.
        if (product == null) {
            return;
        }
        binding.setProduct(product);
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        bindListeners();
        buildAttributes();
    }

    private void bindListeners() {
        // The starting SKU is the first price entry's, which requires a non-empty price list.
        skuId = product.getPriceInfo().get(0).getSkuid();
        binding.productLayout.setOnClickListener(this::openProductLink);
        binding.addButton.setOnClickListener(this::increaseQuantity);
        binding.minusButton.setOnClickListener(this::decreaseQuantity);
        binding.addShopCarButton.setOnClickListener(this::addToCart);
        binding.buyProductButton.setOnClickListener(this::buyNow);
    }

    void openProductLink(View v) {
        WebViewParam param = new WebViewParam();
        // The anchor id is appended with a leading "&", so the product link is expected to carry a
        // query string already.
        param.setUrl(product.getLink() + "&anchorid=" + this.anchorId);
        param.setNotitle(true);
        ActivityUtils.startActivityWithParcelable(getActivity(), WebViewActivity.class, param);
    }

    void increaseQuantity(View v) {
        quantity++;
        binding.numEdit.setText(String.valueOf(quantity));
    }

    void decreaseQuantity(View v) {
        if (quantity > 1) {
            quantity--;
            binding.numEdit.setText(String.valueOf(quantity));
        }
    }

    void addToCart(View v) {
        // skuId is rebuilt from the current selections, so it reflects any tags chosen since
        // setup.
        skuId = buildSkuId();
        presenter.addShoppingCart(userInfo.token, userInfo.userid, skuId, anchorId, String.valueOf(quantity), product.getProductid());
    }

    void buyNow(View v) {
        skuId = buildSkuId();
        WebViewParam param = new WebViewParam();
        // The checkout URL is the base URL with the user info appended, followed by the anchor,
        // product, SKU and quantity; the anchor id is sent twice, as anchorid and as enterid.
        param.setUrl(AppUtils.appendUserInfo(AppConfig.baseUrl) + "&anchorid=" + anchorId + "&productid=" + product.getProductid() + "&skuid=" + skuId + "&num=" + quantity + "&entertype=2&enterid=" + anchorId);
        ActivityUtils.startActivityWithParcelable(getActivity(), WebViewActivity.class, param);
    }


    private void buildAttributes() {
        if (product != null) {
            List<ProductRoomBean.AttrInfoBean> attrInfo = product.getAttrInfo();
            for (int i = 0; i < attrInfo.size(); i++) {
                // This local binding shadows the field; this.binding further down is the page's
                // own layout.
                ProductParamLayoutBinding binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.item_live_product_param_layout, null, false);
                binding.titleText.setText(attrInfo.get(i).getAttrname());
                List<ProductRoomBean.AttrInfoBean.AttrValueListBean> attrValueList = attrInfo.get(i).getAttrValueList();
                if (attrValueList != null && attrValueList.size() > 0) {
                    ProductParamAdapter productParamAdapter = new ProductParamAdapter(attrValueList);
                    // The first value of each attribute is preselected both in the map and in the
                    // adapter, so buildSkuId has one entry per attribute that has values from the
                    // start. An attribute without values still gets a title row but no map entry.
                    selectedAttrs.put(attrValueList.get(0).getAttrupperid(), attrValueList.get(0).getAttrid());
                    productParamAdapter.setSelectedList(new int[]{0});
                    binding.flowLayout.setAdapter(productParamAdapter);
                    binding.flowLayout.setOnTagClickListener((view, position, parent) -> onTagSelected(productParamAdapter, view, position, parent));
                }
                // Each row is inflated with no parent and is attached here, in attribute order.
                this.binding.paramLayout.addView(binding.getRoot());
            }
        }
    }


    boolean onTagSelected(ProductParamAdapter productParamAdapter, View view, int position, FlowLayout parent) {
        ProductRoomBean.AttrInfoBean.AttrValueListBean item = productParamAdapter.getItem(position);
        // Replaces the earlier choice for this attribute, then recomputes the SKU and refreshes
        // the displayed price and cover.
        selectedAttrs.put(item.getAttrupperid(), item.getAttrid());
        item.setCheck(true);
        skuId = buildSkuId();
        updateSkuInfo();
        return false;
    }

    private String buildSkuId() {

        List<Map.Entry<String, String>> list = new ArrayList<Map.Entry<String, String>>(selectedAttrs.entrySet());
        // Entries are sorted by their value ids as strings, not by attribute, so "12" sorts before
        // "7".
        Collections.sort(list, (first, second) -> compareEntries(first, second));

        String skuId = "";
        for (int i = 0; i < list.size(); i++) {
            if (i < list.size() - 1) {
                // Values are joined with ":" between them; selections {A: "7", B: "12"} give
                // "12:7".
                skuId = skuId + list.get(i).getValue() + ":";
            } else {
                skuId = skuId + list.get(i).getValue();
            }
        }
        return skuId;
    }

    /**
     * Raw entries are cast to String, which holds because selectedAttrs stores only strings.
     */
    static int compareEntries(Map.Entry first, Map.Entry second) {
        return ((String) first.getValue()).compareTo((String) second.getValue());
    }

    private void updateSkuInfo() {
        List<ProductRoomBean.PriceInfoBean> priceInfo = product.getPriceInfo();
        // Every price entry whose skuid equals skuId overwrites the cover and price, so the last
        // match wins; with no match, the previous values stay.
        for (int i = 0; i < priceInfo.size(); i++) {
            ProductRoomBean.PriceInfoBean priceInfoBean = priceInfo.get(i);
            if (!TextUtils.isEmpty(skuId)) {
                if (skuId.equals(priceInfoBean.getSkuid())) {
                    product.setCoverurl(priceInfoBean.getImgurl());
                    product.setPrice(priceInfoBean.getPrice());
                }
            }
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void setAnchorList(SelectAnchorBean selectAnchorBean) {

    }

    @Override
    public void addShoppingCartSuccess(boolean success, String msg) {
        hideDialog();
        if (success) {

            // Posts an empty message with code 300001 to the handler that the parent supplied.
            if (handler != null)
                handler.obtainMessage(300001).sendToTarget();

            if (productAddListener != null) {
                // The parent's listener removes this page from the pager.
                productAddListener.onProductAdded(this, product);
            }

            ToastUtils.showShortToast(App.appContext, "添加购物车成功！");
        } else {
            // The server's msg is turned into display text by ErrorMessageUtil.
            ToastUtils.showShortToast(App.appContext, ErrorMessageUtil.getErrorMessage(App.appContext, msg));
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
