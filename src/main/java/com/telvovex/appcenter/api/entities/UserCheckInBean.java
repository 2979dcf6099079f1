/*
 * Holds the result of a check-in as a status code, a message and a nested data record with the
 * user's level, level title, experience, point balance and two int flags for reward and level-up.
 * Every field is public and also has a plain getter and setter that read and write that same
 * field.
 */
package com.telvovex.appcenter.api.entities;

import java.math.BigDecimal;

public class UserCheckInBean {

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
     * The accessors for the field point are named getPoints and setPoints, so mapping by accessor
     * name sees a property "points" while mapping by field sees "point".
     */
    public static class DataBean {

        public int level;
        public String levelTitle;
        public int isReward;
        /**
         * Experience is a long here, so values past the int limit of 2,147,483,647 still fit.
         */
        public long experience;
        public int isLevelUp;
        /**
         * BigDecimal keeps the point balance as an exact decimal, with no binary rounding of
         * fractional parts.
         */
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
