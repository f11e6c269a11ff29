/*
 * Plain data holder of seven String fields and one nested StateBean, spaceInfo, each reached only
 * through its getter and setter pair.
 */
package com.cyreto.compass.xiaoyuan.bean;

public class BannerBean {
    /**
     * imgPath, detailImg and logoImg are three independent image strings; setting one leaves the
     * others untouched.
     */
    private String imgPath;
    private String url;
    private String type;
    private String businessId;
    private String bannerName;
    private String detailImg;
    private String logoImg;
    /**
     * spaceInfo keeps the StateBean object it is given, not a copy, so changes made through
     * getSpaceInfo show up in this bean; it is null until set.
     */
    private StateBean spaceInfo;

    public String getImgPath() {
        return imgPath;
    }

    public void setImgPath(String imgPath) {
        this.imgPath = imgPath;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getBusinessId() {
        return businessId;
    }

    public void setBusinessId(String businessId) {
        this.businessId = businessId;
    }

    public String getBannerName() {
        return bannerName;
    }

    public void setBannerName(String bannerName) {
        this.bannerName = bannerName;
    }

    public String getDetailImg() {
        return detailImg;
    }

    public void setDetailImg(String detailImg) {
        this.detailImg = detailImg;
    }

    public String getLogoImg() {
        return logoImg;
    }

    public void setLogoImg(String logoImg) {
        this.logoImg = logoImg;
    }

    public StateBean getSpaceInfo() {
        return spaceInfo;
    }

    public void setSpaceInfo(StateBean spaceInfo) {
        this.spaceInfo = spaceInfo;
    }
}
