/*
 * A stand-in for the YouTube Data API v3, serving made-up data for this project's runs and tests
 * (the real server can't be had here). It reads channels, playlists and videos from a JSON file
 * (youtube-data.json beside this class) and answers GET search, playlistItems, videos and channels
 * under /youtube/v3/ the way the real API does: same field names, results filtered by the request
 * and paged by maxResults / pageToken. Thumbnails point back at /img/<id>.png, a solid colour per id.
 */
package youtube;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

public class YoutubeStandIn {

    private static final String API_PATH = "/youtube/v3/";
    private static final String TOKEN_PREFIX = "CP";

    private final HttpServer mServer;
    private final String mHost;
    private final Map<String, JsonObject> mChannels = new LinkedHashMap<>();
    private final Map<String, JsonObject> mPlaylists = new LinkedHashMap<>();
    private final Map<String, JsonObject> mVideos = new LinkedHashMap<>();

    /**
     * Reads dataFile and starts serving on 127.0.0.1 at a free port.
     */
    public static YoutubeStandIn start(File dataFile) throws IOException {
        JsonObject data;
        try (Reader reader = new InputStreamReader(new FileInputStream(dataFile), StandardCharsets.UTF_8)) {
            data = JsonParser.parseReader(reader).getAsJsonObject();
        }
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        YoutubeStandIn standIn = new YoutubeStandIn(server, data);
        server.start();
        return standIn;
    }

    private YoutubeStandIn(HttpServer server, JsonObject data) {
        mServer = server;
        mHost = "http://127.0.0.1:" + server.getAddress().getPort();
        index(data, "channels", mChannels);
        index(data, "playlists", mPlaylists);
        index(data, "videos", mVideos);
        server.createContext(API_PATH, this::handleApi);
        server.createContext("/img/", this::handleImage);
    }

    private static void index(JsonObject data, String name, Map<String, JsonObject> map) {
        for (JsonElement element : data.getAsJsonArray(name)) {
            JsonObject object = element.getAsJsonObject();
            map.put(object.get("id").getAsString(), object);
        }
    }

    /**
     * The Retrofit base URL, e.g. "http://127.0.0.1:40123/youtube/v3/".
     */
    public String baseUrl() {
        return mHost + API_PATH;
    }

    public void stop() {
        mServer.stop(0);
    }

    private void handleApi(HttpExchange exchange) throws IOException {
        Map<String, String> query = parseQuery(exchange.getRequestURI().getRawQuery());
        String endpoint = exchange.getRequestURI().getPath().substring(API_PATH.length());
        // The API key is never checked, and a missing part becomes an empty string, so items come
        // back with only kind and id, where the real API answers 400.
        String part = query.containsKey("part") ? query.get("part") : "";
        JsonObject body;
        int code = 200;
        try {
            switch (endpoint) {
                case "search":
                    body = page("youtube#searchListResponse", search(query), query);
                    break;
                case "playlistItems":
                    body = page("youtube#playlistItemListResponse",
                            playlistItems(query.get("playlistId"), part), query);
                    break;
                case "videos":
                    body = page("youtube#videoListResponse", videos(query.get("id"), part), query);
                    break;
                case "channels":
                    body = page("youtube#channelListResponse", channels(query.get("id"), part), query);
                    break;
                default:
                    code = 404;
                    body = error(code, "Not Found");
            }
        } catch (NumberFormatException e) {
            code = 400;
            body = error(code, "Invalid maxResults or pageToken");
        }
        send(exchange, code, "application/json; charset=UTF-8", body.toString().getBytes(StandardCharsets.UTF_8));
    }

