/*
 * Shows popular categories as colored text labels. Each bind resolves the label text from the
 * category code through ResourceRegistry and colors it from the category's text color. It then
 * attaches a PopularCategoryClickListener carrying that resolved name and reports one impression
 * per position to the tracker. categories is assigned from outside, and while it is null the list
 * has no rows.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.ImpressionListener;
import app.resource.ResourceRegistry;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.entities.ImpressionViewBean;
import com.telvovex.appcenter.ui.entities.PopularCategoryViewBean;

import java.util.ArrayList;
import java.util.List;

public class PopularCategoryAdapter extends RecyclerView.Adapter {
  public Context context;
  public List<PopularCategoryViewBean.PopularCategoryAppViewBean> categories;
  public ImpressionListener impressionTracker;
  /**
   * Positions already counted for an impression. Binding only ever adds to this list.
   */
  public List<Integer> reportedPositions = new ArrayList<>();

  public PopularCategoryAdapter(Context context, ImpressionListener impressionTracker) {
    this.context = context;
    this.impressionTracker = impressionTracker;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(
      ViewGroup parent, int viewType) {
    return new CategoryViewHolder(
        LayoutInflater.from(context).inflate(R.layout.item_popular_category, parent, false));
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    BaseCategoryViewHolder viewHolder = (BaseCategoryViewHolder) holder;
    if (viewHolder instanceof CategoryViewHolder) {
      PopularCategoryViewBean.PopularCategoryAppViewBean category = categories.get(position);
      CategoryViewHolder viewHolder1 = (CategoryViewHolder) viewHolder;
      String name =
          ResourceRegistry.getInstance().getStringValue(this.context, category.getCategoryCode());
      viewHolder1.label.setText(name);
      // The color string must be one that Color.parseColor accepts, such as #RRGGBB or #AARRGGBB,
      // or the call throws IllegalArgumentException.
      viewHolder1.label.setTextColor(Color.parseColor(category.getTextColor()));
      viewHolder1.label.setOnClickListener(new PopularCategoryClickListener(this, position, category, name));
      if (!reportedPositions.contains(position)) {
        // The position is recorded before the tracker null check, so a bind with no tracker still
        // marks it and it is not reported on a later bind.
        reportedPositions.add(position);
        if (impressionTracker != null) {
          this.impressionTracker.onImpression(
              viewHolder1.itemView,
              new ImpressionViewBean(
                  "page_popular",
                  "pos_category",
                  "position_" + position));
        }
      }
    }
  }

  @Override
  public int getItemCount() {
    // A null list counts as zero rows instead of failing.
    return categories == null ? 0 : categories.size();
  }

  public class CategoryViewHolder extends BaseCategoryViewHolder {
    public final TextView label;

    public CategoryViewHolder(View itemView) {
      super(itemView);
      label = itemView.findViewById(R.id.item_category_name);
    }
  }

  public class BaseCategoryViewHolder extends RecyclerView.ViewHolder {
    public BaseCategoryViewHolder(View itemView) {
      super(itemView);
    }
  }
}
