/*
 * Holds one decoded ranking-list response: a code, message and data envelope whose data wraps a
 * list of ranked entries. Each entry describes one package with its type fields, category, links,
 * score and text. Fields are public and paired with plain getters and setters, so there is no
 * logic, no state beyond the fields themselves and no required call order.
 */
package com.telvovex.appcenter.api.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * 排行榜的接口Bean
 */
public class RankingBean {

    /**
     * Int status. It is 0 when absent, the same as a real 0.
     */
    public int code;
    /**
     * Null when the response has no message.
     */
    public String message;
    /**
     * Null when the response carries no data, so check it before reading the list.
     */
    public DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * Null when absent. Entries keep the order of the array in the response, and that order is
         * the only ranking position held here, since no entry has a rank field.
         */
        public List<ListBean> list;

        /**
         * Returns the stored list itself, so sorting or filtering it in place also changes this
         * bean's order.
         */
        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the caller's list reference without copying it.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            public String apkTypeCode;
            public String apkTypeIcon;
            public int apkTypeId;
            public String categoryCode;
            public String clickUrl;
            public String code;
            /**
             * Both gameType and id default to 0 when missing from an entry.
             */
            public int gameType;
            public String icon;
            public int id;
            public String impressionUrl;
            public String introduction;
            public String packageName;
            /**
             * A double score that reads 0.0 when missing.
             */
            public double score;
            public String title;
            /**
             * An int rather than a boolean, so the response must carry a number here, not true or
             * false. A missing value reads as 0.
             */
            public int isCustomGame;

            public String getApkTypeCode() {
                return apkTypeCode;
            }

            public String getApkTypeIcon() {
                return apkTypeIcon;
            }

            public int getApkTypeId() {
                return apkTypeId;
            }

            public String getCategoryCode() {
                return categoryCode;
            }

            public String getClickUrl() {
                return clickUrl;
            }

            public String getCode() {
                return code;
            }

            public int getGameType() {
                return gameType;
            }

            public String getIcon() {
                return icon;
            }

            public int getId() {
                return id;
            }

            public String getImpressionUrl() {
                return impressionUrl;
            }

            public String getIntroduction() {
                return introduction;
            }

            /**
             * Returns the raw int. Callers compare it themselves, as no boolean view of it exists.
             */
            public int getIsCustomGame() {
                return isCustomGame;
            }

            public String getPackageName() {
                return packageName;
            }

            public double getScore() {
                return score;
            }

            public String getTitle() {
                return title;
            }

            public void setApkTypeCode(String apkTypeCode) {
                this.apkTypeCode = apkTypeCode;
            }

            public void setApkTypeIcon(String apkTypeIcon) {
                this.apkTypeIcon = apkTypeIcon;
            }

            public void setApkTypeId(int apkTypeId) {
                this.apkTypeId = apkTypeId;
            }

            public void setCategoryCode(String categoryCode) {
                this.categoryCode = categoryCode;
            }

            public void setClickUrl(String clickUrl) {
                this.clickUrl = clickUrl;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setGameType(int gameType) {
                this.gameType = gameType;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setImpressionUrl(String impressionUrl) {
                this.impressionUrl = impressionUrl;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public void setIsCustomGame(int isCustomGame) {
                this.isCustomGame = isCustomGame;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * This field is marked with the SerializedName annotation carrying the string "in 2000
             * troduction". It is separate from the plain introduction field above. Setting one
             * never changes the other, so code that reads introduction will not see this value.
             */
            @SerializedName("in 2000 troduction")
            public String _$In2000Troduction189;

            public String get_$In2000Troduction189() {
                return _$In2000Troduction189;
            }

            public void set_$In2000Troduction189(String _$In2000Troduction189) {
                this._$In2000Troduction189 = _$In2000Troduction189;
            }
        }
    }
}
