/*
 * Shows popular recharge apps as cards with a logo, a colored label, name, description, category
 * and score. The label and category text, plus the label's background and text colors, come from
 * ResourceRegistry, keyed by the app's codes. Each bind sets a RechargeClickListener on the whole
 * card and adds the holder to boundHolders once. The first bind of each position sends an
 * impression to impressionListener and to the app's impression URL, and shownPositions tracks
 * which positions are done.
 */
package app.ui.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.ImpressionListener;
import app.listener.Marker;
import app.promo.sync.ImpressionReporter;
import app.resource.ResourceRegistry;
import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.entities.ImpressionViewBean;
import com.telvovex.appcenter.ui.entities.PopularRechargeViewBean;
import base.util.Analytics;

import java.util.ArrayList;
import java.util.List;

public class PopularRechargeAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Marker {
    public List<PopularRechargeViewBean.PopularRechargeAppViewBean> apps;
    /**
     * Each distinct holder that has been bound, added once. This class never removes holders, even
     * when they are recycled.
     */
    public List<RecyclerView.ViewHolder> boundHolders = new ArrayList();
    public Context context;
    public ImpressionListener impressionListener;
    public List<Integer> shownPositions = new ArrayList();

    public PopularRechargeAdapter(Context context, ImpressionListener impressionListener) {
        this.context = context;
        this.impressionListener = impressionListener;
    }

    @Override
    public int getItemCount() {
        // Null apps give no rows, which also keeps onBindViewHolder from reading a null list.
        return this.apps == null ? 0 : this.apps.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PopularRechargeViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_popular_recharge, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RechargeBaseViewHolder rechargeBaseViewHolder = (RechargeBaseViewHolder) holder;
        if (rechargeBaseViewHolder instanceof PopularRechargeViewHolder) {
            PopularRechargeViewBean.PopularRechargeAppViewBean popularRechargeAppViewBean = this.apps.get(position);
            PopularRechargeViewHolder popularRechargeViewHolder = (PopularRechargeViewHolder) rechargeBaseViewHolder;
            Glide.with(this.context).load(popularRechargeAppViewBean.getLogo()).placeholder(R.mipmap.app_icon_loading).error(R.mipmap.app_icon_error).transition(DrawableTransitionOptions.withCrossFade()).into(popularRechargeViewHolder.logoView);
            // The label code drives four lookups: the text, the background color, the text color
            // and the visibility.
            popularRechargeViewHolder.labelView.setText(ResourceRegistry.getInstance().getStringValue(this.context, popularRechargeAppViewBean.getLabelCode()));
            ((GradientDrawable) popularRechargeViewHolder.labelView.getBackground()).setColor(this.context.getResources().getColor(ResourceRegistry.getInstance().getLabelBackgroundColorId(popularRechargeAppViewBean.getLabelCode())));
            popularRechargeViewHolder.labelView.setTextColor(this.context.getResources().getColor(ResourceRegistry.getInstance().getLabelTextColorId(popularRechargeAppViewBean.getLabelCode())));
            // A blank label string hides the label with INVISIBLE, which keeps its space so the
            // row layout does not shift.
            popularRechargeViewHolder.labelView.setVisibility(Analytics.isBlank(ResourceRegistry.getInstance().getStringValue(this.context, popularRechargeAppViewBean.getLabelCode())) ? View.INVISIBLE : View.VISIBLE);
            popularRechargeViewHolder.nameView.setText(popularRechargeAppViewBean.getName());
            popularRechargeViewHolder.describeView.setText(popularRechargeAppViewBean.getDescribe());
            popularRechargeViewHolder.categoryView.setText(ResourceRegistry.getInstance().getStringValue(this.context, popularRechargeAppViewBean.getCategoryCode()));
            // String.valueOf avoids setText(int), which would read the score as a resource id.
            popularRechargeViewHolder.scoreView.setText(String.valueOf(popularRechargeAppViewBean.getScore()));
            // The whole card is clickable, and the bind-time position goes into the listener.
            popularRechargeViewHolder.itemView.setOnClickListener(new RechargeClickListener(this, popularRechargeAppViewBean, position));
            // contains compares holders, so rebinding a holder at another position does not add it
            // twice.
            if (!this.boundHolders.contains(rechargeBaseViewHolder)) {
                this.boundHolders.add(rechargeBaseViewHolder);
            }
            // Example: the first bind of position 0 sends "position_0" under page_popular and
            // pos_recharge, then the URL if there is one; later binds of position 0 skip both.
            if (!this.shownPositions.contains(Integer.valueOf(position))) {
                this.shownPositions.add(Integer.valueOf(position));
                if (this.impressionListener != null) {
                    this.impressionListener.onImpression(popularRechargeViewHolder.itemView, new ImpressionViewBean("page_popular", "pos_recharge", "position_" + position));
                }
                String impressionUrl = popularRechargeAppViewBean.getImpressionUrl();
                if (!Analytics.isEmpty(impressionUrl)) {
                    ImpressionReporter.getInstance().report(impressionUrl);
                }
            }
        }
    }

    public class PopularRechargeViewHolder extends RechargeBaseViewHolder {
        public TextView categoryView;
        public TextView describeView;
        public ImageView logoView;
        public TextView labelView;
        public TextView nameView;
        public TextView scoreView;

        public PopularRechargeViewHolder(View view) {
            super(view);
            this.logoView = (ImageView) view.findViewById(R.id.item_popular_recharge_logo_view);
            this.labelView = (TextView) view.findViewById(R.id.item_popular_recharge_label_view);
            this.nameView = (TextView) view.findViewById(R.id.item_popular_recharge_name_view);
            this.scoreView = (TextView) view.findViewById(R.id.item_popular_recharge_score_view);
            this.describeView = (TextView) view.findViewById(R.id.item_popular_recharge_describe_view);
            this.categoryView = (TextView) view.findViewById(R.id.item_popular_recharge_category_view);
        }
    }

    public class RechargeBaseViewHolder extends RecyclerView.ViewHolder {
        public RechargeBaseViewHolder(View view) {
            super(view);
        }
    }
}
