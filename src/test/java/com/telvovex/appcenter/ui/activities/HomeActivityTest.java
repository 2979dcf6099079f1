package com.telvovex.appcenter.ui.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.App2;
import app.common.InstallState;
import app.data.model.DownloadInfo;
import app.download.manager.DownloadManager;
import app.dialog.GooglePlayLoadingDialog;
import app.fragment.TabHostFragment;
import app.fragment.WelfareListFragment;

import com.google.gson.JsonArray;
import com.telvovex.appcenter.R;
import com.telvovex.appcenter.tinker.SimpleTinkerInApplication;

import java.time.Duration;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;


/** The home screen as the app starts it, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {

    @Rule
    public final StandIn standIn = new StandIn();

    private static void idle() throws InterruptedException {
        for (int i = 0; i < 150; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(5);
        }
    }

    private static HomeActivity launch(Intent intent) throws InterruptedException {
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, intent).setup().get();
        idle();
        return activity;
    }

    private static HomeActivity launch() throws InterruptedException {
        return launch(new Intent(RuntimeEnvironment.getApplication(), HomeActivity.class));
    }

    private static int items(View page, int listId) {
        return ((RecyclerView) page.findViewById(listId)).getAdapter().getItemCount();
    }

    /** The view of the home pager's page at this position. */
    private static View page(HomeActivity activity, int position) {
        return activity.pagerAdapter.getItem(position).getView();
    }

    @Test
    public void appStartsThroughItsApplicationAndShowsThePopularSections() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        HomeActivity activity = launch();

        assertTrue(app instanceof SimpleTinkerInApplication);
        assertSame(app, App2.getInstance().application);
        View popular = page(activity, 0);
        assertEquals(View.VISIBLE, popular.findViewById(R.id.fragment_popular_banner_container).getVisibility());
        assertEquals(4, items(popular, R.id.fragment_popular_banner_recycler_view));
        RecyclerView banners = popular.findViewById(R.id.fragment_popular_banner_recycler_view);
        assertEquals("Dragon Saga", ((TextView) banners.getChildAt(0).findViewById(R.id.item_name)).getText().toString());
        assertEquals(View.VISIBLE, popular.findViewById(R.id.top_charts_container).getVisibility());
        assertEquals(View.VISIBLE, popular.findViewById(R.id.video_container).getVisibility());
        assertEquals("Hot", ((TextView) popular.findViewById(R.id.fragment_popular_short_cut_0_title)).getText().toString());
    }

    @Test
    public void aSectionWithoutDataStaysHidden() throws Exception {
        JsonArray videos = standIn.server.array("videos");
        while (videos.size() > 0) videos.remove(0);

        View popular = page(launch(), 0);

        assertEquals(View.GONE, popular.findViewById(R.id.video_container).getVisibility());
        assertEquals(View.VISIBLE, popular.findViewById(R.id.fragment_popular_banner_container).getVisibility());
    }

    @Test
    public void switchingTabsShowsTheWelfareRankingAndCategoryLists() throws Exception {
        HomeActivity activity = launch();
        ViewPager pager = activity.findViewById(R.id.home_pager);

        activity.findViewById(R.id.home_tab_welfare).performClick();
        idle();
        assertEquals(1, pager.getCurrentItem());
        // three pre-registrations and the list's foot
        assertEquals(4, items(page(activity, 1), R.id.home_list_recycler_view));

        activity.findViewById(R.id.home_tab_rank).performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(items(page(activity, 2), R.id.recycler_view) > 1);

        activity.findViewById(R.id.home_tab_category).performClick();
        idle();
        assertEquals(3, pager.getCurrentItem());
        assertTrue(items(page(activity, 3), R.id.game_category_grid) > 0);
    }

    /** The welfare tab's list at this position (pre-registrations, events, gifts), laid out. */
    private static RecyclerView welfareList(HomeActivity activity, int position) throws InterruptedException {
        activity.findViewById(R.id.home_tab_welfare).performClick();
        idle();
        TabHostFragment welfare = (TabHostFragment) activity.pagerAdapter.getItem(1);
        welfare.viewPager.setCurrentItem(position);
        idle();
        RecyclerView list = ((WelfareListFragment) welfare.fragments.get(position)).recyclerView;
        StandIn.layOut(list, 1080, 5000);
        return list;
    }

    @Test
    public void welfareRowsParticipateInAnOngoingEventAndReceiveAnOpenGift() throws Exception {
        // the stand-in's first gift is open to receive
        standIn.server.array("gifts").get(0).getAsJsonObject().addProperty("status", 2);
        HomeActivity activity = launch();

        // "Puzzle week" is ongoing and opens in the Play Store
        welfareList(activity, 1).getChildAt(1).findViewById(R.id.activity_button).performClick();
        idle();
        assertTrue(activity.getSupportFragmentManager().getFragments().stream().anyMatch(f -> f instanceof GooglePlayLoadingDialog));

        welfareList(activity, 2).getChildAt(0).findViewById(R.id.activity_button).performClick();
        Intent gift = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SubscribeDetailActivity.class.getName(), gift.getComponent().getClassName());
        assertEquals(1L, gift.getLongExtra("giftId", 0));
        assertTrue(gift.getBooleanExtra("giftClickReceive", false));
    }

    @Test
    public void aRankingRowsDownloadButtonDownloadsTheGame() throws Exception {
        StandIn.freshDownloads();
        HomeActivity activity = launch();
        activity.findViewById(R.id.home_tab_rank).performClick();
        idle();
        RecyclerView list = page(activity, 2).findViewById(R.id.recycler_view);
        StandIn.layOut(list, 1080, 1920);
        String name = ((TextView) list.getChildAt(0).findViewById(R.id.name_text)).getText().toString();

        list.getChildAt(0).findViewById(R.id.download_button).performClick();
        idle();

        DownloadInfo row = DownloadManager.getInstance().downloadInfos.values().iterator().next();
        assertEquals(name, row.name);
        assertTrue(standIn.server.fetched.contains("/apk/" + row.packageName + ".apk"));

        // installed, the same button opens the game at its launcher
        assertTrue(StandIn.await(() -> row.status == InstallState.INSTALL_FINISH.code));
        list.getChildAt(0).findViewById(R.id.download_button).performClick();
        Intent opened = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull(opened);
        assertEquals(row.packageName, opened.getComponent().getPackageName());
        assertTrue(opened.hasCategory(Intent.CATEGORY_LAUNCHER));
    }

    @Test
    public void scrollingAListToItsEndLoadsItsSecondPage() throws Exception {
        for (int id = 100; standIn.server.array("preregistrations").size() < 25; id++) {
            standIn.addCopyOfFirst("preregistrations", id);
        }
        HomeActivity activity = launch();
        activity.findViewById(R.id.home_tab_welfare).performClick();
        idle();
        RecyclerView list = page(activity, 1).findViewById(R.id.home_list_recycler_view);
        assertEquals(21, list.getAdapter().getItemCount());

        list.smoothScrollToPosition(20);
        idle();

        assertEquals(26, list.getAdapter().getItemCount());
    }

    @Test
    public void backFromAnotherTabReturnsToThePopularTab() throws Exception {
        HomeActivity activity = launch();
        ViewPager pager = activity.findViewById(R.id.home_pager);
        activity.findViewById(R.id.home_tab_category).performClick();
        idle();

        activity.onBackPressed();

        assertEquals(0, pager.getCurrentItem());
        assertTrue(activity.findViewById(R.id.home_tab_popular).isSelected());
        assertTrue(!activity.isFinishing());
    }

    @Test
    public void theAppsDeepLinkOpensTheRankingTab() throws Exception {
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("noxappcenter://appcenter/apps"));
        link.setClass(RuntimeEnvironment.getApplication(), HomeActivity.class);

        HomeActivity activity = launch(link);

        assertEquals(2, ((ViewPager) activity.findViewById(R.id.home_pager)).getCurrentItem());
        assertTrue(activity.findViewById(R.id.home_tab_rank).isSelected());
    }
}
