/*
 * Holds the details of one operations activity together with the games linked to it, as plain
 * public fields with matching getters and setters. Nothing is validated or derived: each accessor
 * reads or writes its field directly, so the public fields and the accessors are two routes to the
 * same state. Unset fields keep the Java defaults of 0 for numbers and null for strings and the
 * list, so callers cannot tell an absent number from an explicit 0. The nested RelatedGameInfoBean
 * describes each linked game in the same way.
 */
package com.telvovex.appcenter.ui.entities;

import java.util.List;

/**
 * <p>
 *     活动运营活动详情实体
 * </p>
 */
public class ActivityDetailViewBean {

    public int id;
    public String title;
    public String description;
    public String introduction;
    /**
     * Start and end are kept as raw long values with no check that the start comes before the end;
     * their unit is whatever the code filling them uses.
     */
    public long startTime;
    public long endTime;
    public String image;
    /**
     * An int rather than a boolean, so any value a producer supplies is stored as is; this class
     * gives no meaning to particular values.
     */
    public int isDisplayButton;
    public String clickUrl;
    /**
     * status and openType are plain ints with no enumeration or range check here.
     */
    public int status;
    public int openType;
    /**
     * Null until set; the getter returns this same list object, so changes made through it alter
     * this bean's state.
     */
    public List<RelatedGameInfoBean> relatedGameInfo;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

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

    public String getIntroduction() {
        return introduction;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int getIsDisplayButton() {
        return isDisplayButton;
    }

    public void setIsDisplayButton(int isDisplayButton) {
        this.isDisplayButton = isDisplayButton;
    }

    public String getClickUrl() {
        return clickUrl;
    }

    public void setClickUrl(String clickUrl) {
        this.clickUrl = clickUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getOpenType() {
        return openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public List<RelatedGameInfoBean> getRelatedGameInfo() {
        return relatedGameInfo;
    }

    /**
     * Stores the caller's list reference without copying it, so later changes the caller makes to
     * that list show through this bean.
     */
    public void setRelatedGameInfo(List<RelatedGameInfoBean> relatedGameInfo) {
        this.relatedGameInfo = relatedGameInfo;
    }

    /**
     * One game linked to the activity, again a field-per-value holder with no logic; its clickUrl
     * is separate from the activity's own clickUrl.
     */
    public static class RelatedGameInfoBean {
        public int id;
        public String title;
        public String description;

        public String introduction;

        /**
         * Stored exactly as set, like the long apkTypeId below; no conversion or comparison
         * happens here.
         */
        public int versionCode;

        public String apkTypeTitle;
        public String apkTypeCode;
        public long apkTypeId;
        public String apkTypeIcon;
        public String icon;
        public String downloadUrl;
        /**
         * Stored as a double with no rounding or range applied.
         */
        public double score;
        public String impressionUrl;
        public int gameType;
        public String categoryCode;
        public String category;
        public String clickUrl;
        public String packageName;
        /**
         * An int flag like isDisplayButton in the outer class; no values are interpreted here.
         */
        public int isCustomGame;


        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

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

        public String getIntroduction() {
            return introduction;
        }

        public int getIsCustomGame() {
            return isCustomGame;
        }

        public void setIsCustomGame(int isCustomGame) {
            this.isCustomGame = isCustomGame;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }

        public String getApkTypeTitle() {
            return apkTypeTitle;
        }

        public void setApkTypeTitle(String apkTypeTitle) {
            this.apkTypeTitle = apkTypeTitle;
        }

        public String getApkTypeCode() {
            return apkTypeCode;
        }

        public void setApkTypeCode(String apkTypeCode) {
            this.apkTypeCode = apkTypeCode;
        }

        public long getApkTypeId() {
            return apkTypeId;
        }

        public void setApkTypeId(long apkTypeId) {
            this.apkTypeId = apkTypeId;
        }

        public String getApkTypeIcon() {
            return apkTypeIcon;
        }

        public void setApkTypeIcon(String apkTypeIcon) {
            this.apkTypeIcon = apkTypeIcon;
        }

        public String getIcon() {
            return icon;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public double getScore() {
            return score;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public String getImpressionUrl() {
            return impressionUrl;
        }

        public void setImpressionUrl(String impressionUrl) {
            this.impressionUrl = impressionUrl;
        }

        public int getGameType() {
            return gameType;
        }

        public void setGameType(int gameType) {
            this.gameType = gameType;
        }

        public String getCategoryCode() {
            return categoryCode;
        }

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public String getCategory() {
            return category;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public String getClickUrl() {
            return clickUrl;
        }

        public void setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
        }

        public String getPackageName() {
            return packageName;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }
    }
}
