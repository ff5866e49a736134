/*
 * A splash activity waits 987 ms and then, if the device is online, fetches a remote configuration
 * record of ad unit IDs, an active flag, a package name and an update message. Each value goes
 * through Girl_Mobile_Number_Veriables.set_Mobile_String before the app moves on. When offline,
 * the request is skipped entirely. The handler and call fields are shared between onCreate,
 * Request_App_Ids and onDestroy, so that teardown can stop both the pending delay and the
 * in-flight request.
 */
package com.fenretix.girlphonenumber.searchnumber;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.app.AppCompatActivity;

import com.google.gson.Gson;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Splash screen. Every path ends the same way, unless the splash is closed first: load an
 * interstitial, open Dashboard_Activity, then finish() so the back button does not return here.
 */
public class Wellcom_Screen_Activity extends AppCompatActivity {
    /**
     * Kept as a field so that onDestroy can remove the delayed runnable. Without this, closing the
     * splash during the delay would still run the runnable and start Dashboard_Activity.
     */
    private Handler Splash_Handler;
    /**
     * Stays null until Request_App_Ids runs, which is why onDestroy checks it before calling
     * cancel.
     */
    private Call get_App_ID_Call;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_wellcom_screen);


        Splash_Handler = new Handler();
        // The network check runs when the 987 ms delay ends, not when the activity is created.
        Splash_Handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // This method will be executed once the timer is over
                if (ImpressionFullDisplay.NetworkisInternetOn(Wellcom_Screen_Activity.this)) {
                    Request_App_Ids();
                } else {
                    ImpressionFullDisplay.getImpressionInstance().Impression_Load_Intertialads(Wellcom_Screen_Activity.this);
                    startActivity(new Intent(Wellcom_Screen_Activity.this, Dashboard_Activity.class));
                    finish();
                }

            }
        }, 987);
    }

    public void Request_App_Ids() {


        // Builds the MarketOpp service from the shared client and passes it a fixed app key
        // string.
        MarketOpp requestInterface = ApplicationProgramInterface.getProgramClient().create(MarketOpp.class);
        get_App_ID_Call = requestInterface.getAdId("girl_phone_number_app_infosol");

        // enqueue runs the request asynchronously. On Android, Retrofit delivers these callbacks
        // on the main thread, so startActivity and finish below run on the UI thread.
        get_App_ID_Call.enqueue(new Callback() {
            @Override
            public void onResponse(Call call, Response response) {

                int responceCode = response.code();
                if (response.isSuccessful()) {
                    try {
                        // isSuccessful accepts any code from 200 to 299. This inner check sends
                        // codes such as 204 to the else branch without parsing anything.
                        if (responceCode == 200) {
                            // The body is untyped, so Gson turns it back into JSON text and
                            // org.json then parses it. The value under "data" is read as text and
                            // parsed a second time, so it must be a JSON object or a string that
                            // holds one.
                            Gson gson = new Gson();
                            String gsonData = gson.toJson(response.body());

                            JSONObject jsonObject = new JSONObject(gsonData);
                            String jsonoutput = jsonObject.getString("data");
                            JSONObject js = new JSONObject(jsonoutput);


                            // getString throws JSONException if a key is absent or null. Because
                            // all twelve reads happen before any write, one missing key means no
                            // value from this response is stored.
                            String Admob_Ads_Banner_ID = js.getString("Admob_Ads_Banner_ID");
                            String Admob_Ads_Interstitial_ID = js.getString("Admob_Ads_Interstitial_ID");
                            String StartApp_AdsID = js.getString("StartApp_AdsID");
                            String Facebook_Ads_Banner_ID = js.getString("Facebook_Ads_Banner_ID");
                            String Facebook_Ads_Interstitial_ID = js.getString("Facebook_Ads_Interstitial_ID");
                            String Facebook_Ads_Interstitial_ID1 = js.getString("Facebook_Ads_Interstitial_ID1");
                            String Facebook_Ads_Interstitial_ID2 = js.getString("Facebook_Ads_Interstitial_ID2");
                            String Facebook_Ads_Native_ID = js.getString("Facebook_Ads_Native_ID");
                            // The server key is Admob_Ads_Appli_ID, which differs from the local
                            // name. It has to match the response exactly.
                            String Admob_Ads_App_ID = js.getString("Admob_Ads_Appli_ID");
                            String GIRL_APP_IS_ACTIVE = js.getString("is_Active");
                            String new_app_pkg = js.getString("new_app_pkg");
                            String update_msg = js.getString("update_app_msg");

                            // The writes start only after every read above has succeeded.
                            Girl_Mobile_Number_Veriables.set_Mobile_String(Wellcom_Screen_Activity.this, Girl_Mobile_Number_Veriables.NUMBER_GIRL_BANNER, Admob_Ads_Banner_ID);
                            Girl_Mobile_Number_Veriables.set_Mobile_String(Wellcom_Screen_Activity.this, Girl_Mobile_Number_Veriables.NUMBER_GIRL_INTERSTITIAL, Admob_Ads_Interstitial_ID);
                            Girl_Mobile_Number_Veriables.set_Mobile_String(Wellcom_Screen_Activity.this, Girl_Mobile_Number_Veriables.NUMBER_GIRL_STARTAPPADSID, StartApp_AdsID);
                            Girl_Mobile_Number_Veriables.set_Mobile_String(Wellcom_Screen_Activity.this, Girl_Mobile_Number_Veriables.NUMBER_GIRL_FBADSBANNER, Facebook_Ads_Banner_ID);
                            Girl_Mobile_Number_Veriables.set_Mobile_String(Wellcom_Screen_Activity.this, Girl_Mobile_Number_Veriables.NUMBER_GIRL_FBADSINTERSTITIAL, Facebook_Ads_Interstitial_ID);
                            Girl_Mobile_Number_Veriables.set_Mobile_String(Wellcom_Screen_Activity.this, Girl_Mobile_Number_Veriables.NUMBER_GIRL_FBADSINTERSTITIAL1, Facebook_Ads_Interstitial_ID1);
                            Girl_Mobile_Number_Veriables.set_Mobile_String(Wellcom_Screen_Activity.this, Girl_Mobile_Number_Veriables.NUMBER_GIRL_FBADSINTERSTITIAL2, Facebook_Ads_Interstitial_ID2);
                            Girl_Mobile_Number_Veriables.set_Mobile_String(Wellcom_Screen_Activity.this, Girl_Mobile_Number_Veriables.NUMBER_GIRL_FBADSNATIVE, Facebook_Ads_Native_ID);
                            Girl_Mobile_Number_Veriables.set_Mobile_String(Wellcom_Screen_Activity.this, Girl_Mobile_Number_Veriables.NUMBER_GIRL_ADMOB_APP_ID, Admob_Ads_App_ID);
                            Girl_Mobile_Number_Veriables.set_Mobile_String(Wellcom_Screen_Activity.this, Girl_Mobile_Number_Veriables.NUMBER_GIRL_APP_IS_ACTIVE, GIRL_APP_IS_ACTIVE);
                            Girl_Mobile_Number_Veriables.set_Mobile_String(Wellcom_Screen_Activity.this, Girl_Mobile_Number_Veriables.NUMBER_GIRL_APP_NEW_PACKAGE, new_app_pkg);
                            Girl_Mobile_Number_Veriables.set_Mobile_String(Wellcom_Screen_Activity.this, Girl_Mobile_Number_Veriables.NUMBER_GIRL_APP_UPDATE_MASSAGE, update_msg);
                            ImpressionFullDisplay.getImpressionInstance().Impression_Load_Intertialads(Wellcom_Screen_Activity.this);
                            startActivity(new Intent(Wellcom_Screen_Activity.this, Dashboard_Activity.class));
                            finish();

                        } else {
                            ImpressionFullDisplay.getImpressionInstance().Impression_Load_Intertialads(Wellcom_Screen_Activity.this);
                            startActivity(new Intent(Wellcom_Screen_Activity.this, Dashboard_Activity.class));
                            finish();
                        }
                    } catch (JSONException e) {
                        // On any parse failure the activity still navigates, just as it does on
                        // success. None of this response's values have been written at that point.
                        e.printStackTrace();
                        ImpressionFullDisplay.getImpressionInstance().Impression_Load_Intertialads(Wellcom_Screen_Activity.this);
                        startActivity(new Intent(Wellcom_Screen_Activity.this, Dashboard_Activity.class));
                        finish();
                    }
                } else {
                    // Reached for codes outside 200 to 299. No values are read or written in this
                    // branch.
                    ImpressionFullDisplay.getImpressionInstance().Impression_Load_Intertialads(Wellcom_Screen_Activity.this);
                    startActivity(new Intent(Wellcom_Screen_Activity.this, Dashboard_Activity.class));
                    finish();
                }

            }

            @Override
            public void onFailure(Call call, Throwable t) {
                // Cancelling the call from onDestroy reports back here with isCanceled true.
                // Returning early avoids starting Dashboard_Activity from an activity that is
                // already destroyed.
                if (call.isCanceled()) {
                    return;
                }
                ImpressionFullDisplay.getImpressionInstance().Impression_Load_Intertialads(Wellcom_Screen_Activity.this);
                startActivity(new Intent(Wellcom_Screen_Activity.this, Dashboard_Activity.class));
                finish();
            }
        });

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Passing a null token removes every pending callback and message on this handler,
        // including the splash runnable.
        Splash_Handler.removeCallbacksAndMessages(null);
        // The call is still null if the delay never fired or the device was offline.
        if (get_App_ID_Call != null) {
            get_App_ID_Call.cancel();
        }
    }
}
