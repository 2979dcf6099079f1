/*
 * Saves item to the app cache: it finds the popular_application row, inserts item if there is
 * none, and otherwise updates only when second differs. The owner's lock serializes the lookup and
 * the write across threads.
 */
package app.promo.sync;

import app.data.model.StringPair;

public class PopularAppSaver implements Runnable {

    public final ImpressionReporter owner;
    public final StringPair item;

    public PopularAppSaver(
            ImpressionReporter owner,
            StringPair item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run() {
        synchronized (owner.popularAppLock) {
                StringPair x = owner.appCacheDao.findByPosition("popular_application");
                if (x == null) {
                    owner.appCacheDao.insert(item);
                } else if (!item.second.equals(x.second)) {
                    owner.appCacheDao.update(item);
                }
            }
        }
    }
