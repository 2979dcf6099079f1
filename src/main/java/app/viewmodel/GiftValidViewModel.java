/*
 * Forwards a paged request for valid gifts, page then size, to the ImpressionReporter instance and
 * returns the resulting LiveData.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.promo.sync.ImpressionReporter;

import androidx.lifecycle.ViewModel;

import com.telvovex.appcenter.ui.entities.GiftValidViewBean;

public class GiftValidViewModel extends ViewModel {


    public ImpressionReporter repository;

    public GiftValidViewModel() {
        repository = ImpressionReporter.getInstance();
    }

    public LiveData<GiftValidViewBean> getValidGifts(int page, int size) {
        return repository.getValidGifts(page, size);
    }

}
