package standin;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;

/**
 * Stand-in for the MoPub ad server, on this machine. An ad request (POST /m/ad) for an ad unit
 * gets the next native ad queued for that unit, or no fill when none is left. It serves the ads'
 * image (/img) and keeps each request it gets (ad requests as "/m/ad UNIT", impression and click
 * tracker hits as "/imp/ID" and "/clk/ID"); other SDK calls (consent sync and the like) get an
 * empty object. The app reaches it through AdSdk.serverUrl.
 */
public class AdServer {

    private static final Pattern AD_UNIT = Pattern.compile("\"id\"\\s*:\\s*\"([^\"]*)\"|[?&]id=([^&]*)");

    private final HttpServer server;
    private final Map<String, Deque<String[]>> ads = new HashMap<>();
    private final List<String> requests = new ArrayList<>();

    private AdServer(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
        server.start();
    }

    /**
     * Starts on 127.0.0.1 at port (0 for a free one).
     */
    public static AdServer start(int port) throws IOException {
        return new AdServer(port);
    }

    public String url() {
        return "http://127.0.0.1:" + server.getAddress().getPort();
    }

    /**
     * Queues a native ad with this title for the unit; its impression goes under impressionId.
     */
    public synchronized void fill(String adUnitId, String title, String impressionId) {
        ads.computeIfAbsent(adUnitId, k -> new ArrayDeque<>()).add(new String[]{title, impressionId});
    }

    public synchronized List<String> requests() {
        return new ArrayList<>(requests);
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        String type = "application/json";
        byte[] body;
        if (path.equals("/m/ad")) {
            String request;
            try (InputStream in = exchange.getRequestBody()) {
                request = exchange.getRequestURI().getRawQuery() + new String(in.readAllBytes(), StandardCharsets.UTF_8);
            }
            Matcher m = AD_UNIT.matcher(request);
            String adUnitId = m.find() ? (m.group(1) != null ? m.group(1) : m.group(2)) : "";
            body = adResponse(adUnitId).getBytes(StandardCharsets.UTF_8);
        } else if (path.equals("/img")) {
            type = "image/png";
            // Every ad's main image and icon is this same blank 16x9 PNG, where the real ad server
            // points each ad at its own creative.
            BufferedImage image = new BufferedImage(16, 9, BufferedImage.TYPE_INT_RGB);
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            ImageIO.write(image, "png", png);
            body = png.toByteArray();
        } else {
            if (path.startsWith("/imp/") || path.startsWith("/clk/")) {
                record(path);
            }
            body = "{}".getBytes(StandardCharsets.UTF_8);
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        exchange.getResponseBody().write(body);
        exchange.close();
    }

    private synchronized void record(String request) {
        requests.add(request);
    }

    private synchronized String adResponse(String adUnitId) {
        requests.add("/m/ad " + adUnitId);
        Deque<String[]> queued = ads.get(adUnitId);
        String[] ad = queued == null ? null : queued.poll();
        if (ad == null) {
            return "{\"ad-responses\":[],\"x-next-url\":\"\"}";
        }
        String base = url();
        String content = "{\"title\":\"" + ad[0] + "\",\"text\":\"" + ad[0] + "\",\"ctatext\":\"Open\","
                + "\"mainimage\":\"" + base + "/img\",\"iconimage\":\"" + base + "/img\","
                + "\"imptracker\":[\"" + base + "/imp/" + ad[1] + "\"],\"clktracker\":\"" + base + "/clk/" + ad[1] + "\"}";
        // Each impression reports the same fixed estimate of 0.001 USD, not what the ad actually
        // earned.
        String impression = "{\"adunit_id\":\"" + adUnitId + "\",\"adunit_format\":\"Native\",\"id\":\"" + ad[1]
                + "\",\"currency\":\"USD\",\"publisher_revenue\":0.001,\"precision\":\"estimated\","
                + "\"network_name\":\"standin\"}";
        return "{\"ad-responses\":[{\"content\":" + quote(content) + ",\"metadata\":{\"x-adtype\":\"json\","
                + "\"impdata\":" + impression + "}}],\"x-next-url\":\"\"}";
    }

    private static String quote(String s) {
        return "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"") + "\"";
    }

    /**
     * Starts the stand-in on this machine's loopback address, port -Dad.port (default 9300), with
     * one ad queued for each ad unit named in -Dad.units (comma-separated).
     */
    public static void main(String[] args) throws IOException {
        AdServer server = start(Integer.getInteger("ad.port", 9300));
        for (String adUnitId : System.getProperty("ad.units", "").split(",")) {
            if (!adUnitId.isEmpty()) {
                server.fill(adUnitId, "Ad " + adUnitId, adUnitId + "-1");
            }
        }
        System.out.println("Ad stand-in listening on " + server.url());
    }
}
