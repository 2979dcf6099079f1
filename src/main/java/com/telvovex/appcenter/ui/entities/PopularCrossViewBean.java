/*
 * Holds entries for a cross-app section. Each entry describes an app by game id, name, logo,
 * description, score, package name, category and label codes, an APK type code with its id, and an
 * impression-tracking URL. The outer class keeps the list by reference, and both classes are plain
 * holders read and written through public fields or matching accessors.
 */
package com.telvovex.appcenter.ui.entities;

import java.util.List;

/**
 * @description: 跨界APP模块
 */
public class PopularCrossViewBean {

    /**
     * Null until setPopularCrossAppViewBeans or a direct assignment fills it.
     */
    public List<PopularCrossAppViewBean> popularCrossAppViewBeans;

    public List<PopularCrossAppViewBean> getPopularCrossAppViewBeans() {
        return popularCrossAppViewBeans;
    }

    public void setPopularCrossAppViewBeans(List<PopularCrossAppViewBean> popularCrossAppViewBeans) {
        this.popularCrossAppViewBeans = popularCrossAppViewBeans;
    }

    /**
     * Static nested entry whose fields match PopularEditorAppViewBean one for one. The two types
     * are separate, so moving data between them means copying field by field.
     */
    public static class PopularCrossAppViewBean {


        public String apkTypeCode;
        /**
         * apkTypeId is an int here while gameId is a long; both read 0 when never set.
         */
        public int apkTypeId;
        public String categoryCode;
        public String describe;
        public long gameId;
        public String impressionUrl;
        public String labelCode;
        public String logo;
        public String name;
        public String packageName;
        /**
         * Primitive double, so an unset score reads 0.0.
         */
        public double score;
        public String getApkTypeCode() {
            return apkTypeCode;
        }
        public int getApkTypeId() {
            return apkTypeId;
        }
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
        public void setApkTypeCode(String apkTypeCode) {
            this.apkTypeCode = apkTypeCode;
        }
        public void setApkTypeId(int apkTypeId) {
            this.apkTypeId = apkTypeId;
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
