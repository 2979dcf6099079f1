/*
 * Turns either a server reply or a thrown failure into one result object that callers read through
 * accessors. HttpResponse holds the raw code, message and data, and wraps a bare ArrayList payload
 * in a LinkedTreeMap. ApiResponse copies that reply, treating code 0 as success and any other code
 * as an error built from the message. Helper methods unpack known shapes of map-typed data: a
 * plain list, config values, paging counts and a pair of lists. A response can also carry another
 * cached response, and isCache starts true until setIsCache changes it.
 */
package com.telvovex.appcenter.api.entities;

import com.google.gson.internal.LinkedTreeMap;

import java.util.ArrayList;
import java.util.HashMap;

public class ApiResponse<T> {

    public int code; //返回码
    public String message; //错误消息
    public T data; //数据
    public Throwable error; //错误实例
    public boolean isCache = true; //是否为缓存数据
    public ApiResponse cachedApiResponse;

    /**
     * Code 0 keeps the payload through an unchecked cast to T and leaves error null. Any other
     * code drops the payload and builds a Throwable from the message. So for this constructor,
     * getError is non-null exactly when code is not 0.
     */
    public ApiResponse(HttpResponse response) {
        this.code = response.getCode();
        this.message = response.getMessage();
        if (this.code == 0) {
            this.data = (T) response.getData();
            this.error = null;
        } else {
            this.data = null;
            this.error = new Throwable(this.message);
        }
    }

    /**
     * Uses code -1 so callers checking for 0 treat it as a failure. The message comes from the
     * throwable and may be null.
     */
    public ApiResponse(Throwable throwable) {
        this.error = throwable;
        this.code = -1;
        this.message = throwable.getMessage();
        this.data = null;
    }

    /**
     * Stores the list bare, not wrapped the way HttpResponse does it. Because data is then not a
     * LinkedTreeMap, getList, getPageMap and getArrays all return null for such a response.
     */
    public ApiResponse(ArrayList<App> topApps) {
        this.code = 0;
        this.message = "";
        this.data = (T) topApps;
        this.error = null;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public Throwable getError() {
        return error;
    }

    public boolean getIsCache() {
        return isCache;
    }

    public void setIsCache(boolean isCache) {
        this.isCache = isCache;
    }

    /**
     * Pairs with HttpResponse, which stores a bare ArrayList under "list". Returns null when data
     * is not a LinkedTreeMap or has no "list" entry.
     */
    public ArrayList getList() {
        if (data instanceof LinkedTreeMap) {
            return (ArrayList) ((LinkedTreeMap) data).get("list");
        } else
            return null;
    }

    /**
     * Expects both "dictionaries" and "switches" entries to be present; a missing one makes the
     * lookup throw. Numbers arrive as Double, e.g. 1.0 gives 1 and so isSearchEnable true, while
     * 0.0 gives false. A missing searchSuggestAvailable makes intValue throw.
     */
    public HashMap getConfig() {
        if (data instanceof LinkedTreeMap) {
            Object urlEntry =
                    ((LinkedTreeMap) ((LinkedTreeMap) data).get("dictionaries"))
                            .get("googlePlaySearchUrl");
            String replaceUrl = (String) urlEntry;
            Object suggestEntry =
                    ((LinkedTreeMap) ((LinkedTreeMap) data).get("switches"))
                            .get("searchSuggestAvailable");
            int searchSuggest =
                    ((Double) suggestEntry).intValue();

            HashMap result = new HashMap();
            result.put("replaceUrl", replaceUrl);
            result.put("isSearchEnable", searchSuggest == 1);

            return result;
        } else return null;
    }

    public HashMap getPageMap() {
        if (data instanceof LinkedTreeMap) {
            Object value1 = ((LinkedTreeMap) data).get("totalPage");
            Object value2 = ((LinkedTreeMap) data).get("totalSize");
            Object value3 = ((LinkedTreeMap) data).get("pageNum");
            Object value4 = ((LinkedTreeMap) data).get("pageSize");

            // Either all four paging fields are present or the result is null, never a partial
            // map. Each number arrives as a Double and intValue truncates it, e.g. 3.0 becomes 3.
            if (value1 != null && value2 != null && value3 != null && value4 != null) {
                int totalPage = ((Double) value1).intValue();
                int totalSize = ((Double) value2).intValue();
                int pageNum = ((Double) value3).intValue();
                int pageSize = ((Double) value4).intValue();

                HashMap result = new HashMap();
                result.put("totalPage", totalPage);
                result.put("totalSize", totalSize);
                result.put("pageNum", pageNum);
                result.put("pageSize", pageSize);

                return result;
            } else return null;
        } else return null;
    }

    /**
     * When data is a LinkedTreeMap, always returns two slots ordered {resultList, relatedList}; either slot
     * may be null on its own.
     */
    public ArrayList[] getArrays() {
        if (data instanceof LinkedTreeMap) {
            ArrayList resultList =
                    (ArrayList)
                            ((LinkedTreeMap) data).get("resultList");
            ArrayList relatedList =
                    (ArrayList)
                            ((LinkedTreeMap) data).get("relatedList");
            return new ArrayList[] {resultList, relatedList};
        } else return null;
    }

    public ApiResponse getCachedApiResponse() {
        return cachedApiResponse;
    }

    public void setCachedApiResponse(ApiResponse apiResponse) {
        this.cachedApiResponse = apiResponse;
    }

    /**
     * Re-applies the constructor's error rule after code or message were changed through the
     * public fields. A success code changes nothing, so an error set earlier stays in place if
     * code is later put back to 0.
     */
    public void update() {
        if (this.code != 0) {
            this.data = null;
            this.error = new Throwable(this.message);
        }
    }

    public static class HttpResponse<T> {
        public int code;
        public String message;
        public T data;

        public HttpResponse(int code, String message, T data) {
            this.code = code;
            this.message = message;
            // A top-level list is wrapped under "list" so ApiResponse sees a LinkedTreeMap, and
            // getList can read the list back from that key.
            if (data instanceof ArrayList) {
                LinkedTreeMap dataMap = new LinkedTreeMap();
                dataMap.put("list", data);
                this.data = (T) dataMap;
            } else {
                this.data = data;
            }
        }

        public int getCode() {
            return code;
        }

        public String getMessage() {
            return message;
        }

        public T getData() {
            return data;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public void setMessage(String message) {
            this.message = message;
        }

        /**
         * Unlike the constructor, this stores the value as given. A list set here is not wrapped,
         * so getList on an ApiResponse built from this object returns null.
         */
        public void setData(T data) {
            this.data = data;
        }
    }
}
