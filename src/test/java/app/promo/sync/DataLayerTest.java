package app.promo.sync;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;


import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import app.App2;

import com.google.gson.JsonObject;
import com.telvovex.appcenter.R;
import com.telvovex.appcenter.ui.activities.StandIn;
import com.telvovex.appcenter.api.entities.ApiResponse;
import com.telvovex.appcenter.ui.entities.CategoryListViewBean;
import com.telvovex.appcenter.ui.entities.PopularBannerViewBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.AppServer;

/** The data layer as the app joins it: ImpressionReporter and ReportManager over Retrofit, against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class DataLayerTest {

    private AppServer server;

    @Before
    public void start() throws Exception {
        App2.getInstance().application = RuntimeEnvironment.getApplication();
        ImpressionReporter.instance = null;
        server = AppServer.start(RuntimeEnvironment.getApplication().getString(R.string.api_base_url));
    }

    @After
    public void stop() {
        server.stop();
    }

    /** Runs the main looper until the value arrives (answers are posted from the io threads). */
    private static <T> T await(Supplier<T> value) throws InterruptedException {
        StandIn.await(() -> value.get() != null);
        return value.get();
    }

    private static <T> T await(LiveData<T> live) throws InterruptedException {
        return await(live::getValue);
    }

    private static List<String> titles(List<?> items) {
        List<String> titles = new ArrayList<>();
        for (Object item : items) titles.add((String) ((Map<?, ?>) item).get("title"));
        return titles;
    }

    @Test
    public void homeBannersArriveAsTheirViewBean() throws Exception {
        PopularBannerViewBean banners = await(ImpressionReporter.getInstance().getPopularBanners());

        assertNotNull(banners);
        List<PopularBannerViewBean.PopularBannerAppViewBean> items = banners.getPopularBannerAppViewBeans();
        assertEquals(4, items.size());
        assertEquals("Dragon Saga", items.get(0).getName());
        assertEquals("giftDetail", items.get(1).getLabelCode());
    }

    @Test
    public void categoryListGivesItsSecondPage() throws Exception {
        CategoryListViewBean page = await(ImpressionReporter.getInstance().getCategoryListById(1, 2, 3));

        assertNotNull(page);
        List<CategoryListViewBean.CategoryGameViewBean> games = page.getCategoryGameViewBeans();
        assertEquals(2, games.size());
        assertEquals("Pixel Brawler", games.get(0).getName());
        assertEquals("Sky Ranger", games.get(1).getName());
    }

    @Test
    public void keywordSearchFindsMatchingTitlesAndNothingForAnUnknownWord() throws Exception {
        MutableLiveData<ApiResponse> found = new MutableLiveData<>();
        MutableLiveData<ApiResponse> none = new MutableLiveData<>();
        ImpressionReporter.getInstance().search("quest", 1, found);
        ImpressionReporter.getInstance().search("xylophone", 1, none);

        assertEquals(List.of("Block Quest"), titles(await(found).getArrays()[0]));
        assertTrue(await(none).getArrays()[0].isEmpty());
    }

    @Test
    public void offerActionReachesTheEventLog() throws Exception {
        ReportManager.getInstance().reportOfferAction(3, "Dragon Saga", "com.example.game.dragonsaga", "page_popular;pos_banner;position_0");

        JsonObject event = await(() -> server.events.isEmpty() ? null : server.events.get(0));
        assertNotNull(event);
        assertEquals(3, event.get("action").getAsInt());
        assertEquals("com.example.game.dragonsaga", event.get("packageName").getAsString());
        assertEquals("Dragon Saga", event.get("appName").getAsString());
    }
}
