/*
 * Shows the user's shopping cart as an expandable list of shop groups, each holding product rows,
 * and handles selection, editing, totals and checkout. onResume reads the stored user and asks the
 * presenter for the cart. The presenter answers through setShoppingCarList, updateShoppingCar and
 * showProductPrice. Row actions from ShopCarAdapter arrive through a ShopCarCallback and go back
 * to the presenter with the user's token and id. The adapter's group list is the shared state:
 * select-all, edit mode, the price total and checkout all walk it, so the adapter built in
 * initView must exist before any of them run.
 */
package com.app.boogoo.fragment;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.app.boogoo.AppConfig;
import com.app.boogoo.R;
import com.app.boogoo.activity.WebViewActivity;
import com.app.boogoo.adapter.ShopCarAdapter;
import com.app.boogoo.adapter.shopcar.ShopCarCallback;
import com.app.boogoo.application.App;
import com.app.boogoo.bean.CommonBean;
import com.app.boogoo.bean.CommonProductSKUBean;
import com.app.boogoo.bean.PriceInfoBean;
import com.app.boogoo.bean.ShopCarChildBean;
import com.app.boogoo.bean.ShopCarParentBean;
import com.app.boogoo.bean.WebViewParam;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.fragment.base.BaseFragment;
import com.app.boogoo.fragment.callback.ShopCarPriceCallback;
import com.app.boogoo.mvp.contract.ShopCarContract;
import com.app.boogoo.mvp.presenter.ShopCarPresenter;
import com.app.boogoo.util.ErrorMessageUtil;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.StringUtils;
import com.app.libcommon.util.ToastUtils;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

/**
 * =================================================
 * 购物车
 * =================================================
 */

public class ShopCarFragment extends BaseFragment implements ShopCarContract.View {
    //商品列表
    @BindView(R.id.listview)
    ExpandableListView mListview;
    @BindView(R.id.shop_car_empty_img)
    ImageView mShopCarEmptyImg;
    @BindView(R.id.shop_car_empty_btn)
    Button mShopCarEmptyBtn;
    /**
     * Shown in place of the list when the cart has no groups.
     */
    @BindView(R.id.shop_car_empty_layout)
    RelativeLayout mShopCarEmptyLayout;
    //全选按钮
    @BindView(R.id.selected_all_btn)
    TextView mSelectedAllBtn;
    //结算按钮
    @BindView(R.id.settlement_btn)
    Button mSettlementBtn;
    //合计
    @BindView(R.id.total_price)
    TextView mTotalPrice;
    @BindView(R.id.bottom_layout)
    RelativeLayout mBottomLayout;
    //编辑按钮
    @BindView(R.id.edit_btn)
    TextView mEditBtn;
    /**
     * Kept from the bind in onCreateView so that onDestroyView can release the view fields.
     */
    Unbinder unbinder;
    //用户信息
    private BasicUserInfoDBModel userInfo;
    //购物车适配器
    private ShopCarAdapter shopCarAdapter;
    //购物车的Presenter
    private ShopCarContract.Presenter presenter;

    //全选
    private boolean allSelected = false;
    //是否处于编辑状态
    private boolean editMode = false;

    /**
     * Creates the presenter with this fragment as its view; every cart request and response goes
     * through it.
     */
    @Override
    public void preInit() {
        presenter = new ShopCarPresenter(this);
    }

