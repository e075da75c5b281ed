// Stand-in for the app's config server (https://config.example/), which can't be had here: serves
// a JSON file as /appConfig.json on 127.0.0.1, read anew for each request (404 while it is missing),
// and points ApiClient at itself through the system property colorit.configUrl.
package configserver;

import java.io.IOException;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

public class ConfigServer {

    public static MockWebServer start(Path json) throws IOException {
        MockWebServer server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    if ("/appConfig.json".equals(request.getPath())) {
                        return new MockResponse().setBody(new String(Files.readAllBytes(json), "UTF-8"));
                    }
                } catch (IOException missing) {
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        System.setProperty("colorit.configUrl", server.url("/").toString());
        return server;
    }
}
