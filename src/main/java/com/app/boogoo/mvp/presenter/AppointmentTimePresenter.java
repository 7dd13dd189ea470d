/*
 * Supplies the day, hour and minute choices for an appointment picker from a
 * TimeOptionsRepository. Each getter subscribes a LoggingSubscriber, tracks it in
 * mCompositeSubscription, and passes the repository's values to the view. Hours and minutes arrive
 * as int arrays and are turned into labels first. No scheduler is set here, so values reach the
 * view on whatever thread the repository's observables emit on.
 */
package com.app.boogoo.mvp.presenter;

import com.app.boogoo.dispatch.LoggingSubscriber;
import com.app.boogoo.mvp.contract.AppointmentTimeContract;
import com.app.boogoo.mvp.presenter.base.BasePresenter;
import com.app.boogoo.repository.TimeOptionsRepository;
import com.app.boogoo.repository.impl.TimeOptionsRepositoryImpl;

import java.util.List;
import java.util.Map;

public class AppointmentTimePresenter extends BasePresenter<AppointmentTimeContract.View> implements AppointmentTimeContract.Presenter {
    /**
     * Set only in the constructor, always to a TimeOptionsRepositoryImpl; no other repository can
     * be supplied.
     */
    private TimeOptionsRepository mAppointmentTimeModel;

    public AppointmentTimePresenter(AppointmentTimeContract.View view) {
        mAppointmentTimeModel = new TimeOptionsRepositoryImpl();
        mView = view;
    }

    @Override
    public void getDays() {
        LoggingSubscriber<List<Map<String, String>>> subscriber = new LoggingSubscriber<List<Map<String, String>>>() {
            @Override
            public void onNext(List<Map<String, String>> days) {
                handleDays(days);
            }

            void handleDays(List<Map<String, String>> days) {
                // Days pass through unchanged, as the list of string maps the repository built.
                mView.setDay(days);
            }
        };
        mCompositeSubscription.add(subscriber);
        mAppointmentTimeModel.getDays()
                .subscribe(subscriber);
    }

    @Override
    public void getHours() {
        LoggingSubscriber<String[]> subscriber = new LoggingSubscriber<String[]>() {
            @Override
            public void onNext(String[] hours) {
                handleHours(hours);
            }

            public void handleHours(String[] strings) {
                mView.setHours(strings);
            }
        };
        mCompositeSubscription.add(subscriber);
        mAppointmentTimeModel.getHours()
                .map(AppointmentTimePresenter::toHourStrings)
                .subscribe(subscriber);
    }

    /**
     * Appends 时 to each hour; the leading empty string forces string concatenation of the int.
     * Example: {9, 14} becomes {"9时", "14时"}, with no zero padding. An empty array gives an empty
     * array, and null throws NullPointerException at ints.length.
     */
    static String[] toHourStrings(int[] ints) {
        String[] strings = new String[ints.length];
        for (int i = 0; i < ints.length; i++) {
            strings[i] = "" + ints[i] + "时";
        }
        return strings;
    }

    @Override
    public void getMinutes() {
        LoggingSubscriber<String[]> subscriber = new LoggingSubscriber<String[]>() {

            @Override
            public void onNext(String[] minutes) {
                handleMinutes(minutes);
            }

            public void handleMinutes(String[] minutes) {
                mView.setMinute(minutes);
            }
        };
        mCompositeSubscription.add(subscriber);
        mAppointmentTimeModel.getMinutes()
                .map(AppointmentTimePresenter::toMinuteStrings)
                .subscribe(subscriber);
    }

    /**
     * Same mapping for minutes with the suffix 分, again unpadded: {0, 30} gives {"0分", "30分"}.
     */
    static String[] toMinuteStrings(int[] minutes) {
        String[] strings = new String[minutes.length];
        for (int i = 0; i < minutes.length; i++) {
            strings[i] = minutes[i] + "分";
        }
        return strings;
    }
}
