package app.ui.adapter;

import base.util.Analytics;
import android.view.View;

import com.telvovex.appcenter.ui.entities.GiftOfferViewBean;

/**
 * Receives a gift offer: logs the tap with its row position, then acts on the offer id.
 * DownloadButton calls onUpdateClick in the open gift's state.
 */
public class GiftReceiveAction extends ActionClickListener {
    public final HomeListAdapter owner;
    public final int position;
    public final GiftOfferViewBean.GiftOfferAppViewBean offer;
    public GiftReceiveAction(HomeListAdapter owner, int position, GiftOfferViewBean.GiftOfferAppViewBean offer) {
        this.owner = owner;
        this.position = position;
        this.offer = offer;
    }
    @Override
    public void onUpdateClick(View v) {
        Analytics.trackClick("page_gift", "pos_receive_gift", new StringBuilder("position_").append(position).toString());
        // The context comes from the owning adapter, so it must be set before the click.
        Analytics.openGiftDetail(owner.context, offer.getId(), true);
    }
}
