package com.app.boogoo.repository;

import e.d_2;

import java.util.List;
import java.util.Map;

/**
 * 时间选项数据源接口
 */
public interface TimeOptionsRepository {

    /**
     * 获取年份/日期字符串
     */
    d_2<List<Map<String, String>>> getDays();

    /**
     * 获取小时
     */
    d_2<int[]> getHours();

    /**
     * 获取分钟
     */
    d_2<int[]> getMinutes();
}
