package com.telvovex.appcenter.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.dialog.TipDialogFragment;

import com.telvovex.appcenter.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import server.AppServer;

/** Checking in from the daily missions, and the check-in screen it opens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CheckInActivityTest {

    private AppServer server;

    @Before
    public void start() throws Exception {
        server = AppServer.start(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
    }

    @After
    public void stop() {
        server.stop();
    }

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
    }

    /** Taps the sign-in mission's button and returns the check-in screen's intent it starts. */
    private static Intent checkIn(DailyMissionActivity missions) throws InterruptedException {
        missions.secondTaskButton.performClick();
        idle();
        Intent next = shadowOf(missions).getNextStartedActivity();
        assertEquals(CheckInActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void checkingInShowsTheStreakAndItsPointsAndASecondCheckInIsRefused() throws Exception {
        DailyMissionActivity missions = Robolectric.buildActivity(DailyMissionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DailyMissionActivity.class)).setup().get();
        idle();

        Intent first = checkIn(missions);
        assertTrue(first.getBooleanExtra("check_in_success", false));
        CheckInActivity screen = Robolectric.buildActivity(CheckInActivity.class, first).setup().get();
        idle();
        String streak = screen.getString(R.string.check_in_continue_days).replace("XXX", "1").replace("YYY", "6");
        assertEquals(streak, screen.continueDaysText.getText().toString());
        TipDialogFragment tip = (TipDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("PointsMessageTipDialog");
        assertEquals("+5", tip.info.content);

        Intent second = checkIn(missions);
        assertFalse(second.getBooleanExtra("check_in_success", true));
        assertEquals(missions.getString(R.string.mission_already_complete), ShadowToast.getTextOfLatestToast());
    }
}
