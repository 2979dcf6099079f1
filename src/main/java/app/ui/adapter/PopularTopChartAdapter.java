/*
 * Binds the top chart app list to a RecyclerView, one row per app with no footer. Each bind loads
 * the logo through Glide, sets the name and score, and attaches a TopChartClickListener carrying
 * the app and its position. The first bind of each position reports an impression under
 * page_popular and pos_top_charts to the optional listener. It also reports the app's impression
 * URL when one is present. Bound holders are gathered in boundHolders once each.
 */
package app.ui.adapter;

import base.util.Analytics;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ImpressionListener;
import app.listener.Marker;
import app.promo.sync.ImpressionReporter;
import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.entities.ImpressionViewBean;
import com.telvovex.appcenter.ui.entities.PopularTopChartViewBean;
import com.telvovex.appcenter.ui.views.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class PopularTopChartAdapter extends RecyclerView.Adapter<PopularTopChartAdapter.BaseViewHolder> implements Marker {

    public Context context;
    /**
     * Set from outside. No rows are shown while it is null.
     */
    public List<PopularTopChartViewBean.PopularTopChartAppViewBean> apps;
    /**
     * Only grows, so each position's impression is sent at most once for the adapter's lifetime.
     */
    public List<Integer> exposedPositions = new ArrayList<>();
    public ImpressionListener impressionListener;
    public List<RecyclerView.ViewHolder> boundHolders = new ArrayList<>();

    public PopularTopChartAdapter(Context context, ImpressionListener impressionListener) {
        this.context = context;
        this.impressionListener = impressionListener;
    }

    @Override
    public int getItemCount() {
        return apps == null ? 0 : apps.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Skips binding when apps is null or the holder is of another type.
        if (apps == null || !(holder instanceof TopChartViewHolder)) {
            return;
        }
        PopularTopChartViewBean.PopularTopChartAppViewBean topChartAppViewBean = apps.get(position);
        TopChartViewHolder viewHolder = (TopChartViewHolder) holder;
        ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                .load(topChartAppViewBean.getLogo())
                .placeholder(R.mipmap.app_icon_loading))
                .error(R.mipmap.app_icon_error))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(viewHolder.coverImage);
        viewHolder.nameText.setText(topChartAppViewBean.getName());
        // The score is shown as String.valueOf of its value, with no formatting.
        CharSequence text = String.valueOf(topChartAppViewBean.getScore());
        viewHolder.scoreText.setText(text);

        // A new listener is made on each bind, so a recycled holder clicks through to its current
        // app and position.
        viewHolder.itemView.setOnClickListener(new TopChartClickListener(this, topChartAppViewBean, position));
        // contains compares holders, so each holder instance is stored once however many rows it
        // binds.
        if (!boundHolders.contains(holder)) {
            boundHolders.add(holder);
        }
        // each position is reported only once
        if (!exposedPositions.contains(position)) {
            exposedPositions.add(position);
            if (impressionListener != null) {
                impressionListener.onImpression(viewHolder.itemView, new ImpressionViewBean("page_popular", "pos_top_charts", "position_" + position));
            }
            String impressionUrl = topChartAppViewBean.getImpressionUrl();
            if (!Analytics.isEmpty(impressionUrl)) {
                ImpressionReporter.getInstance().reportImpression(impressionUrl);
            }
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A single layout serves every view type.
        return new TopChartViewHolder(LayoutInflater.from(context).inflate(R.layout.item_popular_top_chart, parent, false));
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Only the logo, name and score are looked up; this row has no category views.
     */
    public class TopChartViewHolder extends BaseViewHolder {
        public final RoundImageView coverImage;
        public final TextView nameText;
        public final TextView scoreText;

        public TopChartViewHolder(View view) {
            super(view);
            coverImage = view.findViewById(R.id.cat_game_logo);
            nameText = view.findViewById(R.id.cat_game_name);
            scoreText = view.findViewById(R.id.cat_game_score);
        }
    }
}
