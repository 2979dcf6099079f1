package com.telvovex.appcenter.api.entities;

import com.google.gson.annotations.SerializedName;

/**
 * Response of the ROM check: whether the game needs a newer ROM or another OS bitness.
 */
public class RomUpdateCheckBean {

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

        @SerializedName("appName")
        public String appName;

        @SerializedName("icon")
        public String icon;

        @SerializedName("needExchangeBit")
        public int needExchangeBit;

        @SerializedName("needRomUp")
        public int needRomUp;

        @SerializedName("osBit")
        public int osBit;

        @SerializedName("playerExternalColumn")
        public Object playerExternalColumn;

        @SerializedName("romVersion")
        public int romVersion;

        public String getAppName() {
            return appName;
        }

        public String getIcon() {
            return icon;
        }

        public int getNeedExchangeBit() {
            return needExchangeBit;
        }

        public int getNeedRomUp() {
            return needRomUp;
        }

        public int getOsBit() {
            return osBit;
        }

        public Object getPlayerExternalColumn() {
            return playerExternalColumn;
        }

        public int getRomVersion() {
            return romVersion;
        }

        public void setAppName(String appName) {
            this.appName = appName;
        }

        public void setIcon(String icon) {
            this.icon = icon;
        }

        public void setNeedExchangeBit(int needExchangeBit) {
            this.needExchangeBit = needExchangeBit;
        }

        public void setNeedRomUp(int needRomUp) {
            this.needRomUp = needRomUp;
        }

        public void setOsBit(int osBit) {
            this.osBit = osBit;
        }

        public void setPlayerExternalColumn(Object playerExternalColumn) {
            this.playerExternalColumn = playerExternalColumn;
        }

        public void setRomVersion(int romVersion) {
            this.romVersion = romVersion;
        }
    }
}
