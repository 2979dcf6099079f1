/*
 * Forwards a no-argument category request to the ImpressionReporter instance and returns its
 * LiveData untouched.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.promo.sync.ImpressionReporter;

import androidx.lifecycle.ViewModel;

import com.telvovex.appcenter.ui.entities.CategoryViewBean;

public class CategoryViewModel extends ViewModel {
    public ImpressionReporter repository;

    public CategoryViewModel() {
        repository = ImpressionReporter.getInstance();
    }

    public LiveData<CategoryViewBean> getCategory() {
        return repository.getCategory();
    }
}
