package com.telvovex.appcenter.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;


import app.ui.adapter.MessageDetailAdapter;

import com.telvovex.appcenter.R;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The user's messages against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class MessageDetailActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Test
    public void showsTheMessagesAndAnOrderAttachmentOpensThatOrder() throws Exception {
        MessageDetailActivity activity = Robolectric.buildActivity(MessageDetailActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MessageDetailActivity.class)).setup().get();
        StandIn.idle();
        MessageDetailAdapter adapter = activity.adapter;
        assertEquals(5, adapter.items.size());
        assertEquals("Welcome", adapter.items.get(0).getTitle());

        MessageDetailAdapter.BaseViewHolder holder = adapter.createViewHolder(activity.recyclerView, adapter.getItemViewType(1));
        adapter.bindViewHolder(holder, 1);
        holder.itemView.findViewById(R.id.message_item_action_icon).performClick();

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(OrderDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("O20260101000001", next.getStringExtra("orderNo"));

        // the same holder, recycled for the plain welcome message, shows no attachment and opens nothing
        adapter.bindViewHolder(holder, 0);
        assertEquals(View.GONE, holder.itemView.findViewById(R.id.message_item_action_icon).getVisibility());
        holder.itemView.findViewById(R.id.message_item_action_icon).performClick();
        holder.itemView.performClick();
        assertNull(shadowOf(activity).getNextStartedActivity());
    }
}
