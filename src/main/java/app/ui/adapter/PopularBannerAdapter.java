/*
 * Fills the popular-page banner carousel. onBindViewHolder maps the adapter position onto the
 * banner list, fills icon, poster, label, name and description, attaches a
 * PopularBannerClickListener, and reports each position's impression once. The report goes to the
 * ImpressionListener given to the constructor and, when the banner has one, to its third-party
 * impression URL through ImpressionReporter. shownPositions and boundHolders keep their entries
 * across binds and are not cleared in this class, so each position is reported at most once per
 * adapter instance.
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
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.entities.ImpressionViewBean;
import com.telvovex.appcenter.ui.entities.PopularBannerViewBean;

import app.listener.ImpressionListener;
import app.listener.Marker;
import app.promo.sync.ImpressionReporter;
import app.resource.ResourceRegistry;

import java.util.ArrayList;
import java.util.List;

public class PopularBannerAdapter extends RecyclerView.Adapter implements Marker {
  public Context context;
  public List<PopularBannerViewBean.PopularBannerAppViewBean> banners;

  public PopularBannerAdapter(Context context, ImpressionListener impressionListener) {
    this.context = context;
    this.banners = new ArrayList<>();
    this.impressionListener = impressionListener;
  }

  /**
   * Adapter positions already reported; the impression block runs only for a position missing from
   * this list, and contains does a linear scan.
   */
  public List<Integer> shownPositions = new ArrayList<>();
  /**
   * Each distinct holder bound so far, added at most once; recycled holders that rebind to other
   * positions are not added again.
   */
  public List<RecyclerView.ViewHolder> boundHolders = new ArrayList<>();

  public ImpressionListener impressionListener;

  @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    PopularBannerViewHolder viewHolder = (PopularBannerViewHolder) holder;
    if (holder instanceof PopularBannerViewHolder) {
      // The modulo maps a position into the list's range, for example 7 with 3 banners gives index
      // 1; since getItemCount returns banners.size(), positions here already lie in range and the
      // index equals the position.
      PopularBannerViewBean.PopularBannerAppViewBean banner =
          banners.get(position % banners.size());
      int indicatorPos = position % banners.size();
      // A missing or empty icon hides the icon view with GONE, so the layout closes up around it,
      // while the poster is loaded in every case.
      if (banner.getIcon() != null && !banner.getIcon().isEmpty()) {
        viewHolder.icon.setVisibility(View.VISIBLE);
        Glide.with(context)
            .load(banner.getIcon())
            .placeholder(R.mipmap.app_icon_loading)
            .error(R.mipmap.app_icon_error)
            .transition(DrawableTransitionOptions.withCrossFade())
            .into(viewHolder.icon);
      } else {
        viewHolder.icon.setVisibility(View.GONE);
      }

      Glide.with(context)
          .load(banner.getPoster())
          .placeholder(R.mipmap.app_icon_round_loading)
          .error(R.mipmap.app_icon_round_error)
          .transition(DrawableTransitionOptions.withCrossFade())
          .into(viewHolder.poster);
      // The one label code is resolved to display text and also picks the label's text and
      // background colors from ResourceRegistry; the background cast below requires the label
      // view's background to be a GradientDrawable.
      String labelCode = ResourceRegistry.getInstance()
          .getStringValue(context, banner.getLabelCode());
      viewHolder.labelView.setText(labelCode);
      viewHolder.labelView.setTextColor(context.getResources()
          .getColor(ResourceRegistry.getInstance().getLabelTextColorId(banner.getLabelCode())));
      // The label becomes INVISIBLE, keeping its space, when Analytics.isBlank finds the text blank.
      viewHolder.labelView.setVisibility(
          Analytics.isBlank(labelCode) ? View.INVISIBLE : View.VISIBLE);
      ((GradientDrawable) viewHolder.labelView.getBackground()).setColor(context.getResources()
          .getColor(ResourceRegistry.getInstance().getLabelBackgroundColorId(banner.getLabelCode())));
      viewHolder.nameView.setText(banner.getName());
      viewHolder.describe.setText(banner.getDescribe());

      viewHolder.itemView.setOnClickListener(
          new PopularBannerClickListener(this, indicatorPos, banner));

      if (!boundHolders.contains(viewHolder)) {
        boundHolders.add(viewHolder);
      }
      // The key is the position, not the banner: scrolling back to position 2 after it was first
      // bound reports nothing more.
      if (!shownPositions.contains(position)) {
        shownPositions.add(position);

        // A null ImpressionListener only skips this callback; the third-party URL below is still
        // reported.
        if (impressionListener != null) {
          impressionListener.onImpression(viewHolder.itemView, new ImpressionViewBean(
              "page_popular", "pos_banner",
              "position_" + position
          ));
        }
        // The third-party impression URL is only reported when Analytics.isEmpty finds it non-empty.
        String impressionUrl = banner.getImpressionUrl();
        if (!Analytics.isEmpty(impressionUrl)) {
          ImpressionReporter.getInstance().report(impressionUrl);
        }
      }
    }
  }

  /**
   * Inflates with the parent's context, while the Glide calls and resource lookups use the context
   * passed to the constructor.
   */
  @Override public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View view = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_popular_banner, parent, false);

    return new PopularBannerViewHolder(view);
  }

  @Override public int getItemCount() {
    return banners.size();
  }

  /**
   * Static holder that caches the five views looked up in item_popular_banner; onBindViewHolder
   * reads its public fields directly.
   */
  public static class PopularBannerViewHolder extends RecyclerView.ViewHolder {

    public ImageView poster;
    public ImageView icon;
    public TextView nameView;
    public TextView describe;
    public TextView labelView;

    public PopularBannerViewHolder(View itemView) {
      super(itemView);

      poster = itemView.findViewById(R.id.item_poster);
      icon = itemView.findViewById(R.id.item_icon);
      describe = itemView.findViewById(R.id.item_describe);
      labelView = itemView.findViewById(R.id.item_label);
      nameView = itemView.findViewById(R.id.item_name);
    }

  }
}
