package com.telvovex.appcenter.ui.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import app.fragment.InvalidGiftFragment;
import app.fragment.ValidGiftFragment;



import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The gift manager's two tabs and the clearing of expired gifts, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class GiftManagerActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    /** Opens the gift manager on its expired tab. */
    private static GiftManagerActivity openExpiredTab() throws InterruptedException {
        GiftManagerActivity activity = Robolectric.buildActivity(GiftManagerActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), GiftManagerActivity.class)).setup().get();
        StandIn.idle();
        activity.viewPager.setCurrentItem(1);
        StandIn.idle();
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
        StandIn.idle();
        assertEquals(0, expired.adapter.gifts.size());
        assertEquals(0, ((InvalidGiftFragment) openExpiredTab().fragments.get(1)).adapter.gifts.size());
    }
}
