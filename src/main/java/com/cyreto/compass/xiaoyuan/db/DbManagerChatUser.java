/*
 * Wraps ChatUserDao with list and single-record operations on ChatUserBean, always matching
 * records on the "id" column. addSingleToDB works as an upsert: it calls isExist, then either
 * saves the bean or hands it to updateSingleToDB. Most methods catch exceptions, print them and
 * return an empty list, null or false instead.
 */
package com.cyreto.compass.xiaoyuan.db;

import android.content.Context;

import com.socks.library.KLog;
import com.cyreto.compass.xiaoyuan.bean.ChatUserBean;
import com.cyreto.compass.znzlibray.common.DataManager;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class DbManagerChatUser {
    private final Context context;
    private final DataManager dataManager;
    /**
     * Shared instance, created lazily by the synchronized getInstance.
     */
    private static DbManagerChatUser instance;
    private ChatUserDao dao;

    /**
     * The constructor is public, so callers can build extra instances beside the singleton, each
     * with its own ChatUserDao.
     */
    public DbManagerChatUser(Context context) {
        this.context = context;
        this.dataManager = DataManager.getInstance(context);
        dao = new ChatUserDao(context);
    }

    /**
     * 获取单例对象
     *
     * @param mContext
     * @return DbManagerChatUser
     */

    public static synchronized DbManagerChatUser getInstance(Context mContext) {
        if (instance == null) {
            // The application context is stored so the long-lived instance does not hold the
            // caller's context.
            instance = new DbManagerChatUser(mContext.getApplicationContext());
        }
        return instance;
    }


    /**
     * A failing insert is printed and swallowed, so the caller gets no sign that it failed.
     */
    public void addListToDB(List<ChatUserBean> beanList) {
        try {
            dao.inserList(beanList);
        } catch (Exception e) {
            e.printStackTrace();

        }
    }

    public List<ChatUserBean> queryListFromDB() {
        // Starting with an empty list means a failed query returns an empty list, not null.
        List<ChatUserBean> result = new ArrayList<>();
        try {
            result = dao.queryAll();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return result;
    }

    public ChatUserBean querySingleFromDB(String id) {
        ChatUserBean chatUserBean = null;
        try {
            // Returns null when the query throws.
            chatUserBean = (ChatUserBean) dao.queryById("id", id);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return chatUserBean;
    }

    /**
     * A null bean throws inside the try and yields false.
     */
    public boolean addSingleToDB(ChatUserBean bean) {
        boolean success = false;
        try {
            if (!isExist(bean.getId())) {  // 0将代表插入失败
                int result = dao.save(bean);
                if (result == 0) {
                    KLog.e("存储失败");
                } else {
                    KLog.e("存储成功");
                    success = true;
                }
            } else {
                success = this.updateSingleToDB(bean);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }

    /**
     * There is no catch here, so exceptions propagate, except when called from addSingleToDB,
     * which catches them. Returns false when no row has the id or when the update affects 0 rows.
     */
    public boolean updateSingleToDB(ChatUserBean bean) {
        boolean success = false;
        if (isExist(bean.getId())) {
            int result = dao.update(bean);
            if (result == 0) {
                KLog.e("更新失败");
            } else {
                KLog.e("更新成功");
                success = true;
            }
        }
        return success;
    }

    /**
     * The parameter holds the id value matched against the "id" column, despite its name.
     */
    public boolean deleteSingleToDB(String name) {
        boolean success = false;
        try {
            if (isExist(name)) {
                int result = dao.deleteById("id", name);
                if (result == 0) {
                    KLog.e("删除失败");
                } else {
                    KLog.e("删除成功");
                    success = true;
                }
            }
        } catch (SQLException e) {
            e.printStackTrace();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return success;
    }


    /**
     * When the check throws SQLException, the result stays false. addSingleToDB then treats the
     * record as missing and tries to insert it.
     */
    public boolean isExist(String id) {
        boolean exist = false;
        try {
            exist = dao.isExist("id", id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return exist; // true: the record already exists
    }
}
