package com.telvovex.appcenter.api.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of /category/v2.5/hot: the home page categories.
 */
public class PopularCategoryBean {

    @SerializedName("code")
    public int code;

    @SerializedName("message")
    public String message;

    @SerializedName("data")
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

        @SerializedName("list")
        public List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public void setList(List<ListBean> list) {
            this.list = list;
        }

        public static class ListBean {

            @SerializedName("code")
            public String code;

            @SerializedName("id")
            public int id;

            public String getCode() {
                return code;
            }

            public int getId() {
                return id;
            }

            public void setCode(String code) {
                this.code = code;
            }

            public void setId(int id) {
                this.id = id;
            }
        }
    }
}
