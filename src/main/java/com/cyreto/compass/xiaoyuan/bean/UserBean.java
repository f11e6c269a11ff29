/*
 * Holds a user-related record with many optional fields: identity, profile, school, location,
 * counters, flag strings and comment-style fields, plus a labels list, a subList of nested
 * UserBeans and a checked boolean. Nothing requires any field to be set, so unset Strings stay
 * null, and no value is derived from another. Being Serializable, it serializes together with its
 * nested subList, so a whole tree of beans goes at once as long as the list implementations are
 * serializable.
 */
package com.cyreto.compass.xiaoyuan.bean;

import java.io.Serializable;
import java.util.List;

public class UserBean implements Serializable {
    /**
     * id and userId are separate; nothing here copies one into the other, so readers must know
     * which one their data fills.
     */
    private String id;
    private String userId;
    /**
     * nickName and name are separate strings; neither is filled from the other.
     */
    private String nickName;
    private String name;
    /**
     * headImg and headPortraitImg are distinct fields; neither falls back to the other.
     */
    private String headImg;
    private String headPortraitImg;
    private String sex;
    private String mobile;
    private String password;
    private String code;
    private String status;
    /**
     * birthday is text, and constellation is stored separately; nothing here derives one from the
     * other.
     */
    private String birthday;
    private String motto;
    private String schoolId;
    private String schoolName;
    /**
     * showSch and showGrade are independent strings; schoolName and grade are stored whether or
     * not they are set.
     */
    private String showSch;
    private String showGrade;
    private String grade;
    private String faculty;
    private String classes;
    private String emotion;
    private String constellation;
    /**
     * Only names are kept for province and city, with no codes, unlike ProvinceBean, which keeps a
     * code beside its name.
     */
    private String provinceName;
    private String cityName;
    /**
     * authStatus and perfect are strings with no fixed values here; null until set.
     */
    private String authStatus;
    private String perfect;
    private String backGroundImg;
    /**
     * fansNum, gzNum, fwNum, bbtNum and activityNum are counters held as text; parse before
     * arithmetic, and null means unset.
     */
    private String fansNum;
    private String gzNum;
    private String fwNum;
    private String bbtNum;
    private String activityNum;
    /**
     * level is text, so numeric comparison needs parsing.
     */
    private String level;
    private String videoPower;
    /**
     * A list of plain strings, unlike StateBean's single dLabel; the getter returns the stored
     * list itself.
     */
    private List<String> labels;
    /**
     * Nothing here computes fpinyin from nickName or name, so it must be set alongside them when a
     * caller depends on it.
     */
    private String fpinyin;
    private String beiZhu;
    /**
     * isGz, isBlack, isBaLa, isCreater, isTop and isClick are String flags, so each starts as null
     * rather than false.
     */
    private String isGz;
    private String isBlack;
    private String isBaLa;
    private String isCreater;
    private String isTop;
    private String isClick;
    /**
     * clickNum and isClick are independent; setting one never updates the other.
     */
    private String clickNum;
    private String content;
    /**
     * createTime is text, so ordering entries by time needs parsing by the caller.
     */
    private String createTime;
    /**
     * commentType and parentId are strings; parentId is an id, not a bean reference, so finding
     * the parent means a lookup elsewhere.
     */
    private String commentType;
    private String parentId;
    /**
     * The to and from fields are all separate strings; none is filled from userId or nickName.
     */
    private String toUserId;
    private String toNickName;
    private String fromUserId;
    private String fromNickName;
    /**
     * fromHeadImg and fromUserHeadImg, and fromNickName and fromUserNickName, are distinct pairs;
     * none falls back to another, so readers must pick the one their source fills.
     */
    private String fromHeadImg;
    private String fromMotto;
    private String fromUserHeadImg;
    private String fromUserNickName;
    private String fromUserSchoolName;
    /**
     * Each nested UserBean can carry its own subList, so the data forms a tree of any depth, and
     * code walking it must recurse.
     */
    private List<UserBean> subList;
    /**
     * The only primitive field, so it is false on a new instance; it is not transient, so Java
     * serialization carries it along.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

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

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getHeadPortraitImg() {
        return headPortraitImg;
    }

    public void setHeadPortraitImg(String headPortraitImg) {
        this.headPortraitImg = headPortraitImg;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getMotto() {
        return motto;
    }

    public void setMotto(String motto) {
        this.motto = motto;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getShowSch() {
        return showSch;
    }

    public void setShowSch(String showSch) {
        this.showSch = showSch;
    }

    public String getShowGrade() {
        return showGrade;
    }

    public void setShowGrade(String showGrade) {
        this.showGrade = showGrade;
    }

    public String getGrade() {
        return grade;
    }

    public void setGrade(String grade) {
        this.grade = grade;
    }

    public String getFaculty() {
        return faculty;
    }

    public void setFaculty(String faculty) {
        this.faculty = faculty;
    }

    public String getClasses() {
        return classes;
    }

    public void setClasses(String classes) {
        this.classes = classes;
    }

    public String getEmotion() {
        return emotion;
    }

    public void setEmotion(String emotion) {
        this.emotion = emotion;
    }

    public String getConstellation() {
        return constellation;
    }

    public void setConstellation(String constellation) {
        this.constellation = constellation;
    }

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getCityName() {
        return cityName;
    }

    public void setCityName(String cityName) {
        this.cityName = cityName;
    }

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public String getPerfect() {
        return perfect;
    }

    public void setPerfect(String perfect) {
        this.perfect = perfect;
    }

    public String getBackGroundImg() {
        return backGroundImg;
    }

    public void setBackGroundImg(String backGroundImg) {
        this.backGroundImg = backGroundImg;
    }

    public String getFansNum() {
        return fansNum;
    }

    public void setFansNum(String fansNum) {
        this.fansNum = fansNum;
    }

    public String getGzNum() {
        return gzNum;
    }

    public void setGzNum(String gzNum) {
        this.gzNum = gzNum;
    }

    public String getFwNum() {
        return fwNum;
    }

    public void setFwNum(String fwNum) {
        this.fwNum = fwNum;
    }

    public String getBbtNum() {
        return bbtNum;
    }

    public void setBbtNum(String bbtNum) {
        this.bbtNum = bbtNum;
    }

    public String getActivityNum() {
        return activityNum;
    }

    public void setActivityNum(String activityNum) {
        this.activityNum = activityNum;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getVideoPower() {
        return videoPower;
    }

    public void setVideoPower(String videoPower) {
        this.videoPower = videoPower;
    }

    public List<String> getLabels() {
        return labels;
    }

    /**
     * Stores the given list reference, so later changes to the caller's list show here too.
     */
    public void setLabels(List<String> labels) {
        this.labels = labels;
    }

