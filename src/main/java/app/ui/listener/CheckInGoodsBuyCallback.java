/*
 * Reacts to the result of buying a points-market item from the check-in screen. It logs an
 * exchange-result event under page_points_market with the item id, then shows a dialog chosen by
 * the result code. Three known failure codes each get their own reason text and dialog, and code 0
 * shows the success dialog. Every other outcome, including a null result, ends in the
 * network-error dialog.
 */
package app.ui.listener;

import com.telvovex.appcenter.api.entities.GoodsBuyRetBean;
import com.telvovex.appcenter.ui.activities.CheckInActivity;

import androidx.lifecycle.Observer;
import base.util.Analytics;

public class CheckInGoodsBuyCallback implements Observer {
    public final CheckInActivity activity;
    public final long goodsId;
    public final String goodsName;

    public CheckInGoodsBuyCallback(CheckInActivity activity, long goodsId, String goodsName) {
        this.activity = activity;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
    }

    @Override
    public void onChanged(Object o) {
        GoodsBuyRetBean data = (GoodsBuyRetBean) o;
        if (data != null) {
            int code = data.getCode();
            // Known codes return early. Only the default branch breaks out to the network-error
            // dialog below, with the code itself as the reason, so code 42 is logged with reason
            // "42".
            switch (code) {
                case 1100010:
                    Analytics.trackExchangeResult("page_points_market", String.valueOf(goodsId), false,  "积分余额不足");
                    CheckInActivity.showPointsNotEnoughDialog(activity, goodsName);
                    return;

                case 1100009:
                    Analytics.trackExchangeResult("page_points_market", String.valueOf(goodsId), false, "库存不足");
                    CheckInActivity.showStockEmptyDialog(activity, goodsName);
                    return;

                // This code shares the stock-empty dialog with 1100009 and differs only in the
                // logged reason.
                case 1100012:
                    Analytics.trackExchangeResult("page_points_market", String.valueOf(goodsId), false, "商品已经下架");
                    CheckInActivity.showStockEmptyDialog(activity, goodsName);
                    return;
                case 0:
                    // Code 0 without a payload returns with neither an event nor a dialog.
                    if (data.getData() != null) {
                        Analytics.trackExchangeResult("page_points_market", String.valueOf(goodsId), true,  "");
                        CheckInActivity.showPurchaseSuccessDialog(activity, goodsName, data.getData().getPoint(), data.getData().getOrderNo());
                    }
                    return;
                default:
                    Analytics.trackExchangeResult("page_points_market", String.valueOf(goodsId), false, String.valueOf(data.getCode()));
                    break;
            }
        }else {
            Analytics.trackExchangeResult("page_points_market", String.valueOf(goodsId), false, "返回为空");
        }
        CheckInActivity.showNetErrorDialog(activity, goodsName);
    }
}
