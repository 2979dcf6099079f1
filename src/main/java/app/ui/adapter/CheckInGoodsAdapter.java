/*
 * Shows a list of goods cards with an optional loading footer row, and reports each card's first
 * appearance to an impression listener. Callers feed rows through addItems or replaceItems and
 * drive the footer with setFootStatus. Each of these calls notifyDataSetChanged, so all rows
 * rebind. While hasMore is true, getItemCount adds one row after the goods and getItemViewType
 * marks that last row as the footer, so the two methods must agree on the count. Binding a card
 * wires its exchange button to CheckInGoodsExchangeClickListener, which hands the item to
 * callback, and the source value only chooses the page name in the impression record.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.ImpressionListener;
import app.listener.GoodsClickListener;
import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.entities.CheckInGoodsListViewBean;
import com.telvovex.appcenter.ui.entities.ImpressionViewBean;
import com.telvovex.appcenter.ui.views.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class CheckInGoodsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public GoodsClickListener callback;
    public List<CheckInGoodsListViewBean.CheckInGoodsListViewItemBean> items;
    /**
     * Footer state. onBindViewHolder only tests for 2, which hides the footer; any other value,
     * including the default 3, shows the spinning loader.
     */
    public int footStatus = 3;
    /**
     * No method in this class changes it. Set it directly to drop or restore the footer row, then
     * notify the adapter so the count and view types are read again.
     */
    public boolean hasMore = true;
    /**
     * Created on the first footer bind and reused for every later footer, so all footers share one
     * animation object.
     */
    public RotateAnimation spinAnimation;
    public ImpressionListener impressionListener;
    public SourceType source;
    /**
     * Adapter positions whose impression was already reported. Positions are kept across addItems
     * and replaceItems, so a new item that lands on a recorded position reports nothing.
     */
    public List<Integer> shownPositions = new ArrayList();

    public CheckInGoodsAdapter(Context context, GoodsClickListener callback, ImpressionListener impressionListener, SourceType source) {
        this.context = context;
        this.callback = callback;
        this.source = source;
        this.impressionListener = impressionListener;
    }

    @Override
    public int getItemViewType(int position) {
        // Example: 4 goods with hasMore true give 5 rows, where position 4 is the footer and
        // positions 0 to 3 are goods. With hasMore false, every position is a goods row.
        if (!this.hasMore) {
            return ItemViewType.NORMAL_LIST.code;
        }
        if (position == getItemCount() - 1) {
            return ItemViewType.FOOT_VIEW.code;
        }
        return ItemViewType.NORMAL_LIST.code;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Indexes values() by the type code, which works because each code equals its constant's
        // ordinal; any new type must keep that match.
        switch (ItemViewType.values()[viewType]) {
            case NORMAL_LIST:
                return new CheckInGoodsViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_check_in_goods, parent, false));
            case FOOT_VIEW:
                return new FootViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_list_foot, parent, false));
            default:
                return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder made here extends CheckInBaseViewHolder, so the cast holds. With items
        // null, getItemCount is 0 and there is no row to bind.
        CheckInBaseViewHolder checkInBaseViewHolder = (CheckInBaseViewHolder) holder;
        if (this.items != null) {
            if (checkInBaseViewHolder instanceof CheckInGoodsViewHolder) {
                // Position is below items.size() here, because when hasMore is true only the last
                // row is the footer and it takes the other branch.
                CheckInGoodsListViewBean.CheckInGoodsListViewItemBean checkInGoodsListViewItemBean = this.items.get(position);
                CheckInGoodsViewHolder checkInGoodsViewHolder = (CheckInGoodsViewHolder) checkInBaseViewHolder;
                // The placeholder also stands in when loading fails, and the cross-fade smooths
                // the swap from placeholder to icon.
                com.bumptech.glide.Glide.with(this.context).load(checkInGoodsListViewItemBean.getIcon()).placeholder(R.mipmap.ic_goods_placeholder).error(R.mipmap.ic_goods_placeholder).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(checkInGoodsViewHolder.coverView);
                checkInGoodsViewHolder.titleView.setText(checkInGoodsListViewItemBean.getTitle() == null ? "" : checkInGoodsListViewItemBean.getTitle());
                checkInGoodsViewHolder.descriptionView.setText(checkInGoodsListViewItemBean.getDescription() == null ? "" : checkInGoodsListViewItemBean.getDescription());
                // The price is shown as its plain toString text, with no currency or number
                // formatting.
                String bigInteger = checkInGoodsListViewItemBean.getPrice().toString();
                checkInGoodsViewHolder.priceView.setText(bigInteger);
                // The stock line is the localized label, one space, then the stock value as text.
                checkInGoodsViewHolder.stockView.setText(this.context.getResources().getString(R.string.goods_stock_label) + " " + checkInGoodsListViewItemBean.getStock());
                // A new listener is made on every bind, so a recycled holder's button always
                // carries the item it now shows.
                checkInGoodsViewHolder.exchangeButton.setOnClickListener(new CheckInGoodsExchangeClickListener(this, checkInGoodsListViewItemBean));
                // The first bind of a position records it before any reporting, so rebinding after
                // scrolling or notifyDataSetChanged sends no second impression. The position is
                // recorded even when impressionListener is null.
                if (!this.shownPositions.contains(Integer.valueOf(position))) {
                    this.shownPositions.add(Integer.valueOf(position));
                    if (this.impressionListener != null) {
                        // Both sources send an empty second field and the item id as text; only
                        // the page name differs.
                        switch (this.source) {
                            case SIGN_IN:
                                this.impressionListener.onImpression(checkInGoodsViewHolder.itemView, new ImpressionViewBean("page_sign_in", "", "" + checkInGoodsListViewItemBean.getId()));
                                break;
                            case POINTS_MARKET:
                                this.impressionListener.onImpression(checkInGoodsViewHolder.itemView, new ImpressionViewBean("page_points_market", "", "" + checkInGoodsListViewItemBean.getId()));
                                break;
                        }
                    }
                }
            } else if (checkInBaseViewHolder instanceof FootViewHolder) {
                FootViewHolder footViewHolder = (FootViewHolder) checkInBaseViewHolder;
                // Stops any animation left from an earlier bind of this recycled footer before
                // deciding what to show.
                footViewHolder.spinnerView.clearAnimation();
                // Status 2 hides the whole footer and returns before the spinner is started.
                if (this.footStatus == 2) {
                    footViewHolder.spinnerView.setVisibility(View.GONE);
                    footViewHolder.itemView.setVisibility(View.GONE);
                    footViewHolder.footText.setVisibility(View.GONE);
                    footViewHolder.footDivider.setVisibility(View.GONE);
                    footViewHolder.footContainer.setVisibility(View.GONE);
                    return;
                }
                footViewHolder.spinnerView.setVisibility(View.VISIBLE);
                footViewHolder.itemView.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps these views' space in the layout while the
                // spinner shows.
                footViewHolder.footText.setVisibility(View.INVISIBLE);
                footViewHolder.footDivider.setVisibility(View.INVISIBLE);
                footViewHolder.footContainer.setVisibility(View.INVISIBLE);
                if (this.spinAnimation == null) {
                    // Turns a full circle around the view's own centre: type 1 is
                    // Animation.RELATIVE_TO_SELF with both pivots at 0.5.
                    this.spinAnimation = new RotateAnimation(0.0f, 360.0f, 1, 0.5f, 1, 0.5f);
                    this.spinAnimation.setDuration(1500);
                    this.spinAnimation.setInterpolator(new LinearInterpolator());
                    // One turn every 1500 ms at a linear speed; a repeat count of -1 is
                    // Animation.INFINITE, so it spins until cleared on the next bind.
                    this.spinAnimation.setRepeatCount(-1);
                }
                footViewHolder.spinnerView.startAnimation(this.spinAnimation);
            }
        }
    }

    @Override
    public int getItemCount() {
        // Null items give 0 rows even when hasMore is true, so no footer shows before the first
        // load. Example: 10 items give 11 rows with hasMore and 10 without.
        if (!this.hasMore) {
            return this.items == null ? 0 : this.items.size();
        } else {
            return this.items == null ? 0 : this.items.size() + 1;
        }
    }

    public void addItems(List<CheckInGoodsListViewBean.CheckInGoodsListViewItemBean> items) {
        // A null list is ignored, while an empty one still triggers a full rebind.
        if (items != null) {
            if (this.items == null) {
                // Created on first use so that later calls can append to it.
                this.items = new ArrayList();
            }
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void replaceItems(List<CheckInGoodsListViewBean.CheckInGoodsListViewItemBean> items) {
        if (items != null) {
            if (this.items == null) {
                this.items = new ArrayList();
            }
            // Clears and refills in place, keeping the same list object rather than replacing it.
            this.items.clear();
            this.items.addAll(items);
            notifyDataSetChanged();
        }
    }

    public void setFootStatus(int status) {
        this.footStatus = status;
        // Rebinds every row, not just the footer, so the new status takes effect.
        notifyDataSetChanged();
    }

    /**
     * Looks up the card's child views once at creation, so each bind only sets their values.
     */
    public class CheckInGoodsViewHolder extends CheckInBaseViewHolder {
        public final RoundImageView coverView;
        public final TextView descriptionView;
        public final TextView exchangeButton;
        public final TextView priceView;
        public final TextView stockView;
        public final TextView titleView;

        public CheckInGoodsViewHolder(View view) {
            super(view);
            this.coverView = (RoundImageView) view.findViewById(R.id.item_checkin_goods_image_view);
            this.titleView = (TextView) view.findViewById(R.id.item_checkin_goods_title_view);
            this.descriptionView = (TextView) view.findViewById(R.id.item_checkin_goods_description_view);
            this.priceView = (TextView) view.findViewById(R.id.item_checkin_goods_price_view);
            this.stockView = (TextView) view.findViewById(R.id.item_checkin_goods_stock_view);
            this.exchangeButton = (TextView) view.findViewById(R.id.item_checkin_goods_exchanging_button);
        }
    }

    public class FootViewHolder extends CheckInBaseViewHolder {
        public final View footContainer;
        public final View footDivider;
        public final TextView footText;
        public final ImageView spinnerView;

        public FootViewHolder(View view) {
            super(view);
            this.spinnerView = (ImageView) view.findViewById(R.id.item_list_foot_spinner);
            this.footText = (TextView) view.findViewById(R.id.item_list_foot_text);
            this.footDivider = view.findViewById(R.id.item_list_foot_divider);
            this.footContainer = view.findViewById(R.id.item_list_foot);
        }
    }

    public enum ItemViewType {
        NORMAL_LIST(0),
        FOOT_VIEW(1);
        
        /**
         * The value getItemViewType returns. It must equal the constant's ordinal, because
         * onCreateViewHolder looks the type up by position in values().
         */
        public final int code;

        private ItemViewType(int code) {
            this.code = code;
        }
    }

    /**
     * Common base type, so onBindViewHolder can cast any holder from this adapter before checking
     * its concrete type.
     */
    public class CheckInBaseViewHolder extends RecyclerView.ViewHolder {
        public CheckInBaseViewHolder(View view) {
            super(view);
        }
    }

    public enum SourceType {
        SIGN_IN(0),
        POINTS_MARKET(1);

        /**
         * The int is accepted but not stored; only the constant itself is used, in the switch that
         * picks the page name.
         */
        SourceType(int value) {
        }
    }
}
