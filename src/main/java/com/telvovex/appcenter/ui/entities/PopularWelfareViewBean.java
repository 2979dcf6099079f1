/*
 * Wraps a list of welfare entries, each a plain record of eight strings, two long numbers (id and
 * subId) and an int openType. The outer setter keeps the caller's list reference, and each entry's
 * getters and setters only read or assign its public fields, so no value is checked or derived.
 */
package com.telvovex.appcenter.ui.entities;

import java.util.List;

public class PopularWelfareViewBean {
    /**
     * Null until set; an empty list and a null list are distinct states for callers of the getter.
     */
    public List<PopularWelfareAppViewBean> popularWelfareAppViewBeans;

    public List<PopularWelfareAppViewBean> getPopularWelfareAppViewBeans() {
        return popularWelfareAppViewBeans;
    }

    public void setPopularWelfareAppViewBeans(List<PopularWelfareAppViewBean> popularWelfareAppViewBeans) {
        this.popularWelfareAppViewBeans = popularWelfareAppViewBeans;
    }

    /**
     * Has the same fields as PopularViewBean.Featured, plus id and subId.
     */
    public static class PopularWelfareAppViewBean {
        public String describe;
        /**
         * Both id and subId are longs that default to 0; no relation between them is enforced, so
         * subId may be set without id.
         */
        public long id;
        public String impressionUrl;
        public String labelCode;
        public String logo;
        public String name;
        /**
         * Held as a raw int, with no allowed range checked here.
         */
        public int openType;
        public String packageName;

        public String poster;
        public long subId;
        public String turnGameUrl;

        public String getDescribe() {
            return describe;
        }

        public long getId() {
            return id;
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

        public int getOpenType() {
            return openType;
        }

        public String getPackageName() {
            return packageName;
        }

        public String getPoster() {
            return poster;
        }

        public long getSubId() {
            return subId;
        }

        public String getTurnGameUrl() {
            return turnGameUrl;
        }

        public void setDescribe(String describe) {
            this.describe = describe;
        }

        public void setId(long id) {
            this.id = id;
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

        public void setOpenType(int openType) {
            this.openType = openType;
        }

        public void setPackageName(String packageName) {
            this.packageName = packageName;
        }


        public void setPoster(String poster) {
            this.poster = poster;
        }

        /**
         * Stores the value alone; setting subId leaves id untouched.
         */
        public void setSubId(long subId) {
            this.subId = subId;
        }

        public void setTurnGameUrl(String turnGameUrl) {
            this.turnGameUrl = turnGameUrl;
        }
    }
}
