/*
 * Plain data holder of nine private String fields, each read and written only through its getter
 * and setter pair; no field has a default, so any field never set stays null.
 */
package com.cyreto.compass.xiaoyuan.bean;

public class ApplyBean {
    /**
     * Every field is a String, including sex, createTime, type and status, so any numbers, times
     * or codes are kept as text and must be compared or parsed as text.
     */
    private String id;
    private String sex;
    private String nickName;
    private String circleName;
    private String headImg;
    private String createTime;
    private String type;
    private String status;
    /**
     * userId is a field separate from id, so the two can hold different values.
     */
    private String userId;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
