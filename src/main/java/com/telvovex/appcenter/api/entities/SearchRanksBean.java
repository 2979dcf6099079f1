/*
 * Describes a search-ranks response as a code-and-message envelope around a data object holding a
 * list of entries. Each entry is a flat set of public fields with matching getters and setters.
 * One entry field is bound to its JSON key through Gson's @SerializedName, so the class is filled
 * by Gson, which writes the fields directly; the accessors then only read or replace what was
 * parsed. Keys absent from the JSON leave object fields null and number fields 0, so callers
 * should check data and list for null before iterating.
 */
package com.telvovex.appcenter.api.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SearchRanksBean {

    /**
     * Stored as received; nothing in this class interprets the code or ties it to whether data is
     * present.
     */
    public int code;
    public String message;
    public DataBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    /**
     * Static nested, so it can be created without an enclosing SearchRanksBean instance.
     */
    public static class DataBean {
        /**
         * The getter hands back this same list reference, so edits made through it change the
         * bean; it is null until set.
         */
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        /**
         * Also static nested; one instance stands for each element of list.
         */
        public static class ListBean {
            /**
             * Fields typed Object take whatever JSON value Gson finds. With Gson's default, a
             * number such as 42 becomes the Double 42.0 and a nested object becomes a map, so
             * callers must check the type before casting.
             */
            public Object id;
            public String title;
            public String description;
            public String icon;
            public Object contentUrl;
            public Object contentType;
            public String androidRequireVer;
            public Object imgUrl;
            public String impressionUrl;
            public String clickUrl;
            /**
             * Plain ints such as offerType, appTag, needLevelUp and openType read 0 when their key
             * is absent, which cannot be told apart from a 0 that was actually sent.
             */
            public int offerType;
            public Object installUrl;
            public String packageName;
            public String uuid;
            public double score;
            public int appTag;
            public int needLevelUp;
            public int openType;
            public Object offerId;
            // serialized under the JSON key "off 2000 erType"
            @SerializedName("off 2000 erType")
            public int _$Off2000ErType235;

            public Object getId() {
                return id;
            }

            public void setId(Object id) {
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

            public String getIcon() {
                return icon;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public Object getContentUrl() {
                return contentUrl;
            }

            public void setContentUrl(Object contentUrl) {
                this.contentUrl = contentUrl;
            }

            public Object getContentType() {
                return contentType;
            }

            public void setContentType(Object contentType) {
                this.contentType = contentType;
            }

            public String getAndroidRequireVer() {
                return androidRequireVer;
            }

            public void setAndroidRequireVer(String androidRequireVer) {
                this.androidRequireVer = androidRequireVer;
            }

            public Object getImgUrl() {
                return imgUrl;
            }

            public void setImgUrl(Object imgUrl) {
                this.imgUrl = imgUrl;
            }

            public String getImpressionUrl() {
                return impressionUrl;
            }

            public void setImpressionUrl(String impressionUrl) {
                this.impressionUrl = impressionUrl;
            }

            public String getClickUrl() {
                return clickUrl;
            }

            public void setClickUrl(String clickUrl) {
                this.clickUrl = clickUrl;
            }

            public int getOfferType() {
                return offerType;
            }

            public void setOfferType(int offerType) {
                this.offerType = offerType;
            }

            public Object getInstallUrl() {
                return installUrl;
            }

            public void setInstallUrl(Object installUrl) {
                this.installUrl = installUrl;
            }

            public String getPackageName() {
                return packageName;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public String getUuid() {
                return uuid;
            }

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public double getScore() {
                return score;
            }

            public void setScore(double score) {
                this.score = score;
            }

            public int getAppTag() {
                return appTag;
            }

            public void setAppTag(int appTag) {
                this.appTag = appTag;
            }

            public int getNeedLevelUp() {
                return needLevelUp;
            }

            public void setNeedLevelUp(int needLevelUp) {
                this.needLevelUp = needLevelUp;
            }

            public int getOpenType() {
                return openType;
            }

            public void setOpenType(int openType) {
                this.openType = openType;
            }

            public Object getOfferId() {
                return offerId;
            }

            public void setOfferId(Object offerId) {
                this.offerId = offerId;
            }

            /**
             * Reads the field filled from the key quoted in its annotation. Gson matches that key
             * exactly, spaces included, so renaming the Java field or these accessors does not
             * change which JSON value lands here.
             */
            public int get_$Off2000ErType235() {
                return _$Off2000ErType235;
            }

            public void set_$Off2000ErType235(int _$Off2000ErType235) {
                this._$Off2000ErType235 = _$Off2000ErType235;
            }
        }
    }
}
