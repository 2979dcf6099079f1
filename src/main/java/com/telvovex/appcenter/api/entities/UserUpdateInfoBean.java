/*
 * Holds an update-info result with the same shape as the check-in result: a status code, a message
 * and a data record with level, title, int reward and level-up flags, a long experience and a
 * BigDecimal point balance. Fields are public, and the getters and setters read and write them
 * directly.
 */
package com.telvovex.appcenter.api.entities;

import java.math.BigDecimal;

public class UserUpdateInfoBean {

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

    /**
     * This record has the same fields as the check-in payload but is a separate class. A value of
     * one type cannot be assigned to the other, and moving data between them means copying each
     * field.
     */
    public static class DataBean {

        public int level;
        public String levelTitle;
        public int isReward;
        public long experience;
        public int isLevelUp;
        public BigDecimal point;

        public int getLevel() {
            return level;
        }

        public String getLevelTitle() {
            return levelTitle;
        }

        public int getIsReward() {
            return isReward;
        }

        public long getExperience() {
            return experience;
        }

        public int getIsLevelUp() {
            return isLevelUp;
        }

        /**
         * The getter and setter are named getPoints and setPoints but work on the field point.
         */
        public BigDecimal getPoints() {
            return point;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLevelTitle(String levelTitle) {
            this.levelTitle = levelTitle;
        }

        public void setIsReward(int isReward) {
            this.isReward = isReward;
        }

        public void setExperience(long experience) {
            this.experience = experience;
        }

        public void setIsLevelUp(int isLevelUp) {
            this.isLevelUp = isLevelUp;
        }

        public void setPoints(BigDecimal point) {
            this.point = point;
        }
    }
}
