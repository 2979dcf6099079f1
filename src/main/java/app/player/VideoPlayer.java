/*
 * Plays a media URL on a SurfaceHolder through one SimpleExoPlayer, and passes buffering, ready,
 * end, error and video size events on to a PlayerEvents listener. attach must run before load,
 * because load returns early without a context and uses the player that attach builds. play, pause
 * and stop then drive playWhenReady, and they return quietly while there is no player. When
 * playback ends, the player is paused and rewound to the start of its window. After release, a new
 * attach is needed.
 */
package app.player;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;

import com.google.android.exoplayer2.DefaultLoadControl;
import com.google.android.exoplayer2.DefaultRenderersFactory;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.SimpleExoPlayer;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.analytics.AnalyticsCollector;
import com.google.android.exoplayer2.extractor.DefaultExtractorsFactory;
import com.google.android.exoplayer2.source.DefaultMediaSourceFactory;
import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.source.ProgressiveMediaSource;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.upstream.DefaultDataSourceFactory;
import com.google.android.exoplayer2.upstream.DefaultLoadErrorHandlingPolicy;
import com.google.android.exoplayer2.util.Clock;
import com.google.android.exoplayer2.util.Util;
import com.google.android.exoplayer2.video.VideoListener;

/**
 * Wraps one SimpleExoPlayer and turns its state and error events into PlayerEvents calls on listener.
 */
public class VideoPlayer implements PlayerListener, Player.EventListener, VideoListener {

	/**
	 * Set by attach and cleared by release; load does nothing while it is null.
	 */
	public Context context;
	/**
	 * Null before attach and after a successful release; setMuted, isPlaying, pause, stop and play
	 * check for that.
	 */
	public SimpleExoPlayer player;
	/**
	 * May be null; every place that calls it checks first.
	 */
	public PlayerEvents listener;


	public void attach(Context context, SurfaceHolder holder) {
		this.context = context;

		DefaultTrackSelector trackSelector =
				new DefaultTrackSelector(context);

		DefaultRenderersFactory renderersFactory = new DefaultRenderersFactory(context);
		DefaultLoadControl loadControl = new DefaultLoadControl();
		// Player callbacks arrive on this looper, so listener methods run on the thread that
		// called attach if it has a looper, else on the main thread.
		Looper applicationLooper = Util.getCurrentOrMainLooper();
		AnalyticsCollector analyticsCollector = new AnalyticsCollector(Clock.DEFAULT);

		player = new SimpleExoPlayer.Builder(
				context,
				renderersFactory,
				trackSelector,
				new DefaultMediaSourceFactory(context),
				loadControl,
                DefaultBandwidthMeter.getSingletonInstance(context),
				analyticsCollector).setLooper(
				applicationLooper).build();

		// Video frames render onto the holder's surface.
		player.setVideoSurfaceHolder(holder);
		// 注册播放事件监听
		// Register this object for player events; without it, onReady and onPlaybackEnded never
		// fire.
		player.addListener(this);
		// Without this registration, onVideoSizeChanged never reaches the listener.
		player.addVideoListener(this);

		if (listener!=null){
		    listener.onVolumeChanged();
        }
	}




	/**
	 * Does nothing before attach; mute maps to volume 0 and unmute to full volume 1.
	 */
	public void setMuted(boolean mute) {
		if (player==null){
			return;
		}
		float volume = mute ? 0.0f : 1.0f;
		// 通知所有统计收集器音量已变化
		player.setVolume(volume);
	}

	/**
	 * Replaces whatever media was loaded and prepares the new source; whether it then plays
	 * depends on the playWhenReady value last set by play or pause.
	 */
	public void load(String url) {
		if (context==null) return;

		DefaultDataSourceFactory dataSourceFactory = new DefaultDataSourceFactory(
				context, Util.getUserAgent(context, "com.example.appcenter"));
		DefaultExtractorsFactory extractorsFactory = new DefaultExtractorsFactory();
		DefaultLoadErrorHandlingPolicy loadErrorHandlingPolicy = new DefaultLoadErrorHandlingPolicy();
		// Uri.parse does not validate, so a bad or unreachable url only shows up later through
		// onPlayerError.
		Uri uri = Uri.parse(url);
		// The loader re-checks whether to keep loading after each 1048576 bytes (1024 * 1024) it
		// reads.
		MediaSource audioSource = new ProgressiveMediaSource.Factory(dataSourceFactory, extractorsFactory)
				.setLoadErrorHandlingPolicy(loadErrorHandlingPolicy).setContinueLoadingCheckIntervalBytes(1024 * 1024)
				.createMediaSource(uri);

		// 替换旧的媒体源
		player.setMediaSource(audioSource);

		// 重置播放状态并开始准备新的媒体源
		player.prepare();

	}

