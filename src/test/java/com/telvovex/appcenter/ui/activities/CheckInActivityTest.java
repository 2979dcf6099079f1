package com.telvovex.appcenter.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import app.dialog.TipDialogFragment;

import com.telvovex.appcenter.R;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** Checking in from the daily missions, and the check-in screen it opens, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class CheckInActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** Taps the sign-in mission's button and returns the check-in screen's intent it starts. */
    private static Intent checkIn(DailyMissionActivity missions) throws InterruptedException {
        missions.secondTaskButton.performClick();
        StandIn.idle();
        Intent next = shadowOf(missions).getNextStartedActivity();
        assertEquals(CheckInActivity.class.getName(), next.getComponent().getClassName());
        return next;
    }

    @Test
    public void checkingInShowsTheStreakAndItsPointsAndASecondCheckInIsRefused() throws Exception {
        DailyMissionActivity missions = Robolectric.buildActivity(DailyMissionActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), DailyMissionActivity.class)).setup().get();
        StandIn.idle();

        Intent first = checkIn(missions);
        assertTrue(first.getBooleanExtra("check_in_success", false));
        CheckInActivity screen = Robolectric.buildActivity(CheckInActivity.class, first).setup().get();
        StandIn.idle();
        String streak = screen.getString(R.string.check_in_continue_days).replace("XXX", "1").replace("YYY", "6");
        assertEquals(streak, screen.continueDaysText.getText().toString());
        TipDialogFragment tip = (TipDialogFragment) screen.getSupportFragmentManager().findFragmentByTag("PointsMessageTipDialog");
        assertEquals("+5", tip.info.content);

        Intent second = checkIn(missions);
        assertFalse(second.getBooleanExtra("check_in_success", true));
        assertEquals(missions.getString(R.string.mission_already_complete), ShadowToast.getTextOfLatestToast());
    }
}
