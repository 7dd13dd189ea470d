/*
 * Dialog for sending a diamond tip to another user. It shows the current user's diamond and
 * pink-diamond balances, checks the typed amount, and hands valid requests to a
 * SendRedpacketPresenter, whose result comes back through sendRedpacket. A broadcast receiver
 * refreshes the diamond balance when a recharge action arrives, and the recharge button opens
 * RechargeActivity. The caller supplies the recipient with setTargetUserId and may register an
 * OnRedpacketSentListener to receive the returned RedpacketBean.
 */
package com.app.boogoo.fragment;

import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.boogoo.R;
import com.app.boogoo.activity.RechargeActivity;
import com.app.boogoo.bean.CommonParseBean;
import com.app.boogoo.bean.RedpacketBean;
import com.app.boogoo.db.AppConfigManager;
import com.app.boogoo.db.BasicUserInfoManager;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.fragment.base.BaseDialogFragment;
import com.app.boogoo.mvp.contract.SendRedpacketContract;
import com.app.boogoo.mvp.presenter.SendRedpacketPresenter;
import com.app.boogoo.util.ErrorMessageUtil;
import com.app.boogoo.util.JsonUtils;
import com.app.libcommon.util.ActivityUtils;
import com.app.libcommon.util.LogUtils;
import com.app.libcommon.util.ScreenUtils;
import com.app.libcommon.util.StringUtils;
import com.app.libcommon.util.ToastUtils;

import org.json.JSONObject;

/**
 * 发红包
 */

public class DialogSendRedpacketFragment extends BaseDialogFragment implements SendRedpacketContract.View {
    private OnRedpacketSentListener listener;
    @BindView(R.id.redpacket_num)
    EditText mRedpacketNum;
    @BindView(R.id.self_diamond_count)
    TextView mSelfDiamondCount;
    @BindView(R.id.confirm)
    Button mConfirm;
    @BindView(R.id.self_pink_diamond_count)
    TextView mSelfPinkDiamondCount;
    /**
     * Cached from BasicUserInfoManager; its token and userid go into each request, and its
     * diamonds string drives the balance check.
     */
    private BasicUserInfoDBModel userInfo;
    /**
     * Stays null unless setTargetUserId is called before confirm, and is passed to the presenter
     * as is.
     */
    private String targetUserId;
    private SendRedpacketContract.Presenter presenter;

    @Override
    protected void configureFilter() {
        // Only this action is registered, matching the single case handled in createReceiver.
        filter.addAction("recharge.action");
    }

    @Override
    protected BroadcastReceiver createReceiver() {
        return new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                switch (intent.getAction()) {
                    case "recharge.action":
                        // Reloads the user record so the shown diamond count reflects the
                        // recharge; the pink-diamond count is not refreshed here.
                        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
                        mSelfDiamondCount.setText(userInfo.diamonds);
                        break;
                }
            }
        };
    }


    @Override
    public void preInit() {
        // The presenter is given this view and answers through sendRedpacket.
        presenter = new SendRedpacketPresenter(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(
                R.layout.dialog_send_redpacket, container, false);
        ButterKnife.bind(this, rootView);
        Dialog dialog = getDialog();
        getDialog().getWindow();
        dialog.requestWindowFeature(
                Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(0));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        return rootView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after the views are bound in onCreateView, so the balance TextViews exist here.
        userInfo = BasicUserInfoManager.getInstance().getUserInfo();
        mSelfDiamondCount.setText(userInfo.diamonds);
        mSelfPinkDiamondCount.setText(userInfo.pinkdiamonds);
    }

    @OnClick({R.id.recharge, R.id.confirm})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.confirm:
                if (StringUtils.isNotBlank(mRedpacketNum.getText().toString())) {
                    // Amounts parse as Long; 10 is the smallest amount that is sent, and one too
                    // long to parse counts as below it.
                    if (parseRedpacketNum(mRedpacketNum.getText().toString()) < 10) {
                        ToastUtils.showShortToast(getActivity(), "最少赠送10钻石！");
                    } else if (StringUtils.isNotBlank(userInfo.diamonds) && Long.valueOf(mRedpacketNum.getText().toString()) > Long.valueOf(userInfo.diamonds)) {
                        try{
                            String liveConsumeStr = AppConfigManager.getInstance().getValue("LivePay");
                            JSONObject liveConsume = new JSONObject(liveConsumeStr);
                            ToastUtils.showShortToast(getActivity(), JsonUtils.getString(liveConsume,"Title"));
                        }catch (Exception e){
                            e.printStackTrace();
                        }
                    } else {
                        // showDialog is paired with hideDialog at the start of sendRedpacket; the
                        // amount goes as the typed string.
                        showDialog();
                        presenter.sendRedpacket(userInfo.token, userInfo.userid, targetUserId, "钻石打赏", mRedpacketNum.getText().toString());
                    }
                } else {
                    ToastUtils.showShortToast(getActivity(), "最少赠送10钻石！");
                }
                break;
            case R.id.recharge:
                ActivityUtils.startActivity(getActivity(), RechargeActivity.class);
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        this.getDialog().getWindow().setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = this.getDialog().getWindow().getAttributes();
        // Centered, with a width of the screen less dpToPx(42) on each side and a height of
        // dpToPx(265). Setting this in onResume overrides the WRAP_CONTENT layout from
        // onCreateView.
        params.width = ScreenUtils.getScreenWidth(getActivity()) - ScreenUtils.dpToPx(getActivity(), 42.0F) * 2;
        params.height = ScreenUtils.dpToPx(getActivity(), 265.0F);
        this.getDialog().getWindow().setAttributes(params);
    }

    @Override
    public void sendRedpacket(CommonParseBean<RedpacketBean> commonParseBean) {
        hideDialog();
        // Success needs all three: a non-null response, code "1000" and non-null data; anything
        // else goes to the error branch.
        if (null != commonParseBean && "1000".equals(commonParseBean.code) && commonParseBean.data != null) {
            LogUtils.debug("TAG", "commonParseBean=" + commonParseBean.code);
            if (null != listener) {
                listener.onRedpacketSent(commonParseBean.data);
            }
            ToastUtils.showShortToast(getActivity(), "打赏成功！");
        } else {
            // A response with a failure code is turned into text by ErrorMessageUtil; a null
            // response gets a fixed message.
            if (commonParseBean != null)
                ToastUtils.showShortToast(getActivity(), ErrorMessageUtil.getErrorMessage(getContext(), commonParseBean.code));
            else
                ToastUtils.showShortToast(getActivity(), "打赏失败！");
        }
        // dismiss() runs after every outcome, success or failure.
        dismiss();
    }

    public void setTargetUserId(String targetUserId) {
        this.targetUserId = targetUserId;
    }

    public void setOnRedpacketSentListener(OnRedpacketSentListener listener) {
        this.listener = listener;
    }

    public interface OnRedpacketSentListener {
        public void onRedpacketSent(RedpacketBean redpacket);
    }

    /**
     * Maps every NumberFormatException to -1 rather than throwing, so onClick needs no try block
     * around the amount.
     */
    private long parseRedpacketNum(String num) {
        try {
            return Long.parseLong(num);
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
