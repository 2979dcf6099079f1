/*
 * Data class for one app entry, each field tied to a JSON key of the same name through Gson's
 * SerializedName and marked with Expose for Gson setups that include only exposed fields. Several
 * fields start with values (id 0, openType 1, gameType 2, needLevelUp 0, apkTypeId 0, and empty
 * strings for description, imgUrl, androidRequireVer, categoryCode and apkTypeCode) that stand
 * whenever the App is built through its implicit no-argument constructor and the field is never
 * set. The nested PeriPheralVo type carries no annotations at all. Every accessor reads or writes
 * its field directly, with no checks.
 */
package com.telvovex.appcenter.api.entities;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class App {
    @SerializedName("uuid")
    @Expose
    public String uuid;

    /**
     * A boxed Long, so unlike apkTypeId it can become null through setId; it starts at 0 rather
     * than null.
     */
    @SerializedName("id")
    @Expose
    public Long id = new Long(0L);

    @SerializedName("packageName")
    @Expose
    public String packageName;

    @SerializedName("title")
    @Expose
    public String title;

    @SerializedName("description")
    @Expose
    public String description = "";

    @SerializedName("icon")
    @Expose
    public String icon;

    @SerializedName("imgUrl")
    @Expose
    public String imgUrl = "";

    /**
     * A primitive double, so an absent score reads as 0.0.
     */
    @SerializedName("score")
    @Expose
    public double score;

    @SerializedName("impressionUrl")
    @Expose
    public String impressionUrl;

    @SerializedName("clickUrl")
    @Expose
    public String clickUrl;

    @SerializedName("installUrl")
    @Expose
    public String installUrl;

    @SerializedName("contentUrl")
    @Expose
    public String contentUrl;

    /**
     * openType starts at 1 and gameType at 2, while the related-game entries in ActivityDetailBean
     * start both at 0; an App filled from such an entry keeps 1 and 2 unless those fields are
     * copied across.
     */
    @SerializedName("openType")
    @Expose
    public Integer openType = 1;

    /**
     * contentType, appTag, offerId and offerType are boxed with no initial value, so they stay
     * null when unset, and unboxing one of them into a primitive then throws NullPointerException.
     */
    @SerializedName("contentType")
    @Expose public Integer contentType;

    @SerializedName("appTag")
    @Expose public Integer appTag;

    @SerializedName("offerId")
    @Expose
    public Long offerId;

    @SerializedName("offerType")
    @Expose
    public Integer offerType;

    @SerializedName("androidRequireVer")
    @Expose
    public String androidRequireVer = "";

    /**
     * Held as an int rather than a boolean, starting at 0; no range is checked.
     */
    @SerializedName("needLevelUp")
    @Expose
    public int needLevelUp = 0;

    @SerializedName("gameType")
    @Expose
    public int gameType = 2;

    /**
     * A primitive long starting at 0, so unlike id it can never be null.
     */
    @SerializedName("apkTypeId")
    @Expose
    public long apkTypeId = 0;

    @SerializedName("categoryCode")
    @Expose
    public String categoryCode = "";

    @SerializedName("apkTypeCode")
    @Expose
    public String apkTypeCode = "";

    /**
     * Null when unset rather than an empty list; the getter and setter pass the same list
     * reference through without copying it.
     */
    @SerializedName("peripheralVoList")
    @Expose
    public List<PeriPheralVo>  peripheralVoList;


    /**
     * Has no SerializedName or Expose annotations, so a Gson instance that includes only exposed
     * fields leaves all of its fields unset, while a default Gson matches them by field name.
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
         * image and title are declared further down, after the getters that read them; Java field
         * order does not matter for this, and both start as null.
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

    /**
     * Returns the boxed value; a caller that unboxes it gets NullPointerException if setId(null)
     * was called.
     */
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
     * Hands back the stored reference itself, so changes a caller makes to the returned list are
     * seen by this App.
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
