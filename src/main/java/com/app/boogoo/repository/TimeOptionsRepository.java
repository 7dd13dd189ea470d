package com.app.boogoo.repository;

import rx.Observable;

import java.util.List;
import java.util.Map;

/**
 * 时间选项数据源接口
 */
public interface TimeOptionsRepository {

    /**
     * 获取年份/日期字符串
     */
    Observable<List<Map<String, String>>> getDays();

    /**
     * 获取小时
     */
    Observable<int[]> getHours();

    /**
     * 获取分钟
     */
    Observable<int[]> getMinutes();
}
