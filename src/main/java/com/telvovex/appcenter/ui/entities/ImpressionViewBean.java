/*
 * Holds the page, position and element strings of one impression-tracking event, plus an optional
 * extra name. Values are set through either constructor, the setters or the public fields
 * directly.
 */
package com.telvovex.appcenter.ui.entities;

/**
 * 埋点上报的基础使用信息
 */
public class ImpressionViewBean {

    /**
     * 埋点上报的页面，这是应用中心的埋点相关的基础信息
     */
    public String page;
    /**
     * 埋点上报的位置，这是应用中心的埋点相关的基础信息
     */
    public String pos;
    /**
     * 埋点上报的元素，这是应用中心的埋点相关的基础信息
     */
    public String ele;

    /**
     * 额外的字段，这里可自定义需要上报的字段
     */
    public String name = "";

    /**
     * Leaves name at its empty-string default, so getName returns "" rather than null unless null
     * is stored later.
     */
    public ImpressionViewBean(String page, String pos, String ele) {
        this.page = page;
        this.pos = pos;
        this.ele = ele;
    }

    /**
     * Replaces the empty default of name with the given value, which may itself be null.
     */
    public ImpressionViewBean(String page, String pos, String ele, String name) {
        this.page = page;
        this.pos = pos;
        this.ele = ele;
        this.name = name;
    }

    public String getEle() {
        return ele;
    }

    public String getName() {
        return name;
    }

    public String getPage() {
        return page;
    }

    public String getPos() {
        return pos;
    }

    public void setEle(String ele) {
        this.ele = ele;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPage(String page) {
        this.page = page;
    }

    public void setPos(String pos) {
        this.pos = pos;
    }

    @Override
    public String toString() {
        // Builds a debug string from page, pos and ele, each wrapped in single quotes; a null
        // field prints as the text null.
        return "ImpressionViewBean{" +
                "page='" + page + '\'' +
                ", pos='" + pos + '\'' +
                ", ele='" + ele + '\'' +
                '}';
    }
}
