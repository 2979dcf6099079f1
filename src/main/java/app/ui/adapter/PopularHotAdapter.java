/*
 * Binds a list of popular apps to a RecyclerView, one row per app with no footer. Each bind loads
 * the logo through Glide, fills in the name, score and an optional category tag, and attaches a
 * click listener carrying the row's app and position. The first bind of each position sends an
 * impression to the optional listener and, when the app has one, reports its impression URL. Bound
 * holders are collected in boundHolders without duplicates.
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
import com.telvovex.appcenter.ui.entities.PopularHotViewBean;
import com.telvovex.appcenter.ui.views.RoundImageView;
import app.resource.ResourceRegistry;

import java.util.ArrayList;
import java.util.List;

public class PopularHotAdapter extends RecyclerView.Adapter<PopularHotAdapter.BaseViewHolder> implements Marker {

    public Context context;
    /**
     * Set from outside. While it is null the list has no rows.
     */
    public List<PopularHotViewBean.PopularHotAppViewBean> apps;
    public ImpressionListener impressionListener;
    /**
     * Positions already reported. The list only grows, so rebinding a position does not report it
     * twice.
     */
    public List<Integer> exposedPositions = new ArrayList<>();
    /**
     * Every holder that has been bound at least once, each stored once. This list is not cleared
     * here.
     */
    public List<RecyclerView.ViewHolder> boundHolders = new ArrayList<>();

    public PopularHotAdapter(Context context, ImpressionListener impressionListener) {
        this.context = context;
        this.impressionListener = impressionListener;
    }

    @Override
    public int getItemCount() {
        return apps == null ? 0 : apps.size();
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Returns without binding when apps is null or the holder is not a PopularHotViewHolder.
        if (apps == null || !(holder instanceof PopularHotViewHolder)) {
            return;
        }
        PopularHotViewBean.PopularHotAppViewBean hotAppViewBean = apps.get(position);
        PopularHotViewHolder viewHolder = (PopularHotViewHolder) holder;
        ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                .load(hotAppViewBean.getLogo())
                .placeholder(R.mipmap.app_icon_loading))
                .error(R.mipmap.app_icon_error))
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(viewHolder.coverImage);
        viewHolder.nameText.setText(hotAppViewBean.getName());
        CharSequence text = String.valueOf(hotAppViewBean.getScore());
        viewHolder.scoreText.setText(text);

        // When the lookup gives an empty string, the whole tag is removed with GONE. Otherwise the
        // text is set and the tag is shown. Both branches set visibility, so a recycled row does
        // not keep another app's tag state.
        String categoryName = ResourceRegistry.getInstance().getStringValue(context, hotAppViewBean.getCategoryCode());
        if (categoryName.equals("")) {
            viewHolder.categoryTag.setVisibility(View.GONE);
        } else {
            viewHolder.categoryText.setText(categoryName);
            viewHolder.categoryTag.setVisibility(View.VISIBLE);
        }

        // A new listener is made on each bind, so a recycled holder opens its current app.
        viewHolder.itemView.setOnClickListener(new PopularHotClickListener(this, hotAppViewBean, position));
        if (!boundHolders.contains(holder)) {
            boundHolders.add(holder);
        }
        // each position is reported only once
        if (!exposedPositions.contains(position)) {
            exposedPositions.add(position);
            if (impressionListener != null) {
                // Uses the three-argument ImpressionViewBean with page page_popular and slot
                // pos_hot.
                impressionListener.onImpression(viewHolder.itemView, new ImpressionViewBean("page_popular", "pos_hot", "position_" + position));
            }
            String impressionUrl = hotAppViewBean.getImpressionUrl();
            if (!Analytics.isEmpty(impressionUrl)) {
                ImpressionReporter.getInstance().reportImpression(impressionUrl);
            }
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every view type gets the same row layout.
        return new PopularHotViewHolder(LayoutInflater.from(context).inflate(R.layout.item_popular_app, parent, false));
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * categoryTag and categoryText are separate views. The tag's visibility decides whether the
     * text is seen at all.
     */
    public class PopularHotViewHolder extends BaseViewHolder {
        public final RoundImageView coverImage;
        public final TextView nameText;
        public final TextView scoreText;
        public final TextView categoryText;
        public final TextView categoryTag;

        public PopularHotViewHolder(View view) {
            super(view);
            coverImage = view.findViewById(R.id.cat_game_logo);
            nameText = view.findViewById(R.id.cat_game_name);
            scoreText = view.findViewById(R.id.cat_game_score);
            categoryText =  view.findViewById(R.id.cat_game_category);
            categoryTag = view.findViewById(R.id.cat_game_category_tag);
        }
    }
}
