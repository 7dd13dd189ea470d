/*
 * Shows a bottom sheet for picking and sending a gift. When the activity is created it reads the
 * stored user info, fills in the gift count and both balances, and builds paged gift grids from
 * App.gifts. If that list is null or empty, it calls showDialog() and asks the presenter for
 * gifts; the getGiftList() callback then builds the pages and hides the dialog. Tapping a grid
 * cell highlights it and records giftId. The count comes from SelectGiftNumDialog or from a custom
 * input row. The send button checks both values, dismisses, and passes them to OnGiftSendListener.
 * A "recharge.action" broadcast refreshes the diamond balance.
 */
package com.app.boogoo.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.text.Editable;
import android.text.Selection;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.boogoo.R;
import com.app.boogoo.adapter.CustomerPageAdapter;
import com.app.boogoo.adapter.GiftAdapter;
import com.app.boogoo.application.App;
import com.app.boogoo.bean.GiftBean;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.dialog.SelectGiftNumDialog;
import com.app.boogoo.fragment.base.BaseDialogFragment;
import com.app.boogoo.mvp.contract.GiftContract;
import com.app.boogoo.mvp.presenter.GiftPresenter;
import com.app.boogoo.util.KeyboardUtils;
import com.app.libcommon.log.Logger;
import com.app.libcommon.util.LogUtils;
import com.app.libcommon.util.ScreenUtils;
import com.app.libcommon.util.StringUtils;
import com.app.libcommon.util.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class DialogGiftFragment extends BaseDialogFragment implements GiftContract.View{
    @BindView(R.id.recharge_btn)
    TextView mRechargeBtn;
    @BindView(R.id.balance)
    TextView mBalance;
    @BindView(R.id.gift_num_edit)
    TextView mGiftNumEdit;
    @BindView(R.id.gratuity_btn)
    Button mGratuityBtn;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    @BindView(R.id.edit_text)
    EditText mEditText;
    @BindView(R.id.comfirm_btn)
    Button mComfirmBtn;
    @BindView(R.id.edit_layout)
    LinearLayout mEditLayout;
    @BindView(R.id.layout)
    RelativeLayout mLayout;
    @BindView(R.id.gift_page_count)
    LinearLayout mGiftPageCount;
    @BindView(R.id.pink_diamond_balance)
    TextView mPinkDiamondBalance;
    @BindView(R.id.bottom_layout)
    RelativeLayout mBottomLayout;

    /**
     * Index of the page shown by the pager, updated in onPageSelected. The grid click handler uses
     * it to find the tapped cell's page.
     */
    private int currentPage = 0;
    /**
     * Page and cell of the previously highlighted gift; -1 means nothing has been highlighted yet.
     */
    private int lastPage = -1;
    private int selectedPosition = 0;
    private int lastSelectedPosition = -1;
    /**
     * -1 means no gift has been chosen yet; sending requires a value above 0.
     */
    private Integer giftId = -1;
    /**
     * Default count written into mGiftNumEdit by updateUserInfo.
     */
    private int giftNum = 1;
    /**
     * One indicator view per grid page, at the same index as its page.
     */
    private List<View> pageIndicators = new ArrayList<>();
    private List<GridView> giftPages = new ArrayList<>();

    private BasicUserInfoDBModel userInfo;
    private OnGiftSendListener sendListener;
    private GiftContract.Presenter presenter;
    private static DialogGiftFragment instance;

    public interface OnGiftSendListener {
        void onRechargeClick();

        /**
         * Receives the chosen gift id and the count parsed from the count field, which is always
         * above 0.
         */
        void onSendGift(int giftId, int num);
    }

    public void setOnGiftSendListener(OnGiftSendListener listener) {
        this.sendListener = listener;
    }

    @Override
    public void preInit() {
        presenter = new GiftPresenter(this);
    }

    @Override
    protected void configureFilter() {
        // "recharge.action" is the only action added here; the receiver from createReceiver
        // handles it.
        filter.addAction("recharge.action");
    }

    @Override
    protected BroadcastReceiver createReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    case "recharge.action":
                        // Re-reads the stored user info, since a recharge changes the balance. The
                        // null check skips the update when the balance view is not bound.
                        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
                        if (null != mBalance) {
                            String diamonds = userInfo.diamonds;
                            // Blank values are shown as they are; any other value must parse as a
                            // long before formatCount formats it.
                            if(StringUtils.isNotBlank(diamonds)){
                                diamonds = StringUtils.formatCount(Long.valueOf(userInfo.diamonds));
                            }
                            mBalance.setText(diamonds);
                        }
                        break;
                }
            }
        };
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.fragment_gift_layout, container, false);
        ButterKnife.bind(this, contentView);
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Sets the window enter and exit animation, along with the transparent, title-less,
        // full-width window set up above.
        getDialog().getWindow().setWindowAnimations(R.style.dialog_tran_anim);
        LogUtils.debug("TAG", "onCreateView");
        return contentView;
    }

    @Override
    public void onActivityCreated(Bundle paramBundle) {
        super.onActivityCreated(paramBundle);
        // The stored user info must exist here, because updateUserInfo reads its fields right
        // away.
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        updateUserInfo();
    }

    private void updateUserInfo() {
        LogUtils.debug("TAG", "userInfoDBModel=" + userInfo.toString());
        mGiftNumEdit.setText(giftNum + "");
        String diamonds = userInfo.diamonds;
        // Same formatting as the receiver: blank values are shown as they are, others pass through
        // Long.valueOf and formatCount.
        if(StringUtils.isNotBlank(diamonds)){
            diamonds = StringUtils.formatCount(Long.valueOf(userInfo.diamonds));
        }

        mBalance.setText(diamonds);


        String pinkdiamonds = userInfo.pinkdiamonds;
        LogUtils.debug("TAG", "pinkDiamonds=" + pinkdiamonds);
        if(StringUtils.isNotBlank(pinkdiamonds)){
            pinkdiamonds = StringUtils.formatCount(Long.valueOf(userInfo.pinkdiamonds));
        }

        mPinkDiamondBalance.setText(pinkdiamonds);

        // A gift list already held in App.gifts is reused. The presenter is asked for one, with
        // the user's token, only when that list is null or empty.
        if (null != App.gifts && App.gifts.size() > 0) {
            setupGiftPages();
        } else {
            showDialog();
            presenter.getGiftList(userInfo.token);
        }
    }

    // Builds one grid page per 8 gifts plus a page indicator for each.
    private void setupGiftPages() {
        if (null != App.gifts && App.gifts.size() > 0) {
            giftPages.clear();
            int adapterSize = App.gifts.size();
            if (adapterSize > 0) {
                // Grids have four columns: up to 4 gifts fit in one row, so the pager is 90dp
                // tall; more gifts get 180dp for two rows.
                if (adapterSize <= 4) {
                    mViewpager.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(getActivity(), 90.0F)));
                } else {
                    mViewpager.setLayoutParams(new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenUtils.dpToPx(getActivity(), 180.0F)));
                }
                // Ceiling division by 8 gifts per page: 13 gifts give 13/8+1 = 2 pages, 16 give
                // exactly 2, and 3 give 1.
                int pageSize = adapterSize%8==0?adapterSize/8:adapterSize/8+1;
                for(int i=0;i<pageSize;i++) {
                    GridView gridView = new GridView(getActivity());
                    // Each adapter receives the whole list together with its page index i and a
                    // page size of 8.
                    gridView.setAdapter(new GiftAdapter(getActivity(), App.gifts,i,8));
                    gridView.setGravity(Gravity.CENTER);
                    gridView.setClickable(true);
                    gridView.setFocusable(true);
                    gridView.setNumColumns(4);
                    gridView.setVerticalSpacing(20);
                    giftPages.add(gridView);
                    // Every page shares one click handler, which relies on currentPage to know
                    // which page was tapped.
                    gridView.setOnItemClickListener(this::onGridItemClick);
                    View view = LayoutInflater.from(getContext()).inflate(R.layout.view_pic_point_layout, null);
                    pageIndicators.add(view);
                    mGiftPageCount.addView(view);
                }
                // Marks the first indicator to match the pager's starting page 0.
                if (pageIndicators.size() > 0) {
                    pageIndicators.get(0).setSelected(true);
                }
                CustomerPageAdapter adapter = new CustomerPageAdapter<>(getActivity(), giftPages);
                mViewpager.setAdapter(adapter);
                mViewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                    @Override
                    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                    }

                    @Override
                    public void onPageSelected(int position) {
                        // Records the page for the click handler, clears every indicator, then
                        // marks the one at position.
                        currentPage = position;

                        for (int i = 0; i < pageIndicators.size(); i++) {
                            pageIndicators.get(i).setSelected(false);
                        }
                        pageIndicators.get(position).setSelected(true);
                    }

                    @Override
                    public void onPageScrollStateChanged(int state) {

                    }
                });
            }
        }

    }

    /**
     * position is the index within the current page. Example: tapping cell 2 on page 1 after cell
     * 5 on page 0 sets cell 5 of page 0 back to griditems_bg and cell 2 of page 1 to
     * griditems_bg_s. It reads that cell's GiftBean id, then sets lastPage to 1 and
     * lastSelectedPosition to 2.
     */
    void onGridItemClick(AdapterView<?> parent, View view, int position, long id) {
        selectedPosition = position;
        // The previous highlight may be on another page, so it is cleared through lastPage rather
        // than currentPage.
        if(lastSelectedPosition != -1){
            giftPages.get(lastPage).getChildAt(lastSelectedPosition)
                    .setBackgroundResource(R.drawable.griditems_bg);
        }
        giftPages.get(currentPage).getChildAt(selectedPosition)
                .setBackgroundResource(R.drawable.griditems_bg_s);

        giftId = ((GiftBean) giftPages.get(currentPage).getAdapter().getItem(selectedPosition)).id;
        lastPage = currentPage;
        lastSelectedPosition = selectedPosition;
    }

    /**
     * Called by the presenter. setupGiftPages reads App.gifts, so pages appear only if that list
     * is filled when this runs.
     */
    @Override
    public void getGiftList() {
        setupGiftPages();
        hideDialog();
    }

    @OnClick({
            R.id.recharge_btn,
            R.id.gift_num,
            R.id.gratuity_btn
    })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.recharge_btn:
                if (null != sendListener) {
                    sendListener.onRechargeClick();
                }
                break;
            case R.id.gift_num:
                SelectGiftNumDialog dialog = new SelectGiftNumDialog();
                // The chosen count comes back through updateGiftNum.
                dialog.setOnGiftNumSelectedListener(this::updateGiftNum);
                dialog.show(getChildFragmentManager(), "");

                break;
            case R.id.gratuity_btn:
                Logger.log("=====giftId=======" + giftId);
                // The count is read from the text field, which holds either a count picked from
                // the dialog or one typed in the custom row.
                String num = mGiftNumEdit.getText().toString();
                // Sending needs a chosen gift (giftId > 0) and a count that parses as a positive
                // integer. dismiss() runs before onSendGift is called.
                if (null != giftId && giftId > 0) {
                    // Example: "12" parses to 12 and is sent. "0", "abc" or a value beyond the int
                    // range each show a toast instead.
                    if (StringUtils.isNotBlank(num) && parseGiftNum(num) > 0) {
                        dismiss();
                        if (null != sendListener) {
                            sendListener.onSendGift(giftId, parseGiftNum(num));
                        }
                    } else {
                        ToastUtils.showShortToast(getActivity(), "请正确输入礼物数量！");
                    }
                } else {
                    ToastUtils.showShortToast(getActivity(), "请选择要赠送的礼物！");
                }
                break;
        }
    }

    /**
     * Returns -1 for any text that is not an int, including values out of range, so it fails the
     * check for a count above 0.
     */
    private int parseGiftNum(String num) {
        try {
            return Integer.parseInt(num);
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    void updateGiftNum(int num) {
        // -1 from the count dialog asks for a custom count. It opens the input row filled with
        // "1", puts the cursor at the end, shows the keyboard and wires the confirm button.
        if (num == -1) {
            mEditLayout.setVisibility(View.VISIBLE);
            mEditText.setFocusable(true);
            mEditText.setFocusableInTouchMode(true);
            mEditText.requestFocus();
            mEditText.setText("1");
            Editable text = mEditText.getText();
            Selection.setSelection(text, text.length());
            KeyboardUtils.showKeyboard(mEditText, getActivity());
            mComfirmBtn.setOnClickListener(this::confirmGiftNum);
        } else {
            mGiftNumEdit.setText(String.valueOf(num));
        }
    }

    void confirmGiftNum(View view) {
        // The typed text is copied without checking; it is validated only when the send button is
        // pressed.
        mGiftNumEdit.setText(mEditText.getText().toString());
        mEditLayout.setVisibility(View.GONE);
        KeyboardUtils.hideKeyboard(mEditText, getActivity());
    }

    @Override
    public void dismiss() {
        // Also calls hideDialog(), so an indicator shown while gifts were being fetched does not
        // stay on screen after the sheet closes.
        super.dismiss();
        hideDialog();
    }

    @Override
    public void onResume() {
        super.onResume();
            LogUtils.debug("TAG", "onResume");
    }

    @Override
    public void onStart() {
        super.onStart();
            LogUtils.debug("TAG", "onStart");
        // Pins the window to the bottom at full screen width and a fixed 243dp height every time
        // the dialog starts.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        attributes.width = ScreenUtils.getScreenWidth(getActivity());
        attributes.height = ScreenUtils.dpToPx(getActivity(), 243.0F);
        getDialog().getWindow().setAttributes(attributes);
    }

    @Override
    public void onDestroy() {
        // Clears the static reference and releases the presenter before the base class tears down.
        instance = null;
        if(presenter != null){
            presenter.onDestory();
        }
        super.onDestroy();
    }
}
