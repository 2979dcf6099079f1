/*
 * Shows a list of apps, each with a video player, logo, name and install button, and reports the
 * first impression of each position. When a VideoCallback is present, the video bound at position
 * 0 is tracked as currentVideo; setVisibleToUser plays it on the first show and releases it
 * whenever the list becomes hidden. Binding makes the adapter each video's callback, and recycling
 * a holder releases a video that is still playing. impressedPositions limits reporting to once per
 * position, and that includes the onVideoStart notification for position 0.
 */
package app.ui.adapter;

import base.util.Analytics;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.InstallState;
import app.listener.ImpressionListener;
import app.listener.Marker;
import app.promo.sync.ImpressionReporter;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.entities.ImpressionViewBean;
import com.telvovex.appcenter.ui.entities.PopularVideoViewBean;
import com.telvovex.appcenter.ui.views.DownloadButton;
import com.telvovex.appcenter.ui.views.NoxVideoView;
import com.telvovex.appcenter.ui.views.RoundImageView;

import java.util.ArrayList;
import java.util.List;

public class PopularVideoAdapter extends RecyclerView.Adapter implements NoxVideoView.Callback, Marker {

    public Context context;
    public List<PopularVideoViewBean.PopularVideoAppViewBean> apps;
    /**
     * Positions already reported; Integer boxes compare by value in contains, so a position listed
     * here is not reported again.
     */
    public List<Integer> impressedPositions = new ArrayList<>();
    /**
     * The contains check keeps a holder from being added twice on rebinds.
     */
    public List<RecyclerView.ViewHolder> holders = new ArrayList<>();

    public VideoCallback videoCallback;
    public NoxVideoView currentVideo;
    public ImpressionListener impressionListener;
    public boolean visibleToUser;
    public boolean firstPlay = true;

    public PopularVideoAdapter(Context context, ImpressionListener impressionListener, VideoCallback videoCallback) {
        this.context = context;
        this.videoCallback = videoCallback;
        this.impressionListener = impressionListener;
    }

    @Override
    public int getItemCount() {
        return apps == null ? 0 : apps.size();
    }

    public void setVisibleToUser(boolean isVisibleToUser) {
        // Repeated calls with the same value do nothing, so a video is not released or started
        // twice.
        if (this.visibleToUser == isVisibleToUser) {
            return;
        }

        this.visibleToUser = isVisibleToUser;

        // If no currentVideo exists yet, firstPlay stays true and a later show can still start
        // playback.
        if (currentVideo != null) {
            if (isVisibleToUser) {
                // auto play video on the first show only
                if (firstPlay) {
                    firstPlay = false;
                    if (!currentVideo.isPlaying()) {
                        currentVideo.play();
                    }
                }
            } else {
                // Hiding always releases the tracked video, while showing it again after the first
                // time does not restart it.
                currentVideo.release();
            }
        }
    }

    @Override
    public void onViewRecycled(RecyclerView.ViewHolder holder) {
        VideoBaseViewHolder baseViewHolder = (VideoBaseViewHolder) holder;
        super.onViewRecycled(baseViewHolder);
        if (baseViewHolder instanceof VideoViewHolder) {
            VideoViewHolder viewHolder = (VideoViewHolder) baseViewHolder;
            // Only a playing video is released; a stopped one is left as is.
            if (viewHolder.videoView != null && viewHolder.videoView.isPlaying()) {
                viewHolder.videoView.release();
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        VideoBaseViewHolder viewHolder = (VideoBaseViewHolder) holder;
        if (apps == null) {
            return;
        }

        if (viewHolder instanceof VideoViewHolder) {
            final PopularVideoViewBean.PopularVideoAppViewBean videoApp = apps.get(position);

            // This local name shadows the currentVideo field. The field is set here through
            // this.currentVideo and in OnImpression.
            VideoViewHolder currentVideo = (VideoViewHolder) viewHolder;

            Glide.with(context)
                    .load(videoApp.getLogo())
                    .placeholder(R.mipmap.app_icon_loading)
                    .error(R.mipmap.app_icon_error)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .into(currentVideo.logoImage);
            currentVideo.nameText.setText(videoApp.getName());
            currentVideo.getDownloadButton(currentVideo).setButtonState(InstallState.INSTALL);
            currentVideo.getDownloadButton(currentVideo).setStateOnClickListener(new PopularVideoItemListener(this, videoApp, position));

            // click on the whole item
            currentVideo.itemView.setOnClickListener(new PopularVideoClickListener(this, videoApp, position));

            currentVideo.videoView.setPoster(videoApp.getPoster());
            currentVideo.videoView.setVideoUrl(videoApp.getVideoUrl());
            currentVideo.videoView.setCallBack(this);
            currentVideo.videoView.setPosition(position);

            if (!holders.contains(viewHolder)) {
                holders.add(viewHolder);
            }

            // The field follows whichever holder now shows position 0: a holder rebound to another
            // position is cleared from it.
            if (videoCallback != null && position == 0) {
                this.currentVideo = currentVideo.videoView;
            } else if (this.currentVideo == currentVideo.videoView) {
                this.currentVideo = null;
            }

            OnImpression(currentVideo, position, videoApp);
        }
    }

    private void OnImpression(final VideoViewHolder videoHolder, final int position, final PopularVideoViewBean.PopularVideoAppViewBean videoApp) {
        // impression
        if (!impressedPositions.contains(position)) {
            // Recording the position first means a rebind after scrolling back does not report it
            // again.
            impressedPositions.add(position);
            if (impressionListener != null) {
                ImpressionViewBean b = new ImpressionViewBean(
                        "page_popular",
                        "pos_video",
                        "position_" + position);
                impressionListener.onImpression(videoHolder.itemView, b);
            }

            String url = videoApp.getImpressionUrl();
            // The network report is sent only when the bean carries an impression url that
            // Analytics.isEmpty does not treat as empty.
            if (!Analytics.isEmpty(url)) {
                ImpressionReporter.getInstance().reportImpression(url);
            }


            // The callback is only told on the first bind of position 0, and only when a
            // callback exists. Without a callback, setVisibleToUser has no video to control.
            if (videoCallback != null && position == 0) {
                currentVideo = videoHolder.videoView;
                videoCallback.onVideoStart(currentVideo);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The adapter has a single view type, so every holder is a VideoViewHolder.
        RecyclerView.ViewHolder result = new VideoViewHolder(
                LayoutInflater.from(context).
                        inflate(R.layout.item_video, parent, false));
        return result;
    }

    public class VideoBaseViewHolder extends RecyclerView.ViewHolder {
        public VideoBaseViewHolder(View view) {
            super(view);
        }
    }

    public class VideoViewHolder extends VideoBaseViewHolder {

        public final NoxVideoView videoView;
        public final RoundImageView logoImage;
        public final TextView nameText;
        public final DownloadButton downloadButton;

        public VideoViewHolder(View view) {
            super(view);
            videoView = view.findViewById(R.id.videoView);
            logoImage = view.findViewById(R.id.roundImageView);
            nameText = view.findViewById(R.id.videoTitle);
            downloadButton = view.findViewById(R.id.button_download);
        }

        public DownloadButton getDownloadButton(VideoViewHolder viewHolder) {
            return viewHolder.downloadButton;
        }
    }

    /**
     * Receives the position-0 video when that position's impression is first reported.
     */
    public interface VideoCallback {
        void onVideoStart(NoxVideoView video);
    }
}
