/*
 * Gives list screens four ways to load categories. Each one forwards page and size unchanged to a
 * different ImpressionReporter query and returns its LiveData.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.promo.sync.ImpressionReporter;

import androidx.lifecycle.ViewModel;

import com.telvovex.appcenter.ui.entities.CategoryListViewBean;

public class CategoryListViewModel extends ViewModel {
    public ImpressionReporter repository;

    public CategoryListViewModel() {
        repository = ImpressionReporter.getInstance();
    }

    public LiveData<CategoryListViewBean> getCategories(int page, int size) {
        return repository.getCategoryList(page, size);
    }


    /**
     * Only this variant takes a parent id. It passes the id first, ahead of the paging arguments.
     */
    public LiveData<CategoryListViewBean> getCategoriesByParent(long id, int page, int size) {
        return repository.getCategoryListById(id, page, size);
    }

    public LiveData<CategoryListViewBean> getHotCategories(int page, int size) {
        return repository.getHotCategoryList(page, size);
    }

    public LiveData<CategoryListViewBean> getLatestCategories(int page, int size) {
        return repository.getLatestCategoryList(page, size);
    }

}
