/*
 * Lazily creates one shared holder that builds a single ad request on first use and hands that
 * same request to every later caller, so all banners share it.
 */
package com.fenretix.girlphonenumber.searchnumber;

import com.google.android.gms.ads.AdRequest;

class Banner_Admob_ADS {
    private static Banner_Admob_ADS Banner_Admob_ONE_ADS;

    private AdRequest Banner_adRequest;

    AdRequest getBannerRequest() {
        if (Banner_adRequest == null) {
            Banner_adRequest = new AdRequest.Builder().build();
        }
        return Banner_adRequest;
    }

    static Banner_Admob_ADS getBannerInstance() {
        if (Banner_Admob_ONE_ADS == null) {
            Banner_Admob_ONE_ADS = new Banner_Admob_ADS();
        }
        return Banner_Admob_ONE_ADS;
    }
}
