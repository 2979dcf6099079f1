package com.telvovex.appcenter.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.MissionDailyAdapter;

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

/** The daily game-play offers against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MissionGamePlayActivityTest {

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

    @Test
    public void acceptingAnOfferTwiceGetsTheAlreadyAcceptedMessage() throws Exception {
        MissionGamePlayActivity activity = Robolectric.buildActivity(MissionGamePlayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MissionGamePlayActivity.class)).setup().get();
        idle();
        MissionDailyAdapter adapter = activity.gamesAdapter;
        assertEquals(3, adapter.getItemCount());
        assertEquals(1, adapter.games.get(0).getStatus());

        RecyclerView.ViewHolder holder = adapter.createViewHolder(activity.findViewById(R.id.game_list), adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        View accept = holder.itemView.findViewById(R.id.item_mission_daily_action_view);
        // A double tap: both taps see the offer still open, so both ask the server to accept it.
        accept.performClick();
        accept.performClick();
        idle();

        assertEquals(activity.getString(R.string.msg_error_mission_accepted), ShadowToast.getTextOfLatestToast());
        assertEquals(2, adapter.games.get(0).getStatus());
    }
}
