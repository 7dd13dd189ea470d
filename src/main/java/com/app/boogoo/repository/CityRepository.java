package com.app.boogoo.repository;

import android.database.sqlite.SQLiteDatabase;

import com.app.boogoo.bean.CityBean;
import com.app.boogoo.bean.ProvinceBean;

import rx.Observable;

import java.util.List;

/**
 * 省市数据源接口
 */
public interface CityRepository {

    /**
     * 获取数据库
     *
     * @return SQLiteDatabase
     */
    SQLiteDatabase getDatabase();

    /**
     * 获取所有省
     *
     * @param db 数据库
     * @return Observable<List<ProvinceBean>>
     */
    Observable<List<ProvinceBean>> getProvinces(SQLiteDatabase db);

    /**
     * 获取某省的所有市
     *
     * @param db           数据库
     * @param provinceName 省
     * @return Observable<List<CityBean>>
     */
    Observable<List<CityBean>> getCities(SQLiteDatabase db, String provinceName);
}
