// Stand-in for the Facebook Audience Network SDK, which is not served here: the banner size, by name.
package com.facebook.ads;

public enum AdSize {
    BANNER_HEIGHT_50
}
