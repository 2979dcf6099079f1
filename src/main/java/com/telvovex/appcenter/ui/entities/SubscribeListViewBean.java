/*
 * Wraps one list of SubscribeViewBean entries behind a public field and a getter/setter pair that
 * read or assign it without copying.
 */
package com.telvovex.appcenter.ui.entities;

import java.util.List;

public class SubscribeListViewBean {
    public List<SubscribeViewBean> subscribeViewBeans;

    public List<SubscribeViewBean> getSubscribeViewBeans() {
        return subscribeViewBeans;
    }

    public void setSubscribeViewBeans(List<SubscribeViewBean> subscribeViewBeans) {
        this.subscribeViewBeans = subscribeViewBeans;
    }
}
