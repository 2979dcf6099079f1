package app.viewmodel;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;

import app.promo.sync.ImpressionReporter;

import com.telvovex.appcenter.ui.entities.ActivityListViewBean;
import com.telvovex.appcenter.ui.entities.GiftOfferViewBean;
import com.telvovex.appcenter.ui.entities.SubscribeListViewBean;

/**
 * The three welfare tabs; WelfareListFragment passes the page size first and the page second.
 */
public class WelfareViewModel extends ViewModel {
    public ImpressionReporter repository;

    public WelfareViewModel() {
        repository = ImpressionReporter.getInstance();
    }

    public LiveData<SubscribeListViewBean> getSubscribeList(int size, int page) {
        return repository.getSubscribeList(page, size);
    }

    public LiveData<ActivityListViewBean> getActivityList(int size, int page) {
        return repository.getActivityList(page, size);
    }

    public LiveData<GiftOfferViewBean> getGiftList(int size, int page) {
        return repository.getGiftList(page, size);
    }
}
