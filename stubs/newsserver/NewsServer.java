/*
 * Loads the whole data file into memory once, then serves each request on its own thread-free
 * HttpServer context: the three API paths read the form body into a map, look the id up in the
 * "apps" or "contents" array, and reply with JSON. A lookup that matches nothing is not an HTTP
 * error: an unknown or absent app_id gives status false with "no app" and the id, and an unknown
 * category or content id gives an empty content list. Only a picture with no file in DIR gets a
 * 404.
 */
package newsserver;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/**
 * Stand-in for the app's news server (newsapp.example and newsapi.example), which can't be had
 * here. It answers the form-encoded POSTs of WebServices from a data file (apps with their ad
 * settings, articles with their category and blocks), by path whatever host the request names, and
 * serves the pictures that the data names from the PNG files beside it. The app reaches it through
 * the JVM's proxy setting: http.proxyHost=127.0.0.1 and http.proxyPort=its port.
 */
public class NewsServer {

    public static final String DIR = "stubs/newsserver/";

    private final JsonObject data;
    private final HttpServer server;

    /**
     * Takes the port, and a data file other than DIR/news.json if one is given.
     */
    public static void main(String[] args) throws IOException {
        NewsServer newsServer = new NewsServer(Integer.parseInt(args[0]),
                args.length > 1 ? args[1] : DIR + "news.json");
        System.out.println("News server on 127.0.0.1:" + newsServer.port());
    }

    public NewsServer(int port, String dataFile) throws IOException {
        try (Reader reader = Files.newBufferedReader(Paths.get(dataFile), StandardCharsets.UTF_8)) {
            data = new Gson().fromJson(reader, JsonObject.class);
        }
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/general_app/api/generalSetting",
                exchange -> answer(exchange, setting(form(exchange).get("app_id"))));
        server.createContext("/general-content/api/getContentList",
                exchange -> answer(exchange, contentList(form(exchange).get("category_id"))));
        server.createContext("/general-content/api/getSingleContent",
                exchange -> answer(exchange, singleContent(form(exchange).get("content_id"))));
        server.createContext("/images/", this::picture);
        server.start();
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private JsonObject setting(String appId) {
        JsonObject answer = new JsonObject();
        for (JsonElement app : data.getAsJsonArray("apps")) {
            if (app.getAsJsonObject().get("app_id").getAsString().equals(appId)) {
                answer.addProperty("status", true);
                answer.addProperty("message", "success");
                answer.add("content", app);
                return answer;
            }
        }
        answer.addProperty("status", false);
        answer.addProperty("message", "no app " + appId);
        return answer;
    }

    private JsonObject contentList(String categoryId) {
        JsonArray list = new JsonArray();
        for (JsonElement article : data.getAsJsonArray("contents")) {
            JsonObject content = article.getAsJsonObject();
            if (content.get("category_id").getAsString().equals(categoryId)) {
                list.add(summary(content, "id"));
            }
        }
        return withContent(list);
    }

    /**
     * That one article with its blocks, and the other articles of its category as related ones.
     */
    private JsonObject singleContent(String contentId) {
        JsonArray list = new JsonArray();
        for (JsonElement article : data.getAsJsonArray("contents")) {
            JsonObject content = article.getAsJsonObject();
            if (content.get("id").getAsString().equals(contentId)) {
                JsonObject single = content.deepCopy();
                JsonArray related = new JsonArray();
                for (JsonElement other : data.getAsJsonArray("contents")) {
                    JsonObject o = other.getAsJsonObject();
                    if (o != content && o.get("category_id").equals(content.get("category_id"))) {
                        related.add(summary(o, "content_id"));
                    }
                }
                single.add("related_content", related);
                list.add(single);
            }
        }
        return withContent(list);
    }

    private static JsonObject summary(JsonObject content, String idName) {
        JsonObject summary = new JsonObject();
        summary.add(idName, content.get("id"));
        for (String name : new String[]{"title", "image_url", "updated_at"}) {
            summary.add(name, content.get(name));
        }
        return summary;
    }

    private static JsonObject withContent(JsonArray list) {
        JsonObject answer = new JsonObject();
        answer.add("content", list);
        return answer;
    }

    private static Map<String, String> form(HttpExchange exchange) throws IOException {
        Map<String, String> fields = new HashMap<>();
        Scanner scanner = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
        String body = scanner.hasNext() ? scanner.next() : "";
        for (String pair : body.split("&")) {
            String[] nameValue = pair.split("=", 2);
            fields.put(URLDecoder.decode(nameValue[0], "UTF-8"),
                    nameValue.length > 1 ? URLDecoder.decode(nameValue[1], "UTF-8") : "");
        }
        return fields;
    }

    private static void answer(HttpExchange exchange, JsonObject answer) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        send(exchange, 200, answer.toString().getBytes(StandardCharsets.UTF_8));
    }

    private void picture(HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath();
        Path file = Paths.get(DIR, path.substring(path.lastIndexOf('/') + 1));
        if (!Files.isRegularFile(file)) {
            send(exchange, 404, new byte[0]);
            return;
        }
        exchange.getResponseHeaders().set("Content-Type", "image/png");
        send(exchange, 200, Files.readAllBytes(file));
    }

    private static void send(HttpExchange exchange, int code, byte[] body) throws IOException {
        exchange.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
