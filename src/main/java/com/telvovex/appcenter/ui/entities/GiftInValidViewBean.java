package com.telvovex.appcenter.ui.entities;

import java.util.List;

/**
 * The user's expired gifts, as the invalid gift list shows them.
 */
public class GiftInValidViewBean {

    public List<GiftInValidAppViewBean> giftInValidAppViewBeans;

    public List<GiftInValidAppViewBean> getGiftInValidAppViewBeans() {
        return giftInValidAppViewBeans;
    }

    public void setGiftInValidAppViewBeans(List<GiftInValidAppViewBean> giftInValidAppViewBeans) {
        this.giftInValidAppViewBeans = giftInValidAppViewBeans;
    }

    public static class GiftInValidAppViewBean {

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