	//EventListener
	@Override
	public void onSeekProcessed() {
		// This and the other pass-through overrides only call the interface defaults and forward
		// nothing.
		Player.EventListener.super.onSeekProcessed();
	}

	@Override
	public void onPlaybackParametersChanged(PlaybackParameters playbackParameters) {
		Player.EventListener.super.onPlaybackParametersChanged(playbackParameters);
	}

	@Override
	public void onLoadingChanged(boolean isLoading) {
		Player.EventListener.super.onLoadingChanged(isLoading);
	}

	@Override
	public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
		// The numbers are Player states: 2 is buffering, 3 ready and 4 ended; 1 (idle) falls to
		// default and is ignored.
		switch (playbackState) {
			case 2:
				if(listener!=null)
					listener.onBuffering();
				break;
			case 3:
				if(listener!=null)
					listener.onReady();
				break;
			case 4:
				// At the end, clearing playWhenReady and seeking to 0 in the current window makes
				// the next play start from the beginning instead of sitting at the end.
				if(player!=null) {
					player.setPlayWhenReady(false);
					player.seekTo(player.getCurrentWindowIndex(), 0L);
				}
                if(listener!=null)
					listener.onPlaybackEnded();
				break;
			default:
				break;
		}
	}

	@Override
	public void onPositionDiscontinuity(int value) {
		Player.EventListener.super.onPositionDiscontinuity(value);
	}

	@Override
	public void onTimelineChanged(Timeline timeline, Object manifest, int reason) {
		Player.EventListener.super.onTimelineChanged(timeline, manifest, reason);
	}

	@Override
	public void onTracksChanged(TrackGroupArray trackGroups, TrackSelectionArray trackSelections) {
		Player.EventListener.super.onTracksChanged(trackGroups, trackSelections);
	}

	@Override
	public void onIsLoadingChanged(boolean isLoading) {
		Player.EventListener.super.onIsLoadingChanged(isLoading);
	}

	@Override
	public void onRepeatModeChanged(int repeatMode) {
		Player.EventListener.super.onRepeatModeChanged(repeatMode);
	}

	/**
	 * The exception is dropped; the listener only learns that an error happened.
	 */
	@Override
	public void onPlayerError(ExoPlaybackException error) {
		if (listener != null) {
			listener.onPlayerError();
		}
	}

	/**
	 * Only width and height are passed on; rotation and pixel aspect ratio are discarded.
	 */
	@Override
	public void onVideoSizeChanged(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

		if (listener != null) {
			listener.onVideoSizeChanged(width, height);
		}

	}

	@Override
	public void onSurfaceSizeChanged(int width, int height) {
		VideoListener.super.onSurfaceSizeChanged(width, height);
	}

	@Override
	public void onRenderedFirstFrame() {
		VideoListener.super.onRenderedFirstFrame();
	}

	/**
	 * context is cleared first, so load stops working even if the player release below throws.
	 */
	public void release() {
		context = null;
		if (player == null) return;
		try {
			player.release();
			// Stays non-null if release() throws, so release can be called again.
			player = null;
		} catch (Exception e) {
			// A failure during release is reported as a player error.
			if (listener != null)
				listener.onPlayerError();
		}
	}

	/**
	 * With no player, returns false and also reports a player error, for example before attach or
	 * after release.
	 */
	public boolean isPlaying() {
		boolean ret = false;
		if (player != null) {
			ret = player.isPlaying();
		} else if (listener != null) {
			listener.onPlayerError();
		}
		return ret;
	}

	/**
	 * Keeps the current position, so play resumes from there.
	 */
	public void pause() {
		if (player == null) return;
		try {
			player.setPlayWhenReady(false);
		} catch (Exception e) {
			if (listener != null)
				listener.onPlayerError();
		}
	}

	/**
	 * After stop the player goes idle and needs load to prepare media again before it can play.
	 */
	public void stop() {
		if (player == null) return;
		try {
			player.stop();
		} catch (Exception e) {
			if (listener != null)
				listener.onPlayerError();
		}
	}

	/**
	 * Playback starts once the player is ready; before that, the flag just waits.
	 */
	public void play() {
		if (player == null) return;
		try {
			player.setPlayWhenReady(true);
		} catch (Exception e) {
			if (listener != null)
				listener.onPlayerError();
		}
	}


}
