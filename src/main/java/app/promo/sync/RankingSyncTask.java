/*
 * Writes one produced pair into one of several ranking rows of the app cache, picking the row and
 * its lock from the parent's index at run time. Each case repeats the same step: find the row by
 * its fixed key, insert the pair if it is absent, update it if the stored second value differs,
 * and otherwise do nothing. Each ranking has its own lock, so tasks on different rankings do not
 * block each other.
 */
package app.promo.sync;

import app.data.dao.AppCacheDao;
import app.data.dao.AppCacheDaoImpl;
import app.data.model.StringPair;

/**
 * Runnable that stores one produced pair in the app cache under a ranking position picked by
 * parent.index. Index 1 maps to popular, 2 to new, 3 to download and 4 to app; any other
 * index matches no case and writes nothing.
 */
public class RankingSyncTask implements Runnable {

    public final ImpressionReporter parent;
    // 生产的数据
    public final StringPair pair;

    public RankingSyncTask(ImpressionReporter parent, StringPair pair) {
        this.parent = parent;
        this.pair = pair;
    }

    @Override
    public void run() {
        // sc and parent name the same object; the lock is read through sc and the DAO through
        // parent.
        ImpressionReporter sc = parent;
        // The index is read from the repository when the task runs, not when it is built;
        // ImpressionReporter.saveIndexed sets it and runs the task under one lock.
        switch (sc.index) {
            case 1:
                // 写入数据
                synchronized (sc.popularLock) {
                    AppCacheDao appCacheDao = parent.appCacheDao;
                    AppCacheDaoImpl appCacheImpl = (AppCacheDaoImpl) appCacheDao;
                    StringPair p = appCacheImpl.findByPosition("ranking_popular");
                    // A null result means there is no ranking_popular row yet, so the pair is
                    // inserted rather than updated.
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
                // Without this break, control would fall into case 2 and also write ranking_new
                // under newLock.
                break;
            case 2:
                // 写入数据
                synchronized (sc.newLock) {
                    // Cases 2 to 4 differ from case 1 only in the lock object and the key string.
                    AppCacheDao appCacheDao = parent.appCacheDao;
                    AppCacheDaoImpl appCacheImpl = (AppCacheDaoImpl) appCacheDao;
                    StringPair p = appCacheImpl.findByPosition("ranking_new");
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
                break;
            case 3:
                // 写入数据
                synchronized (sc.downloadLock) {
                    AppCacheDao appCacheDao = parent.appCacheDao;
                    AppCacheDaoImpl appCacheImpl = (AppCacheDaoImpl) appCacheDao;
                    StringPair p = appCacheImpl.findByPosition("ranking_download");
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
                break;
            case 4:
                // 写入数据
                synchronized (sc.appLock) {
                    AppCacheDao appCacheDao = parent.appCacheDao;
                    AppCacheDaoImpl appCacheImpl = (AppCacheDaoImpl) appCacheDao;
                    StringPair p = appCacheImpl.findByPosition("ranking_app");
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
                break;
        }
    }
}
