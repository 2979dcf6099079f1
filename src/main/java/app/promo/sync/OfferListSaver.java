/*
 * Saves item to the app cache: it finds the editor_offer_list row, inserts item if there is none,
 * and otherwise updates only when second differs. The owner's lock serializes the lookup and the
 * write across threads.
 */
package app.promo.sync;

import app.data.model.StringPair;

public class OfferListSaver implements Runnable {

    public final ImpressionReporter owner;
    public final StringPair item;

    public OfferListSaver(
            ImpressionReporter owner,
            StringPair item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run() {
        synchronized (owner.offerListLock) {
                StringPair x = owner.appCacheDao.findByPosition("editor_offer_list");
                if (x == null) {
                    owner.appCacheDao.insert(item);
                } else if (!item.second.equals(x.second)) {
                    owner.appCacheDao.update(item);
                }
        }
    }
}
