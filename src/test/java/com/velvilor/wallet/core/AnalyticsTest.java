/*
 * Drives the analytics pipeline end to end under Robolectric against the stub server from the
 * AppTestSupport rule. Each test points the wallet at that server with Wallets.useServer, starts
 * the wallet or calls the track API directly, fires events, and then polls with Wallets.await
 * until the server's recorded uploads or the stored row count reach the expected state. Database
 * reads go through storedEvents, which queues a task on the analytics task manager, so a read runs
 * after any work queued there before it. The network is made to look offline by clearing the
 * shadow ConnectivityManager's active network, and online again by restoring the saved one.
 */
package com.velvilor.wallet.core;

import android.app.Activity;
import android.app.Fragment;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.example.analysis.constans.Constants;
import com.velvilor.analytics.api.SPTrackApi;
import com.velvilor.analytics.api.auto.SPAutoTrackApi;
import com.velvilor.analytics.data.DatabaseHelper;
import com.velvilor.analytics.data.EventData;
import com.velvilor.analytics.manager.SPTrackDataApi;
import com.velvilor.analytics.manager.TrackTaskManager;
import com.velvilor.wallet.common.walletsdk_common.bean.WalletParams;
import com.velvilor.wallet.common.walletsdk_common.login.ApiEntrance.WalletApi;
import com.velvilor.wallet.framework.analysis_tool.SPAnalyUtils;
import com.velvilor.wallet.framework.analysis_tool.SPHideDotUtil;
import com.velvilor.wallet.home.homepage.ui.SPHomeActivity;
import com.wellera.lvzhou.AppTestSupport;
import com.wellera.lvzhou.R;

import org.json.JSONObject;
import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import stubserver.WalletRoutes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Analytics, started with the wallet: a page event is stored (encrypted) in the Room database,
 * uploaded to the analytics server, and removed from the database once the server has taken it
 * (one kept while offline goes up with the next event online; the same event stored twice is two
 * different texts, and both go up);
 * a click is kept only when its page, widget and event are in the configured range;
 * the analysis tools send a level-1 event at once and keep a level-3 one for its batch.
 */
@RunWith(RobolectricTestRunner.class)
public class AnalyticsTest {
    /**
     * Supplies the stub server and its routes; JUnit builds a new test object, and so a new rule,
     * for each test method.
     */
    @Rule
    public AppTestSupport app = new AppTestSupport();

    /**
     * Empty fragments that only serve as distinct pages; the assertions look for their class names
     * in the uploaded text.
     */
    public static class BillPage extends Fragment {
    }

    public static class CardPage extends Fragment {
    }

    /**
     * The appId passed in WalletParams must appear in the payload as clientId, and the zero count
     * at the end shows the row was deleted after the server took it.
     */
    @Test
    public void pageEventIsStoredUploadedAndCleared() throws Exception {
        Wallets.useServer(app.server);
        WalletRoutes wallet = app.server.routes(WalletRoutes.class);
        // setup() takes the activity through create, start and resume, so its fragment manager can
        // commit.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // the wallet's start starts the analytics
        WalletParams params = new WalletParams();
        params.appId = "wallet-test";
        WalletApi.getInstance().init(activity, params);

        BillPage page = new BillPage();
        // commitNow attaches the fragment synchronously, so it is added before the view-created
        // hook is fired.
        activity.getFragmentManager().beginTransaction().add(page, "bill").commitNow();
        // Calling the auto-track hook directly with a bare View records the page event without the
        // fragment inflating any layout.
        SPAutoTrackApi.onFragmentViewCreated(page, new View(activity), null);

        // The upload runs on another thread, so await keeps idling the main looper until the stub
        // server has recorded a body.
        Wallets.await(() -> !wallet.trackUploads.isEmpty());
        String upload = wallet.trackUploads.get(0);
        assertTrue(upload, upload.contains("\"clientId\":\"wallet-test\""));
        assertTrue(upload, upload.contains("PageContext"));
        assertTrue(upload, upload.contains("BillPage"));
        assertEquals(0, storedEvents(1));
    }

