/*
 * Starts a MockWebServer on a free port and points the JVM's HTTP and HTTPS proxy properties at
 * it, saving any earlier values so stop can restore them after clearing its own. dispatch asks the
 * startup, download and picture handlers in turn and returns the first non-null answer. Otherwise
 * it decodes face-host calls through WireCodec, turning signature failures into 401 and other
 * errors into 500.
 */
package com.hy.sfacer.stub;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/**
 * Stand-in for the app's servers (a replacement, not the real service). It listens on 127.0.0.1 and
 * the JVM's standard proxy settings point the hosts written in the app's code at it, so the code keeps
 * its hosts. Each host's answers are computed by the handlers in this folder: the app's face hosts
 * (main.example for FaceApi, extra.example for HandApi) by FaceService, through WireCodec; the
 * pictures its reports name (cdn.example) by PictureHost.
 */
public class StubServer extends Dispatcher {

    private final MockWebServer server = new MockWebServer();
    private final FaceService faces = new FaceService();
    private final StartupHosts startup = new StartupHosts();
    private final DownloadHosts downloads = new DownloadHosts();
    private final PictureHost pictures = new PictureHost();
    private final java.util.Properties before = new java.util.Properties();

    public StubServer start() throws IOException {
        for (String key : new String[]{"http.proxyHost", "http.proxyPort", "https.proxyHost", "https.proxyPort", "http.nonProxyHosts"}) {
            if (System.getProperty(key) != null) {
                before.setProperty(key, System.getProperty(key));
            }
        }
        server.setDispatcher(this);
        server.start(0);
        String port = String.valueOf(server.getPort());
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", port);
        System.setProperty("https.proxyHost", "127.0.0.1");
        System.setProperty("https.proxyPort", port);
        System.setProperty("http.nonProxyHosts", "");
        return this;
    }

    public void stop() throws IOException {
        System.clearProperty("http.proxyHost");
        System.clearProperty("http.proxyPort");
        System.clearProperty("https.proxyHost");
        System.clearProperty("https.proxyPort");
        System.clearProperty("http.nonProxyHosts");
        // the settings the JVM had before (the build points the app's hosts at this machine)
        System.getProperties().putAll(before);
        server.shutdown();
    }

    public MockWebServer getServer() {
        return server;
    }

    /** The host a request was sent to: the Host header, as the app's URL named it. */
    protected static String hostOf(RecordedRequest request) {
        String host = request.getHeader("Host");
        return host == null ? "" : host.replaceAll(":\\d+$", "");
    }

    /** The path of a proxied request: its request line carries the absolute URL. */
    protected static String pathOf(RecordedRequest request) {
        String url = request.getRequestLine().split(" ")[1];
        int start = url.indexOf("://");
        int slash = start < 0 ? url.indexOf('/') : url.indexOf('/', start + 3);
        return slash < 0 ? "/" : url.substring(slash);
    }

    @Override
    public MockResponse dispatch(RecordedRequest request) {
        String host = hostOf(request);
        MockResponse started = startup.dispatch(request);
        if (started != null) {
            return started;
        }
        MockResponse download = downloads.dispatch(request);
        if (download != null) {
            return download;
        }
        MockResponse picture = pictures.dispatch(request);
        if (picture != null) {
            return picture;
        }
        if (host.matches("(main|extra)(-alt)?\\.example")) {
            WireCodec wire = new WireCodec(request);
            try {
                JsonObject body = new JsonParser().parse(wire.open(request)).getAsJsonObject();
                return wire.seal(faces.answer(wire.url, body).toString());
            } catch (WireCodec.BadRequest e) {
                return new MockResponse().setResponseCode(401).setBody(FaceService.status("SIGNATURE_INVALID", e.getMessage()).toString());
            } catch (Exception e) {
                return new MockResponse().setResponseCode(500).setBody(String.valueOf(e));
            }
        }
        return new MockResponse().setResponseCode(404).setBody("no stand-in for " + hostOf(request) + pathOf(request));
    }
}
