/*
 * Backs a points-shop screen. It exchanges a good by id, reads the user's base points information,
 * and pages through exchangeable goods, all by forwarding to the ImpressionReporter instance.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.promo.sync.ImpressionReporter;

import androidx.lifecycle.ViewModel;

import com.telvovex.appcenter.api.entities.GoodsBuyRetBean;
import com.telvovex.appcenter.api.entities.UserPointsBaseInfoBean;
import com.telvovex.appcenter.ui.entities.CheckInGoodsListViewBean;

public class CheckInGoodsViewModel extends ViewModel {

    public ImpressionReporter repository;

    public CheckInGoodsViewModel() {
        repository = ImpressionReporter.getInstance();
    }

    // 兑换商品
    public LiveData<GoodsBuyRetBean> getGoodsBuy(long id) {
        // Uses the same repository call as CheckInViewModel.getGoodsBuyResult, so both screens
        // follow one purchase flow.
        return repository.buyGoods(id);
    }

    // 获取用户积分基本信息
    public LiveData<UserPointsBaseInfoBean> getUserPointsBase() {
        return repository.getUserPointsBaseInfo();
    }


    // 获取可兑换商品
    public LiveData<CheckInGoodsListViewBean> getCheckInGoods(int page, int size) {
        return repository.getGoodsList(page, size);
    }


}
