/*
 * Wraps a list of AppInfoViewBean rows. Each row is a flat set of public fields with plain getters
 * and setters. The outer class only holds the list reference, so a null list stays null and an
 * empty list stays empty.
 */
package com.telvovex.appcenter.ui.entities;

import java.util.List;

public class AppsInfoViewBean {

    public List<AppInfoViewBean> appInfoViewBeanList;

    public List<AppInfoViewBean> getAppInfoViewBeanList() {
        return appInfoViewBeanList;
    }

    public void setAppInfoViewBeanList(List<AppInfoViewBean> appInfoViewBeanList) {
        this.appInfoViewBeanList = appInfoViewBeanList;
    }

    /**
     * Unlike AppDetailViewBean, which holds its versions as strings, this row keeps versionCode as
     * an int. Moving data between the two needs a parse or a format step.
     */
    public static class AppInfoViewBean {

        public long channelId;

        public String downloadUrl;

        public long gameId;

        public String gameIntroduction;

        public String logo;

        public String name;

        public String packageName;

        /**
         * Starts at 0.0, so an unset score and a real zero look the same.
         */
        public double score;

        public int versionCode;

        public long getChannelId() {
            return channelId;
        }

        public String getDownloadUrl() {
            return downloadUrl;
        }

        public long getGameId() {
            return gameId;
        }

        public String getGameIntroduction() {
            return gameIntroduction;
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

        public int getVersionCode() {
            return versionCode;
        }

        public void setChannelId(long channelId) {
            this.channelId = channelId;
        }

        public void setDownloadUrl(String downloadUrl) {
            this.downloadUrl = downloadUrl;
        }

        public void setGameId(long gameId) {
            this.gameId = gameId;
        }

        public void setGameIntroduction(String gameIntroduction) {
            this.gameIntroduction = gameIntroduction;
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
         * Accepts any int, negative or zero included, without a check.
         */
        public void setVersionCode(int versionCode) {
            this.versionCode = versionCode;
        }
    }
}
