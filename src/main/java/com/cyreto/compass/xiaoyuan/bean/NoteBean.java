/*
 * Serializable note with an id, text content, a creation time and two attachment lists, imgList
 * and videoList. Both lists hold UploadFileBean, so each attachment carries its own path and
 * fileType; nothing checks that an item's fileType matches the list it sits in.
 */
package com.cyreto.compass.xiaoyuan.bean;

import java.io.Serializable;
import java.util.List;

public class NoteBean implements Serializable {
    private String id;
    private String content;
    private String createTime;
    private List<UploadFileBean> imgList;
    private List<UploadFileBean> videoList;
    /**
     * Selection flag not derived from any other field; false on a new note until setChecked runs.
     */
    private boolean checked;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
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

    public List<UploadFileBean> getImgList() {
        return imgList;
    }

    public void setImgList(List<UploadFileBean> imgList) {
        this.imgList = imgList;
    }

    public List<UploadFileBean> getVideoList() {
        return videoList;
    }

    public void setVideoList(List<UploadFileBean> videoList) {
        this.videoList = videoList;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