    /**
     * Inflates the cart layout and binds the annotated fields. The root is made clickable so that
     * touches on empty areas are consumed here instead of reaching views underneath.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shopcar, container, false);
        unbinder = ButterKnife.bind(this, view);
        view.setClickable(true);
        return view;
    }

    /**
     * initView runs here, before onResume loads the cart, so the adapter exists by the time
     * setShoppingCarList is called.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initView();
    }

    @Override
    public void onDestroyView() {
        // Releases the bound views; after this the view fields stay null until onCreateView binds
        // again.
        super.onDestroyView();
        unbinder.unbind();
    }

    /**
     * Resets the footer to zero items and ￥0.0, attaches a new adapter, and wires list clicks and
     * the adapter's row callbacks.
     */
    private void initView() {
        mListview.setGroupIndicator(null);
        mSettlementBtn.setText(String.format(getString(R.string.shopcar_settlement), "0"));
        mTotalPrice.setText(Html.fromHtml(
                String.format(getString(R.string.shopcar_total_price), "<font color=\"#d12b4a\">￥0.0</font>")));
        shopCarAdapter = new ShopCarAdapter(App.appContext);
        mListview.setAdapter(shopCarAdapter);

        mListview.setOnGroupClickListener(ShopCarFragment::onGroupClick);

        //设置监听
        shopCarAdapter.setListener(new ShopCarCallback() {
            // Called by the adapter after rows are dropped. The total is recomputed from what
            // remains. With no groups left the select-all button is cleared, because
            // updateTotalPrice counts an empty cart (0 of 0) as fully selected.
            @Override
            public void clearCart() {
                updateTotalPrice();
                //如果购物车中没有商品，则取消全选
                if (shopCarAdapter.getGroupCount() == 0) {
                    mSelectedAllBtn.setSelected(false);
                }
            }

            // Asks the presenter for this product's SKU price data; showProductPrice below takes a
            // child with its SKU data and opens the specification dialog.
            @Override
            public void removeChild(ShopCarChildBean childBean) {
                presenter.getProductPrice(childBean, userInfo.token, userInfo.userid);
            }

            // Sends a quantity change to the server as type 0 with the new count.
            @Override
            public void updateChild(int num, ShopCarChildBean childBean) {
                presenter.updateShoppingCar(userInfo.token, userInfo.userid, 0, childBean, num);
            }

            // Sends the selection change as type 1 with a count of 0. It then feeds the adapter's
            // current groups back through setShoppingCarList, which re-expands every group and
            // resets the total and item-count labels to zero.
            @Override
            public void selectChild(ShopCarChildBean childBean) {
                //上传数据
                presenter.updateShoppingCar(userInfo.token, userInfo.userid, 1, childBean, 0);
                if (shopCarAdapter != null) {
                    setShoppingCarList(shopCarAdapter.getGroups());
                }

            }
        });

        //二级列表点击监听
        mListview.setOnChildClickListener(this::onChildClick);
    }

    /**
     * 不允许点击
     */
    static boolean onGroupClick(ExpandableListView parent, View v,
                                int groupPosition, long id) {
        // Returning true marks the tap as handled, so ExpandableListView never collapses or
        // expands a group when it is tapped.
        return true;
    }

