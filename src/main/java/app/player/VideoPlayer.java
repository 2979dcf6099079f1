package app.player;

import android.content.Context;
import android.net.Uri;
import android.os.Looper;
import android.view.SurfaceHolder;

import c.g.a.a.a0;
import c.g.a.a.a1.e_2;
import c.g.a.a.e1.d0;
import c.g.a.a.e1.l;
import c.g.a.a.e1.w;
import c.g.a.a.g1.d_2;
import c.g.a.a.g1.k;
import c.g.a.a.i1.r;
import c.g.a.a.i1.u;
import c.g.a.a.j1.b0;
import c.g.a.a.k0;
import c.g.a.a.k1.p;
import c.g.a.a.k1.q;
import c.g.a.a.l0;
import c.g.a.a.n0;
import c.g.a.a.o;
import c.g.a.a.o0;
import c.g.a.a.t;
import c.g.a.a.u0;
import c.g.a.a.v;
import c.g.a.a.v0;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;

import java.util.concurrent.CopyOnWriteArraySet;

/**
 * Wraps one u0 player and turns its state and error events into PlayerEvents calls on listener.
 */
public class VideoPlayer implements PlayerListener,n0.b_2, q {

	public Context context;
	public u0 player;
	/**
	 * May be null; every callback checks it before calling.
	 */
	public PlayerEvents listener;


	/**
	 * Must be called before load; it creates the player that load, play and pause rely on.
	 */
	public void attach(Context context, SurfaceHolder holder) {
		this.context = context;

		d_2 trackSelector =
				new d_2();

		v renderersFactory = new v(context);
		t loadControl = new t();
		Looper applicationLooper = b0.a();
		c.g.a.a.w0.a_2.a_3 analyticsCollectorFactory = new c.g.a.a.w0.a_2.a_3();

		player = new u0(
				context,
				renderersFactory,
				trackSelector,
				loadControl,
				null,
                DefaultBandwidthMeter.getSingletonInstance(context),
				analyticsCollectorFactory,
				applicationLooper);

		player.a(holder);
		// 注册播放事件监听
		player.C();
		// Register this object for player events; without it, onReady and onPlaybackEnded never
		// fire.
		player.c_4.h.addIfAbsent(new o.a_2(this));
		// Register for video size events, forwarded as onVideoSizeChanged.
		player.f.add(this);

		// The listener must be set before attach to get this call.
		if (listener!=null){
		    listener.onVolumeChanged();
        }
	}




	/**
	 * Does nothing before attach or after release.
	 */
	public void setMuted(boolean mute) {
		if (player==null){
			return;
		}
		// Only two levels are used: 0.0 when muted and 1.0 otherwise.
		float volume = mute ? 0.0f : 1.0f;
		player.C();
		float clampedVolume = b0.a(volume, 0.0f, 1.0f);
		// Skips the update and the analytics notifications when the volume is unchanged.
		if (player.z != clampedVolume) {
			player.z = clampedVolume;
			player.B();
			// 通知所有统计收集器音量已变化
			for (c.g.a.a.w0.a_2 analyticsCollector : (CopyOnWriteArraySet<c.g.a.a.w0.a_2>) (CopyOnWriteArraySet) player.g) {
				analyticsCollector.g();
				for (c.g.a.a.w0.b_2 analyticsListener : analyticsCollector.b_4) {
					analyticsListener.n();
				}
			}
		}
	}

