/*
 * Wraps a list of top-chart entries, each carrying display strings, a package name, a double score
 * and two URL strings. Every field is public and mirrored by a getter and setter that only read or
 * assign it, so a write through either path changes the same state.
 */
package com.telvovex.appcenter.ui.entities;

import java.util.List;

public class PopularTopChartViewBean {
    /**
     * Holds the caller's list by reference with no copy; null until setPopularTopChartAppViewBeans
     * runs.
     */
    public List<PopularTopChartAppViewBean> popularTopChartAppViewBeans;

    public List<PopularTopChartAppViewBean> getPopularTopChartAppViewBeans() {
        return popularTopChartAppViewBeans;
    }

    public void setPopularTopChartAppViewBeans(List<PopularTopChartAppViewBean> popularTopChartAppViewBeans) {
        this.popularTopChartAppViewBeans = popularTopChartAppViewBeans;
    }

    public static class PopularTopChartAppViewBean {
        public String impressionUrl;
        public String logo;
        public String name;
        public String packageName;

        /**
         * A primitive double, so an entry whose score was not set reads 0.0 rather than null and
         * cannot be told apart from a real zero score.
         */
        public double score;
        public String turnGameUrl;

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
