/*
 * Holds a user's base profile and points summary as a status code, a message and a data record.
 * The record carries text identity and display fields (uid, email, nickname, avatar), a level and
 * its title, an int sign-in flag, two experience counts and a BigDecimal point balance. As in the
 * other response holders, the public fields and their accessors share the same storage.
 */
package com.telvovex.appcenter.api.entities;

import java.math.BigDecimal;

public class UserPointsBaseInfoBean {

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
         * uid is kept as text, and nothing here checks its form or that it is present.
         */
        public String uid;
        public String email;
        public String nickName;
        public String avatar;
        public int level;
        public String levelTitle;
        /**
         * isSignIn is an int flag with no range check; its values are stored exactly as set.
         */
        public int isSignIn;
        /**
         * Both experience counts are int here, while the check-in and update holders use a long
         * experience. A value such as 3,000,000,000 fits in those holders but is above the int
         * limit of 2,147,483,647 and cannot be stored here without a narrowing cast.
         */
        public int levelUpExperience;
        public int experience;
        public BigDecimal point;

        public String getUid() {
            return uid;
        }

        public String getEmail() {
            return email;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getLevel() {
            return level;
        }

        public String getLevelTitle() {
            return levelTitle;
        }

        public int getIsSignIn() {
            return isSignIn;
        }

        public int getLevelUpExperience() {
            return levelUpExperience;
        }

        public int getExperience() {
            return experience;
        }

        /**
         * Unlike the check-in and update holders, the accessors here are named getPoint and
         * setPoint, which matches the field name.
         */
        public BigDecimal getPoint() {
            return point;
        }

        public void setUid(String uid) {
            this.uid = uid;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public void setLevel(int level) {
            this.level = level;
        }

        public void setLevelTitle(String levelTitle) {
            this.levelTitle = levelTitle;
        }

        public void setIsSignIn(int isSignIn) {
            this.isSignIn = isSignIn;
        }

        public void setLevelUpExperience(int levelUpExperience) {
            this.levelUpExperience = levelUpExperience;
        }

        public void setExperience(int experience) {
            this.experience = experience;
        }

        public void setPoint(BigDecimal point) {
            this.point = point;
        }
    }
}
