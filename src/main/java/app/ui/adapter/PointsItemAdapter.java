/*
 * Lists the entries of one date section of the points history, one row per entry with its title,
 * description and a signed, coloured points value. The owning section sets the entries through
 * setItems, which replaces the list and rebinds. Each row's background depends on where the row
 * sits in the section, so the rows form one continuous block.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.ImpressionListener;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.entities.PointsDetailListViewBean;

import java.util.ArrayList;
import java.util.List;

public class PointsItemAdapter extends RecyclerView.Adapter {
    public Context context;
    /**
     * Owned by this adapter: setItems copies entries into it rather than keeping the caller's
     * list.
     */
    public List<PointsDetailListViewBean.PointsDetailItemViewBean> items;


    public PointsItemAdapter(Context context, ImpressionListener impressionCallback) {
        this.context = context;
        this.items = new ArrayList<>();
    }

    /**
     * Every row uses the same layout, so viewType is ignored.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PointsItemViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_points_detail_row, parent, false));
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof PointsItemViewHolder) {
            PointsItemAdapter.PointsItemViewHolder itemViewHoler = (PointsItemAdapter.PointsItemViewHolder) holder;
            // Any exception while binding is swallowed, leaving the row partly set.
            try {
                PointsDetailListViewBean.PointsDetailItemViewBean item = (PointsDetailListViewBean.PointsDetailItemViewBean) this.items.get(position);
                itemViewHoler.textIntro.setText(item.getDescription());
                itemViewHoler.textName.setText(item.getTitle());
                // Type 1 is shown as a gain, for example 20 points as "+20" in the
                // label_text_welfare colour; every other type is shown as a loss, "-20", in the
                // check_in_days_signed colour.
                if (item.getType() == 1) {
                    itemViewHoler.textPoints.setTextColor(this.context.getResources().getColor(R.color.label_text_welfare));
                    itemViewHoler.textPoints.setText("+" + item.getPoint());
                } else {
                    itemViewHoler.textPoints.setTextColor(this.context.getResources().getColor(R.color.check_in_days_signed));
                    itemViewHoler.textPoints.setText("-" + item.getPoint());
                }
                // Background depends on the item's place in the group
                if (position == 0) {
                    // A one-entry section gets the single background. Otherwise the first row gets
                    // the top background, the last row the bottom and the rest the middle, so 3
                    // entries give top, middle, bottom.
                    if (this.items.size() == 1) {
                        itemViewHoler.itemView.setBackground(this.context.getResources().getDrawable(R.drawable.bg_points_item_single));
                    } else {
                        itemViewHoler.itemView.setBackground(this.context.getResources().getDrawable(R.drawable.bg_points_item_top));
                    }
                } else if (position == this.items.size() - 1) {
                    itemViewHoler.itemView.setBackground(this.context.getResources().getDrawable(R.drawable.bg_points_item_bottom));
                } else {
                    itemViewHoler.itemView.setBackground(this.context.getResources().getDrawable(R.drawable.bg_points_item_middle));
                }
            } catch (Exception e2) {
            }
        }
    }

    public void setItems(List<PointsDetailListViewBean.PointsDetailItemViewBean> mData) {
        // null leaves the current entries in place and skips the refresh.
        if (mData == null) {
            return;
        }
        this.items.clear();
        this.items.addAll(mData);
        notifyDataSetChanged();
    }

    public class PointsItemBaseViewHolder extends RecyclerView.ViewHolder {

        public PointsItemBaseViewHolder(View view) {
            super(view);
        }
    }

    public class PointsItemViewHolder extends PointsItemAdapter.PointsItemBaseViewHolder {
        /**
         * Looked up once when the holder is created and reused on every rebind.
         */
        public final TextView textIntro;
        public final TextView textName;
        public final TextView textPoints;

        public PointsItemViewHolder(View itemView) {
            super(itemView);
            this.textName = (TextView) itemView.findViewById(R.id.points_item_name);
            this.textIntro = (TextView) itemView.findViewById(R.id.points_item_intro);
            this.textPoints = (TextView) itemView.findViewById(R.id.points_item_points);
        }
    }
}