    @Test
    public void anEventKeptWhileOfflineIsUploadedWithTheNextOneOnline() throws Exception {
        Wallets.useServer(app.server);
        WalletRoutes wallet = app.server.routes(WalletRoutes.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WalletApi.getInstance().init(activity, new WalletParams());
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        // Kept so that the same network can be restored once the offline event is stored.
        NetworkInfo network = connectivity.getActiveNetworkInfo();

        shadowOf(connectivity).setActiveNetworkInfo(null);
        BillPage offline = new BillPage();
        activity.getFragmentManager().beginTransaction().add(offline, "bill").commitNow();
        SPAutoTrackApi.onFragmentViewCreated(offline, new View(activity), null);
        // The event is written even with no network; the level-1 table must hold exactly one row.
        Wallets.await(() -> storedEvents(1) == 1);
        storedEvents(1); // the upload attempt queued behind the event has run, offline

        shadowOf(connectivity).setActiveNetworkInfo(network);
        CardPage online = new CardPage();
        activity.getFragmentManager().beginTransaction().add(online, "card").commitNow();
        SPAutoTrackApi.onFragmentViewCreated(online, new View(activity), null);

        // toString joins every recorded body, so the BillPage check passes whether both events
        // went up in one request or in separate ones.
        Wallets.await(() -> wallet.trackUploads.toString().contains("CardPage"));
        assertTrue(wallet.trackUploads.toString(), wallet.trackUploads.toString().contains("BillPage"));
        assertEquals(0, storedEvents(1));
    }

    @Test
    public void theSameEventTwiceIsStoredAsTwoTextsAndBothAreUploaded() throws Exception {
        Wallets.useServer(app.server);
        WalletRoutes wallet = app.server.routes(WalletRoutes.class);
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WalletApi.getInstance().init(activity, new WalletParams());
        ConnectivityManager connectivity = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo network = connectivity.getActiveNetworkInfo();

        shadowOf(connectivity).setActiveNetworkInfo(null);
        // One JSONObject instance is stored twice, so any difference between the two rows comes
        // from how storing works, not from the input.
        JSONObject event = new JSONObject().put("eventId", "SameEvent");
        SPTrackDataApi.sharedInstance(activity).addTrackEvent(1, event);
        SPTrackDataApi.sharedInstance(activity).addTrackEvent(1, event);
        Wallets.await(() -> storedEvents(1) == 2);
        // A one-slot array lets the lambda on the analytics thread hand the rows back to the test
        // thread.
        final List<EventData>[] rows = new List[1];
        TrackTaskManager.getInstance().addTrackEventTask(() -> rows[0] = DatabaseHelper.getInstance().generateDataString(10, "1"));
        Wallets.await(() -> rows[0] != null);
        // The rows' stored texts differ although the input was identical, so the two copies are
        // not collapsed by their text.
        assertNotEquals(rows[0].get(0).getEventMessage(), rows[0].get(1).getEventMessage());

        shadowOf(connectivity).setActiveNetworkInfo(network);
        // No new event follows to prompt an upload, so it is triggered explicitly once the network
        // is back.
        SPTrackApi.triggerTrackDataUpload();
        Wallets.await(() -> storedEvents(1) == 0);
        String uploads = wallet.trackUploads.toString();
        // A limit of -1 keeps trailing empty pieces, so pieces minus one counts occurrences:
        // "aSameEventbSameEvent" splits into 3 pieces, giving 2.
        assertEquals(uploads, 2, uploads.split("SameEvent", -1).length - 1);
    }

    @Test
    public void onlyClicksInTheConfiguredRangeAreKept() throws Exception {
        Wallets.useServer(app.server);
        WalletRoutes wallet = app.server.routes(WalletRoutes.class);
        WalletApi.getInstance().init(Robolectric.buildActivity(Activity.class).setup().get(), new WalletParams());
        // Set before the home screen is built; only the settings title button on SPHomeActivity,
        // with ControlClick at upload level 1, is in the range, and the back button is not.
        SPTrackApi.setTrackRangeJson("[{\"pageId\":\"SPHomeActivity\",\"widgetId\":\"wifipay_home_title_setting\","
                + "\"eventId\":\"ControlClick\",\"uploadLevel\":1}]");
        SPHomeActivity home = Robolectric.buildActivity(SPHomeActivity.class, new Intent("com.openpay.action.WP_HOMEPAGE")).setup().get();

        home.findViewById(R.id.wifipay_home_title_setting).performClick();
        home.findViewById(R.id.wifipay_home_title_back).performClick();

        Wallets.await(() -> wallet.trackUploads.toString().contains("ControlClick"));
        String uploads = wallet.trackUploads.toString();
        assertTrue(uploads, uploads.contains("\"elementId\":\"wifipay_home_title_setting\""));
        assertFalse(uploads, uploads.contains("wifipay_home_title_back"));
    }

    @Test
    public void analysisToolsSendLevelOneAtOnceAndKeepLevelThreeForTheBatch() throws Exception {
        Wallets.useServer(app.server);
        WalletRoutes wallet = app.server.routes(WalletRoutes.class);
        // The analysis tool's dot endpoint is a separate setting from the track URL that useServer
        // sets, so it is pointed at the stub server here.
        Constants.HIND_DOT_URL = app.server.baseUrl() + "rdt-gateway/rest/message";
        Context context = RuntimeEnvironment.getApplication();

        // The returned session id must travel inside the level-1 upload.
        String session = SPHideDotUtil.createNewSession(context, "home", "out");
        SPAnalyUtils.catHomePageUV(context, "server", "grid");
        Wallets.await(() -> !wallet.dotUploads.isEmpty());
        // The pause gives a second, unwanted upload time to arrive before the count of exactly one
        // is checked.
        Thread.sleep(300);

        assertEquals(1, wallet.dotUploads.size());
        String upload = wallet.dotUploads.get(0);
        assertTrue(upload, upload.contains("\"homePage_style\":\"grid\""));
        assertTrue(upload, upload.contains(session));
        // The session record is level 3, so it waits for its batch and is not in the immediate
        // upload.
        assertFalse(upload, upload.contains("\"dataType\":\"session\""));
    }

    /** Rows of the level's table, read on the analytics thread (Room refuses the main thread). */
    private static int storedEvents(int level) throws Exception {
        // -1 marks "not read yet"; a row count is never negative, so await ends once the task has
        // written it.
        final int[] count = {-1};
        TrackTaskManager.getInstance().addTrackEventTask(() -> count[0] = DatabaseHelper.getInstance().getCount(level));
        Wallets.await(() -> count[0] >= 0);
        return count[0];
    }
}
