/*
 * Feeds a vertical list of editor-picked game cards followed by one footer row. Each card binds
 * its logo, name and description and fills a nested horizontal list of related games through
 * EditorRelatedAdapter. Tapping a card opens the game detail, and each card reports its impression
 * once per position through the ImpressionListener. The footer shows either a spinning loading
 * icon or a title with dividers, chosen by displayMode; setDisplayMode changes that mode and
 * rebinds every row. getItemViewType tells cards from the footer, and onCreateViewHolder maps that
 * code back to a layout.
 */
package app.ui.adapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.listener.ImpressionListener;


import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.activities.EditorListActivity;
import com.telvovex.appcenter.ui.entities.EditorListViewBean;
import com.telvovex.appcenter.ui.entities.ImpressionViewBean;
import com.telvovex.appcenter.ui.views.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class EditorListAdapter extends RecyclerView.Adapter {
    public View.OnClickListener appClickListener;
    public Context context;
    public List<EditorListViewBean.EditorListAppViewBean> editorApps;
    public LinearLayoutManager layoutManager;
    public ImpressionListener impressionCallback;
    public EditorRelatedAdapter relatedAdapter;
    public RotateAnimation rotateAnimation;
    /**
     * Only the value 2 is tested: 2 shows the footer title, and any other value, including this
     * starting 3, shows the spinner.
     */
    public int displayMode = 3;
    /**
     * Positions whose impression has been reported. Entries are never removed, so a position is
     * reported at most once for this adapter's lifetime.
     */
    public List<Integer> shownPositions = new ArrayList();

    public EditorListAdapter(Context context, ImpressionListener impressionCallback) {
        this.context = context;
        this.impressionCallback = impressionCallback;
    }

    @Override
    public int getItemCount() {
        // editorApps stays null until it is assigned from outside; until then the list is empty,
        // with no footer either.
        if (this.editorApps == null) {
            return 0;
        }
        // One extra row is added for the footer: 5 apps give 6 rows, where positions 0 to 4 are
        // cards and position 5 is the footer.
        return this.editorApps.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder baseViewHolder, int position) {
        if (this.editorApps == null) {
            return;
        }

        if (baseViewHolder instanceof EditorAppViewHolder) {
            // position indexes editorApps directly, which holds because the footer is the last row
            // and is bound by the other branch.
            EditorListViewBean.EditorListAppViewBean data = (EditorListViewBean.EditorListAppViewBean) this.editorApps.get(position);
            EditorAppViewHolder holder = (EditorAppViewHolder) baseViewHolder;

            Glide.with(this.context).load(data.getLogo()).placeholder(R.mipmap.app_icon_round_loading).error(R.mipmap.app_icon_round_error).transition(DrawableTransitionOptions.withCrossFade()).into(holder.logoImage);
            holder.nameText.setText(data.getName());
            holder.describeText.setText(data.getDescribe());
            // This listener is replaced at the end of this bind by EditorCardClickListener, so the
            // card finally opens the game detail.
            holder.cardView.setOnClickListener(new EditorPositionClickListener(this, position));
            // Orientation 0 is horizontal and not reversed. This field and the two below are
            // overwritten on every bind, so they point at the last bound card's objects; each
            // nested list keeps its own.
            layoutManager = new LinearLayoutManager(context, 0, false);
            this.appClickListener = new EditorAppClickListener(this, data);
            relatedAdapter = new EditorRelatedAdapter(context, appClickListener);
            holder.relatedRecycler.setLayoutManager(layoutManager);
            holder.relatedRecycler.setAdapter(relatedAdapter);
            relatedAdapter.addItems(data.getRelatedGameInfo());
            holder.cardView.setOnClickListener(new EditorCardClickListener(this, data));

            // Report each position's impression only once
            if (!this.shownPositions.contains(position)) {
                // The position is recorded before the callback check, so with a null callback that
                // position is never reported later either.
                this.shownPositions.add(position);
                if (this.impressionCallback != null) {
                    this.impressionCallback.onImpression(holder.itemView, new ImpressionViewBean(
                            "page_editor_list", "page_editor_list",  "position_" + position));
                }
            }
        } else if (baseViewHolder instanceof EditorLoadingViewHolder) {
            EditorLoadingViewHolder holder2 = (EditorLoadingViewHolder) baseViewHolder;
            // Stops any rotation left from an earlier bind before choosing what the footer shows.
            holder2.loadingImage.clearAnimation();
            if (this.displayMode == 2) {
                holder2.loadingImage.setVisibility(View.INVISIBLE);
                holder2.titleView.setVisibility(View.VISIBLE);
                holder2.firstDivider.setVisibility(View.VISIBLE);
                holder2.secondDivider.setVisibility(View.VISIBLE);
                return;
            }
            holder2.loadingImage.setVisibility(View.VISIBLE);
            holder2.titleView.setVisibility(View.INVISIBLE);

            if (this.rotateAnimation == null) {
                // Pivot type 1 is relative to the view itself, so the icon turns about its centre:
                // one full turn every 1500 ms, linear, repeating forever (-1). It is created once
                // and shared by every footer bind.
                this.rotateAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                this.rotateAnimation.setDuration(1500);
                this.rotateAnimation.setInterpolator(new LinearInterpolator());
                this.rotateAnimation.setRepeatCount(-1);
            }
            holder2.loadingImage.startAnimation(this.rotateAnimation);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last row gets the footer code, as counted by getItemCount: with 3 apps,
        // position 3 is the footer and positions 0 to 2 are cards.
        return position == getItemCount() - 1 ? EditorListActivity.ViewType.FOOT_VIEW.code : EditorListActivity.ViewType.EDITOR_LIST.code;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // View types are resolved by their ordinal
        switch (EditorListActivity.ViewType.values()[viewType].ordinal()) {
            // values()[viewType].ordinal() equals viewType, so case 0 (card layout) and case 1
            // (footer layout) must match the codes getItemViewType returns; a code outside the
            // enum's range throws.
            case 0:
                return new EditorAppViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_editor_list, parent, false));
            case 1:
                return new EditorLoadingViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_list_foot, parent, false));
            default:
                return null;
        }
    }

    public void setDisplayMode(int mode) {
        // Rebinding every row makes the footer pick up the new mode at once.
        this.displayMode = mode;
        notifyDataSetChanged();
    }


    public class EditorAppViewHolder extends EditorListAdapter.EditorBaseViewHolder {
        public final View cardView;
        public final TextView describeText;
        public final RoundImageView logoImage;
        public final TextView nameText;
        public final RecyclerView relatedRecycler;

        public EditorAppViewHolder(View itemView) {
            super(itemView);
            this.cardView = itemView.findViewById(R.id.item_card);
            this.logoImage = (RoundImageView) itemView.findViewById(R.id.item_icon);
            this.nameText = (TextView) itemView.findViewById(R.id.item_name);
            this.describeText = (TextView) itemView.findViewById(R.id.item_describe);
            this.relatedRecycler = (RecyclerView) itemView.findViewById(R.id.item_related_list);
        }
    }

    public class EditorLoadingViewHolder extends EditorListAdapter.EditorBaseViewHolder {
        public final ImageView loadingImage;
        public final View secondDivider;
        public final TextView titleView;
        public final View firstDivider;

        public EditorLoadingViewHolder(View itemView) {
            super(itemView);
            this.loadingImage = (ImageView) itemView.findViewById(R.id.item_foot_icon);
            this.titleView = (TextView) itemView.findViewById(R.id.item_foot_text);
            this.firstDivider = itemView.findViewById(R.id.item_foot_left);
            this.secondDivider = itemView.findViewById(R.id.item_foot_right);
        }
    }

    public class EditorBaseViewHolder extends RecyclerView.ViewHolder {
        public EditorBaseViewHolder(View itemView) {
            super(itemView);
        }
    }
}
