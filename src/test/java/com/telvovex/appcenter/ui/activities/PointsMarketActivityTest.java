package com.telvovex.appcenter.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.dialog.PurchaseResultDialog;
import app.ui.adapter.CheckInGoodsAdapter;

import com.telvovex.appcenter.R;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The points market, its purchase dialog, the order list and the order detail against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PointsMarketActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private static <T extends android.app.Activity> T launch(Class<T> type, Intent intent) throws InterruptedException {
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        StandIn.idle();
        return activity;
    }

    private static PointsMarketActivity market() throws InterruptedException {
        return launch(PointsMarketActivity.class, new Intent(RuntimeEnvironment.getApplication(), PointsMarketActivity.class));
    }

    /** Taps the exchange button of the goods with this title, as the user does. */
    private static void tapGoods(PointsMarketActivity activity, String title) throws InterruptedException {
        CheckInGoodsAdapter adapter = (CheckInGoodsAdapter) activity.goodsRecyclerView.getAdapter();
        RecyclerView list = activity.goodsRecyclerView;
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = adapter.createViewHolder(list, adapter.getItemViewType(i));
            adapter.bindViewHolder(holder, i);
            TextView name = holder.itemView.findViewById(R.id.item_checkin_goods_title_view);
            if (name != null && title.contentEquals(name.getText())) {
                holder.itemView.findViewById(R.id.item_checkin_goods_exchanging_button).performClick();
                StandIn.idle();
                return;
            }
        }
        throw new AssertionError("no goods " + title);
    }

    /** The purchase dialog shown last. */
    private static PurchaseResultDialog dialog(PointsMarketActivity activity) {
        PurchaseResultDialog last = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof PurchaseResultDialog && f.isAdded()) last = (PurchaseResultDialog) f;
        }
        assertNotNull(last);
        return last;
    }

    /** In the confirm state the left button sends the purchase, as the screens wire it. */
    private static PurchaseResultDialog buy(PointsMarketActivity activity, String title) throws InterruptedException {
        tapGoods(activity, title);
        PurchaseResultDialog confirm = dialog(activity);
        assertEquals(PurchaseResultDialog.PurchaseStatus.PURCHASE_CONFIRM, confirm.purchaseInfo.status);
        confirm.leftButton.performClick();
        StandIn.idle();
        return dialog(activity);
    }

    @Test
    public void buyingWithEnoughPointsTakesThePriceAndMakesAnOrder() throws Exception {
        PointsMarketActivity activity = market();
        assertEquals("120", activity.pointsText.getText().toString());

        PurchaseResultDialog result = buy(activity, "Store card 5");
        assertEquals(PurchaseResultDialog.PurchaseStatus.PURCHASE_SUCCESS, result.purchaseInfo.status);
        // the success title names what the good cost (100), not the points left (20)
        assertTrue(result.titleText.getText().toString().contains("100"));
        assertEquals("20", market().pointsText.getText().toString());

        OrderListActivity orders = launch(OrderListActivity.class, new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class));
        String orderNo = orders.adapter.orderItems.get(0).getOrderNo();
        assertEquals("Store card 5", orders.adapter.orderItems.get(0).getTitle());

        Intent detail = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderNo", orderNo);
        OrderDetailActivity shown = launch(OrderDetailActivity.class, detail);
        assertEquals("Store card 5", ((TextView) shown.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(orderNo, ((TextView) shown.findViewById(R.id.tv_order_no)).getText().toString());
        // a completed exchange of a card shows the card's number and password, not an invitation code
        assertEquals(shown.getString(R.string.order_detail_status_done), shown.statusTitleView.getText().toString());
        assertEquals(View.VISIBLE, shown.cardLayout.getVisibility());
        assertEquals(View.GONE, shown.invitationLayout.getVisibility());
    }

    @Test
    public void anOrderLinkWithoutAnOrderClosesTheScreen() {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("noxappcenter://appcenter/orderdetailpage"));
        assertTrue(Robolectric.buildActivity(OrderDetailActivity.class, link).setup().get().isFinishing());
    }

    @Test
    public void tooFewPointsShowsThatStateAndChangesNothing() throws Exception {
        PointsMarketActivity activity = market();
        PurchaseResultDialog result = buy(activity, "Store card 50");
        assertEquals(PurchaseResultDialog.PurchaseStatus.PURCHASE_POINTS_NOT_ENOUGH, result.purchaseInfo.status);
        assertEquals("120", market().pointsText.getText().toString());
    }

    @Test
    public void goodsOutOfStockShowsThatState() throws Exception {
        PointsMarketActivity activity = market();
        PurchaseResultDialog result = buy(activity, "Limited poster");
        assertEquals(PurchaseResultDialog.PurchaseStatus.PURCHASE_STOCK_EMPTY, result.purchaseInfo.status);
    }
}
