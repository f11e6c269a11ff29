/*
 * Keeps search keywords in the SearchHistoryBean table through one BaseDao, with a single instance
 * per process built from the application context. Adding a keyword first checks for an existing
 * row with the same name and type, listing returns every row in the table, and clearing empties
 * it.
 */
package com.cyreto.compass.xiaoyuan.db;

import android.content.Context;

import com.cyreto.compass.xiaoyuan.bean.SearchHistoryBean;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.stmt.SelectArg;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Search history kept on the device. Like DbManagerChatUser, every method catches and prints its
 * own exceptions.
 */
public class DbManagerSearch {
    private static DbManagerSearch instance;
    private final BaseDao dao;

    private DbManagerSearch(Context context) {
        dao = new BaseDao(context) {
            @Override
            public Dao getDao() throws SQLException {
                return getHelper().getDao(SearchHistoryBean.class);
            }

            @Override
            public String getPrimaryKeyDescription() {
                // Returns null, and nothing in this class reads the description.
                return null;
            }
        };
    }

    public static synchronized DbManagerSearch getInstance(Context context) {
        if (instance == null) {
            // Only the first caller's context is used, and taking its application context keeps
            // the singleton from holding an Activity.
            instance = new DbManagerSearch(context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Saves a keyword once per search type.
     */
    public void addSingleToDB(SearchHistoryBean bean) {
        try {
            // Both values are bound as parameters, so a keyword is stored once per type. With
            // ("java", "1") already saved, adding it again is skipped, but ("java", "2") is saved.
            long count = dao.getDao().queryBuilder().where().eq("name", new SelectArg(bean.getName()))
                    .and().eq("type", new SelectArg(bean.getType())).countOf();
            if (count == 0) {
                dao.save(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public List<SearchHistoryBean> queryListFromDB() {
        List<SearchHistoryBean> result = new ArrayList<>();
        try {
            // If the query throws, result stays the empty list created above, so an error gives
            // the caller an empty list instead of an exception.
            result = dao.queryAll();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return result;
    }

    public void deleteAll() {
        try {
            // A delete builder with no where clause removes every row in the table.
            dao.getDao().deleteBuilder().delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
