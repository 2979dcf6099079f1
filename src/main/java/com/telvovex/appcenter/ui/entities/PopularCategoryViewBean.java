/*
 * Holds a list of category entries, each holding a category code, an integer id and a text colour
 * stored as a string. No value is parsed or validated.
 */
package com.telvovex.appcenter.ui.entities;

import java.util.List;

/**
 * @description: 游戏分类模块
 */
public class PopularCategoryViewBean {

    public List<PopularCategoryAppViewBean> popularCategoryAppViewBeans;

    public List<PopularCategoryAppViewBean> getPopularCategoryAppViewBeans() {
        return popularCategoryAppViewBeans;
    }

    public void setPopularCategoryAppViewBeans(List<PopularCategoryAppViewBean> popularCategoryAppViewBeans) {
        this.popularCategoryAppViewBeans = popularCategoryAppViewBeans;
    }

    /**
     * Static nested entry; textColor is kept as raw text, so turning it into a colour is left to
     * whoever reads it, and categoryId reads 0 when unset.
     */
    public static class PopularCategoryAppViewBean {

        public String categoryCode;
        public int categoryId;
        public String textColor;

        public String getCategoryCode() {
            return categoryCode;
        }
        public int getCategoryId() {
            return categoryId;
        }
        public String getTextColor() {
            return textColor;
        }
        public void setCategoryCode(String categoryCode) {
            this.categoryCode = categoryCode;
        }
        public void setCategoryId(int categoryId) {
            this.categoryId = categoryId;
        }
        public void setTextColor(String textColor) {
            this.textColor = textColor;
        }
    }
}
