package com.telvovex.appcenter.ui.entities;

import java.util.List;

/**
 * Gifts on offer, as the welfare gift list shows them.
 */
public class GiftOfferViewBean {

    public List<GiftOfferAppViewBean> giftOfferAppViewBeans;

    public List<GiftOfferAppViewBean> getGiftOfferAppViewBeans() {
        return giftOfferAppViewBeans;
    }

    public void setGiftOfferAppViewBeans(List<GiftOfferAppViewBean> giftOfferAppViewBeans) {
        this.giftOfferAppViewBeans = giftOfferAppViewBeans;
    }

    public static class GiftOfferAppViewBean {

        public String description;
        public long endTime;
        public String icon;
        public long id;
        public String image;
        public int isBind;
        public long startTime;
        public int status;
        public int surplusTimesPercent;
        public String title;

        public String getDescription() {
            return description;
        }

        public long getEndTime() {
            return endTime;
        }

        public String getIcon() {
            return icon;
        }

        public long getId() {
            return id;
        }

        public String getImage() {
            return image;
        }

        public int getIsBind() {
            return isBind;
        }

        public long getStartTime() {
            return startTime;
        }

        public int getStatus() {
            return status;
        }

        public int getSurplusTimesPercent() {
            return surplusTimesPercent;
        }

        public String getTitle() {
            return title;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setId(long id) {
            this.id = id;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public void setIsBind(int isBind) {
            this.isBind = isBind;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setSurplusTimesPercent(int surplusTimesPercent) {
            this.surplusTimesPercent = surplusTimesPercent;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
