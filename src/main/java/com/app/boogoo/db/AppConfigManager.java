/*
 * Lazily creates one shared manager that wraps a BaseDao for AppConfigModel rows in App.database,
 * offering bulk insert, table clearing and lookup of a value by key.
 */
package com.app.boogoo.db;

import com.app.boogoo.application.App;
import com.app.boogoo.db.dao.BaseDao;
import com.app.boogoo.db.model.AppConfigModel;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppConfigManager {

    public static AppConfigManager getInstance() {
        if (instance == null) {
            synchronized (AppConfigManager.class) {
                if (instance == null) {
                    instance = new AppConfigManager();
                }
            }
        }
        return instance;
    }

    /**
     * 插入数据
     */
    public int insertAll(List<AppConfigModel> list) {
        return this.dao.insertAll(list);
    }

    /**
     * 删除所有配置
     */
    public void deleteAll() {
        try {
            this.dao.clearTable(AppConfigModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取值
     */
    public String getValue(String key) {
        String value = "";
        Map<String, Object> queryArgs = new HashMap<>();
        queryArgs.put("keys", key);
        try {
            // Filters on the keys column and takes the first row ordered ascending by it; any
            // exception, such as reading value from a missing row, is logged and the empty default
            // is returned.
            AppConfigModel model = this.dao.queryFirstOrdered("keys", true, queryArgs);
            value = model.value;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return value;
    }

    private static AppConfigManager instance;
    private BaseDao<AppConfigModel> dao;

    public AppConfigManager() {
        // Reads App.database at construction, so it must be set before the first getInstance call.
        this.dao = new BaseDao<>(App.database, AppConfigModel.class);
    }
}
