/*
 * Serializable holder for one media item's id, path and fileType strings, stored as given. Being
 * Serializable lets it travel inside serialized containers such as PictureDetailBean's
 * pictureList.
 */
package com.cyreto.compass.xiaoyuan.bean;

import java.io.Serializable;

public class MediaBean implements Serializable {
    private String id;
    private String path;
    private String fileType;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getFileType() {
        return fileType;
    }

    public void setFileType(String fileType) {
        this.fileType = fileType;
    }
}
