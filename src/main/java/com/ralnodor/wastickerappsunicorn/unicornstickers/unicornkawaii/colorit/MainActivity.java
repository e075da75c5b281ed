/*
 * Builds the screen from the config ConfigLoader returns at start, then adds the ads and starts a
 * background fetch of a fresh config. The titles and the entries the click handler reads come from
 * one list in one order, so a tapped position indexes both. A tap goes to InterstitialManager, and
 * the ACTION_VIEW intent starts only inside the close callback passed to show. A fetched config is
 * written as JSON under APP_CONFIG and changes nothing on the current screen.
 */
package com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.google.gson.Gson;
import com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit.api.ApiClient;
import com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit.model.AppConfig;
import com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit.model.ConfigEntry;
import com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit.util.ConfigLoader;
import com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit.util.ads.AdBanner;
import com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit.util.ads.InterstitialManager;
import com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit.util.ads.NativeAdManager;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Lists the config's entries between a native ad and a banner. A tapped entry opens its url once
 * the interstitial closes. The config fetched from the server is stored for the next start.
 */
public class MainActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        List<ConfigEntry> entries = ConfigLoader.loadAppConfig(this).entries;
        List<String> titles = new ArrayList<>();
        for (ConfigEntry entry : entries) {
            titles.add(entry.title);
        }
        ListView list = findViewById(R.id.entries);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, titles));
        // The position comes from the adapter built in entry order, so entries.get(position) is
        // the tapped entry. When no interstitial is loaded, show runs the close callback at once,
        // so the entry still opens.
        list.setOnItemClickListener((parent, view, position, id) ->
                InterstitialManager.getInstance().show(() -> startActivity(
                        new Intent(Intent.ACTION_VIEW, Uri.parse(entries.get(position).url)))));

        // false asks for the standard 50 dp banner, while true would ask for the 250 dp rectangle.
        AdBanner.showAdmobBanner(findViewById(R.id.banner), this, false);
        NativeAdManager.create().showAdmobNative(this, findViewById(R.id.native_ad), false);
        InterstitialManager.getInstance().loadInterstitial(this, null);

        // Called back on OkHttp's thread: the body is only stored, for the next loadAppConfig.
        ApiClient.getService().fetchAppConfig().enqueue(new Callback<AppConfig>() {
            @Override
            public void onResponse(Call<AppConfig> call, Response<AppConfig> response) {
                if (response.body() != null) {
                    // Gson turns the body back into JSON, so only what AppConfig holds is kept.
                    // apply writes it in the background.
                    ConfigLoader.getPreferences(MainActivity.this).edit()
                            .putString("APP_CONFIG", new Gson().toJson(response.body())).apply();
                }
            }

            @Override
            public void onFailure(Call<AppConfig> call, Throwable t) {
            }
        });
    }
}
