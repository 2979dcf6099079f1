package com.telvovex.appcenter.api.entities;

import c.g.b.b0.a_2;
import c.g.b.b0.c_2;

import java.util.List;

/**
 * Entry in an app list. Several fields have non-null defaults so that readers can skip null checks
 * for those fields when no value is set.
 */
public class App {
    @c_2("uuid")
    @a_2
    public String uuid;

    @c_2("id")
    @a_2
    public Long id = new Long(0L);

    @c_2("packageName")
    @a_2
    public String packageName;

    @c_2("title")
    @a_2
    public String title;

    /**
     * Defaults to empty, unlike title and icon, which start null.
     */
    @c_2("description")
    @a_2
    public String description = "";

    @c_2("icon")
    @a_2
    public String icon;

    @c_2("imgUrl")
    @a_2
    public String imgUrl = "";

    @c_2("score")
    @a_2
    public double score;

    @c_2("impressionUrl")
    @a_2
    public String impressionUrl;

    @c_2("clickUrl")
    @a_2
    public String clickUrl;

    @c_2("installUrl")
    @a_2
    public String installUrl;

    @c_2("contentUrl")
    @a_2
    public String contentUrl;

    /**
     * Defaults to 1. A value set to null replaces that default and makes unboxing throw.
     */
    @c_2("openType")
    @a_2
    public Integer openType = 1;

    /**
     * contentType, appTag, offerId and offerType have no defaults and may be null, so unboxing
     * them without a check can throw.
     */
    @c_2("contentType")
    @a_2 public Integer contentType;

    @c_2("appTag")
    @a_2 public Integer appTag;

    @c_2("offerId")
    @a_2
    public Long offerId;

    @c_2("offerType")
    @a_2
    public Integer offerType;

    @c_2("androidRequireVer")
    @a_2
    public String androidRequireVer = "";

    /**
     * Primitive int with an explicit 0, so it can never be null.
     */
    @c_2("needLevelUp")
    @a_2
    public int needLevelUp = 0;

    /**
     * Defaults to 2, not 0, so an unset gameType reads as 2.
     */
    @c_2("gameType")
    @a_2
    public int gameType = 2;

    /**
     * A long defaulting to 0, while id is a boxed Long; the two cannot be compared with ==.
     */
    @c_2("apkTypeId")
    @a_2
    public long apkTypeId = 0;

    @c_2("categoryCode")
    @a_2
    public String categoryCode = "";

    @c_2("apkTypeCode")
    @a_2
    public String apkTypeCode = "";

    /**
     * No default, so this list is null until set. Check for null before iterating.
     */
    @c_2("peripheralVoList")
    @a_2
    public List<PeriPheralVo>  peripheralVoList;


    /**
     * One peripheral entry per app. Its fields are unannotated, unlike those of App, and string
     * fields start null.
     */
    public static class PeriPheralVo{

        public String code;
        public long id;

        public String description;

        public String icon;

        public String getCode() {
            return code;
        }

        public String getDescription() {
            return description;
        }

        public String getIcon() {
            return icon;
        }

        public long getId() {
            return id;
        }

        /**
         * image and title are declared further down but are ordinary fields like the rest.
         */
        public String getImage() {
            return image;
        }

        public String getTitle() {
            return title;
        }

        public String image;

        public void setCode(String code) {
            this.code = code;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String title;
    }
    public String getAndroidRequireVer() {
        return androidRequireVer;
    }

    public String getApkTypeCode() {
        return apkTypeCode;
    }

    public long getApkTypeId() {
        return apkTypeId;
    }

    public Integer getAppTag() {
        return appTag;
    }

    public String getCategoryCode() {
        return categoryCode;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public Integer getContentType() {
        return contentType;
    }

    public String getContentUrl() {
        return contentUrl;
    }

    public String getDescription() {
        return description;
    }

    public int getGameType() {
        return gameType;
    }

    public String getIcon() {
        return icon;
    }

    public Long getId() {
        return id;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getImpressionUrl() {
        return impressionUrl;
    }


    public String getInstallUrl() {
        return installUrl;
    }

    public int getNeedLevelUp() {
        return needLevelUp;
    }

    public Long getOfferId() {
        return offerId;
    }

    public Integer getOfferType() {
        return offerType;
    }

    public Integer getOpenType() {
        return openType;
    }

    public String getPackageName() {
        return packageName;
    }

    /**
     * Returns the stored list itself, not a copy, so caller changes affect this App.
     */
    public List<PeriPheralVo> getPeripheralVoList() {
        return peripheralVoList;
    }

    public double getScore() {
        return score;
    }

    public String getTitle() {
        return title;
    }

    public String getUuid() {
        return uuid;
    }

    public void setAndroidRequireVer(String androidRequireVer) {
        this.androidRequireVer = androidRequireVer;
    }

    public void setApkTypeCode(String apkTypeCode) {
        this.apkTypeCode = apkTypeCode;
    }

    public void setApkTypeId(long apkTypeId) {
        this.apkTypeId = apkTypeId;
    }

    public void setAppTag(Integer appTag) {
        this.appTag = appTag;
    }

    public void setCategoryCode(String categoryCode) {
        this.categoryCode = categoryCode;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public void setContentType(Integer contentType) {
        this.contentType = contentType;
    }

    public void setContentUrl(String contentUrl) {
        this.contentUrl = contentUrl;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setGameType(int gameType) {
        this.gameType = gameType;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setImpressionUrl(String impressionUrl) {
        this.impressionUrl = impressionUrl;
    }
    public void setInstallUrl(String installUrl) {
        this.installUrl = installUrl;
    }

    public void setNeedLevelUp(int needLevelUp) {
        this.needLevelUp = needLevelUp;
    }

    public void setOfferId(Long offerId) {
        this.offerId = offerId;
    }

    public void setOfferType(Integer offerType) {
        this.offerType = offerType;
    }

    public void setOpenType(Integer openType) {
        this.openType = openType;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setPeripheralVoList(List<PeriPheralVo> peripheralVoList) {
        this.peripheralVoList = peripheralVoList;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUuid(String uuid) {
        this.uuid = uuid;
    }
}
