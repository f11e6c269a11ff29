/*
 * Plain mutable holder for one file entry: path, nickName, fileName, size and createTime, each a
 * String stored and returned as given. Unset fields stay null.
 */
package com.cyreto.compass.xiaoyuan.bean;

public class FileBean {
    private String path;
    private String nickName;
    private String fileName;
    /**
     * size is kept as text, so showing it or comparing sizes needs parsing by the caller; nothing
     * here checks its format.
     */
    private String size;
    private String createTime;

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getFileName() {
        return fileName;
    }

    public void setFileName(String fileName) {
        this.fileName = fileName;
    }

    public String getSize() {
        return size;
    }

    public void setSize(String size) {
        this.size = size;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }
}
