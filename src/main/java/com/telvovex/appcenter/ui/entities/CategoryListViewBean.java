/*
 * Holds a list of CategoryGameViewBean rows. Each row stores one game's codes, links and display
 * data in public fields with plain accessors. The outer class keeps only the list reference,
 * assigned and returned as is. Nothing here filters, sorts or checks the rows.
 */
package com.telvovex.appcenter.ui.entities;

import java.util.List;

public class CategoryListViewBean {

    public List<CategoryGameViewBean> categoryGameViewBeans;

    public List<CategoryGameViewBean> getCategoryGameViewBeans() {
        return categoryGameViewBeans;
    }

    public void setCategoryGameViewBeans(List<CategoryGameViewBean> categoryGameViewBeans) {
        this.categoryGameViewBeans = categoryGameViewBeans;
    }


    /**
     * A single listed game. Every field is set on its own, and none is derived from another.
     */
    public static class CategoryGameViewBean {

        public String apkTypeCode;

        public String categoryCode;

        public String describe;

        public String downloadUrl;

        public long gameId;

        /**
         * An int code that stays 0 until set. Any meaning of its values is decided by code that
         * reads it, not here.
         */
        public int gameType;

        /**
         * Stored apart from downloadUrl and turnGameUrl. All three are plain strings, and none is
         * required to be set.
         */
        public String impressionUrl;

        public String logo;

        public String name;

        public String packageName;

        /**
         * Starts at 0.0 when never assigned.
         */
        public double score;

        /**
         * Nothing here chooses between turnGameUrl and downloadUrl, or requires either to be
         * non-null.
         */
        public String turnGameUrl;

        public String getApkTypeCode() {
            return apkTypeCode;
        }

        public String getCategoryCode() {
            return categoryCode;
        }

        public String getDescribe() {
            return describe;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public long getGameId() {
            return gameId;
        }

        public int getGameType() {
            return gameType;
        }

        public String getImpressionUrl() {
            return impressionUrl;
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

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setGameId(long gameId) {
            this.gameId = gameId;
        }

        public void setGameType(int gameType) {
            this.gameType = gameType;
        }

        public void setImpressionUrl(String impressionUrl) {
            this.impressionUrl = impressionUrl;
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

        /**
         * Assigns the string as given, null included.
         */
        public void setTurnGameUrl(String turnGameUrl) {
            this.turnGameUrl = turnGameUrl;
        }
    }


}
