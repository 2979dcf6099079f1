/*
 * Plays one video URL inside a rounded SurfaceView, with a poster image, a spinning loading icon
 * and play, fullscreen and sound buttons inflated from one layout. play() gets the player from
 * PlayerListener.InstanceHolder, attaches it to the surface and registers this view as its
 * listener; the player's callbacks then drive the spinner, poster and buttons. release() returns
 * the view to its poster state and drops the player. Controls are shown and hidden through
 * controlsHandler messages 2 and 3, with a hide scheduled 3000 ms after each show. The size stored
 * in onMeasure is what onVideoSizeChanged fits the video into.
 */
package com.telvovex.appcenter.ui.views;

import base.util.Analytics;
import android.content.Context;
import android.content.Intent;
import android.graphics.Outline;
import android.graphics.Rect;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.adapter.PopularVideoAdapter;
import app.player.PlayerListener;
import app.player.VideoPlayer;
import com.app.core.ui.outline.RoundOutlineProvider;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.activities.VideoActivity;

import me.jessyan.autosize.utils.AutoSizeUtils;

import org.json.JSONObject;

public class NoxVideoView extends FrameLayout implements View.OnClickListener, SurfaceHolder.Callback, PlayerListener.PlayerEvents {

    public ConstraintLayout container;
    public SurfaceView surfaceView;
    public ImageView loadingView;
    public ImageView posterView;
    public ImageButton playButton;
    public ImageButton fullscreenButton;
    public ImageButton soundButton;
    public RotateAnimation loadingAnimation;
    public int videoWidth;
    public int videoHeight;
    public int measuredWidth;
    public int measuredHeight;
    public PlayerListener player;
    public boolean controlsVisible = true;
    public int position;
    public boolean muted = true;
    public Callback callback;
    public String videoUrl;
    public Context context;
    /**
     * Message 2 shows the three controls and message 3 hides them. Because removeMessages(3) is
     * called before each show, only the latest 3000 ms auto-hide is pending at any time. The
     * no-argument Handler runs on the looper of the thread that builds the view.
     */
    public Handler controlsHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 2:
                    controlsVisible = true;
                    fullscreenButton.setVisibility(VISIBLE);
                    soundButton.setVisibility(VISIBLE);
                    playButton.setVisibility(VISIBLE);
                    break;
                case 3:
                    controlsVisible = false;
                    fullscreenButton.setVisibility(GONE);
                    soundButton.setVisibility(GONE);
                    playButton.setVisibility(GONE);
                    break;
            }
        }
    };

    @Override
    public void onVideoSizeChanged(int width, int height) {
        // The surface size is worked out on every size report, so a new video gets its own size.
        // A width or height of zero reported by the player would make the ratio invalid, so such
        // reports are skipped.
        if (height > 0 && width > 0) {
            float wrh = (float) width / (float) (height);
            // Example with a 1280x720 video: in a 1080x600 area, 1.8 > 1.78, so the size becomes
            // 1066x600 (fit by height). In a 1080x700 area, 1.54 < 1.78, so it becomes 1080x607
            // (fit by width, 1080*720/1280). If onMeasure has not stored a size yet, both values
            // are 0, the ratio is NaN, the else branch runs and the surface is set to 0 by 0.
            if (measuredWidth / (float) measuredHeight > wrh) {
                //根据最高的高度计算宽度
                videoWidth = (int) (wrh * measuredHeight);
                videoHeight = measuredHeight;
            } else {
                videoWidth = measuredWidth;
                videoHeight = measuredWidth * height / width;
            }
            ViewGroup.LayoutParams params = surfaceView.getLayoutParams();
            params.width = videoWidth;
            params.height = videoHeight;
            surfaceView.setLayoutParams(params);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // This replaces the outline provider that init set up, using a
                // RoundOutlineProvider built from this view.
                surfaceView.setOutlineProvider(new RoundOutlineProvider(this));
                surfaceView.setClipToOutline(true);
            }
        }
    }

    /**
     * Stops playback and resets the UI to its idle look: controls hidden, play icon shown, poster
     * back, spinner stopped. The pending auto-hide is removed because the play button must stay
     * visible.
     */
    public void release() {
        controlsHandler.removeMessages(3);
        controlsVisible = false;
        fullscreenButton.setVisibility(GONE);
        soundButton.setVisibility(GONE);
        playButton.setImageResource(R.mipmap.game_video_play);
        playButton.setVisibility(VISIBLE);
        posterView.setVisibility(VISIBLE);
        loadingView.clearAnimation();
        loadingView.setVisibility(GONE);
        surfaceView.setBackgroundColor(getResources().getColor(R.color.video_surface_idle));
        // The listener is cleared before stop and release, so this view is no longer the
        // registered listener while they run.
        if (player != null) {
            ((VideoPlayer) player).listener = null;
            ((VideoPlayer) player).stop();
            ((VideoPlayer) player).release();
            player = null;
        }
    }

    /**
     * Clearing message 3 before showing the controls keeps an earlier scheduled hide from cutting
     * the new 3 s window short.
     */
    public void play() {
        showLoading();
        controlsHandler.removeMessages(3);
        controlsHandler.sendEmptyMessage(2);
        controlsHandler.sendEmptyMessageDelayed(3, 3000);
        // A player is fetched and set up only when none is held. Mute state kept while there was
        // no player is applied here. load is still called on every play(), even when the player
        // was kept.
        if (player == null) {
            // create the shared ExoPlayer-backed instance
            if (PlayerListener.PlayerType.EXOPlayer.ordinal() == 0) {
                PlayerListener.InstanceHolder.instance = new VideoPlayer();
            }
            player = PlayerListener.InstanceHolder.instance;
            ((VideoPlayer) player).attach(context, surfaceView.getHolder());
            ((VideoPlayer) player).listener = this;
            ((VideoPlayer) player).setMuted(muted);
        }
        posterView.setVisibility(GONE);
        surfaceView.setBackgroundColor(getResources().getColor(R.color.video_surface_playing));
        playButton.setImageResource(R.mipmap.game_video_pause);
        if (player != null) {
            ((VideoPlayer) player).load(videoUrl);
            ((VideoPlayer) player).play();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.container:
                // Taps on the surface area toggle the controls only while a player exists. Hiding
                // is immediate; showing restarts the 3000 ms auto-hide.
                if (player != null) {
                    if (controlsVisible) {
                        controlsHandler.sendEmptyMessage(3);
                    } else {
                        controlsHandler.removeMessages(3);
                        controlsHandler.sendEmptyMessage(2);
                        controlsHandler.sendEmptyMessageDelayed(3, 3000);
                    }
                }
                break;
            case R.id.sound:
                // The mute flag flips even with no player, so the choice carries into the next
                // play().
                muted = !muted;
                if (player != null) {
                    ((VideoPlayer) player).setMuted(muted);
                }
                soundButton.setImageResource(muted ? R.mipmap.game_video_sound : R.mipmap.game_video_sound_off);
                break;
            case R.id.play:
                // The play button stops playback when the video is playing and starts it
                // otherwise.
                if (player != null && ((VideoPlayer) player).isPlaying()) {
                    release();
                } else {
                    if (callback != null) {
                        //停止正在播放的视频
                        Callback callbackMe = callback;
                        // The callback must be a PopularVideoAdapter, because this cast throws for
                        // any other Callback. The handoff and the analytics event run only when
                        // the adapter already records a different view as current. If currentVideo
                        // is null, it is not set here.
                        PopularVideoAdapter videoClickListener = (PopularVideoAdapter) callbackMe;
                        if (videoClickListener.currentVideo != null && videoClickListener.currentVideo != NoxVideoView.this) {
                            videoClickListener.currentVideo.release();
                            videoClickListener.currentVideo = NoxVideoView.this;
                            if (videoClickListener.videoCallback != null) {
                                videoClickListener.videoCallback.onVideoStart(NoxVideoView.this);
                                // Analytics errors are caught so that they cannot stop the play()
                                // call below.
                                try {
                                    JSONObject jsonObject = new JSONObject();
                                    jsonObject.put("page", "page_popular");
                                    jsonObject.put("pos", "pos_video");
                                    jsonObject.put("ele", "position_" + getPosition());
                                    Analytics.trackEvent("nox_click_inner_play", jsonObject);
                                } catch (Exception e) {

                                }
                            }
                        }
                    }
                    play();
                }
                break;
            case R.id.fullscreen:
                // Playback here is stopped before the fullscreen screen opens, and that screen
                // gets only the URL.
                release();
                Analytics.trackClick("page_popular", "pos_video", "position_" + getPosition());
                Intent intent = new Intent(context, VideoActivity.class);
                intent.putExtra("videoUrl", videoUrl);
                context.startActivity(intent);
                break;
        }
    }

    public NoxVideoView(Context context) {
        super(context);
        init(context);
    }

    public NoxVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public NoxVideoView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    /**
     * All three constructors come here. Inflating with attachToRoot true makes the layout's views
     * children of this FrameLayout, so the findViewById calls below find them.
     */
    public final void init(Context context) {
        this.context = context;
        LayoutInflater.from(context).inflate(R.layout.view_nox_video, this, true);
        container = (ConstraintLayout) findViewById(R.id.container);
        surfaceView = (SurfaceView) findViewById(R.id.surface_view);
        loadingView = (ImageView) findViewById(R.id.loading);
        posterView = (ImageView) findViewById(R.id.poster);
        playButton = (ImageButton) findViewById(R.id.play);
        fullscreenButton = (ImageButton) findViewById(R.id.fullscreen);
        soundButton = (ImageButton) findViewById(R.id.sound);
        playButton.setOnClickListener(this);
        fullscreenButton.setOnClickListener(this);
        soundButton.setOnClickListener(this);
        container.setOnClickListener(this);
        surfaceView.setBackgroundColor(getResources().getColor(R.color.video_surface_idle));
        surfaceView.getHolder().addCallback(this);
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            // The outline is a rounded rectangle with an 8 dp radius, sized from the view's
            // visible rectangle on screen, anchored at 0,0. For example, a 1000x560 px surface
            // with 200 px scrolled off the top gets a 1000x360 outline. The four margins are all
            // 0.
            surfaceView.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    Rect rect = new Rect();
                    view.getGlobalVisibleRect(rect);
                    int leftMargin = 0;
                    int rightMargin = 0;
                    int topMargin = 0;
                    int bottomMargin = 0;
                    Rect selfRect = new Rect(leftMargin, topMargin, rect.right - rect.left - rightMargin, rect.bottom - rect.top - bottomMargin);
                    outline.setRoundRect(selfRect, AutoSizeUtils.dp2px(getContext(), 8));
                }
            });
            surfaceView.setClipToOutline(true);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
    }

    /**
     * Returns false whenever no player is held, such as before the first play() or after
     * release().
     */
    public boolean isPlaying() {
        return player != null && ((VideoPlayer) player).isPlaying();
    }

    @Override
    public void onPlaybackEnded() {
        // Only the poster, background and play button are reset here. The sound and fullscreen
        // buttons, and any pending hide message, are left as they were.
        posterView.setVisibility(VISIBLE);
        surfaceView.setBackgroundColor(getResources().getColor(R.color.video_surface_idle));
        playButton.setVisibility(VISIBLE);
        playButton.setImageResource(R.mipmap.game_video_play);
        // This releases the shared player and clears the field. A later play() sees a null
        // player, so it runs init again before load.
        if (player != null) {
            ((VideoPlayer) player).release();
            player = null;
        }
    }

    @Override
    public void onReady() {
        // Stops the spinner started by play() or onBuffering once the player reports it is ready.
        loadingView.clearAnimation();
        loadingView.setVisibility(GONE);
    }

    @Override
    public void onBuffering() {
        showLoading();
    }

    @Override
    public void onPlayerError() {
        // On error the view returns to the stopped state, which stops the loading spinner and
        // releases and clears the player.
        release();
    }

    @Override
    public void onVolumeChanged() {

    }

    public int getPosition() {
        return position;
    }

    /**
     * The animation is built once and reused: a full turn about the icon's center every 1500 ms,
     * repeating forever (-1), at constant speed. clearAnimation before startAnimation restarts it
     * from 0 degrees if it is already running.
     */
    public final void showLoading() {
        if (loadingAnimation == null) {
            loadingAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            loadingAnimation.setDuration(1500);
            loadingAnimation.setRepeatCount(-1);
            loadingAnimation.setInterpolator(new LinearInterpolator());
        }
        loadingView.setVisibility(VISIBLE);
        loadingView.clearAnimation();
        loadingView.startAnimation(loadingAnimation);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // These are the sizes offered by the parent, read before super measures. Under an
        // UNSPECIFIED spec they can be 0. They are the bounds onVideoSizeChanged fits the video
        // into.
        measuredWidth = MeasureSpec.getSize(widthMeasureSpec);
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void setCallBack(Callback callback) {
        this.callback = callback;
    }

    public void setPosition(int position) {
        this.position = position;
    }

    public void setPoster(String source) {
        // Glide shows the loading drawable until the image arrives and the error drawable if
        // loading fails, then cross-fades to the result.
        Glide.with(context).load(source)
                .placeholder(R.mipmap.app_icon_round_loading)
                .error(R.mipmap.app_icon_round_error)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(posterView);
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    /**
     * Declares no methods. onClick relies on the object passed to setCallBack being a
     * PopularVideoAdapter.
     */
    public interface Callback {

    }
}
