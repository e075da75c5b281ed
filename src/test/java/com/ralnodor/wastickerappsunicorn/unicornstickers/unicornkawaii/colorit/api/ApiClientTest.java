/*
 * Checks the config fetch against the shared test server. A synchronous call parses the served
 * entry and sends JSON headers to /appConfig.json. A 404 from a missing file leaves preferences
 * empty, so loading falls back to the bundled config.
 */
package com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit.MainActivity;
import com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit.TestServer;
import com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit.model.ConfigEntry;
import com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit.util.ConfigLoader;

import java.nio.file.Files;

import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ApiClientTest {

    @Test
    public void fetchesServedConfigWithJsonHeaders() throws Exception {
        Files.write(TestServer.CONFIG,
                "{\"entries\":[{\"title\":\"Served\",\"url\":\"https://u\",\"imageUrl\":\"https://i\"}]}".getBytes());
        // execute runs on the test thread and returns the response, unlike the enqueue in
        // MainActivity.
        ConfigEntry entry = ApiClient.getService().fetchAppConfig().execute().body().entries.get(0);
        assertEquals("Served", entry.title);
        assertEquals("https://u", entry.url);
        assertEquals("https://i", entry.imageUrl);

        // takeRequest gives the oldest request not yet taken, which can be one that an earlier
        // test left on this shared server.
        RecordedRequest request = TestServer.SERVER.takeRequest();
        assertEquals("/appConfig.json", request.getPath());
        assertEquals("application/json", request.getHeader("Accept"));
        assertEquals("application/json", request.getHeader("Content-Type"));
    }

    @Test
    public void serverErrorStoresNothing() throws Exception {
        Files.deleteIfExists(TestServer.CONFIG);
        // Counting from here tells this start's fetch apart from earlier ones.
        int before = TestServer.SERVER.getRequestCount();
        Robolectric.setupActivity(MainActivity.class);
        for (int i = 0; i < 50 && TestServer.SERVER.getRequestCount() == before; i++) {
            Thread.sleep(100);
        }
        assertTrue(TestServer.SERVER.getRequestCount() > before);
        // A failed fetch leaves nothing to poll for, so this pause gives its callback time to run.
        Thread.sleep(500);

        Context context = RuntimeEnvironment.getApplication();
        // Robolectric gives each test fresh preferences, so null means this fetch stored nothing.
        assertNull(ConfigLoader.getPreferences(context).getString("APP_CONFIG", null));
        assertEquals("Unicorn", ConfigLoader.loadAppConfig(context).entries.get(0).title);
    }
}
