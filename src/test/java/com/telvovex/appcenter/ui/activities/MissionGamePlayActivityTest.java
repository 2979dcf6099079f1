package com.telvovex.appcenter.ui.activities;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.adapter.MissionDailyAdapter;

import com.telvovex.appcenter.R;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;


/** The daily game-play offers against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MissionGamePlayActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void acceptingAnOfferTwiceGetsTheAlreadyAcceptedMessage() throws Exception {
        MissionGamePlayActivity activity = Robolectric.buildActivity(MissionGamePlayActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MissionGamePlayActivity.class)).setup().get();
        StandIn.idle();
        MissionDailyAdapter adapter = activity.gamesAdapter;
        assertEquals(3, adapter.getItemCount());
        assertEquals(1, adapter.games.get(0).getStatus());

        RecyclerView.ViewHolder holder = adapter.createViewHolder(activity.findViewById(R.id.game_list), adapter.getItemViewType(0));
        adapter.bindViewHolder(holder, 0);
        View accept = holder.itemView.findViewById(R.id.item_mission_daily_action_view);
        // A double tap: both taps see the offer still open, so both ask the server to accept it.
        accept.performClick();
        accept.performClick();
        StandIn.idle();

        assertEquals(activity.getString(R.string.msg_error_mission_accepted), ShadowToast.getTextOfLatestToast());
        assertEquals(2, adapter.games.get(0).getStatus());
    }
}
