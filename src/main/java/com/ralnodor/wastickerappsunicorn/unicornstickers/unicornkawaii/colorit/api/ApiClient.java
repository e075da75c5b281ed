package com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit.api;

import b.ac;
import b.u;
import b.x;

import d.s;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Lazily builds one HTTP client and one service stub, keeps both in static fields and reuses them
 * on later calls.
 */
public class ApiClient {
    private static x httpClient;
    private static s retrofit;
    /**
     * Applied to all three timeouts set on the builder, in seconds.
     */
    private static int timeoutSeconds = 10;

    public static AppConfigService getService() {
        // The HTTP client is built first because the stub builder below is given it.
        if (httpClient == null) {
            createHttpClient();
        }
        if (retrofit == null) {
            retrofit = new s.a_2().a("https://config.example/")
                    .a(httpClient).a(d.a.a.a_2.a()).a();
        }
        return retrofit.a(AppConfigService.class);
    }

    private static void createHttpClient() {
        x.a_2 builder = new x().A()
                .a(timeoutSeconds, TimeUnit.SECONDS)
                .b(timeoutSeconds, TimeUnit.SECONDS)
                .c(timeoutSeconds, TimeUnit.SECONDS);
        // Every request is sent with JSON Accept and Content-Type headers.
        builder.a(chain -> addJsonHeaders(chain));
        httpClient = builder.a();
    }

    private static ac addJsonHeaders(u.a_2 chain) throws IOException {
        return chain.a(chain.a().e()
                .b("Accept", "application/json")
                .b("Content-Type", "application/json")
                .a());
    }
}
