/*
 * Reads the app config JSON and parses it with Gson. A copy saved under APP_CONFIG in the
 * StickerMaker preferences takes priority; otherwise the bundled appConfig.json asset is used.
 */
package com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit.model.AppConfig;

import java.io.IOException;
import java.io.InputStream;

public class ConfigLoader {

    public static SharedPreferences getPreferences(Context context) {
        return context.getSharedPreferences("StickerMaker",
                Context.MODE_PRIVATE);
    }

    public static AppConfig loadAppConfig(Context context) {
        // The asset is read on every call, even when the stored value wins, because it is
        // evaluated as the default argument.
        String json = getPreferences(context).getString("APP_CONFIG", readConfigAsset(context));
        return new Gson().fromJson(json, AppConfig.class);
    }

    public static String readConfigAsset(Context context) {
        try {
            InputStream is = context.getAssets().open("appConfig.json");
            int size = is.available();
            byte[] buffer = new byte[size];
            is.read(buffer);
            is.close();
            return new String(buffer, "UTF-8");
        } catch (IOException ex) {
            ex.printStackTrace();
            // This null becomes the JSON string when nothing is stored, and Gson returns null for
            // it, so callers can receive a null AppConfig.
            return null;
        }
    }
}
