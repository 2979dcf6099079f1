/*
 * Holds a list of item summaries under the same code, message and data layout used by the other
 * beans in this package, with DataBean wrapping one list of ListBean entries. Fields are public
 * with bare getters and setters, and one field carries Gson's @SerializedName so its JSON key
 * differs from its Java name.
 */
package com.telvovex.appcenter.api.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class CategoryListBean {


    public int code;
    public String message;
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

    /**
     * Wraps only the list, so a reader goes through getData().getList() and must null-check both
     * steps, since either reference can be null.
     */
    public static class DataBean {
        /**
         * An empty list and a null list both hold no entries, but only the empty one can be
         * iterated without a check.
         */
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * One summary entry; it shares names such as packageName, score and apkTypeId with
         * AppDetailBean.DataBean but also has apkTypeTitle, gameType, isCustomGame and
         * versionCode, which the detail bean lacks.
         */
        public static class ListBean {

            public String apkTypeCode;
            public String apkTypeIcon;
            public int apkTypeId;
            public String apkTypeTitle;
            public String category;
            public String categoryCode;
            public String clickUrl;
            public String downloadUrl;
            /**
             * gameType and isCustomGame below are ints, not enums or booleans, so any integer
             * assigned is kept, and an entry never given one reads 0.
             */
            public int gameType;
            public String icon;
            public int id;
            public String impressionUrl;
            public String introduction;
            public int isCustomGame;
            public String packageName;
            public double score;
            public String title;
            /**
             * An int versionCode, whereas the detail bean stores a String versionName; the two are
             * separate fields and nothing converts one to the other.
             */
            public int versionCode;
            /**
             * Under Gson, this annotation makes the JSON key "title 2000 " fill this field,
             * trailing space included, so a key without that space would not match; every other
             * field in ListBean is matched by its own name.
             */
            @SerializedName("title 2000 ")
            public String _$Title2000149;

            public String getApkTypeCode() {
                return apkTypeCode;
            }

            public String getApkTypeIcon() {
                return apkTypeIcon;
            }

            public int getApkTypeId() {
                return apkTypeId;
            }

            public String getApkTypeTitle() {
                return apkTypeTitle;
            }

            public String getCategory() {
                return category;
            }

            public String getCategoryCode() {
                return categoryCode;
            }

            public String getClickUrl() {
                return clickUrl;
            }

            public String getDownloadUrl() {
                return downloadUrl;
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

            public int getVersionCode() {
                return versionCode;
            }

            /**
             * The accessor names follow the field name exactly, so code reaching this value must
             * use get_$Title2000149 and set_$Title2000149.
             */
            public String get_$Title2000149() {
                return _$Title2000149;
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

            public void setApkTypeTitle(String apkTypeTitle) {
                this.apkTypeTitle = apkTypeTitle;
            }

            public void setCategory(String category) {
                this.category = category;
            }

            public void setCategoryCode(String categoryCode) {
                this.categoryCode = categoryCode;
            }

            public void setClickUrl(String clickUrl) {
                this.clickUrl = clickUrl;
            }

            public void setDownloadUrl(String downloadUrl) {
                this.downloadUrl = downloadUrl;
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

            public void setVersionCode(int versionCode) {
                this.versionCode = versionCode;
            }

            public void set_$Title2000149(String _$Title2000149) {
                this._$Title2000149 = _$Title2000149;
            }
        }
    }
}
