package stark.common.api.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * Stand-in for the maker's resource server behind StkApi, on 127.0.0.1 at the port given.
 * Data: resources.json on the class path (parent tag -> child tags, each with name, desc, count).
 * GET /resource/getChildTagList/{parent} and /resource/getTagResourceList/{child}, paged by
 * page (1 is the first, 0 too) and pageSize, answer {"code":0,"msg":"ok","data":[...]};
 * /img/{hashid}.png is a placeholder image and /page/{hashid}.html a plain page of a resource.
 * Run: java stark.common.api.server.ResourceServer PORT
 */
public class ResourceServer {
    private final Map<String, List<JsonObject>> children = new HashMap<>(); // parent tag -> child tags
    private final Map<String, List<JsonObject>> resources = new HashMap<>(); // child tag -> resources
    private final Map<String, JsonObject> byHash = new HashMap<>(); // resource hashid -> resource
    private HttpServer server;

    public ResourceServer() {
        JsonObject data = JsonParser.parseReader(new InputStreamReader(
                ResourceServer.class.getResourceAsStream("resources.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (Map.Entry<String, JsonElement> parent : data.entrySet()) {
            List<JsonObject> tags = new ArrayList<>();
            for (JsonElement e : parent.getValue().getAsJsonArray()) {
                JsonObject child = e.getAsJsonObject();
                String hash = child.get("hashid").getAsString();
                JsonObject tag = new JsonObject();
                tag.addProperty("hashid", hash);
                tag.addProperty("name", child.get("name").getAsString());
                tags.add(tag);
                List<JsonObject> list = new ArrayList<>();
                for (int i = 1; i <= child.get("count").getAsInt(); i++) {
                    JsonObject r = new JsonObject();
                    r.addProperty("hashid", hash + "-" + i);
                    r.addProperty("name", child.get("name").getAsString() + " " + i);
                    r.addProperty("desc", child.get("desc").getAsString());
                    list.add(r);
                    byHash.put(hash + "-" + i, r);
                }
                resources.put(hash, list);
            }
            children.put(parent.getKey(), tags);
        }
    }

    /** Starts on 127.0.0.1:port (0 picks a free port) and returns the port bound. */
    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        String last = path.substring(path.lastIndexOf('/') + 1);
        String origin = "http://" + ex.getRequestHeaders().getFirst("Host");
        if (path.startsWith("/resource/getChildTagList/") && children.containsKey(last)) {
            send(ex, 200, "application/json", page(children.get(last), ex, null));
        } else if (path.startsWith("/resource/getTagResourceList/") && resources.containsKey(last)) {
            send(ex, 200, "application/json", page(resources.get(last), ex, origin));
        } else if (path.startsWith("/img/") && byHash.containsKey(last.replace(".png", ""))) {
            send(ex, 200, "image/png", png(last.hashCode()));
        } else if (path.startsWith("/page/") && byHash.containsKey(last.replace(".html", ""))) {
            JsonObject r = byHash.get(last.replace(".html", ""));
            String name = r.get("name").getAsString();
            send(ex, 200, "text/html; charset=utf-8", ("<html><head><meta charset=\"utf-8\"><title>" + name
                    + "</title></head><body><h1>" + name + "</h1><p>" + r.get("desc").getAsString()
                    + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
        } else {
            send(ex, 404, "application/json", "{\"code\":404,\"msg\":\"not found\"}".getBytes(StandardCharsets.UTF_8));
        }
    }

    /** One page of the list as the JSON answer; resources get their urls on the origin asked. */
    private byte[] page(List<JsonObject> all, HttpExchange ex, String origin) {
        Map<String, String> q = new LinkedHashMap<>();
        String query = ex.getRequestURI().getQuery();
        for (String kv : query == null ? new String[0] : query.split("&")) {
            int eq = kv.indexOf('=');
            if (eq > 0) q.put(kv.substring(0, eq), kv.substring(eq + 1));
        }
        int page = Math.max(1, Integer.parseInt(q.getOrDefault("page", "1")));
        int size = Integer.parseInt(q.getOrDefault("pageSize", String.valueOf(all.size())));
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(all.size(), page * size); i++) {
            JsonObject item = all.get(i).deepCopy();
            if (origin != null) {
                String hash = item.get("hashid").getAsString();
                item.addProperty("thumbnail_url", origin + "/img/" + hash + ".png");
                item.addProperty("read_url", origin + "/page/" + hash + ".html");
            }
            data.add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("code", 0);
        answer.addProperty("msg", "ok");
        answer.add("data", data);
        return new Gson().toJson(answer).getBytes(StandardCharsets.UTF_8);
    }

    /** A small single-colour PNG whose colour follows the seed. */
    private static byte[] png(int seed) throws IOException {
        BufferedImage img = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
        for (int i = 0; i < 48 * 48; i++) img.setRGB(i % 48, i / 48, seed & 0xFFFFFF);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static void send(HttpExchange ex, int status, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, body.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(body);
        }
    }
}
