/*
 * Rebuilds an entity's table in place when its columns have changed, keeping existing rows. The
 * old table is renamed to a _temp copy, a fresh table is created from the entity's current
 * definition, the shared columns are copied across, and the copy is dropped, all inside one
 * transaction. Any exception is logged and the transaction ends without being marked successful,
 * so SQLite rolls back the rename and the data stays in the old table.
 */
package com.app.boogoo.db;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.DatabaseTableConfig;
import com.j256.ormlite.table.TableUtils;

import java.util.Arrays;

public class TableMigrator {

    public enum OperationType {
        ADD, DELETE
    }

    /**
     * 表的迁移
     */
    public static <T> void migrateTable(SQLiteDatabase db, ConnectionSource connectionSource, Class<T> clazz, OperationType operationType) {
        final String originalTableName = DatabaseTableConfig.extractTableName(clazz);
        db.beginTransaction();

        try {
            // 临时表名
            final String tempTableName = new StringBuilder(originalTableName).append("_temp").toString();
            final String fields;
            final StringBuilder fieldBuilder = new StringBuilder();
            // 把原来的表改名
            db.execSQL("ALTER TABLE " + originalTableName + " RENAME TO " + tempTableName);
            try {
                // 创建新的表
                db.execSQL(TableUtils.getCreateTableStatements(connectionSource, clazz).get(0));
            } catch (Exception e) {
                e.printStackTrace();
                // 创建新的表
                TableUtils.createTable(connectionSource, clazz);
            }

            if(operationType == OperationType.ADD) {
                // ADD lists the old table's columns, which the new schema must still contain.
                // Example: old id,name and new id,name,age give "[id, name]", stripped to "id,
                // name", and age takes its default.
                fieldBuilder.append(Arrays.toString(getColumnNames(db, tempTableName)).replace("[", "").replace("]", ""));
            } else if (operationType == OperationType.DELETE) {
                // DELETE lists the new table's columns, which the old table must all have.
                fieldBuilder.append(Arrays.toString(getColumnNames(db, originalTableName)).replace("[", "").replace("]", ""));
            } else {
                throw new IllegalArgumentException("OPERATION_TYPE error");
            }
            fields = fieldBuilder.toString();
            db.execSQL("INSERT INTO " + originalTableName + " (" + fields + ")  SELECT " + fields + " FROM " + tempTableName);
            db.execSQL("DROP TABLE IF EXISTS " + tempTableName);
            db.setTransactionSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            db.endTransaction();
        }
    }

    /**
     * 获取表的所有列名
     */
    private static String[] getColumnNames(SQLiteDatabase db, String tableName) {
        String[] columnNames = null;
        Cursor cursor = null;

        try {
            cursor = db.rawQuery("PRAGMA table_info(" + tableName + ")", null);
            if (cursor != null) {
                final int nameIndex = cursor.getColumnIndex("name");
                if (nameIndex != -1) {
                    columnNames = new String[cursor.getCount()];
                    cursor.moveToFirst();
                    int index = 0;
                    while (!cursor.isAfterLast()) {
                        columnNames[index] = cursor.getString(nameIndex);
                        index++;
                        cursor.moveToNext();
                    }
                }
            }
        } catch (final Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return columnNames;
    }
}
