/*
 * Shows the user's shopping cart as an expandable list of groups holding product lines, and lets
 * the user check lines, change quantities or specifications, and open checkout in a web view. On
 * every resume the cart is requested through the presenter when a stored user exists. The
 * presenter answers through setShoppingCarList, updateShoppingCar and showProductPrice. The
 * adapter's group and child beans are the shared state: check and edit flags are written into them
 * here, and refreshTotal, onEditClick and goToCheckout read them back, so totals and the
 * select-all state are always recomputed from the beans.
 */
package com.app.boogoo.activity;

import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ExpandableListView;

import com.app.boogoo.AppConfig;
import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseActivity;
import com.app.boogoo.adapter.ShopCarAdapter;
import com.app.boogoo.adapter.shopcar.ShopCarCallback;
import com.app.boogoo.bean.CommonBean;
import com.app.boogoo.bean.CommonProductSKUBean;
import com.app.boogoo.bean.PriceInfoBean;
import com.app.boogoo.bean.ShopCarChildBean;
import com.app.boogoo.bean.ShopCarParentBean;
import com.app.boogoo.bean.WebViewParam;
import com.app.boogoo.databinding.ActivityShopcarBinding;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.fragment.DialogUpdateSpecificationsFragment;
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
 * Acts as the cart view for ShopCarPresenter, which calls back into the overridden view methods
 * below.
 */
public class ShopCarActivity extends BaseActivity implements ShopCarContract.View {

    /**
     * True when every product line is checked. refreshTotal recomputes it from the beans and
     * setAllChecked writes it; onSelectAllClick only reads it to choose the new state.
     */
    private boolean allChecked = false;

    /**
     * onEditClick copies this flag into every group and child bean. setShoppingCarList resets it
     * to false when the cart comes back empty.
     */
    private boolean editMode = false;

    private ShopCarContract.Presenter presenter;

    ActivityShopcarBinding binding;

    private ShopCarAdapter adapter;

