package com.telvovex.appcenter.ui.entities;

import java.util.List;

/**
 * The user's valid gifts, as the valid gift list shows them.
 */
public class GiftValidViewBean {

    public List<GiftValidAppViewBean> giftValidAppViewBeans;

    public List<GiftValidAppViewBean> getGiftValidAppViewBeans() {
        return giftValidAppViewBeans;
    }

    public void setGiftValidAppViewBeans(List<GiftValidAppViewBean> giftValidAppViewBeans) {
        this.giftValidAppViewBeans = giftValidAppViewBeans;
    }

    public static class GiftValidAppViewBean {

        public String description;
        public String icon;
        public long id;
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

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
