/*
 * Holds a check-in list response as a status code, a message and a data record with a count of
 * consecutive days and a list of mission entries. Each mission carries an id, a title, a
 * description, an int signed flag, two reward text fields and a day count. All fields are public
 * and mirrored by getters and setters that read and write them directly.
 */
package com.telvovex.appcenter.api.entities;

import java.util.List;

public class UserCheckInLBean {

    public int code;
    public DataBean data;
    public String message;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public String getMessage() {
        return message;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public static class DataBean {

        /**
         * continueDays is a plain int; nothing in this class ties it to the size of missionList or
         * to any mission's days value.
         */
        public int continueDays;
        /**
         * The list reference is stored and returned as given, with no copy. A caller that changes
         * the returned list changes the held data. The field stays null until it is set.
         */
        public List<MissionListBean> missionList;

        public int getContinueDays() {
            return continueDays;
        }

        public List<MissionListBean> getMissionList() {
            return missionList;
        }

        public void setContinueDays(int continueDays) {
            this.continueDays = continueDays;
        }

        public void setMissionList(List<MissionListBean> missionList) {
            this.missionList = missionList;
        }

        /**
         * One mission entry. Its fields are independent values, and no check here links isSigned,
         * days and the reward texts to each other.
         */
        public static class MissionListBean {

            public int id;
            public String title;
            public String description;
            /**
             * isSigned is an int, not a boolean. No value is checked or limited here, so the
             * meaning of each number rests with whatever fills the field.
             */
            public int isSigned;
            /**
             * Both reward fields are held as plain strings, and this class does no parsing of
             * their content.
             */
            public String rewardInfo;
            public String externalRewardInfo;
            /**
             * days is a plain int with no range check, so zero or negative values are stored as
             * they come.
             */
            public int days;

            public int getId() {
                return id;
            }

            public String getTitle() {
                return title;
            }

            public String getDescription() {
                return description;
            }

            public int getIsSigned() {
                return isSigned;
            }

            public String getRewardInfo() {
                return rewardInfo;
            }

            public String getExternalRewardInfo() {
                return externalRewardInfo;
            }

            public int getDays() {
                return days;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setIsSigned(int isSigned) {
                this.isSigned = isSigned;
            }

            public void setRewardInfo(String rewardInfo) {
                this.rewardInfo = rewardInfo;
            }

            public void setExternalRewardInfo(String externalRewardInfo) {
                this.externalRewardInfo = externalRewardInfo;
            }

            public void setDays(int days) {
                this.days = days;
            }
        }
    }
}
