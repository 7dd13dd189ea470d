/*
 * Shows the current user's product list in a fragment and reports the chosen product back by
 * broadcast. showProductList builds a ShopAllGoodStuffFragment for the stored user, swaps it into
 * the frame layout and registers a selection listener. When a product is picked, its name and id
 * go out in a select_product.action broadcast and the activity finishes. A caller must therefore
 * listen for that action rather than wait for an activity result.
 */
package com.app.boogoo.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.activity.base.BaseNoPresenterActivity;
import com.app.boogoo.bean.RecommendProductBean;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.fragment.ShopAllGoodStuffFragment;
import com.app.libcommon.util.ActivityUtils;

public class SelectProductActivity extends BaseNoPresenterActivity {
    @BindView(R.id.top_back_btn)
    ImageButton mTopBackBtn;
    @BindView(R.id.top_title)
    TextView mTopTitle;
    @BindView(R.id.right_btn)
    Button mRightBtn;
    @BindView(R.id.product_framelayout)
    FrameLayout mProductFramelayout;

    private BasicUserInfoDBModel userInfo;

    private FragmentManager fragmentManager;
    private FragmentTransaction fragmentTransaction;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setContentView(R.layout.activity_select_product);
        // Views are bound before super.onCreate so the fields are set before the base class's
        // creation logic runs.
        ButterKnife.bind(this);
        super.onCreate(savedInstanceState);
        showProductList();
    }

    private void showProductList() {
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();

        mTopTitle.setText(getString(R.string.select_product_activity_title));

        // Reads userInfo.userid, so a user must already be stored when this screen opens.
        ShopAllGoodStuffFragment shopAllGoodStuffFragment = new ShopAllGoodStuffFragment(userInfo.userid, userInfo.userid, 0, 1, "2");
        shopAllGoodStuffFragment.setProductSelectedListener(new ShopAllGoodStuffFragment.OnProductSelectedListener() {
            @Override
            public void onProductSelected(RecommendProductBean recommendProductBean) {

                Intent intent = new Intent();
                intent.setAction("select_product.action");
                // The receiver gets the name under "product" and the id under "productId"; the
                // activity closes right after sending.
                intent.putExtra("product", recommendProductBean.getName());
                intent.putExtra("productId", recommendProductBean.getProductid());
                sendBroadcast(intent);

                ActivityUtils.finishActivity(activity);
            }
        });


        fragmentManager = getSupportFragmentManager();
        fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.replace(R.id.product_framelayout, shopAllGoodStuffFragment);
        // commitAllowingStateLoss lets the commit go through even after state has been saved, at
        // the cost of the transaction being lost if that state is later restored.
        fragmentTransaction.commitAllowingStateLoss();
    }
}
