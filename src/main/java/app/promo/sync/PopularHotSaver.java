/*
 * Stores item under the fixed position "popular_hot": it inserts when no row exists and updates
 * only when the stored second value differs. The lookup and the write run under
 * reporter.popularHotLock, so savers sharing that lock do not interleave.
 */
package app.promo.sync;

import app.data.model.StringPair;

public class PopularHotSaver implements Runnable {

    public final ImpressionReporter.PopularHotOwner owner;
    public final StringPair item;

    public PopularHotSaver(
            ImpressionReporter.PopularHotOwner owner,
            StringPair item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run() {
        synchronized (owner.outer.reporter.popularHotLock) {
                StringPair x = owner.outer.reporter.dao.findByPosition("popular_hot");
                if (x == null) {
                    owner.outer.reporter.dao.insert(item);
                } else if (!item.second.equals(x.second)) {
                    owner.outer.reporter.dao.update(item);
                }
        }
    }
}
