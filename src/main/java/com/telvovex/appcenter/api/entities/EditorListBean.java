package com.telvovex.appcenter.api.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of /recommend/v2.5/list: one page of editor picks with their games.
 */
public class EditorListBean {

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

            @SerializedName("description")
            public String description;

            @SerializedName("id")
            public long id;

            @SerializedName("image")
            public String image;

            @SerializedName("relatedGameInfo")
            public List<RelatedGameListBean> relatedGameInfo;

            @SerializedName("title")
            public String title;

            public String getDescription() {
                return description;
            }

            public long getId() {
                return id;
            }

            public String getImage() {
                return image;
            }

            public List<RelatedGameListBean> getRelatedGameInfo() {
                return relatedGameInfo;
            }

            public String getTitle() {
                return title;
            }

            public void setDescription(String description) {
                this.description = description;
            }

            public void setId(long id) {
                this.id = id;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public void setRelatedGameInfo(List<RelatedGameListBean> relatedGameInfo) {
                this.relatedGameInfo = relatedGameInfo;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public static class RelatedGameListBean {

                @SerializedName("icon")
                public String icon;

                @SerializedName("id")
                public long id;

                public String getIcon() {
                    return icon;
                }

                public long getId() {
                    return id;
                }

                public void setIcon(String icon) {
                    this.icon = icon;
                }

                public void setId(long id) {
                    this.id = id;
                }
            }
        }
    }
}
