/*
 * Shows a game's channels as rows of a logo and a localized name. getItemCount treats a null
 * channels list as empty. Each bind loads the logo with Glide, turns the channel code into display
 * text through ResourceRegistry, and attaches a GameChannelClickListener holding this adapter and
 * the channel to the name view.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import app.resource.ResourceRegistry;
import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.entities.AppDetailViewBean;

import java.util.List;

public class GameChannelAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    /**
     * Null counts as no rows. No method here fills the list, so it is set through this public
     * field and the adapter is notified afterwards.
     */
    public List<AppDetailViewBean.GameChannelViewBean> channels;
    public ChannelClickListener listener;

    public GameChannelAdapter(Context context, ChannelClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return channels == null ? 0 : channels.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // There is only one row layout, so viewType is ignored.
        return new ChannelViewHolder(LayoutInflater.from(context).inflate(R.layout.list_item_game_channel, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ChannelBaseViewHolder baseHolder = (ChannelBaseViewHolder) holder;

        // Always true for holders from onCreateViewHolder; the check only guards the cast.
        if (baseHolder instanceof ChannelViewHolder) {
            ChannelViewHolder channelViewHolder = (ChannelViewHolder) baseHolder;
            AppDetailViewBean.GameChannelViewBean channelViewBean = channels.get(position);
            // Unlike the other lists, no placeholder or error drawable is given for the logo.
            Glide.with(context).load(channelViewBean.getChannelLogo()).transition(DrawableTransitionOptions.withCrossFade()).into(channelViewHolder.logoView);
            // The label is looked up by channel code, so the row shows whatever string
            // ResourceRegistry maps that code to.
            channelViewHolder.labelView.setText(ResourceRegistry.getInstance().getStringValue(context, channelViewBean.getChannelCode()));
            // Only the name view gets the listener, so taps on the logo are not handled here.
            channelViewHolder.labelView.setOnClickListener(new GameChannelClickListener(this, channelViewBean));
        }
    }

    /**
     * Declares no methods.
     */
    public interface ChannelClickListener {
    }

    public class ChannelBaseViewHolder extends RecyclerView.ViewHolder {

        public ChannelBaseViewHolder(View view) {
            super(view);
        }
    }

    public class ChannelViewHolder extends ChannelBaseViewHolder {

        public final ImageView logoView;
        public final TextView labelView;

        public ChannelViewHolder(View view) {
            super(view);
            this.logoView = (ImageView) view.findViewById(R.id.item_game_channel_des_view);
            this.labelView = (TextView) view.findViewById(R.id.item_game_channel_name_view);
        }
    }
}
