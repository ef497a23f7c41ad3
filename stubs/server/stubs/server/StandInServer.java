// Stands in for every server the app talks to, on one port of 127.0.0.1: the GraphQL server
// (api/Apollo.kt), the "raw" front and live-stream server (api/HttpClient.java), the media hosts the
// data points at (images, icons, PDF, WebVTT and sprites, HLS), tracking URLs, and the device
// websocket (services/WebSocketsService.kt). The app reaches it through its server setting: the
// system property voyo.server (api/ServerAddress.kt) set to url(); a request for a real host then
// arrives here as /<host>/<path>. Data: stubs/server/catalogue.json; schema: stubs/server/schema.graphqls.
//
// In a test:  StandInServer server = new StandInServer(); server.start(0);
//             System.setProperty("voyo.server", server.url());   ...   server.close();
// As a program:  java ... stubs.server.StandInServer [port]   (prints the address, runs until killed)
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import okhttp3.HttpUrl;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import java.io.Closeable;
import java.io.IOException;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;
import java.util.logging.Level;
import java.util.logging.Logger;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StandInServer implements Closeable {
    /** The system property the app reads for its server address (api/ServerAddress.kt). */
    public static final String SETTING = "voyo.server";
    private static final Gson GSON = new GsonBuilder().serializeNulls().create();
    private static final Pattern FRONT = Pattern.compile("onl_web_basic_front\\(\\s*url:\\s*\"([^\"]*)\"(?:\\s*,?\\s*siteId:\\s*(-?\\d+))?(?:\\s*,?\\s*part:\\s*(-?\\d+))?\\s*\\)");
    // Posters and avatars under /media/img/, and the fixed images the app's strings name (logo_url, bg_login, bg_top_10) under /img/
    private static final Pattern IMAGE = Pattern.compile("/media/img/(?:(\\d+)x(\\d+)|[^/]+)/([^/]+)|/img/[^/]+\\.(?:png|jpg)");

    private final Path dir;
    private final MockWebServer http = new MockWebServer();
    private final Map<String, WebSocket> sockets = new ConcurrentHashMap<>();
    private Catalogue catalogue;
    private GraphQLEndpoint graphql;

    /** Reads stubs/server/ under the working directory (the project), or the folder in -Dvoyo.standin.dir. */
    public StandInServer() {
        this(Paths.get(System.getProperty("voyo.standin.dir", "stubs/server")));
    }

    public StandInServer(Path dir) {
        this.dir = dir;
        Logger.getLogger(MockWebServer.class.getName()).setLevel(Level.WARNING);
    }

    /** Starts on 127.0.0.1 (port 0: any free port) with the data file as it is on disk. */
    public StandInServer start(int port) throws IOException {
        http.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                try {
                    return route(request);
                } catch (Exception e) {
                    return text(500, "text/plain", String.valueOf(e));
                }
            }
        });
        http.start(InetAddress.getByName("127.0.0.1"), port);
        catalogue = new Catalogue(dir.resolve("catalogue.json"), url());
        catalogue.onLogout = this::sendLogout;
        graphql = new GraphQLEndpoint(dir.resolve("schema.graphqls"), catalogue);
        return this;
    }

    /** The base address to give the app's setting, e.g. http://127.0.0.1:40123 */
    public String url() {
        return "http://127.0.0.1:" + http.getPort();
    }

    public int port() { return http.getPort(); }

    public Catalogue catalogue() { return catalogue; }

    /** The next request the server received (headers, path, body), waiting up to timeoutMillis; null if none. */
    public RecordedRequest takeRequest(long timeoutMillis) throws InterruptedException {
        return http.takeRequest(timeoutMillis, TimeUnit.MILLISECONDS);
    }

    /** Device ids with an open websocket. */
    public List<String> connectedDevices() { return List.copyOf(sockets.keySet()); }

    @Override
    public void close() throws IOException {
        for (WebSocket s : sockets.values()) s.close(1001, "server stops");
        http.shutdown();
    }

    // ------------------------------------------------------------------ routing

    private MockResponse route(RecordedRequest request) throws IOException {
        HttpUrl url = request.getRequestUrl();
        String path = url.encodedPath();
        // A request redirected from a real host arrives as /<host>/<path>; the host part says which server was meant.
        Matcher host = Pattern.compile("^/([a-z0-9-]+(?:\\.[a-z0-9-]+)+)(/.*)$").matcher(path);
        if (host.matches()) path = host.group(2);
        if ("websocket".equalsIgnoreCase(request.getHeader("Upgrade")) && path.contains("/devices/")) {
            return websocket(path.substring(path.lastIndexOf('/') + 1));
        }
        if (path.endsWith("/graphql/") || path.endsWith("/graphql")) {
            if ("POST".equals(request.getMethod())) return graphql(request);
            String query = url.queryParameter("query");
            if (url.queryParameterNames().contains("raw") && query != null) return raw(query);
            return text(400, "text/plain", "expected a GraphQL POST or ?raw&query=");
        }
        if (path.startsWith("/media/") || path.startsWith("/img/")) return media(path, url);
        if (path.startsWith("/track/")) {
            catalogue.track(path + "?" + url.encodedQuery());
            return text(200, "text/plain", "ok");
        }
        return text(404, "text/plain", "not found: " + path);
    }

    private MockResponse graphql(RecordedRequest request) {
        String token = request.getHeader("Authorization");
        String deviceId = request.getHeader("Device-id");
        Catalogue.Caller caller = new Catalogue.Caller(catalogue.session(token), deviceId);
        // A copy is read, so takeRequest still gives the body (the operation and its variables).
        return text(200, "application/json", graphql.execute(request.getBody().clone().readUtf8(), caller));
    }

    /** The "raw" endpoint: onl_web_basic_front(url: "..." siteId: .. part: ..) or onl_all_full_liveStreams. */
    private MockResponse raw(String query) {
        Matcher m = FRONT.matcher(query);
        if (m.find()) {
            int part = m.group(3) == null ? 0 : Integer.parseInt(m.group(3));
            return text(200, "application/json", GSON.toJson(catalogue.frontRaw(m.group(1), part)));
        }
        if (query.trim().equals("onl_all_full_liveStreams")) return text(200, "application/json", GSON.toJson(catalogue.liveStreamsRaw()));
        return text(400, "application/json", "{\"errors\":[{\"message\":\"unknown raw query\"}]}");
    }

    private MockResponse media(String path, HttpUrl url) throws IOException {
        String file = path.substring(path.lastIndexOf('/') + 1);
        String name = file.contains(".") ? file.substring(0, file.lastIndexOf('.')) : file;
        Matcher img = IMAGE.matcher(path);
        if (img.matches()) {
            int w = img.group(1) == null ? 384 : Integer.parseInt(img.group(1));
            int h = img.group(2) == null ? 216 : Integer.parseInt(img.group(2));
            return bytes("image/png", Media.png(name, w, h));
        }
        if (path.startsWith("/media/icons/") && file.endsWith(".svg")) return text(200, "image/svg+xml", Media.svg(name));
        if (path.startsWith("/media/pdf/")) return bytes("application/pdf", Media.pdf(name));
        // A video's seek thumbnails: /media/vtt/<id>/thumbnails.vtt and its sprite thumbnails.jpg beside it
        // (the app takes the sprite's address from the WebVTT one and every number of a cue's line as x, y, w, h).
        Matcher vtt = Pattern.compile("^/media/vtt/(\\d+)/thumbnails\\.(vtt|jpg)$").matcher(path);
        if (vtt.matches()) {
            int length = catalogue.lengthOf(vtt.group(1));
            if (length < 0) return text(404, "text/plain", "no such video");
            if ("vtt".equals(vtt.group(2))) return text(200, "text/vtt", Media.vtt("thumbnails.jpg", length));
            return bytes("image/png", Media.sprite(vtt.group(1), length));
        }
        Matcher hls = Pattern.compile("^/media/(vod|live)/([^/]+)/(?:([^/]+)/)?([^/]+)$").matcher(path);
        if (hls.matches()) {
            if (file.endsWith(".ts")) return bytes("video/mp2t", Media.segment(Long.parseLong(name.replace("seg-", ""))));
            if ("vod".equals(hls.group(1))) {
                int length = catalogue.lengthOf(hls.group(2));
                return length < 0 ? text(404, "text/plain", "no such video") : playlist(Media.vodPlaylist(length));
            }
            if (name.matches("\\d+-\\d+")) return playlist(Media.vodPlaylist(catalogue.lengthOf(name)));
            return playlist(Media.livePlaylist(Catalogue.now()));
        }
        return text(404, "text/plain", "no such media: " + path);
    }

    // ------------------------------------------------------------------ websocket

    private MockResponse websocket(String deviceId) {
        return new MockResponse().withWebSocketUpgrade(new WebSocketListener() {
            @Override
            public void onOpen(WebSocket webSocket, Response response) {
                sockets.put(deviceId, webSocket);
            }

            @Override
            public void onClosing(WebSocket webSocket, int code, String reason) {
                sockets.remove(deviceId, webSocket);
                webSocket.close(1000, null);
            }

            @Override
            public void onFailure(WebSocket webSocket, Throwable t, Response response) {
                sockets.remove(deviceId, webSocket);
            }
        });
    }

    /** Tells a device over its websocket to log out (as WebSocketsService reads it). */
    public boolean sendLogout(String deviceId) {
        WebSocket s = sockets.get(deviceId);
        if (s == null) return false;
        Map<String, Object> payload = Catalogue.obj(null, "text", "", "at", "", "message", "logout");
        return s.send(GSON.toJson(Catalogue.obj(null, "type", "logout", "time", Catalogue.now(), "payload", payload)));
    }

    // ------------------------------------------------------------------ responses

    private static MockResponse text(int code, String type, String body) {
        return new MockResponse().setResponseCode(code).setHeader("Content-Type", type + "; charset=utf-8").setBody(body);
    }

    private static MockResponse bytes(String type, byte[] body) {
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", type).setBody(new Buffer().write(body));
    }

    private static MockResponse playlist(String body) {
        return new MockResponse().setResponseCode(200).setHeader("Content-Type", "application/vnd.apple.mpegurl").setBody(body);
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StandInServer server = new StandInServer().start(port);
        Runtime.getRuntime().addShutdownHook(new Thread(() -> {
            try { server.close(); } catch (IOException ignored) { }
        }));
        System.out.println("Stand-in server: " + server.url() + "  (start the app with -D" + SETTING + "=" + server.url() + ")");
        Thread.currentThread().join();
    }
}
