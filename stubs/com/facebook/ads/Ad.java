// Stand-in for the Facebook Audience Network SDK, which is not served here: what a callback names.
package com.facebook.ads;

public interface Ad {
}
