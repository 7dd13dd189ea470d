package com.app.boogoo.repository.impl;

import com.app.boogoo.repository.TimeOptionsRepository;
import com.app.libcommon.util.DateUtils;

import rx.Observable;
import rx.Subscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 时间选项数据源仓库实现
 */
public class TimeOptionsRepositoryImpl implements TimeOptionsRepository {

    @Override
    public Observable<List<Map<String, String>>> getDays() {
        return Observable.create(DaysOnSubscribe.getInstance());
    }

    static void loadDays(final Subscriber subscriber) {
        try {
            List<Map<String, String>> daysList = new ArrayList<>();
            String timeStr;
            long now = DateUtils.currentTimeMillis();
            for (int i = 0; i < 7; i++) {
                Map<String, String> dateMap = new HashMap<>();
                // 86400000 毫秒为一天
                long time = i * 86400000 + now;
                timeStr = DateUtils.formatTime(time, "MM月dd日");
                dateMap.put("year", DateUtils.formatTime(time, "yyyy"));
                dateMap.put("timeStr", timeStr);
                daysList.add(dateMap);
            }
            subscriber.onNext(daysList);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    @Override
    public Observable<int[]> getHours() {
        return Observable.create(HoursOnSubscribe.getInstance());
    }

    static void loadHours(final Subscriber subscriber) {
        try {
            int[] hours = new int[]{1, 2, 3, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14,
                    15, 16, 17, 18, 19, 20, 21, 22, 23, 0};
            subscriber.onNext(hours);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }

    @Override
    public Observable<int[]> getMinutes() {
        return Observable.create(MinutesOnSubscribe.getInstance());
    }

    static void loadMinutes(final Subscriber subscriber) {
        try {
            int[] minutes = new int[]{0, 15, 30, 45};
            subscriber.onNext(minutes);
            subscriber.onCompleted();
        } catch (Exception e) {
            subscriber.onError(e);
        }
    }
}
