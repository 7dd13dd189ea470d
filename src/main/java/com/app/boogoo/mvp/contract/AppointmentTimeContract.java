/*
 * MVP pair for choosing an appointment time: the presenter produces minute, hour and day choices
 * through three argument-free calls. The view receives minutes and hours as string arrays and days
 * as a list of string maps.
 */
package com.app.boogoo.mvp.contract;

import com.app.boogoo.mvp.contract.base.IPresenter;
import com.app.boogoo.mvp.contract.base.IView;

import java.util.List;
import java.util.Map;

/**
 * 预约直播-选择时间 Contract
 */

public interface AppointmentTimeContract {
    interface View extends IView{
        /**
         * 设置分钟
         * @param minute
         */
        void setMinute(String[] minute);

        /**
         * 设置小时
         * @param hours
         */
        void setHours(String[] hours);

        /**
         * 设置天数
         * @param days
         */
        void setDay(List<Map<String,String>> days);
    }

    interface Presenter extends IPresenter{
        /**
         * 分钟
         */
        void getMinutes();

        /**
         * 小时
         */
        void getHours();

        /**
         * 天数
         */
        void getDays();
    }
}
