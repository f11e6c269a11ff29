/*
 * Holds one ranking entry: a userId with that user's nickName, schoolName, headImg and sex, plus
 * num and isGz. All fields are Strings, and the bean stores no rank position of its own.
 */
package com.cyreto.compass.xiaoyuan.bean;

public class RankingListBean {
    private String userId;
    private String nickName;
    private String schoolName;
    /**
     * num is text, so sorting by it or doing arithmetic needs parsing first; nothing here ensures
     * it is numeric.
     */
    private String num;
    private String headImg;
    private String sex;
    /**
     * Held as a String, not a boolean; null until set.
     */
    private String isGz;

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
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

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getIsGz() {
        return isGz;
    }

    public void setIsGz(String isGz) {
        this.isGz = isGz;
    }
}
