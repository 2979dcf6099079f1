/*
 * Shows a list of check-in missions, one row per mission, where the last mission uses a separate
 * foot layout that also shows an external reward. getItemViewType marks the final position as type
 * 2, and onCreateViewHolder inflates the matching layout and holder. onBindViewHolder fills the
 * reward text, day text, icon and colors from the same mission list. The public missions field is
 * read by every callback, so it must hold the data before the list asks for rows.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.entities.UserCheckInViewBean;

import java.util.List;

public class CheckInAdapter extends RecyclerView.Adapter {
    /**
     * Read on every count and bind. Assigning a new list does not redraw anything by itself,
     * because RecyclerView only rebinds after a notify call. A null list gives zero rows.
     */
    public List<UserCheckInViewBean.MissionListBean> missions;
    /**
     * Used for strings and colors during binding; inflation uses the parent's context instead.
     */
    public Context context;

    public CheckInAdapter(Context context) {
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        CheckInViewHolder checkInViewHolder = null;
        View v;
        // View type 1 is a normal mission row and 2 is the foot row, matching getItemViewType. Any other
        // type returns null.
        switch (viewType) {
            case 1:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_in_mission, parent, false);
                checkInViewHolder = new CheckInItemViewHolder(v);
                break;
            case 2:
                v = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_check_in_mission_last, parent, false);
                checkInViewHolder = new CheckInFootViewHolder(v);
                break;
        }
        return checkInViewHolder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        CheckInViewHolder holder = (CheckInViewHolder) viewHolder;
        // Nothing is bound while missions is null; getItemCount() reports zero rows in that case anyway.
        if (missions != null) {
            // Every row, including the foot row, is a mission, so position indexes missions
            // directly. With 7 missions, positions 0 to 5 are normal rows and 6 is the foot.
            UserCheckInViewBean.MissionListBean mission = missions.get(position);
            if (holder instanceof CheckInItemViewHolder) {
                CheckInItemViewHolder itemHolder = (CheckInItemViewHolder) holder;
                // A null reward shows as empty text.
                itemHolder.rewardText.setText(mission.getRewardInfo() != null ? mission.getRewardInfo() : "");
                // Each XXX in the check_in_day_number string is replaced by the day count, so days
                // 3 puts 3 where XXX stood.
                itemHolder.daysText.setText(context.getResources().getString(R.string.check_in_day_number).replace("XXX", String.valueOf(mission.getDays())));
                // Only isSigned equal to 1 counts as signed; every other value gets the unsigned
                // look. Both branches set the icon and both colors, so a recycled holder does not
                // keep the previous row's styling.
                if (mission.getIsSigned() == 1) {
                    itemHolder.getIcon(itemHolder).setImageResource(R.drawable.ic_check_in_signed);
                    itemHolder.rewardText.setTextColor(context.getResources().getColor(R.color.check_in_reward_signed));
                    itemHolder.daysText.setTextColor(context.getResources().getColor(R.color.check_in_days_signed));
                } else {
                    itemHolder.getIcon(itemHolder).setImageResource(R.drawable.ic_check_in_unsigned);
                    itemHolder.rewardText.setTextColor(context.getResources().getColor(R.color.label_text_secondary));
                    itemHolder.daysText.setTextColor(context.getResources().getColor(R.color.label_text_secondary));
                }

                // Normal rows get a TrackedClickListener tied to this adapter. A new listener
                // replaces the old one each time the holder is rebound.
                itemHolder.itemView.setOnClickListener(new TrackedClickListener(this));
            } else if (holder instanceof CheckInFootViewHolder) {
                CheckInFootViewHolder footViewHolder = (CheckInFootViewHolder) holder;
                footViewHolder.rewardText.setText(mission.getRewardInfo() != null ? mission.getRewardInfo() : "");
                footViewHolder.daysText.setText(context.getResources().getString(R.string.check_in_day_number).replace("XXX", String.valueOf(mission.getDays())));
                // Unlike rewardInfo, the external reward is passed without a null check.
                footViewHolder.externalRewardText.setText(mission.getExternalRewardInfo());
                if (mission.getIsSigned() == 1) {
                    footViewHolder.getIcon(footViewHolder).setImageResource(R.drawable.ic_check_in_signed);
                    footViewHolder.rewardText.setTextColor(context.getResources().getColor(R.color.check_in_reward_signed));
                    footViewHolder.daysText.setTextColor(context.getResources().getColor(R.color.check_in_days_signed));
                } else {
                    footViewHolder.getIcon(footViewHolder).setImageResource(R.drawable.ic_check_in_unsigned);
                    footViewHolder.rewardText.setTextColor(context.getResources().getColor(R.color.label_text_secondary));
                    footViewHolder.daysText.setTextColor(context.getResources().getColor(R.color.label_text_secondary));
                }
                // Only the foot row gets CheckInClickListener; normal rows get
                // CheckInGoodsExchangeClickListener.
                footViewHolder.itemView.setOnClickListener(new CheckInClickListener(this));
            }
        }

    }

    @Override
    public int getItemCount() {
        return missions == null ? 0 : missions.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The last position is always the foot row, so a single mission is drawn with the foot
        // layout.
        return position == getItemCount() - 1 ? 2 : 1;
    }

    public class CheckInViewHolder extends RecyclerView.ViewHolder {
        public CheckInViewHolder(View itemView) {
            super(itemView);
        }

    }

    public class CheckInItemViewHolder extends CheckInViewHolder {
        public final ImageView icon;
        public final TextView rewardText;
        public final TextView daysText;


        public CheckInItemViewHolder(View v) {
            super(v);
            icon = v.findViewById(R.id.icon);
            rewardText = v.findViewById(R.id.reward_text);
            daysText = v.findViewById(R.id.days_text);
        }

        /**
         * Returns the icon of the holder passed in, not of this holder; the bind code passes the
         * same holder, so both agree.
         */
        public ImageView getIcon(CheckInItemViewHolder holder) {
            return holder.icon;
        }
    }

    public class CheckInFootViewHolder extends CheckInViewHolder {
        public final ImageView icon;
        public final TextView rewardText;
        public final TextView daysText;
        public final TextView externalRewardText;

        public CheckInFootViewHolder(View v) {
            super(v);
            icon = v.findViewById(R.id.icon);
            rewardText = v.findViewById(R.id.reward_text);
            daysText = v.findViewById(R.id.days_text);
            externalRewardText = v.findViewById(R.id.external_rewards_text);
        }

        /**
         * As in the item holder, returns the argument's icon.
         */
        public ImageView getIcon(CheckInFootViewHolder holder) {
            return holder.icon;
        }
    }
}
