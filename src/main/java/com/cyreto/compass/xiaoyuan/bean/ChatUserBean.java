/*
 * Maps each bean to one row of the OrmLite table chat_user with four String columns; id is the
 * primary key, so no two rows can share an id.
 */
package com.cyreto.compass.xiaoyuan.bean;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

/**
 * A chat partner (user or group) kept on the device for names and heads in chats.
 */
@DatabaseTable(tableName = "chat_user")
public class ChatUserBean {
    @DatabaseField(id = true)
    private String id;
    @DatabaseField
    private String nickName;
    @DatabaseField
    private String headImg;
    @DatabaseField
    private String type;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    /**
     * type has a setter but no getter in this class, so it is written and stored as a column but
     * is not read back through this class.
     */
    public void setType(String type) {
        this.type = type;
    }
}
