/*
 * Observes a history keyword list and, only while the RecommendFragment is in its DEFAULT display
 * state, hands the list to the fragment's list helper and to the hosting SearchActivity.
 */
package app.fragment;

import androidx.lifecycle.Observer;

import com.telvovex.appcenter.ui.activities.SearchActivity;
import com.telvovex.appcenter.ui.fragments.RecommendFragment;

import java.util.ArrayList;

public class HistoryCallback implements Observer {
    public final RecommendFragment fragment;

    public HistoryCallback(RecommendFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Object o) {
        // A value that is not an ArrayList throws ClassCastException here. A host activity that is
        // not a SearchActivity also throws, at the cast below.
        ArrayList list = (ArrayList) o;
        if (fragment.displayState == RecommendFragment.DisplayState.DEFAULT) {
            fragment.listHelper.setKeywords(list);
            SearchActivity activity = (SearchActivity) fragment.getActivity();
            activity.setHistoryList(list);
        }
    }
}
