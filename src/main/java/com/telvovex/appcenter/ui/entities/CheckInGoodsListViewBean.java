package com.telvovex.appcenter.ui.entities;

import java.math.BigDecimal;
import java.util.List;

/**
 * Goods that points buy, as the check-in and points market lists show them.
 */
public class CheckInGoodsListViewBean {

    public List<CheckInGoodsListViewItemBean> checkInGoodsListViewItemBeans;

    public List<CheckInGoodsListViewItemBean> getCheckInGoodsListViewItemBeans() {
        return checkInGoodsListViewItemBeans;
    }

    public void setCheckInGoodsListViewItemBeans(List<CheckInGoodsListViewItemBean> checkInGoodsListViewItemBeans) {
        this.checkInGoodsListViewItemBeans = checkInGoodsListViewItemBeans;
    }

    public static class CheckInGoodsListViewItemBean {

        public String description;
        public String icon;
        public long id;
        public BigDecimal price;
        public int stock;
        public String title;

        public String getDescription() {
            return description;
        }

        public String getIcon() {
            return icon;
        }

        public long getId() {
            return id;
        }

        public BigDecimal getPrice() {
            return price;
        }

        public int getStock() {
            return stock;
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

        public void setId(long id) {
            this.id = id;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public void setStock(int stock) {
            this.stock = stock;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
