package com.app.boogoo.bean;

import android.content.Context;
import android.content.SharedPreferences;

import com.app.boogoo.application.App;
import com.app.boogoo.db.dao.BaseDao;
import com.app.boogoo.db.model.SystemMessageDBModel;

import java.sql.SQLException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The stored system messages of the SystemMessage table, and the "new message" tag that lights
 * the message dots. Messages are kept per user (uid) and type (type_code); isread is "0" until
 * the list showing them marks them "1". The tag lives in the preferences, so every instance sees
 * the same one.
 */
public class SystemMessage {
    private static SystemMessage instance;
    private BaseDao<SystemMessageDBModel> dao;

    public SystemMessage() {
        dao = new BaseDao<SystemMessageDBModel>(App.database, SystemMessageDBModel.class);
    }

    public static SystemMessage getInstance() {
        if (instance == null) {
            synchronized (SystemMessage.class) {
                if (instance == null) {
                    instance = new SystemMessage();
                }
            }
        }
        return instance;
    }

    public void add(SystemMessageDBModel model) {
        dao.insert(model);
    }

    /**
     * The user's messages of the given types, newest first, count of them from offset on; null
     * when there are none.
     */
    public List<SystemMessageDBModel> load(String uid, long offset, long count, String[] types) throws SQLException {
        // The type condition goes first: the query joins the types with "or" and then the user
        // with "and".
        Map<String, Object> where = new LinkedHashMap<>();
        where.put("type_code", types);
        where.put("uid", uid);
        return dao.queryPage("localtime", false, where, offset, count);
    }

    /**
     * The user's messages of one type whose column (isread) is still "0".
     */
    public List<SystemMessageDBModel> getQuerypot(String column, String uid, String type) throws SQLException {
        Map<String, Object> where = new LinkedHashMap<>();
        where.put(column, "0");
        where.put("uid", uid);
        where.put("type_code", type);
        return dao.queryOrdered("localtime", false, where);
    }

    /**
     * All the user's messages whose column (isread) is still "0"; an empty list when the query
     * fails.
     */
    public List<SystemMessageDBModel> getQueryAllpot(String column, String uid) {
        Map<String, Object> where = new LinkedHashMap<>();
        where.put(column, "0");
        where.put("uid", uid);
        try {
            return dao.queryOrdered("localtime", false, where);
        } catch (SQLException e) {
            e.printStackTrace();
            return new java.util.ArrayList<>();
        }
    }

    /**
     * Sets column to value on the user's messages of the given types.
     */
    public void updateIsread(String column, String value, String uid, String... types) {
        Map<String, Object> where = new LinkedHashMap<>();
        where.put("type_code", types);
        where.put("uid", uid);
        dao.updateColumnWhere(column, value, where);
    }

    public void addUnReadTag(Context context) {
        prefs(context).edit().putBoolean("new_system_msg", true).apply();
    }

    public void clearUnReadTag(Context context) {
        prefs(context).edit().putBoolean("new_system_msg", false).apply();
    }

    public boolean haveNewSystemMsg(Context context) {
        return prefs(context).getBoolean("new_system_msg", false);
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences("system_message", Context.MODE_PRIVATE);
    }
}
