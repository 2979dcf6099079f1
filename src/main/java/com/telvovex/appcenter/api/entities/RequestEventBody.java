/*
 * Collects device, network, client and app attributes into one event report body and turns it into
 * JSON. A body is made by filling a Builder (four values through its constructor, the rest through
 * chained setters or its public fields) and calling build(), which copies every builder field
 * across. Some fields can still be changed in place afterwards: the screen, orientation and
 * network trio, plus action, package, app name, sensor position, product and channel. This lets
 * the same body be reused for later reports. toString() renders the current field values with
 * Gson.
 */
package com.telvovex.appcenter.api.entities;

import com.google.gson.Gson;

/**
 * 事件上报请求体
 */
public final class RequestEventBody {
    /**
     * Static, so Gson's default exclusion of static fields keeps it out of the JSON produced by
     * toString().
     */
    public static final String TAG = "RequestEventBody";

    /**
     * 仿真版本
     */
    public String simulationVersion;
    /**
     * 安卓ID
     */
    public String androidId;
    /**
     * 广告ID
     */
    public String gaid;
    /**
     * MAC地址
     */
    public String mac;
    /**
     * IMSI
     */
    public String imsi;
    /**
     * IMEI
     */
    public String imei;
    /**
     * 移动网络号码
     */
    public String mnc;
    /**
     * 移动国家代码
     */
    public String mcc;

    /**
     * 时区
     */
    public String timezone;
    /**
     * 语言
     */
    public String language;
    /**
     * 屏幕尺寸
     */
    public String screenSize;
    /**
     * 屏幕方向
     */
    public int orientation;
    /**
     * 网络类型
     */
    public int networkType;
    /**
     * UA
     */
    public String useragent;
    /**
     * 客户端版本号
     */
    public String clientVersion;
    /**
     * 客户端版本名称
     */
    public String clientVersionName;

    /**
     * 手机型号
     */
    public String model;
    /**
     * token
     */
    public String token;
    /**
     * 系统版本
     */
    public String osVersion;
    /**
     * 每英寸像素点数
     */
    public int devicePpi;
    /**
     * 主板信息
     */
    public String deviceHwv;
    /**
     * 设备制造商
     */
    public String deviceMake;
    /**
     * 电信运营商
     */
    public String deviceCarrier;
    /**
     * 日志事件编码
     */
    public int action;
    /**
     * 包名
     */
    public String packageName;
    /**
     * 应用名称
     */
    public String appName;
    /**
     * 传感器位置
     */
    public String sensorPosition;
    /**
     * 产品
     */
    public String product;
    /**
     * 产品渠道
     */
    public String productChannel;

    /**
     * Copies each builder value one by one. Four go into fields with different names (dpi to
     * devicePpi, hardware to deviceHwv, manufacturer to deviceMake, simOperatorName to
     * deviceCarrier), and the JSON keys follow the names on this class. Builder fields that were
     * never set arrive here as null, or as 0 for the int fields. Later changes to the builder do
     * not reach this body, since each field is a String or an int read once at this point.
     */
    public RequestEventBody(Builder builder) {
        simulationVersion = builder.simulationVersion;
        androidId = builder.androidId;
        gaid = builder.gaid;
        mac = builder.mac;
        imsi = builder.imsi;
        imei = builder.imei;
        mnc = builder.mnc;
        mcc = builder.mcc;
        timezone = builder.timezone;
        language = builder.language;
        screenSize = builder.screenSize;
        orientation = builder.orientation;
        networkType = builder.networkType;
        useragent = builder.useragent;
        clientVersion = builder.clientVersion;
        clientVersionName = builder.clientVersionName;
        model = builder.model;
        token = builder.token;
        osVersion = builder.osVersion;
        devicePpi = builder.dpi;
        deviceHwv = builder.hardware;
        deviceMake = builder.manufacturer;
        deviceCarrier = builder.simOperatorName;
        action = builder.action;
        packageName = builder.packageName;
        appName = builder.appName;
        sensorPosition = builder.sensorPosition;
        product = builder.product;
        productChannel = builder.productChannel;
    }

    /**
     * Replaces only the three values passed in; every other field keeps what build() or an earlier
     * setter put there. Call this before toString() when the display or network has changed since
     * the body was built.
     */
    public void updateData(String screenSize, int orientation, int networkType) {
        this.screenSize = screenSize;
        this.orientation = orientation;
        this.networkType = networkType;
    }