    /**
     * Channels, then playlists, then videos whose title or channel title holds every word of q,
     * narrowed by channelId and by type (a comma list of video, channel, playlist) when given.
     */
    private List<JsonObject> search(Map<String, String> query) {
        // Matching is a plain substring test in which every word must appear in the title or
        // channel title, and results come in fixed channel, playlist, video order rather than the
        // real relevance ranking.
        String q = query.containsKey("q") ? query.get("q").toLowerCase().trim() : "";
        String channelId = query.get("channelId");
        String type = query.containsKey("type") ? query.get("type") : "video,channel,playlist";
        List<JsonObject> candidates = new ArrayList<>();
        if (type.contains("channel")) {
            for (JsonObject channel : mChannels.values()) {
                candidates.add(searchResult("channel", channel, channel.get("id").getAsString()));
            }
        }
        if (type.contains("playlist")) {
            for (JsonObject playlist : mPlaylists.values()) {
                candidates.add(searchResult("playlist", playlist, playlist.get("channelId").getAsString()));
            }
        }
        if (type.contains("video")) {
            for (JsonObject video : mVideos.values()) {
                candidates.add(searchResult("video", video, video.get("channelId").getAsString()));
            }
        }
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject item : candidates) {
            JsonObject snippet = item.getAsJsonObject("snippet");
            if (channelId != null && !channelId.equals(snippet.get("channelId").getAsString())) {
                continue;
            }
            String text = (snippet.get("title").getAsString() + " "
                    + snippet.get("channelTitle").getAsString()).toLowerCase();
            boolean match = true;
            for (String word : q.split("\\s+")) {
                match &= text.contains(word);
            }
            if (match) {
                items.add(item);
            }
        }
        return items;
    }

    private JsonObject searchResult(String kind, JsonObject source, String channelId) {
        String id = source.get("id").getAsString();
        JsonObject resultId = new JsonObject();
        resultId.addProperty("kind", "youtube#" + kind);
        resultId.addProperty(kind + "Id", id);
        JsonObject item = new JsonObject();
        item.addProperty("kind", "youtube#searchResult");
        item.add("id", resultId);
        item.add("snippet", snippet(source, channelId, id));
        return item;
    }

    private List<JsonObject> playlistItems(String playlistId, String part) {
        List<JsonObject> items = new ArrayList<>();
        // An unknown or missing playlistId gives an empty page here, where the real API answers
        // with an error.
        JsonObject playlist = playlistId == null ? null : mPlaylists.get(playlistId);
        if (playlist == null) {
            return items;
        }
        JsonArray videoIds = playlist.getAsJsonArray("videos");
        for (int i = 0; i < videoIds.size(); i++) {
            String videoId = videoIds.get(i).getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("kind", "youtube#playlistItem");
            item.addProperty("id", playlistId + "." + videoId);
            if (part.contains("snippet")) {
                // As in the real API, channelId/channelTitle name the playlist's owner.
                JsonObject snippet = snippet(mVideos.get(videoId), playlist.get("channelId").getAsString(), videoId);
                snippet.addProperty("playlistId", playlistId);
                snippet.addProperty("position", i);
                JsonObject resourceId = new JsonObject();
                resourceId.addProperty("kind", "youtube#video");
                resourceId.addProperty("videoId", videoId);
                snippet.add("resourceId", resourceId);
                item.add("snippet", snippet);
            }
            if (part.contains("contentDetails")) {
                JsonObject details = new JsonObject();
                details.addProperty("videoId", videoId);
                item.add("contentDetails", details);
            }
            items.add(item);
        }
        return items;
    }

    private List<JsonObject> videos(String ids, String part) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject video : find(mVideos, ids)) {
            String id = video.get("id").getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("kind", "youtube#video");
            item.addProperty("id", id);
            if (part.contains("snippet")) {
                item.add("snippet", snippet(video, video.get("channelId").getAsString(), id));
            }
            if (part.contains("contentDetails")) {
                JsonObject details = new JsonObject();
                // Only duration is given, while real contentDetails also holds fields such as
                // definition and caption.
                details.add("duration", video.get("duration"));
                item.add("contentDetails", details);
            }
            items.add(item);
        }
        return items;
    }

    private List<JsonObject> channels(String ids, String part) {
        List<JsonObject> items = new ArrayList<>();
        for (JsonObject channel : find(mChannels, ids)) {
            String id = channel.get("id").getAsString();
            JsonObject item = new JsonObject();
            item.addProperty("kind", "youtube#channel");
            item.addProperty("id", id);
            if (part.contains("snippet")) {
                item.add("snippet", snippet(channel, id, id));
            }
            if (part.contains("statistics")) {
                int count = 0;
                for (JsonObject video : mVideos.values()) {
                    if (id.equals(video.get("channelId").getAsString())) {
                        count++;
                    }
                }
                JsonObject statistics = new JsonObject();
                // Only videoCount is filled, while real statistics also carry viewCount and
                // subscriberCount.
                statistics.addProperty("videoCount", String.valueOf(count));
                item.add("statistics", statistics);
            }
            items.add(item);
        }
        return items;
    }

    /**
     * The known entries of a comma-separated id list, in the order asked for.
     */
    private static List<JsonObject> find(Map<String, JsonObject> map, String ids) {
        List<JsonObject> found = new ArrayList<>();
        if (ids != null) {
            for (String id : ids.split(",")) {
                JsonObject object = map.get(id.trim());
                if (object != null) {
                    found.add(object);
                }
            }
        }
        return found;
    }

    /**
     * Unlike the real snippet, this one has no publishedAt, and each size points at the same
     * 120x90 image; a real video's medium thumbnail is 320x180, not the 320x240 that widths * 3 /
     * 4 gives.
     */
    private JsonObject snippet(JsonObject source, String channelId, String thumbnailId) {
        JsonObject snippet = new JsonObject();
        snippet.add("title", source.get("title"));
        snippet.addProperty("description", source.has("description") ? source.get("description").getAsString() : "");
        snippet.addProperty("channelId", channelId);
        JsonObject channel = mChannels.get(channelId);
        snippet.addProperty("channelTitle", channel == null ? "" : channel.get("title").getAsString());
        JsonObject thumbnails = new JsonObject();
        String[] sizes = {"default", "medium", "high"};
        int[] widths = {120, 320, 480};
        for (int i = 0; i < sizes.length; i++) {
            JsonObject thumbnail = new JsonObject();
            thumbnail.addProperty("url", mHost + "/img/" + thumbnailId + ".png");
            thumbnail.addProperty("width", widths[i]);
            thumbnail.addProperty("height", widths[i] * 3 / 4);
            thumbnails.add(sizes[i], thumbnail);
        }
        snippet.add("thumbnails", thumbnails);
        return snippet;
    }

    /**
     * One page of items from pageToken on, at most maxResults (default 5, as the real API);
     * nextPageToken only when items remain.
     */
    private static JsonObject page(String kind, List<JsonObject> items, Map<String, String> query) {
        // Any integer is accepted, where the real API allows 0 to 50; tokens are TOKEN_PREFIX plus
        // the start offset (12 items, 5 per page: CP5, then CP10), not opaque strings.
        int maxResults = query.containsKey("maxResults") ? Integer.parseInt(query.get("maxResults")) : 5;
        String token = query.get("pageToken");
        int start = token == null || token.isEmpty() ? 0
                : Integer.parseInt(token.substring(TOKEN_PREFIX.length()));
        start = Math.min(start, items.size());
        int end = Math.min(items.size(), start + maxResults);

        JsonObject response = new JsonObject();
        response.addProperty("kind", kind);
        if (end < items.size()) {
            response.addProperty("nextPageToken", TOKEN_PREFIX + end);
        }
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("totalResults", items.size());
        pageInfo.addProperty("resultsPerPage", maxResults);
        response.add("pageInfo", pageInfo);
        JsonArray array = new JsonArray();
        for (JsonObject item : items.subList(start, end)) {
            array.add(item);
        }
        response.add("items", array);
        return response;
    }

    /**
     * Only code and message are set, while the real error body also holds an errors list and a
     * status.
     */
    private static JsonObject error(int code, String message) {
        JsonObject error = new JsonObject();
        error.addProperty("code", code);
        error.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("error", error);
        return body;
    }

    private static Map<String, String> parseQuery(String rawQuery) throws IOException {
        Map<String, String> query = new HashMap<>();
        if (rawQuery != null) {
            for (String pair : rawQuery.split("&")) {
                int eq = pair.indexOf('=');
                String name = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                query.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
            }
        }
        return query;
    }

    /**
     * A 120x90 PNG in one colour picked from the file name, so each id has its own.
     */
    private void handleImage(HttpExchange exchange) throws IOException {
        String name = exchange.getRequestURI().getPath().substring("/img/".length());
        BufferedImage image = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
        int rgb = Color.HSBtoRGB((name.hashCode() & 0xFFFF) / 65536f, 0.5f, 0.8f);
        for (int y = 0; y < image.getHeight(); y++) {
            for (int x = 0; x < image.getWidth(); x++) {
                image.setRGB(x, y, rgb);
            }
        }
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        ImageIO.write(image, "png", png);
        send(exchange, 200, "image/png", png.toByteArray());
    }

    private static void send(HttpExchange exchange, int code, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(code, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }
}
