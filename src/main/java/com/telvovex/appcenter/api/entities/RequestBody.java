/*
 * Builds an API request payload from device and client details. The nested parameter holder
 * gathers the values; the constructor copies them into a map under fixed keys and keeps the
 * holder's query map; toString turns the whole object into JSON with Gson. Only four fields are
 * set through the holder's constructor, so the others must be assigned before the body is built.
 */
package com.telvovex.appcenter.api.entities;

import com.google.gson.Gson;

import java.util.HashMap;

public final class RequestBody {
    /**
     * Being static, this is left out of Gson's output by default.
     */
    public final static String TAG = "RequestBody";

    /**
     * Fields not passed to the constructor stay null, or 0 for the ints, until assigned directly.
     */
    public static final class RequestParams {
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
        public String model;
        public String token;
        public String osVersion;
        public int devicePpi;
        public String deviceHwv;
        public String deviceMake;
        public String deviceCarrier;
        public HashMap queries;

        public RequestParams(String simulationVersion,
                             String androidId,
                             String gaid,
                             String mac) {
            this.simulationVersion = simulationVersion;
            this.androidId = androidId;
            this.gaid = gaid;
            this.mac = mac;
        }
    }

    /**
     * Keys match the holder's field names; the map appears in the JSON as the "logRecord" object.
     */
    public HashMap logRecord = new HashMap();
    public HashMap queries;

    /**
     * Values are copied once, so later edits to the holder's fields are not reflected; the queries
     * map, however, is the same object reference.
     */
    public RequestBody(RequestParams requestParams) {
        this.logRecord.put("simulationVersion", requestParams.simulationVersion);
        this.logRecord.put("androidId", requestParams.androidId);
        this.logRecord.put("gaid", requestParams.gaid);
        this.logRecord.put("mac", requestParams.mac);
        this.logRecord.put("imsi", requestParams.imsi);
        this.logRecord.put("imei", requestParams.imei);
        this.logRecord.put("mnc", requestParams.mnc);
        this.logRecord.put("mcc", requestParams.mcc);
        this.logRecord.put("timezone", requestParams.timezone);
        this.logRecord.put("language", requestParams.language);
        this.logRecord.put("screenSize", requestParams.screenSize);
        this.logRecord.put("orientation", requestParams.orientation);
        this.logRecord.put("networkType", requestParams.networkType);
        this.logRecord.put("useragent", requestParams.useragent);
        this.logRecord.put("clientVersion", requestParams.clientVersion);
        this.logRecord.put("model", requestParams.model);
        this.logRecord.put("token", requestParams.token);
        this.logRecord.put("osVersion", requestParams.osVersion);
        this.logRecord.put("devicePpi", requestParams.devicePpi);
        this.logRecord.put("deviceHwv", requestParams.deviceHwv);
        this.logRecord.put("deviceMake", requestParams.deviceMake);
        this.logRecord.put("deviceCarrier", requestParams.deviceCarrier);
        this.queries = requestParams.queries;
    }

    /**
     * Replaces the whole query map rather than merging into it.
     */
    public void setQueries(HashMap queries) {
        this.queries = queries;
    }

    @Override
    public String toString() {
        // The top-level JSON keys are "logRecord" and "queries".
        Gson gson = new Gson();
        return gson.toJson(this);
    }

    /**
     * Each put replaces the existing entry, so only these three values change and the rest stay as
     * built.
     */
    public void updateLogRecord(String screenSize, int orientation, int networkType) {
        this.logRecord.put("screenSize", screenSize);
        this.logRecord.put("orientation", orientation);
        this.logRecord.put("networkType", networkType);
    }

}
