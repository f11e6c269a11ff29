/*
 * Wraps an ORMLite dao behind create, update, query and delete calls, and subclasses choose the
 * table by implementing getDao. Every call fetches the dao again through the helper that
 * OpenHelperManager returns for the stored context, so this class holds neither the helper nor the
 * dao.
 */
package com.cyreto.compass.xiaoyuan.db;

import android.content.Context;

import com.j256.ormlite.android.apptools.OpenHelperManager;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.DeleteBuilder;
import com.j256.ormlite.stmt.SelectArg;

import java.sql.SQLException;
import java.util.List;

/**
 * Common table operations over the ORMLite dao of one bean class. Column values go in as
 * query parameters.
 */
public abstract class BaseDao {
    private final Context context;

    public BaseDao(Context context) {
        this.context = context;
    }

    /**
     * Called at the start of every operation here; an implementation returns the dao for its bean
     * class, as DbManagerSearch does for SearchHistoryBean.
     */
    public abstract Dao getDao() throws SQLException;

    public abstract String getPrimaryKeyDescription();

    public DatabaseHelper getHelper() {
        return OpenHelperManager.getHelper(context, DatabaseHelper.class);
    }

    public int save(Object bean) throws SQLException {
        return getDao().create(bean);
    }

    public int inserList(List beanList) throws SQLException {
        return getDao().create(beanList);
    }

    /**
     * Unlike the other methods, update prints and swallows SQLException and returns 0, the same
     * value as an update that matched no row, so callers cannot tell the two apart.
     */
    public int update(Object bean) {
        try {
            return getDao().update(bean);
        } catch (SQLException e) {
            e.printStackTrace();
            return 0;
        }
    }

    public List queryAll() throws SQLException {
        return getDao().queryForAll();
    }

    /**
     * Returns the first row whose column equals value, or null when none does; the value is bound
     * as a SelectArg parameter instead of being written into the SQL text.
     */
    public Object queryById(String column, String value) throws SQLException {
        return getDao().queryBuilder().where().eq(column, new SelectArg(value)).queryForFirst();
    }

    public boolean isExist(String column, String value) throws SQLException {
        return getDao().queryBuilder().where().eq(column, new SelectArg(value)).countOf() > 0;
    }

    /**
     * Returns how many rows the delete removed, which is 0 when nothing matched.
     */
    public int deleteById(String column, String value) throws SQLException {
        DeleteBuilder builder = getDao().deleteBuilder();
        builder.where().eq(column, new SelectArg(value));
        return builder.delete();
    }
}
