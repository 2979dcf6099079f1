/*
 * Holds one editor entry, with its text and image fields and a list of related games, in public
 * fields with plain accessors. The nested RelatedGameInfoBean rows are the only structured part.
 * The outer class stores that list reference without copying or checking it. No method here
 * depends on another being called first.
 */
package com.telvovex.appcenter.ui.entities;

import java.util.List;

public class EditorDetailViewBean {

    public String description;

    /**
     * An int here, while the nested rows and other beans in this package use long for some ids. A
     * long value must be cast to fit, and a cast drops high bits.
     */
    public int id;

    public String image;

    public String introduction;

    /**
     * Holds the caller's list reference. It is null until assigned, and an empty list stays empty.
     */
    public List<RelatedGameInfoBean> relatedGameInfo;

    public String title;

    public String getDescription() {
        return description;
    }

    public int getId() {
        return id;
    }

    public String getImage() {
        return image;
    }

    public String getIntroduction() {
        return introduction;
    }

    public List<RelatedGameInfoBean> getRelatedGameInfo() {
        return relatedGameInfo;
    }

    public String getTitle() {
        return title;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public void setIntroduction(String introduction) {
        this.introduction = introduction;
    }

    public void setRelatedGameInfo(List<RelatedGameInfoBean> relatedGameInfo) {
        this.relatedGameInfo = relatedGameInfo;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Shares its simple name with GiftDetailViewBean.RelatedGameInfoBean but is a distinct nested
     * class, so code must name the right outer class. Here apkTypeId is long and id is int, while
     * the gift version has them the other way round. Copying from that class into this one needs a
     * cast for id.
     */
    public static class RelatedGameInfoBean {

        public String apkTypeCode;
        public String apkTypeIcon;
        /**
         * A long in this class, but an int in the gift version. Converting int to long widens
         * without loss.
         */
        public long apkTypeId;
        public String apkTypeTitle;


        public String category;
        public String categoryCode;
        public String clickUrl;
        public String description;
        public String downloadUrl;
        public int gameType;
        public String icon;
        /**
         * An int here. Assigning it a long from the gift version needs an explicit cast, which
         * truncates values beyond the int range.
         */
        public int id;
        public String impressionUrl;
        public String introduction;
        /**
         * Held as an int rather than a boolean, so any int value can be stored. It reads 0 until
         * set.
         */
        public int isCustomGame;
        public String packageName;
        /**
         * A double that starts at 0.0.
         */
        public double score;
        public String title;
        /**
         * Stays 0 until assigned.
         */
        public int versionCode;

        public String getApkTypeCode() {
            return apkTypeCode;
        }

        public String getApkTypeIcon() {
            return apkTypeIcon;
        }

        public long getApkTypeId() {
            return apkTypeId;
        }

        public String getApkTypeTitle() {
            return apkTypeTitle;
        }

        public String getCategory() {
            return category;
        }

        public String getCategoryCode() {
            return categoryCode;
        }

        public String getClickUrl() {
            return clickUrl;
        }

        public String getDescription() {
            return description;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public int getGameType() {
            return gameType;
        }

        public String getIcon() {
            return icon;
        }

        public int getId() {
            return id;
        }

        public String getImpressionUrl() {
            return impressionUrl;
        }

        public String getIntroduction() {
            return introduction;
        }

        public int getIsCustomGame() {
            return isCustomGame;
        }

        public String getPackageName() {
            return packageName;
        }

        public double getScore() {
            return score;
        }

        public String getTitle() {
            return title;
        }

        public int getVersionCode() {
            return versionCode;
        }

        public void setApkTypeCode(String apkTypeCode) {
            this.apkTypeCode = apkTypeCode;
        }

        public void setApkTypeIcon(String apkTypeIcon) {
            this.apkTypeIcon = apkTypeIcon;
        }

        public void setApkTypeId(long apkTypeId) {
            this.apkTypeId = apkTypeId;
        }

        public void setApkTypeTitle(String apkTypeTitle) {
            this.apkTypeTitle = apkTypeTitle;
        }

        public void setCategory(String category) {
            this.category = category;
        }

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public void setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setGameType(int gameType) {
            this.gameType = gameType;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setImpressionUrl(String impressionUrl) {
            this.impressionUrl = impressionUrl;
        }

        public void setIntroduction(String introduction) {
            this.introduction = introduction;
        }

        /**
         * Accepts any int, with no restriction to particular values.
         */
        public void setIsCustomGame(int isCustomGame) {
            this.isCustomGame = isCustomGame;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }

        public void setScore(double score) {
            this.score = score;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setVersionCode(int versionCode) {
            // Stores the given value directly.
            this.versionCode = versionCode;
        }
    }
}
