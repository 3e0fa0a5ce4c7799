// Stand-in for the app's backend server, used because the real server is not reachable from
// this host. It serves the terms in stubs/terms.json (or the file named by the system property
// "stub.terms"), keeps submitted terms and push tokens in memory, and answers JSON over HTTP.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.lang.reflect.Type;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.*;
import java.util.concurrent.*;
import java.util.stream.Stream;

public class StubBackend {
    private static final List<String> KEYS = List.of("phrase", "type", "usage", "description", "contributor", "soundFileName");
    private static final Type TERM = new TypeToken<Map<String, String>>() {}.getType();
    private static final Type TERM_LIST = new TypeToken<List<Map<String, String>>>() {}.getType();
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final int requestedPort;
    private final List<Map<String, String>> fileTerms = new CopyOnWriteArrayList<>();
    private final List<Map<String, String>> submitted = new CopyOnWriteArrayList<>();
    private final List<Map<String, String>> tokens = new CopyOnWriteArrayList<>();
    private HttpServer server;
    private ExecutorService executor;

    public StubBackend(int port) {
        this.requestedPort = port;
    }

    public static void main(String[] args) throws Exception {
        StubBackend backend = new StubBackend(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        backend.start();
        System.out.println("StubBackend listening on 127.0.0.1:" + backend.port());
        new CountDownLatch(1).await(); // blocks until the process is stopped
    }

    public synchronized void start() throws IOException {
        Path file = Path.of(System.getProperty("stub.terms", "stubs/terms.json"));
        List<Map<String, String>> loaded = GSON.fromJson(Files.readString(file, StandardCharsets.UTF_8), TERM_LIST);
        fileTerms.clear();
        loaded.forEach(term -> fileTerms.add(normalise(term)));
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", requestedPort), 0);
        executor = Executors.newCachedThreadPool();
        server.setExecutor(executor);
        server.createContext("/", this::handle);
        server.start();
    }

    public synchronized int port() {
        return server.getAddress().getPort();
    }

    public synchronized void stop() {
        if (server != null) {
            server.stop(0);
            executor.shutdownNow();
            server = null;
        }
    }

    public List<Map<String, String>> submittedTerms() {
        return List.copyOf(submitted);
    }

    public List<Map<String, String>> tokens() {
        return List.copyOf(tokens);
    }

    private void handle(HttpExchange ex) throws IOException {
        String route = ex.getRequestMethod() + " " + ex.getRequestURI().getPath();
        String body = new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String appCheck = ex.getRequestHeaders().getFirst("X-Firebase-AppCheck");
        try {
            switch (route) {
                case "GET /terms" -> send(ex, 200, findTerms(ex.getRequestURI().getRawQuery()));
                case "POST /terms" -> {
                    Map<String, String> term = normalise(GSON.fromJson(body, TERM));
                    if (term.get("phrase").isBlank() || term.get("description").isBlank()) {
                        send(ex, 400, Map.of("error", "phrase and description are required"));
                    } else {
                        submitted.add(term);
                        send(ex, 201, term);
                    }
                }
                case "POST /tokens" -> {
                    if (appCheck == null || appCheck.isBlank()) {
                        send(ex, 401, Map.of("error", "missing App Check token"));
                        return;
                    }
                    JsonObject data = JsonParser.parseString(body).getAsJsonObject().getAsJsonObject("data");
                    if (data == null || !data.has("uuid") || !data.has("token")) {
                        send(ex, 400, Map.of("error", "missing data"));
                        return;
                    }
                    tokens.add(Map.of("uuid", data.get("uuid").getAsString(),
                            "token", data.get("token").getAsString(), "appCheck", appCheck));
                    send(ex, 200, Map.of());
                }
                default -> send(ex, 404, Map.of("error", "not found"));
            }
        } catch (RuntimeException badBody) {
            send(ex, 400, Map.of("error", "bad request body"));
        }
    }

    /** File terms first, then submitted ones, whose phrase contains the "phrase" query value. */
    private List<Map<String, String>> findTerms(String rawQuery) {
        String wanted = "";
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            if (kv.length == 2 && kv[0].equals("phrase")) {
                wanted = URLDecoder.decode(kv[1], StandardCharsets.UTF_8).toLowerCase(Locale.ROOT);
            }
        }
        String needle = wanted;
        return Stream.concat(fileTerms.stream(), submitted.stream())
                .filter(term -> term.get("phrase").toLowerCase(Locale.ROOT).contains(needle))
                .toList();
    }

    /** Keeps exactly the six term keys, with "" for any that are missing. */
    private static Map<String, String> normalise(Map<String, String> term) {
        Map<String, String> out = new LinkedHashMap<>();
        for (String key : KEYS) {
            String value = term == null ? null : term.get(key);
            out.put(key, value == null ? "" : value);
        }
        return Collections.unmodifiableMap(out);
    }

    private static void send(HttpExchange ex, int status, Object json) throws IOException {
        byte[] bytes = GSON.toJson(json).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }
}
