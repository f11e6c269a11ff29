/*
 * Holds one message row for a list that shows several kinds of item: ids, fromUserId and toUserId,
 * profile fields, linked business-item fields, circle fields and status strings. The int t is the
 * only non-String field, and getItemType hands it to the MultiItemEntity contract so the list can
 * tell kinds apart. Nothing is derived or validated, so unset strings stay null and t starts at 0.
 */
package com.cyreto.compass.xiaoyuan.bean;

import com.cyreto.compass.znzlibray.views.recyclerview.MultiItemEntity;

public class MessageBean implements MultiItemEntity {
    /**
     * Item-type code; only setT writes it, so a bean that never gets setT reports type 0 through
     * getItemType.
     */
    private int t;
    private String id;
    /**
     * bigType, busniessType and type are three independent strings; none of them feeds t, so
     * setting a type string does not change the item type.
     */
    private String bigType;
    /**
     * The busniess fields describe a linked item by content, id, image path and type; they stay
     * null when never set.
     */
    private String busniessContent;
    private String busniessId;
    private String busniessImgPath;
    private String busniessType;
    /**
     * circleId and circleName are stored separately and never checked against each other.
     */
    private String circleId;
    private String circleName;
    private String content;
    private String createTime;
    private String fromUserId;
    private String toUserId;
    private String headImg;
    /**
     * isGz is held as text, not a boolean, so callers compare its string value; a null means it
     * was never set.
     */
    private String isGz;
    private String nickName;
    private String schoolName;
    private String sex;
    private String status;
    private String type;

    public int getT() {
        return t;
    }

    public void setT(int t) {
        this.t = t;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getBigType() {
        return bigType;
    }

    public void setBigType(String bigType) {
        this.bigType = bigType;
    }

    public String getBusniessContent() {
        return busniessContent;
    }

    public void setBusniessContent(String busniessContent) {
        this.busniessContent = busniessContent;
    }

    public String getBusniessId() {
        return busniessId;
    }

    public void setBusniessId(String busniessId) {
        this.busniessId = busniessId;
    }

    public String getBusniessImgPath() {
        return busniessImgPath;
    }

    public void setBusniessImgPath(String busniessImgPath) {
        this.busniessImgPath = busniessImgPath;
    }

    public String getBusniessType() {
        return busniessType;
    }

    public void setBusniessType(String busniessType) {
        this.busniessType = busniessType;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getIsGz() {
        return isGz;
    }

    public void setIsGz(String isGz) {
        this.isGz = isGz;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns t unchanged, so getT and getItemType always agree and the item type cannot differ
     * from t.
     */
    @Override
    public int getItemType() {
        return t;
    }
}
