/*
 * Holds one picture entry as four strings: its id, a circleId, the filePath and a photoAlbumName.
 * Nothing checks the values; circleId is only an id, so finding the circle itself is up to the
 * caller.
 */
package com.cyreto.compass.xiaoyuan.bean;

public class PictureBean {
    private String id;
    private String circleId;
    private String filePath;
    private String photoAlbumName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCircleId() {
        return circleId;
    }

    public void setCircleId(String circleId) {
        this.circleId = circleId;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public String getPhotoAlbumName() {
        return photoAlbumName;
    }

    public void setPhotoAlbumName(String photoAlbumName) {
        this.photoAlbumName = photoAlbumName;
    }
}
