/*
 * Reads the bundled asset girl_mobile_details.json and turns each element of its top-level JSON
 * array into a Profile_Pictures with Gson. loadJSONFromAsset supplies the raw text.
 * List_Profile_Pictures returns null instead of a list when reading or parsing throws.
 */
package com.fenretix.girlphonenumber.searchnumber;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

public class Utils_Base {
    private static final String TAG = "Utils_Base";

    public static List<Profile_Pictures> List_Profile_Pictures(Context context) {
        List<Profile_Pictures> picturesList = new ArrayList<>();
        try {
            Gson gson = new GsonBuilder().create();
            JSONArray jsonArray = new JSONArray(loadJSONFromAsset(context, "girl_mobile_details.json"));
            for (int i = 0; i < jsonArray.length(); i++) {
                // Each element is taken back out as a JSON string and parsed again by Gson into
                // the model.
                picturesList.add(gson.fromJson(jsonArray.getString(i), Profile_Pictures.class));
            }
            return picturesList;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    private static String loadJSONFromAsset (Context context, String path) {
        String json = null;
        try {
            AssetManager assetManager = context.getAssets();
            Log.d(TAG, "path " + path);
            InputStream is = assetManager.open(path);
            // The buffer is sized from available(), the byte count the asset stream reports, and
            // its contents are decoded as UTF-8.
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            json = new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            return null;
        }
        return json;
    }
}
