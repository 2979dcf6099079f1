package com.telvovex.appcenter.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import app.fragment.InvalidGiftFragment;
import app.fragment.ValidGiftFragment;

import com.telvovex.appcenter.R;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** The gift manager's two tabs and the clearing of expired gifts, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class GiftManagerActivityTest {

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

    /** Opens the gift manager on its expired tab. */
    private static GiftManagerActivity openExpiredTab() throws InterruptedException {
        GiftManagerActivity activity = Robolectric.buildActivity(GiftManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GiftManagerActivity.class)).setup().get();
        idle();
        activity.viewPager.setCurrentItem(1);
        idle();
        return activity;
    }

    @Test
    public void listsTheUsersGiftsAndClearEmptiesTheExpiredTab() throws Exception {
        GiftManagerActivity activity = openExpiredTab();
        // The stand-in's user holds one gift, and it has expired.
        assertEquals(0, ((ValidGiftFragment) activity.fragments.get(0)).adapter.gifts.size());
        InvalidGiftFragment expired = (InvalidGiftFragment) activity.fragments.get(1);
        assertEquals(1, expired.adapter.gifts.size());
        assertEquals("Iron Raiders launch pack", expired.adapter.gifts.get(0).getTitle());

        activity.clearInvalidButton.performClick();
        idle();
        assertEquals(0, expired.adapter.gifts.size());
        assertEquals(0, ((InvalidGiftFragment) openExpiredTab().fragments.get(1)).adapter.gifts.size());
    }
}
