/*
 * Requests one page of the editor list, forwarding page and size in the same order, and returns
 * the reporter's LiveData.
 */
package app.viewmodel;

import androidx.lifecycle.LiveData;

import app.promo.sync.ImpressionReporter;

import b.m.v;

import com.telvovex.appcenter.ui.entities.EditorListViewBean;

public class EditorListViewModel extends v {
    public ImpressionReporter repository;

    public EditorListViewModel() {
        repository = ImpressionReporter.getInstance();
    }

    public LiveData<EditorListViewBean> getEditorList(int page, int size) {
        return repository.getEditorList(page, size);
    }

}
