// Stand-in for the app's API server (the real one can't be had): serves every call of
// cn.ixbetec.party.support.api.ApiService over HTTP on 127.0.0.1, answering from api-data.json
// beside this file. Lists are paged, ids looked up, read flags kept while it runs.
// Run: mvn -q compile exec:java -Dexec.mainClass=cn.ixbetec.party.standin.ApiServer [-Dexec.args=PORT]
package cn.ixbetec.party.standin;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

public class ApiServer {

    public static final int DEFAULT_PORT = 8360;

    /** A content's texts, answered as "" where the data has none. */
    private static final String[] TEXT_FIELDS = {"content_icon", "content_title", "content_subtitle",
            "content_author", "content_source", "content_url", "content_html"};

    private final JsonObject data;
    private final Map<Long, JsonObject> contents = new HashMap<>();
    private HttpServer server;

    public ApiServer() {
        data = new JsonParser().parse(new InputStreamReader(
                ApiServer.class.getResourceAsStream("api-data.json"), StandardCharsets.UTF_8)).getAsJsonObject();
        for (JsonElement content : data.getAsJsonArray("contents")) {
            contents.put(content.getAsJsonObject().get("content_id").getAsLong(), content.getAsJsonObject());
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        new ApiServer().start(port);
        System.out.println("stand-in API server on http://127.0.0.1:" + port + "/");
    }

    public ApiServer start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::handle);
        server.start();
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void handle(HttpExchange exchange) throws IOException {
        Map<String, String> query = new HashMap<>();
        String rawQuery = exchange.getRequestURI().getRawQuery();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                String[] kv = pair.split("=", 2);
                query.put(kv[0], kv.length > 1 ? URLDecoder.decode(kv[1], "UTF-8") : "");
            }
        }
        JsonObject body = null;
        if ("POST".equals(exchange.getRequestMethod())) {
            body = new JsonParser().parse(new InputStreamReader(exchange.getRequestBody(), StandardCharsets.UTF_8)).getAsJsonObject();
        }
        JsonObject answer;
        try {
            answer = success(answer(exchange.getRequestURI().getPath(), query, body));
        } catch (Failure f) {
            answer = new JsonObject();
            answer.addProperty("status", 0);
            answer.addProperty("info", f.getMessage());
        } catch (RuntimeException e) {
            answer = new JsonObject();
            answer.addProperty("status", 0);
            answer.addProperty("info", "参数错误");
        }
        byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private synchronized JsonElement answer(String path, Map<String, String> q, JsonObject body) {
        switch (path) {
            case "/content/list":
                return page(content(id(q, "category_id")).getAsJsonArray("contents"), q);
            case "/content/detail":
                return content(id(q, "content_id"));
            case "/home":
                if (q.containsKey("category_id")) {
                    return home(lookup(data.getAsJsonObject("specials"), q.get("category_id"), "没有该专题"));
                }
                return home(data.getAsJsonObject("home"));
            case "/home/new":
            case "/home/big_screen": {
                JsonObject source = data.getAsJsonObject(path.equals("/home/new") ? "new_home" : "big_screen");
                JsonObject home = new JsonObject();
                home.add("title", source.get("title"));
                home.add("content_list", contents(source.getAsJsonArray("content_list")));
                return home;
            }
            case "/home/more": {
                JsonArray list = content(id(q, "category_id")).getAsJsonArray("contents");
                JsonObject more = new JsonObject();
                more.addProperty("total_count", list.size());
                more.add("data_list", list);
                return more;
            }
            case "/branch/home": {
                JsonObject topic = topic(lookup(data.getAsJsonObject("branches"), q.get("branch_id"), "没有该支部"));
                if (q.containsKey("start")) {
                    topic.add("data_list", page(topic.getAsJsonArray("data_list"), q).get("data_list"));
                }
                return topic;
            }
            case "/message/list":
                return page(data.getAsJsonArray("messages"), q);
            case "/message/read":
            case "/message/read_all": {
                user(body.get("user_id").getAsString());
                boolean all = path.equals("/message/read_all");
                boolean found = false;
                for (JsonElement message : data.getAsJsonArray("messages")) {
                    if (all || message.getAsJsonObject().get("message_id").getAsLong() == id(q, "message_id")) {
                        message.getAsJsonObject().addProperty("is_read", 1);
                        found = true;
                    }
                }
                if (!found) {
                    throw new Failure("没有该消息");
                }
                return null;
            }
            case "/user/login": {
                JsonObject login = new JsonObject();
                login.add("user_model", user(q.get("user_id")));
                return login;
            }
            case "/user/contents": {
                JsonArray ids = lookup(data.getAsJsonObject("publish"), user(q.get("user_id")).get("user_id").getAsString(), "没有发布的内容")
                        .getAsJsonArray();
                return page(contents(ids), q);
            }
            default:
                throw new Failure("没有该接口");
        }
    }

    private static JsonObject success(JsonElement data) {
        JsonObject answer = new JsonObject();
        answer.addProperty("status", 1);
        answer.addProperty("info", "success");
        answer.add("data", data);
        return answer;
    }

    private static long id(Map<String, String> q, String name) {
        return Long.parseLong(q.get(name));
    }

    private static JsonElement lookup(JsonObject map, String key, String failure) {
        if (key == null || !map.has(key)) {
            throw new Failure(failure);
        }
        return map.get(key);
    }

    private JsonObject user(String userId) {
        for (JsonElement user : data.getAsJsonArray("users")) {
            if (user.getAsJsonObject().get("user_id").getAsString().equals(userId)) {
                return user.getAsJsonObject();
            }
        }
        throw new Failure("用户不存在");
    }

    /** A content with its nested contents filled in, and empty lists and texts where the data has none. */
    private JsonObject content(long id) {
        JsonObject stored = contents.get(id);
        if (stored == null) {
            throw new Failure("内容不存在");
        }
        JsonObject content = stored.deepCopy();
        JsonArray children = stored.has("contents") ? stored.getAsJsonArray("contents") : new JsonArray();
        content.add("contents", contents(children));
        if (!content.has("content_images")) {
            content.add("content_images", new JsonArray());
        }
        for (String text : TEXT_FIELDS) {
            if (!content.has(text)) {
                content.addProperty(text, "");
            }
        }
        return content;
    }

    private JsonArray contents(JsonArray ids) {
        JsonArray list = new JsonArray();
        for (JsonElement id : ids) {
            list.add(content(id.getAsLong()));
        }
        return list;
    }

    private JsonObject topic(JsonElement stored) {
        JsonObject topic = stored.getAsJsonObject().deepCopy();
        topic.add("banner_list", contents(topic.getAsJsonArray("banner_list")));
        JsonArray groups = new JsonArray();
        for (JsonElement group : topic.getAsJsonArray("data_list")) {
            groups.add(contents(group.getAsJsonArray()));
        }
        topic.add("data_list", groups);
        return topic;
    }

    private JsonObject home(JsonElement stored) {
        JsonObject home = new JsonObject();
        home.add("title", stored.getAsJsonObject().get("title"));
        JsonArray topics = new JsonArray();
        for (JsonElement topic : stored.getAsJsonObject().getAsJsonArray("topic_list")) {
            topics.add(topic(topic));
        }
        home.add("topic_list", topics);
        return home;
    }

    /** Page start (from 1) of page_size items; without them, everything as one page. */
    private static JsonObject page(JsonArray all, Map<String, String> q) {
        long start = q.containsKey("start") ? Long.parseLong(q.get("start")) : 1;
        long size = q.containsKey("page_size") ? Long.parseLong(q.get("page_size")) : Math.max(1, all.size());
        long pages = (all.size() + size - 1) / size;
        if (start < 1 || size < 1 || (start > 1 && start > pages)) {
            throw new Failure("没有更多了");
        }
        JsonArray list = new JsonArray();
        for (long i = (start - 1) * size; i < Math.min(all.size(), start * size); i++) {
            list.add(all.get((int) i));
        }
        JsonObject page = new JsonObject();
        page.addProperty("total_page", pages);
        page.add("data_list", list);
        return page;
    }

    private static class Failure extends RuntimeException {
        Failure(String info) {
            super(info);
        }
    }
}
