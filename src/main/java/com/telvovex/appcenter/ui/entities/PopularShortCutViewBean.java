/*
 * Holds a list of shortcut entries, each a poster string and a shortCutCode string, exposed both
 * as public fields and as getters and setters that read or assign those fields with no checks.
 */
package com.telvovex.appcenter.ui.entities;

import java.util.List;

public class PopularShortCutViewBean {
    /**
     * Null until set; the setter keeps the list reference it is given, not a copy.
     */
    public List<PopularShortCutAppViewBean> popularShortCutAppViewBeans;

    public List<PopularShortCutAppViewBean> getPopularShortCutAppViewBeans() {
        return popularShortCutAppViewBeans;
    }

    public void setPopularShortCutAppViewBeans(List<PopularShortCutAppViewBean> popularShortCutAppViewBeans) {
        this.popularShortCutAppViewBeans = popularShortCutAppViewBeans;
    }

    public static class PopularShortCutAppViewBean {
        public String poster;
        public String shortCutCode;

        public String getPoster() {
            return poster;
        }

        public String getShortCutCode() {
            return shortCutCode;
        }

        public void setPoster(String poster) {
            this.poster = poster;
        }

        public void setShortCutCode(String shortCutCode) {
            this.shortCutCode = shortCutCode;
        }
    }
}
