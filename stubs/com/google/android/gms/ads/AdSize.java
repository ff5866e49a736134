// Stand-in for the AdMob SDK, which is not served here: the banner size, by name only.
package com.google.android.gms.ads;

public final class AdSize {

    public static final AdSize BANNER = new AdSize();
}
