/*
 * Runnable that writes one produced pair into the app cache under the parent's categoryListLock.
 * It looks up the stored row, inserts the pair when none exists, updates it when the second values
 * differ, and skips the write when they are equal.
 */
package app.promo.sync;

import app.data.dao.AppCacheDao;
import app.data.dao.AppCacheDaoImpl;
import app.data.model.StringPair;

/**
 * 应用分类推荐数据任务单元
 */
public class CategoryOfferListTask implements Runnable {

    public final ImpressionReporter parent;
    // 生产的数据
    public final StringPair pair;

    public CategoryOfferListTask(ImpressionReporter parent, StringPair pair) {
        this.parent = parent;
        this.pair = pair;
    }

    @Override
    public void run() {
        // 写入数据
        synchronized (parent.categoryListLock) {
            AppCacheDao appCacheDao = parent.appCacheDao;
            AppCacheDaoImpl appCacheImpl = (AppCacheDaoImpl) appCacheDao;
            // The key takes parent.index at run time, so index 3 reads category_offer_list_3.
            StringPair p = appCacheImpl.findByPosition("category_offer_list_" + parent.index);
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
