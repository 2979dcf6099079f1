/*
 * Wraps a list of activity summaries, where each entry carries the same fields as
 * ActivityDetailViewBean except introduction and the related games. As in that class, the
 * accessors read and write the public fields directly, nothing is validated, and unset fields keep
 * the Java defaults.
 */
package com.telvovex.appcenter.ui.entities;

import java.util.List;

public class ActivityListViewBean {

    /**
     * Null until set; the getter and setter pass the list reference through without copying, so
     * this wrapper and its callers share one list.
     */
    public List<ActivityListAppViewBean> activityListAppViewBeans;

    public List<ActivityListAppViewBean> getActivityListAppViewBeans() {
        return activityListAppViewBeans;
    }

    public void setActivityListAppViewBeans(List<ActivityListAppViewBean> activityListAppViewBeans) {
        this.activityListAppViewBeans = activityListAppViewBeans;
    }

    /**
     * A summary entry with no logic; startTime, endTime, status, openType and isDisplayButton are
     * raw numbers whose meaning is left to the code that reads them.
     */
    public static class ActivityListAppViewBean {
        public int id;
        public String title;
        public String description;
        public long startTime;
        public long endTime;
        public String image;
        public int isDisplayButton;
        public String clickUrl;
        public int status;
        public int openType;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public long getStartTime() {
            return startTime;
        }

        public void setStartTime(long startTime) {
            this.startTime = startTime;
        }

        public long getEndTime() {
            return endTime;
        }

        public void setEndTime(long endTime) {
            this.endTime = endTime;
        }

        public String getImage() {
            return image;
        }

        public void setImage(String image) {
            this.image = image;
        }

        public int getIsDisplayButton() {
            return isDisplayButton;
        }

        public void setIsDisplayButton(int isDisplayButton) {
            this.isDisplayButton = isDisplayButton;
        }

        public String getClickUrl() {
            return clickUrl;
        }

        public void setClickUrl(String clickUrl) {
            this.clickUrl = clickUrl;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public int getOpenType() {
            return openType;
        }

        public void setOpenType(int openType) {
            this.openType = openType;
        }
    }
}