    /**
     * Reloaded on each resume and null when no user is stored; the adapter callbacks and the
     * specification dialog read its token and userid.
     */
    private BasicUserInfoDBModel userInfo;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The binding is assigned before super.onCreate, and setUpCartViews runs after it, so
        // the views exist before any listener below is attached.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_shopcar);
        super.onCreate(savedInstanceState);
        setUpCartViews();
    }

    @Override public void initViews() {
        // The adapter callbacks and loadShoppingCart call through this presenter, so it must
        // exist before the first onResume.
        presenter = new ShopCarPresenter(this);
    }

    private void setUpCartViews() {
        // Passing null removes the default expand arrow, since all groups are expanded by code.
        binding.listView.setGroupIndicator(null);
        // The labels start at zero and stay that way until refreshTotal runs.
        binding.settlementBtn.setText(String.format(getString(R.string.shopcar_settlement),"0"));
        binding.totalPrice.setText(Html.fromHtml(
                String.format(getString(R.string.shopcar_total_price), "<font color=\"#d12b4a\">￥0.0</font>")));


        adapter = new ShopCarAdapter(context);
        binding.listView.setAdapter(adapter);
        adapter.setListener(new ShopCarCallback() {
            @Override
            public void clearCart() {
                // With no lines left, refreshTotal finds 0 checked out of 0 and marks select-all
                // as selected, so the button is cleared here afterwards.
                refreshTotal();
                if (adapter.getGroupCount() == 0) {
                    binding.selectedAllBtn.setSelected(false);
                }
            }

            @Override
            public void removeChild(ShopCarChildBean item) {
                // This relies on userInfo, which is loaded in loadShoppingCart on each onResume.
                presenter.getProductPrice(item, userInfo.token, userInfo.userid);
            }

            @Override
            public void updateChild(int num, ShopCarChildBean item) {
                // Type 0 carries the new quantity to the presenter.
                presenter.updateShoppingCar(userInfo.token, userInfo.userid, 0, item, num);
            }

            @Override
            public void selectChild(ShopCarChildBean item) {
                // Type 1 is sent with -1 as the quantity.
                presenter.updateShoppingCar(userInfo.token, userInfo.userid, 1, item, -1);

                if (adapter != null) {
                    // The adapter's own groups are fed back through setShoppingCarList, which
                    // re-expands every group and puts the total and settlement labels back to
                    // zero.
                    setShoppingCarList(adapter.getGroups());
                }
            }
        });
        binding.listView.setOnChildClickListener(this::onChildClick);

        binding.selectedAllBtn.setOnClickListener(this::onSelectAllClick);

        binding.settlementBtn.setOnClickListener(this::onCheckoutClick);

        binding.shopCarEmptyBtn.setOnClickListener(this::onHelpClick);

        binding.editBtn.setOnClickListener(this::onEditClick);
    }

    /**
     * Opens the line's link in a web view only when it is non-empty, with the group's anchor id
     * appended as an extra parameter. It returns false, so the click is reported as not consumed.
     */
    final boolean onChildClick(ExpandableListView parent, View v, int groupPosition,
                               int childPosition, long id) {
        ShopCarChildBean item = adapter.getChildItem(groupPosition, childPosition);
        ShopCarParentBean group = adapter.getGroupItem(groupPosition);

        if (!TextUtils.isEmpty(item.getLink())) {
            WebViewParam paramBean = new WebViewParam();
            paramBean.setUrl(item.getLink() + "&anchorid=" + group.getAnchorid());
            paramBean.setNotitle(true);
            ActivityUtils.startActivityWithParcelable(activity, WebViewActivity.class, paramBean);
        }
        return false;
    }

    private void onSelectAllClick(View v) {
        // Flips the select-all state. setAllChecked does nothing when the cart has no groups.
        if (allChecked) {
            setAllChecked(false);
        } else {
            setAllChecked(true);
        }
    }

    final void onCheckoutClick(View v) {
        goToCheckout();
    }

    void onHelpClick(View v) {
        WebViewParam paramBean = new WebViewParam();
        paramBean.setNotitle(true);
        paramBean.setUrl(AppConfig.helpUrl + "?headshow=1");
        ActivityUtils.startActivityWithParcelable(activity, WebViewActivity.class,
                paramBean);
    }

    /**
     * Toggles edit mode, switches the button label, and pushes the flag into every group and child
     * bean before one redraw. Nothing happens before the adapter exists.
     */
    void onEditClick(View v) {
        if (adapter != null) {

            if (editMode) {
                editMode = false;
                binding.editBtn.setText("编辑");
            } else {
                editMode = true;
                binding.editBtn.setText("完成");
            }

            for (int i = 0; i < adapter.getGroupCount(); i++) {
                ShopCarParentBean parentBean = adapter.getGroupItem(i);
                parentBean.setEdit(editMode);

                for (int j = 0; j < parentBean.getProlist().size(); j++) {
                    ShopCarChildBean childBean = parentBean.getProlist().get(j);
                    childBean.setEdit(editMode);
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * With no stored user no request is made, so the list keeps whatever it last showed.
     */
    private void loadShoppingCart() {
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        if (userInfo != null) {
            presenter.getShoppingCarList(userInfo.token, userInfo.userid);
        }
    }

    /**
     * Runs after new groups are set so that every product line is visible without tapping a group.
     */
    private void expandAllGroups() {
        for (int i = 0; i < adapter.getGroupCount(); i++) {
            binding.listView.expandGroup(i);
        }
    }

    //刷新整个总价与选择的商品数量
    private void refreshTotal() {
        // Example: checked lines at 2.5 x 2 and 4.0 x 1 give a total of 9.0 and a settlement count
        // of 2. The total is summed as a decimal from each price's float text and is not rounded.
        if (adapter != null) {
            // count holds every line and checkNum holds the checked ones. productNum counts
            // checked lines, not units.
            int checkNum = 0;
            int count = 0;
            BigDecimal totalAmount = BigDecimal.ZERO;
            int productNum = 0;
            float price;
            int num;
            for (int i = 0; i < adapter.getGroupCount(); i++) {
                ShopCarParentBean parentBean = adapter.getGroupItem(i);
                List<ShopCarChildBean> children = parentBean.getProlist();
                if (children != null) {
                    for (ShopCarChildBean child : children) {
                        count++;
                        if (child.isChecked()) {
                            checkNum ++;
                            price = child.getPrice();
                            num = child.getNum();
                            // The BigDecimal is built from the float's string, so 0.1f becomes
                            // exactly 0.1 rather than 0.100000001490116…
                            totalAmount = totalAmount.add(new BigDecimal(String.valueOf(price))
                                    .multiply(BigDecimal.valueOf(num)));
                            productNum += 1;
                        }
                    }
                }
            }

            // With an empty cart both counts are 0, so this still sets allChecked to true.
            if (checkNum == count) {
                allChecked = true;
            } else {
                allChecked = false;
            }
            binding.selectedAllBtn.setSelected(allChecked);

            // toPlainString keeps a value such as 1E+3 printed as 1000.
            binding.totalPrice.setText(Html.fromHtml(
                    String.format(getString(R.string.shopcar_total_price),
                            "<font color=\"#d12b4a\">￥" + totalAmount.toPlainString() + "</font>")));

            binding.settlementBtn.setText(
                    String.format(getString(R.string.shopcar_settlement), productNum + ""));
        }
    }

    @Override public void onResume() {
        super.onResume();
        // Reloads the user and the cart on every resume, including the first one after onCreate.
        loadShoppingCart();
    }

    /**
     * Writes the flag into every group and child bean, redraws, then lets refreshTotal recompute
     * the totals and the select-all button. An empty cart leaves all state unchanged.
     */
    private void setAllChecked(boolean isChecked) {
        if (adapter.getGroupCount() > 0) {
            allChecked = isChecked;
            // This marks the settlement button, not the select-all button; refreshTotal updates
            // the select-all button next.
            binding.settlementBtn.setSelected(allChecked);

            for (int i = 0; i < adapter.getGroupCount(); i++) {
                ShopCarParentBean parentBean = adapter.getGroupItem(i);
                parentBean.setChecked(allChecked);

                List<ShopCarChildBean> children = parentBean.getProlist();
                if (children != null) {
                    for (ShopCarChildBean child : children) {
                        child.setChecked(isChecked);
                    }
                }
            }
            adapter.notifyDataSetChanged();

            refreshTotal();
        }
    }

    /**
     * Builds a comma-separated list of the cart ids of the checked lines and opens checkout with
     * the user's id and token. For example, ids 11 and 15 give "11,15,", which is trimmed to
     * "11,15". When nothing is checked, no page opens.
     */
    private void goToCheckout() {
        StringBuffer sbcartlist = new StringBuffer();

        if (adapter == null || adapter.getGroupCount() <= 0 || userInfo == null) {
            return;
        }

        for (int i = 0; i < adapter.getGroupCount(); i++) {
            ShopCarParentBean parentBean = adapter.getGroupItem(i);
            // Groups or product lists that are null are skipped rather than failing the whole
            // list.
            if (parentBean == null || parentBean.getProlist() == null) {
                continue;
            }
            for (int j = 0; j < parentBean.getProlist().size(); j++) {
                ShopCarChildBean childBean = parentBean.getProlist().get(j);
                if (childBean.isChecked()) {
                    sbcartlist.append(childBean.getCartid()).append(",");
                }
            }
        }

        if (StringUtils.isNotBlank(sbcartlist.toString())) {
            // Drops the trailing comma left by the loop.
            String cartlist = sbcartlist.toString()
                    .substring(0, sbcartlist.length() - 1);

            WebViewParam webViewParam = new WebViewParam();
            String url = AppConfig.checkoutUrl
                    + "?userid="
                    + userInfo.userid + "&token=" + userInfo.token + "&cartlist="
                    + cartlist;
            webViewParam.setUrl(url);

            ActivityUtils.startActivityWithParcelable(activity, WebViewActivity.class,
                    webViewParam);
        }
    }

    //------ implement view interface
    @Override public void setShoppingCarList(List<ShopCarParentBean> shoppingCarList) {
        // Called by the presenter and by selectChild. A non-empty list shows the list and the edit
        // button and resets the labels to zero; a null or empty list shows the empty layout
        // instead.
        hideDialog();
        if (shoppingCarList != null && shoppingCarList.size() > 0) {
            binding.shopCarEmptyLayout.setVisibility(View.GONE);
            binding.listView.setVisibility(View.VISIBLE);
            binding.editBtn.setVisibility(View.VISIBLE);
            adapter.setGroups(shoppingCarList);
            int count = 0;
            for (int i = 0; i < shoppingCarList.size(); i++) {
                ShopCarParentBean parentBean = shoppingCarList.get(i);
                if (parentBean.getProlist() != null) {
                    for (int j = 0; j < parentBean.getProlist().size(); j++) {
                        count++;
                    }
                }
            }

            binding.totalPrice.setText(Html.fromHtml(
                    String.format(getString(R.string.shopcar_total_price),
                            "<font color=\"#d12b4a\">￥0</font>")));

            binding.settlementBtn.setText(
                    String.format(getString(R.string.shopcar_settlement), 0 + ""));

            // Expanding has to follow setGroups, because expandAllGroups reads the group count
            // from the adapter.
            expandAllGroups();
        } else {
            binding.totalPrice.setText(Html.fromHtml(
                    String.format(getString(R.string.shopcar_total_price),
                            "<font color=\"#d12b4a\">￥0</font>")));

            binding.settlementBtn.setText(
                    String.format(getString(R.string.shopcar_settlement), 0 + ""));
            // The adapter is given an empty list rather than null, so its group count becomes 0.
            adapter.setGroups(new ArrayList<>());
            binding.shopCarEmptyLayout.setVisibility(View.VISIBLE);
            binding.listView.setVisibility(View.GONE);
            // Edit mode and its label are reset, and the edit button is hidden, while the cart is
            // empty.
            editMode = false;
            binding.editBtn.setText("编辑");
            binding.editBtn.setVisibility(View.GONE);
        }
    }

    @Override
    public void updateShoppingCar(int type, final ShopCarChildBean item, CommonBean commonBean) {
        // Only the response code "7000" is handled; any other code leaves the item and screen
        // unchanged. For a type 1 call, the item's quantity drops by one before the redraw and the
        // mapped message.
        if ("7000".equals(commonBean.code)) {
            if (type == 1) {
                item.setNum(item.getNum() - 1);
            }
            adapter.notifyDataSetChanged();
            ToastUtils.showShortToast(context,
                    ErrorMessageUtil.getErrorMessage(context, commonBean.code));
        }
    }

    @Override public void showProductPrice(ShopCarChildBean item,
                                           CommonProductSKUBean commonProductSKUBean) {
        // A null SKU response opens no dialog.
        if (commonProductSKUBean != null) {
            DialogUpdateSpecificationsFragment dialogUpdateSpecificationsFragment =
                    new DialogUpdateSpecificationsFragment(item, commonProductSKUBean);
            dialogUpdateSpecificationsFragment.setSpecificationsCallback(
                    new ShopCarPriceCallback() {
                        @Override
                        public void onPriceUpdated(ShopCarChildBean item, PriceInfoBean priceInfoBean) {
                            // The chosen specification's description, sku id and image are copied
                            // onto the same line bean. The line is then redrawn and sent as a type
                            // 0 update with -1 as the quantity.
                            item.setAttrdesc(priceInfoBean.getAttrdesc());
                            item.setSkuid(priceInfoBean.getSkuid());
                            item.setCoverurl(priceInfoBean.getImgurl());
                            adapter.notifyDataSetChanged();
                            presenter.updateShoppingCar(userInfo.token, userInfo.userid, 0, item, -1);
                        }
                    });
            dialogUpdateSpecificationsFragment.show(getSupportFragmentManager(), "dialogUpdateSpecifications");
        }
    }

    @Override public void onDestroy() {
        super.onDestroy();
    }
}
