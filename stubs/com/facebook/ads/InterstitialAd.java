// Stand-in for the Facebook Audience Network SDK, which is not served here. An ad with a placement
// id loads at once; an empty id fails to load. show() displays the ad and dismisses it again at
// once, as if the user had. destroy() unloads it and drops its listener.
package com.facebook.ads;

import android.content.Context;

public final class InterstitialAd implements Ad {

    private final String placementId;
    private InterstitialAdListener adListener;
    private boolean loaded;

    public InterstitialAd(Context context, String placementId) {
        this.placementId = placementId;
    }

    public void setAdListener(InterstitialAdListener adListener) {
        this.adListener = adListener;
    }

    public void loadAd() {
        loaded = !placementId.isEmpty();
        if (adListener == null) {
            return;
        }
        if (loaded) {
            adListener.onAdLoaded(this);
        } else {
            adListener.onError(this, new AdError());
        }
    }

    public boolean isAdLoaded() {
        return loaded;
    }

    public void show() {
        if (!loaded) {
            return;
        }
        loaded = false;
        if (adListener != null) {
            adListener.onInterstitialDisplayed(this);
            adListener.onInterstitialDismissed(this);
        }
    }

    public void destroy() {
        loaded = false;
        adListener = null;
    }
}
