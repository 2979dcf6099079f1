package com.telvovex.appcenter.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.telvovex.appcenter.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The nickname editor's length rule. */
@RunWith(RobolectricTestRunner.class)
public class PersonalNickNameEditActivityTest {

    @Test
    public void aThreeLetterNicknameIsRefused() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PersonalNickNameEditActivity.class).putExtra("nick_name", "Mia");
        PersonalNickNameEditActivity activity = Robolectric.buildActivity(PersonalNickNameEditActivity.class, intent).setup().get();
        activity.nickNameInput.setText("Bob");
        activity.confirmButton.performClick();

        assertEquals(activity.getString(R.string.incorrect_nickname_format), ShadowToast.getTextOfLatestToast());
        assertFalse(activity.isFinishing());
    }
}
