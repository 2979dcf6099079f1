package com.telvovex.appcenter.api.entities;

import com.google.gson.annotations.SerializedName;

import java.math.BigDecimal;
import java.util.List;

/**
 * Response of /cas/point/v2.5/list: one page of the user's points history.
 */
public class PointsDetailListBean {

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

            @SerializedName("createDate")
            public String createDate;

            @SerializedName("description")
            public String description;

            @SerializedName("point")
            public BigDecimal point;

            @SerializedName("title")
            public String title;

            @SerializedName("type")
            public int type;

            public String getCreateDate() {
                return createDate;
            }

            public String getDescription() {
                return description;
            }

            public BigDecimal getPoint() {
                return point;
            }

            public String getTitle() {
                return title;
            }

            public int getType() {
                return type;
            }

            public void setCreateDate(String createDate) {
                this.createDate = createDate;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setPoint(BigDecimal point) {
                this.point = point;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public void setType(int type) {
                this.type = type;
            }
        }
    }
}