    public String getFpinyin() {
        return fpinyin;
    }

    public void setFpinyin(String fpinyin) {
        this.fpinyin = fpinyin;
    }

    public String getBeiZhu() {
        return beiZhu;
    }

    public void setBeiZhu(String beiZhu) {
        this.beiZhu = beiZhu;
    }

    public String getIsGz() {
        return isGz;
    }

    public void setIsGz(String isGz) {
        this.isGz = isGz;
    }

    public String getIsBlack() {
        return isBlack;
    }

    public void setIsBlack(String isBlack) {
        this.isBlack = isBlack;
    }

    public String getIsBaLa() {
        return isBaLa;
    }

    public void setIsBaLa(String isBaLa) {
        this.isBaLa = isBaLa;
    }

    public String getIsCreater() {
        return isCreater;
    }

    public void setIsCreater(String isCreater) {
        this.isCreater = isCreater;
    }

    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public String getIsClick() {
        return isClick;
    }

    public void setIsClick(String isClick) {
        this.isClick = isClick;
    }

    public String getClickNum() {
        return clickNum;
    }

    public void setClickNum(String clickNum) {
        this.clickNum = clickNum;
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

    public String getCommentType() {
        return commentType;
    }

    public void setCommentType(String commentType) {
        this.commentType = commentType;
    }

    public String getParentId() {
        return parentId;
    }

    public void setParentId(String parentId) {
        this.parentId = parentId;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getToNickName() {
        return toNickName;
    }

    public void setToNickName(String toNickName) {
        this.toNickName = toNickName;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public String getFromNickName() {
        return fromNickName;
    }

    public void setFromNickName(String fromNickName) {
        this.fromNickName = fromNickName;
    }

    public String getFromHeadImg() {
        return fromHeadImg;
    }

    public void setFromHeadImg(String fromHeadImg) {
        this.fromHeadImg = fromHeadImg;
    }

    public String getFromMotto() {
        return fromMotto;
    }

    public void setFromMotto(String fromMotto) {
        this.fromMotto = fromMotto;
    }

    public String getFromUserHeadImg() {
        return fromUserHeadImg;
    }

    public void setFromUserHeadImg(String fromUserHeadImg) {
        this.fromUserHeadImg = fromUserHeadImg;
    }

    public String getFromUserNickName() {
        return fromUserNickName;
    }

    public void setFromUserNickName(String fromUserNickName) {
        this.fromUserNickName = fromUserNickName;
    }

    public String getFromUserSchoolName() {
        return fromUserSchoolName;
    }

    public void setFromUserSchoolName(String fromUserSchoolName) {
        this.fromUserSchoolName = fromUserSchoolName;
    }

    /**
     * Returns the stored list itself, so adding to it changes this bean's children.
     */
    public List<UserBean> getSubList() {
        return subList;
    }

    /**
     * Stores the reference as given, so passing null clears the children and getSubList then
     * returns null.
     */
    public void setSubList(List<UserBean> subList) {
        this.subList = subList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
