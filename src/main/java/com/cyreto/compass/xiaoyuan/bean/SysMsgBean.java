/*
 * Holds one system message as nine strings: a businessId, three circle fields, content,
 * createTime, a nickName, a title and a type. No field is derived from another and nothing checks
 * type, so branching on the kind of message happens in the code that reads it.
 */
package com.cyreto.compass.xiaoyuan.bean;

public class SysMsgBean {
    /**
     * Spelled businessId here, while MessageBean and StateBean use busniessId, so copying between
     * them needs an explicit mapping.
     */
    private String businessId;
    /**
     * circleHeadImg, circleId and circleName describe one circle but are set separately, so
     * nothing keeps them consistent.
     */
    private String circleHeadImg;
    private String circleId;
    private String circleName;
    private String content;
    private String createTime;
    private String nickName;
    private String title;
    private String type;

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getCircleHeadImg() {
        return circleHeadImg;
    }

    public void setCircleHeadImg(String circleHeadImg) {
        this.circleHeadImg = circleHeadImg;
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

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
