/*
 * Holds one notice as four strings: id, noticeName, noticeContent and createTime. createTime is
 * text, so date parsing or ordering is up to the caller, and fields stay null until set.
 */
package com.cyreto.compass.xiaoyuan.bean;

public class NoticeBean {
    private String id;
    private String noticeName;
    private String noticeContent;
    private String createTime;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getNoticeName() {
        return noticeName;
    }

    public void setNoticeName(String noticeName) {
        this.noticeName = noticeName;
    }

    public String getNoticeContent() {
        return noticeContent;
    }

    public void setNoticeContent(String noticeContent) {
        this.noticeContent = noticeContent;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
