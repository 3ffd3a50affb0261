// Stands in for the municipality's servers: starts the content API and the GIS SOAP service.
package stubserver;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;

/**
 * Runs the stand-in servers in-process on 127.0.0.1, each on a free port, answering from one data
 * file. String values in answers may hold the token "{base}", which becomes {@link #apiBaseUrl()}.
 */
public final class StubServers {

    static final String GIS_PATH = "/netgis5/NCWebgisService.asmx";

    private final HttpServer api;
    private final HttpServer gis;
    private final ContentApi content;

    private StubServers(JsonObject data) throws IOException {
        api = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        gis = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        content = new ContentApi(data, apiBaseUrl());
        api.createContext("/", content);
        gis.createContext(GIS_PATH, new GisService(data.getAsJsonArray("arPlaces"), apiBaseUrl()));
        api.start();
        gis.start();
    }

    /** Reads the data file and starts both servers. */
    public static StubServers start(File dataFile) throws IOException {
        try (Reader in = new InputStreamReader(Files.newInputStream(dataFile.toPath()), StandardCharsets.UTF_8)) {
            return new StubServers(new JsonParser().parse(in).getAsJsonObject());
        }
    }

    public String apiBaseUrl() {
        return "http://127.0.0.1:" + api.getAddress().getPort() + "/";
    }

    public String gisServiceUrl() {
        return "http://127.0.0.1:" + gis.getAddress().getPort() + GIS_PATH;
    }

    /** Sets the system properties that the app reads its server addresses from. */
    public void pointAppAtThis() {
        System.setProperty("alvovio.api.url", apiBaseUrl());
        System.setProperty("alvovio.gis.url", gisServiceUrl());
    }

    /** Copies of the device registrations stored so far, oldest first. */
    public List<JsonObject> registrations() {
        return content.registrations();
    }

    public void stop() {
        api.stop(0);
        gis.stop(0);
    }

    static String readBody(HttpExchange ex) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (InputStream in = ex.getRequestBody()) {
            byte[] buf = new byte[8192];
            for (int n; (n = in.read(buf)) > 0; ) {
                out.write(buf, 0, n);
            }
        }
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }
}
