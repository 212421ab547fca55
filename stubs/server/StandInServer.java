// Stand-in for the app's web servers (app catalogue, greetings, error reports, feedback, shares,
// photo uploads), which cannot be had here (see README). One small HTTP server on this machine's
// loopback address only; the setting photosuit.server points the app at it.
package server;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

import javax.imageio.ImageIO;

/**
 * Answers the paths the app calls: apps.php lists its apps, greetings.php lists at most count
 * greetings of the asked cat as images it serves itself (/images/...), view.php, error.php,
 * feedback.php and sharing.php keep the posted form fields, load.php keeps the uploaded file of
 * the multipart body. /kept shows what was kept; forms() and uploads() read it back in process.
 */
public final class StandInServer {
    /** The setting (a Java system property) that points the app's server addresses here. */
    public static final String SETTING = "photosuit.server";

    private static final String[][] APPS = {
            {"Party Frames", "https://play.google.com/store/apps/details?id=com.example.partyframes"},
            {"Neon Photo Editor", "https://play.google.com/store/apps/details?id=com.example.neonphoto"},
            {"Suit Collage", "https://play.google.com/store/apps/details?id=com.example.suitcollage"},
    };
    private static final List<String> CATEGORIES = Arrays.asList("GoodMorning", "GoodNight", "Birthday", "Love");
    private static final int GREETINGS_PER_CATEGORY = 12;
    private static final List<String> FORMS = Arrays.asList("/api/view.php", "/report/error.php", "/api/feedback.php", "/api/sharing.php");

    private final HttpServer http;
    private final Map<String, List<Map<String, String>>> forms = new ConcurrentHashMap<>();
    private final List<byte[]> uploads = new CopyOnWriteArrayList<>();

    private StandInServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
    }

    /** Starts the server on the loopback address; port 0 takes a free one. */
    public static StandInServer start(int port) throws IOException {
        return new StandInServer(port);
    }

    public String address() {
        return "http://127.0.0.1:" + http.getAddress().getPort();
    }

    public void stop() {
        http.stop(0);
    }

    /** The forms posted to path, oldest first. */
    public List<Map<String, String>> forms(String path) {
        return forms.getOrDefault(path, new ArrayList<>());
    }

    /** The files uploaded to load.php, oldest first. */
    public List<byte[]> uploads() {
        return uploads;
    }

    private void handle(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        byte[] body = exchange.getRequestBody().readAllBytes();
        Map<String, String> query = fields(exchange.getRequestURI().getRawQuery());
        System.out.println("stand-in server: " + exchange.getRequestMethod() + " " + exchange.getRequestURI());
        if (path.equals("/api/apps.php")) {
            StringBuilder json = new StringBuilder("{\"apps\":[");
            for (int i = 0; i < APPS.length; i++) {
                json.append(i > 0 ? "," : "").append("{\"appname\":\"").append(APPS[i][0]).append("\",\"appurl\":\"")
                        .append(APPS[i][1]).append("\",\"iconurl\":\"").append(address()).append("/images/app-").append(i + 1).append(".png\"}");
            }
            reply(exchange, 200, "application/json", json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/api/Greeting/greetings.php")) {
            String category = query.getOrDefault("cat", "");
            int count = CATEGORIES.contains(category) ? Math.min(GREETINGS_PER_CATEGORY, Integer.parseInt(query.getOrDefault("count", "0"))) : 0;
            StringBuilder json = new StringBuilder("{\"Greetings\":[");
            for (int i = 1; i <= count; i++) {
                json.append(i > 1 ? "," : "").append("{\"imgurl\":\"").append(address()).append("/images/").append(category).append('-').append(i).append(".png\"}");
            }
            reply(exchange, 200, "application/json", json.append("]}").toString().getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("/images/") && path.endsWith(".png")) {
            reply(exchange, 200, "image/png", image(path));
        } else if (FORMS.contains(path)) {
            forms.computeIfAbsent(path, p -> new CopyOnWriteArrayList<>()).add(fields(new String(body, StandardCharsets.UTF_8)));
            reply(exchange, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/upload/load.php")) {
            String type = String.valueOf(exchange.getRequestHeaders().getFirst("Content-Type"));
            byte[] file = part(body, type.substring(type.indexOf("boundary=") + 9), "uploadedfile");
            if (file == null) {
                reply(exchange, 400, "text/plain", "no uploadedfile".getBytes(StandardCharsets.UTF_8));
                return;
            }
            uploads.add(file);
            reply(exchange, 200, "text/plain", "ok".getBytes(StandardCharsets.UTF_8));
        } else if (path.equals("/kept")) {
            StringBuilder json = new StringBuilder("{");
            for (Map.Entry<String, List<Map<String, String>>> entry : forms.entrySet()) {
                json.append('"').append(entry.getKey()).append("\":\"").append(entry.getValue().toString().replace("\"", "'")).append("\",");
            }
            json.append("\"uploads\":").append(uploads.size()).append('}');
            reply(exchange, 200, "application/json", json.toString().getBytes(StandardCharsets.UTF_8));
        } else {
            reply(exchange, 404, "text/plain", "not found".getBytes(StandardCharsets.UTF_8));
        }
    }

    private static Map<String, String> fields(String encoded) {
        Map<String, String> fields = new LinkedHashMap<>();
        if (encoded != null && !encoded.isEmpty()) {
            for (String pair : encoded.split("&")) {
                int equals = pair.indexOf('=');
                String name = equals < 0 ? pair : pair.substring(0, equals);
                String value = equals < 0 ? "" : pair.substring(equals + 1);
                fields.put(URLDecoder.decode(name, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
        return fields;
    }

    /** The content of the multipart part whose headers name it, or null. */
    private static byte[] part(byte[] body, String boundary, String name) {
        byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int start = indexOf(body, delimiter, 0);
        while (start >= 0) {
            int headersEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            int next = indexOf(body, ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1), headersEnd < 0 ? start : headersEnd);
            if (headersEnd < 0 || next < 0) {
                return null;
            }
            String headers = new String(body, start, headersEnd - start, StandardCharsets.ISO_8859_1);
            if (headers.contains("name=\"" + name + "\"")) {
                return Arrays.copyOfRange(body, headersEnd + 4, next);
            }
            start = next + 2;
        }
        return null;
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        for (int i = Math.max(from, 0); i <= data.length - pattern.length; i++) {
            int j = 0;
            while (j < pattern.length && data[i + j] == pattern[j]) {
                j++;
            }
            if (j == pattern.length) {
                return i;
            }
        }
        return -1;
    }

    /** A plain picture in a colour of its own for each image name. */
    private static byte[] image(String path) throws IOException {
        BufferedImage picture = new BufferedImage(120, 160, BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics2D graphics = picture.createGraphics();
        graphics.setColor(Color.getHSBColor((path.hashCode() & 0xffff) / 65535f, 0.6f, 0.9f));
        graphics.fillRect(0, 0, 120, 160);
        graphics.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(picture, "png", out);
        return out.toByteArray();
    }

    private static void reply(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    /** Runs the server by itself: java server.StandInServer [port]; then start the app with -Dphotosuit.server=ADDRESS. */
    public static void main(String[] args) throws IOException {
        StandInServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stand-in server at " + server.address() + " (-D" + SETTING + "=" + server.address() + ")");
    }
}
