// Part of the replacement backend standing in for the unreachable API: a JSON-over-HTTP server on 127.0.0.1 answering
// every ApiService call under /app/api/, serving media under /media/uploads/ and /videos/uploads/, and the terms
// and privacy pages at /app/terms and /app/privacy.
package backend;

import com.google.gson.Gson;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ReplacementServer {

    private final Gson gson = new Gson();
    private final Store store;
    private final HttpServer http;
    private final ExecutorService pool = Executors.newCachedThreadPool(r -> {
        Thread t = new Thread(r, "replacement-backend");
        t.setDaemon(true);
        return t;
    });

    private ReplacementServer(Store store, int port) throws IOException {
        this.store = store;
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(pool);
        http.start();
    }

    /** A new server with fresh seeded data on a free port. */
    public static ReplacementServer start() {
        return start(0);
    }

    private static ReplacementServer start(int port) {
        try {
            return new ReplacementServer(Store.seeded(), port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Runs a server on the given port (default 8080) until the process ends. */
    public static void main(String[] args) {
        ReplacementServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("replacement backend at " + server.baseUrl());
    }

    public String baseUrl() {
        return "http://127.0.0.1:" + http.getAddress().getPort() + "/";
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    // ---- reads of the store for tests

    /** The post as the API gives it (Video.Data keys), or null. */
    public Map<String, Object> post(String postId) {
        return store.post(postId);
    }

    /** All posts, newest first, as the API gives them. */
    public List<Map<String, Object>> posts() {
        return store.posts();
    }

    /** The user as a profile call gives it (User.Data keys, with counts), or null. */
    public Map<String, Object> user(String userId) {
        return store.user(userId);
    }

    public int coins(String userId) {
        return store.coins(userId);
    }

    public boolean follows(String fromUserId, String toUserId) {
        return store.following(fromUserId, toUserId);
    }

    /** What was posted and kept: kind "feedback", "reports", "verifications", "redeems" or "topics". */
    public List<Map<String, Object>> records(String kind) {
        return store.records(kind);
    }

    /** A stored media file by name, or null. */
    public byte[] file(String name) {
        return store.file(name);
    }

    /** Marks one purchase of the plan by the user as paid; the next purchaseCoin call for it credits the coins. */
    public void markPaid(String userId, String planId) {
        store.markPaid(userId, planId);
    }

    // ---- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/app/api/")) {
                Map<String, Object> answer = store.call(path.substring("/app/api/".length()), Req.parse(ex));
                send(ex, answer == null ? 404 : 200, "application/json; charset=utf-8",
                        gson.toJson(answer == null ? Store.fail("no such call") : answer));
            } else if (path.startsWith("/media/uploads/") || path.startsWith("/videos/uploads/")) {
                String name = path.substring(path.indexOf("/uploads/") + "/uploads/".length());
                byte[] bytes = store.file(name);
                if (bytes == null) {
                    send(ex, 404, "text/plain; charset=utf-8", "not found");
                } else {
                    send(ex, 200, Store.contentType(name), bytes);
                }
            } else if (path.equals("/app/terms") || path.equals("/app/privacy")) {
                send(ex, 200, "text/html; charset=utf-8", "<!DOCTYPE html><html><head><meta charset=\"utf-8\"></head><body>"
                        + store.page(path.substring("/app/".length())) + "</body></html>");
            } else {
                send(ex, 404, "text/plain; charset=utf-8", "not found");
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 500, "text/plain; charset=utf-8", String.valueOf(e));
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, String text) throws IOException {
        send(ex, code, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
