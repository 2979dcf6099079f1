package com.telvovex.appcenter.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import com.telvovex.appcenter.R;


import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;


/** The profile editor against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class PersonalInfoEditActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private static PersonalInfoEditActivity open() throws InterruptedException {
        PersonalInfoEditActivity activity = Robolectric.buildActivity(PersonalInfoEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalInfoEditActivity.class)).setup().get();
        StandIn.idle();
        return activity;
    }

    /** Taps a row and answers the editor it opens as the editor does on confirm (result 100). */
    private static void edit(PersonalInfoEditActivity activity, int row, String extra, String value) throws InterruptedException {
        activity.findViewById(row).performClick();
        ShadowActivity.IntentForResult editor = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(editor.intent, 100, new Intent().putExtra(extra, value));
        StandIn.idle();
    }

    @Test
    public void anEditedNicknameIsSavedAndShown() throws Exception {
        PersonalInfoEditActivity activity = open();
        assertEquals("Mia", activity.nickNameText.getText().toString());
        edit(activity, R.id.nick_name_button, "nick_name", "Mia Rossi");
        assertEquals("Mia Rossi", activity.nickNameText.getText().toString());
        assertEquals("Mia Rossi", open().nickNameText.getText().toString());
    }

    @Test
    public void theFirstCompletedProfileShowsTheRewardDialog() throws Exception {
        PersonalInfoEditActivity activity = open();
        // The stand-in's profile lacks only its description.
        edit(activity, R.id.desc_button, "desc", "Puzzle games on the train");
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag("PointsMessageTipDialog"));
    }

    @Test
    public void aDescriptionOverTheLimitOpensCutTo255() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalDescEditActivity.class).putExtra("desc", "a".repeat(300));
        PersonalDescEditActivity editor = Robolectric.buildActivity(PersonalDescEditActivity.class, intent).setup().get();
        assertEquals(255, editor.descEditText.getText().length());
    }
}
