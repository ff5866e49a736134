/*
 * Checks the splash screen against a MockWebServer whose root URL is put in the ads.server.url
 * system property once for the whole class. Each test queues answers, and runSplash starts
 * Wellcom_Screen_Activity and returns the class name of the activity it opens. A full data object
 * must have each of its twelve values stored under the matching key through
 * Girl_Mobile_Number_Veriables. An object missing one key, an empty 204 and a 500 must store
 * nothing, and offline the splash must send no request. In every case the splash opens
 * Dashboard_Activity.
 */
package com.fenretix.girlphonenumber.searchnumber;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import java.time.Duration;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;

import org.json.JSONObject;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

@RunWith(RobolectricTestRunner.class)
public class Wellcom_Screen_ActivityTest {

    // Each key of the server's data, and the key it is stored under.
    private static final String[][] KEYS = {
            {"Admob_Ads_Banner_ID", "GIRL_BANNER"}, {"Admob_Ads_Interstitial_ID", "GIRL_INTERSTITIAL"},
            {"StartApp_AdsID", "GIRL_STARTAPPADSID"}, {"Facebook_Ads_Banner_ID", "GIRL_FBADSBANNER"},
            {"Facebook_Ads_Interstitial_ID", "GIRL_FBADSINTERSTITIAL"}, {"Facebook_Ads_Interstitial_ID1", "GIRL_FBADSINTERSTITIAL1"},
            {"Facebook_Ads_Interstitial_ID2", "GIRL_FBADSINTERSTITIAL2"}, {"Facebook_Ads_Native_ID", "GIRL_FBADSNATIVE"},
            {"Admob_Ads_Appli_ID", "GIRL_ADMOB_APP_ID"}, {"is_Active", "GIRL_APP_IS_ACTIVE"},
            {"new_app_pkg", "GIRL_APP_NEW_PACKAGE"}, {"update_app_msg", "GIRL_APP_UPDATE_MASSAGE"}};

    /**
     * Static and started once for the class, so answers queued but not taken in one test would be
     * served to the next, and its request count keeps running across tests.
     */
    private static final MockWebServer server = new MockWebServer();

    private final Context app = RuntimeEnvironment.getApplication();

    @BeforeClass
    public static void startServer() throws Exception {
        server.start();
        System.setProperty("ads.server.url", server.url("/").toString());
    }

    static void goOffline() {
        ConnectivityManager connectivity = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        // Replaces the mobile network's info with a disconnected one; the offline tests rely on
        // the app treating this as no connection.
        shadowOf(connectivity).setNetworkInfo(ConnectivityManager.TYPE_MOBILE, ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.DISCONNECTED));
    }

    private static JSONObject fullData() throws Exception {
        JSONObject data = new JSONObject();
        for (String[] key : KEYS) {
            // Each value is its server key with id- in front, for example id-is_Active, so the
            // store check can tell which value went under which key.
            data.put(key[0], "id-" + key[0]);
        }
        return data;
    }

    // Starts the splash and returns the activity it opens. Retrofit calls back on its own thread here
    // (this is not Dalvik): wait for that, then run the main looper.
    private static String runSplash() throws Exception {
        Wellcom_Screen_Activity splash = Robolectric.buildActivity(Wellcom_Screen_Activity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(987));
        // Polls up to 100 times at 50 ms, about five seconds in all, and stops as soon as the
        // splash is finishing.
        for (int wait = 0; wait < 100 && !splash.isFinishing(); wait++) {
            Thread.sleep(50);
        }
        // Runs whatever is still queued on the main looper before the started intent is read.
        shadowOf(Looper.getMainLooper()).idle();
        Intent opened = shadowOf(splash).getNextStartedActivity();
        // If the splash started nothing, opened is null and this throws, which fails the test.
        return opened.getComponent().getClassName();
    }

    @Test
    public void storesTheAdIdsAndOpensTheDashboard() throws Exception {
        server.enqueue(new MockResponse().setBody("{\"data\": " + fullData() + "}"));

        assertEquals(Dashboard_Activity.class.getName(), runSplash());
        // takeRequest returns the request this test's answer was served to; the app name travels
        // in the app query parameter.
        assertEquals("girl_phone_number_app_infosol", server.takeRequest().getRequestUrl().queryParameter("app"));
        for (String[] key : KEYS) {
            assertEquals("id-" + key[0], Girl_Mobile_Number_Veriables.get_Mobile_String(app, key[1], null));
        }
    }

    @Test
    public void anyOtherAnswerStoresNothingAndOpensTheDashboard() throws Exception {
        JSONObject missingOneKey = fullData();
        missingOneKey.remove("update_app_msg");
        server.enqueue(new MockResponse().setBody("{\"data\": " + missingOneKey + "}"));
        // Answers are served in queue order, one for each splash run below: run one gets the body
        // without update_app_msg, run two the 204 and run three the 500.
        server.enqueue(new MockResponse().setResponseCode(204));
        server.enqueue(new MockResponse().setResponseCode(500));

        for (int answer = 0; answer < 3; answer++) {
            assertEquals(Dashboard_Activity.class.getName(), runSplash());
            // Consumes the request recorded for this run, so the next run's request is the next
            // one taken.
            server.takeRequest();
        }
        // The whole store must be empty. A body missing one key stores none of the other eleven
        // either, not just all but the missing one.
        assertTrue(Girl_Mobile_Number_Veriables.get_Mobile_Preferences(app).getAll().isEmpty());
    }

    @Test
    public void offlineMakesNoRequestAndOpensTheDashboard() throws Exception {
        goOffline();
        // Taken as a baseline because the class-wide server counts requests from earlier tests
        // too.
        int requests = server.getRequestCount();

        assertEquals(Dashboard_Activity.class.getName(), runSplash());
        assertEquals(requests, server.getRequestCount());
    }
}
