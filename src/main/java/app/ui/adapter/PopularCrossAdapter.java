/*
 * RecyclerView adapter for the cross-promotion entries on the popular page. Each bind fills one
 * row from a bean, resolving the type, label and category codes to text through ResourceRegistry.
 * It also attaches a PopularCrossClickListener carrying the bean and position. The first bind of
 * each position reports an impression to the listener and, when the bean has an impression URL, to
 * ImpressionReporter. While items is null the list is empty.
 */
package app.ui.adapter;

import base.util.Analytics;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import android.content.Context;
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
import com.telvovex.appcenter.ui.entities.PopularCrossViewBean;

import java.util.ArrayList;
import java.util.List;

public class PopularCrossAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements Marker {
    /**
     * Package-visible so PopularCrossClickListener can open the detail screen with it.
     */
    Context context;
    public List<PopularCrossViewBean.PopularCrossAppViewBean> items;
    private ImpressionListener impressionReporter;
    /**
     * Positions whose impressions were already sent. It is public, and removing a position lets
     * its next bind report again.
     */
    public List<Integer> reportedPositions = new ArrayList<>();
    /**
     * Every distinct holder bound so far, each added only once.
     */
    private List<RecyclerView.ViewHolder> boundHolders = new ArrayList<>();

    public PopularCrossAdapter(Context context, ImpressionListener impressionReporter) {
        this.context = context;
        this.impressionReporter = impressionReporter;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder comes from onCreateViewHolder as a PopularCrossViewHolder, so the type
        // check passes for each bind.
        PopularCrossBaseViewHolder base = (PopularCrossBaseViewHolder) holder;
        if (base instanceof PopularCrossViewHolder) {
            final PopularCrossViewBean.PopularCrossAppViewBean bean = items.get(position);
            PopularCrossViewHolder baseHolder = (PopularCrossViewHolder) base;

            // Shows the default icon while the logo loads and the error icon if loading fails.
            Glide.with(context)
                    .load(bean.getLogo())
                    .placeholder(R.drawable.app_center_default_app_icon)
                    .error(R.drawable.app_center_default_app_error)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(baseHolder.icon);

            String apkType = ResourceRegistry.getInstance().getStringValue(context, bean.getApkTypeCode());
            baseHolder.getTypeView().setText(apkType);
            String activity = ResourceRegistry.getInstance().getStringValue(context, bean.getLabelCode());
            // Visibility follows the resolved label text, not the apk type text just set. The type
            // text shows only when the label resolves to something non-blank.
            baseHolder.getTypeView().setVisibility(Analytics.isBlank(activity) ? View.INVISIBLE : View.VISIBLE);

            baseHolder.nameView.setText(bean.getName());
            baseHolder.describeView.setText(bean.getDescribe());
            String category = ResourceRegistry.getInstance().getStringValue(context, bean.getCategoryCode());
            baseHolder.categoryView.setText(category);
            // The numeric score is shown in its plain string form.
            baseHolder.scoreView.setText(String.valueOf(bean.getScore()));
            baseHolder.itemView.setOnClickListener(new PopularCrossClickListener(this, bean, position));

            if (!boundHolders.contains(baseHolder)) {
                boundHolders.add(baseHolder);
            }

            // Impressions are counted per position for the adapter's lifetime. The listener may be
            // null, in which case the URL report below still runs.
            if (!reportedPositions.contains(position)) {
                reportedPositions.add(position);
                if (impressionReporter != null) {
                    impressionReporter.onImpression(baseHolder.itemView, new ImpressionViewBean("page_popular",
                            "pos_cross", "position_" + position));
                }

                String url = bean.getImpressionUrl();
                // Skipped when the bean's impression URL is empty.
                if (!Analytics.isEmpty(url)) ImpressionReporter.getInstance().reportImpression(url);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // A single row layout; viewType is ignored because getItemViewType is not overridden.
        View view = LayoutInflater.from(context).inflate(R.layout.list_item_popular_cross, parent, false);
        return new PopularCrossViewHolder(view);
    }

    private static class PopularCrossBaseViewHolder extends RecyclerView.ViewHolder {

        public PopularCrossBaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    private static class PopularCrossViewHolder extends PopularCrossBaseViewHolder {
        private ImageView icon;
        private TextView typeView;
        private TextView nameView;
        private TextView describeView;
        private TextView categoryView;
        private TextView scoreView;

        public PopularCrossViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.iv_icon);
            typeView = itemView.findViewById(R.id.tv_type);
            nameView = itemView.findViewById(R.id.tv_title);
            describeView = itemView.findViewById(R.id.tv_description);
            scoreView = itemView.findViewById(R.id.tv_star);
            categoryView = itemView.findViewById(R.id.tv_category);
        }

        TextView getTypeView() {
            return typeView;
        }
    }
}
