/*
 * Lazily creates one shared manager for the stored basic user profile, backed by a BaseDao over
 * App.database, with a static cache in front of reads. getUserInfo fills the cache from the first
 * row; update, updateField and deleteAll clear it before writing so the next read goes back to the
 * database.
 */
package com.app.boogoo.db;

import com.app.boogoo.application.App;
import com.app.boogoo.db.dao.BaseDao;
import com.app.boogoo.db.model.BasicUserInfoDBModel;

import java.sql.SQLException;
import java.util.HashMap;
import java.util.Map;

public class BasicUserInfoManager {
    public static BasicUserInfoManager getInstance() {
        if(BasicUserInfoManager.instance == null) {
            synchronized (BasicUserInfoManager.class) {
                if(BasicUserInfoManager.instance == null) {
                    BasicUserInfoManager.instance = new BasicUserInfoManager();
                }
            }
        }
        return BasicUserInfoManager.instance;
    }

    /**
     * 插入用户信息
     */
    public int insert(BasicUserInfoDBModel userInfo) {
        return this.dao.insert(userInfo);
    }

    /**
     * 获取用户信息
     */
    public BasicUserInfoDBModel getUserInfo() {
        // Cached after the first read. updateField, update and deleteAll clear the cache;
        // insert keeps the old object.
        if(cachedUserInfo != null) {
            return cachedUserInfo;
        }
        try {
            // On SQLException the cache stays null and the next call queries again.
            cachedUserInfo = this.dao.queryFirst();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return cachedUserInfo;
    }

    /**
     * 修改用户信息
     */
    public void update(BasicUserInfoDBModel newUserInfo) {
        // Cleared before the write, so even a failed update forces a fresh read.
        cachedUserInfo = null;
        this.dao.update(newUserInfo);
    }

    /**
     * 根据用户id修改某个字段的值
     */
    public void updateField(String fieldName, Object fieldValue, String userId) {
        Map<String, Object> conditions = new HashMap<>();
        // Rows are matched on the userid column; fieldName must name a column, and fieldValue
        // becomes its new value.
        conditions.put("userid", userId);
        cachedUserInfo = null;

        Map<String, Object> newFields = new HashMap<>();
        newFields.put(fieldName, fieldValue);

        try {
            this.dao.updateWhere(conditions, newFields);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void deleteAll() {
        cachedUserInfo = null;
        this.dao.clearTable(BasicUserInfoDBModel.class);
    }

    /**
     * Static and public, so every instance and any caller share, and can replace, the same cached
     * object.
     */
    public static BasicUserInfoDBModel cachedUserInfo = null;
    private static BasicUserInfoManager instance;

    private BaseDao<BasicUserInfoDBModel> dao;

    public BasicUserInfoManager() {
        this.dao = new BaseDao<BasicUserInfoDBModel>(App.database, BasicUserInfoDBModel.class);
    }
}
