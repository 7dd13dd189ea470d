/*
 * Shows a bottom dialog with a province wheel and a city wheel, backed by a SelectCityPresenter
 * that preInit creates. onActivityCreated asks the presenter for provinces, and setProvinceUI and
 * setCityUI receive the lists, fill the wheels and apply the starting province and city once.
 * Ending a province scroll reloads that province's cities. On dismiss the chosen pair is joined as
 * province-city and sent to the caller's Handler.
 */
package com.app.boogoo.fragment;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.app.boogoo.R;
import com.app.boogoo.fragment.base.BaseDialogFragment;
import com.app.boogoo.mvp.contract.SelectCityContract;
import com.app.boogoo.mvp.presenter.SelectCityPresenter;
import com.app.libcommon.util.ScreenUtils;
import com.app.libcommon.util.StringUtils;
import com.app.libview.wheelview.WheelScrollListener;
import com.app.libview.wheelview.WheelView;
import com.app.libview.wheelview.adapters.ArrayWheelAdapter;

@SuppressLint("ValidFragment")
public class DialogSelectCityFragment extends BaseDialogFragment implements SelectCityContract.View {

    private Handler callbackHandler;
    private String initialProvince;
    private String initialCity;

    public DialogSelectCityFragment() {
    }

    /**
     * Splits a "province-city" string on "-", so "A-B" gives initialProvince A and initialCity B.
     * A string with no dash leaves both unset, and parts after the second are ignored. These
     * values live only in fields, not in arguments.
     */
    public DialogSelectCityFragment(String city, Handler callbackHandler) {
        if (StringUtils.isNotBlank(city)) {
            String[] array = city.split("-");
            if (array.length > 1) {
                initialProvince = array[0];
                initialCity = array[1];
            }
        }
        this.callbackHandler = callbackHandler;
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mWheelProvince.getViewAdapter() == null) {
            return;
        }
        String province = ((ArrayWheelAdapter<String>)mWheelProvince.getViewAdapter()).getItem(mWheelProvince.getCurrentItem()).toString();
        // A city wheel without an adapter counts as an empty city.
        String city = mWheelCity.getViewAdapter() == null ? "" : ((ArrayWheelAdapter<String>)mWheelCity.getViewAdapter()).getItem(mWheelCity.getCurrentItem()).toString();
        StringBuffer buffer = new StringBuffer();
        if(StringUtils.isNotBlank(province)){
            buffer.append(province);
        }
        // The dash is added only for a non-blank city, so a province with an empty city list is
        // sent as "A" rather than "A-".
        if(StringUtils.isNotBlank(city)){
            buffer.append("-").append(city);
        }
        // Code 10005 carries the joined text in obj.
        if(buffer.length() > 0 && callbackHandler != null) {
            Message message = new Message();
            message.what = 10005;
            message.obj = buffer.toString();
            callbackHandler.sendMessage(message);
        }
    }

    @BindView(R.id.wheel_province)
    WheelView mWheelProvince;
    @BindView(R.id.wheel_city)
    WheelView mWheelCity;

    private SelectCityContract.Presenter presenter;

    @Override
    public void preInit() {
        presenter = new SelectCityPresenter(this);
    }

    @Override
    public void onDestroy() {
        // presenter is null if preInit never ran; otherwise it gets onDestory before
        // super.onDestroy.
        if (presenter != null) {
            presenter.onDestory();
        }
        super.onDestroy();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_city, container, false);
        ButterKnife.bind(this, view);
        // 去掉Dialog的title
        Dialog dialog = getDialog();
        getDialog().getWindow();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
        getDialog().getWindow().setWindowAnimations(R.style.dialog_tran_anim);
        return view;
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        presenter.loadProvices();
        setupWheels();
    }

    private void setupWheels() {
        mWheelProvince.setCyclic(false);
        mWheelProvince.setVisibleItems(7);
        mWheelCity.setCyclic(false);
        mWheelCity.setVisibleItems(7);
        // Only the province wheel listens for scrolls; the city choice is read when the dialog
        // closes.
        mWheelProvince.addScrollingListener(wheelListener);
    }

    @Override
    public void setProvinceUI(String[] provinces) {
        // An empty province array leaves both wheels without adapters, which onDismiss treats as
        // no selection.
        if (provinces.length > 0) {
            ArrayWheelAdapter adapter = new ArrayWheelAdapter<String>(getActivity(), provinces);
            mWheelProvince.setViewAdapter(adapter);
            if(StringUtils.isNotBlank(initialProvince)){
                // Matches the initial province by exact text, then clears it so that later
                // province lists do not jump back to it.
                for(int i = 0;i < provinces.length;i++){
                    if(TextUtils.equals(provinces[i], initialProvince) ){
                        mWheelProvince.setCurrentItem(i);
                        initialProvince = null;
                    }
                }
            }
            // Requests cities for whichever province the wheel now shows, which is the matched one
            // when the initial province was found.
            presenter.loadCity(provinces[mWheelProvince.getCurrentItem()]);
        }
    }

    @Override
    public void setCityUI(String[] citys) {
        if (citys.length <= 0) {
            // An empty list becomes a single empty entry, so the wheel has one item and onDismiss
            // reads "" as the city.
            citys = new String[]{""};
        }
        ArrayWheelAdapter adapter = new ArrayWheelAdapter<String>(getActivity(), citys);
        mWheelCity.setViewAdapter(adapter);
        // initialCity is cleared once matched. Without a matching initial city, the wheel returns
        // to the first entry.
        if(StringUtils.isNotBlank(initialCity) ){
            mWheelCity.setCurrentItem(0);
            for(int i = 0;i < citys.length;i++){
                if(TextUtils.equals(citys[i], initialCity) ){
                    mWheelCity.setCurrentItem(i);
                    initialCity = null;
                }
            }
        } else {
            mWheelCity.setCurrentItem(0);
        }
    }


    WheelScrollListener wheelListener = new WheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // wheel here is always the province wheel, since the listener is added only to that
            // wheel.
            String province = ((ArrayWheelAdapter<String>)wheel.getViewAdapter()).getItem(wheel.getCurrentItem()).toString();
            presenter.loadCity(province);
        }
    };


    @Override
    public void onResume() {
        super.onResume();
        // Bottom gravity, full screen width and a fixed height of 180 dp are applied again on each
        // resume.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth(getActivity());
        params.height = ScreenUtils.dpToPx(getActivity(), 180);
        getDialog().getWindow().setAttributes(params);
    }

}
