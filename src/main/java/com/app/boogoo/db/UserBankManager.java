/*
 * Lazily creates one shared manager for stored bank card rows, backed by a BaseDao over
 * App.database, for inserting, updating, clearing and looking up a user's card.
 */
package com.app.boogoo.db;

import com.app.boogoo.application.App;
import com.app.boogoo.db.dao.BaseDao;
import com.app.boogoo.db.model.UserBankDBModel;

import java.util.HashMap;
import java.util.Map;

public class UserBankManager {
    public static UserBankManager getInstance() {
        if (instance == null) {
            synchronized (UserBankManager.class) {
                if (instance == null) {
                    instance = new UserBankManager();
                }
            }
        }
        return instance;
    }

    /**
     * 插入bank
     */
    public int insert(UserBankDBModel bank) {
        return this.dao.insert(bank);
    }

    /**
     * 删除所有银行卡
     */
    public void deleteAll() {
        try {
            // Any failure is logged and swallowed, so callers cannot tell whether the table was
            // cleared.
            this.dao.clearTable(UserBankDBModel.class);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 获取某个用户的银行卡
     *
     * @return 最新的一个卡信息
     */
    public UserBankDBModel getByUserId(String userId) {
        UserBankDBModel bank = null;
        Map<String, Object> queryArgs = new HashMap<>();
        queryArgs.put("userid", userId);
        try {
            // Descending id order makes the first match the one with the highest id; on any
            // exception the result stays null.
            bank = this.dao.queryFirstOrdered("id", false, queryArgs);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return bank;
    }

    /**
     * 修改银行卡信息
     */
    public void update(UserBankDBModel newBank) {
        this.dao.update(newBank);
    }

    private static UserBankManager instance;
    private BaseDao<UserBankDBModel> dao;

    public UserBankManager() {
        this.dao = new BaseDao<>(App.database, UserBankDBModel.class);
    }
}
