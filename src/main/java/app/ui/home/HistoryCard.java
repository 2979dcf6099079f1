/*
 * Shows search history keywords in a horizontal list and turns a tap on one into an event. The
 * constructor wires the layout manager, HistorySpacing and HistoryAdapter. setKeywords fills the
 * adapter, and onItemClick posts the tapped keyword on the default EventBus and logs the click.
 */
package app.ui.home;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.data.IndexedLabel;
import app.listener.ItemClickListener;
import app.ui.adapter.HistoryAdapter;

import base.util.Analytics;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import com.telvovex.appcenter.R;

public class HistoryCard implements ItemClickListener {
    public View root;
    public RecyclerView list;
    public LinearLayoutManager layoutManager;
    public HistoryAdapter adapter;

    public HistoryCard(View view) {
        root = view;

        list = root.findViewById(R.id.history_list);
        layoutManager = new LinearLayoutManager(root.getContext());
        layoutManager.setOrientation(RecyclerView.HORIZONTAL);
        list.setLayoutManager(layoutManager);
        list.addItemDecoration(new HistorySpacing(this));

        adapter = new HistoryAdapter();
        list.setAdapter(adapter);
        adapter.listener = this;
    }

    public void setKeywords(ArrayList<String> data) {
        // A null or empty list hides the card and leaves the previous keywords in the adapter.
        if (data == null || data.size() == 0) {
            root.setVisibility(View.GONE);
            return;
        }

        root.setVisibility(View.VISIBLE);
        adapter.history = data;
        adapter.notifyDataSetChanged();
    }

    @Override
    public void onItemClick(Object data, int position) {
        // The item data is the keyword string itself. Tracking tags the tap with position_N, for
        // example position_2 for the third keyword.
        EventBus.getDefault().post(new IndexedLabel(3, (String) data));
        Analytics.trackClick("page_recommend", "pos_history", "position_"+position);
    }
}
