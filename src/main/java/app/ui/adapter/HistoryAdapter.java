/*
 * Lists saved search texts, one TextView per row, and passes a tap to HistoryItemClickListener
 * with the text and its position.
 */
package app.ui.adapter;

import base.util.Analytics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.ItemClickListener;

import com.telvovex.appcenter.R;

import java.util.ArrayList;

public class HistoryAdapter extends RecyclerView.Adapter {
    public ItemClickListener listener;
    /**
     * Starts empty rather than null, so getItemCount needs no null check.
     */
    public ArrayList<String> history = new ArrayList<String>();

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View v = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_search_text, viewGroup, false);
        return new HistoryAdapter.HistoryHolder(v);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int i) {
        HistoryAdapter.HistoryHolder holder = (HistoryAdapter.HistoryHolder)viewHolder;
        String text = history.get(i);
        holder.label.setText(text);

        // Logged on every bind, not on tap, so a row scrolled back into view logs again.
        Analytics.trackKeywordClick("page_recommend", "pos_history", "position_" + i, text);

        holder.label.setOnClickListener(new HistoryItemClickListener(this, text, i));

    }

    @Override
    public int getItemCount() {
        return history.size();
    }


    public static class HistoryHolder extends RecyclerView.ViewHolder {
        public TextView label;
        public HistoryHolder(View itemView) {
            super(itemView);
            // The inflated item_search_text root is itself the label, so that layout's root must
            // be a TextView or this cast fails.
            label = (TextView)itemView;
        }
    }
}
