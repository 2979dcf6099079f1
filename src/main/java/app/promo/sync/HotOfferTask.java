/*
 * Saves one produced pair as the hot row of the app cache: under the parent's hotLock it inserts
 * when the fixed key has no row and updates only when the stored second value differs.
 */
package app.promo.sync;

import app.data.dao.AppCacheDao;
import app.data.dao.AppCacheDaoImpl;
import app.data.model.StringPair;

/**
 * 热门推荐任务单元
 */
public class HotOfferTask implements Runnable {

    public final ImpressionReporter parent;
    // 生产的数据
    public final StringPair pair;

    public HotOfferTask(ImpressionReporter parent, StringPair pair) {
        this.parent = parent;
        this.pair = pair;
    }

    @Override
    public void run() {
        // 写入数据
        synchronized (parent.hotLock) {
            AppCacheDao appCacheDao = parent.appCacheDao;
            // The cast requires parent.appCacheDao to be an AppCacheDaoImpl; any other
            // implementation throws ClassCastException here.
            AppCacheDaoImpl appCacheImpl = (AppCacheDaoImpl) appCacheDao;
            StringPair p = appCacheImpl.findByPosition("category_offer_list_hot");
            if(p == null){
                appCacheDao = parent.appCacheDao;
                appCacheImpl = (AppCacheDaoImpl) appCacheDao;
                appCacheImpl.insert(pair);
            }else if(!pair.second.equals(p.second)){
                appCacheDao = parent.appCacheDao;
                appCacheImpl = (AppCacheDaoImpl) appCacheDao;
                appCacheImpl.update(pair);
            }
        }
    }
}
