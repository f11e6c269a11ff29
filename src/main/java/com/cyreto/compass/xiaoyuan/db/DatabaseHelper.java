/*
 * Defines the on-device SQLite file xiaoyuan.db at schema version 1, and creates the chat user and
 * search history tables in it through ORMLite when the file is first made.
 */
package com.cyreto.compass.xiaoyuan.db;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.cyreto.compass.xiaoyuan.bean.ChatUserBean;
import com.cyreto.compass.xiaoyuan.bean.SearchHistoryBean;
import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The app's local database: chat users and search history.
 */
public class DatabaseHelper extends OrmLiteSqliteOpenHelper {

    public DatabaseHelper(Context context) {
        super(context, "xiaoyuan.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTableIfNotExists(connectionSource, ChatUserBean.class);
            TableUtils.createTableIfNotExists(connectionSource, SearchHistoryBean.class);
        } catch (SQLException e) {
            // Rethrown unchecked because onCreate cannot throw SQLException, so a failure stops
            // creation instead of leaving a database without its tables.
            throw new RuntimeException(e);
        }
    }

    /**
     * Does nothing. While the version passed to super stays 1, Android has no older version to
     * upgrade from and does not call this.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }
}
