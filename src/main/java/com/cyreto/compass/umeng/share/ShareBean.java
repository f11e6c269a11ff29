package com.cyreto.compass.umeng.share;

import java.io.Serializable;

/**
 * What is shared: the web page (title, description, url, icon) for other apps, and for a share to
 * a friend in the app the type ("卡片", "动态", "圈子") with the shared bean as JSON.
 */
public class ShareBean implements Serializable {
    private String title;
    private String description;
    private String url;
    private int iconUrl;
    private String type;
    private String shareJson;
    private boolean hasZhannei;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setIconUrl(int iconUrl) {
        this.iconUrl = iconUrl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getShareJson() {
        return shareJson;
    }

    public void setShareJson(String shareJson) {
        this.shareJson = shareJson;
    }

    public boolean isHasZhannei() {
        return hasZhannei;
    }

    public void setHasZhannei(boolean hasZhannei) {
        this.hasZhannei = hasZhannei;
    }
}
