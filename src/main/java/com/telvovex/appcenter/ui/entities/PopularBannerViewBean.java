/*
 * Holds the entries of a banner section. Each entry describes a game by its id, codes, name,
 * description, icon, poster image and package name, with separate URLs for download, impression
 * tracking and opening the game. The integer fields gameType and openType are only stored; this
 * class attaches no meaning to their values. Everything is plain storage reached through public
 * fields or matching accessors.
 */
package com.telvovex.appcenter.ui.entities;

import java.util.List;

/**
 * @description: Banner图模块
 */
public class PopularBannerViewBean {

    /**
     * Null until set and stored by reference, so adding to the list returned by the getter changes
     * this bean's contents.
     */
    public List<PopularBannerAppViewBean> popularBannerAppViewBeans;

    public List<PopularBannerAppViewBean> getPopularBannerAppViewBeans() {
        return popularBannerAppViewBeans;
    }

    public void setPopularBannerAppViewBeans(List<PopularBannerAppViewBean> popularBannerAppViewBeans) {
        this.popularBannerAppViewBeans = popularBannerAppViewBeans;
    }

    /**
     * Static nested entry; gameId is a long and gameType and openType are ints, all reading 0 when
     * never set, while every string field reads null.
     */
    public static class PopularBannerAppViewBean {


        public String code;
        public String describe;
        /**
         * downloadUrl, impressionUrl and turnGameUrl are independent strings, and nothing here
         * requires any of them to be set.
         */
        public String downloadUrl;
        public long gameId;

        /**
         * 游戏类型
         */
        public int gameType;
        public String icon;
        public String impressionUrl;
        public String labelCode;
        public String name;
        /**
         * Stored as a raw int with no range check, so any value, including 0 from an unset field,
         * passes through unchanged.
         */
        public int openType;
        public String packageName;
        public String poster;

        /**
         * 跳转至游戏URL
         */
        public String turnGameUrl;

        public String getCode() {
            return code;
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

        public String getIcon() {
            return icon;
        }
        public String getImpressionUrl() {
            return impressionUrl;
        }
        public String getLabelCode() {
            return labelCode;
        }
        public String getName() {
            return name;
        }
        public int getOpenType() {
            return openType;
        }
        public String getPackageName() {
            return packageName;
        }
        public String getPoster() {
            return poster;
        }
        public String getTurnGameUrl() {
            return turnGameUrl;
        }
        public void setCode(String code) {
            this.code = code;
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

        public void setIcon(String icon) {
            this.icon = icon;
        }
        public void setImpressionUrl(String impressionUrl) {
            this.impressionUrl = impressionUrl;
        }
        public void setLabelCode(String labelCode) {
            this.labelCode = labelCode;
        }
        public void setName(String name) {
            this.name = name;
        }
        public void setOpenType(int openType) {
            this.openType = openType;
        }
        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }
        public void setPoster(String poster) {
            this.poster = poster;
        }
        public void setTurnGameUrl(String turnGameUrl) {
            this.turnGameUrl = turnGameUrl;
        }
    }
}
