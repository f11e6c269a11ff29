/*
 * Ties the inherited BaseDao operations to ChatUserBean: getDao gets that class's ORMLite Dao from
 * the helper, and getPrimaryKeyDescription returns null.
 */
package com.cyreto.compass.xiaoyuan.db;

import android.content.Context;

import com.j256.ormlite.dao.Dao;
import com.cyreto.compass.xiaoyuan.bean.ChatUserBean;

import java.sql.SQLException;

public class ChatUserDao extends BaseDao {

    public ChatUserDao(Context context) {
        super(context);
    }

    @Override
    public Dao getDao() throws SQLException {
        return getHelper().getDao(ChatUserBean.class);
    }

    @Override
    public String getPrimaryKeyDescription() {
        return null;
    }
}
