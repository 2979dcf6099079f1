/*
 * Lists gifts that are no longer valid, followed by a footer row, or a single empty-state row when
 * there are none. getItemCount sets isEmpty and getItemViewType reads it to choose between the
 * empty, footer and normal types, and onCreateViewHolder inflates one layout per type. Gift rows
 * get an icon, text and a click listener, and each position reports one impression. The footer
 * either hides or shows a spinning icon depending on mode. addGifts and setDisplayMode change
 * state and then rebind every row.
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

import app.fragment.InvalidGiftFragment;
import app.listener.ImpressionListener;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.entities.GiftInValidViewBean;
import com.telvovex.appcenter.ui.entities.ImpressionViewBean;
import com.telvovex.appcenter.ui.views.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class GiftInValidAdapter extends RecyclerView.Adapter {

  /**
   * Written by getItemCount and read by getItemViewType, so it reflects the list size as of the
   * last count.
   */
  public boolean isEmpty = false;
  public List<GiftInValidViewBean.GiftInValidAppViewBean> gifts;
  public Context context;
  public ImpressionListener impressionTracker;
  /**
   * Footer display mode. Only 2 is tested, and it hides the footer; the default 3 shows the
   * spinner.
   */
  public int mode = 3;

  public void addGifts(List<GiftInValidViewBean.GiftInValidAppViewBean> giftList) {
    // A null list is ignored. Otherwise the gifts are appended after the current ones and all rows
    // rebind.
    if (giftList == null) return;
    gifts.addAll(giftList);
    notifyDataSetChanged();
  }

  public GiftInValidAdapter(Context context, ImpressionListener impressionTracker) {
    this.context = context;
    this.impressionTracker = impressionTracker;
    this.gifts = new ArrayList<>();
  }

  /**
   * Created on the first footer bind and then reused by every footer holder.
   */
  public RotateAnimation spinAnimation;

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(
      ViewGroup parent, int viewType) {
    // Cases 0, 1 and 2 inflate the gift row, the footer and the empty-state layout, in that order.
    switch (InvalidGiftFragment.InvalidGiftViewType.values()[viewType].ordinal()) {
      case 0:
        return new InvalidGiftItemViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_gift_invalid, parent, false));
      case 1:
        return new FootViewHolder(
            LayoutInflater.from(context).inflate(R.layout.item_list_foot, parent, false));
      case 2:
        return new EmptyViewHolder(
            LayoutInflater.from(context).inflate(R.layout.layout_list_item_empty, parent, false));
    }
    return null;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    BaseGiftViewHolder baseViewHolder = (BaseGiftViewHolder) holder;
    if (baseViewHolder instanceof InvalidGiftItemViewHolder) {
      InvalidGiftItemViewHolder viewHolder = (InvalidGiftItemViewHolder) baseViewHolder;
      GiftInValidViewBean.GiftInValidAppViewBean gift = gifts.get(position);
      com.bumptech.glide.request.RequestOptions options = com.bumptech.glide.request.RequestOptions.bitmapTransform(new com.bumptech.glide.load.resource.bitmap.RoundedCorners(8));
      com.bumptech.glide.Glide.with(context)
          .load(gift.getIcon())
          .apply(options)
          .transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade())
          .into(viewHolder.icon);
      viewHolder.title.setText(gift.getTitle());
      viewHolder.subtitle.setText(gift.getDescription());
      viewHolder.action.setOnClickListener(new GiftInvalidClickListener(this, gift, position));
      // Each position sends its impression once, keyed by index, so binding it again after
      // scrolling does not report it a second time.
      if (!reportedPositions.contains(position)) {
        reportedPositions.add(position);
        this.impressionTracker.onImpression(
            viewHolder.itemView,
            new ImpressionViewBean(
                "page_invalid_gift",
                "pos_application",
                "position_" + position));
      }
    } else if (baseViewHolder instanceof FootViewHolder) {
      FootViewHolder footViewHolder = (FootViewHolder) baseViewHolder;
      // Stops any animation left over from an earlier bind of this recycled footer before the mode
      // decides whether to start it again.
      footViewHolder.icon.clearAnimation();
      // In mode 2 the whole footer is hidden. In any other mode, including the default 3, the
      // spinning icon and its side dividers show.
      if (mode == 2) {
        footViewHolder.icon.setVisibility(View.INVISIBLE);
        footViewHolder.title.setVisibility(View.INVISIBLE);
        footViewHolder.leftDivider.setVisibility(View.INVISIBLE);
        footViewHolder.rightDivider.setVisibility(View.INVISIBLE);
      } else {
        footViewHolder.rightDivider.setVisibility(View.VISIBLE);
        footViewHolder.leftDivider.setVisibility(View.VISIBLE);
        footViewHolder.icon.setVisibility(View.VISIBLE);
        footViewHolder.title.setVisibility(View.INVISIBLE);
        if (spinAnimation == null) {
          // One full turn around the icon's center, taking 1500 ms at constant speed. A repeat
          // count of -1 makes it loop until it is cleared.
          spinAnimation =
              new RotateAnimation(0.0F, 360.0F, Animation.RELATIVE_TO_SELF, 0.5F, Animation.RELATIVE_TO_SELF, 0.5F);
          spinAnimation.setDuration(1500L);
          spinAnimation.setInterpolator(new LinearInterpolator());
          spinAnimation.setRepeatCount(-1);
        }
        footViewHolder.icon.startAnimation(spinAnimation);
      }
    }
  }

  @Override
  public int getItemCount() {
    // An empty list still yields one row, the empty-state view. Otherwise one extra row is added
    // for the footer, so 3 gifts give 4 rows.
    if (gifts.size() == 0) {
      isEmpty = true;
      return 1;
    }
    isEmpty = false;
    return gifts.size() + 1;
  }

  @Override
  public int getItemViewType(int position) {
    // The empty check comes first because, with no gifts, position 0 is also the last row and
    // would otherwise be typed as the footer.
    if (position == 0 && isEmpty) {
      return InvalidGiftFragment.InvalidGiftViewType.EMTY.value;
    }
    // With 3 gifts the count is 4, so position 3 is the footer and positions 0 to 2 are gift rows.
    if (position == getItemCount() - 1) {
      return InvalidGiftFragment.InvalidGiftViewType.FOOT_VIEW.value;
    }
    return InvalidGiftFragment.InvalidGiftViewType.NORMAL.value;
  }

  public void setDisplayMode(int mode) {
    // Rebinds all rows so the footer picks up the new mode.
    this.mode = mode;
    notifyDataSetChanged();
  }

  public List<Integer> reportedPositions = new ArrayList<>();

  public class InvalidGiftItemViewHolder extends BaseGiftViewHolder {
    public final RoundImageView icon;
    public final TextView title;
    public final TextView subtitle;
    public final TextView action;

    public InvalidGiftItemViewHolder(View itemView) {
      super(itemView);
      icon = itemView.findViewById(R.id.item_icon);
      title = itemView.findViewById(R.id.item_name);
      subtitle = itemView.findViewById(R.id.item_describe);
      action = itemView.findViewById(R.id.item_gift_action);
    }
  }

  public class EmptyViewHolder extends BaseGiftViewHolder {

    public EmptyViewHolder(View itemView) {
      super(itemView);
    }
  }

  public class FootViewHolder extends BaseGiftViewHolder {
    public final ImageView icon;
    public final TextView title;
    public final View leftDivider;
    public final View rightDivider;

    public FootViewHolder(View itemView) {
      super(itemView);
      icon = itemView.findViewById(R.id.item_foot_icon);
      title = itemView.findViewById(R.id.item_foot_text);
      leftDivider = itemView.findViewById(R.id.item_foot_left);
      rightDivider = itemView.findViewById(R.id.item_foot_right);
    }
  }

  public class BaseGiftViewHolder extends RecyclerView.ViewHolder {

    public BaseGiftViewHolder(View itemView) {
      super(itemView);
    }
  }
}
