/*
 * Holds a list of recharge-section entries. Each entry describes a game by game id, name, logo,
 * description, score, package name, category and label codes, and an impression-tracking URL. The
 * outer class stores the list by reference, and the nested class is a plain holder whose public
 * fields and accessors reach the same state.
 */
package com.telvovex.appcenter.ui.entities;

import java.util.List;

/**
 * @description: 充值精选模块
 */
public class PopularRechargeViewBean {

    /**
     * Null until set; callers should check it before iterating.
     */
    public List<PopularRechargeAppViewBean> popularRechargeAppViewBeans;

    public List<PopularRechargeAppViewBean> getPopularRechargeAppViewBeans() {
        return popularRechargeAppViewBeans;
    }

    public void setPopularRechargeAppViewBeans(List<PopularRechargeAppViewBean> popularRechargeAppViewBeans) {
        this.popularRechargeAppViewBeans = popularRechargeAppViewBeans;
    }

    /**
     * Static nested entry with no APK type fields and no URL for opening the game, only the
     * impression URL. Code that handles both this entry and the hot or banner entries cannot read
     * a turnGameUrl from it.
     */
    public static class PopularRechargeAppViewBean {

        public String categoryCode;
        public String describe;
        /**
         * A long that reads 0 when never set.
         */
        public long gameId;
        public String impressionUrl;
        public String labelCode;
        public String logo;
        public String name;
        public String packageName;
        /**
         * Primitive double, so it reads 0.0 when never set.
         */
        public double score;

        public String getCategoryCode() {
            return categoryCode;
        }
        public String getDescribe() {
            return describe;
        }
        public long getGameId() {
            return gameId;
        }
        public String getImpressionUrl() {
            return impressionUrl;
        }
        public String getLabelCode() {
            return labelCode;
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
        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }
        public void setDescribe(String describe) {
            this.describe = describe;
        }
        public void setGameId(long gameId) {
            this.gameId = gameId;
        }
        public void setImpressionUrl(String impressionUrl) {
            this.impressionUrl = impressionUrl;
        }
        public void setLabelCode(String labelCode) {
            this.labelCode = labelCode;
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
    }

}
