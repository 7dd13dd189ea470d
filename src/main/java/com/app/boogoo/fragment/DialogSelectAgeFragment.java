/*
 * Shows a bottom dialog with year, month and day wheels for choosing a birth date, along with the
 * age and star sign for the current pick. The starting date comes from the arguments in yyyy-MM-dd
 * form, or today when blank, and setupWheels positions the wheels from it. Every finished scroll
 * runs wheelListener, which pulls a future date back to today, resizes the day wheel for the month
 * and calls updateDateText. updateDateText keeps selectedDate in step with the wheels, and
 * onDismiss sends that string to the caller's Handler.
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

import com.app.boogoo.R;
import com.app.libcommon.util.DateUtils;
import com.app.libcommon.util.ScreenUtils;
import com.app.libcommon.util.StringUtils;
import com.app.libview.wheelview.WheelScrollListener;
import com.app.libview.wheelview.WheelView;
import com.app.libview.wheelview.adapters.NumericWheelAdapter;

import java.util.Calendar;

/**
 * @说明 显示年龄选择
 */
@SuppressLint("ValidFragment")
public class DialogSelectAgeFragment extends DialogFragment {


    @BindView(R.id.wheel_age_age)
    TextView mWheelAgeAge;
    @BindView(R.id.wheel_age_star)
    TextView mWheelAgeStar;
    @BindView(R.id.wheel_year)
    WheelView mWheelYear;
    @BindView(R.id.wheel_month)
    WheelView mWheelMonth;
    @BindView(R.id.wheel_day)
    WheelView mWheelDay;

    /**
     * Supplied by the caller and held only in this field, not in the arguments.
     */
    private Handler callbackHandler;

    public DialogSelectAgeFragment() {
    }

