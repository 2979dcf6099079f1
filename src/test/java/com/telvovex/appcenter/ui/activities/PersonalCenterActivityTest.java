package com.telvovex.appcenter.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import app.config.remote.store.RemoteConfig;
import app.login.AccountManager;
import com.telvovex.appcenter.R;
import com.telvovex.appcenter.api.entities.UserInfoEntity;
import com.telvovex.appcenter.api.entities.UserRespEntity;


import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The personal centre of the stand-in's logged-in user. */
@RunWith(RobolectricTestRunner.class)
public class PersonalCenterActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Before
    public void start() throws Exception {
        // The account server's answer for the stand-in's user, as AccountManager receives it after sign-in.
        UserInfoEntity user = new UserInfoEntity();
        user.setAccessToken("tk-10001");
        user.setRefreshToken("rt-10001");
        user.setUnionId("un-10001");
        user.setOpenId("op-10001");
        user.setNickName("Mia");
        AccountManager.getInstance().onLogin(new UserRespEntity.Builder(0).setUserInfoEntity(user).build());
    }

    private static PersonalCenterActivity open() throws InterruptedException {
        PersonalCenterActivity activity = Robolectric.buildActivity(PersonalCenterActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), PersonalCenterActivity.class)).setup().get();
        StandIn.idle();
        return activity;
    }

    @Test
    public void showsTheUsersLevelPointsAndName() throws Exception {
        // The switches as the stand-in's config gives them (points on).
        RemoteConfig.getInstance().load();
        StandIn.idle();
        PersonalCenterActivity activity = open();
        assertEquals("Mia", activity.nicknameText.getText().toString());
        assertEquals("40", activity.experienceText.getText().toString());
        assertEquals(40, activity.levelProgress.getProgress());
        assertEquals(120, activity.pointsInfo.getData().getPoint().intValue());
        assertEquals(1, activity.pointsInfo.getData().getLevel());
    }

    @Test
    public void pointsOffShowsThePointsDisabledLayout() throws Exception {
        // Once the config's first load of the switches has landed, the switch is turned off.
        RemoteConfig config = RemoteConfig.getInstance();
        StandIn.idle();
        config.switches.put("pointsEnable", false);
        PersonalCenterActivity activity = open();
        assertFalse(activity.pointsEnabled);
        assertNull(activity.findViewById(R.id.daily_mission_sign_in));
    }
}
