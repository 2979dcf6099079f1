package app.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.view.View;

import app.config.remote.store.RemoteConfig;

import com.telvovex.appcenter.R;
import com.telvovex.appcenter.provider.AppCenterProvider;
import com.telvovex.appcenter.ui.activities.PersonalCenterActivity;
import com.telvovex.appcenter.ui.activities.StandIn;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** Login from the personal centre through Google sign-in and the account server, logout, and the account provider, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class AccountTest {
    private static final String AUTHORITY = "com.telvovex.appcenter.AppCenterProvider";

    private AppServer server;
    private String base;
    private final List<Boolean> told = new CopyOnWriteArrayList<>();
    private PersonalCenterActivity screen;

    @Before
    public void start() throws Exception {
        base = RuntimeEnvironment.getApplication().getString(R.string.api_base_url);
        server = AppServer.start(base);
        if (AccountManager.instance != null) EventBus.getDefault().unregister(AccountManager.instance);
        AccountManager.instance = null;
        AccountManager.listeners.clear();
        AccountManager.getInstance().init(RuntimeEnvironment.getApplication());
        AccountManager.getInstance().addListener(told::add);
        RemoteConfig.instance = null;
        StandIn.await(() -> RemoteConfig.getInstance().isEnabled("pointsEnable"));
        screen = Robolectric.buildActivity(PersonalCenterActivity.class).setup().get();
    }

    @After
    public void stop() {
        EventBus.getDefault().unregister(AccountManager.getInstance());
        // the next test starts as a fresh process: no account manager yet
        AccountManager.instance = null;
        AccountManager.listeners.clear();
        server.stop();
    }

    /** The user taps the screen's login button and signs in with Google; the screen hands the result to AccountManager. */
    private void logIn(String serverAuthCode) throws Exception {
        screen.findViewById(R.id.button_login).performClick();
        GoogleSignInHost.signIn(screen, "mia@example.com", "Mia", serverAuthCode);
        StandIn.await(() -> AccountManager.getInstance().loginListener == null);
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static Map<String, String> query() {
        Map<String, String> rows = new HashMap<>();
        try (Cursor cursor = RuntimeEnvironment.getApplication().getContentResolver()
                .query(Uri.parse("content://" + AUTHORITY), AppCenterProvider.columnNames, null, null, null)) {
            while (cursor.moveToNext()) rows.put(cursor.getString(0), cursor.getString(1));
        }
        return rows;
    }

    @Test
    public void loginFromThePersonalCentreEndsLoggedInWithTheServersProfile() throws Exception {
        logIn("ac-10001");

        assertTrue(AccountManager.getInstance().isLoggedIn());
        assertEquals("Mia", AccountManager.getInstance().getNickName());
        assertEquals(base + "img/avatar-10001.png", AccountManager.getInstance().getAvatarUrl());
        assertEquals("un-10001", AccountManager.getInstance().getUid());
        assertEquals(List.of(true), told);
        assertEquals(View.GONE, screen.findViewById(R.id.button_login).getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.account_logged_in_panel).getVisibility());
    }

    @Test
    public void logoutClearsTheAccount() throws Exception {
        logIn("ac-10001");
        screen.findViewById(R.id.account_logged_in_panel).performClick();
        // the screen hears the change after the test's listener, through a post to the main looper
        StandIn.await(() -> screen.findViewById(R.id.button_login).getVisibility() == View.VISIBLE);

        assertEquals(List.of(true, false), told);
        assertFalse(AccountManager.getInstance().isLoggedIn());
        assertNull(AccountManager.getInstance().getUid());
        assertNull(RuntimeEnvironment.getApplication().getSharedPreferences("com.telvovex.appcenter.prefs", 0)
                .getString(AccountManager.KEY_USER, null));
        assertEquals(View.VISIBLE, screen.findViewById(R.id.button_login).getVisibility());
    }

    @Test
    public void providerAnswersLoggedInAndLoggedOut() throws Exception {
        Robolectric.setupContentProvider(AppCenterProvider.class, AUTHORITY);
        Map<String, String> out = query();
        assertEquals("", out.get("UID"));
        assertEquals("false", out.get("LOGIN_STATUS"));

        logIn("ac-10001");
        String token = AccountManager.getInstance().getAccessToken();
        Map<String, String> in = query();
        assertEquals("un-10001", in.get("UID"));
        assertEquals("op-10001", in.get("OPEN_ID"));
        assertEquals("true", in.get("LOGIN_STATUS"));
        // The provider refreshes the token with the account server before it answers.
        assertNotEquals(token, in.get("ACCESS_TOKEN"));
        assertEquals(AccountManager.getInstance().getAccessToken(), in.get("ACCESS_TOKEN"));
    }

    @Test
    public void failedTokenExchangeLeavesTheAppLoggedOut() throws Exception {
        logIn("ac-expired");

        assertFalse(AccountManager.getInstance().isLoggedIn());
        assertNull(AccountManager.getInstance().getNickName());
        assertTrue(told.isEmpty());
        assertEquals(View.VISIBLE, screen.findViewById(R.id.button_login).getVisibility());
    }
}
