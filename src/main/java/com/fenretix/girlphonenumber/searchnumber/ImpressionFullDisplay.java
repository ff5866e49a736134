/*
 * Holds one shared AdMob interstitial and runs a caller's callback once the ad has been shown and
 * closed, or at once when no ad can be shown. Impression_Load_Intertialads must run first to
 * create and load the ad; until then ImpressionDisplayInterstitial treats the ad as absent. The
 * pending callback is a single field, so a newer call replaces an older one that has not run yet,
 * and each path runs it at most once before clearing it. The class also offers a connectivity
 * check and a no-internet dialog.
 */
package com.fenretix.girlphonenumber.searchnumber;

import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v7.app.AlertDialog;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;

public class ImpressionFullDisplay {

    private static ImpressionFullDisplay ImpressionFullOneDisplay;
    public com.google.android.gms.ads.InterstitialAd ImpressionInterstitial;
    AdRequest ImpressionadRequest;
    ImpressionCallback ImpressionCallback;

    public interface ImpressionCallback {
        void ImpressionDone();
    }

    public static ImpressionFullDisplay getImpressionInstance() {
        if (ImpressionFullOneDisplay == null) {
            ImpressionFullOneDisplay = new ImpressionFullDisplay();
        }
        return ImpressionFullOneDisplay;
    }

    public void Impression_Load_Intertialads(Context context) {
        // The AdMob app ID and the interstitial unit ID are both read from shared preferences.
        MobileAds.initialize(context, Girl_Mobile_Number_Veriables.get_Mobile_String(context, Girl_Mobile_Number_Veriables.NUMBER_GIRL_ADMOB_APP_ID, ""));
        // Built on the application context so the shared instance can outlive any one activity.
        ImpressionInterstitial = new com.google.android.gms.ads.InterstitialAd(context.getApplicationContext());
        String interStitial_ad_ID = Girl_Mobile_Number_Veriables.get_Mobile_String(context, Girl_Mobile_Number_Veriables.NUMBER_GIRL_INTERSTITIAL, "");
        ImpressionInterstitial.setAdUnitId(interStitial_ad_ID);
        ImpressionadRequest = new AdRequest.Builder().build();
        ImpressionInterstitial.loadAd(ImpressionadRequest);
        ImpressionInterstitial.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
            }

            @Override
            public void onAdClosed() {
                super.onAdClosed();
                // Closing the ad releases a caller waiting in ImpressionDisplayInterstitial, and
                // the reload prepares the next display with the same stored request.
                if (ImpressionCallback != null) {
                    ImpressionCallback.ImpressionDone();
                    ImpressionCallback = null;
                }
                ImpressionInterstitial.loadAd(ImpressionadRequest);
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
            }
        });
    }

    public void ImpressionDisplayInterstitial(Context context, ImpressionCallback Callback) {

        ImpressionCallback = Callback;

        if (ImpressionInterstitial != null) {
            // Only a loaded ad defers the callback to onAdClosed; in every other branch the caller
            // goes on at once without an ad.
            if (ImpressionInterstitial.isLoaded()) {
                ImpressionInterstitial.show();
            } else if (!ImpressionInterstitial.isLoading()) {
                // When the ad is neither loaded nor loading, for example after a failed load, a
                // new load is started for next time.
                ImpressionInterstitial.loadAd(ImpressionadRequest);
                if (ImpressionCallback != null) {
                    ImpressionCallback.ImpressionDone();
                    ImpressionCallback = null;
                }
            } else {
                if (ImpressionCallback != null) {
                    ImpressionCallback.ImpressionDone();
                    ImpressionCallback = null;
                }
            }
        } else {
            if (ImpressionCallback != null) {
                ImpressionCallback.ImpressionDone();
                ImpressionCallback = null;
            }
        }
    }

    public static boolean NetworkisInternetOn(Context context) {
        ConnectivityManager connectivity_manager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);

        // Devices without a mobile or wifi radio return null for that network type
        NetworkInfo mobile_info = connectivity_manager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        NetworkInfo wifi_info = connectivity_manager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        NetworkInfo.State mobile_state = mobile_info != null ? mobile_info.getState() : null;
        NetworkInfo.State wifi_state = wifi_info != null ? wifi_info.getState() : null;

        // A CONNECTED or CONNECTING state on either network counts as online; for example, wifi
        // DISCONNECTED with mobile CONNECTING gives true, while any other mix, including both
        // states null, gives false.
        if (mobile_state == NetworkInfo.State.CONNECTED || mobile_state == NetworkInfo.State.CONNECTING || wifi_state == NetworkInfo.State.CONNECTING || wifi_state == NetworkInfo.State.CONNECTED) {
            return true;

        } else if (mobile_state == NetworkInfo.State.DISCONNECTED || wifi_state == NetworkInfo.State.DISCONNECTED) {
            return false;
        }
        return false;
    }

    public void No_Data_Alert(Context context) {

        AlertDialog.Builder Build_No_Connection = new AlertDialog.Builder(context);
        Build_No_Connection.setTitle("No Internet Connection");
        Build_No_Connection.setIcon(R.mipmap.ic_launcher);
        // The dialog cannot be cancelled, so only the OK button closes it.
        Build_No_Connection.setCancelable(false);
        Build_No_Connection.setMessage("It looks like your Internet connection is off. Please turn it on and try again");
        Build_No_Connection.setPositiveButton("OK", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int id) {
                dialog.cancel();
            }
        });
        Build_No_Connection.show();
    }
}
