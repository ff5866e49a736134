/*
 * Shows the dashboard screen. On creation it builds an AdMob banner in code, takes its unit id
 * from the value Girl_Mobile_Number_Veriables holds under NUMBER_GIRL_BANNER, places it in
 * adViewContainer and loads the request that the shared Banner_Admob_ADS instance gives. The start
 * button opens Find_Girl_Mobile_Number_Activity. The terms button hands the terms URL to whichever
 * app views it. onDestroy releases the banner.
 */
package com.fenretix.girlphonenumber.searchnumber;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class Dashboard_Activity extends AppCompatActivity {
    private AdView Admob_adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dashboard);

        RelativeLayout dashboard_relative_layout = findViewById(R.id.adViewContainer);
        Admob_adView = new AdView(this);
        Admob_adView.setAdSize(AdSize.BANNER);
        // The last argument is the fallback, so with no id stored yet the banner gets an empty
        // unit id.
        Admob_adView.setAdUnitId(Girl_Mobile_Number_Veriables.get_Mobile_String(Dashboard_Activity.this, Girl_Mobile_Number_Veriables.NUMBER_GIRL_BANNER, ""));
        dashboard_relative_layout.addView(Admob_adView);
        Admob_adView.loadAd(Banner_Admob_ADS.getBannerInstance().getBannerRequest());

        findViewById(R.id.start_Button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Dashboard_Activity.this, Find_Girl_Mobile_Number_Activity.class));
            }
        });

        findViewById(R.id.terms_Button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(ApplicationProgramInterface.Terms_Conditions_Url)));
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Admob_adView is only assigned in onCreate, so it is released here before the activity
        // itself is torn down.
        Admob_adView.destroy();
        super.onDestroy();
    }
}
