// Stand-in for the app's PHP backend: an HTTP server on 127.0.0.1 answering /index.php/Api/<controller>/<action>.
package kala.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class KalaServer {
    public static final int OK = 200;
    /** The app's Constants.NEED_RELOGIN: the key is no valid token. */
    public static final int NEED_RELOGIN = 100;
    /** A failed check (wrong password, wrong code...). */
    public static final int FAIL = 400;

    static final String API = "/index.php/Api/";
    static final String UPLOAD = "/upload/";

    /** Answers one API path; the returned object becomes "datas" (a Page is sent as it is). */
    public interface Handler {
        Object handle(Request request) throws ApiException;
    }

    private final Store store = new Store();
    private final Map<String, Handler> routes = new HashMap<>();
    private final Gson gson = new GsonBuilder().disableHtmlEscaping().create();
    private HttpServer http;
    private ExecutorService executor;

    private KalaServer() {
        PublicApi.register(this);
        UserApi.register(this);
        RealApi.register(this);
        ProfileApi.register(this);
        MacApi.register(this);
        TradeApi.register(this);
        SellerApi.register(this);
        AchievementApi.register(this);
        GoodApi.register(this);
        ScoreApi.register(this);
        AddressApi.register(this);
        HomeApi.register(this);
        ArticleApi.register(this);
        ChatApi.register(this);
        BusinessApi.register(this);
    }

    /** Starts a server on 127.0.0.1; port 0 takes any free port. */
    public static KalaServer start(int port) throws IOException {
        KalaServer server = new KalaServer();
        server.http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        server.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "kala-server");
            t.setDaemon(true);
            return t;
        });
        server.http.setExecutor(server.executor);
        server.http.createContext("/", server::serve);
        server.http.start();
        return server;
    }

    public static void main(String[] args) throws IOException {
        KalaServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println(server.baseUrl());
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** "http://127.0.0.1:<port>/", the value for the app's kala.base_url. */
    public String baseUrl() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    public Store store() {
        return store;
    }

    /** Maps an API path as the app's Url names it after "index.php/Api/", e.g. "public/login". */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Absolute URL of a path on this server; "" and absolute URLs stay as they are. */
    public String url(String path) {
        if (path == null || path.isEmpty() || path.startsWith("http://") || path.startsWith("https://")) {
            return path == null ? "" : path;
        }
        return baseUrl() + path;
    }

    // ---- HTTP ----

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.startsWith(API) && routes.containsKey(path.substring(API.length()))) {
                answer(exchange, routes.get(path.substring(API.length())));
            } else if (path.startsWith(UPLOAD) && store.upload(path.substring(1)) != null) {
                Upload file = store.upload(path.substring(1));
                String type = file.contentType == null ? "application/octet-stream" : file.contentType;
                send(exchange, 200, type, file.bytes);
            } else if (path.startsWith(UPLOAD) && !path.contains("..") && KalaServer.class.getResource(path.substring(1)) != null) {
                // seeded images in the upload folder beside this class
                try (InputStream in = KalaServer.class.getResourceAsStream(path.substring(1))) {
                    send(exchange, 200, path.endsWith(".png") ? "image/png" : "image/jpeg", readAll(in));
                }
            } else {
                System.out.println("[kala-server] " + exchange.getRequestMethod() + " " + path + " -> 404");
                send(exchange, 404, "text/plain; charset=utf-8", "Not Found".getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException | IOException e) {
            e.printStackTrace();
            send(exchange, 500, "text/plain; charset=utf-8", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            exchange.close();
        }
    }

    private void answer(HttpExchange exchange, Handler handler) throws IOException {
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, Upload> files = new LinkedHashMap<>();
        parseForm(exchange.getRequestURI().getRawQuery(), params);
        byte[] body = readAll(exchange.getRequestBody());
        String contentType = exchange.getRequestHeaders().getFirst("Content-Type");
        if (contentType != null && contentType.toLowerCase().startsWith("multipart/form-data")) {
            parseMultipart(body, boundary(contentType), params, files);
        } else if (body.length > 0) {
            parseForm(new String(body, StandardCharsets.UTF_8), params);
        }

        Map<String, Object> result = new LinkedHashMap<>();
        try {
            Object datas = handler.handle(new Request(this, params, files));
            if (datas instanceof Page) {
                System.out.println("[kala-server] " + exchange.getRequestURI().getPath() + " -> page");
                send(exchange, 200, ((Page) datas).contentType, ((Page) datas).bytes);
                return;
            }
            result.put("code", OK);
            result.put("error", "");
            result.put("datas", datas);
        } catch (ApiException e) {
            result.put("code", e.code);
            result.put("error", e.getMessage());
        }
        System.out.println("[kala-server] " + exchange.getRequestURI().getPath() + " -> " + result.get("code"));
        send(exchange, 200, "application/json; charset=utf-8", gson.toJson(result).getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] body) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
        if (body.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        }
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buffer = new byte[8192];
        int n;
        while ((n = in.read(buffer)) > 0) {
            out.write(buffer, 0, n);
        }
        return out.toByteArray();
    }

    /** application/x-www-form-urlencoded (UTF-8). */
    private static void parseForm(String form, Map<String, String> params) throws UnsupportedEncodingException {
        if (form == null || form.isEmpty()) return;
        for (String pair : form.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String name = eq < 0 ? pair : pair.substring(0, eq);
            String value = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(URLDecoder.decode(name, "UTF-8"), URLDecoder.decode(value, "UTF-8"));
        }
    }

    private static String boundary(String contentType) {
        Matcher m = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
        return m.find() ? m.group(1) : "";
    }

    private static final Pattern NAME = Pattern.compile("(?:^|;)\\s*name=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern FILENAME = Pattern.compile("filename=\"([^\"]*)\"", Pattern.CASE_INSENSITIVE);

    /** multipart/form-data: text parts become params, parts with a filename become files. */
    private static void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, Upload> files) {
        byte[] first = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] headerEnd = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, first, 0);
        if (pos < 0) return;
        pos += first.length;
        while (pos + 2 <= body.length && !(body[pos] == '-' && body[pos + 1] == '-')) {
            int headersStart = pos + 2; // after CRLF
            int headersEnd = indexOf(body, headerEnd, headersStart);
            if (headersEnd < 0) return;
            int contentStart = headersEnd + headerEnd.length;
            int contentEnd = indexOf(body, next, contentStart);
            if (contentEnd < 0) return;

            String disposition = "";
            String partType = null;
            for (String line : new String(body, headersStart, headersEnd - headersStart, StandardCharsets.UTF_8).split("\r\n")) {
                int colon = line.indexOf(':');
                if (colon < 0) continue;
                String header = line.substring(0, colon).trim().toLowerCase();
                if (header.equals("content-disposition")) disposition = line.substring(colon + 1).trim();
                if (header.equals("content-type")) partType = line.substring(colon + 1).trim();
            }
            Matcher name = NAME.matcher(disposition);
            Matcher fileName = FILENAME.matcher(disposition);
            if (name.find()) {
                byte[] content = new byte[contentEnd - contentStart];
                System.arraycopy(body, contentStart, content, 0, content.length);
                if (fileName.find()) {
                    files.put(name.group(1), new Upload(name.group(1), fileName.group(1), partType, content));
                } else {
                    params.put(name.group(1), new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = contentEnd + next.length;
        }
    }

    private static int indexOf(byte[] data, byte[] pattern, int from) {
        outer:
        for (int i = from; i <= data.length - pattern.length; i++) {
            for (int j = 0; j < pattern.length; j++) {
                if (data[i + j] != pattern[j]) continue outer;
            }
            return i;
        }
        return -1;
    }
}