	/**
	 * Replaces the current media with the given URL and starts preparing it; it does not start
	 * playback by itself.
	 */
	public void load(String url) {
		// Returns quietly before attach or after release, since release clears context.
		if (context==null) return;

		r dataSourceFactory = new r(
				context, b0.a(context, "com.example.appcenter"));
		e_2 extractorsFactory = new e_2();
		u loadErrorHandlingPolicy = new u();
		Uri uri = Uri.parse(url);
		// The 1024 * 1024 argument is 1 MiB (1,048,576 bytes).
		l audioSource = new w(uri, dataSourceFactory, extractorsFactory, loadErrorHandlingPolicy, null, 1024 * 1024, null);

		// 替换旧的媒体源
		player.C();

		c.g.a.a.e1.t oldMediaSource = player.A;
		c.g.a.a.w0.a_2 analyticsCollector = player.m;
		// Detach the previous source from analytics first, so events from it stop being counted.
		if (oldMediaSource != null) {
			((l) oldMediaSource).a(analyticsCollector);
			player.m.i();
		}
		// Only the newest source stays referenced; any earlier one is dropped.
		player.A = audioSource;
		audioSource.c_4.a(player.d, analyticsCollector);

		int playbackState = player.n.b(player.i());
		player.a(player.i(), playbackState);

		// 重置播放状态并开始准备新的媒体源
		a0 exoPlayer = player.c_4;
		exoPlayer.s = null;
		k0 playbackInfo = exoPlayer.a(true, true, 2);
		exoPlayer.p = true;
		// Each load increments this counter once.
		exoPlayer.o++;
		// Queue the new source on the player's handler; the state update below runs right after.
		exoPlayer.f.h.a.obtainMessage(0, 1, 1, audioSource).sendToTarget();

		exoPlayer.a(playbackInfo, false, 4, 1, false);

	}

	//EventListener
	@Override
	public void a() {
		o0.b(this);
	}

	@Override
	public void a(l0 playbackParameters) {
		o0.a(this, playbackParameters);
	}

	@Override
	public void a(boolean isLoading) {
		o0.a(this, isLoading);
	}

	/**
	 * States 2, 3 and 4 are forwarded as buffering, ready and ended; all other states are ignored.
	 */
	@Override
	public void a(boolean playWhenReady, int playbackState) {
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
				// On end, stop and seek to position 0 so a later play() starts from the beginning.
				if(player!=null) {
					player.a(false);
					player.a(player.q(), 0L);
				}
                if(listener!=null)
					listener.onPlaybackEnded();
				break;
			default:
				break;
		}
	}

	@Override
	public void a(int value) {
		o0.a(this, value);
	}

	@Override
	public void b() {
		o0.a(this);
	}

	@Override
	public void a(v0 timeline, Object manifest, int reason) {
		o0.a(this, timeline, manifest, reason);
	}

	@Override
	public void a(d0 trackGroups, k trackSelections) {
		o0.a(this, trackGroups, trackSelections);
	}

	@Override
	public void b(boolean isLoading) {
		o0.b(this, isLoading);
	}

	@Override
	public void b(int repeatMode) {
		o0.b(this, repeatMode);
	}

	@Override
	public void a(c.g.a.a.w error) {
		if (listener != null) {
			listener.onPlayerError();
		}
	}

	@Override
	public void a(int width, int height, int unappliedRotationDegrees, float pixelWidthHeightRatio) {

		if (listener != null) {
			listener.onVideoSizeChanged(width, height);
		}

	}

	@Override
	public void a(int width, int height) {
		p.a(this, width, height);
	}

	@Override
	public void c() {
		p.a(this);
	}

	/**
	 * After this, load, play and pause do nothing until attach runs again.
	 */
	public void release() {
		// Cleared first so that load returns early even if release fails.
		context = null;
		if (player == null) return;
		try {
			player.z();
			// Stays non-null if z() throws, so release can be called again.
			player = null;
		} catch (Exception e) {
			if (listener != null)
				listener.onPlayerError();
		}
	}

	/**
	 * Returns false and reports an error when called without a player.
	 */
	public boolean isPlaying() {
		boolean ret = false;
		if (player != null) {
			ret = player.y();
		} else if (listener != null) {
			listener.onPlayerError();
		}
		return ret;
	}

	public void pause() {
		if (player == null) return;
		try {
			player.a(false);
		} catch (Exception e) {
			if (listener != null)
				listener.onPlayerError();
		}
	}

	public void play() {
		if (player == null) return;
		try {
			player.a(true);
		} catch (Exception e) {
			if (listener != null)
				listener.onPlayerError();
		}
	}


}
