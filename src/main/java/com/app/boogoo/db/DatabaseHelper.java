/*
 * Opens the SQLite file bogou.db at schema version 14 through OrmLite, and getInstance keeps a
 * single helper. The entityClasses list drives both table creation and, on later upgrades, table
 * dropping, so a new entity class must be added there. onUpgrade either migrates tables in place
 * or drops them all, then calls onCreate to create any tables still missing. getDao caches one DAO
 * per entity for the helper's lifetime.
 */
package com.app.boogoo.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.app.boogoo.db.model.AppConfigModel;
import com.app.boogoo.db.model.BasicUserInfoDBModel;
import com.app.boogoo.db.model.DeliveryAddressDBModel;
import com.app.boogoo.db.model.SystemMessageDBModel;
import com.app.boogoo.db.model.UserBankDBModel;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    private static DatabaseHelper instance;
    private static List<Class<?>> entityClasses = new ArrayList<>();

    static {
        // 将所有的 数据库实体类 添加在下面
        entityClasses.add(BasicUserInfoDBModel.class);
        entityClasses.add(SystemMessageDBModel.class);
        entityClasses.add(AppConfigModel.class);
        entityClasses.add(UserBankDBModel.class);
        entityClasses.add(DeliveryAddressDBModel.class);
    }

    private DatabaseHelper(Context context) {
        //这里指定好数据库文件名和版本号
        super(context, "bogou.db", null, 14);
        if (entityClasses == null) {
            throw new RuntimeException();
        }
    }

    @Override
    public void onCreate(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource) {
        // 利用Ormlite API 自动建表
        if (entityClasses != null) {
            for (Class clazz : entityClasses) {
                try {
                    // A failure for one class is logged and the loop continues, so the remaining
                    // tables are still created.
                    TableUtils.createTableIfNotExists(connectionSource, clazz);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase sqLiteDatabase, ConnectionSource connectionSource, int oldVersion, int newVersion) {
        try {
            // Example: upgrading from 13 adds new columns to SystemMessageDBModel and
            // BasicUserInfoDBModel while keeping their rows, and onCreate then creates any entity
            // tables that did not yet exist.
            if (oldVersion < 14) {
                // oldVersion 数据库旧版本号，为了不丢失数据 只新增或删除字段，不删除表
                TableMigrator.migrateTable(sqLiteDatabase, connectionSource,
                        SystemMessageDBModel.class, TableMigrator.OperationType.ADD);
                TableMigrator.migrateTable(sqLiteDatabase, connectionSource,
                        BasicUserInfoDBModel.class, TableMigrator.OperationType.ADD);
            } else {
                // Reached only when oldVersion is 14 or more, that is on a later version bump:
                // every entity table is dropped with its data and rebuilt by onCreate.
                if (entityClasses != null) {
                    for (Class clazz : entityClasses) {
                        //利用Ormlite API 删除表
                        TableUtils.dropTable(connectionSource, clazz, true);
                    }
                }
            }
            onCreate(sqLiteDatabase, connectionSource);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static DatabaseHelper getInstance(Context context) {
        synchronized (DatabaseHelper.class) {
            // The first Context passed wins; later arguments are ignored once the helper exists.
            if (instance == null) {
                synchronized (DatabaseHelper.class) {
                    if (instance == null) {
                        instance = new DatabaseHelper(context);
                    }
                }
            }
            return instance;
        }
    }

    private Map<String, Dao> daoCache = new HashMap<>();

    @Override
    public Dao getDao(Class clazz) throws SQLException {
        synchronized (DatabaseHelper.class) {
            Dao dao = null;
            // Keyed by simple class name, so two entity classes sharing a simple name would share
            // one DAO.
            String className = clazz.getSimpleName();

            if (daoCache.containsKey(className)) {
                dao = daoCache.get(className);
            }
            if (dao == null) {
                dao = super.getDao(clazz);
                daoCache.put(className, dao);
            }
            return dao;
        }
    }


    @Override
    public void close() {
        super.close();
        for (String key : daoCache.keySet()) {
            Dao dao = daoCache.get(key);
        }
    }
}
