/*
 * RecyclerView adapter for a list of valid gifts followed by a footer row. When gifts is empty the
 * list shows a single empty-state row. Otherwise it shows each gift plus a last row that either
 * spins a loading image or hides its parts, depending on state. addGifts appends a page and
 * setState changes the footer; both force a full rebind. getItemCount also refreshes the isEmpty
 * flag that getItemViewType reads.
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

import app.fragment.ValidGiftFragment;
import app.listener.ImpressionListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.entities.GiftValidViewBean;
import com.telvovex.appcenter.ui.entities.ImpressionViewBean;
import com.telvovex.appcenter.ui.views.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class GiftValidAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	/**
	 * Set only as a side effect of getItemCount. getItemViewType reads it at position 0 before
	 * calling getItemCount, so there it reflects the last count taken.
	 */
	private boolean isEmpty = false;
	/**
	 * Footer state: 2 hides the footer's image, title, overlay and action background; any other
	 * value, including the starting 3, shows a spinning image.
	 */
	public int state = 3;

	public Context context;
	/**
	 * The constructor starts this empty and addGifts appends to it; gift rows index it directly by
	 * position.
	 */
	public List<GiftValidViewBean.GiftValidAppViewBean> gifts;
	private ImpressionListener impressionReporter;
	private List<Integer> reportedPositions = new ArrayList<>();
	/**
	 * Built on the first footer bind and then shared by every later footer bind.
	 */
	private RotateAnimation loadingAnimation;

	public GiftValidAdapter(Context context, ImpressionListener impressionReporter) {
		this.context = context;
		this.impressionReporter = impressionReporter;
		gifts = new ArrayList<>();
	}

	/**
	 * Example: with 3 gifts the count is 4, so positions 0 to 2 are NORMAL and position 3 is
	 * FOOT_VIEW; with no gifts, position 0 is EMTY.
	 */
	public int getItemViewType(int position) {
		if (position == 0 && isEmpty) {
			return ValidGiftFragment.ValidGiftViewType.EMTY.value;
		}

		ValidGiftFragment.ValidGiftViewType type;
		if (position == getItemCount() - 1) {
			type = ValidGiftFragment.ValidGiftViewType.FOOT_VIEW;
		} else {
			type = ValidGiftFragment.ValidGiftViewType.NORMAL;
		}
		return type.value;
	}

	public int getItemCount() {
		// An empty list still yields one row so the empty state has a place to appear.
		if (gifts.size() == 0) {
			isEmpty = true;
			return 1;
		} else {
			isEmpty = false;
			return gifts.size() + 1;
		}
	}

	public void addGifts(List<GiftValidViewBean.GiftValidAppViewBean> giftList) {
		// Null input is ignored; duplicate beans are appended as given.
		if (giftList == null) return;
		gifts.addAll(giftList);
		notifyDataSetChanged();
	}

	/**
	 * 加载更多，显示转圈圈
	 *
	 * @param state 新的状态
	 */
	public void setState(int state) {
		this.state = state;
		notifyDataSetChanged();
	}

	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
		// The view type is an index into ValidGiftViewType.values(). Ordinal 0 inflates the gift
		// row, 1 the footer layout held by LoadingViewHolder, and 2 the empty layout held by
		// FootViewHolder, which binds nothing.
		ValidGiftFragment.ValidGiftViewType type = ValidGiftFragment.ValidGiftViewType.values()[viewType];
		View v;
		switch (type.ordinal()) {
			case 0:
				v = LayoutInflater.from(context).inflate(R.layout.list_item_gift_valid, parent, false);
				return new GiftViewHolder(v);
			case 1:
				v = LayoutInflater.from(context).inflate(R.layout.layout_list_item_foot, parent, false);
				return new LoadingViewHolder(v);
			case 2:
				v = LayoutInflater.from(context).inflate(R.layout.layout_list_item_empty, parent, false);
				return new FootViewHolder(v);

			default:
				//不可能走到这里
				return null;
		}
	}

	public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
		BaseViewHolder baseViewHolder = (BaseViewHolder) holder;
		if (baseViewHolder instanceof GiftViewHolder) {
			GiftViewHolder viewHolder = (GiftViewHolder) baseViewHolder;
			// Gift rows occupy positions 0 to gifts.size() minus 1, so the position indexes gifts
			// directly.
			final GiftValidViewBean.GiftValidAppViewBean bean = gifts.get(position);

			RequestManager glideRequest = Glide.with(context);
			// Icons get 8-pixel rounded corners, applied as a bitmap transform.
			RequestOptions crop = RequestOptions.bitmapTransform(new RoundedCorners(8));
			glideRequest.load(bean.getIcon())
					.apply(crop)
					.transition(DrawableTransitionOptions.withCrossFade())
					.into(viewHolder.icon);

			viewHolder.title.setText(bean.getTitle());
			viewHolder.description.setText(bean.getDescription());
			viewHolder.actionButton.setOnClickListener(new GiftValidClickListener(this, bean, position));

			// Each position reports its impression once for the adapter's lifetime, however often
			// it is rebound.
			if (!reportedPositions.contains(position)) {
				reportedPositions.add(position);
				impressionReporter.onImpression(viewHolder.itemView, new ImpressionViewBean("page_valid_gift",
						"pos_application", "position_" + position));
			}
		} else if (baseViewHolder instanceof LoadingViewHolder) {
			LoadingViewHolder viewHolder = (LoadingViewHolder) baseViewHolder;
			// Cleared first because a recycled footer may still carry the previous spin.
			viewHolder.image.clearAnimation();
			if (state == 2) {
				viewHolder.image.setVisibility(View.INVISIBLE);
				viewHolder.getTitleView().setVisibility(View.INVISIBLE);
				viewHolder.overlay.setVisibility(View.INVISIBLE);
				viewHolder.actionView.setVisibility(View.INVISIBLE);
			} else {
				viewHolder.image.setVisibility(View.VISIBLE);
				// The load-more title stays hidden in both footer states.
				viewHolder.getTitleView().setVisibility(View.INVISIBLE);
				if (loadingAnimation == null) {
					// One full turn about the image's center every 1.5 seconds at constant speed,
					// repeating until cleared.
					loadingAnimation = new RotateAnimation(0f, 360f, Animation.RELATIVE_TO_SELF,
							0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
					loadingAnimation.setDuration(1500);
					loadingAnimation.setInterpolator(new LinearInterpolator());
					loadingAnimation.setRepeatCount(Animation.INFINITE);
				}
				viewHolder.image.startAnimation(loadingAnimation);
			}
		}
	}

	private class BaseViewHolder extends RecyclerView.ViewHolder {

		BaseViewHolder(View itemView) {
			super(itemView);
		}
	}

	private class FootViewHolder extends BaseViewHolder {

		FootViewHolder(View itemView) {
			super(itemView);
		}
	}

	private class LoadingViewHolder extends BaseViewHolder {
		private final ImageView image;
		private final TextView title;
		private final View overlay;
		private final View actionView;

		LoadingViewHolder(View itemView) {
			super(itemView);
			image = itemView.findViewById(R.id.iv_image);
			title = itemView.findViewById(R.id.tv_load_more);
			overlay = itemView.findViewById(R.id.vw_overlay);
			actionView = itemView.findViewById(R.id.vw_action_bg);
		}

		TextView getTitleView() {
			return title;
		}
	}

	private class GiftViewHolder extends BaseViewHolder {
		private final RoundImageView icon;
		private final TextView title;
		private final TextView description;
		private final TextView actionButton;

		GiftViewHolder(View itemView) {
			super(itemView);
			icon = itemView.findViewById(R.id.iv_icon);
			title = itemView.findViewById(R.id.tv_title);
			description = itemView.findViewById(R.id.tv_description);
			actionButton = itemView.findViewById(R.id.tv_action_btn);
		}
	}
}
