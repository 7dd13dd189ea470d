/*
 * A non-modal bottom dialog that asks a room-product presenter for an anchor's products and pages
 * through them, one child page per product. Building the views reads the stored user and requests
 * the product list with its id and token. The presenter answers through setProductList, which
 * creates the pages and installs the pager adapter. Each page reports a successful cart add
 * through its listener, and that page is then removed from the shared list and the pager
 * refreshed. Dismissal is passed on to an optional DismissListener.
 */
package com.app.boogoo.fragment;

import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.app.boogoo.R;
import com.app.boogoo.bean.ProductRoomBean;
import com.app.boogoo.databinding.FragmentLiveProductBinding;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.fragment.base.BaseNewDialogFragment;
import com.app.boogoo.mvp.contract.RoomProductContract;
import com.app.boogoo.mvp.presenter.RoomProductPresenter;
import com.app.libcommon.util.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * A simple {@link Fragment} subclass.
 */
public class LiveProductFragment extends BaseNewDialogFragment implements RoomProductContract.View {

    FragmentLiveProductBinding binding;
    ProductPagerAdapter pagerAdapter;
    /**
     * The same list object is handed to the pager adapter, so removeFragment changes this list
     * too.
     */
    List<Fragment> fragments = new ArrayList<>();

    RoomProductContract.Presenter presenter;
    private String anchorId;
    private Handler handler;

    BasicUserInfoDBModel userInfo;

    public LiveProductFragment() {
    }

    /**
     * The handler is passed on to every product page, which posts to it after a successful cart
     * add.
     */
    public LiveProductFragment(String anchorId, Handler handler) {
        this.anchorId = anchorId;
        this.handler = handler;
    }

    public interface DismissListener {
        void onDismissed();
    }

    private LiveProductFragment.DismissListener dismissListener;

    public void setDismissListener(LiveProductFragment.DismissListener dismissListener) {
        this.dismissListener = dismissListener;
    }

    @Override
    public void preInit() {
        presenter = new RoomProductPresenter(this);
    }

    @Override
    protected View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_live_product, container, false);

        // FLAG_NOT_TOUCH_MODAL lets touches outside the dialog window reach the window behind it,
        // while a touch outside still cancels the dialog.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL);
        return binding.getRoot();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stores a 420 dp height, converted to pixels, and the window animation style in fields
        // inherited from the base dialog class.
        fixedHeight = ScreenUtils.dpToPx(getActivity(), 420);
        animStyle = R.style.dialog_tran_anim;
    }

    @Override
    public void setupViews(Bundle savedInstanceState) {
        super.setupViews(savedInstanceState);
        // Keeps up to three pages on each side of the current one alive, so their chosen
        // attributes and quantities survive swiping.
        binding.viewPager.setOffscreenPageLimit(3);

        binding.viewPager.setPageMargin(ScreenUtils.dpToPx(getContext(), 14));

        // The pager gets a fixed width of 250 dp at full height, inset 7 dp from the left and
        // bottom, with 14 dp between pages.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ScreenUtils.dpToPx(getContext(), 250), ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.leftMargin = ScreenUtils.dpToPx(getContext(), 7);
        layoutParams.bottomMargin = ScreenUtils.dpToPx(getContext(), 7);
        binding.viewPager.setLayoutParams(layoutParams);

        // forward touches on the container to the pager
        binding.container.setOnTouchListener((v, event) -> dispatchTouch(v, event));

        setupWindow();
    }

    /**
     * Returns the pager's own result, so the container consumes a touch exactly when the pager
     * does; swipes that start on the container therefore still move the pager.
     */
    boolean dispatchTouch(View v, MotionEvent event){
        return binding.viewPager.dispatchTouchEvent(event);
    }

    private void setupWindow() {
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        // Runs from setupViews, so a user must already be stored by then, because its id and token
        // are read without a check.
        presenter.getProductList(userInfo.userid, userInfo.token, anchorId, 0);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (dismissListener != null)
            dismissListener.onDismissed();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        presenter.onDestory();
        super.onDestroy();
    }

    @Override
    public void setProductList(List<ProductRoomBean> beans) {

        // A null list leaves the pager without an adapter, and an empty list installs an adapter
        // with zero pages.
        if (beans != null) {

            for (int i = 0; i < beans.size(); i++) {
                ProductRoomBean productBean = beans.get(i);
                // Ids are 1-based positions in the received list: the third bean gets id 3.
                productBean.setId(i+1);

                LiveProductPagerFragment productPagerFragment = new LiveProductPagerFragment(productBean, anchorId, handler);
                fragments.add(productPagerFragment);
                productPagerFragment.setProductAddListener(new LiveProductPagerFragment.ProductAddListener() {
                    @Override
                    public void onProductAdded(Fragment fragment, ProductRoomBean product) {
                        // pagerAdapter is assigned only after this loop, but the callback fires
                        // later, after a cart add, by which time it is set.
                        pagerAdapter.removeFragment(fragment);
                    }
                });
            }

            pagerAdapter = new ProductPagerAdapter(getChildFragmentManager(), fragments);
            binding.viewPager.setAdapter(pagerAdapter);

        }

    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getDialog().getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // A dim amount of 0 leaves the screen behind the dialog undimmed; this is done in onStart,
        // once the dialog window exists.
        attributes.dimAmount = 0f;
        window.setAttributes(attributes);
    }

    class ProductPagerAdapter extends FragmentStatePagerAdapter {


        private List<Fragment> fragments;

        public ProductPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
            super(fm);
            this.fragments = fragments;
        }

        /**
         * Removes the page by object identity; notifyDataSetChanged then asks getItemPosition
         * about every page.
         */
        public void removeFragment(Fragment fragment){
            fragments.remove(fragment);
            notifyDataSetChanged();
        }


        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public int getItemPosition(Object object) {
            // Returning POSITION_NONE for every page makes the pager drop and re-request all pages
            // on each change, so a removed page disappears and the later pages move down by one.
            return POSITION_NONE;
        }
    }

}
