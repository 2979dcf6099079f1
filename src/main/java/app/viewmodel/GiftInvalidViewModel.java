/*
 * Lists invalid gifts page by page and asks the repository to remove them. Both calls forward to
 * the ImpressionReporter instance.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.promo.sync.ImpressionReporter;

import androidx.lifecycle.ViewModel;

import com.telvovex.appcenter.api.entities.RemoveInvalidGiftBean;
import com.telvovex.appcenter.ui.entities.GiftInValidViewBean;

public class GiftInvalidViewModel extends ViewModel {
    public ImpressionReporter repository;

    public GiftInvalidViewModel() {
        repository = ImpressionReporter.getInstance();
    }

    public LiveData<GiftInValidViewBean> getInvalidGifts(int page, int size) {
        return repository.getInvalidGifts(page, size);
    }

    /**
     * Takes no id or list, so the repository decides which gifts are removed.
     */
    public LiveData<RemoveInvalidGiftBean> removeInvalidGifts() {
        return repository.removeInvalidGifts();
    }


}
