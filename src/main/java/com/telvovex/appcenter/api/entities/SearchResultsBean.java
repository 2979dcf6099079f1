/*
 * Describes a paged search-results response: a code-and-message envelope around a data object that
 * carries four page counters, a list of main results and a list of related items. Main results add
 * game and category details to the entry fields seen in the other search beans, plus a list of
 * peripheral records, each with its own long id. Every class is a plain container of public fields
 * with getters and setters that read or store them unchanged, and the list getters return the
 * stored lists themselves. The nested types sit inside DataBean, so they are named
 * SearchResultsBean.DataBean.ResultListBean and so on.
 */
package com.telvovex.appcenter.api.entities;

import java.util.List;

public class SearchResultsBean {

    /**
     * Stored as received; nothing here checks the code before data is read, and data is null until
     * set.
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
     * Static nested, so it can be created without an enclosing SearchResultsBean.
     */
    public static class DataBean {

        /**
         * The four counters are kept as given, and none is derived from another here. A caller
         * that needs, say, the number of pages left must compute it from totalPage and pageNum
         * itself.
         */
        public int pageNum;
        public int totalPage;
        public int pageSize;
        public int totalSize;
        /**
         * These are two separate lists with different element types. Either may be null until set,
         * and nothing here keeps them the same length or links their items.
         */
        public List<ResultListBean> resultList;
        public List<RelatedListBean> relatedList;

        /**
         * The counter getters and setters read and store the int unchanged with no range checks,
         * so negative or zero values pass through as given.
         */
        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getTotalPage() {
            return totalPage;
        }

