/*
 * Carries one entry with user profile fields, text content, counters, flag strings, label and
 * circle ids, linked-item fields, media in fileList and comments in commentList. Every field
 * except admin and the two lists is a String, so counters and flags are compared or parsed as
 * text. Nothing is derived or validated: each getter returns what its setter stored, and the lists
 * come back as the stored references.
 */
package com.cyreto.compass.xiaoyuan.bean;

import java.util.List;

public class StateBean {
    private String id;
    private String userId;
    private String type;
    private String content;
    private String nickName;
    /**
     * headPortraitImg and headImg are separate fields; neither falls back to the other, so readers
     * must pick the one their data fills.
     */
    private String headPortraitImg;
    private String headImg;
    private String sex;
    private String authStatus;
    /**
     * showSch is independent of schoolName and schoolId; those are stored whether or not it is
     * set.
     */
    private String showSch;
    private String schoolName;
    private String schoolId;
    private String createTime;
    /**
     * commentNum, bbtNum and clickNum are counters held as text; parse before arithmetic, and a
     * null means unset.
     */
    private String commentNum;
    private String bbtNum;
    private String clickNum;
    /**
     * isBbt and bbtNum are independent fields; setting one never updates the other.
     */
    private String isBbt;
    /**
     * isBaLa, isPool, isWonderful and isfollow are String flags with no fixed values here;
     * whatever text arrives is stored as is, and null means unset.
     */
    private String isBaLa;
    private String isPool;
    private String isWonderful;
    /**
     * The accessors keep the lowercase f, as getIsfollow and setIsfollow, so bean introspection
     * names the property isfollow.
     */
    private String isfollow;
    private String open;
    /**
     * The accessors getdLabel and setdLabel keep the lowercase d, so bean introspection names the
     * property dLabel; dLabel and dLabelId are set separately and never checked against each
     * other.
     */
    private String dLabel;
    private String dLabelId;
    /**
     * Only the circle's id is kept; its name or image are not part of this bean.
     */
    private String circleId;
    /**
     * isTop and isCreater are String flags like the others, null until set.
     */
    private String isTop;
    private String isCreater;
    /**
     * level and activityNum are kept as text; parse them before comparing.
     */
    private String level;
    private String activityNum;
    /**
     * isComment, commentNum and commentList are not kept in step; changing one leaves the others
     * as they were.
     */
    private String isComment;
    /**
     * color is text; turning it into a color value happens outside this class.
     */
    private String color;
    /**
     * bigType and type are independent strings; neither is derived from the other.
     */
    private String bigType;
    /**
     * The busniess fields describe a linked item by content, id and image path; they stay null
     * unless set.
     */
    private String busniessContent;
    private String busniessId;
    private String busniessImgPath;
    /**
     * fromUserId is separate from userId; nothing here copies one into the other.
     */
    private String fromUserId;
    /**
     * This is the only boolean field, so it is false on a new instance while the String flags
     * start as null.
     */
    private boolean admin;
    /**
     * Each MediaBean has its own fileType, so mixed media kinds can share this list.
     */
    private List<MediaBean> fileList;
    /**
     * Stored by reference, so edits through getCommentList change this bean's comments directly.
     */
    private List<CommentListBean> commentList;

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

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeadPortraitImg() {
        return headPortraitImg;
    }

    public void setHeadPortraitImg(String headPortraitImg) {
        this.headPortraitImg = headPortraitImg;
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

    public String getAuthStatus() {
        return authStatus;
    }

    public void setAuthStatus(String authStatus) {
        this.authStatus = authStatus;
    }

    public String getShowSch() {
        return showSch;
    }

    public void setShowSch(String showSch) {
        this.showSch = showSch;
    }

    public String getSchoolName() {
        return schoolName;
    }

    public void setSchoolName(String schoolName) {
        this.schoolName = schoolName;
    }

    public String getSchoolId() {
        return schoolId;
    }

    public void setSchoolId(String schoolId) {
        this.schoolId = schoolId;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(String commentNum) {
        this.commentNum = commentNum;
    }

    public String getBbtNum() {
        return bbtNum;
    }

    public void setBbtNum(String bbtNum) {
        this.bbtNum = bbtNum;
    }

    public String getClickNum() {
        return clickNum;
    }

    public void setClickNum(String clickNum) {
        this.clickNum = clickNum;
    }

    public String getIsBbt() {
        return isBbt;
    }

    public void setIsBbt(String isBbt) {
        this.isBbt = isBbt;
    }

    public String getIsBaLa() {
        return isBaLa;
    }

    public void setIsBaLa(String isBaLa) {
        this.isBaLa = isBaLa;
    }

    public String getIsPool() {
        return isPool;
    }

    public void setIsPool(String isPool) {
        this.isPool = isPool;
    }

    public String getIsWonderful() {
        return isWonderful;
    }

    public void setIsWonderful(String isWonderful) {
        this.isWonderful = isWonderful;
    }

    public String getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(String isfollow) {
        this.isfollow = isfollow;
    }

    public String getOpen() {
        return open;
    }

    public void setOpen(String open) {
        this.open = open;
    }

    public String getdLabel() {
        return dLabel;
    }

    public void setdLabel(String dLabel) {
        this.dLabel = dLabel;
    }

    public String getdLabelId() {
        return dLabelId;
    }

    public void setdLabelId(String dLabelId) {
        this.dLabelId = dLabelId;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getIsTop() {
        return isTop;
    }

    public void setIsTop(String isTop) {
        this.isTop = isTop;
    }

    public String getIsCreater() {
        return isCreater;
    }

    public void setIsCreater(String isCreater) {
        this.isCreater = isCreater;
    }

    public String getLevel() {
        return level;
    }

    public void setLevel(String level) {
        this.level = level;
    }

    public String getActivityNum() {
        return activityNum;
    }

    public void setActivityNum(String activityNum) {
        this.activityNum = activityNum;
    }

    public String getIsComment() {
        return isComment;
    }

    public void setIsComment(String isComment) {
        this.isComment = isComment;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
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

    public String getFromUserId() {
        return fromUserId;
    }

    public void setFromUserId(String fromUserId) {
        this.fromUserId = fromUserId;
    }

    public boolean isAdmin() {
        return admin;
    }

    public void setAdmin(boolean admin) {
        this.admin = admin;
    }

    public List<MediaBean> getFileList() {
        return fileList;
    }

    public void setFileList(List<MediaBean> fileList) {
        this.fileList = fileList;
    }

    public List<CommentListBean> getCommentList() {
        return commentList;
    }

    public void setCommentList(List<CommentListBean> commentList) {
        this.commentList = commentList;
    }

    /**
     * Static nested, so comment items can be created without an enclosing StateBean; each holds an
     * id, a fromNickName, the answer text and a createTime, all strings.
     */
    public static class CommentListBean {
        private String id;
        private String fromNickName;
        private String answer;
        private String createTime;

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String getFromNickName() {
            return fromNickName;
        }

        public void setFromNickName(String fromNickName) {
            this.fromNickName = fromNickName;
        }

        public String getAnswer() {
            return answer;
        }

        public void setAnswer(String answer) {
            this.answer = answer;
        }

        public String getCreateTime() {
            return createTime;
        }

        public void setCreateTime(String createTime) {
            this.createTime = createTime;
        }
    }
}
