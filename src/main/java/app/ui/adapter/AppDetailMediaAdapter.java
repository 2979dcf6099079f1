/*
 * RecyclerView adapter for the media strip of an app detail screen. Each entry in media becomes a
 * video or image row according to its media type code. Each row gets a Glide-loaded poster and a
 * click listener, and its position is reported once to the impression listener. The click
 * listeners receive the adapter itself and read its context, media and imageUrls;
 * ImageClickListener rebuilds imageUrls on every image tap. While media is null the adapter
 * reports zero items.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.recyclerview.widget.RecyclerView;

import app.listener.ImpressionListener;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.activities.AppDetailActivity;
import com.telvovex.appcenter.ui.entities.AppDetailMediaType;
import com.telvovex.appcenter.ui.entities.AppDetailViewBean;
import com.telvovex.appcenter.ui.entities.ImpressionViewBean;
import com.telvovex.appcenter.ui.views.RoundImageView;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows an app's videos and images. The media list is public so the detail screen can set it; the
 * context is package-visible so the click listeners can read it.
 */
public class AppDetailMediaAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
	public List<AppDetailMediaType> media;
	Context context;
	/**
	 * Written only by ImageClickListener, which clears and refills it on each image tap; the
	 * adapter itself never touches it.
	 */
	ArrayList<String> imageUrls = new ArrayList<>();
	private ImpressionListener impressionReporter;
	/**
	 * Positions already sent to the impression listener, each held at most once so scrolling back
	 * does not report again. Nothing here clears it, so positions stay marked even if media is
	 * replaced.
	 */
	private List<Integer> reportedPositions = new ArrayList<>();

	public AppDetailMediaAdapter(Context context, ImpressionListener impressionReporter) {
		this.context = context;
		this.impressionReporter = impressionReporter;
	}

	@Override
	public int getItemViewType(int position) {
		// With no media this falls back to the image code; otherwise it returns the item's own
		// code. onCreateViewHolder then uses that code as an index into MediaType.values().
		return media == null ? AppDetailActivity.MediaType.IMAGE.code : media.get(position).getMediaType();
	}

	@Override
	public int getItemCount() {
		return media == null ? 0 : media.size();
	}

	@Override
	public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
		AppDetailBaseViewHolder baseholder = (AppDetailBaseViewHolder) holder;
		if (media != null) {
			if (baseholder instanceof VideoViewHolder) {
				VideoViewHolder viewholder = ((VideoViewHolder) baseholder);
				AppDetailViewBean.VideoViewBean bean = (AppDetailViewBean.VideoViewBean) media.get(position);
				Glide.with(context).load(bean.getPoster()).transition(DrawableTransitionOptions.withCrossFade()).into(viewholder.getPoster());
				VideoClickListener listener = new VideoClickListener(this, position, bean);
				viewholder.playButton.setOnClickListener(listener);
				viewholder.getPoster().setOnClickListener(listener);

				// This return skips only the impression report; the poster and listeners above are
				// rebound on every bind.
				if (reportedPositions.contains(position)) {
					return;
				}

				reportedPositions.add(position);
				impressionReporter.onImpression(viewholder.itemView, new ImpressionViewBean("page_app_detail",
						"pos_video", "position_" + position));
			} else if (baseholder instanceof ImageViewHolder) {
				ImageViewHolder viewholder = (ImageViewHolder) baseholder;
				AppDetailViewBean.ImageViewBean bean = (AppDetailViewBean.ImageViewBean) media.get(position);
				Glide.with(context).load(bean.getPoster()).transition(DrawableTransitionOptions.withCrossFade()).into(viewholder.getPoster());
				viewholder.getPoster().setOnClickListener(new ImageClickListener(this, position));

				if (reportedPositions.contains(position)) {
					return;
				}

				reportedPositions.add(position);
				impressionReporter.onImpression(viewholder.itemView, new ImpressionViewBean("page_app_detail",
						"pos_image", "position_" + position));
			}
		}
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
		// The view type is used as an ordinal of MediaType, so each MediaType code must equal its
		// ordinal. Ordinal 0 inflates the video layout and every other ordinal the image layout.
		AppDetailActivity.MediaType type = AppDetailActivity.MediaType.values()[viewType];
		View itemView;
		switch (type.ordinal()) {
			case 0:
				itemView = LayoutInflater.from(context).inflate(R.layout.list_item_app_detail_video, parent, false);
				return new VideoViewHolder(itemView);

			default:
				itemView = LayoutInflater.from(context).inflate(R.layout.list_item_app_detail_image, parent, false);
				return new ImageViewHolder(itemView);
		}
	}

	/**
	 * Common base so onBindViewHolder can cast any holder before testing its concrete type.
	 */
	private class AppDetailBaseViewHolder extends RecyclerView.ViewHolder {
		public AppDetailBaseViewHolder(View itemView) {
			super(itemView);
		}
	}

	private class ImageViewHolder extends AppDetailBaseViewHolder {
		private final RoundImageView poster;

		public ImageViewHolder(View itemView) {
			super(itemView);
			poster = itemView.findViewById(R.id.iv_poster);
		}

		public RoundImageView getPoster() {
			return poster;
		}
	}

	/**
	 * The play button and the poster share one VideoClickListener, so tapping either does the same
	 * thing.
	 */
	private class VideoViewHolder extends AppDetailBaseViewHolder {
		private final ImageButton playButton;
		private final RoundImageView poster;

		public VideoViewHolder(View itemView) {
			super(itemView);
			playButton = itemView.findViewById(R.id.ib_play);
			poster = itemView.findViewById(R.id.iv_poster);
		}

		public RoundImageView getPoster() {
			return poster;
		}
	}
}
