package com.ralnodor.wastickerappsunicorn.unicornstickers.unicornkawaii.colorit;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;

import configserver.ConfigServer;
import okhttp3.mockwebserver.MockWebServer;

/**
 * The stand-in config server, started once for every test that fetches: ApiClient keeps the first
 * base URL it reads.
 */
public final class TestServer {
    public static final Path CONFIG;
    public static final MockWebServer SERVER;

    static {
        try {
            CONFIG = Files.createTempFile("appConfig", ".json");
            SERVER = ConfigServer.start(CONFIG);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
