/*
 * Wraps an API reply as code, message, data and error. Code 0 keeps the data, and any other code
 * sets data to null and turns the message into a Throwable. ResponseParams is the raw reply given
 * to the constructor; ArrayList data is wrapped in an s under the key "list" so that getList can
 * find it. getArrays, getConfig, getList and getPageMap read known keys out of data through a(key)
 * and the h field of the result, and return null when data is not an s.
 */
package com.example.appcenter.api.entities;

import c.d.b.c0.s;

import java.util.ArrayList;
import java.util.HashMap;

public class ApiResponse<T> {
    public static class ResponseParams<T> {
        public int code;
        public String message;
        public T data;

        public ResponseParams(int code, String message, T data) {
            this.code = code;
            this.message = message;
            // An ArrayList payload such as [x, y] becomes an s holding "list" mapped to [x, y],
            // and getList later returns that list.
            if (data instanceof ArrayList) {
                s map = new s();
                map.put("list", data);
                this.data = (T) map;
            } else
                this.data = data;
        }
    }

    public ApiResponse cachedApiResponse;
    public int code;
    public String message;
    public T data;
    public Throwable error;

    /**
     * Defaults to true; setIsCahe is the only method that changes it.
     */
    public boolean isCache = true;

    public ApiResponse(ResponseParams responseParams) {
        this.code = responseParams.code;
        this.message = responseParams.message;

        // Only code 0 keeps the payload. For example, code 5 with message "bad" gives null data
        // and an error whose message is "bad".
        if (this.code == 0) {
            this.data = (T) responseParams.data;
            this.error = null;
        } else {
            this.data = null;
            this.error = new Throwable(this.message);
        }
    }

    /**
     * Returns {resultList, relatedList}, with an element null when its key is absent, or null as a
     * whole when data is not an s.
     */
    public ArrayList[] getArrays() {
        ArrayList[] arrays = null;

        if (this.data instanceof s) {
            ArrayList appList;
            ArrayList relatedList;

            appList = (ArrayList) (((s) this.data).a("resultList") != null ? ((s) this.data).a("resultList").h : null);
            relatedList = (ArrayList) (((s) this.data).a("relatedList") != null ? ((s) this.data).a("relatedList").h : null);

            arrays = new ArrayList[]{appList, relatedList};

        }


        return arrays;
    }

    public HashMap getConfig() {
        HashMap map = null;
        if (this.data instanceof s) {
            String replaceUrl;

            // dictionaries, switches and searchSuggestAvailable are read without null checks, so
            // those keys must be present; only googlePlaySearchUrl may be missing, which gives a
            // null replaceUrl.
            s dictionaries = (s) ((s) this.data).a("dictionaries").h;
            replaceUrl = (String) (dictionaries.a("googlePlaySearchUrl") != null ? dictionaries.a("googlePlaySearchUrl").h : null);

            // The flag arrives as a Double. For example, 1.0 becomes 1 through intValue and sets
            // isSearchEnable to true, while any other value gives false.
            int searchAvailable = ((Double)((s) ((s) this.data).a("switches").h).a("searchSuggestAvailable").h).intValue();
            map = new HashMap();
            map.put("replaceUrl", replaceUrl);
            map.put("isSearchEnable", searchAvailable == 1);

        }


        return map;
    }

    public ArrayList getList() {
        ArrayList list = null;
        if (this.data instanceof s) {
            list = (ArrayList) (((s) this.data).a("list") != null ? ((s) this.data).a("list").h : null);
        }

        return list;
    }

    public HashMap getPageMap() {
        HashMap pageMap = null;
        if (this.data instanceof s) {
            Object totalPage = ((s) this.data).a("totalPage") != null ? ((s) this.data).a("totalPage").h : null;
            Object totalSize = ((s) this.data).a("totalSize") != null ? ((s) this.data).a("totalSize").h : null;
            Object pageNum = ((s) this.data).a("pageNum") != null ? ((s) this.data).a("pageNum").h : null;
            Object pageSize = ((s) this.data).a("pageSize") != null ? ((s) this.data).a("pageSize").h : null;

            // The map is built only when all four values are present, so one missing key returns
            // null rather than a partial map. Each value is cast from Double; for example, 3.0
            // becomes 3.
            if (totalPage != null && totalSize != null && pageNum != null && pageSize != null) {
                int totalPageInt = ((Double)totalPage).intValue();
                int totalSizeInt = ((Double)totalSize).intValue();
                int pageNumInt = ((Double)pageNum).intValue();
                int pageSizeInt = ((Double)pageSize).intValue();
                pageMap = new HashMap();
                pageMap.put("totalPage", totalPageInt);
                pageMap.put("totalSize", totalSizeInt);
                pageMap.put("pageNum", pageNumInt);
                pageMap.put("pageSize", pageSizeInt);
            }

        }

        return pageMap;
    }

    /**
     * Used for failures that have no reply, marked by code -1. error must be non-null because its
     * message is read, and that message itself may be null.
     */
    public ApiResponse(Throwable error) {
        this.error = error;
        this.code = -1;
        this.message = error.getMessage();
        this.data = null;
    }

    public ApiResponse getCachedApiResponse() {
        return this.cachedApiResponse;
    }

    public int getCode() {
        return this.code;
    }

    public T getData() {
        return this.data;
    }

    public Throwable getError() {
        return this.error;
    }

    public boolean getIsCache() {
        return this.isCache;
    }

    public String getMessage() {
        return this.message;
    }

    public void setCachedApiResponse(ApiResponse cachedApiResponse) {
        this.cachedApiResponse = cachedApiResponse;
    }

    public void setIsCahe(boolean value) {
        this.isCache = value;
    }

    /**
     * Reapplies the constructor's rule after code or message were changed through the public
     * fields. It clears data for a nonzero code but never restores data for code 0.
     */
    public void update() {
        if (this.code != 0) {
            this.data = null;
            this.error = new Throwable(this.message);
        }
    }
}
