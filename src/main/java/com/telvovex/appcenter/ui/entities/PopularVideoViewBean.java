/*
 * Wraps a list of video entries, each holding seven strings such as a poster, a video URL and a
 * package name. All fields are public, and the getters and setters only read or assign them, with
 * no validation or defaulting.
 */
package com.telvovex.appcenter.ui.entities;

import java.util.List;

public class PopularVideoViewBean {

    /**
     * The setter keeps the given list reference, so the bean and its caller share one list; null
     * until set.
     */
    public List<PopularVideoAppViewBean> popularVideoAppViewBeans;

    public List<PopularVideoAppViewBean> getPopularVideoAppViewBeans() {
        return popularVideoAppViewBeans;
    }

    public void setPopularVideoAppViewBeans(List<PopularVideoAppViewBean> popularVideoAppViewBeans) {
        this.popularVideoAppViewBeans = popularVideoAppViewBeans;
    }

    /**
     * Has the same seven fields as PopularViewBean.Video but is a separate type, so moving data
     * between them means copying each field.
     */
    public static class PopularVideoAppViewBean {
        public String impressionUrl;
        public String logo;
        public String name;
        public String packageName;
        public String poster;
        public String turnGameUrl;
        /**
         * Any string is accepted, including null or empty; nothing here checks that it is a
         * well-formed URL.
         */
        public String videoUrl;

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

        public String getPoster() {
            return poster;
        }

        public String getTurnGameUrl() {
            return turnGameUrl;
        }

        public String getVideoUrl() {
            return videoUrl;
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


        public void setPoster(String poster) {
            this.poster = poster;
        }

        public void setTurnGameUrl(String turnGameUrl) {
            this.turnGameUrl = turnGameUrl;
        }

        public void setVideoUrl(String videoUrl) {
            this.videoUrl = videoUrl;
        }
    }
}
