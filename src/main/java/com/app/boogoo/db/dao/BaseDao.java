/*
 * Wraps one ORMLite Dao, fetched from DatabaseHelper for a given entity class, with insert,
 * update, clear and query helpers for that entity. Condition maps passed to the query and update
 * methods become chains of eq clauses joined by AND, in the map's iteration order. Entries with a
 * null or empty key or a null value are skipped. In updateColumnWhere and queryPage a String[]
 * value becomes several eq clauses on the same column joined by OR. insert, insertAll, clearTable,
 * update, updateColumnWhere and queryAll print errors and return a fallback, while queryOrdered,
 * queryFirstOrdered, queryPage and updateWhere pass SQLException to the caller.
 */
package com.app.boogoo.db.dao;

import com.app.boogoo.db.DatabaseHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.QueryBuilder;
import com.j256.ormlite.stmt.UpdateBuilder;
import com.j256.ormlite.stmt.Where;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Map;
import java.util.Map.Entry;
import java.util.Set;

public class BaseDao<T> {

    /**
     * DAO for the entity class given to the constructor, keyed by Integer ids; it stays null if
     * getDao threw, because that exception is only printed.
     */
    private Dao<T, Integer> dao;
    private DatabaseHelper dbHelper;

    /**
     * The result of getDao is stored as Dao<T, Integer> without any check against T, so the typed
     * methods below work only when clazz is the class bound to T.
     */
    public BaseDao(DatabaseHelper helper, Class<?> clazz) {

        try {
            dbHelper = helper;
            dao = dbHelper.getDao(clazz);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the count reported by dao.create, which is 1 for one stored row, or -1 on
     * SQLException; ORMLite writes the generated id back into t.
     */
    public int insert(T t) {
        try {
            int creates = dao.create(t);
            return creates;
        } catch (SQLException e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Returns the total count from dao.create(Collection); any exception, not only SQLException,
     * is printed and turned into -1.
     */
    public int insertAll(Collection<T> dataList) {
        try {
            int creates = dao.create(dataList);
            return creates;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * 清空表数据
     */
    public void clearTable(Class<?> clazz) {
        // Empties the table mapped by clazz through this DAO's connection source, so clazz and not
        // T decides which table is cleared; errors are only printed.
        try {
            TableUtils.clearTable(dao.getConnectionSource(), clazz);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Writes all mapped columns of t to the row with the same id; a failure is printed and not
     * reported to the caller.
     */
    public void update(T t) {
        try {
            dao.update(t);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets one column to value on every row matching wheres; the affected-row count is not
     * returned and errors are only printed.
     */
    public void updateColumnWhere(String column, Object value,
                                  Map<String, Object> wheres) {
        try {
            UpdateBuilder<T, Integer> updateBuilder = dao.updateBuilder();
            Where<T, Integer> where = updateBuilder.where();
            updateBuilder.updateColumnValue(column, value);

            // index counts the applied entries and is compared with the map size to decide whether
            // an AND follows the current clause.
            int index = 0;
            int size = wheres.size();
            Set<Entry<String, Object>> entrySet = wheres.entrySet();
            for (Entry<String, Object> entry : entrySet) {
                String whereColunm = entry.getKey();
                Object whereValue = entry.getValue();
                if (whereColunm != null && !"".equals(whereColunm)
                        && whereValue != null) {
                    if (index == (size - 1)) {
                        // For example, {"state": new String[]{"1", "2"}} becomes state = '1' OR
                        // state = '2', and the last element gets no trailing OR.
                        if (whereValue instanceof String[]) {
                            for (int i = 0; i < ((String[]) whereValue).length; i++) {
                                if (i != (((String[]) whereValue).length - 1)) {
                                    where.eq(whereColunm, ((String[]) whereValue)[i]).or();
                                } else {
                                    where.eq(whereColunm, ((String[]) whereValue)[i]);
                                }
                            }
                        } else {
                            where.eq(whereColunm, whereValue);
                        }
                    } else {
                        if (whereValue instanceof String[]) {
                            for (int i = 0; i < ((String[]) whereValue).length; i++) {
                                if (i != (((String[]) whereValue).length - 1)) {
                                    where.eq(whereColunm, ((String[]) whereValue)[i]).or();
                                } else {
                                    where.eq(whereColunm, ((String[]) whereValue)[i]);
                                }
                            }
                            where.and();
                        } else {
                            where.eq(whereColunm, whereValue).and();
                        }
                    }
                    index++;
                }
            }
            // Runs the UPDATE; the affected-row count it returns is dropped.
            updateBuilder.update();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the whole table through queryAll and returns its first row, or null when the table is
     * empty; queryAll already catches SQLException, so it never reaches the caller from here.
     */
    public T queryFirst() throws SQLException {
        List<T> all = queryAll();
        if (all != null && !all.isEmpty()) {
            return all.get(0);
        }
        return null;
    }

    /**
     * On SQLException the empty list created here is returned, so callers get an empty list rather
     * than null.
     */
    public List<T> queryAll() {
        List<T> all = new ArrayList<>();
        try {
            all = dao.queryForAll();
            return all;
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return all;
    }

    /**
     * 根据条件查询数据并排序返回
     *
     * @param columnOrderBy
     *            排序字段
     * @param isAsc
     *            是否升序
     * @param map
     *            查询条件
     * @throws SQLException
     */
    public List<T> queryOrdered(String columnOrderBy, boolean isAsc,
                                Map<String, Object> map) throws SQLException {
        QueryBuilder<T, Integer> queryBuilder = dao.queryBuilder();
        Where<T, Integer> where = queryBuilder.orderBy(columnOrderBy, isAsc)
                .where();
        int mapNum = 0;
        // For example, columnOrderBy "localtime", isAsc false and {"uid": "5"} give WHERE uid =
        // '5' ORDER BY localtime DESC; every condition is a plain eq joined by AND.
        for (Entry<String, Object> s : map.entrySet()) {
            String key = s.getKey();
            Object value = s.getValue();
            if (key != null && !"".equals(key) && value != null) {
                if (mapNum != (map.size() - 1)) {
                    where.eq(key, value).and();
                } else {
                    where.eq(key, value);
                }
                mapNum++;
            }
        }
        List<T> query = queryBuilder.query();
        return query;
    }

    /**
     * 根据条件查询第一条数据返回
     *
     * @param columnOrderBy
     *            排序字段
     * @param isAsc
     *            是否升序
     * @param map
     *            查询条件
     * @throws SQLException
     */
    public T queryFirstOrdered(String columnOrderBy, boolean isAsc,
                               Map<String, Object> map) throws SQLException {
        QueryBuilder<T, Integer> queryBuilder = dao.queryBuilder();
        Where<T, Integer> where = queryBuilder.orderBy(columnOrderBy, isAsc)
                .where();
        int mapNum = 0;
        for (Entry<String, Object> s : map.entrySet()) {
            String key = s.getKey();
            Object value = s.getValue();
            if (key != null && !"".equals(key) && value != null) {
                if (mapNum != (map.size() - 1)) {
                    where.eq(key, value).and();
                } else {
                    where.eq(key, value);
                }
                mapNum++;
            }
        }
        // All matching rows are fetched and the first is kept, so the sort order decides which row
        // comes back; null when nothing matches.
        List<T> all = queryBuilder.query();
        if (all != null && !all.isEmpty()) {
            return all.get(0);
        } else {
            return null;
        }
    }

    /**
     * 分页查询
     *
     * @param columnOrderBy
     *            排序字段
     * @param isAsc
     *            是否升序
     * @param map
     *            查询条件
     * @param offset
     *            已经返回的条数
     * @param count
     *            查询的条数
     * @throws SQLException
     */
    public List<T> queryPage(String columnOrderBy, boolean isAsc,
                             Map<String, Object> map, long offset, long count) throws SQLException {
        QueryBuilder<T, Integer> queryBuilder = dao.queryBuilder();
        Where<T, Integer> where = queryBuilder.orderBy(columnOrderBy, isAsc)
                .where();
        int index = 0;
        int size = map.size();
        for (Entry<String, Object> s : map.entrySet()) {
            String key = s.getKey();
            Object value = s.getValue();
            if (key != null && !"".equals(key) && value != null) {
                // Uses the same AND and OR composition as updateColumnWhere, so a String[] value
                // matches any of its elements.
                if (index == (size - 1)) {
                    if (value instanceof String[]) {
                        for (int i = 0; i < ((String[]) value).length; i++) {
                            if (i != (((String[]) value).length - 1)) {
                                where.eq(key, ((String[]) value)[i]).or();
                            } else {
                                where.eq(key, ((String[]) value)[i]);
                            }
                        }
                    } else {
                        where.eq(key, value);
                    }
                } else {
                    if (value instanceof String[]) {
                        for (int i = 0; i < ((String[]) value).length; i++) {
                            if (i != (((String[]) value).length - 1)) {
                                where.eq(key, ((String[]) value)[i]).or();
                            } else {
                                where.eq(key, ((String[]) value)[i]);
                            }
                        }
                        where.and();
                    } else {
                        where.eq(key, value).and();
                    }
                }
                index++;
            }
        }
        // offset skips rows already shown and limit caps the page; offset 20 with count 10 returns
        // the 21st to 30th rows in sorted order.
        queryBuilder.offset(offset);
        queryBuilder.limit(count);
        List<T> mPage = queryBuilder.query();
        // An empty page is returned as null, not as an empty list, so callers detect the end by
        // testing for null.
        if (mPage == null || mPage.isEmpty()) {
            return null;
        }
        return mPage;

    }

    /**
     * 根据条件更新字段
     *
     * @param map
     *            查询条件
     * @param updates
     *            字段跟新赋值
     * @throws SQLException
     */
    public void updateWhere(Map<String, Object> map,
                            Map<String, Object> updates) throws SQLException {
        UpdateBuilder<T, Integer> updateBuilder = dao.updateBuilder();
        Where<T, Integer> where = updateBuilder.where();
        // The conditions from map are joined by AND in the same way as in queryOrdered.
        int i = 0;
        int size = map.size();
        for (Entry<String, Object> s : map.entrySet()) {
            String key = s.getKey();
            Object value = s.getValue();
            if (key != null && !"".equals(key) && value != null) {
                if (i != (size - 1)) {
                    where.eq(key, value).and();
                } else {
                    where.eq(key, value);
                }
                i++;
            }
        }
        // Each updates entry with a non-empty key and a non-null value becomes SET column = value;
        // null values are skipped, so this method cannot set a column to NULL.
        for (Entry<String, Object> entry : updates.entrySet()) {
            String whereColunm = entry.getKey();
            Object whereValue = entry.getValue();
            if (whereColunm != null && !"".equals(whereColunm)
                    && whereValue != null) {
                updateBuilder.updateColumnValue(whereColunm, whereValue);
            }
        }
        // Runs the UPDATE and passes SQLException to the caller, unlike updateColumnWhere, which
        // only prints it.
        updateBuilder.update();
    }
}
