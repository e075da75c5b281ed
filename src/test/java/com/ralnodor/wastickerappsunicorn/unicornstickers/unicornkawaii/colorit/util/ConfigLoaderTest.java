/*
 * With empty preferences, loadAppConfig gives the bundled entry. Once JSON is stored under
 * APP_CONFIG, it returns that stored config instead.
 */
package com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit.util;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit.model.ConfigEntry;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ConfigLoaderTest {

    @Test
    public void storedConfigWinsOverBundledAsset() {
        Context context = RuntimeEnvironment.getApplication();
        ConfigEntry bundled = ConfigLoader.loadAppConfig(context).entries.get(0);
        assertEquals("Unicorn", bundled.title);
        assertEquals("https://config.example/unicorn", bundled.url);
        assertEquals("https://config.example/unicorn.png", bundled.imageUrl);

        // commit writes at once, so the next load sees it. The stored JSON needs only a title to
        // be read back.
        ConfigLoader.getPreferences(context).edit()
                .putString("APP_CONFIG", "{\"entries\":[{\"title\":\"Stored\"}]}").commit();
        assertEquals("Stored", ConfigLoader.loadAppConfig(context).entries.get(0).title);
    }
}
