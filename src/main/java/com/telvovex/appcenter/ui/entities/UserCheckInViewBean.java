/*
 * Carries a check-in view made of a run length in days and a list of mission entries, each a
 * nested bean with its own public fields and plain getter/setter pairs. The accessors read and
 * write the fields directly, so the list stays null until it is set, and the setter keeps the
 * caller's list object rather than a copy.
 */
package com.telvovex.appcenter.ui.entities;

public class UserCheckInViewBean {
    public int continueDays;
    /**
     * Null by default, so callers that iterate it must handle the unset case.
     */
    public java.util.List<MissionListBean> missionList;

    /**
     * Static nested, so entries can be created without an outer instance.
     */
    public static class MissionListBean {

        public int id;
        public String title;
        public String description;
        public String externalRewardInfo;
        public String rewardInfo;
        public int days;
        /**
         * An int rather than a boolean; its values are stored and returned exactly as given.
         */
        public int isSigned;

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

        public String getRewardInfo() {
            return rewardInfo;
        }

        public void setRewardInfo(String rewardInfo) {
            this.rewardInfo = rewardInfo;
        }

        public int getDays() {
            return days;
        }

        public void setDays(int days) {
            this.days = days;
        }

        public int getIsSigned() {
            return isSigned;
        }

        public void setIsSigned(int isSigned) {
            this.isSigned = isSigned;
        }

        public String getExternalRewardInfo() {
            return externalRewardInfo;
        }

        public void setExternalRewardInfo(String externalRewardInfo) {
            this.externalRewardInfo = externalRewardInfo;
        }
    }

    public int getContinueDays() {
        return continueDays;
    }

    public void setContinueDays(int continueDays) {
        this.continueDays = continueDays;
    }

    public java.util.List<MissionListBean> getMissionList() {
        return missionList;
    }

    public void setMissionList(java.util.List<MissionListBean> missionList) {
        this.missionList = missionList;
    }
}
