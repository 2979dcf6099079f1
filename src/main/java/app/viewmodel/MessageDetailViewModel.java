/*
 * Forwards a paged message-detail request, page then size, to the ImpressionReporter instance and
 * returns its LiveData unchanged.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.promo.sync.ImpressionReporter;

import androidx.lifecycle.ViewModel;

import com.telvovex.appcenter.ui.entities.MessageDetailListViewBean;

public class MessageDetailViewModel extends ViewModel {
    public ImpressionReporter repository;

    public MessageDetailViewModel() {
        repository = ImpressionReporter.getInstance();
    }


    public LiveData<MessageDetailListViewBean> getMessageDetails(int page, int size) {
        return repository.getMessageDetails(page, size);
    }


}