        public void setTotalPage(int totalPage) {
            this.totalPage = totalPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public int getTotalSize() {
            return totalSize;
        }

        public void setTotalSize(int totalSize) {
            this.totalSize = totalSize;
        }

        /**
         * Returns the stored list itself, not a copy, so adding or removing through it changes
         * this bean.
         */
        public List<ResultListBean> getResultList() {
            return resultList;
        }

        public void setResultList(List<ResultListBean> resultList) {
            this.resultList = resultList;
        }

        /**
         * Same reference behaviour as getResultList(): the stored list itself is returned.
         */
        public List<RelatedListBean> getRelatedList() {
            return relatedList;
        }

        public void setRelatedList(List<RelatedListBean> relatedList) {
            this.relatedList = relatedList;
        }

        /**
         * Static nested inside DataBean; one instance per element of resultList.
         */
        public static class ResultListBean {

            /**
             * Fields typed Object carry no declared shape, so callers must check their runtime
             * type before casting.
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
            public int offerType;
            public Object installUrl;
            public String packageName;
            public String uuid;
            public double score;
            public int appTag;
            public int needLevelUp;
            public int openType;
            public Object offerId;
            /**
             * Unlike the other fields, these four start with set values. A newly made entry has
             * gameType 2, apkTypeId 0, and non-null apkTypeCode and categoryCode until something
             * overwrites them.
             */
            public int gameType = 2;
            public long apkTypeId = 0L;
            public String apkTypeCode = "";
            public String categoryCode = "";
            /**
             * Has no initializer, so it is null rather than an empty list until set; callers
             * should check before iterating.
             */
            public List<PeriPheralVo> peripheralVoList;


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

            public int getGameType() {
                return gameType;
            }

            public void setGameType(int gameType) {
                this.gameType = gameType;
            }

            /**
             * apkTypeId is a long, so values beyond the int range fit; it reads 0 until set.
             */
            public long getApkTypeId() {
                return apkTypeId;
            }

            public void setApkTypeId(long apkTypeId) {
                this.apkTypeId = apkTypeId;
            }

            /**
             * For an entry whose apkTypeCode was never assigned, this returns the field's initial
             * value rather than null; setApkTypeCode(null) can still make it null.
             */
            public String getApkTypeCode() {
                return apkTypeCode;
            }

            public void setApkTypeCode(String apkTypeCode) {
                this.apkTypeCode = apkTypeCode;
            }

            public String getCategoryCode() {
                return categoryCode;
            }

            public void setCategoryCode(String categoryCode) {
                this.categoryCode = categoryCode;
            }

            public List<PeriPheralVo> getPeripheralVoList() {
                return peripheralVoList;
            }

            public void setPeripheralVoList(List<PeriPheralVo> peripheralVoList) {
                this.peripheralVoList = peripheralVoList;
            }
        }

        /**
         * Holds related items with the same nineteen entry fields a main result starts with, but
         * without the game, category and peripheral data.
         */
        public static class RelatedListBean {
            public String getAndroidRequireVer() {
                return androidRequireVer;
            }

            /**
             * description is an Object here, unlike the String in ResultListBean, so check its
             * runtime type before treating it as text.
             */
            public Object getDescription() {
                return description;
            }

            public String getIcon() {
                return icon;
            }

            public Object getId() {
                return id;
            }

            public Object getImgUrl() {
                return imgUrl;
            }

            public String getImpressionUrl() {
                return impressionUrl;
            }

            public Object getInstallUrl() {
                return installUrl;
            }

            public int getNeedLevelUp() {
                return needLevelUp;
            }

            public Object getOfferId() {
                return offerId;
            }

            public int getOfferType() {
                return offerType;
            }

            public int getOpenType() {
                return openType;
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

            public String getUuid() {
                return uuid;
            }

            public Object getContentType() {
                return contentType;
            }

            public Object getContentUrl() {
                return contentUrl;
            }

            public void setAndroidRequireVer(String androidRequireVer) {
                this.androidRequireVer = androidRequireVer;
            }

            public void setDescription(Object description) {
                this.description = description;
            }

            public void setIcon(String icon) {
                this.icon = icon;
            }

            public void setId(Object id) {
                this.id = id;
            }

            public void setImgUrl(Object imgUrl) {
                this.imgUrl = imgUrl;
            }

            public void setImpressionUrl(String impressionUrl) {
                this.impressionUrl = impressionUrl;
            }

            public void setInstallUrl(Object installUrl) {
                this.installUrl = installUrl;
            }

            public void setNeedLevelUp(int needLevelUp) {
                this.needLevelUp = needLevelUp;
            }

            public void setOfferId(Object offerId) {
                this.offerId = offerId;
            }

            public void setOfferType(int offerType) {
                this.offerType = offerType;
            }

            public void setOpenType(int openType) {
                this.openType = openType;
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

            public void setUuid(String uuid) {
                this.uuid = uuid;
            }

            public void setContentType(Object contentType) {
                this.contentType = contentType;
            }

            public void setContentUrl(Object contentUrl) {
                this.contentUrl = contentUrl;
            }

            /**
             * Declared after the accessors that use them; Java resolves field names across the
             * whole class body, so this order has no effect. The int and double fields read 0 when
             * never set.
             */
            public String androidRequireVer;
            public Object description;
            public String icon;
            public Object id;
            public Object imgUrl;
            public String impressionUrl;
            public Object installUrl;
            public int needLevelUp;
            public Object offerId;
            public int offerType;
            public int openType;
            public String packageName;
            public double score;
            public String title;
            public String uuid;
            public Object contentType;
            public Object contentUrl;
            public int appTag;
            public String clickUrl;

            public int getAppTag() {
                return appTag;
            }

            public void setAppTag(int appTag) {
                this.appTag = appTag;
            }

            public String getClickUrl() {
                return clickUrl;
            }

            public void setClickUrl(String clickUrl) {
                this.clickUrl = clickUrl;
            }
        }

        /**
         * Describes one peripheral attached to a main result through peripheralVoList. Unlike the
         * entry classes, its id is a primitive long, so it reads 0 rather than null when never
         * set.
         */
        public static class PeriPheralVo {
            public String getCode() {
                return code;
            }

            public String getDescription() {
                return description;
            }

            public String getIcon() {
                return icon;
            }

            /**
             * Returns the primitive id, so there is no null case; a missing id and a stored 0 look
             * the same.
             */
            public long getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getTitle() {
                return title;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setDescription(String description) {
                this.description = description;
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

            public void setTitle(String title) {
                this.title = title;
            }

            /**
             * Declared after the accessors; placement in the class body does not affect how the
             * accessors resolve these names.
             */
            public String code;
            public String description;
            public String icon;
            public long id;
            public String image;
            public String title;
        }
    }
}
