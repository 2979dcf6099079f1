/*
 * Holds one decoded welfare-list response for the featured recommendation page: a code, message
 * and data envelope whose data wraps a single list of entries. All fields are public and mirrored
 * by getters and setters with no other logic, so both routes read and write the same state.
 */
package com.telvovex.appcenter.api.entities;

import java.util.List;

/**
 * 精品推荐页，福利的bean
 */
public class PopularWelfareBean {

    public int code;
    /**
     * Typed as Object rather than String, so the caller checks the runtime type before use. It is
     * null when the key is absent.
     */
    public Object message;
    /**
     * Null when the response has no data object, so check it before calling getList.
     */
    public DataBean data;

    public int getCode() {
        return code;
    }

    public Object getMessage() {
        return message;
    }

    public DataBean getData() {
        return data;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public void setMessage(Object message) {
        this.message = message;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        /**
         * Null when the data object has no list key, while an empty array gives an empty list.
         */
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Stores the given list reference without copying it, so later changes the caller makes to
         * that list show up here.
         */
        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            public String clickUrl;
            public String code;
            public String icon;
            /**
             * A long rather than an int, so an id such as 3000000000, beyond the int limit of
             * 2147483647, still binds. The welfare entry in PopularBean keeps its id as an int.
             */
            public long id;
            public String image;
            public String impressionUrl;
            public String introduction;
            public String label;
            /**
             * Defaults to 0 when the entry omits it.
             */
            public int openType;
            public String packageName;
            /**
             * A long like id, with 0 as the default when absent.
             */
            public long subId;
            public String title;

            public String getClickUrl() {
                return clickUrl;
            }

            public String getCode() {
                return code;
            }

            public String getIcon() {
                return icon;
            }

            public long getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public String getImpressionUrl() {
                return impressionUrl;
            }

            public String getIntroduction() {
                return introduction;
            }

            public String getLabel() {
                return label;
            }

            public int getOpenType() {
                return openType;
            }

            public String getPackageName() {
                return packageName;
            }

            public long getSubId() {
                return subId;
            }

            public String getTitle() {
                return title;
            }

            public void setClickUrl(String clickUrl) {
                this.clickUrl = clickUrl;
            }

            public void setCode(String code) {
                this.code = code;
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

            public void setImpressionUrl(String impressionUrl) {
                this.impressionUrl = impressionUrl;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public void setLabel(String label) {
                this.label = label;
            }

            public void setOpenType(int openType) {
                this.openType = openType;
            }

            public void setPackageName(String packageName) {
                this.packageName = packageName;
            }

            public void setSubId(long subId) {
                this.subId = subId;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }
}
