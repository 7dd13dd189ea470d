/*
 * Lets the user pick a different attribute combination (SKU) for a cart item and hands the chosen
 * price entry back to the caller. The constructor stores the cart item and the product's SKU data
 * as arguments. onCreate unpacks them into attribute groups, price entries and a starting path
 * taken from the cart item's sku id, which is a colon-joined list of attribute ids.
 * onActivityCreated fills the header from the price entry matching that path and builds one option
 * row per attribute group. Each tap rewrites the path and repeats the price lookup. Confirm passes
 * the cart item and the matched price to the callback only when stock is positive.
 */
package com.app.boogoo.fragment;

import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.boogoo.R;
import com.app.boogoo.adapter.SpecificationAdapter;
import com.app.boogoo.bean.AttrInfoBean;
import com.app.boogoo.bean.CommonProductSKUBean;
import com.app.boogoo.bean.PriceInfoBean;
import com.app.boogoo.bean.ShopCarChildBean;
import com.app.boogoo.bean.SpecificationBean;
import com.app.boogoo.bean.SpecificationListBean;
import com.app.boogoo.fragment.base.BaseDialogFragment;
import com.app.boogoo.fragment.callback.ShopCarPriceCallback;
import com.app.libcommon.util.ScreenUtils;
import com.app.libcommon.util.StringUtils;
import com.app.libcommon.util.ToastUtils;
import com.facebook.drawee.view.SimpleDraweeView;
import com.flowlayout.FlowLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class DialogUpdateSpecificationsFragment extends BaseDialogFragment {

    @BindView(R.id.product_img)
    SimpleDraweeView mProductImg;
    @BindView(R.id.product_price)
    TextView mProductPrice;
    @BindView(R.id.product_count)
    TextView mProductCount;
    @BindView(R.id.selected_title)
    TextView mSelectedTitle;
    @BindView(R.id.top_layout)
    RelativeLayout mTopLayout;
    @BindView(R.id.product_specifications_layout)
    LinearLayout mProductSpecificationsLayout;
    @BindView(R.id.confirm_btn)
    Button mConfirmBtn;
    @BindView(R.id.close_btn)
    ImageButton mCloseBtn;
    /**
     * Attribute groups; each group's value list holds the selectable options. Starts empty and is
     * replaced in onCreate when SKU data is present, which may leave it null.
     */
    private List<AttrInfoBean> attrList = new ArrayList<>();
    /**
     * Price entries, each keyed by a skuid string that is compared whole against selectedSkuPath.
     */
    private List<PriceInfoBean> priceList = new ArrayList<>();
    /**
     * Cart item being edited; it is passed back to the callback together with the new price.
     */
    private ShopCarChildBean shopCarChild;

    /**
     * When this is never set, confirm only runs its stock check and the dialog stays open.
     */
    private ShopCarPriceCallback specificationsCallback;
    /**
     * Entry whose skuid equals the current path. Null means the combination has no entry, and
     * confirm then refuses it.
     */
    private PriceInfoBean selectedPrice;

    /**
     * Colon-separated attribute ids such as "12:34", seeded from the cart item's skuid in
     * onCreate.
     */
    private String selectedSkuPath = "";

    /**
     * The framework re-creates fragments through the no-argument constructor and restores the
     * arguments bundle that was set earlier.
     */
    public DialogUpdateSpecificationsFragment() {
    }

    /**
     * Both beans go into the arguments under the keys that onCreate reads back, so both must be
     * Serializable.
     */
    public DialogUpdateSpecificationsFragment(ShopCarChildBean shopCarChild, CommonProductSKUBean productSKUBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("shopCarChild", shopCarChild);
        bundle.putSerializable("productSKUBean", productSKUBean);
        setArguments(bundle);
    }

    @Override
    public void preInit() {

    }

    public void setSpecificationsCallback(ShopCarPriceCallback specificationsCallback) {
        this.specificationsCallback = specificationsCallback;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                  Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.dialog_update_specifications, container, false);
        Dialog dialog = getDialog();
        Window window = getDialog().getWindow();
        // The title feature has to be requested before the dialog's content view is set, which
        // DialogFragment does after this method returns.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // Full width, content height. onResume later overrides the width and height with explicit
        // values.
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setWindowAnimations(R.style.dialog_tran_anim);
        // Fills the @BindView fields and wires both buttons to onClick through the generated
        // _ViewBinding class.
        ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CommonProductSKUBean productSKUBean = (CommonProductSKUBean) getArguments().getSerializable("productSKUBean");
        if (productSKUBean != null) {
            // If getAttrInfo returns null, attrList becomes null, and buildSpecificationViews
            // guards against that.
            attrList = productSKUBean.getAttrInfo();
            priceList = productSKUBean.getPriceInfo();
        }
        shopCarChild = (ShopCarChildBean) getArguments().getSerializable("shopCarChild");
        // The existing sku id becomes the starting path, so the options already in the cart show
        // as selected.
        selectedSkuPath = shopCarChild.getSkuid();
        setCancelable(true);
    }

    @Override
    public void onActivityCreated(Bundle saved) {
        super.onActivityCreated(saved);
        // The first call leaves the path as it is and only looks up its price to fill the header.
        // It needs the bound views, which onCreateView supplied earlier.
        updateSelection(false, null, null);
        buildSpecificationViews();
    }

    /**
     * The first pass turns each attribute group into a titled list of option beans. The second
     * pass inflates one row per group into the vertical container, in the same order.
     */
    private void buildSpecificationViews() {
        if (attrList != null && attrList.size() > 0) {
            List<SpecificationListBean> specificationList = new ArrayList<>();
            List<AttrInfoBean> beanList;
            for (int m = 0; m < attrList.size(); m++) {
                AttrInfoBean attrInfo = attrList.get(m);
                SpecificationListBean listBean = new SpecificationListBean();
                listBean.setTitle(attrInfo.getAttrname());
                beanList = attrInfo.getAttrValueList();

                // A group with a null value list still gets a row, showing only its title.
                if (attrInfo.getAttrValueList() != null) {
                    for (int n = 0; n < beanList.size(); n++) {
                        AttrInfoBean attrValue = beanList.get(n);
                        SpecificationBean specBean = new SpecificationBean();
                        specBean.setText(attrValue.getAttrname());
                        specBean.setId(attrValue.getAttrid());
                        specBean.setParentId(attrValue.getAttrupperid());
                        listBean.addSpecificationBean(specBean);

                        // An option is preselected when its id is one of the path's ids.
                        if (Arrays.asList(selectedSkuPath.split(":")).contains(attrValue.getAttrid())) {
                            // For the path "12:34", split gives ["12","34"], so an option with id
                            // "34" is marked in whichever group holds it.
                            specBean.setSelected(true);
                        } else {
                            specBean.setSelected(false);
                        }
                    }
                }
                specificationList.add(listBean);
            }

            for (int m = 0; m < specificationList.size(); m++) {
                SpecificationListBean specificationListBean = specificationList.get(m);
                // Inflated with no parent; addView below attaches it to the container.
                View itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_specifications_layout, null);
                FlowLayout flowLayout = (FlowLayout) itemView.findViewById(R.id.flowlayout);
                TextView title = (TextView) itemView.findViewById(R.id.title);
                title.setText(specificationListBean.getTitle());
                SpecificationAdapter specificationAdapter = new SpecificationAdapter(getContext(),
                        specificationListBean.getSpecificationBeanList());
                // The adapter reports the id being left and the id being chosen, and both are
                // forwarded to updateSelection.
                specificationAdapter.setListener(
                        (selectedAttrId, toSelectedAttrId) -> selectAttr(selectedAttrId, toSelectedAttrId));
                flowLayout.setAdapter(specificationAdapter);
                mProductSpecificationsLayout.addView(itemView);
            }
        }
    }

    void selectAttr(String selectedAttrId, String toSelectedAttrId) {
        updateSelection(true, selectedAttrId, toSelectedAttrId);
    }

    /**
     * needUpdatePath is false only for the initial header fill. Otherwise the tapped ids edit the
     * path first, then the price lookup and header refresh run.
     */
    private void updateSelection(boolean needUpdatePath, String selectedAttrId, String toSelectedAttrId) {
        if (needUpdatePath) {
            // The list from Arrays.asList is fixed-size but supports set, so an id can be replaced
            // in place.
            List<String> pathIds = Arrays.asList(selectedSkuPath.split(":"));
            if (StringUtils.isNotBlank(selectedAttrId) && pathIds.contains(selectedAttrId)) {
                // Example: path "12:34", selected "34", new "35" gives "12:35", so the group keeps
                // its position in the path.
                pathIds.set(pathIds.indexOf(selectedAttrId), toSelectedAttrId);
                selectedSkuPath = TextUtils.join(":", pathIds);
            } else {
                // When the previous id is blank or not in the path, the new id is appended
                // instead. "12" plus "40" gives "12:40", and an empty path gives just "40".
                if (selectedSkuPath.length() > 0) {
                    selectedSkuPath += ":";
                }
                selectedSkuPath += toSelectedAttrId;
            }
        }

        if (priceList != null) {
            // If several entries match, the last one wins. When nothing matches, no price is
            // selected, so confirm refuses the combination; the header stays unchanged.
            selectedPrice = null;
            for (int n = 0; n < priceList.size(); n++) {
                PriceInfoBean priceInfo = priceList.get(n);
                if (selectedSkuPath.equals(priceInfo.getSkuid())) {
                    selectedPrice = priceInfo;
                }
            }
        }

        // Price, stock and description text update only on a match; otherwise the previous values
        // stay on screen.
        if (selectedPrice != null) {
            mProductPrice.setText("￥" + selectedPrice.getPrice());
            mProductCount.setText("库存" + selectedPrice.getStock() + "件");
            mSelectedTitle.setText(selectedPrice.getAttrdesc());
            // The image is replaced only for a non-blank URL, which first passes through the app's
            // appendWidth150 helper.
            if (StringUtils.isNotBlank(selectedPrice.getImgurl())) {
                mProductImg.setImageURI(Uri.parse(com.app.boogoo.util.StringUtils.appendWidth150(
                        selectedPrice.getImgurl())));
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume: it anchors the window to the bottom and sets the width to the
        // screen width and the height to 365dp converted to pixels.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = getDialog().getWindow().getAttributes();
        lp.width = ScreenUtils.getScreenWidth(getActivity());
        lp.height = ScreenUtils.dpToPx(getActivity(), 365.0F);
        getDialog().getWindow().setAttributes(lp);
    }

    @OnClick({R.id.confirm_btn, R.id.close_btn})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm_btn:
                // A null price, null stock or zero stock shows the out-of-stock toast and keeps
                // the dialog open.
                if (selectedPrice == null || selectedPrice.getStock() == null || selectedPrice.getStock() == 0) {
                    ToastUtils.showShortToast(getContext(), "暂时无货！");
                    return;
                }
                // The dialog closes only after the callback has received the update.
                if (specificationsCallback != null) {
                    specificationsCallback.onPriceUpdated(shopCarChild, selectedPrice);
                    dismiss();
                }
                break;
            case R.id.close_btn:
                // Closing discards the edited path; the cart item is left unchanged.
                dismiss();
                break;
        }
    }
}
