/*
 * Forwards an order-detail lookup, keyed by the string sn rather than a numeric id, to the
 * ImpressionReporter instance.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.promo.sync.ImpressionReporter;

import androidx.lifecycle.ViewModel;

import com.telvovex.appcenter.ui.entities.OrderDetailViewBean;

public class OrderDetailViewModel extends ViewModel {
    public ImpressionReporter repository;

    public OrderDetailViewModel() {
        repository = ImpressionReporter.getInstance();
    }

    public LiveData<OrderDetailViewBean> getOrderDetail(String sn) {
        return repository.getOrderDetail(sn);
    }


}
