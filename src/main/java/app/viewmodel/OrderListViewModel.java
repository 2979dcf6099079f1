/*
 * Forwards a paged order-list request, page then size, to the ImpressionReporter instance and
 * returns its LiveData unchanged.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.promo.sync.ImpressionReporter;

import androidx.lifecycle.ViewModel;

import com.telvovex.appcenter.ui.entities.OrderListViewBean;

public class OrderListViewModel extends ViewModel {
    public ImpressionReporter repository;

    public OrderListViewModel() {
        repository = ImpressionReporter.getInstance();
    }


    public LiveData<OrderListViewBean> getOrders(int page, int size) {
        return repository.getOrders(page, size);
    }


}
