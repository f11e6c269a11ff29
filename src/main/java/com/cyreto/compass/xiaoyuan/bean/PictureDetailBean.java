/*
 * Serializable detail record pairing text content and a creation time with a headImg, a nickName
 * and a list of MediaBean items. Since MediaBean is Serializable too, the whole record can be
 * serialized as long as the list implementation is.
 */
package com.cyreto.compass.xiaoyuan.bean;

import java.io.Serializable;
import java.util.List;

public class PictureDetailBean implements Serializable {
    private String content;
    private String createTime;
    private String headImg;
    private String nickName;
    /**
     * Each MediaBean brings its own id, path and fileType; the list stays null until set.
     */
    private List<MediaBean> pictureList;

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

    public String getHeadImg() {
        return headImg;
    }

    public void setHeadImg(String headImg) {
        this.headImg = headImg;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public List<MediaBean> getPictureList() {
        return pictureList;
    }

    public void setPictureList(List<MediaBean> pictureList) {
        this.pictureList = pictureList;
    }
}