    /**
     * Lets one body carry a different event code on each report; the value set here overrides the
     * one copied from the builder.
     */
    public void setAction(int action) {
        this.action = action;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setProduct(String product) {
        this.product = product;
    }

    public void setProductChannel(String productChannel) {
        this.productChannel = productChannel;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    public void setSensorPosition(String sensorPosition) {
        this.sensorPosition = sensorPosition;
    }

    /**
     * Builds a fresh Gson on each call and uses its defaults. Null String fields are left out,
     * while int fields are always written. For example, a body whose builder never set imei or
     * orientation yields JSON with no imei key but with orientation 0.
     */
    @Override
    public String toString() {
        // serialized to JSON
        return new Gson().toJson(this);
    }

    /**
     * RequestEventBody Builder
     */
    public static final class Builder {
        /**
         * Every field is public, so it can be assigned directly as well as through the chained
         * setters below; build() reads these fields and nothing else.
         */
        public String simulationVersion;
        public String androidId;
        public String gaid;
        public String mac;
        public String imsi;
        public String imei;
        public String mnc;
        public String mcc;
        public String timezone;
        public String language;
        public String screenSize;
        public int orientation;
        public int networkType;
        public String useragent;
        public String clientVersion;
        public String clientVersionName;
        public String model;
        public String token;
        public String osVersion;
        /**
         * Ends up in devicePpi on the built body. Likewise, hardware, manufacturer and
         * simOperatorName below end up in deviceHwv, deviceMake and deviceCarrier.
         */
        public int dpi;
        public String hardware;
        public String manufacturer;
        public String simOperatorName;
        public int action;
        public String packageName;
        public String appName;
        public String sensorPosition;
        public String product;
        public String productChannel;

        /**
         * Only these four values are required by the signature. Each is stored without checks, so
         * null is accepted, and every other field stays null or 0 until set.
         */
        public Builder(final String simulationVersion, final String androidId, final String gaid, final String mac) {
            this.simulationVersion = simulationVersion;
            this.androidId = androidId;
            this.gaid = gaid;
            this.mac = mac;
        }

        /**
         * Takes a snapshot of the builder's current values. Calling it again after more setters
         * yields a second, independent body, and the first keeps its old values.
         */
        public RequestEventBody build() {
            return new RequestEventBody(this);
        }

        /**
         * Each setter stores its argument unchecked and returns this builder, so calls chain, as
         * in new Builder(v, id, ad, m).setImei(x).setAction(n).build(). A later call to the same
         * setter overwrites the earlier value.
         */
        public Builder setImsi(String imsi) {
            this.imsi = imsi;
            return this;
        }

        public Builder setImei(String imei) {
            this.imei = imei;
            return this;
        }

        public Builder setMnc(String mnc) {
            this.mnc = mnc;
            return this;
        }

        public Builder setMcc(String mcc) {
            this.mcc = mcc;
            return this;
        }

        public Builder setTimezone(String timezone) {
            this.timezone = timezone;
            return this;
        }

        public Builder setLanguage(String language) {
            this.language = language;
            return this;
        }

        public Builder setScreenSize(String screenSize) {
            this.screenSize = screenSize;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder setNetworkType(int networkType) {
            this.networkType = networkType;
            return this;
        }

        public Builder setUseragent(String useragent) {
            this.useragent = useragent;
            return this;
        }

        public Builder setClientVersion(String clientVersion) {
            this.clientVersion = clientVersion;
            return this;
        }

        public Builder setClientVersionName(String clientVersionName) {
            this.clientVersionName = clientVersionName;
            return this;
        }

        public Builder setModel(String model) {
            this.model = model;
            return this;
        }

        public Builder setToken(String token) {
            this.token = token;
            return this;
        }

        public Builder setOsVersion(String osVersion) {
            this.osVersion = osVersion;
            return this;
        }

        public Builder setDpi(int dpi) {
            this.dpi = dpi;
            return this;
        }

        public Builder setHardware(String hardware) {
            this.hardware = hardware;
            return this;
        }

        public Builder setManufacturer(String manufacturer) {
            this.manufacturer = manufacturer;
            return this;
        }

        public Builder setSimOperatorName(String simOperatorName) {
            this.simOperatorName = simOperatorName;
            return this;
        }

        /**
         * Sets the event code the body starts with; RequestEventBody.setAction can change it after
         * build().
         */
        public Builder setAction(int action) {
            this.action = action;
            return this;
        }

        public Builder setPackageName(String packageName) {
            this.packageName = packageName;
            return this;
        }

        public Builder setAppName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder setSensorPosition(String sensorPosition) {
            this.sensorPosition = sensorPosition;
            return this;
        }

        public Builder setProduct(String product) {
            this.product = product;
            return this;
        }

        public Builder setProductChannel(String productChannel) {
            this.productChannel = productChannel;
            return this;
        }
    }

}
