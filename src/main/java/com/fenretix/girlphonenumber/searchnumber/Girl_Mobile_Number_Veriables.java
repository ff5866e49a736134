/*
 * Wraps the app's private SharedPreferences file named by NUMBER_GIRL_PREF_NAME and lists the keys
 * under which ad unit IDs, app flags and messages are stored. Every getter and setter opens that
 * same file through get_Mobile_Preferences, so a value written by one part of the app is read by
 * all the others. Getters return the caller's default when a key is missing.
 */
package com.fenretix.girlphonenumber.searchnumber;

import android.content.Context;
import android.content.SharedPreferences;

public class Girl_Mobile_Number_Veriables {

    /**
     * MODE_PRIVATE keeps the file readable only by this app.
     */
    public static final int NUMBER_GIRL_MODE = Context.MODE_PRIVATE;
    public static final String NUMBER_GIRL_PREF_NAME = "PREF_PROFILE";
    public static final String NUMBER_GIRL_APP_NEW_PACKAGE = "GIRL_APP_NEW_PACKAGE";
    public static final String	NUMBER_GIRL_BANNER = "GIRL_BANNER";
    public static final String NUMBER_GIRL_INTERSTITIAL = "GIRL_INTERSTITIAL";
    public static final String NUMBER_GIRL_FBADSINTERSTITIAL = "GIRL_FBADSINTERSTITIAL";
    public static final String NUMBER_GIRL_FBADSBANNER = "GIRL_FBADSBANNER";
    public static final String NUMBER_GIRL_FBADSNATIVE = "GIRL_FBADSNATIVE";
    public static final String NUMBER_GIRL_FBADSINTERSTITIAL1 = "GIRL_FBADSINTERSTITIAL1";
    public static final String NUMBER_GIRL_FBADSINTERSTITIAL2 = "GIRL_FBADSINTERSTITIAL2";
    public static final String NUMBER_GIRL_APP_IS_ACTIVE = "GIRL_APP_IS_ACTIVE";
    public static final String NUMBER_GIRL_APP_UPDATE_MASSAGE = "GIRL_APP_UPDATE_MASSAGE";
    public static final String NUMBER_GIRL_ADMOB_APP_ID = "GIRL_ADMOB_APP_ID";
    public static final String NUMBER_GIRL_STARTAPPADSID = "GIRL_STARTAPPADSID";

    public static void set_Mobile_String (Context context, String key, String value) {
        // commit writes synchronously on the calling thread and its success result is ignored;
        // each call creates a new editor.
        get_Mobile_Editor(context).putString(key, value).commit();
    }
    /**
     * The third argument is the default returned when the key is absent, not a value to store.
     */
    public static String get_Mobile_String (Context context, String key, String value) {
        return get_Mobile_Preferences(context).getString(key, value);
    }

    public static void set_Mobile_Float (Context context, String key, float value) {
        get_Mobile_Editor(context).putFloat(key, value).commit();
    }
    public static float get_Mobile_Float (Context context, String key, float value) {
        return get_Mobile_Preferences(context).getFloat(key, value);
    }

    public static SharedPreferences get_Mobile_Preferences(Context context) {
        return context.getSharedPreferences(NUMBER_GIRL_PREF_NAME, NUMBER_GIRL_MODE);
    }

    public static SharedPreferences.Editor get_Mobile_Editor(Context context) {
        return get_Mobile_Preferences(context).edit();
    }


}
