/*
 * Forwards a request for one editor-detail record, keyed by id, to the ImpressionReporter instance
 * and returns its LiveData.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.promo.sync.ImpressionReporter;

import androidx.lifecycle.ViewModel;

import com.telvovex.appcenter.ui.entities.EditorDetailViewBean;

public class EditorDetailViewModel extends ViewModel {

    public ImpressionReporter repository;

    public EditorDetailViewModel() {
        repository = ImpressionReporter.getInstance();
    }


    public LiveData<EditorDetailViewBean> getEditorDetail(long id) {
        return repository.getEditorDetail(id);
    }

}
