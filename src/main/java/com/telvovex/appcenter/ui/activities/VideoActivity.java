package com.telvovex.appcenter.ui.activities;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.SeekBar;
import android.widget.TextView;

import app.player.PlayerListener;
import app.player.VideoPlayer;

import base.util.Analytics;

import com.google.android.exoplayer2.BasePlayer;
import com.google.android.exoplayer2.SimpleExoPlayer;

import com.telvovex.appcenter.R;
import com.blankj.utilcode.util.Utils;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;

import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.internal.functions.ObjectHelper;
import io.reactivex.internal.operators.observable.ObservableInterval;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

/**
 * 视频播放页
 */
public class VideoActivity extends BaseActivity implements SurfaceHolder.Callback, View.OnClickListener,
        PlayerListener.PlayerEvents, SeekBar.OnSeekBarChangeListener {
    public static final String PARAM_VIDEO_URL = "videoUrl";
    //====UI====
    public View topBar;
    public View bottomBar;
    public SurfaceView videoSurface;
    public ImageView loadingView;
    public TextView currentTimeView;
    public TextView durationView;
    public SeekBar seekBar;
    public ImageButton playPauseButton;
    public ImageButton soundButton;
    public ImageButton closeButton;
    //====Business====
    public RotateAnimation loadingAnimation;
    public PlayerListener player;
    public Disposable disposable;
    public Observable<Long> progressObservable;
    public Consumer<Long> progressObserver;
    public String videoUrl;
    public boolean muted = true;
    public boolean controlsVisible = true;
    public StringBuilder timeBuilder = new StringBuilder();
    public int surfaceWidth, surfaceHeight;
    public int videoWidth, videoHeight;
    public int screenWidth, screenHeight;
    /**
     * Message 2 shows every control and the system bars and message 3 hides them; the
     * controlsVisible flag is set here so clicks on the surface can tell which state is current.
     * Any other message is ignored.
     */
    public Handler controlsHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 2:
                    controlsVisible = true;
                    topBar.setVisibility(View.VISIBLE);
                    bottomBar.setVisibility(View.VISIBLE);
                    soundButton.setVisibility(View.VISIBLE);
                    durationView.setVisibility(View.VISIBLE);
                    seekBar.setVisibility(View.VISIBLE);
                    currentTimeView.setVisibility(View.VISIBLE);
                    closeButton.setVisibility(View.VISIBLE);
                    playPauseButton.setVisibility(View.VISIBLE);
                    // View.VISIBLE equals 0, the system UI flag value that hides nothing, while
                    // View.INVISIBLE below equals 4, the same value as SYSTEM_UI_FLAG_FULLSCREEN,
                    // which hides the status bar.
                    getWindow().getDecorView().setSystemUiVisibility(View.VISIBLE);
                    break;
                case 3:
                    controlsVisible = false;
                    topBar.setVisibility(View.GONE);
                    bottomBar.setVisibility(View.GONE);
                    soundButton.setVisibility(View.GONE);
                    durationView.setVisibility(View.GONE);
                    seekBar.setVisibility(View.GONE);
                    currentTimeView.setVisibility(View.GONE);
                    closeButton.setVisibility(View.GONE);
                    playPauseButton.setVisibility(View.GONE);
                    getWindow().getDecorView().setSystemUiVisibility(View.INVISIBLE);
                    break;
                default:
                    break;
            }
        }
    };

    @Override
    public int getLayoutId() {
        return R.layout.activity_video;
    }

    // 计算视频宽高
    @Override
    public void onVideoSizeChanged(int width, int height) {
        if (videoHeight <= 0 || videoWidth <= 0) {
            WindowManager windowManager = (WindowManager) Utils.getApp().getSystemService("window");
            if (windowManager == null) {
                screenWidth = -1;
            } else {
                Point point = new Point();
                windowManager.getDefaultDisplay().getRealSize(point);
                screenWidth = point.x;
            }
            screenHeight = Analytics.getScreenHeight();
            surfaceWidth = videoSurface.getWidth();
            surfaceHeight = videoSurface.getHeight();

            // Example: a 1920x1080 video on a 1080x2340 screen gives ratio 1.78 against a screen
            // ratio of 0.46, so the else branch runs and the surface becomes 1080 wide and
            // 1080*1080/1920 = 607 high.
            float ratio = (float) width / height;
            if ((float) screenWidth / screenHeight > ratio) {
                videoHeight = screenHeight;
                videoWidth = (int) (videoHeight * ratio);
            } else {
                videoWidth = screenWidth;
                // Integer arithmetic here, so the height is truncated toward zero.
                videoHeight = screenWidth * height / width;
            }

            ViewGroup.LayoutParams layoutParams = videoSurface.getLayoutParams();
            layoutParams.width = videoWidth;
            layoutParams.height = videoHeight;
            videoSurface.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void onPlaybackEnded() {
        // Cancels any pending hide so the controls stay on screen once playback stops, and stops
        // the progress ticks.
        controlsHandler.removeMessages(3);
        controlsHandler.sendEmptyMessage(2);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        playPauseButton.setImageResource(R.mipmap.game_video_play);
    }

    @Override
    public void onPlayerError() {
        // An error stops the loading spinner and leaves the controls as at the end of playback.
        loadingView.clearAnimation();
        loadingView.setVisibility(View.GONE);
        onPlaybackEnded();
    }

    @Override
    public void onBuffering() {
        showLoading();
    }

    @Override
    public void onVolumeChanged() {

    }

    @Override
    public void onReady() {
        SimpleExoPlayer exoPlayer = ((VideoPlayer) player).player;
        int duration = (int) (exoPlayer == null ? 0L : exoPlayer.getDuration());
        durationView.setText(formatTime(duration));
        seekBar.setMax(duration);
        loadingView.clearAnimation();
        loadingView.setVisibility(View.GONE);
        // Disposes any earlier subscription first so a repeated ready event does not leave two
        // progress timers running.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // The only place the progress observable is subscribed, so the time label and seek bar
        // stay still until the player reports ready.
        disposable = progressObservable.subscribe(progressObserver);
    }

    @Override
    @SensorsDataInstrumented
    public void onClick(View view) {
        switch (view.getId()) {
            // A tap on the video hides visible controls at once; when they are hidden it shows
            // them and restarts the three-second hide timer.
            case R.id.video_surface:
                if (controlsVisible)
                    controlsHandler.sendEmptyMessage(3);
                else scheduleHideControls();
                break;
            case R.id.confirm_btn:
                // 播放/暂停
                if (player != null) {
                    if (((VideoPlayer) player).isPlaying()) {
                        // While paused the controls stay up with no hide timer; resuming brings
                        // back the timed hide.
                        controlsHandler.removeMessages(3);
                        controlsHandler.sendEmptyMessage(2);
                        ((VideoPlayer) player).pause();
                        playPauseButton.setImageResource(R.mipmap.game_video_play);
                    } else {
                        scheduleHideControls();
                        ((VideoPlayer) player).play();
                        playPauseButton.setImageResource(R.mipmap.game_video_pause);
                    }
                }
                break;
            case R.id.sound_btn:
                // 声音
                if (player != null) {
                    // The flag starts true to match setMuted(true) in surfaceCreated, so the first
                    // tap unmutes.
                    muted = !muted;
                    ((VideoPlayer) player).setMuted(muted);
                    soundButton.setBackgroundResource(muted ? R.mipmap.game_video_sound
                            : R.mipmap.game_video_sound_off);
                }
                break;
            case R.id.close_btn:
                // 关闭
                if (player != null) {
                    ((VideoPlayer) player).pause();
                }
                Analytics.trackClick("page_video", "pos_close");
                // Pausing before finishing stops sound right away; the case then falls into
                // default, which only breaks.
                VideoActivity.this.finish();
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }

    @Override
    public void onStop() {
        super.onStop();
        // Clearing the listener stops player callbacks from reaching this activity after release,
        // and the field is nulled so later player != null checks skip it.
        if (player != null) {
            ((VideoPlayer) player).pause();
            ((VideoPlayer) player).release();
            ((VideoPlayer) player).listener = null;
            player = null;
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        if (controlsHandler != null) {
            // Removes every pending show or hide message before the handler is dropped.
            controlsHandler.removeCallbacksAndMessages(null);
            controlsHandler = null;
        }

        // The activity finishes whenever it stops, since the player has just been released.
        VideoActivity.this.finish();
    }

    @Override
    public void setupViews() {
        videoUrl = this.getIntent().getStringExtra(PARAM_VIDEO_URL);
        // An empty URL finishes the activity, but the rest of this method still runs.
        if (Analytics.isEmpty(videoUrl)) {
            finish();
        }
        // When that ordinal is 0, a new VideoPlayer replaces the shared instance before it is read
        // into player.
        if (PlayerListener.PlayerType.EXOPlayer.ordinal() == 0) {
            PlayerListener.InstanceHolder.instance = new VideoPlayer();
        }
        player = PlayerListener.InstanceHolder.instance;
        // The player is attached and loaded only in surfaceCreated, so playback waits for the
        // surface; the spinner started here runs until onReady or an error clears it.
        videoSurface.getHolder().addCallback(this);
        showLoading();
        startProgressUpdates();
        scheduleHideControls();
    }

    @Override
    public void surfaceCreated(SurfaceHolder surfaceHolder) {
        ((VideoPlayer) player).attach(this, surfaceHolder);
        ((VideoPlayer) player).load(videoUrl);
        ((VideoPlayer) player).setMuted(true);
        ((VideoPlayer) player).listener = VideoActivity.this;
        ((VideoPlayer) player).play();
    }

    @Override
    public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder surfaceHolder) {

    }

    public final void startProgressUpdates() {
        // Each tick reads the player position in milliseconds and pushes it to the label and the
        // seek bar, which also fires onProgressChanged.
        progressObserver = new Consumer<Long>() {
            @Override
            public void accept(Long value) {
                SimpleExoPlayer exoPlayer = ((VideoPlayer) player).player;
                int progress = (int) (exoPlayer == null ? 0L : exoPlayer.getCurrentPosition());
                currentTimeView.setText(formatTime(progress));
                seekBar.setProgress(progress);
            }
        };
        // 每 200ms 刷新一次播放进度
        TimeUnit unit = TimeUnit.MILLISECONDS;
        Scheduler scheduler = Schedulers.computation();
        ObjectHelper.requireNonNull(unit, "unit is null");
        ObjectHelper.requireNonNull(scheduler, "scheduler is null");
        // Builds a cold interval emitting every 200 ms on the computation scheduler, delivered on
        // the main thread so the observer can touch views; it emits nothing until onReady
        // subscribes.
        progressObservable = RxJavaPlugins.onAssembly(new ObservableInterval(Math.max(0L, 200L), Math.max(0L, 200L), unit, scheduler))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void bindViews(Bundle savedInstanceState) {
        topBar = findViewById(R.id.top_bar);
        bottomBar = findViewById(R.id.bottom_bar);
        videoSurface = findViewById(R.id.video_surface);
        loadingView = findViewById(R.id.loading);
        currentTimeView = findViewById(R.id.current_time);
        durationView = findViewById(R.id.duration);
        seekBar = findViewById(R.id.seek_bar);
        playPauseButton = findViewById(R.id.confirm_btn);
        soundButton = findViewById(R.id.sound_btn);
        closeButton = findViewById(R.id.close_btn);

        // The surface itself takes clicks so taps on the video toggle the controls.
        playPauseButton.setOnClickListener(this);
        soundButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        videoSurface.setOnClickListener(this);
        seekBar.setOnSeekBarChangeListener(this);
    }

    public final String formatTime(int millis) {
        // Zero or negative input returns 00:00 without touching the shared builder.
        if (millis <= 0) return "00:00";
        timeBuilder.setLength(0);
        // Example: 125000 ms gives 125 s, 2 minutes and 5 seconds, so "02:05". Minutes are not
        // capped at 59, so 3725000 ms gives "62:05".
        final int totalSeconds = millis / 1000;
        int minutes = totalSeconds >= 60 ? totalSeconds / 60 : 0;
        int seconds = totalSeconds % 60;
        if (minutes < 10) timeBuilder.append("0");
        timeBuilder.append(minutes).append(":");
        if (seconds < 10) timeBuilder.append("0");
        timeBuilder.append(seconds);
        return timeBuilder.toString();
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Runs for user drags and for the progress ticks alike, keeping the time label in step
        // with the thumb.
        currentTimeView.setText(formatTime(progress));
        seekBar.setProgress(progress);
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
        // Drops every pending hide so the controls stay up while dragging, and stops the ticks so
        // they do not move the thumb away from the user's finger.
        controlsHandler.removeCallbacksAndMessages(null);
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onStopTrackingTouch(SeekBar seekBar) {
        int progress = seekBar.getProgress();
        BasePlayer exoPlayer = ((VideoPlayer) player).player;
        if (exoPlayer != null) {
            // Progress is in milliseconds because the seek bar maximum is the duration.
            exoPlayer.seekTo((long) progress);
        }
        scheduleHideControls();
        startProgressUpdates();
        SensorsDataAutoTrackHelper.trackViewOnClick(seekBar);
    }

    public final void scheduleHideControls() {
        // Removing the pending hide first means each call restarts the three-second countdown
        // instead of stacking hides.
        controlsHandler.removeMessages(3);
        controlsHandler.sendEmptyMessage(2);
        controlsHandler.sendEmptyMessageDelayed(3, 3000);
    }

    public final void showLoading() {
        // The animation is built once and reused: one full turn about its centre every 1.5 seconds
        // at constant speed, repeating until cleared.
        if (loadingAnimation == null) {
            loadingAnimation = new RotateAnimation(0, 360, Animation.RELATIVE_TO_SELF,
                    0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
            loadingAnimation.setDuration(1500);
            loadingAnimation.setRepeatCount(Animation.INFINITE);
            loadingAnimation.setInterpolator(new LinearInterpolator());
        }
        loadingView.startAnimation(loadingAnimation);
    }
}
