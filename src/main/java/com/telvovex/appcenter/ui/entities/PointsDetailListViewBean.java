/*
 * Holds a list of point-detail entries, each with a creation date string, a title, a description,
 * an integer type and a point amount.
 */
package com.telvovex.appcenter.ui.entities;

import java.math.BigDecimal;
import java.util.List;

/**
 * @description: 积分明细Bean
 */
public class PointsDetailListViewBean {

    /**
     * Null until set and kept by reference rather than copied.
     */
    public List<PointsDetailItemViewBean> itemViewBeans;

    public List<PointsDetailItemViewBean> getItemViewBeans() {
        return itemViewBeans;
    }

    public void setItemViewBeans(List<PointsDetailItemViewBean> itemViewBeans) {
        this.itemViewBeans = itemViewBeans;
    }

    /**
     * Static nested entry whose point is a BigDecimal, so amounts keep exact decimal digits. For
     * example, 0.1 plus 0.2 built from strings gives exactly 0.3, unlike double. The point field
     * stays null until set.
     */
    public static class PointsDetailItemViewBean {

        public String createDate;
        public String description;
        public BigDecimal point;
        public String title;
        public int type;

        public String getCreateDate() {
            return createDate;
        }
        public String getDescription() {
            return description;
        }
        public BigDecimal getPoint() {
            return point;
        }
        public String getTitle() {
            return title;
        }
        public int getType() {
            return type;
        }
        public void setCreateDate(String createDate) {
            this.createDate = createDate;
        }
        public void setDescription(String description) {
            this.description = description;
        }
        public void setPoint(BigDecimal point) {
            this.point = point;
        }
        public void setTitle(String title) {
            this.title = title;
        }
        public void setType(int type) {
            this.type = type;
        }
    }
}
