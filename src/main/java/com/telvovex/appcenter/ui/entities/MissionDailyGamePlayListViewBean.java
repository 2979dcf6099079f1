/*
 * Pairs a rule text with a list of app entries for daily missions. Each entry carries display data
 * (title, icon, description), two tracking URLs, a package name, a score, a status and an enable
 * flag. The outer bean and every entry only store and return values, and the public fields and the
 * accessors reach the same state.
 */
package com.telvovex.appcenter.ui.entities;

import java.util.List;

/**
 * @description: 每日任务应用列表Bean
 */
public class MissionDailyGamePlayListViewBean {

    public String                                      rule;
    /**
     * Held by reference and null until set, so callers must check it before iterating.
     */
    public List<MissionDailyGamePlayViewBean> viewBeanList;

    public String getRule() {
        return rule;
    }

    public List<MissionDailyGamePlayViewBean> getViewBeanList() {
        return viewBeanList;
    }

    public void setRule(String rule) {
        this.rule = rule;
    }

    public void setViewBeanList(List<MissionDailyGamePlayViewBean> viewBeanList) {
        this.viewBeanList = viewBeanList;
    }

    /**
     * Static nested type, so entries can be built on their own and then added to viewBeanList.
     */
    public static class MissionDailyGamePlayViewBean {

        public String categoryCode;
        public String clickUrl;
        public String description;
        /**
         * Primitive flag that is false until set; its getter follows the isEnable naming used for
         * booleans.
         */
        public boolean enable;
        public String icon;
        public int id;
        public String impressionUrl;
        public String packageName;
        /**
         * Boxed Double, unlike the primitive int fields, so it stays null when no score was set.
         * Unboxing it into a double would then throw a NullPointerException.
         */
        public Double score;
        public int status;
        public String title;

        public String getCategoryCode() {
            return categoryCode;
        }
        public String getClickUrl() {
            return clickUrl;
        }
        public String getDescription() {
            return description;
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

        public String getPackageName() {
            return packageName;
        }
        public Double getScore() {
            return score;
        }
        public int getStatus() {
            return status;
        }
        public String getTitle() {
            return title;
        }
        public boolean isEnable() {
            return enable;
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
        public void setEnable(boolean enable) {
            this.enable = enable;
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
        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }
        public void setScore(Double score) {
            this.score = score;
        }
        public void setStatus(int status) {
            this.status = status;
        }
        public void setTitle(String title) {
            this.title = title;
        }
    }
}