    /**
     * Opens the product's link in a web view without a title bar, with the group's anchor id
     * appended; for example, a link ending "?id=3" with anchor 8 becomes "?id=3&anchorid=8". Rows
     * without a link do nothing. Returning false leaves the click unconsumed.
     */
    final boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                               int childPosition, long id) {
        ShopCarChildBean shopCarChildBean = shopCarAdapter.getChildItem(groupPosition, childPosition);
        ShopCarParentBean shopCarParentBean = shopCarAdapter.getGroupItem(groupPosition);
        if (!TextUtils.isEmpty(shopCarChildBean.getLink())) {
            WebViewParam webViewParam = new WebViewParam();
            webViewParam.setUrl(shopCarChildBean.getLink() + "&anchorid=" + shopCarParentBean.getAnchorid());
            webViewParam.setNotitle(true);
            ActivityUtils.startActivityWithSerializable(getActivity(), WebViewActivity.class, webViewParam);

        }

        return false;
    }

    /**
     * 加载购物车信息
     */
    private void loadShoppingCar() {
        // The user is read again on every load. The adapter callbacks take their token and id from
        // this field, so they depend on a load having run. With no stored user no request is sent
        // and the list keeps what it had.
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        // Select-all is cleared before the new list arrives.
        mSelectedAllBtn.setSelected(false);
        if (null != userInfo) {

            presenter.getShoppingCarList(userInfo.token, userInfo.userid);

        }
    }

    /**
     * 展开所有组
     */
    private void expandAllGroups() {
        // Needed after new groups are set: groups start collapsed and group taps are blocked, so
        // this is what makes the rows visible.
        for (int i = 0; i < shopCarAdapter.getGroupCount(); i++) {
            mListview.expandGroup(i);
        }
    }

    /**
     * 更新总价计算
     */
    private void updateTotalPrice() {
        // Walks every child of every group, counting all rows and adding price × quantity for the
        // checked ones. It then sets select-all, the total label and the settlement count.
        if (null != shopCarAdapter) {
            int totalCount = 0;//总数
            BigDecimal totalPrice = new BigDecimal("0.0");//总价
            int selectedCount = 0;

            // Counts checked rows exactly as selectedCount does; this is the figure shown on the
            // settlement button.
            int selectedNum = 0;
            for (int i = 0; i < shopCarAdapter.getGroupCount(); i++) {
                ShopCarParentBean shopCarParentBean = shopCarAdapter.getGroupItem(i);
                List<ShopCarChildBean> shopCarChildBeans = shopCarParentBean.getProlist();
                if (null != shopCarChildBeans) {
                    for (ShopCarChildBean shopCarChildBean : shopCarChildBeans) {
                        totalCount++;
                        // The price passes through Float.toString into BigDecimal so the sum uses
                        // the float's short decimal form; for example, 19.9f is added as 19.9
                        // rather than as its longer binary value.
                        if (shopCarChildBean.isChecked()) {
                            selectedCount++;
                            selectedNum++;
                            //商品价格
                            float price = shopCarChildBean.getPrice();
                            //商品数量
                            int num = shopCarChildBean.getNum();
                            //加入购物车的商品与其对应的数量
                            totalPrice = totalPrice.add(new BigDecimal(Float.toString(price)).multiply(BigDecimal.valueOf(num)));
                        }
                    }
                }
            }
            // With no rows both counts are 0, so an empty cart sets allSelected to true.
            allSelected = selectedCount == totalCount;
            mSelectedAllBtn.setSelected(allSelected);
            // The decimal sum is printed as it is. For example, 12.5 × 2 plus 3.0 × 1 gives 28.0,
            // shown as ￥28.0.
            mTotalPrice.setText(Html.fromHtml(
                    String.format(getString(R.string.shopcar_total_price), "<font color=\"#d12b4a\">￥" + totalPrice.toPlainString() + "</font>")));
            // Shows the number of checked rows, not the sum of their quantities: two checked rows
            // with counts 3 and 1 show 2.
            mSettlementBtn.setText(String.format(getString(R.string.shopcar_settlement), selectedNum + ""));
        }
    }

    /**
     * One handler serves all four bound buttons; the binding class forwards each button's click
     * here, and the view id picks the branch.
     */
    @OnClick({R.id.selected_all_btn, R.id.edit_btn, R.id.shop_car_empty_btn, R.id.settlement_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.selected_all_btn:
                // Toggles from the current state: if everything is selected, everything is turned
                // off; otherwise everything is turned on.
                if (allSelected) {
                    setAllChecked(false);
                } else {
                    setAllChecked(true);
                }
                break;
            case R.id.edit_btn:
                //切换编辑状态
                if (null != shopCarAdapter) {
                    if (editMode) {
                        editMode = false;
                        mEditBtn.setText("编辑");
                    } else {
                        editMode = true;
                        mEditBtn.setText("完成");
                    }

                    // Pushes the edit flag onto every group and every child, then
                    // notifyDataSetChanged redraws the rows with the new flags.
                    for (int i = 0; i < shopCarAdapter.getGroupCount(); i++) {
                        ShopCarParentBean shopCarParentBean = shopCarAdapter.getGroupItem(i);
                        shopCarParentBean.setEdit(editMode);
                        for (int j = 0; null != shopCarParentBean.getProlist() && j < shopCarParentBean.getProlist().size(); j++) {
                            ShopCarChildBean shopCarChildBean = shopCarParentBean.getProlist().get(j);
                            shopCarChildBean.setEdit(editMode);
                        }
                    }
                    shopCarAdapter.notifyDataSetChanged();
                }
                break;
            case R.id.shop_car_empty_btn:
                WebViewParam webViewParam = new WebViewParam();
                webViewParam.setNotitle(true);
                // Opens the shop home page with headshow=1 appended, without the app's title bar.
                webViewParam.setUrl(AppConfig.SHOP_HOME_URL + "?headshow=1");
                ActivityUtils.startActivityWithSerializable(getActivity(), WebViewActivity.class, webViewParam);

                break;
            case R.id.settlement_btn:
                //结算

                settle();

                break;
            default:
                break;
        }
    }

    /**
     * Fetches the cart again every time the fragment resumes, including on return from the web
     * view screens it opens.
     */
    @Override
    public void onResume() {
        super.onResume();
        loadShoppingCar();
    }

    /**
     * 设置是否全选
     *
     * @param allchecked 是否全选
     */
    private void setAllChecked(boolean allchecked) {
        // Does nothing on an empty cart, so allSelected and the button keep their current state.
        if (shopCarAdapter.getGroupCount() > 0) {
            allSelected = allchecked;
            mSelectedAllBtn.setSelected(allchecked);
            for (int i = 0; i < shopCarAdapter.getGroupCount(); i++) {
                ShopCarParentBean shopCarParentBean = shopCarAdapter.getGroupItem(i);
                shopCarParentBean.setChecked(allchecked);
                List<ShopCarChildBean> shopCarChildBeans = shopCarParentBean.getProlist();
                if (null != shopCarChildBeans) {
                    for (ShopCarChildBean shopCarChildBean : shopCarChildBeans) {
                        shopCarChildBean.setChecked(allchecked);
                    }
                }
            }
            // The adapter redraws the check marks first, then the totals are recomputed from the
            // new flags.
            shopCarAdapter.notifyDataSetChanged();
            updateTotalPrice();
        }
    }


    /**
     * 结算购物车的商品
     */
    private void settle() {

        // Collects the cart ids of checked rows into a comma list; for example, ids 5 and 9 build
        // "5,9," and the trailing comma is then cut to give "5,9".
        StringBuffer cartIds = new StringBuffer();
        // Requires a loaded user, since the settlement URL carries its id and token.
        if (null != shopCarAdapter && shopCarAdapter.getGroupCount() > 0 && null != userInfo) {
            for (int i = 0; i < shopCarAdapter.getGroupCount(); i++) {
                ShopCarParentBean shopCarParentBean = shopCarAdapter.getGroupItem(i);
                if (null != shopCarParentBean && null != shopCarParentBean.getProlist()) {
                    for (int j = 0; j < shopCarParentBean.getProlist().size(); j++) {
                        ShopCarChildBean shopCarChildBean = shopCarParentBean.getProlist().get(j);
                        if (shopCarChildBean.isChecked()) {
                            cartIds.append(shopCarChildBean.getCartid()).append(",");
                        }
                    }
                }
            }

            // With nothing checked the buffer is empty and no screen opens.
            if (StringUtils.isNotBlank(cartIds.toString())) {
                //去掉末尾的逗号
                String ids = cartIds.toString().substring(0, cartIds.length() - 1);
                WebViewParam param = new WebViewParam();
                // The settlement page receives userid, token and the id list as query parameters.
                param.setUrl(AppConfig.SETTLEMENT_URL + "?userid=" + userInfo.userid + "&token=" + userInfo.token + "&cartlist=" + ids);
                ActivityUtils.startActivityWithSerializable(getActivity(), WebViewActivity.class, param);
            }
        }
    }

    /**
     * Receives the presenter's cart. A non-empty list shows the list and the edit button, hands
     * the groups to the adapter, resets the footer to zero and expands every group. A null or
     * empty list shows the empty layout, clears the adapter and leaves edit mode. The loading
     * dialog is closed on either path.
     */
    @Override
    public void setShoppingCarList(List<ShopCarParentBean> shopCarParentBeans) {
        if (null != shopCarParentBeans && shopCarParentBeans.size() > 0) {
            mShopCarEmptyLayout.setVisibility(View.GONE);
            mListview.setVisibility(View.VISIBLE);
            mEditBtn.setVisibility(View.VISIBLE);
            shopCarAdapter.setGroups(shopCarParentBeans);
            int num = 0;
            for (int i = 0; i < shopCarParentBeans.size(); i++) {
                ShopCarParentBean shopCarParentBean = shopCarParentBeans.get(i);
                if (null != shopCarParentBean.getProlist()) {
                    for (int j = 0; j < shopCarParentBean.getProlist().size(); j++) {
                        num++;
                    }
                }
            }
            // The footer is reset to ￥0 and 0 items regardless of any checked flags on the
            // incoming rows.
            mTotalPrice.setText(Html.fromHtml(
                    String.format(getString(R.string.shopcar_total_price), "<font color=\"#d12b4a\">￥0</font>")));
            mSettlementBtn.setText(String.format(getString(R.string.shopcar_settlement), "0"));

            //展开所有的分组
            expandAllGroups();
        } else {
            mTotalPrice.setText(Html.fromHtml(
                    String.format(getString(R.string.shopcar_total_price), "<font color=\"#d12b4a\">￥0</font>")));
            mSettlementBtn.setText(String.format(getString(R.string.shopcar_settlement), "0"));
            shopCarAdapter.setGroups(new ArrayList<>());
            mShopCarEmptyLayout.setVisibility(View.VISIBLE);
            mListview.setVisibility(View.GONE);
            // Edit mode is dropped so that the button label and the flag agree while the cart is
            // empty.
            editMode = false;
            mEditBtn.setText("编辑");
            mEditBtn.setVisibility(View.GONE);
        }
        hideDialog();
    }

    @Override
    public void updateShoppingCar(int type, ShopCarChildBean childBean, CommonBean commonBean) {
        if ("7000".equals(commonBean.code)) {
            if (type == 1) {
                int num = childBean.getNum() - 1;
                childBean.setNum(num);
            }
            shopCarAdapter.notifyDataSetChanged();
            ToastUtils.showShortToast(App.appContext, ErrorMessageUtil.getErrorMessage(App.appContext, commonBean.code));

        }

    }

    /**
     * Opens the specification dialog for the row when SKU data is present; a null result shows
     * nothing.
     */
    @Override
    public void showProductPrice(ShopCarChildBean shopCarChildBean, CommonProductSKUBean productSKUBean) {
        if (null != productSKUBean) {
            DialogUpdateSpecificationsFragment dialogUpdateSpecificationsFragment = new DialogUpdateSpecificationsFragment(shopCarChildBean, productSKUBean);
            dialogUpdateSpecificationsFragment.setSpecificationsCallback(new ShopCarPriceCallback() {
                @Override
                public void onPriceUpdated(ShopCarChildBean shopCarChildBean, PriceInfoBean priceInfoBean) {
                    shopCarChildBean.setAttrdesc(priceInfoBean.getAttrdesc());
                    shopCarChildBean.setSkuid(priceInfoBean.getSkuid());
                    shopCarChildBean.setCoverurl(priceInfoBean.getImgurl());
                    shopCarChildBean.setPrice(Float.valueOf(priceInfoBean.getPrice()));
                    shopCarAdapter.notifyDataSetChanged();

                    //更换SKU ID
                    presenter.updateShoppingCar(userInfo.token, userInfo.userid, 0, shopCarChildBean, -1);
                }

            });
            dialogUpdateSpecificationsFragment.show(getChildFragmentManager(), "dialogUpdateSpecifications");
        }

    }


    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
