/*
 * Holds configuration under the shared code, message and data layout: DataBean splits into a
 * string dictionary holder and a switch holder, each reached through getData() and then its own
 * getter, so all three references need null checks.
 */
package com.telvovex.appcenter.api.entities;

public class ConfigBean {


    public int code;
    public String message;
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

    /**
     * Either nested holder can be absent while the other is present, since they are set
     * independently.
     */
    public static class DataBean {

        public DictionariesBean dictionaries;
        public SwitchesBean switches;

        public DictionariesBean getDictionaries() {
            return dictionaries;
        }

        public SwitchesBean getSwitches() {
            return switches;
        }

        public void setDictionaries(DictionariesBean dictionaries) {
            this.dictionaries = dictionaries;
        }

        public void setSwitches(SwitchesBean switches) {
            this.switches = switches;
        }

        public static class DictionariesBean {

            /**
             * Stored as given; nothing here checks that it is a well-formed URL or non-empty.
             */
            public String googlePlaySearchUrl;

            public String getGooglePlaySearchUrl() {
                return googlePlaySearchUrl;
            }

            public void setGooglePlaySearchUrl(String googlePlaySearchUrl) {
                this.googlePlaySearchUrl = googlePlaySearchUrl;
            }
        }

        public static class SwitchesBean {

            /**
             * Both switches are ints rather than booleans, so any integer assigned is kept, and an
             * unset switch reads 0, the same as one explicitly set to 0.
             */
            public int noxPointAvailable;
            public int searchSuggestAvailable;

            public int getNoxPointAvailable() {
                return noxPointAvailable;
            }

            public int getSearchSuggestAvailable() {
                return searchSuggestAvailable;
            }

            public void setNoxPointAvailable(int noxPointAvailable) {
                this.noxPointAvailable = noxPointAvailable;
            }

            public void setSearchSuggestAvailable(int searchSuggestAvailable) {
                this.searchSuggestAvailable = searchSuggestAvailable;
            }
        }
    }
}
