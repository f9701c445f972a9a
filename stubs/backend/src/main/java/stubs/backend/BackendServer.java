// Stand-in for the app's own backend, which can't be had here: a plain JDK HTTP server that keeps its
// data in memory and serves the endpoints the app calls, doing the real work on what it is sent.
package stubs.backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Routes requests to the handlers that each part of the app registers (see {@link Modules}).
 * Start: {@code java stubs.backend.BackendServer [port] [data.json]}; tests call {@link #start(int)}.
 */
public class BackendServer {

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One request as the handlers see it. */
    public static class Request {
        public final String method;
        public final String path;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> query = new LinkedHashMap<>();
        public final Map<String, String> form = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        /** The name each file was sent under, by its field. */
        public final Map<String, String> fileNames = new LinkedHashMap<>();
        public final String body;
        public final Integer userId;

        Request(String method, String path, String rawQuery, String contentType, byte[] body, Integer userId) {
            this.method = method;
            this.path = path;
            this.userId = userId;
            parsePairs(rawQuery, query);
            String text = new String(body, StandardCharsets.UTF_8);
            if (contentType != null && contentType.startsWith("application/x-www-form-urlencoded")) {
                parsePairs(text, form);
            } else if (contentType != null && contentType.startsWith("multipart/")) {
                Multipart.parse(contentType, body, form, files, fileNames);
            }
            this.body = text;
        }

        /** The JSON body, or the form fields as a JSON object. */
        public JsonObject json() {
            if (!form.isEmpty() || body.isBlank()) {
                JsonObject object = new JsonObject();
                form.forEach(object::addProperty);
                return object;
            }
            JsonElement element = JsonParser.parseString(body);
            return element.isJsonObject() ? element.getAsJsonObject() : new JsonObject();
        }

        public int intParam(String name) {
            return Integer.parseInt(params.get(name));
        }

        private static void parsePairs(String text, Map<String, String> into) {
            if (text == null || text.isEmpty()) return;
            for (String pair : text.split("&")) {
                int eq = pair.indexOf('=');
                String key = eq < 0 ? pair : pair.substring(0, eq);
                String value = eq < 0 ? "" : pair.substring(eq + 1);
                into.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
            }
        }
    }

    /** What a handler answers: a status and a body that is turned into JSON. */
    public static class Response {
        public final int status;
        public final Object body;

        public Response(int status, Object body) {
            this.status = status;
            this.body = body;
        }

        public static Response ok(Object body) {
            return new Response(200, body);
        }

        public static Response error(int status, String detail) {
            return new Response(status, Map.of("detail", detail));
        }
    }

    public interface Handler {
        Response handle(Request request) throws Exception;
    }

    private static class Route {
        final String method;
        final Pattern pattern;
        final List<String> names = new ArrayList<>();
        final boolean authenticated;
        final Handler handler;

        Route(String method, String path, boolean authenticated, Handler handler) {
            this.method = method;
            this.authenticated = authenticated;
            this.handler = handler;
            Matcher m = Pattern.compile("\\{(\\w+)}").matcher(path);
            StringBuilder regex = new StringBuilder();
            int last = 0;
            while (m.find()) {
                regex.append(Pattern.quote(path.substring(last, m.start()))).append("([^/]+)");
                names.add(m.group(1));
                last = m.end();
            }
            regex.append(Pattern.quote(path.substring(last)));
            this.pattern = Pattern.compile(regex.toString());
        }
    }

    private final List<Route> routes = new ArrayList<>();
    public final Store store = new Store();
    private HttpServer server;

    /** A route open to anyone (sign up, sign in, password reset, ...). */
    public void open(String method, String path, Handler handler) {
        routes.add(new Route(method, path, false, handler));
    }

    /** A route that needs "Authorization: Token ..." of a signed-in user; 401 otherwise. */
    public void user(String method, String path, Handler handler) {
        routes.add(new Route(method, path, true, handler));
    }

    public static BackendServer start(int port) throws IOException {
        BackendServer backend = new BackendServer();
        Modules.register(backend);
        backend.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        backend.server.createContext("/", backend::serve);
        backend.server.start();
        return backend;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    /** The base URL the app is pointed at. */
    public String url() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        Response response;
        try {
            response = dispatch(exchange);
        } catch (Exception e) {
            response = Response.error(400, String.valueOf(e.getMessage()));
        }
        byte[] out = response.body instanceof byte[] ? (byte[]) response.body
                : GSON.toJson(response.body).getBytes(StandardCharsets.UTF_8);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(response.status, out.length == 0 ? -1 : out.length);
        try (OutputStream os = exchange.getResponseBody()) {
            os.write(out);
        }
    }

    private Response dispatch(HttpExchange exchange) throws Exception {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        for (Route route : routes) {
            Matcher m = route.pattern.matcher(path);
            if (!route.method.equals(method) || !m.matches()) continue;
            Integer userId = store.userOfToken(exchange.getRequestHeaders().getFirst("Authorization"));
            if (route.authenticated && userId == null) {
                // In the error shape the app reads (errors[0].message), so it shows its session-expired dialog.
                return new Response(401, Map.of("message", "Invalid token.",
                        "errors", List.of(Map.of("field", "token", "message", "Invalid token."))));
            }
            Request request = new Request(method, path, exchange.getRequestURI().getRawQuery(),
                    exchange.getRequestHeaders().getFirst("Content-Type"), readAll(exchange.getRequestBody()), userId);
            for (int i = 0; i < route.names.size(); i++) {
                request.params.put(route.names.get(i), m.group(i + 1));
            }
            return route.handler.handle(request);
        }
        return Response.error(404, "Not found.");
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toByteArray();
    }

    public static void main(String[] args) throws Exception {
        BackendServer backend = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        if (args.length > 1) {
            backend.store.load(new String(Files.readAllBytes(Paths.get(args[1])), StandardCharsets.UTF_8));
        }
        System.out.println("backend stand-in listening on " + backend.url());
    }
}
