/*
 * Keeps two separate lists of CategoryContentViewBean, appViewBean and gameViewBean, which share
 * one row type. Each list reference is stored and returned unchanged.
 */
package com.telvovex.appcenter.ui.entities;

import java.util.List;

public class CategoryViewBean {

    public List<CategoryContentViewBean> appViewBean;

    public List<CategoryContentViewBean> gameViewBean;

    public List<CategoryContentViewBean> getAppViewBean() {
        return appViewBean;
    }

    public List<CategoryContentViewBean> getGameViewBean() {
        return gameViewBean;
    }

    public void setAppViewBean(List<CategoryContentViewBean> appViewBean) {
        this.appViewBean = appViewBean;
    }

    public void setGameViewBean(List<CategoryContentViewBean> gameViewBean) {
        this.gameViewBean = gameViewBean;
    }


    /**
     * One category row. categoryId and categoryCode are set independently, so nothing keeps them
     * consistent with each other.
     */
    public static class CategoryContentViewBean {

        public String categoryCode;

        public long categoryId;

        public String logo;

        public String getCategoryCode() {
            return categoryCode;
        }

        public long getCategoryId() {
            return categoryId;
        }

        public String getLogo() {
            return logo;
        }

        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }

        /**
         * Stays 0 until set.
         */
        public void setCategoryId(long categoryId) {
            this.categoryId = categoryId;
        }

        public void setLogo(String logo) {
            this.logo = logo;
        }
    }
}
