/*
 * Carries a list of app entries for a popular-apps section. Each entry has an id, a name, a logo,
 * a package name, a score and two URLs, one for impression tracking and one stored as turnGameUrl.
 * Both classes only store and return values, and the list is kept by reference, so it is null
 * until set.
 */
package com.telvovex.appcenter.ui.entities;

import java.util.List;

/**
 * @description: 热门应用模块
 */
public class PopularApplicationViewBean {

    public List<PopularApplicationAppViewBean> popularApplicationAppViewBeans;

    public List<PopularApplicationAppViewBean> getPopularApplicationAppViewBeans() {
        return popularApplicationAppViewBeans;
    }

    /**
     * Stores the caller's list reference without copying, so later changes to that list show
     * through the getter.
     */
    public void setPopularApplicationAppViewBeans(
            List<PopularApplicationAppViewBean> popularApplicationAppViewBeans) {
        this.popularApplicationAppViewBeans = popularApplicationAppViewBeans;
    }

    /**
     * Static nested entry where id is a long and score a primitive double. An unset score reads
     * 0.0 and cannot be told apart from a real score of zero.
     */
    public static class PopularApplicationAppViewBean {

        public long id;
        public String impressionUrl;
        public String logo;
        public String name;
        public String packageName;
        public double score;
        public String turnGameUrl;
        public long getId() {
            return id;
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
        public void setId(long id) {
            this.id = id;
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
        public void setTurnGameUrl(String turnGameUrl) {
            this.turnGameUrl = turnGameUrl;
        }
    }

}
