/*
 * Serializable data holder of nineteen String fields and a UserBean list, users, each reached only
 * through its getter and setter pair. Implementing Serializable lets the bean travel in an Intent
 * extra or a Bundle. Java serialization of a non-empty users list also needs UserBean to be
 * Serializable, or writing the bean throws NotSerializableException.
 */
package com.cyreto.compass.xiaoyuan.bean;

import java.io.Serializable;
import java.util.List;

public class CommunityBean implements Serializable {
    private String id;
    /**
     * hxGroupId is stored beside id as a separate string, so the two ids can hold different
     * values.
     */
    private String hxGroupId;
    private String circleName;
    private String circleHeadImg;
    private String circleTopImg;
    private String circleContent;
    /**
     * circleType and circleTypeName are kept side by side; setting one does not update the other,
     * so callers have to set both together.
     */
    private String circleType;
    private String circleTypeName;
    private String schoolId;
    private String schoolName;
    private String provinceName;
    private String subType;
    /**
     * The is-prefixed flags (isOpen, isCreater, isGz, isSq, isJiaRu) are Strings, not booleans, so
     * they default to null rather than false and must be compared as text.
     */
    private String isOpen;
    private String isCreater;
    private String isGz;
    private String isSq;
    private String isJiaRu;
    /**
     * perCount is a String, so a count here needs parsing before any arithmetic, and an unset
     * value is null rather than zero.
     */
    private String perCount;
    private String fpinyin;
    /**
     * users keeps the list object it is given, not a copy, so later changes to that list show
     * through getUsers; it is null until set.
     */
    private List<UserBean> users;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getHxGroupId() {
        return hxGroupId;
    }

    public void setHxGroupId(String hxGroupId) {
        this.hxGroupId = hxGroupId;
    }

    public String getCircleName() {
        return circleName;
    }

    public void setCircleName(String circleName) {
        this.circleName = circleName;
    }

    public String getCircleHeadImg() {
        return circleHeadImg;
    }

    public void setCircleHeadImg(String circleHeadImg) {
        this.circleHeadImg = circleHeadImg;
    }

    public String getCircleTopImg() {
        return circleTopImg;
    }

    public void setCircleTopImg(String circleTopImg) {
        this.circleTopImg = circleTopImg;
    }

    public String getCircleContent() {
        return circleContent;
    }

    public void setCircleContent(String circleContent) {
        this.circleContent = circleContent;
    }

    public String getCircleType() {
        return circleType;
    }

    public void setCircleType(String circleType) {
        this.circleType = circleType;
    }

    public String getCircleTypeName() {
        return circleTypeName;
    }

    public void setCircleTypeName(String circleTypeName) {
        this.circleTypeName = circleTypeName;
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

    public String getProvinceName() {
        return provinceName;
    }

    public void setProvinceName(String provinceName) {
        this.provinceName = provinceName;
    }

    public String getSubType() {
        return subType;
    }

    public void setSubType(String subType) {
        this.subType = subType;
    }

    public String getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(String isOpen) {
        this.isOpen = isOpen;
    }

    public String getIsCreater() {
        return isCreater;
    }

    public void setIsCreater(String isCreater) {
        this.isCreater = isCreater;
    }

    public String getIsGz() {
        return isGz;
    }

    public void setIsGz(String isGz) {
        this.isGz = isGz;
    }

    public String getIsSq() {
        return isSq;
    }

    public void setIsSq(String isSq) {
        this.isSq = isSq;
    }

    public String getIsJiaRu() {
        return isJiaRu;
    }

    public void setIsJiaRu(String isJiaRu) {
        this.isJiaRu = isJiaRu;
    }

    public String getPerCount() {
        return perCount;
    }

    public void setPerCount(String perCount) {
        this.perCount = perCount;
    }

    public String getFpinyin() {
        return fpinyin;
    }

    public void setFpinyin(String fpinyin) {
        this.fpinyin = fpinyin;
    }

    public List<UserBean> getUsers() {
        return users;
    }

    public void setUsers(List<UserBean> users) {
        this.users = users;
    }
}
