/*
 * Shows a list of popular apps in a RecyclerView, binding each app's icon, name and score into one
 * row layout. When a position is bound for the first time, it reports an impression to the
 * supplied ImpressionListener and, if the app carries one, to its impression URL through
 * ImpressionReporter. Those first-time positions and the bound holders are remembered in adapter
 * fields, so rebinding a row never reports it again. Taps are handled by a PopularAppClickListener
 * built with the app bean and its position.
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

import androidx.recyclerview.widget.RecyclerView;

import app.listener.ImpressionListener;
import app.listener.Marker;
import app.promo.sync.ImpressionReporter;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.entities.ImpressionViewBean;
import com.telvovex.appcenter.ui.entities.PopularApplicationViewBean;
import com.telvovex.appcenter.ui.views.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class PopularApplicationAdapter extends RecyclerView.Adapter implements Marker {
    /**
     * Stays null until a caller assigns it, and while it is null the adapter reports zero items
     * and binds nothing.
     */
    public List<PopularApplicationViewBean.PopularApplicationAppViewBean> appList;
    /**
     * Holders are added once, checked with contains, and this code never removes them.
     */
    public List<RecyclerView.ViewHolder> boundHolders = new ArrayList<>();
    public Context context;
    /**
     * Positions reported so far, which stay recorded for the adapter's lifetime, so putting new
     * data in appList does not report an already seen position again.
     */
    public List<Integer> exposedPositions = new ArrayList<>();
    public ImpressionListener impressionListener;

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(View view) {
            super(view);
        }
    }

    public PopularApplicationAdapter(Context context, ImpressionListener impressionListener) {
        this.context = context;
        this.impressionListener = impressionListener;
    }

    @Override
    public int getItemCount() {
        List<PopularApplicationViewBean.PopularApplicationAppViewBean> list = this.appList;
        if (list == null) {
            return 0;
        }
        return list.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // The cast holds because onCreateViewHolder only ever creates PopularAppViewHolder, a
        // subclass of BaseViewHolder.
        BaseViewHolder baseViewHolder = (BaseViewHolder) viewHolder;
        if (this.appList != null && (baseViewHolder instanceof PopularAppViewHolder)) {
            PopularApplicationViewBean.PopularApplicationAppViewBean popularApplicationAppViewBean = this.appList.get(i);
            PopularAppViewHolder popularAppViewHolder = (PopularAppViewHolder) baseViewHolder;
            ((RequestBuilder) ((RequestBuilder) Glide.with(this.context).load(popularApplicationAppViewBean.getLogo()).placeholder(R.mipmap.app_icon_loading)).error(R.mipmap.app_icon_error)).transition(DrawableTransitionOptions.withCrossFade()).into(popularAppViewHolder.icon);
            popularAppViewHolder.nameView.setText(popularApplicationAppViewBean.getName());
            popularAppViewHolder.scoreView.setText(String.valueOf(popularApplicationAppViewBean.getScore()));
            // The tag view is hidden for every row.
            popularAppViewHolder.tagView.setVisibility(View.GONE);
            popularAppViewHolder.itemView.setOnClickListener(new PopularAppClickListener(this, popularApplicationAppViewBean, i));
            if (!this.boundHolders.contains(baseViewHolder)) {
                this.boundHolders.add(baseViewHolder);
            }
            // Report each position's impression only once
            if (!this.exposedPositions.contains(Integer.valueOf(i))) {
                this.exposedPositions.add(Integer.valueOf(i));
                // Position 3, for example, is reported to the listener as page_popular,
                // pos_application, position_3, while the server impression goes out only when the
                // bean's URL is not empty.
                ImpressionListener impressionListener = this.impressionListener;
                if (impressionListener != null) {
                    impressionListener.onImpression(popularAppViewHolder.itemView, new ImpressionViewBean("page_popular", "pos_application", "position_" + i));
                }
                String impressionUrl = popularApplicationAppViewBean.getImpressionUrl();
                if (!Analytics.isEmpty(impressionUrl)) {
                    ImpressionReporter.getInstance().report(impressionUrl);
                }
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflating with attachToRoot false leaves attaching the row to the RecyclerView.
        return new PopularAppViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_popular_app, viewGroup, false));
    }

    public class PopularAppViewHolder extends BaseViewHolder {
        public final RoundImageView icon;
        public final TextView nameView;
        public final TextView scoreView;
        public final TextView tagView;

        public PopularAppViewHolder(View view) {
            super(view);
            this.icon = (RoundImageView) view.findViewById(R.id.app_adapter_icon);
            this.nameView = (TextView) view.findViewById(R.id.app_adapter_name);
            this.scoreView = (TextView) view.findViewById(R.id.app_adapter_score);
            this.tagView = (TextView) view.findViewById(R.id.app_adapter_tag);
        }
    }
}
