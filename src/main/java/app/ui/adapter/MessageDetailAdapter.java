/*
 * Feeds a RecyclerView with message rows that grow page by page, followed by one footer row. When
 * there are no messages it shows a single placeholder row instead. getItemCount records in
 * emptyState whether the list is empty, and getItemViewType reads that flag to pick the
 * placeholder, footer or message type for each position. appendItems adds a page and setFootState
 * switches the footer between its spinner and a blank state; both rebind every row. Only messages
 * of notify type 3 react to taps.
 */
package app.ui.adapter;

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

import app.fragment.InvalidGiftFragment;
import app.listener.ImpressionListener;
import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.activities.MessageDetailActivity;
import com.telvovex.appcenter.ui.entities.MessageDetailListViewBean;

import java.util.ArrayList;
import java.util.List;

public class MessageDetailAdapter extends RecyclerView.Adapter<MessageDetailAdapter.BaseViewHolder> {

    public Context context;
    /**
     * Starts empty and only grows, through appendItems.
     */
    public List<MessageDetailListViewBean.MessageDetailItemViewBean> items = new ArrayList<>();
    /**
     * Built on the first footer bind that shows the spinner and reused after that.
     */
    public RotateAnimation rotateAnimation;
    /**
     * A value of 2 hides every footer view. Any other value, including the initial 3, shows the
     * spinning icon.
     */
    public int footState = 3;
    /**
     * Written by getItemCount and read by getItemViewType, so it reflects the item count as last
     * computed.
     */
    public boolean emptyState = false;

    public MessageDetailAdapter(Context context, ImpressionListener listener) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // an empty list still shows one placeholder row
        if (items.size() == 0) {
            emptyState = true;
            // The placeholder takes the footer's place, so an empty list has exactly one row. For
            // example, 3 messages give 4 rows: positions 0 to 2 are messages and the footer is at
            // 3.
            return 1;
        } else {
            emptyState = false;
            return items.size() + 1;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        if (holder instanceof MessageItemViewHolder) {

            MessageItemViewHolder viewHolder = (MessageItemViewHolder) holder;
            // Message rows occur only before the last position, so the index falls within items.
            MessageDetailListViewBean.MessageDetailItemViewBean item = items.get(position);
            viewHolder.titleText.setText(item.getTitle());
            viewHolder.dateText.setText(item.getSendDate());
            viewHolder.contentText.setText(item.getContent());
            // Only notify type 3 shows the icon and opens its attachment; other rows hide the icon
            // and drop the listeners a recycled holder may keep.
            if (item.getNotifyType() == 3) {
                viewHolder.actionIcon.setVisibility(View.VISIBLE);
                viewHolder.actionIcon.setOnClickListener(new MessageClickListener(this, item));
                viewHolder.itemView.setOnClickListener(new MessageAttachmentClickListener(this, item));
            } else {
                viewHolder.actionIcon.setVisibility(View.GONE);
                viewHolder.actionIcon.setOnClickListener(null);
                viewHolder.itemView.setOnClickListener(null);
            }
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footViewHolder = (FootViewHolder) holder;
            // Stops any spin left from an earlier bind of this holder.
            footViewHolder.loadingIcon.clearAnimation();
            // In state 2 all four footer views are hidden, which leaves the footer blank.
            if (footState == 2) {
                footViewHolder.loadingIcon.setVisibility(View.INVISIBLE);
                footViewHolder.loadingText.setVisibility(View.INVISIBLE);
                footViewHolder.loadingLeft.setVisibility(View.INVISIBLE);
                footViewHolder.loadingRight.setVisibility(View.INVISIBLE);
            } else {
                footViewHolder.loadingIcon.setVisibility(View.VISIBLE);
                footViewHolder.loadingText.setVisibility(View.INVISIBLE);
                if (rotateAnimation == null) {
                    // Makes one full turn about the icon's centre every 1500 ms, linear, repeating
                    // until it is cleared.
                    rotateAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
                    rotateAnimation.setDuration(1500);
                    rotateAnimation.setInterpolator(new LinearInterpolator());
                    rotateAnimation.setRepeatCount(ValueAnimator.INFINITE);
                }
                footViewHolder.loadingIcon.startAnimation(rotateAnimation);
            }
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        BaseViewHolder viewHolder = null;
        // values()[viewType].ordinal() equals viewType, so 0 inflates a message row, 1 the footer
        // and 2 the empty placeholder. These numbers must match the viewType values of
        // MessageDetailActivity.ItemType that getItemViewType returns. A value outside the enum's
        // range throws on the array lookup.
        int ordinal = InvalidGiftFragment.InvalidGiftViewType.values()[viewType].ordinal();
        switch (ordinal) {
            case 0:
                viewHolder = new MessageItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_message, parent, false));
                break;
            case 1:
                viewHolder = new FootViewHolder(LayoutInflater.from(context).inflate(R.layout.item_list_foot, parent, false));
                break;
            case 2:
                viewHolder = new EmptyViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_list_item_empty, parent, false));
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // With an empty list, getItemCount is 1, so position 0 is both first and last. Checking
        // emptyState first makes that row the placeholder instead of the footer.
        if (position == 0 && emptyState) {
            viewType = MessageDetailActivity.ItemType.EMTY.viewType;
        } else if (position == getItemCount() - 1) {
            viewType = MessageDetailActivity.ItemType.FOOT_VIEW.viewType;
        } else {
            viewType = MessageDetailActivity.ItemType.NORMAL.viewType;
        }
        return viewType;
    }

    /**
     * A null page is ignored. Each page is added after the existing items, and duplicates are not
     * removed.
     */
    public void appendItems(List<MessageDetailListViewBean.MessageDetailItemViewBean> appendItems) {
        if (appendItems == null) {
            return;
        }
        items.addAll(appendItems);
        notifyDataSetChanged();
    }

    /**
     * Rebinds every row, message rows included, so the footer shows the new state.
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
     * Holds the views of item_message, looked up once per holder.
     */
    public class MessageItemViewHolder extends BaseViewHolder {

        public final TextView titleText;
        public final TextView contentText;
        public final TextView dateText;
        public final ImageView actionIcon;

        public MessageItemViewHolder(@NonNull View view) {
            super(view);
            titleText = view.findViewById(R.id.message_item_title);
            contentText = view.findViewById(R.id.message_item_content);
            dateText = view.findViewById(R.id.message_item_date);
            actionIcon = view.findViewById(R.id.message_item_action_icon);
        }
    }

    public class FootViewHolder extends BaseViewHolder {

        public final ImageView loadingIcon;
        public final TextView loadingText;
        public final View loadingLeft;
        public final View loadingRight;

        public FootViewHolder(@NonNull View view) {
            super(view);
            loadingIcon = view.findViewById(R.id.foot_loading_img);
            loadingText = view.findViewById(R.id.foot_loading_text);
            loadingLeft = view.findViewById(R.id.foot_loading_left);
            loadingRight = view.findViewById(R.id.foot_loading_right);
        }
    }

    /**
     * Shows layout_list_item_empty as it is; nothing is bound to it.
     */
    public class EmptyViewHolder extends BaseViewHolder {

        public EmptyViewHolder(@NonNull View view) {
            super(view);
        }
    }
}
