/*
 * Holds one subscription entry for display as a plain mutable object. It has eleven public fields,
 * each paired with a getter and setter that read or write the field directly, with no checks,
 * conversion or defaults beyond Java's own (zero for numbers, null for strings).
 */
package com.telvovex.appcenter.ui.entities;

public class SubscribeViewBean {
    /**
     * Stored as a long, so identifiers past the int range stay intact; it is zero until set.
     */
    public long subscribeId;
    public String name;
    public String describe;
    public String logo;
    public String poster;
    public int state;
    /**
     * Kept as raw text; nothing here parses or validates it as a time.
     */
    public String validTime;
    public int openType;
    public String subscribeUrl;
    /**
     * Because the fields are public, code can change this count without going through the setter,
     * and no range check rejects negative values.
     */
    public int subscribedCount;
    public String impressionUrl;

    public long getSubscribeId() {
        return this.subscribeId;
    }

    public void setSubscribeId(long subscribeId) {
        this.subscribeId = subscribeId;
    }

    public String getName() {
        return this.name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDescribe() {
        return this.describe;
    }

    public void setDescribe(String describe) {
        this.describe = describe;
    }

    public String getLogo() {
        return this.logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public String getPoster() {
        return this.poster;
    }

    public void setPoster(String poster) {
        this.poster = poster;
    }

    public int getState() {
        return this.state;
    }

    public void setState(int state) {
        this.state = state;
    }

    public String getValidTime() {
        return this.validTime;
    }

    public void setValidTime(String validTime) {
        this.validTime = validTime;
    }

    public int getOpenType() {
        return this.openType;
    }

    public void setOpenType(int openType) {
        this.openType = openType;
    }

    public String getSubscribeUrl() {
        return this.subscribeUrl;
    }

    public void setSubscribeUrl(String subscribeUrl) {
        this.subscribeUrl = subscribeUrl;
    }

    public int getSubscribedCount() {
        return this.subscribedCount;
    }

    public void setSubscribedCount(int subscribedCount) {
        this.subscribedCount = subscribedCount;
    }

    public String getImpressionUrl() {
        return this.impressionUrl;
    }

    public void setImpressionUrl(String impressionUrl) {
        this.impressionUrl = impressionUrl;
    }
}
