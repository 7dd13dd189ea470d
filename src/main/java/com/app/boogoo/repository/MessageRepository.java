package com.app.boogoo.repository;

import com.app.boogoo.bean.PotBean;
import com.app.boogoo.db.model.SystemMessageDBModel;

import rx.Observable;

import java.util.List;

/**
 * 消息数据源接口
 */
public interface MessageRepository {

    /**
     * 获取系统消息
     *
     * @param from 起始
     * @param to   结束
     * @param cls  类型
     * @return Observable<List<SystemMessageDBModel>>
     */
    Observable<List<SystemMessageDBModel>> getSystemMessages(long from, long to, String... cls);

    /**
     * 获取Pot
     *
     * @return Observable<PotBean>
     */
    Observable<PotBean> getPot();
}
