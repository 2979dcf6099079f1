/*
 * Lists orders followed by one loading footer row, or a single empty-list row once the order list
 * exists but holds nothing. getItemCount sets isEmpty, which getItemViewType reads to give
 * position 0 the empty type; otherwise the last position is the footer and all others are orders.
 * addItems appends a page and setLoadState changes how the footer looks, and both trigger a full
 * refresh. View types are LoadState codes, turned back into constants by ordinal in
 * onCreateViewHolder.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.ImpressionListener;
import app.listener.OrderClickListener;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.activities.OrderListActivity;
import com.telvovex.appcenter.ui.entities.OrderListViewBean;
import com.telvovex.appcenter.ui.views.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter {

    /**
     * Only LOADING_STATE_NO_MORE changes the footer; any other loadState value shows the spinning
     * icon.
     */
    private static final int LOADING_STATE_NO_MORE = 2;

    private static final int LOADING_STATE_HAS_MORE = 3;

    /**
     * Created on the first spinner bind and shared by every loading footer afterwards.
     */
    public RotateAnimation loadingAnimation;


    public Context context;

    public OrderClickListener listener;

    public List<OrderListViewBean.OrderListItemViewBean> orderItems;

    public int loadState = LOADING_STATE_HAS_MORE;

    public void addItems(List<OrderListViewBean.OrderListItemViewBean> items) {
        // A null page is ignored, and the list is created by the first non-null page, so
        // getItemCount reports 0 rows until then.
        if (items == null) {
            return;
        }
        if (orderItems == null) {
            orderItems = new ArrayList<>();
        }
        orderItems.addAll(items);
        // The full refresh also rebinds the footer, which has moved to the new last position.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OrderListAdapter.OrderBaseViewHolder viewHolder = (OrderListAdapter.OrderBaseViewHolder) holder;
        if (viewHolder instanceof ItemViewHolder) {

            ItemViewHolder itemViewHolder = (ItemViewHolder) viewHolder;
            // Orders map directly to positions because the footer always comes after them.
            final OrderListViewBean.OrderListItemViewBean orderItem = orderItems.get(position);

            com.bumptech.glide.Glide.with(context)
                    .load(orderItem.getIcon())
                    .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
                    .into(itemViewHolder.icon);
            itemViewHolder.title.setText(orderItem.getTitle());
            itemViewHolder.description.setText(orderItem.getDescription());
            itemViewHolder.orderNo.setText(orderItem.getOrderNo());
            itemViewHolder.pointText.setText("" + String.valueOf(orderItem.getPoint()));

            String status = "";
            // Codes 1, 2 and 3 map to the order_status_exchange, order_status_done and
            // order_status_failed strings; any other code leaves the status empty.
            switch (orderItem.getStatus()) {
                case 1:
                    status = context.getResources().getString(R.string.order_status_exchange);
                    break;
                case 2:
                    status = context.getResources().getString(R.string.order_status_done);
                    break;
                case 3:
                    status = context.getResources().getString(R.string.order_status_failed);
                    break;
            }

            itemViewHolder.statusText.setText(status);

            itemViewHolder.detailButton.setOnClickListener(new OrderItemClickListener(this,orderItem));
        } else if (viewHolder instanceof LoadingViewHolder) {
            LoadingViewHolder loadingViewHolder = (LoadingViewHolder) viewHolder;
            // Stopping any running animation first keeps a rebound footer from spinning after it
            // switches to the no-more state.
            loadingViewHolder.loadingIcon.clearAnimation();
            if (loadState == LOADING_STATE_NO_MORE) {
                loadingViewHolder.loadingIcon.setVisibility(View.INVISIBLE);
                loadingViewHolder.getTitleView(loadingViewHolder).setVisibility(View.INVISIBLE);
                loadingViewHolder.loadingLeft.setVisibility(View.INVISIBLE);
                loadingViewHolder.loadingRight.setVisibility(View.INVISIBLE);
            } else {
                loadingViewHolder.loadingIcon.setVisibility(View.VISIBLE);
                loadingViewHolder.getTitleView(loadingViewHolder).setVisibility(View.INVISIBLE);
                // One full turn every 1,500 ms about the icon's centre at constant speed,
                // repeating until cleared.
                if (loadingAnimation == null) {
                    loadingAnimation = new RotateAnimation(0f, 360f,
                            Animation.RELATIVE_TO_SELF, 0.5f,
                            Animation.RELATIVE_TO_SELF, 0.5f);
                    loadingAnimation.setDuration(1500);
                    loadingAnimation.setInterpolator(new LinearInterpolator());
                    loadingAnimation.setRepeatCount(Animation.INFINITE);
                }
                loadingViewHolder.loadingIcon.startAnimation(loadingAnimation);
            }
        }
    }

    public boolean isEmpty = false;

    @Override
    public int getItemViewType(int position) {
        OrderListActivity.LoadState state = OrderListActivity.LoadState.NORMAL;
        // The empty check comes first: with isEmpty the count is 1, so position 0 is also the last
        // position and would otherwise get the footer type.
        if (position == 0 && isEmpty) {
            return OrderListActivity.LoadState.EMTY.code;
        }

        // Three orders give a count of 4: positions 0 to 2 are orders and position 3 is the
        // footer.
        if (position == getItemCount() - 1) {
            state = OrderListActivity.LoadState.FOOT_VIEW;
        }
        return state.code;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        OrderBaseViewHolder result = null;
        // viewType indexes LoadState.values(), so each LoadState code must equal its ordinal.
        switch (OrderListActivity.LoadState.values()[viewType]) {
            case NORMAL:
                result = new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.item_order_list, parent, false));
                break;
            case FOOT_VIEW:
                result = new LoadingViewHolder(LayoutInflater.from(context).inflate(R.layout.item_loading, parent, false));
                break;
            case EMTY:
                result = new FooterViewHolder(LayoutInflater.from(context).inflate(R.layout.footer_empty_list, parent, false));
                break;
        }
        return result;
    }

    public void setLoadState(int state) {
        loadState = state;
        // The refresh rebinds the footer with the new state.
        notifyDataSetChanged();
    }

    public OrderListAdapter(Context context, OrderClickListener textListener, ImpressionListener impressionListener){
        this.context = context;
        listener = textListener;
    }

    @Override
    public int getItemCount() {
        // Before the first addItems there are no rows at all, not even the footer, and isEmpty
        // keeps its previous value.
        if (orderItems == null){
            return 0;
        }

        if (orderItems.size() == 0){
            isEmpty = true;
            return 1;
        }
        isEmpty = false;

        return orderItems.size() + 1;
    }

    public class OrderBaseViewHolder extends RecyclerView.ViewHolder {

        public OrderBaseViewHolder(View itemView) {
            super(itemView);
        }
    }

    public class ItemViewHolder extends OrderListAdapter.OrderBaseViewHolder {
        public final RoundImageView icon;
        public final TextView title;
        public final TextView description;
        public final TextView orderNo;
        public final TextView pointText;
        public final TextView statusText;
        public final TextView detailButton;

        public ItemViewHolder(View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.orderIcon);
            title = itemView.findViewById(R.id.orderTitle);
            description = itemView.findViewById(R.id.orderDescription);
            orderNo = itemView.findViewById(R.id.orderNo);
            detailButton = itemView.findViewById(R.id.orderButton);
            pointText = itemView.findViewById(R.id.orderPointText);
            statusText = itemView.findViewById(R.id.orderState);
        }
    }

    public class LoadingViewHolder extends OrderListAdapter.OrderBaseViewHolder {

        public final ImageView loadingIcon;
        public final View loadingLeft;
        public final View loadingRight;
        public final TextView titleText;

        public LoadingViewHolder(View itemView) {
            super(itemView);
            loadingIcon = itemView.findViewById(R.id.iv_loading);
            titleText = itemView.findViewById(R.id.tv_title);
            loadingLeft = itemView.findViewById(R.id.v_left);
            loadingRight = itemView.findViewById(R.id.v_right);
        }

        public TextView getTitleView(LoadingViewHolder loadingViewHolder) {
            return loadingViewHolder.titleText;
        }
    }

    public class FooterViewHolder extends OrderListAdapter.OrderBaseViewHolder {
        public FooterViewHolder(View view) {
            super(view);
        }
    }
    }
