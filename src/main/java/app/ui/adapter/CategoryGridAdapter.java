/*
 * Shows categories as grid cells with a logo and a localized name, and opens a category through
 * CategoryClickListener on tap. The first time each cell position is bound, it is reported once to
 * the ImpressionListener. mode picks the impression position key: modes 1 and 2 report under
 * page_category with pos_game or pos_app, and any other mode reports nothing. categories is set
 * from outside, and the grid stays empty while it is null.
 */
package app.ui.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.ImpressionListener;
import app.resource.ResourceRegistry;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.entities.CategoryViewBean;
import com.telvovex.appcenter.ui.entities.ImpressionViewBean;
import com.telvovex.appcenter.ui.views.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class CategoryGridAdapter extends RecyclerView.Adapter {

    public Context context;
    /**
     * Only 1 and 2 produce impressions; see the switch in onBindViewHolder.
     */
    public int mode;
    public List<CategoryViewBean.CategoryContentViewBean> categories;
    public ImpressionListener impressionListener;
    /**
     * Positions already reported. It is never cleared here, so replacing categories does not
     * report cells at old positions again.
     */
    public List<Integer> shownPositions = new ArrayList<>();

    public CategoryGridAdapter(Context context, int mode, ImpressionListener impressionListener) {
        this.context = context;
        this.mode = mode;
        this.impressionListener = impressionListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(this.context);
        View view = inflater.inflate(R.layout.item_category_grid, parent, false);
        return new CategoryGridAdapter.CategoryGridHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        CategoryGridBaseHolder baseHolder = (CategoryGridBaseHolder)holder;
        if (baseHolder instanceof CategoryGridHolder) {
            CategoryViewBean.CategoryContentViewBean category = categories.get(i);
            CategoryGridHolder categoryHolder = (CategoryGridHolder)baseHolder;

            Glide.with(context).load(category.getLogo()).placeholder(R.mipmap.app_icon_loading).error(R.mipmap.app_icon_error).transition(DrawableTransitionOptions.withCrossFade()).into(categoryHolder.logo);

            categoryHolder.name.setText(ResourceRegistry.getInstance().getStringValue(context, category.getCategoryCode()));
            // A new listener is created on each bind and captures this cell's position and
            // category, so a recycled holder never keeps a stale target.
            categoryHolder.container.setOnClickListener(new CategoryClickListener(this, i, category));

            // The position is recorded before the mode switch. With an unknown mode it is
            // therefore marked as shown even though nothing is reported, and rebinding on scroll
            // never reaches the listener again.
            if (!shownPositions.contains(i)) {
                shownPositions.add(i);
                String pageKey;
                String posKey;
                View attachedView;

                switch (mode) {
                    // The early return also ends the bind; every view was already filled above, so
                    // no view is left unset.
                    default:
                        return;
                    case 1:
                        pageKey = "page_category";
                        posKey = "pos_game";
                        attachedView = categoryHolder.itemView;
                        break;
                    case 2:
                        pageKey = "page_category";
                        posKey = "pos_app";
                        attachedView = categoryHolder.itemView;
                }

                // For example, in mode 2 the cell at position 4 is reported as page_category,
                // pos_app, position_4.
                impressionListener.onImpression(attachedView, new ImpressionViewBean(pageKey, posKey, "position_" + i));
            }
        }

    }

    @Override
    public int getItemCount() {
        return categories == null ? 0  : categories.size();
    }

    public class CategoryGridBaseHolder extends RecyclerView.ViewHolder {
        public CategoryGridBaseHolder(View itemView) {
            super(itemView);
        }
    }

    public class CategoryGridHolder extends CategoryGridBaseHolder {
        public final View container;
        public final RoundImageView logo;
        public final TextView name;
        public CategoryGridHolder(View itemView) {
            super(itemView);
            container = itemView.findViewById(R.id.relative_container);
            logo = (RoundImageView)itemView.findViewById(R.id.image_logo);
            name = (TextView)itemView.findViewById(R.id.text_title);
        }
    }


}
