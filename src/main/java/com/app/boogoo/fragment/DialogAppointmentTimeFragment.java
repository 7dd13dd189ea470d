/*
 * Shows a bottom dialog with three wheel pickers for day, hour and minute. Once the activity
 * exists, each wheel is set to show seven rows and the presenter is asked for days, hours and
 * minutes. It answers through setDay, setHours and setMinute, which install the adapters. On
 * dismissal the selected rows are read back, hour and minute are padded to two digits, and the
 * result is sent as a broadcast with action "select_time.action". The presenter is created in
 * preInit and released in onDestroy.
 */
package com.app.boogoo.fragment;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.boogoo.R;
import com.app.boogoo.fragment.base.BaseDialogFragment;
import com.app.boogoo.mvp.contract.AppointmentTimeContract;
import com.app.boogoo.mvp.presenter.AppointmentTimePresenter;
import com.app.libcommon.util.ScreenUtils;
import com.app.libview.wheelview.WheelView;
import com.app.libview.wheelview.adapters.ArrayWheelAdapter;
import com.app.libview.wheelview.adapters.MapWheelAdapter;

import java.util.List;
import java.util.Map;

public class DialogAppointmentTimeFragment extends BaseDialogFragment implements AppointmentTimeContract.View{

    @BindView(R.id.wheel_day)
    WheelView mWheelDay;
    @BindView(R.id.wheel_hour)
    WheelView mWheelHour;
    @BindView(R.id.wheel_minute)
    WheelView mWheelMinute;
    @BindView(R.id.timepicker)
    LinearLayout mTimepicker;
    @BindView(R.id.bottom_layout)
    RelativeLayout mBottomLayout;

    /**
     * Set in preInit; onActivityCreated uses it without a null check, so preInit must already have
     * run by then.
     */
    private AppointmentTimeContract.Presenter presenter;

    @Override
    public void preInit() {
        presenter = new AppointmentTimePresenter(this);
    }

    @Override
    public void onDestroy() {
        if(presenter != null){
            presenter.onDestory();
        }
        super.onDestroy();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Each day row is a map; the selected map supplies both the "timeStr" text and the "year"
        // value, which become the "time" and "year" extras.
        Map<String,String> dayMap = ((MapWheelAdapter) mWheelDay.getViewAdapter()).getItemMap(mWheelDay.getCurrentItem());
        String time = dayMap.get("timeStr");
        String timeStamp = dayMap.get("year");
        // Hour and minute labels end with a unit character that is stripped here, leaving only the
        // digits.
        String hour = ((ArrayWheelAdapter)mWheelHour.getViewAdapter()).getItemText(mWheelHour.getCurrentItem()).toString().replace("时","");
        String minute = ((ArrayWheelAdapter)mWheelMinute.getViewAdapter()).getItemText(mWheelMinute.getCurrentItem()).toString().replace("分","");

        // Pads single digits: hour "9" and minute "5" become "09" and "05", so the "time" extra is
        // the day's timeStr followed by " 09:05".
        if(hour.length() == 1){
            hour = "0"+hour;
        }
        if(minute.length() == 1){
            minute = "0"+minute;
        }

        Intent intent = new Intent();
        intent.setAction("select_time.action");
        intent.putExtra("time",time+" "+hour+":"+minute);
        intent.putExtra("year",timeStamp);
        // The choice reaches other code only through this broadcast; whatever registered for
        // "select_time.action" receives it.
        getActivity().sendBroadcast(intent);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View contentView = inflater.inflate(R.layout.dialog_appointment_time, container, false);
        ButterKnife.bind(this, contentView);
        // No title bar, a transparent background and full width, so only the inflated layout is
        // visible.
        getDialog().requestWindowFeature(Window.FEATURE_NO_TITLE);
        getDialog().getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        getDialog().getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        return contentView ;
    }

    @Override
    public void onActivityCreated(Bundle saveInstanceState) {
        super.onActivityCreated(saveInstanceState);

        initWheelViews();

        // The wheels have no adapters until the presenter answers, and onDismiss casts those
        // adapters, so these three requests must have been answered before the dialog is
        // dismissed.
        presenter.getDays();
        presenter.getHours();
        presenter.getMinutes();
    }

    private void initWheelViews() {
        //设置滚轮项数
        mWheelDay.setVisibleItems(7);
        mWheelHour.setVisibleItems(7);
        mWheelMinute.setVisibleItems(7);
    }


    @OnClick({
            R.id.bottom_layout
    })
    public void onClick() {
        // Consumes clicks on the bottom layout.
    }

    @Override
    public void setDay(List<Map<String,String>> list) {
        // Each map in the list is one day row; onDismiss later reads its "timeStr" and "year"
        // keys.
        MapWheelAdapter mDayWheelAdapter = new MapWheelAdapter(getActivity(), list);
        mWheelDay.setViewAdapter(mDayWheelAdapter);
    }

    @Override
    public void setHours(String[] hours) {
        ArrayWheelAdapter mHourWheelAdapter = new ArrayWheelAdapter<>(getActivity(), hours);
        mWheelHour.setViewAdapter(mHourWheelAdapter);
    }

    @Override
    public void setMinute(String[] minutes) {
        ArrayWheelAdapter mMinuteWheelAdapter = new ArrayWheelAdapter<>(getActivity(), minutes);
        mWheelMinute.setViewAdapter(mMinuteWheelAdapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume and pins the window to the bottom at full screen width and a fixed
        // 190dp height, replacing the WRAP_CONTENT height set in onCreateView.
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams attributes = getDialog().getWindow().getAttributes();
        attributes.width = ScreenUtils.getScreenWidth(getActivity());
        attributes.height = ScreenUtils.dpToPx(getActivity(), 190.0F);
        getDialog().getWindow().setAttributes(attributes);
    }
}
