/*
 * Loads one gift's detail and claims it, forwarding both calls to the ImpressionReporter instance.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.promo.sync.ImpressionReporter;

import androidx.lifecycle.ViewModel;

import com.telvovex.appcenter.api.entities.GiftReceiveResultBean;
import com.telvovex.appcenter.ui.entities.GiftDetailViewBean;

public class GiftViewModel extends ViewModel {
    public ImpressionReporter repository;

    public GiftViewModel() {
        repository = ImpressionReporter.getInstance();
    }

    // 获取礼物详情
    public LiveData<GiftDetailViewBean> getGiftDetail(long id) {
        return repository.getGiftDetail(id);
    }

    // 领取礼物
    public LiveData<GiftReceiveResultBean> receiveGift(long id, String sign) {
        // The sign string is passed through unchanged, so the caller must supply whatever value
        // the repository expects for this gift id.
        return repository.receiveGift(id, sign);
    }

}
