// The app's own backend can't be had; this is a small working replacement of it (HTTP server, state in memory seeded from seed.json).
package com.elrotra.backend;

import com.elrotra.backend.Api.Fail;
import com.elrotra.backend.Api.Handler;
import com.elrotra.backend.Api.Part;
import com.elrotra.backend.Api.Req;
import com.elrotra.backend.Model.*;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.KeyStore;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.imageio.ImageIO;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class BackendServer {
    private static final List<String> OUTBOX = Collections.synchronizedList(new ArrayList<>());
    private final HttpServer http;
    private final HttpsServer https;
    private final ExecutorService pool;
    private final State state;
    private final KeyPair rsa;

    private BackendServer(int port) throws Exception {
        state = new State(loadSeed());
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(2048);
        // A new key pair is made on each start, so a key handed out by Payment/getRSA lasts only
        // until the server stops.
        rsa = g.generateKeyPair();
        // Both listeners bind only to the loopback address and share one pool of 8 threads.
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 50);
        pool = Executors.newFixedThreadPool(8);
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        String keystore = Crypto.setting("mone.backend.tls", "MONE_BACKEND_TLS", "");
        // The https listener exists only when the keystore setting is non-empty, and it takes a
        // free port.
        https = keystore.isEmpty() ? null : HttpsServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 50);
        if (https != null) {
            https.setHttpsConfigurator(new HttpsConfigurator(tls(Path.of(keystore))));
            https.setExecutor(pool);
            https.createContext("/", this::serve);
        }
    }

    /**
     * The dashboard pages (payment checksum, RSA key, response pages) are reached over https, as the LIVE Paytm client
     * requires. The keystore setting names a PKCS12 file (password "changeit") made once with the JDK's keytool for localhost;
     * a client trusts it by using that file as its trust store.
     */
    private static SSLContext tls(Path keystore) throws Exception {
        if (!Files.exists(keystore)) {
            Process p = new ProcessBuilder(Path.of(System.getProperty("java.home"), "bin", "keytool").toString(), "-genkeypair", "-keystore",
                    keystore.toString(), "-storetype", "PKCS12", "-storepass", "changeit", "-alias", "backend", "-keyalg", "RSA", "-keysize", "2048",
                    "-dname", "CN=localhost", "-ext", "SAN=dns:localhost,ip:127.0.0.1", "-validity", "3650").inheritIO().start();
            if (p.waitFor() != 0) throw new IOException("keytool could not make " + keystore);
        }
        KeyStore ks = KeyStore.getInstance("PKCS12");
        try (InputStream in = Files.newInputStream(keystore)) {
            ks.load(in, "changeit".toCharArray());
        }
        KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        kmf.init(ks, "changeit".toCharArray());
        SSLContext context = SSLContext.getInstance("TLS");
        context.init(kmf.getKeyManagers(), null, null);
        return context;
    }

    public static void main(String[] args) throws Exception {
        start(Integer.parseInt(Crypto.setting("mone.backend.port", "MONE_BACKEND_PORT", "8080").trim()));
    }

    /** Starts a server on the port (0 = a free one) and returns it running. */
    public static BackendServer start(int port) throws Exception {
        BackendServer s = new BackendServer(port);
        s.http.start();
        System.out.println("backend listening on http://localhost:" + s.port() + "/");
        if (s.https != null) {
            s.https.start();
            System.out.println("backend dashboard on " + s.dashboardUrl());
        }
        System.out.println("backend: SMS, e-mail and push gateways can't be had here; those messages go to the outbox (logged as 'outbox: to=... text=...')");
        return s;
    }

    public int port() {
        return http.getAddress().getPort();
    }

    /** The dashboard's base URL, as the start-up XML gives it. */
    public String dashboardUrl() {
        return dashboard("localhost:" + port());
    }

    public void stop() {
        http.stop(0);
        if (https != null) https.stop(0);
        pool.shutdownNow();
    }

    /** Every SMS, e-mail and push message the backend would have sent, oldest first. */
    public static List<String> outbox() {
        return OUTBOX;
    }

    static void deliver(String to, String text) {
        String line = "to=" + to + " text=" + text;
        OUTBOX.add(line);
        System.out.println("outbox: " + line);
    }

    private static Seed loadSeed() throws IOException {
        // The seed is looked up first on the classpath, then at the configured path, then under
        // src/main/resources.
        InputStream in = BackendServer.class.getResourceAsStream("/seed.json");
        if (in == null) {
            Path p = Path.of(Crypto.setting("mone.backend.seed", "MONE_BACKEND_SEED", "stubs/backend/src/main/resources/seed.json"));
            if (!Files.exists(p)) p = Path.of("src/main/resources/seed.json");
            in = Files.newInputStream(p);
        }
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            return Api.GSON.fromJson(r, Seed.class);
        }
    }

    private void serve(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            String lower = path.toLowerCase(Locale.ROOT);
            String host = ex.getRequestHeaders().getFirst("Host") == null ? "localhost:" + port() : ex.getRequestHeaders().getFirst("Host");
            String base = (ex instanceof HttpsExchange ? "https://" : "http://") + host + "/";
            Map<String, String> query = form(ex.getRequestURI().getRawQuery());
            if (lower.startsWith("/api/")) api(ex, path.substring(5), dashboard(host));
            else if (lower.equals("/addressconfig.xml")) send(ex, 200, "application/xml; charset=utf-8", addressXml(base, dashboard(host)).getBytes(StandardCharsets.UTF_8));
            else if (lower.startsWith("/images/")) image(ex, path.substring(8));
            else if (lower.equals("/store/displaytermsandconditions") || lower.equals("/store/displayprivacypolicy") || lower.equals("/store/aboutus")) {
                Store s;
                // Exchanges run on several pool threads, so every read or change of state holds
                // its lock; api does the same around each handler.
                synchronized (state) {
                    s = state.store(number(query.get("storeid")));
                }
                String body = lower.endsWith("terms") || lower.endsWith("conditions") ? s.terms : lower.endsWith("policy") ? s.privacy : "<p>" + esc(s.about) + "</p>";
                html(ex, 200, s.name, body);
            } else if (lower.equals("/payment/generatechecksum")) checksum(ex);
            else if (lower.equals("/payment/transactionresponse")) paytmResponse(ex);
            else if (lower.equals("/payment/getrsa")) rsaKey(ex);
            else if (lower.equals("/payment/payutransactionresponse")) payuResponse(ex, 7, "PayU");
            else if (lower.equals("/payment/hdfcpaymenttransactionresponse")) hdfcResponse(ex);
            else if (lower.equals("/appdownload/redirectiontostore")) appDownload(ex, base);
            else if (lower.startsWith("/share/")) shareClick(ex, path.substring(7), query, base);
            else if (lower.equals("/open")) openLink(ex, query, base);
            else html(ex, 404, "Not found", "<p>Nothing is served at " + esc(path) + ".</p>");
        } catch (Fail f) {
            html(ex, 404, "Not found", "<p>" + esc(f.getMessage()) + "</p>");
        } catch (Exception e) {
            e.printStackTrace();
            html(ex, 500, "Server error", "<p>" + esc(String.valueOf(e)) + "</p>");
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        // A length of -1 tells HttpServer there is no body, and an empty body is never written.
        ex.sendResponseHeaders(code, body.length == 0 ? -1 : body.length);
        if (body.length > 0) try (OutputStream o = ex.getResponseBody()) {
            o.write(body);
        }
    }

    private static void html(HttpExchange ex, int code, String title, String body) throws IOException {
        send(ex, code, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
                + "<title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private static void redirect(HttpExchange ex, String to) throws IOException {
        ex.getResponseHeaders().set("Location", to);
        ex.sendResponseHeaders(302, -1);
    }

    static String esc(String s) {
        return s == null ? "" : s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;").replace("'", "&#39;");
    }

    private static int number(String s) {
        try {
            return Integer.parseInt(s == null ? "0" : s.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    private static String js(String s) {
        return "'" + (s == null ? "" : s.replace("\\", "\\\\").replace("'", "\\'").replace("<", "\\x3c").replace("\n", "\\n")) + "'";
    }

    private static byte[] body(HttpExchange ex) throws IOException {
        return ex.getRequestBody().readAllBytes();
    }

    private static Map<String, String> form(String raw) {
        Map<String, String> m = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) return m;
        for (String kv : raw.split("&")) {
            int eq = kv.indexOf('=');
            String k = URLDecoder.decode(eq < 0 ? kv : kv.substring(0, eq), StandardCharsets.UTF_8);
            // Any spelling of storeid is stored under "storeid", so STOREID=0 from the
            // AddressConfig links is found by query.get("storeid").
            m.put(k.toLowerCase(Locale.ROOT).equals("storeid") ? "storeid" : k, eq < 0 ? "" : URLDecoder.decode(kv.substring(eq + 1), StandardCharsets.UTF_8));
        }
        return m;
    }

    private static Map<String, String> params(HttpExchange ex) throws IOException {
        String text = new String(body(ex), StandardCharsets.UTF_8).trim();
        Map<String, String> m = new LinkedHashMap<>();
        if (text.startsWith("{")) {
            for (Map.Entry<String, JsonElement> e : JsonParser.parseString(text).getAsJsonObject().entrySet())
                m.put(e.getKey(), e.getValue().isJsonNull() ? "" : e.getValue().getAsString());
            return m;
        }
        m.putAll(form(text));
        // Query values replace body values with the same key; a JSON body ignores the query.
        m.putAll(form(ex.getRequestURI().getRawQuery()));
        return m;
    }

    /** Where the dashboard pages are reached: the https listener when there is one, else the request's own base. */
    private String dashboard(String host) {
        return https == null ? "http://" + host + "/" : "https://localhost:" + https.getAddress().getPort() + "/";
    }

    private String addressXml(String base, String dashboard) {
        return "<?xml version=\"1.0\" encoding=\"UTF-8\"?>\n<AddressConfig>\n  <AppId value=\"" + state.seed.appId + "\">\n"
                + "    <Address serviceVersion=\"52.0\" serviceUrl=\"" + base + "AddressConfig.xml\" apiUrl=\"" + base + "api/\" dashboardUrl=\"" + dashboard
                + "\" imageUrl=\"" + base + "images/\" aboutUsUrl=\"" + base + "store/AboutUs?STOREID=0\" termsConditionUrl=\"" + base
                + "store/DisplayTermsAndConditions?STOREID=0\" privacyPolicyUrl=\"" + base + "store/DisplayPrivacyPolicy?STOREID=0\" addressXmlReloadTime=\"24\"/>\n"
                + "  </AppId>\n</AddressConfig>\n";
    }

    private void api(HttpExchange ex, String path, String base) throws IOException {
        Handler h = Api.ROUTES.get(path.toLowerCase(Locale.ROOT));
        JsonObject reply = new JsonObject();
        reply.addProperty("ServerDateTime", LocalDateTime.now(ZoneOffset.UTC).format(DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")));
        int http = 200;
        try {
            // This is the only case answered with HTTP 404. Every other failure still returns 200,
            // and the outcome is carried in Status: 100 with an encrypted ResponseJSON on success.
            if (h == null) {
                http = 404;
                throw new Fail(102, "There is no service at " + path + ".");
            }
            Map<String, Part> files = new HashMap<>();
            String wrapped;
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase(Locale.ROOT).startsWith("multipart/")) {
                multipart(body(ex), type, files);
                Part p = files.remove("RequestJSON");
                wrapped = p == null ? "" : new String(p.data, StandardCharsets.UTF_8);
            } else wrapped = new String(body(ex), StandardCharsets.UTF_8);
            JsonObject in = request(wrapped);
            Object result;
            synchronized (state) {
                result = h.handle(new Req(state, in, files, base));
            }
            reply.addProperty("Status", 100);
            reply.add("ErrorList", new com.google.gson.JsonArray());
            reply.addProperty("ResponseJSON", Crypto.encrypt(Api.GSON.toJson(Api.json(result))));
        } catch (Fail f) {
            reply.addProperty("Status", f.status);
            reply.add("ErrorList", Api.json(List.of(f.getMessage())));
            reply.addProperty("ResponseJSON", "");
        } catch (Exception e) {
            e.printStackTrace();
            reply.addProperty("Status", 102);
            reply.add("ErrorList", Api.json(List.of("The request could not be processed: " + e)));
            reply.addProperty("ResponseJSON", "");
        }
        System.out.println("api " + path + " -> " + reply.get("Status") + (reply.get("Status").getAsInt() == 100 ? "" : " " + reply.get("ErrorList")));
        send(ex, http, "application/json; charset=utf-8", Api.GSON.toJson(reply).getBytes(StandardCharsets.UTF_8));
    }

    /** The decrypted request: {"RequestJSON": encrypt(json)}, also when wrapped twice (multipart registration) or sent as plain JSON. */
    static JsonObject request(String text) {
        String t = text == null ? "" : text.trim();
        // Up to 4 layers are unwrapped. When decrypt returns its input unchanged, the loop stops
        // and the request is an empty object, so every field then reads as 0, "" or false.
        for (int depth = 0; depth < 4 && !t.isEmpty(); depth++) {
            JsonElement e = null;
            try {
                e = JsonParser.parseString(t);
            } catch (RuntimeException notJson) {
                // an encrypted value is not JSON
            }
            if (e != null && e.isJsonObject()) {
                JsonObject o = e.getAsJsonObject();
                if (!o.has("RequestJSON") || !o.get("RequestJSON").isJsonPrimitive()) return o;
                t = o.get("RequestJSON").getAsString().trim();
                continue;
            }
            String plain = Crypto.decrypt(e != null && e.isJsonPrimitive() ? e.getAsString() : t).trim();
            if (plain.equals(t)) break;
            t = plain;
        }
        return new JsonObject();
    }

    private static void multipart(byte[] data, String type, Map<String, Part> parts) {
        String boundary = null;
        for (String p : type.split(";")) if (p.trim().toLowerCase(Locale.ROOT).startsWith("boundary=")) boundary = p.trim().substring(9).replace("\"", "");
        if (boundary == null) throw new Fail(102, "The multipart request has no boundary.");
        // ISO-8859-1 maps each byte to one char and back, so binary file parts survive the string
        // splitting unchanged.
        String all = new String(data, StandardCharsets.ISO_8859_1);
        for (String chunk : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int head = chunk.indexOf("\r\n\r\n");
            if (head < 0) continue;
            Part p = new Part();
            for (String line : chunk.substring(0, head).split("\r\n")) {
                String l = line.toLowerCase(Locale.ROOT);
                if (l.startsWith("content-disposition:")) {
                    p.name = attribute(line, "name");
                    p.fileName = attribute(line, "filename");
                } else if (l.startsWith("content-type:")) p.contentType = line.substring(13).trim();
            }
            String content = chunk.substring(head + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            p.data = content.getBytes(StandardCharsets.ISO_8859_1);
            if (p.name != null) parts.put(p.name, p);
        }
    }

    private static String attribute(String header, String name) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?i)[; ]" + name + "=\"([^\"]*)\"").matcher(header);
        return m.find() ? new String(m.group(1).getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8) : null;
    }

    private void image(HttpExchange ex, String path) throws IOException {
        byte[] upload;
        synchronized (state) {
            upload = state.uploads.get(path);
        }
        if (upload != null) {
            String t = path.endsWith(".pdf") ? "application/pdf" : path.endsWith(".png") ? "image/png" : path.matches(".*\\.jpe?g$") ? "image/jpeg" : "application/octet-stream";
            send(ex, 200, t, upload);
            return;
        }
        if (path.isEmpty() || path.startsWith("uploads/")) {
            send(ex, 404, "text/plain", "no such image".getBytes(StandardCharsets.UTF_8));
            return;
        }
        BufferedImage img = new BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB);
        // Any other path gets a generated 96x96 checkerboard with 12-pixel squares instead of a
        // stored file. The colour comes from the path's hash, so the same path always gets the
        // same picture.
        Color c = Color.getHSBColor((path.hashCode() & 0xffff) / 65536f, 0.35f, 0.9f);
        for (int y = 0; y < 96; y++) for (int x = 0; x < 96; x++) img.setRGB(x, y, (x / 12 + y / 12) % 2 == 0 ? c.getRGB() : c.darker().getRGB());
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        send(ex, 200, "image/png", out.toByteArray());
    }

    private Payment gatewayOf(Store s, int id) {
        for (Payment p : s.payments) if (p.id == id) return p;
        return null;
    }

    private void checksum(HttpExchange ex) throws IOException {
        Map<String, String> p = params(ex);
        String json;
        synchronized (state) {
            Store store = null;
            Payment pay = null;
            for (Store s : state.stores.values()) {
                Payment x = gatewayOf(s, 6);
                if (x != null && x.clientId.equals(p.get("MID"))) {
                    store = s;
                    pay = x;
                }
            }
            Order o = null;
            for (Order x : state.orders) if (x.ref.equals(p.get("ORDER_ID"))) o = x;
            // A checksum is given only when MID matches a store's gateway 6, the order belongs to
            // that store, and the amounts agree to 2 decimals; a total of 250 and a TXN_AMOUNT of
            // "250" both give "250.00".
            if (store == null || o == null || o.storeId != store.id || !String.format(Locale.ROOT, "%.2f", o.total).equals(amount(p.get("TXN_AMOUNT")))) {
                send(ex, 400, "application/json", ("{\"payt_STATUS\":\"0\",\"ORDER_ID\":" + Api.GSON.toJson(p.getOrDefault("ORDER_ID", ""))
                        + ",\"CHECKSUMHASH\":\"\",\"error\":\"unknown merchant, order or amount\"}").getBytes(StandardCharsets.UTF_8));
                return;
            }
            json = Api.GSON.toJson(Api.o("CHECKSUMHASH", Crypto.paytmChecksum(p, pay.signature, Crypto.digits(4)), "ORDER_ID", o.ref, "payt_STATUS", "1"));
        }
        send(ex, 200, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
    }

    private static String amount(String s) {
        try {
            return String.format(Locale.ROOT, "%.2f", Double.parseDouble(s.trim()));
        } catch (RuntimeException e) {
            return "";
        }
    }

    /** Keeps what a gateway reported for a payment id, which Payment/CapturePayment then checks. */
    private void record(String id, String orderRef, String amount, boolean success) {
        GatewayResult g = new GatewayResult();
        g.orderRef = orderRef;
        g.success = success;
        try {
            g.amount = Double.parseDouble(amount);
        } catch (RuntimeException e) {
            g.success = false;
        }
        // A result without an id is not kept, and an unreadable amount is stored as a failure.
        if (id != null && !id.isEmpty()) state.gatewayResults.put(id, g);
    }

    private void paytmResponse(HttpExchange ex) throws IOException {
        Map<String, String> p = params(ex);
        boolean valid = false;
        synchronized (state) {
            for (Store s : state.stores.values()) {
                Payment x = gatewayOf(s, 6);
                // If several stores list the same MID, the last one visited decides valid.
                if (x != null && x.clientId.equals(p.get("MID"))) valid = Crypto.paytmVerify(p, x.signature, p.getOrDefault("CHECKSUMHASH", ""));
            }
            record(p.get("TXNID"), p.getOrDefault("ORDERID", ""), p.get("TXNAMOUNT"), valid && "TXN_SUCCESS".equals(p.get("STATUS")));
        }
        JsonObject resp = new JsonObject();
        p.forEach(resp::addProperty);
        resp.addProperty("IS_CHECKSUM_VALID", valid ? "Y" : "N");
        String body = "<form name=\"frm\" method=\"post\"><input type=\"hidden\" id=\"response\" name=\"responseField\" value=\"" + esc(Api.GSON.toJson(resp))
                + "\"></form><script>function response(){return document.getElementById('response').value;}</script><p>Return to the app.</p>";
        html(ex, 200, "Paytm transaction " + esc(p.getOrDefault("ORDERID", "")), body);
    }

    private void rsaKey(HttpExchange ex) throws IOException {
        Map<String, String> p = params(ex);
        String key = "!ERROR!Unknown access code";
        synchronized (state) {
            for (Store s : state.stores.values()) {
                Payment x = gatewayOf(s, 8);
                if (x != null && x.signature.equals(p.get("access_code"))) {
                    key = "!ERROR!Unknown order " + p.getOrDefault("order_id", "");
                    for (Order o : state.orders)
                        if (o.ref.equals(p.get("order_id")) && o.storeId == s.id) key = Base64.getEncoder().encodeToString(rsa.getPublic().getEncoded());
                }
            }
        }
        send(ex, 200, "application/json; charset=utf-8", Api.GSON.toJson(Api.o("RSAKey", key)).getBytes(StandardCharsets.UTF_8));
    }

    private void bridgePage(HttpExchange ex, String bridge, boolean ok, String a, String b, String c, String d) throws IOException {
        String call = bridge + "." + (ok ? "success" : "failure") + "(" + js(a) + "," + js(b) + "," + js(c) + "," + js(d) + ")";
        html(ex, 200, ok ? "Payment successful" : "Payment failed",
                "<p>" + (ok ? "Your payment was received." : "Your payment did not go through.") + "</p><script>if (window." + bridge + ") { " + call + "; }</script>");
    }

    /** PayU posts the transaction result here; the reverse hash is checked with the store's key and salt before the app is told. */
    private void payuResponse(HttpExchange ex, int option, String bridge) throws IOException {
        Map<String, String> p = params(ex);
        boolean ok = false;
        synchronized (state) {
            for (Store s : state.stores.values())
                for (int id : option == 7 ? new int[] {7, 5} : new int[] {option}) { // PayU and PayUMoney answer on the same page
                    Payment x = gatewayOf(s, id);
                    if (x != null && x.signature.equals(p.get("key")))
                        ok = Crypto.payuResponseHash(p, x.signature, x.password).equalsIgnoreCase(p.getOrDefault("hash", "")) && "success".equalsIgnoreCase(p.get("status"));
                }
            record(p.get("mihpayid"), p.getOrDefault("txnid", ""), p.get("amount"), ok);
        }
        // The two bridges take different arguments. PayU gets mihpayid, amount, "verified" or
        // "failed", and txnid; HDFC gets mihpayid, txnid, status and bank_ref_num.
        if (option == 7) bridgePage(ex, bridge, ok, p.get("mihpayid"), p.get("amount"), ok ? "verified" : "failed", p.get("txnid"));
        else bridgePage(ex, bridge, ok, p.get("mihpayid"), p.get("txnid"), p.get("status"), p.get("bank_ref_num"));
    }

    /** CCAvenue posts encResp (AES with the store's working key) here; the page hands the result to the app's HDFC bridge. */
    private void hdfcResponse(HttpExchange ex) throws IOException {
        Map<String, String> p = params(ex);
        // A post without encResp is checked like a PayU reply against the gateway 8 key and salt.
        if (!p.containsKey("encResp")) {
            payuResponse(ex, 8, "HDFC");
            return;
        }
        Map<String, String> r = new HashMap<>();
        boolean ok = false;
        synchronized (state) {
            for (Order o : state.orders) {
                if (!o.ref.equals(p.get("orderNo"))) continue;
                Payment x = gatewayOf(state.stores.get(o.storeId), 8);
                String plain = x == null ? null : Crypto.ccavenueDecrypt(p.get("encResp"), x.password);
                if (plain != null) r = form(plain);
            }
            ok = "Success".equalsIgnoreCase(r.get("order_status"));
            record(r.get("tracking_id"), r.getOrDefault("order_id", ""), r.get("amount"), ok);
        }
        bridgePage(ex, "HDFC", ok, r.get("tracking_id"), r.get("order_id"), r.get("order_status"), r.get("bank_ref_no"));
    }

    private void appDownload(HttpExchange ex, String base) throws IOException {
        String market = "market://details?id=com.elrotra.mone";
        String agent = ex.getRequestHeaders().getFirst("User-Agent");
        if (agent != null && agent.contains("Android")) redirect(ex, market);
        else html(ex, 200, state.store(0).name, "<p>Get the app on an Android phone: <a href=\"" + market + "\">open the store listing</a>.</p>"
                + "<p>The start-up address for this server is <a href=\"" + base + "AddressConfig.xml\">" + base + "AddressConfig.xml</a>.</p>");
    }

    private void shareClick(HttpExchange ex, String id, Map<String, String> query, String base) throws IOException {
        boolean insights = id.endsWith("+");
        Share hit = null;
        synchronized (state) {
            // An id ending in "+" shows the click count without adding to it.
            for (Share s : state.shares) if ((s.id + (insights ? "+" : "")).equals(id)) hit = s;
            if (hit != null && !insights) hit.clicks++;
        }
        if (hit == null) html(ex, 404, "Link not found", "<p>This shared link does not exist.</p>");
        else if (insights) html(ex, 200, hit.name, "<p>" + hit.clicks + (hit.clicks == 1 ? " click" : " clicks") + " on " + esc(hit.url) + "</p>");
        else redirect(ex, query.getOrDefault("deepUrl", base + "appDownload/RedirectionToStore?appId=" + state.seed.appId));
    }

    private void openLink(HttpExchange ex, Map<String, String> query, String base) throws IOException {
        // Spaces are turned back into '+' because URL decoding of the query turns a '+' in the
        // encrypted data into a space.
        Map<String, String> p = form(Crypto.decrypt(query.getOrDefault("data", "").replace(' ', '+')));
        if (!state.seed.appId.equals(p.get("appId"))) {
            html(ex, 404, "Link not found", "<p>This link is not for this app.</p>");
            return;
        }
        String what;
        synchronized (state) {
            Store s = state.store(number(p.get("storeid")));
            Product pr = state.products.get(number(p.get("productId")));
            what = pr != null ? pr.name + " at " + s.name : s.name;
        }
        html(ex, 200, what, "<p>Open this link on a phone with the app installed, or <a href=\"" + base + "appDownload/RedirectionToStore?appId="
                + state.seed.appId + "\">get the app</a>.</p>");
    }
}
