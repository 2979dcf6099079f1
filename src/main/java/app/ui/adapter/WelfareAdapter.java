/*
 * Shows featured welfare entries as rows with a poster, a colored label tag, a title and a
 * description, and for some labels an app logo; a tap opens the entry through
 * WelfareClickListener. The label code sets the tag's text and colors through ResourceRegistry and
 * decides whether the logo shows. The first bind of each position reports an impression under
 * page_popular and pos_featured to the optional ImpressionListener. When the entry has an
 * impression URL, that first bind also reports it through ImpressionReporter.
 */
package app.ui.adapter;

import base.util.Analytics;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.ImpressionListener;
import app.listener.Marker;
import app.promo.sync.ImpressionReporter;
import app.resource.ResourceRegistry;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.entities.ImpressionViewBean;
import com.telvovex.appcenter.ui.entities.PopularWelfareViewBean;
import com.telvovex.appcenter.ui.views.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class WelfareAdapter extends RecyclerView.Adapter implements Marker {
    public Context context;
    public List<PopularWelfareViewBean.PopularWelfareAppViewBean> apps;
    public ImpressionListener impressionListener;
    /**
     * Positions already reported. It is never cleared here, so impressions are counted per
     * position for the adapter's lifetime.
     */
    public List<Integer> shownPositions = new ArrayList<>();
    public List<RecyclerView.ViewHolder> boundHolders = new ArrayList<>();

    public WelfareAdapter(Context context, ImpressionListener impressionListener) {
        this.context = context;
        this.impressionListener = impressionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.item_welfare, viewGroup, false);
        return new WelfareHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        WelfareBaseHolder baseHolder = (WelfareBaseHolder)holder;
        // Binds nothing when apps is null; getItemCount is zero in that case anyway.
        if (apps != null && baseHolder instanceof WelfareHolder) {
            PopularWelfareViewBean.PopularWelfareAppViewBean app = apps.get(i);
            WelfareHolder hitsHolder = (WelfareHolder)baseHolder;
            Glide.with(context).load(app.getPoster()).placeholder(R.mipmap.app_icon_round_loading).error(R.mipmap.app_icon_round_error).transition(DrawableTransitionOptions.withCrossFade()).into(hitsHolder.icon);

            hitsHolder.title.setText(app.getName());
            hitsHolder.tag.setText(ResourceRegistry.getInstance().getStringValue(context, app.getLabelCode()));
            // The label text is looked up a second time to decide visibility. INVISIBLE rather
            // than GONE keeps the tag's space in the layout when the text is blank.
            hitsHolder.tag.setVisibility(Analytics.isBlank(ResourceRegistry.getInstance().getStringValue(context, app.getLabelCode())) ? View.INVISIBLE : View.VISIBLE);
            ((GradientDrawable)hitsHolder.tag.getBackground()).setColor(context.getResources().getColor(ResourceRegistry.getInstance().getLabelBackgroundColorId(app.getLabelCode())));
            // The text color comes from the same label code as the background color set just
            // above. Setting that background color requires text_tag's background to be a
            // GradientDrawable, or its cast fails.
            hitsHolder.tag.setTextColor( context.getResources().getColor(ResourceRegistry.getInstance().getLabelTextColorId(app.getLabelCode())));
            hitsHolder.description.setText(app.getDescribe());
            String labelCode = app.getLabelCode();
            // preregistration and giftDetail load and show the logo, and activityDetail hides it.
            // Any other code leaves the logo's image and visibility as this holder last had them.
            switch(labelCode) {
                case "preregistration":
                case "giftDetail":
                    Glide.with(context).load(app.getLogo()).placeholder(R.mipmap.app_icon_loading).error(R.mipmap.app_icon_error).transition(DrawableTransitionOptions.withCrossFade()).into(hitsHolder.logo);
                    hitsHolder.logo.setVisibility(View.VISIBLE);
                    break;
                case "activityDetail":
                    hitsHolder.logo.setVisibility(View.GONE);

            }
            // A new listener on each bind carries the entry and position now shown by this
            // recycled holder.
            hitsHolder.itemView.setOnClickListener(new WelfareClickListener(this, app, i));

            // Each distinct holder is kept once; when a holder is rebound, contains compares the
            // same object.
            if (!boundHolders.contains(baseHolder)) {
                boundHolders.add(baseHolder);
            }
            if (!shownPositions.contains(i)) {
                shownPositions.add(i);
                if (impressionListener != null) {
                    ImpressionViewBean viewBean = new ImpressionViewBean("page_popular", "pos_featured", "position_" + i);
                    impressionListener.onImpression(hitsHolder.itemView, viewBean);
                }

                // This report sits inside the first-bind guard, so the URL is reported once per
                // position, even when no ImpressionListener is set.
                String impressionUrl = app.getImpressionUrl();
                if (!Analytics.isEmpty(impressionUrl)) {
                    ImpressionReporter.getInstance().report(impressionUrl);
                }
            }

        }

    }

    @Override
    public int getItemCount() {
        return apps == null ? 0 : apps.size();
    }

    public class WelfareBaseHolder extends RecyclerView.ViewHolder {
        public WelfareBaseHolder(View itemView) {
            super(itemView);
        }
    }

    public class WelfareHolder extends WelfareBaseHolder {
        public final RoundImageView icon;
        public final RoundImageView logo;
        public final TextView tag;
        public final TextView title;
        public final TextView description;
        public WelfareHolder(View itemView) {
            super(itemView);
            icon = (RoundImageView) itemView.findViewById(R.id.image_icon);
            logo = (RoundImageView) itemView.findViewById(R.id.image_logo);
            tag = (TextView) itemView.findViewById(R.id.text_tag);
            title = (TextView) itemView.findViewById(R.id.text_title);
            description = (TextView) itemView.findViewById(R.id.text_description);

        }
    }

}
