/*
 * Handles the result of a points-market purchase. The response code picks both the analytics
 * record and the dialog shown. Every path logs the exchange result with the captured cost and
 * shows one dialog for the captured goods id. The one exception is code 0 with null data, which
 * does neither.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import base.util.Analytics;

import com.telvovex.appcenter.api.entities.GoodsBuyRetBean;
import com.telvovex.appcenter.ui.activities.PointsMarketActivity;

public class GoodsBuyCallback implements Observer {
    public final PointsMarketActivity activity;
    /**
     * Logged as text, so a cost of 500 is sent as "500".
     */
    public final long pointsCost;
    public final String goodsId;

    public GoodsBuyCallback(PointsMarketActivity activity, long pointsCost, String goodsId) {
        this.activity = activity;
        this.pointsCost = pointsCost;
        this.goodsId = goodsId;
    }

    @Override
    public void onChanged(Object data) {
        GoodsBuyRetBean bean = (GoodsBuyRetBean) data;
        if (null != bean) {
            switch (bean.getCode()) {
                case 0:
                    // 兑换成功
                    if (null != bean.getData()) {
                        Analytics.trackExchangeResult("page_points_market", String.valueOf(pointsCost), true, "");
                        // The dialog shows the remaining points and the order number from the
                        // response, not pointsCost.
                        PointsMarketActivity.showPurchaseSuccessDialog(activity, goodsId, bean.getData().getPoint(), bean.getData().getOrderNo());
                    }
                    break;
                // Codes 1100009 and 1100012 both show the out-of-stock dialog but log different
                // reason text.
                case 1100009:
                    // 库存不足
                    Analytics.trackExchangeResult("page_points_market", String.valueOf(pointsCost), false, "库存不足");
                    PointsMarketActivity.showOutOfStockDialog(activity, goodsId);
                    break;
                case 1100010:
                    // 积分余额不足
                    Analytics.trackExchangeResult("page_points_market", String.valueOf(pointsCost), false, "积分余额不足");
                    PointsMarketActivity.showNotEnoughPointsDialog(activity, goodsId);
                    break;
                case 1100012:
                    // 已经下架
                    Analytics.trackExchangeResult("page_points_market", String.valueOf(pointsCost), false, "商品已经下架");
                    PointsMarketActivity.showOutOfStockDialog(activity, goodsId);
                    break;
                // Any other code is logged as its number and handled like a network error; for
                // example, code 500 logs "500".
                default:
                    // 其它情况
                    Analytics.trackExchangeResult("page_points_market", String.valueOf(pointsCost), false, String.valueOf(bean.getCode()));
                    PointsMarketActivity.showNetErrorDialog(activity, goodsId);
            }
        } else {
            // A null response also counts as a failure and gets the same network-error dialog as
            // an unknown code.
            Analytics.trackExchangeResult("page_points_market", String.valueOf(pointsCost), false, "返回为空");
            PointsMarketActivity.showNetErrorDialog(activity, goodsId);
        }
    }
}
