/*
 * Lists daily game-play missions with an icon, title, score, description and a status-dependent
 * action label. Each bind attaches a MissionClickListener carrying the adapter, the mission and
 * its position, so clicks reach clickListener and the report calls. The first bind of each
 * position reports an impression to impressionListener and, when the mission has an impression
 * URL, to ImpressionReporter. shownPositions keeps both from repeating.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.ImpressionListener;
import app.listener.MissionActionListener;
import app.promo.sync.ImpressionReporter;
import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.entities.ImpressionViewBean;
import com.telvovex.appcenter.ui.entities.MissionDailyGamePlayListViewBean;
import com.telvovex.appcenter.ui.views.RoundImageView;
import base.util.Analytics;

import java.util.ArrayList;
import java.util.List;

public class MissionDailyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public List<MissionDailyGamePlayListViewBean.MissionDailyGamePlayViewBean> games;
    public MissionActionListener clickListener;
    public ImpressionListener impressionListener;
    /**
     * Positions already reported. Lookups scan the list, and nothing in this class removes
     * entries.
     */
    public List<Integer> shownPositions = new ArrayList();

    public MissionDailyAdapter(Context context, ImpressionListener impressionListener, MissionActionListener clickListener) {
        this.context = context;
        this.impressionListener = impressionListener;
        this.clickListener = clickListener;
    }

    @Override
    public int getItemCount() {
        return this.games == null ? 0 : this.games.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MissionViewHolder(LayoutInflater.from(this.context).inflate(R.layout.item_mission_daily, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        MissionBaseViewHolder missionBaseViewHolder = (MissionBaseViewHolder) holder;
        // Continues only when games is non-null and the holder is a MissionViewHolder, which
        // onCreateViewHolder always returns.
        if (!(this.games == null || !(missionBaseViewHolder instanceof MissionViewHolder))) {
            MissionDailyGamePlayListViewBean.MissionDailyGamePlayViewBean missionDailyGamePlayViewBean = this.games.get(position);
            MissionViewHolder missionViewHolder = (MissionViewHolder) missionBaseViewHolder;
            // Loading and error use separate drawables, unlike the goods list, which uses one for
            // both.
            com.bumptech.glide.Glide.with(this.context).load(missionDailyGamePlayViewBean.getIcon()).placeholder(R.mipmap.app_icon_loading).error(R.mipmap.app_icon_error).transition(com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions.withCrossFade()).into(missionViewHolder.iconView);
            missionViewHolder.titleView.setText(missionDailyGamePlayViewBean.getTitle());
            // String.valueOf matters here: setText(int) would treat the score as a string resource
            // id.
            missionViewHolder.scoreView.setText(String.valueOf(missionDailyGamePlayViewBean.getScore()));
            missionViewHolder.descriptionView.setText(missionDailyGamePlayViewBean.getDescription());
            // Statuses 1, 2 and 5 each map to a label. Any other status leaves the text a recycled
            // view last held, or the layout's default for a fresh view.
            if (missionDailyGamePlayViewBean.getStatus() == 1) {
                missionViewHolder.actionView.setText(R.string.mission_action_go);
            } else if (missionDailyGamePlayViewBean.getStatus() == 2) {
                missionViewHolder.actionView.setText(R.string.mission_action_accepted);
            } else if (missionDailyGamePlayViewBean.getStatus() == 5) {
                missionViewHolder.actionView.setText(R.string.mission_action_done);
            }
            // The bind-time position goes into the listener and ends up in the click report
            // labels.
            missionViewHolder.actionView.setOnClickListener(new MissionClickListener(this, missionDailyGamePlayViewBean, position));
            // Example: the first bind of position 2 records 2, sends the impression with
            // "position_2" and reports the URL; later binds of position 2 skip all of this.
            if (!this.shownPositions.contains(Integer.valueOf(position))) {
                this.shownPositions.add(Integer.valueOf(position));
                if (this.impressionListener != null) {
                    this.impressionListener.onImpression(missionViewHolder.itemView, new ImpressionViewBean("page_game_play", "pos_application", "position_" + position));
                }
                // Sent even without an impressionListener, but only when the URL is non-empty.
                String impressionUrl = missionDailyGamePlayViewBean.getImpressionUrl();
                if (!Analytics.isEmpty(impressionUrl)) {
                    ImpressionReporter.getInstance().report(impressionUrl);
                }
            }
        }
    }

    public class MissionViewHolder extends MissionBaseViewHolder {
        public final TextView actionView;
        public final TextView descriptionView;
        public final RoundImageView iconView;
        public final TextView scoreView;
        public final TextView titleView;

        public MissionViewHolder(View view) {
            super(view);
            this.iconView = (RoundImageView) view.findViewById(R.id.item_mission_daily_icon_view);
            this.titleView = (TextView) view.findViewById(R.id.item_mission_daily_title_view);
            this.scoreView = (TextView) view.findViewById(R.id.item_mission_daily_score_view);
            this.descriptionView = (TextView) view.findViewById(R.id.item_mission_daily_description_view);
            this.actionView = (TextView) view.findViewById(R.id.item_mission_daily_action_view);
        }
    }

    public class MissionBaseViewHolder extends RecyclerView.ViewHolder {
        public MissionBaseViewHolder(View view) {
            super(view);
        }
    }
}
