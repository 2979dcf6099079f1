/*
 * Stores item under the fixed position "popular_application": it inserts when no row exists and
 * updates only when the stored second value differs. The lookup and the write run under
 * reporter.popularAppLock, so savers sharing that lock do not interleave.
 */
package app.promo.sync;

import app.data.model.StringPair;

public class PopularAppSaver implements Runnable {

    public final ImpressionReporter.PopularAppOwner owner;
    public final StringPair item;

    public PopularAppSaver(
            ImpressionReporter.PopularAppOwner owner,
            StringPair item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run() {
        synchronized (owner.outer.reporter.popularAppLock) {
                StringPair x = owner.outer.reporter.dao.findByPosition("popular_application");
                if (x == null) {
                    owner.outer.reporter.dao.insert(item);
                } else if (!item.second.equals(x.second)) {
                    owner.outer.reporter.dao.update(item);
                }
            }
        }
    }
