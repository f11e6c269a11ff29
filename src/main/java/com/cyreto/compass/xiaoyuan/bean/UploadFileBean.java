/*
 * Serializable pair of a path and a fileType string; NoteBean keeps lists of these for images and
 * videos, and both fields stay null until set.
 */
package com.cyreto.compass.xiaoyuan.bean;

import java.io.Serializable;

public class UploadFileBean implements Serializable {
    private String path;
    private String fileType;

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
