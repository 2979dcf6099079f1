/*
 * Holds a list of hot-section entries. Each entry describes a game by id, name, logo, package
 * name, score and category code, plus an APK type given by code, icon and id. It also carries a
 * gameType, an isCustomGame int, and URLs for impression tracking and for opening the game. Both
 * classes just store and return values, with the list held by reference and null until set.
 */
package com.telvovex.appcenter.ui.entities;

import java.util.List;

/**
 * @description: 热门模块
 */
public class PopularHotViewBean {

    /**
     * Null until set and stored by reference, so the getter hands back the very list that was set.
     */
    public List<PopularHotAppViewBean> popularHotAppViewBeans;

    public List<PopularHotAppViewBean> getPopularHotAppViewBeans() {
        return popularHotAppViewBeans;
    }

    public void setPopularHotAppViewBeans(List<PopularHotAppViewBean> popularHotAppViewBeans) {
        this.popularHotAppViewBeans = popularHotAppViewBeans;
    }

    /**
     * Static nested entry; unlike the cross-app and editor entries, apkTypeId is a long here and
     * the identifier is named id rather than gameId.
     */
    public static class PopularHotAppViewBean {

        public String apkTypeCode;
        /**
         * apkTypeIcon is an image string kept beside the entry's own logo, and the two are set
         * independently.
         */
        public String apkTypeIcon;
        public long apkTypeId;
        public String categoryCode;

        /**
         * 游戏类型
         */
        public int gameType;
        public long id;
        public String impressionUrl;
        /**
         * An int rather than a boolean, so its accessor is getIsCustomGame and any integer is
         * accepted without checking; an unset entry reads 0.
         */
        public int isCustomGame;
        public String logo;
        public String name;
        public String packageName;
        /**
         * Primitive double, so it reads 0.0 when never set.
         */
        public double score;

        /**
         * 跳转至游戏URL
         */
        public String turnGameUrl;

        public String getApkTypeCode() {
            return apkTypeCode;
        }
        public String getApkTypeIcon() {
            return apkTypeIcon;
        }
        public long getApkTypeId() {
            return apkTypeId;
        }
        public String getCategoryCode() {
            return categoryCode;
        }

        public int getGameType() {
            return gameType;
        }

        public long getId() {
            return id;
        }
        public String getImpressionUrl() {
            return impressionUrl;
        }
        public int getIsCustomGame() {
            return isCustomGame;
        }
        public String getLogo() {
            return logo;
        }
        public String getName() {
            return name;
        }
        public String getPackageName() {
            return packageName;
        }
        public double getScore() {
            return score;
        }
        public String getTurnGameUrl() {
            return turnGameUrl;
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
        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public void setGameType(int gameType) {
            this.gameType = gameType;
        }

        public void setId(long id) {
            this.id = id;
        }
        public void setImpressionUrl(String impressionUrl) {
            this.impressionUrl = impressionUrl;
        }
        public void setIsCustomGame(int isCustomGame) {
            this.isCustomGame = isCustomGame;
        }
        public void setLogo(String logo) {
            this.logo = logo;
        }
        public void setName(String name) {
            this.name = name;
        }
        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }
        public void setScore(double score) {
            this.score = score;
        }
        public void setTurnGameUrl(String turnGameUrl) {
            this.turnGameUrl = turnGameUrl;
        }
    }
}
