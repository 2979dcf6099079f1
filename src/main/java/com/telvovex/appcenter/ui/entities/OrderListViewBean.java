package com.telvovex.appcenter.ui.entities;

import java.math.BigDecimal;
import java.util.List;

/**
 * The user's orders, as the order list shows them.
 */
public class OrderListViewBean {

    public List<OrderListItemViewBean> orderListItemViewBeans;

    public List<OrderListItemViewBean> getOrderListItemViewBeans() {
        return orderListItemViewBeans;
    }

    public void setOrderListItemViewBeans(List<OrderListItemViewBean> orderListItemViewBeans) {
        this.orderListItemViewBeans = orderListItemViewBeans;
    }

    public static class OrderListItemViewBean {

        public String description;
        public String icon;
        public String orderNo;
        public BigDecimal point;
        public int status;
        public String title;

        public String getDescription() {
            return description;
        }

        public String getIcon() {
            return icon;
        }

        public String getOrderNo() {
            return orderNo;
        }

        public BigDecimal getPoint() {
            return point;
        }

        public int getStatus() {
            return status;
        }

        public String getTitle() {
            return title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setOrderNo(String orderNo) {
            this.orderNo = orderNo;
        }

        public void setPoint(BigDecimal point) {
            this.point = point;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
