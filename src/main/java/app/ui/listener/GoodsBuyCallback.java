/*
 * Receives a points-market purchase result and, for each outcome, records one exchange-result
 * analytics event keyed by the goods id and shows the dialog that matches it. Success, three known
 * failure codes, any other code and a null result each get their own tracking reason.
 */
package app.ui.listener;

import androidx.lifecycle.Observer;

import base.util.Analytics;

import com.telvovex.appcenter.api.entities.GoodsBuyRetBean;
import com.telvovex.appcenter.ui.activities.PointsMarketActivity;

public class GoodsBuyCallback implements Observer {
    public final PointsMarketActivity activity;
    public final long goodsId;
    public final String goodsName;

    public GoodsBuyCallback(PointsMarketActivity activity, long goodsId, String goodsName) {
        this.activity = activity;
        this.goodsId = goodsId;
        this.goodsName = goodsName;
    }

    @Override
    public void onChanged(Object data) {
        // The cast assumes the observed value is a GoodsBuyRetBean or null; any other type throws
        // ClassCastException.
        GoodsBuyRetBean bean = (GoodsBuyRetBean) data;
        if (null != bean) {
            switch (bean.getCode()) {
                case 0:
                    // 兑换成功
                    if (null != bean.getData()) {
                        Analytics.trackExchangeResult("page_points_market", String.valueOf(goodsId), true, "");
                        PointsMarketActivity.showPurchaseSuccessDialog(activity, goodsName, bean.getData().getPoint(), bean.getData().getOrderNo());
                    }
                    break;
                case 1100009:
                    // 库存不足
                    Analytics.trackExchangeResult("page_points_market", String.valueOf(goodsId), false, "库存不足");
                    PointsMarketActivity.showOutOfStockDialog(activity, goodsName);
                    break;
                case 1100010:
                    // 积分余额不足
                    Analytics.trackExchangeResult("page_points_market", String.valueOf(goodsId), false, "积分余额不足");
                    PointsMarketActivity.showNotEnoughPointsDialog(activity, goodsName);
                    break;
                // The delisted case reuses the out-of-stock dialog but records its own reason, so
                // analytics can tell the two apart.
                case 1100012:
                    // 已经下架
                    Analytics.trackExchangeResult("page_points_market", String.valueOf(goodsId), false, "商品已经下架");
                    PointsMarketActivity.showOutOfStockDialog(activity, goodsName);
                    break;
                // Unrecognised codes record the number itself as the reason, e.g. code 500 is
                // tracked as "500", and fall back to the network-error dialog.
                default:
                    // 其它情况
                    Analytics.trackExchangeResult("page_points_market", String.valueOf(goodsId), false, String.valueOf(bean.getCode()));
                    PointsMarketActivity.showNetErrorDialog(activity, goodsName);
            }
        } else {
            Analytics.trackExchangeResult("page_points_market", String.valueOf(goodsId), false, "返回为空");
            PointsMarketActivity.showNetErrorDialog(activity, goodsName);
        }
    }
}
