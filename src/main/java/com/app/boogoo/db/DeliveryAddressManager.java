/*
 * Lazily creates one shared manager for stored delivery address rows, backed by a BaseDao over
 * App.database, supporting bulk insert, clearing the table and listing the entries under a parent
 * id.
 */
package com.app.boogoo.db;

import com.app.boogoo.application.App;
import com.app.boogoo.db.dao.BaseDao;
import com.app.boogoo.db.model.DeliveryAddressDBModel;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DeliveryAddressManager {

    public static DeliveryAddressManager getInstance() {
        if (instance == null) {
            // Creation is serialised on the BasicUserInfoManager class lock, which that manager's
            // getInstance also uses.
            synchronized (BasicUserInfoManager.class) {
                if (instance == null) {
                    instance = new DeliveryAddressManager();
                }
            }
        }
        return instance;
    }

    /**
     * 插入数据
     */
    public int insertAll(List<DeliveryAddressDBModel> list) {
        return this.dao.insertAll(list);
    }

    /**
     * 查询地址
     */
    public List<DeliveryAddressDBModel> getByParentId(int parentId) {
        List<DeliveryAddressDBModel> list = new ArrayList<>();
        Map<String, Object> queryArgs = new HashMap<>();
        queryArgs.put("parentid", parentId);
        try {
            // Matches parentid and sorts by id ascending; on SQLException the empty list created
            // above is returned instead.
            list = this.dao.queryOrdered("id", true, queryArgs);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

    /**
     * 删除所有地址
     */
    public void deleteAll() {
        try {
            // Failures are logged and swallowed, so callers get no signal that the table was not
            // cleared.
            this.dao.clearTable(DeliveryAddressDBModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private static DeliveryAddressManager instance;

    private BaseDao<DeliveryAddressDBModel> dao;

    public DeliveryAddressManager() {
        this.dao = new BaseDao<>(App.database, DeliveryAddressDBModel.class);
    }
}
