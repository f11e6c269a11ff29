/*
 * Plain data holder that combines text fields (id, type, isPass, score), two QuestionBean lists, a
 * StateBean, a String list and a UserBean; every field is reached only through its getter and
 * setter pair and starts as null.
 */
package com.cyreto.compass.xiaoyuan.bean;

import java.util.List;

public class BottleBean {
    private String id;
    private String type;
    /**
     * info and questions are separate lists of the same element type; the bean keeps both and
     * never merges them.
     */
    private List<QuestionBean> info;
    /**
     * isPass and score are Strings, so a flag or number here has to be compared or parsed as text
     * by whatever reads it.
     */
    private String isPass;
    private List<QuestionBean> questions;
    private String score;
    private StateBean spaceInfo;
    private List<String> tipsList;
    private UserBean userInfo;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public List<QuestionBean> getInfo() {
        return info;
    }

    public void setInfo(List<QuestionBean> info) {
        this.info = info;
    }

    public String getIsPass() {
        return isPass;
    }

    public void setIsPass(String isPass) {
        this.isPass = isPass;
    }

    public List<QuestionBean> getQuestions() {
        return questions;
    }

    public void setQuestions(List<QuestionBean> questions) {
        this.questions = questions;
    }

    public String getScore() {
        return score;
    }

    public void setScore(String score) {
        this.score = score;
    }

    public StateBean getSpaceInfo() {
        return spaceInfo;
    }

    public void setSpaceInfo(StateBean spaceInfo) {
        this.spaceInfo = spaceInfo;
    }

    public List<String> getTipsList() {
        return tipsList;
    }

    public void setTipsList(List<String> tipsList) {
        this.tipsList = tipsList;
    }

    public UserBean getUserInfo() {
        return userInfo;
    }

    public void setUserInfo(UserBean userInfo) {
        this.userInfo = userInfo;
    }
}