    @SuppressLint("ValidFragment")
    public DialogSelectAgeFragment(String date, Handler callbackHandler) {
        Bundle bundle = new Bundle();
        if (StringUtils.isNotBlank(date)) {
            bundle.putString("date", date);
        } else {
            bundle.putString("date", "");
        }
        setArguments(bundle);
        this.callbackHandler = callbackHandler;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_select_age, container, false);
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
        // Runs after onCreateView, so the wheels bound there exist before setupWheels uses them.
        setupWheels(getArguments().getString("date"));
    }

    private void setupWheels(String date) {
        Calendar c = Calendar.getInstance();
        if (StringUtils.isNotBlank(date)) {
            // DateUtils.parseTime turns the yyyy-MM-dd text into milliseconds; for example,
            // 1995-07-20 gives curYear 1995, curMonth 7 and curDay 20.
            c.setTimeInMillis(DateUtils.parseTime(date, "yyyy-MM-dd"));
        }
        int curYear = c.get(Calendar.YEAR);
        int curMonth = c.get(Calendar.MONTH) + 1; // 0-11
        int curDay = c.get(Calendar.DAY_OF_MONTH);
        // 年
        NumericWheelAdapter numericWheelAdapter1 = new NumericWheelAdapter(getActivity(), 1900, 10000);
        numericWheelAdapter1.setLabel("年");
        mWheelYear.setViewAdapter(numericWheelAdapter1);
        mWheelYear.setCyclic(false);
        mWheelYear.addScrollingListener(wheelListener);
        // 月
        NumericWheelAdapter numericWheelAdapter2 = new NumericWheelAdapter(getActivity(), 1, 12);
        numericWheelAdapter2.setLabel("月");
        mWheelMonth.setViewAdapter(numericWheelAdapter2);
        // The month and day wheels wrap around, so scrolling past December lands on January; the
        // year wheel does not wrap.
        mWheelMonth.setCyclic(true);
        mWheelMonth.addScrollingListener(wheelListener);
        // 日
        updateDayWheel(curYear, curMonth);
        mWheelDay.setCyclic(true);
        mWheelDay.addScrollingListener(wheelListener);

        mWheelYear.setVisibleItems(4);
        mWheelMonth.setVisibleItems(4);
        mWheelDay.setVisibleItems(4);

        // Items are zero-based offsets: the year index is year minus 1900, the month index is
        // month minus 1 and the day index is day minus 1. For 1995-07-20 that is 95, 6 and 19.
        mWheelYear.setCurrentItem(curYear - 1900);
        mWheelMonth.setCurrentItem(curMonth - 1);
        mWheelDay.setCurrentItem(curDay - 1);
        // Fills selectedDate and the age and sign labels for the starting date without waiting for
        // a scroll.
        updateDateText();
    }

    /**
     * Empty until setupWheels runs; onDismiss sends nothing while it is blank.
     */
    private String selectedDate = "";

    private void updateDateText() {
        // Pads month and day to two digits: year index 95, month index 6 and day index 4 give
        // 1995-07-05.
        StringBuilder sb = new StringBuilder()
                .append((mWheelYear.getCurrentItem() + 1900)).append("-")
                .append((((mWheelMonth.getCurrentItem() + 1) < 10) ? ("0" + (mWheelMonth.getCurrentItem() + 1)) : (mWheelMonth.getCurrentItem() + 1))).append("-")
                .append(((mWheelDay.getCurrentItem() + 1) < 10) ? ("0" + (mWheelDay.getCurrentItem() + 1)) : (mWheelDay.getCurrentItem() + 1));
        selectedDate = sb.toString();
        // Age and star sign come from StringUtils helpers; the sign uses the 1-based month and
        // day.
        mWheelAgeAge.setText(StringUtils.getAgeFromBirthday(selectedDate) + "岁");
        mWheelAgeStar.setText(StringUtils.getConstellation(mWheelMonth.getCurrentItem() + 1, mWheelDay.getCurrentItem() + 1));
    }

    WheelScrollListener wheelListener = new WheelScrollListener() {
        @Override
        public void onScrollingStarted(WheelView wheel) {

        }

        @Override
        public void onScrollingFinished(WheelView wheel) {
            // Builds the date without zero padding, for example 2030-3-5, and parses it with the
            // yyyy-MM-dd pattern to compare it against the current time.
            int year = mWheelYear.getCurrentItem() + 1900;
            int month = mWheelMonth.getCurrentItem() + 1;
            int day = mWheelDay.getCurrentItem() + 1;
            String date = year + "-" + (month) + "-" + day;
            if (DateUtils.parseTime(date, "yyyy-MM-dd") > System.currentTimeMillis()) {
                Calendar c = Calendar.getInstance();
                int curYear = c.get(Calendar.YEAR);
                int curMonth = c.get(Calendar.MONTH); // 0-11
                int curDay = c.get(Calendar.DAY_OF_MONTH);
                // Here curMonth stays zero-based, so it is used directly as the month index and
                // gets +1 only for updateDayWheel.
                mWheelYear.setCurrentItem(curYear - 1900);
                mWheelMonth.setCurrentItem(curMonth);
                updateDayWheel(curYear, curMonth + 1);
                mWheelDay.setCurrentItem(curDay - 1);
                updateDateText();
            } else {
                // Otherwise only the day wheel's range is rebuilt for the chosen year and month;
                // for example, 2000 and 2 give 29 days.
                updateDayWheel(year, month);
                updateDateText();
            }
        }
    };

    /**
     * Returns the day count for a 1-based month. February follows the Gregorian leap rule: 2000
     * and 2024 give 29, while 1900 and 2023 give 28. Any value outside 1 to 12 gives 30.
     */
    private int getDaysInMonth(int year, int monthOfYear) {
        int dim;
        switch (monthOfYear) {
            case 1:
            case 3:
            case 5:
            case 7:
            case 8:
            case 10:
            case 12:
                dim = 31;
                break;
            case 4:
            case 6:
            case 9:
            case 11:
                dim = 30;
                break;
            case 2:
                if (((year % 4 == 0) && !(year % 100 == 0))
                        || (year % 400 == 0))
                    dim = 29;
                else
                    dim = 28;
                break;
            default:
                dim = 30;
                break;
        }
        return dim;
    }

    /**
     * Replaces the day wheel's adapter with one running from 1 to the month's length; the current
     * item index is not changed here.
     */
    private void updateDayWheel(int year, int month) {
        NumericWheelAdapter numericWheelAdapter3 = new NumericWheelAdapter(getActivity(), 1, getDaysInMonth(year, month));
        numericWheelAdapter3.setLabel("日");
        mWheelDay.setViewAdapter(numericWheelAdapter3);
    }


    @Override
    public void onDismiss(DialogInterface dialog) {
        // updateDateText fills selectedDate during setupWheels, so after setup a dismiss sends
        // code 10003 with the date when a handler is present. It is sent before super.onDismiss.
        if (StringUtils.isNotBlank(selectedDate) && callbackHandler != null) {
            Message message = new Message();
            message.what = 10003;
            message.obj = selectedDate;
            callbackHandler.sendMessage(message);
        }
        super.onDismiss(dialog);
    }

    @Override
    public void onResume() {
        super.onResume();
        getDialog().getWindow().setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams params = getDialog().getWindow().getAttributes();
        params.width = ScreenUtils.getScreenWidth(getActivity());
        params.height = ScreenUtils.dpToPx(getActivity(), 225);
        getDialog().getWindow().setAttributes(params);
    }
}
