/*
 * Stores item under the fixed position "popular_banner": it inserts when no row exists and updates
 * only when the stored second value differs. The lookup and the write run under
 * reporter.popularBannerLock, so savers sharing that lock do not interleave.
 */
package app.promo.sync;

import app.data.model.StringPair;

public class PopularBannerSaver implements Runnable {

    public final ImpressionReporter.PopularBannerOwner owner;
    public final StringPair item;

    public PopularBannerSaver(
            ImpressionReporter.PopularBannerOwner owner,
            StringPair item) {
        this.owner = owner;
        this.item = item;
    }

    @Override
    public void run() {
        synchronized (owner.outer.reporter.popularBannerLock) {
                StringPair x = owner.outer.reporter.dao.findByPosition("popular_banner");
                if (x == null) {
                    owner.outer.reporter.dao.insert(item);
                } else if (!item.second.equals(x.second)) {
                    owner.outer.reporter.dao.update(item);
                }
        }
    }
}
