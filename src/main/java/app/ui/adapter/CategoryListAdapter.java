/*
 * Feeds a RecyclerView with a list of game rows followed by one footer row that shows paging
 * progress. getItemCount adds the footer row, getItemViewType marks the last position as the
 * footer, onCreateViewHolder inflates the matching layout and onBindViewHolder fills it in. Each
 * game row's look and its impression page name depend on listType, which is fixed at construction.
 * The footer's look depends on footState, which setFootState changes. Impressions go once per
 * position to the optional ImpressionListener and, when the row has an impression URL, to
 * ImpressionReporter.
 */
package app.ui.adapter;

import base.util.Analytics;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ImpressionListener;
import app.promo.sync.ImpressionReporter;
import app.resource.ResourceRegistry;
import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.activities.CategoryListActivity;
import com.telvovex.appcenter.ui.entities.CategoryListViewBean;
import com.telvovex.appcenter.ui.entities.ImpressionViewBean;
import com.telvovex.appcenter.ui.views.RoundImageView;

import java.util.ArrayList;
import java.util.List;

import me.jessyan.autosize.utils.AutoSizeUtils;

public class CategoryListAdapter extends RecyclerView.Adapter<CategoryListAdapter.BaseViewHolder> {

    /**
     * Used for image loading, inflation, string resource lookups and dp conversion.
     */
    public Context context;
    /**
     * Set from outside. While it is null the list shows no rows at all, not even the footer.
     */
    public List<CategoryListViewBean.CategoryGameViewBean> categories;
    /**
     * Positions already reported as impressions. The list only grows, so a row rebound after
     * scrolling or notifyDataSetChanged is not reported again. Each lookup scans the whole list.
     */
    public List<Integer> exposedPositions = new ArrayList<>();
    public ImpressionListener impressionListener;
    /**
     * Built on the first footer bind that needs the spinner, then reused for every later footer
     * bind.
     */
    public RotateAnimation rotateAnimation;
    /**
     * Footer state. A value of 2 shows the text and the two side views with the spinner hidden.
     * Any other value, including the initial 3, shows the spinning icon.
     */
    public int footState = 3;
    /**
     * A value of 3 alone selects the taller row with type extras. Values 1 to 4 select the
     * impression page name.
     */
    public int listType;

    public CategoryListAdapter(Context context, int type, ImpressionListener listener) {
        this.context = context;
        this.listType = type;
        this.impressionListener = listener;
    }

