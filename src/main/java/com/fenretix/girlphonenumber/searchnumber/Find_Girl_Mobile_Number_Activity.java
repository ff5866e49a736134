/*
 * Runs a swipeable deck of profile cards read from a bundled JSON asset, with a banner and two
 * interstitial ad paths around it. The heart button shows a Facebook interstitial when one is
 * loaded and swipes the top card with doSwipe(false), either right away or once that ad is
 * dismissed. The close button first checks connectivity, then either shows a no-internet alert or
 * lets ImpressionFullDisplay show its AdMob interstitial, swiping with doSwipe(true) only after
 * its callback fires. Both Facebook ad objects are destroyed with the activity.
 */
package com.fenretix.girlphonenumber.searchnumber;

import android.content.Context;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.RelativeLayout;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.mindorks.placeholderview.SwipeDecor;
import com.mindorks.placeholderview.SwipePlaceHolderView;

public class Find_Girl_Mobile_Number_Activity extends AppCompatActivity {
    private SwipePlaceHolderView SwipePlace_HolderView;
    private Context girl_Context;
    private InterstitialAd Fb_interstitialAd;
    private AdView Facebook_adView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_find_girl_mobile_number);

        // The banner placement ID is read from shared preferences, with an empty default when none
        // was stored.
        String fb_banner_id = Girl_Mobile_Number_Veriables.get_Mobile_String(Find_Girl_Mobile_Number_Activity.this, Girl_Mobile_Number_Veriables.NUMBER_GIRL_FBADSBANNER, "");

        RelativeLayout girl_relative_layout = findViewById(R.id.adViewContainer);
        Facebook_adView = new AdView(this, fb_banner_id, AdSize.BANNER_HEIGHT_50);

        girl_relative_layout.addView(Facebook_adView);
        Facebook_adView.loadAd();

        String fb_Interstitial_ID1 = Girl_Mobile_Number_Veriables.get_Mobile_String(Find_Girl_Mobile_Number_Activity.this, Girl_Mobile_Number_Veriables.NUMBER_GIRL_FBADSINTERSTITIAL1, "");
        Fb_interstitialAd = new InterstitialAd(this, fb_Interstitial_ID1);
        InterstitialAdListener Fb_Listener = new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // The swipe waits until the ad closes, then the ad reloads so the next heart tap
                // can show one again; SwipePlace_HolderView is assigned later in onCreate, before
                // any dismissal can happen.
                SwipePlace_HolderView.doSwipe(false);
                Fb_interstitialAd.loadAd();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };

        Fb_interstitialAd.setAdListener(Fb_Listener);
        Fb_interstitialAd.loadAd();

        SwipePlace_HolderView = findViewById(R.id.swipeView);
        girl_Context = getApplicationContext();

        // Three stacked cards are visible at once, and the accept and reject layouts are drawn as
        // overlays while a card is dragged in or out.
        SwipePlace_HolderView.getBuilder()
                .setDisplayViewCount(3)
                .setSwipeDecor(new SwipeDecor()
                        .setPaddingTop(20)
                        .setRelativeScale(0.01f)
                        .setSwipeInMsgLayoutId(R.layout.accept)
                        .setSwipeOutMsgLayoutId(R.layout.reject));

        // Each card gets the application context and the deck itself, so it can append itself
        // again after a swipe-out.
        for (Profile_Pictures profile : Utils_Base.List_Profile_Pictures(getApplicationContext())) {
            SwipePlace_HolderView.addView(new Find_Girl_ViewCard(girl_Context, profile, SwipePlace_HolderView));
        }

        findViewById(R.id.heart_Button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (Fb_interstitialAd != null && Fb_interstitialAd.isAdLoaded()) {
                    Fb_interstitialAd.show();
                } else {
                    SwipePlace_HolderView.doSwipe(false);
                }
            }
        });

        findViewById(R.id.close_Button).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ImpressionFullDisplay ImpressionDisplay = ImpressionFullDisplay.getImpressionInstance();
                // Offline, the alert appears and the card is swiped at once, skipping the ad;
                // online, the swipe waits for the callback, which ImpressionFullDisplay may run
                // immediately when no ad is ready.
                if (!ImpressionFullDisplay.NetworkisInternetOn(Find_Girl_Mobile_Number_Activity.this)) {
                    ImpressionDisplay.No_Data_Alert(Find_Girl_Mobile_Number_Activity.this);
                    SwipePlace_HolderView.doSwipe(true);
                } else {
                    ImpressionDisplay.ImpressionDisplayInterstitial(Find_Girl_Mobile_Number_Activity.this, new ImpressionFullDisplay.ImpressionCallback() {
                        @Override
                        public void ImpressionDone() {
                            SwipePlace_HolderView.doSwipe(true);
                        }
                    });
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Releases both Facebook ad objects, which were created with this activity as their
        // context.
        Facebook_adView.destroy();
        Fb_interstitialAd.destroy();
        super.onDestroy();
    }
}
