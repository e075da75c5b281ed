/*
 * Starts MainActivity twice against the test server. The first start lists the bundled entry while
 * its fetch stores the served config, and the second start lists the served entry. A tap on that
 * entry shows the first network's interstitial and opens the entry's url only once the main looper
 * runs the close.
 */
package com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;
import static org.robolectric.shadows.ShadowLooper.idleMainLooper;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.ListView;

import com.google.android.gms.ads.AdView;
import com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit.util.ConfigLoader;
import com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit.util.ads.nativetemplates.TemplateView;

import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void listsEntriesShowsAdsAndOpensTappedEntryAfterInterstitial() throws Exception {
        // The file is written before the first start so that its fetch gets this body. Touching
        // TestServer also starts the server and sets the config URL.
        Files.write(TestServer.CONFIG,
                "{\"entries\":[{\"title\":\"Served\",\"url\":\"https://config.example/served\"}]}".getBytes());
        MainActivity first = Robolectric.setupActivity(MainActivity.class);
        idleMainLooper();
        // The first start still lists the bundled entry, because the fetch only stores what it
        // gets.
        assertEquals("Unicorn", ((ListView) first.findViewById(R.id.entries)).getAdapter().getItem(0));
        assertTrue(((ViewGroup) first.findViewById(R.id.banner)).getChildAt(0) instanceof AdView);
        assertTrue(((ViewGroup) first.findViewById(R.id.native_ad)).getChildAt(0) instanceof TemplateView);

        // Polls for up to 50 × 100 ms, about 5 s, for the background fetch and apply to land in
        // preferences.
        for (int i = 0; i < 50 && ConfigLoader.getPreferences(first).getString("APP_CONFIG", null) == null; i++) {
            Thread.sleep(100);
        }
        MainActivity next = Robolectric.setupActivity(MainActivity.class);
        idleMainLooper();
        ListView list = next.findViewById(R.id.entries);
        assertEquals("Served", list.getAdapter().getItem(0));

        list.performItemClick(null, 0, 0);
        assertEquals("Test ad: admob-interstitial-unit", ShadowToast.getTextOfLatestToast());
        // The close is posted, so nothing has started before the looper idles.
        assertNull(shadowOf(next).getNextStartedActivity());
        idleMainLooper();
        Intent view = shadowOf(next).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://config.example/served", view.getDataString());
    }
}
