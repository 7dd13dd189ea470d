/*
 * Window setup is split across the lifecycle. onCreateView removes the title, clears the
 * background, sets the animation and binds the views. onResume then writes explicit width, height
 * and gravity into the window attributes. A choice only reaches a caller if setPayListener was
 * called before the tap.
 */
package com.app.boogoo.fragment;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.boogoo.R;
import com.app.libcommon.util.ScreenUtils;

/**
 * Full-width payment chooser anchored to the bottom of the screen. It reports the chosen method to
 * PayCallback as an int code, and every click ends by calling dismiss().
 */
public class DialogPayFragment extends DialogFragment {

    @BindView(R.id.pay_zhifubao)
    TextView mPayZhifubao;
    @BindView(R.id.pay_wechat)
    TextView mPayWechat;

    /**
     * Not stored in arguments or saved state, so a recreated dialog starts with no listener.
     */
    private PayCallback payListener;

    public void setPayListener(PayCallback payListener) {
        this.payListener = payListener;
    }

    public interface PayCallback {
        void onPaySelected(int payType);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_pay, container, false);
        // requestWindowFeature has to run before content is attached to the window, which is why
        // it comes before the view is returned.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        // Replaces the default dialog background with a transparent one, so only the inflated
        // layout is drawn.
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        // This size is replaced in onResume, which sets the width and height directly on the
        // window attributes.
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setWindowAnimations(R.style.dialog_tran_anim);

        // Fills mPayZhifubao and mPayWechat and attaches onClick to both ids.
        ButterKnife.bind(this, view);
        return view;
    }


    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume, so the size is recomputed from the current screen width each time
        // the dialog comes back.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);

        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        // 获取屏幕宽度
        int width = ScreenUtils.getScreenWidth(getActivity());
        params.width = width;
        params.height = ScreenUtils.dpToPx(getActivity(), 140f);
        getDialog().getWindow().setAttributes(params);

    }

    @OnClick({R.id.pay_zhifubao, R.id.pay_wechat})
    public void onClick(View view) {
        // Pay codes are 1 for pay_zhifubao and 2 for pay_wechat, and listeners must map these same
        // values. Without a listener, a click only reaches dismiss().
        switch (view.getId()) {
            case R.id.pay_zhifubao:
                if(payListener != null){
                    payListener.onPaySelected(1);
                }
                break;
            case R.id.pay_wechat:
                if(payListener != null){
                    payListener.onPaySelected(2);
                }
                break;
        }

        dismiss();
    }

}