    @Override
    public int getItemCount() {
        // One extra row holds the footer. For example, 5 categories give 6 rows: positions 0 to 4
        // are games and 5 is the footer.
        return categories == null ? 0 : categories.size() + 1;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, int position) {
        // Skips binds that arrive after categories has been set back to null.
        if (categories == null) {
            return;
        }
        if (holder instanceof CategoryGameViewHolder) {
            // The index is in range because only positions before the last get the game view type.
            final CategoryListViewBean.CategoryGameViewBean gameViewBean = categories.get(position);
            CategoryGameViewHolder viewHolder = (CategoryGameViewHolder) holder;
            ((RequestBuilder) ((RequestBuilder) Glide.with(context)
                 .load(gameViewBean.getLogo())
                        .placeholder(R.mipmap.app_icon_loading))
                        .error(R.mipmap.app_icon_error))
                        .transition(DrawableTransitionOptions.withCrossFade())
                        .into(viewHolder.logo);
            // List type 3 shows the type text and badge icon in a 164 dp row. Every other type
            // hides both and uses 148 dp. Both branches set height and visibility, so a recycled
            // holder does not keep the other type's layout.
            if (listType == 3) {
                String gameType = ResourceRegistry.getInstance().getStringValue(context, gameViewBean.getApkTypeCode());
                viewHolder.typeText.setText(gameType);
                ViewGroup.LayoutParams params = viewHolder.itemView.getLayoutParams();
                params.height = AutoSizeUtils.dp2px(context, 164);
                viewHolder.itemView.setLayoutParams(params);
                viewHolder.badgeIcon.setVisibility(View.VISIBLE);
                viewHolder.typeText.setVisibility(View.VISIBLE);
            } else {
                ViewGroup.LayoutParams params = viewHolder.itemView.getLayoutParams();
                params.height = AutoSizeUtils.dp2px(context, 148);
                viewHolder.itemView.setLayoutParams(params);
                viewHolder.badgeIcon.setVisibility(View.GONE);
                viewHolder.typeText.setVisibility(View.GONE);
            }
            viewHolder.nameText.setText(gameViewBean.getName());
            viewHolder.scoreText.setText(String.valueOf(gameViewBean.getScore()));
            String categoryName = ResourceRegistry.getInstance().getStringValue(context, gameViewBean.getCategoryCode());
            // INVISIBLE rather than GONE keeps the badge's space when the category name is blank.
            viewHolder.categoryBadge.setVisibility(Analytics.isBlank(categoryName) ? View.INVISIBLE : View.VISIBLE);
            viewHolder.categoryText.setText(categoryName);
            viewHolder.descriptionText.setText(gameViewBean.getDescribe());
            // A new listener is made on each bind, so a click carries this row's current bean and
            // position.
            viewHolder.container.setOnClickListener(new CategoryGameClickListener(this, gameViewBean, position));
            // each position is reported only once
            if (!exposedPositions.contains(position)) {
                exposedPositions.add(position);
                if (impressionListener != null) {
                    ImpressionViewBean bean;
                    // Page names map as follows: 1 is the category list, 2 the recharge list, 3
                    // the cross list and 4 the hot list. Any other listType sends no listener
                    // event, but the position is still marked as exposed and the URL is still
                    // reported.
                    switch (listType) {
                        case 1:
                            bean = new ImpressionViewBean("page_category_list", "pos_application", "position_" + position, gameViewBean.getCategoryCode());
                            impressionListener.onImpression(viewHolder.itemView, bean);
                            break;
                        case 3:
                            bean = new ImpressionViewBean("page_cross_list", "pos_application", "position_" + position, gameViewBean.getCategoryCode());
                            impressionListener.onImpression(viewHolder.itemView, bean);
                            break;
                        case 2:
                            bean = new ImpressionViewBean("page_recharge_list", "pos_application", "position_" + position, gameViewBean.getCategoryCode());
                            impressionListener.onImpression(viewHolder.itemView, bean);
                            break;
                        case 4:
                            bean = new ImpressionViewBean("page_hot_list", "pos_application", "position_" + position, gameViewBean.getCategoryCode());
                            impressionListener.onImpression(viewHolder.itemView, bean);
                            break;
                    }
                }
                // Reported separately from the listener, so it still fires when impressionListener
                // is null.
                String impressionUrl = gameViewBean.getImpressionUrl();
                if (!Analytics.isEmpty(impressionUrl)) {
                    ImpressionReporter.getInstance().reportImpression(impressionUrl);
                }
            }
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // Clears any rotation left from an earlier bind before the state is chosen, so a
            // footer in state 2 does not keep spinning.
            footViewHolder.loadingIcon.clearAnimation();
            if (footState == 2) {
                footViewHolder.loadingIcon.setVisibility(View.INVISIBLE);
                footViewHolder.loadingText.setVisibility(View.VISIBLE);
                footViewHolder.loadingLeft.setVisibility(View.VISIBLE);
                footViewHolder.loadingRight.setVisibility(View.VISIBLE);
            } else {
                footViewHolder.loadingIcon.setVisibility(View.VISIBLE);
                footViewHolder.loadingText.setVisibility(View.INVISIBLE);
                if (rotateAnimation == null) {
                    // Makes one full turn about the icon's centre every 1500 ms at constant speed,
                    // repeating until it is cleared.
                    rotateAnimation = new RotateAnimation(0, 360f, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                    rotateAnimation.setDuration(1500);
                    rotateAnimation.setInterpolator(new LinearInterpolator());
                    rotateAnimation.setRepeatCount(ValueAnimator.INFINITE);
                }
                footViewHolder.loadingIcon.startAnimation(rotateAnimation);
            }
        }
    }

    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        BaseViewHolder holder = null;
        // values()[viewType].ordinal() returns viewType itself, so the switch runs on the raw view
        // type: 0 inflates a game row and 1 the footer. The array lookup throws for a value
        // outside the enum's range.
        int ordinal = CategoryListActivity.ListType.values()[viewType].ordinal();
        switch (ordinal) {
            case 0:
                holder = new CategoryGameViewHolder(LayoutInflater.from(context).inflate(R.layout.item_category_game, parent, false));
                break;
            case 1:
                holder = new FootViewHolder(LayoutInflater.from(context).inflate(R.layout.item_list_foot, parent, false));
                break;
        }

        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position except the last is a game row. The method returns the enum's type field,
        // which onCreateViewHolder uses as an index into ListType.values().
        CategoryListActivity.ListType type = CategoryListActivity.ListType.CATEGORY_LIST;
        if (position == getItemCount() - 1) {
            type = CategoryListActivity.ListType.FOOT_VIEW;
        }
        return type.type;
    }

    /**
     * Rebinds every row so the footer picks up the new state. Game rows rebind too, but their
     * impressions are not sent again.
     */
    public void setFootState(int state) {
        this.footState = state;
        notifyDataSetChanged();
    }

    public class BaseViewHolder extends RecyclerView.ViewHolder {
        public BaseViewHolder(@NonNull View itemView) {
            super(itemView);
        }
    }

    /**
     * Holds the views of item_category_game, looked up once when the holder is created.
     */
    public class CategoryGameViewHolder extends BaseViewHolder {
        public final View container;
        public final RoundImageView logo;
        public final TextView nameText;
        public final TextView scoreText;
        public final TextView categoryText;
        public final TextView descriptionText;
        public final TextView categoryBadge;
        public final TextView typeText;
        public final ImageView badgeIcon;

        public CategoryGameViewHolder(View view) {
            super(view);
            container = view.findViewById(R.id.root_view);
            logo = view.findViewById(R.id.cat_game_logo);
            nameText = view.findViewById(R.id.cat_game_name);
            scoreText = view.findViewById(R.id.cat_game_score);
            categoryText = view.findViewById(R.id.cat_game_category);
            descriptionText = view.findViewById(R.id.cat_game_description);
            categoryBadge = view.findViewById(R.id.cat_game_category_tag);
            typeText = view.findViewById(R.id.cat_game_type);
            badgeIcon = view.findViewById(R.id.cat_game_type_icon);
        }
    }

    /**
     * Holds the spinner icon, the text and the two side views of item_list_foot.
     */
    public class FootViewHolder extends BaseViewHolder {
        public final ImageView loadingIcon;
        public final TextView loadingText;
        public final View loadingLeft;
        public final View loadingRight;

        public FootViewHolder(View view) {
            super(view);
            loadingIcon = view.findViewById(R.id.foot_loading_img);
            loadingText = view.findViewById(R.id.foot_loading_text);
            loadingLeft = view.findViewById(R.id.foot_loading_left);
            loadingRight = view.findViewById(R.id.foot_loading_right);
        }
    }
}
