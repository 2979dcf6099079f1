package com.telvovex.appcenter.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import app.common.InstallState;
import app.dialog.UpgradeDialog;
import app.download.manager.DownloadManager;

import com.google.gson.JsonObject;
import com.telvovex.appcenter.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The game detail screen, its screenshots, install button and channels, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AppDetailActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Before
    public void freshDownloads() throws Exception {
        StandIn.freshDownloads();
    }

    private static AppDetailActivity open(long gameId) throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AppDetailActivity.class).putExtra("gameId", gameId);
        AppDetailActivity activity = Robolectric.buildActivity(AppDetailActivity.class, intent).setup().get();
        StandIn.idle();
        return activity;
    }

    @Test
    public void showsTheGamesFieldsAndATappedScreenshotOpensThePagerAtIt() throws Exception {
        AppDetailActivity activity = open(1);
        assertEquals("Blade Storm", activity.nameText.getText().toString());
        assertEquals("Blade Storm Studio", activity.providerText.getText().toString());
        assertEquals("1.1.0", activity.versionText.getText().toString());
        assertEquals("8,919+", activity.installCountText.getText().toString());
        assertEquals("7.0.0", activity.minVersionText.getText().toString());
        assertEquals("Version 1.1.0 fixes bugs.", activity.updateIntroText.getText().toString());
        assertEquals("4.2", activity.scoreText.getText().toString());
        assertTrue(activity.ratingView.getHeight() > 0 && activity.ratingView.getWidth() > 0);
        // one video, then the three screenshots
        assertEquals(4, activity.mediaAdapter.getItemCount());

        StandIn.layOut(activity.mediaList, 3000, 600);
        activity.mediaList.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.iv_poster).performClick();
        Intent viewer = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        HDImageActivity pager = Robolectric.buildActivity(HDImageActivity.class, viewer).setup().get();
        assertEquals(3, pager.imageUrls.size());
        assertTrue(pager.imageUrls.get(1).endsWith("/img/game-1-shot-2.png"));
        assertEquals(1, pager.imagePager.getCurrentItem() % 3);
    }

    @Test
    public void theInstallButtonStartsTheDownloadAndFollowsIt() throws Exception {
        AppDetailActivity activity = open(2);
        List<InstallState> shown = new ArrayList<>();

        activity.downloadButton.stateView.performClick();
        for (int i = 0; i < 1000 && !shown.contains(InstallState.INSTALL_FINISH); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(5);
            InstallState state = activity.downloadButton.stateView.getButtonState();
            if (shown.isEmpty() || shown.get(shown.size() - 1) != state) shown.add(state);
        }

        // the button showed the download running before the install finished it
        assertTrue(shown.indexOf(InstallState.DOWNLOADING) > 0);
        assertEquals(InstallState.INSTALL_FINISH, shown.get(shown.size() - 1));
        assertTrue(DownloadManager.getInstance().downloadInfos.containsKey("com.example.game.ironraiders"));
        assertEquals(InstallState.INSTALL_FINISH.code, DownloadManager.getInstance().downloadInfos.get("com.example.game.ironraiders").status);
    }

    @Test
    public void pickingAnotherChannelShowsThatChannelsGame() throws Exception {
        AppDetailActivity activity = open(10);
        activity.channelLayout.performClick();
        RecyclerView channels = activity.channelPopup.getContentView().findViewById(R.id.list_view);
        StandIn.layOut(channels, 3000, 600);

        channels.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.item_game_channel_name_view).performClick();
        StandIn.idle();

        assertEquals(25, activity.appDetail.getGameId());
        assertEquals("Dragon Saga", activity.nameText.getText().toString());
    }

    @Test
    public void aRomThatNeedsAnUpgradeShowsTheUpgradeDialogInsteadOfTheStore() throws Exception {
        // the stand-in's first game (Blade Storm, id 1) asks for a system above the device's
        standIn.server.array("games").get(0).getAsJsonObject().addProperty("minRomVersion", "99.0.0");
        AppDetailActivity activity = open(1);

        // the Play Store is channel 0
        activity.onItemPicked(0, 1);
        StandIn.idle();

        UpgradeDialog dialog = (UpgradeDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.contentText.getText().toString().contains("99"));
        assertTrue(activity.getSupportFragmentManager().getFragments().isEmpty());
    }

    @Test
    public void aGameWithoutVideoOrScreenshotsOpens() throws Exception {
        JsonObject game = standIn.addCopyOfFirst("games", 90);
        game.remove("videoInfo");
        game.remove("imageList");
        AppDetailActivity activity = open(90);
        assertFalse(activity.isFinishing());
        assertEquals("Blade Storm", activity.nameText.getText().toString());
        assertEquals(0, activity.mediaAdapter.getItemCount());
    }

    @Test
    public void noGameIdClosesTheScreen() {
        AppDetailActivity activity = Robolectric.buildActivity(AppDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), AppDetailActivity.class)).setup().get();
        assertTrue(activity.isFinishing());
    }
}
