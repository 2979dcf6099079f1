/*
 * Backs a check-in screen. It forwards requests for the check-in goods list, for buying a good by
 * id, and for the user's check-in state to the ImpressionReporter instance, and returns each
 * LiveData unchanged.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.promo.sync.ImpressionReporter;

import androidx.lifecycle.ViewModel;

import com.telvovex.appcenter.api.entities.GoodsBuyRetBean;
import com.telvovex.appcenter.ui.entities.CheckInGoodsListViewBean;
import com.telvovex.appcenter.ui.entities.UserCheckInViewBean;

public class CheckInViewModel extends ViewModel {
    public ImpressionReporter repository;


    public CheckInViewModel() {
        repository = ImpressionReporter.getInstance();
    }

    // 获取签到商品列表
    public LiveData<CheckInGoodsListViewBean> getCheckInGoodsList() {
        return repository.getCheckInGoodsList();
    }

    // 兑换商品
    public LiveData<GoodsBuyRetBean> getGoodsBuyResult(long id) {
        return repository.buyGoods(id);
    }


    // 获取用户签到情况
    public LiveData<UserCheckInViewBean> getUserCheckIn() {
        // Returns a UI-level UserCheckInViewBean, unlike UserCheckInViewModel, which exposes the
        // raw UserCheckInBean.
        return repository.getUserCheckInView();
    }


}
