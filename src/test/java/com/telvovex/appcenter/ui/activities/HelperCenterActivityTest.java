package com.telvovex.appcenter.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telvovex.appcenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Each help page id loads its page of the help centre; an unknown id loads the index. */
@RunWith(RobolectricTestRunner.class)
public class HelperCenterActivityTest {

    private static String loaded(int id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), HelperCenterActivity.class).putExtra("helperPageId", id);
        HelperCenterActivity activity = Robolectric.buildActivity(HelperCenterActivity.class, intent).setup().get();
        return shadowOf(activity.webView).getLastLoadedUrl();
    }

    @Test
    public void eachIdLoadsItsPageAndAnUnknownIdTheIndex() {
        String base = RuntimeEnvironment.getApplication().getString(R.string.help_center_url);
        assertEquals(base + "#/detail/account-and-security", loaded(2));
        assertEquals(base + "#/detail/points", loaded(3));
        assertEquals(base + "#/detail/level-and-title", loaded(4));
        assertEquals(base + "#/detail/task-description", loaded(5));
        assertEquals(base + "#/detail/exchange-description", loaded(6));
        assertEquals(base + "#/", loaded(99));
    }
}
