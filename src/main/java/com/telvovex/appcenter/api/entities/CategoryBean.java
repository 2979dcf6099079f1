package com.telvovex.appcenter.api.entities;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Response of /category/v2.5/list: the game and application categories.
 */
public class CategoryBean {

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

        @SerializedName("applicationList")
        public List<ApplicationListBean> applicationList;

        @SerializedName("gameList")
        public List<GameListBean> gameList;

        public List<ApplicationListBean> getApplicationList() {
            return applicationList;
        }

        public List<GameListBean> getGameList() {
            return gameList;
        }

        public void setApplicationList(List<ApplicationListBean> applicationList) {
            this.applicationList = applicationList;
        }

        public void setGameList(List<GameListBean> gameList) {
            this.gameList = gameList;
        }

        public static class ApplicationListBean {

            @SerializedName("code")
            public String code;

            @SerializedName("icon")
            public String icon;

            @SerializedName("id")
            public long id;

            public String getCode() {
                return code;
            }

            public String getIcon() {
                return icon;
            }

            public long getId() {
                return id;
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
        }

        public static class GameListBean {

            @SerializedName("code")
            public String code;

            @SerializedName("icon")
            public String icon;

            @SerializedName("id")
            public long id;

            public String getCode() {
                return code;
            }

            public String getIcon() {
                return icon;
            }

            public long getId() {
                return id;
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
        }
    }
}
