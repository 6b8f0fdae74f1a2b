// Stand-in for the video catalogue server the video list reads: a JDK HTTP server paging a JSON file of videos.
package vlist.server;

import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONException;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

/**
 * Serves GET /videos?page=N&pageSize=M (pages count from 1) on loopback: the JSON array of that page's videos,
 * taken from a file holding one array of {"name", "url"} objects. Usage: CatalogueServer PORT VIDEOS.json
 */
public final class CatalogueServer {

    public static HttpServer start(int port, Path videosFile) throws IOException {
        JSONArray videos;
        try {
            videos = new JSONArray(new String(Files.readAllBytes(videosFile), StandardCharsets.UTF_8));
        } catch (JSONException e) {
            throw new IOException(e);
        }
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/videos", exchange -> {
            int status = 200;
            JSONArray page = new JSONArray();
            try {
                String query = exchange.getRequestURI().getQuery();
                int n = Integer.parseInt(param(query, "page"));
                int size = Integer.parseInt(param(query, "pageSize"));
                if (n < 1 || size < 1) {
                    throw new NumberFormatException();
                }
                for (long i = (long) (n - 1) * size; i < Math.min(videos.length(), (long) n * size); i++) {
                    page.put(videos.get((int) i));
                }
            } catch (NumberFormatException | JSONException e) {
                status = 400;
            }
            byte[] body = (status == 200 ? page.toString() : "[]").getBytes(StandardCharsets.UTF_8);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        return server;
    }

    private static String param(String query, String name) {
        if (query != null) {
            for (String pair : query.split("&")) {
                if (pair.startsWith(name + "=")) {
                    return pair.substring(name.length() + 1);
                }
            }
        }
        return "";
    }

    public static void main(String[] args) throws IOException {
        HttpServer server = start(Integer.parseInt(args[0]), Paths.get(args[1]));
        System.out.println("Catalogue at http://127.0.0.1:" + server.getAddress().getPort() + "/videos");
    }
}
