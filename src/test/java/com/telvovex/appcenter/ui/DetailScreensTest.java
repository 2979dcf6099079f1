package com.telvovex.appcenter.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.common.InstallState;
import app.login.AccountManager;
import app.promo.sync.ImpressionReporter;

import com.google.gson.JsonObject;
import com.telvovex.appcenter.R;
import com.telvovex.appcenter.api.entities.UserInfoEntity;
import com.telvovex.appcenter.ui.activities.ActivityDetailActivity;
import com.telvovex.appcenter.ui.activities.CategoryListActivity;
import com.telvovex.appcenter.ui.activities.EditorDetailActivity;
import com.telvovex.appcenter.ui.activities.StandIn;
import com.telvovex.appcenter.ui.activities.SubscribeDetailActivity;

import java.text.SimpleDateFormat;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;


/** Editor pick, event and gift detail screens against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DetailScreensTest {

    @Rule
    public final StandIn standIn = new StandIn();

    @Before
    public void freshRepository() {
        ImpressionReporter.instance = null;
    }

    private static <T extends Activity> T open(Class<T> type, Intent extras) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtras(extras);
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static List<String> shownTitles(RecyclerView list) {
        StandIn.layOut(list, 1080, 5000);
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            titles.add(((TextView) list.getChildAt(i).findViewById(R.id.item_name)).getText().toString());
        }
        return titles;
    }

    private static int games(CategoryListActivity activity) {
        return activity.gameAdapter.categories == null ? 0 : activity.gameAdapter.categories.size();
    }

    private static String day(long millis) {
        return new SimpleDateFormat("yyyy/MM/dd").format(new Date(millis));
    }

    @Test
    public void anEditorPickShowsItsRelatedGames() throws Exception {
        EditorDetailActivity activity = open(EditorDetailActivity.class, new Intent().putExtra("gameId", 1L));
        StandIn.await(() -> activity.contentLayout.getVisibility() == View.VISIBLE);

        assertEquals("Best of action", activity.titleText.getText().toString());
        assertEquals(List.of("Blade Storm", "Iron Raiders", "Shadow Dash"), shownTitles(activity.relatedGamesList));
    }

    @Test
    public void anUnknownEditorPickEventOrGiftToastsAndCloses() throws Exception {
        for (Class<? extends Activity> screen : List.of(EditorDetailActivity.class, ActivityDetailActivity.class, SubscribeDetailActivity.class)) {
            ShadowToast.reset();
            Activity activity = open(screen, new Intent().putExtra("gameId", 999L).putExtra("giftId", 999L));
            StandIn.await(activity::isFinishing);

            assertTrue(screen.getSimpleName(), activity.isFinishing());
            assertNotNull(screen.getSimpleName(), ShadowToast.getTextOfLatestToast());
        }
    }

    @Test
    public void anEventShowsItsDatesAndItsParticipateButtonFollowsTheStatus() throws Exception {
        ActivityDetailActivity upcoming = open(ActivityDetailActivity.class, new Intent().putExtra("gameId", 1L));
        ActivityDetailActivity running = open(ActivityDetailActivity.class, new Intent().putExtra("gameId", 2L));
        StandIn.await(() -> upcoming.activityDetail != null && running.activityDetail != null);

        assertEquals("Event time: " + day(1767225600000L) + "~" + day(1893456000000L), upcoming.timeText.getText().toString());
        assertEquals(InstallState.PARTICIPATE_ACTIVITY_ADVANCE, upcoming.participateButton.state);
        assertEquals(InstallState.PARTICIPATE_ACTIVITY, running.participateButton.state);
        assertEquals(View.VISIBLE, running.participateButton.getVisibility());
    }

    @Test
    public void receivingWhileLoggedInWithTheGameInstalledShowsTheCodeAndASecondReceiveIsRefused() throws Exception {
        // the stand-in's user, logged in, with the gift's game (Dragon Saga) installed
        UserInfoEntity user = new UserInfoEntity();
        user.setAccessToken("tk-10001");
        AccountManager.getInstance().userInfo = user;
        PackageInfo game = new PackageInfo();
        game.packageName = "com.example.game.dragonsaga";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(game);

        SubscribeDetailActivity activity = open(SubscribeDetailActivity.class,
                new Intent().putExtra("giftId", 1L).putExtra("giftClickReceive", true));
        StandIn.await(() -> "G1-0001".contentEquals(activity.invitationCodeText.getText()));

        assertEquals(activity.getString(R.string.gift_receive_success), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, activity.invitationCodeText.getVisibility());
        assertEquals("G1-0001", activity.invitationCodeText.getText().toString());

        activity.receiveButton.stateView.performClick();
        StandIn.await(() -> activity.getString(R.string.gift_receive_already).equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(activity.getString(R.string.gift_receive_already), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void receivingWhileLoggedOutStartsTheLogin() throws Exception {
        AccountManager.getInstance().userInfo = null;
        SubscribeDetailActivity activity = open(SubscribeDetailActivity.class,
                new Intent().putExtra("giftId", 2L).putExtra("giftClickReceive", true));
        StandIn.await(() -> activity.relatedGameInfo != null);
        assertEquals(activity.getString(R.string.gift_login_first), ShadowToast.getTextOfLatestToast());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        ShadowActivity.IntentForResult signIn = shadowOf(activity).getNextStartedActivityForResult();
        assertNotNull(signIn);
        assertEquals(AccountManager.REQUEST_SIGN_IN, signIn.requestCode);
    }

    @Test
    public void aCategoryListShowsItsGamesAndLoadsPageTwoOnScroll() throws Exception {
        // 35 games in one category: a first page of 30 and a second of 5
        for (int id = 100; id < 135; id++) {
            JsonObject copy = standIn.addCopyOfFirst("games", id);
            copy.addProperty("categoryId", 99);
            copy.addProperty("title", "Runner " + id);
            copy.addProperty("packageName", "com.example.game.runner" + id);
        }
        CategoryListActivity activity = open(CategoryListActivity.class, new Intent()
                .putExtra("categoryType", 1).putExtra("categoryId", 99L).putExtra("categoryName", "Runners"));
        StandIn.await(() -> games(activity) >= 30);
        assertEquals(30, games(activity));
        assertEquals("Runners", activity.titleText.getText().toString());

        activity.gameList.smoothScrollToPosition(activity.gameAdapter.getItemCount() - 1);
        StandIn.await(() -> games(activity) > 30);

        assertEquals(35, games(activity));
    }
}
