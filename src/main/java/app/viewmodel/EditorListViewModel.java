/*
 * Forwards a paged editor-list request, page and size in that order, to the ImpressionReporter
 * instance and returns its LiveData.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.promo.sync.ImpressionReporter;

import androidx.lifecycle.ViewModel;

import com.telvovex.appcenter.ui.entities.EditorListViewBean;

public class EditorListViewModel extends ViewModel {
    public ImpressionReporter repository;

    public EditorListViewModel() {
        repository = ImpressionReporter.getInstance();
    }

    public LiveData<EditorListViewBean> getEditorList(int page, int size) {
        return repository.getEditorList(page, size);
    }

}
