/*
 * The static block fills ROUTES once, when Api is first used, by calling each handler class's
 * register(). Keys are lower-cased and BackendServer.api looks paths up the same way, so paths
 * match in any case.
 */
package com.elrotra.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Shared pieces of the REST handlers: the route table, request readers, reply builders and paging. */
final class Api {
    static final Gson GSON = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();
    static final DateTimeFormatter SHOWN = DateTimeFormatter.ofPattern("dd MMM yyyy hh:mm a", Locale.ENGLISH);
    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.ENGLISH);

    interface Handler {
        Object handle(Req r) throws Exception;
    }

    static final class Fail extends RuntimeException {
        final int status;

        Fail(int status, String message) {
            super(message);
            this.status = status;
        }
    }

    static final class Part {
        String name, fileName, contentType;
        byte[] data;
    }

    static final class Req {
        final State st;
        final JsonObject in;
        final Map<String, Part> files;
        final String base;

        Req(State st, JsonObject in, Map<String, Part> files, String base) {
            this.st = st;
            this.in = in;
            this.files = files;
            this.base = base;
        }

        int i(String k) {
            return Api.i(in, k);
        }

        String s(String k) {
            return Api.s(in, k);
        }

        double d(String k) {
            return Api.d(in, k);
        }

        boolean b(String k) {
            return Api.b(in, k);
        }

        JsonArray a(String k) {
            return Api.arr(in, k);
        }
    }

    static final Map<String, Handler> ROUTES = new HashMap<>();

    static void route(String path, Handler h) {
        ROUTES.put(path.toLowerCase(Locale.ROOT), h);
    }

    static {
        AccountApi.register();
        CatalogApi.register();
        OrderApi.register();
        MerchantApi.register();
    }

    private Api() {
    }

    private static JsonElement get(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e;
    }

    static int i(JsonObject o, String k) {
        JsonElement e = get(o, k);
        if (e == null || !e.isJsonPrimitive()) return 0;
        try {
            // String values are decrypted first, then parsed as a double and truncated toward
            // zero; any failure yields 0.
            return e.getAsJsonPrimitive().isNumber() ? e.getAsInt() : (int) Double.parseDouble(Crypto.decrypt(e.getAsString()).trim());
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static double d(JsonObject o, String k) {
        JsonElement e = get(o, k);
        if (e == null || !e.isJsonPrimitive()) return 0;
        try {
            return e.getAsJsonPrimitive().isNumber() ? e.getAsDouble() : Double.parseDouble(e.getAsString().trim());
        } catch (RuntimeException ex) {
            return 0;
        }
    }

    static String s(JsonObject o, String k) {
        JsonElement e = get(o, k);
        return e == null || !e.isJsonPrimitive() ? "" : e.getAsString().trim();
    }

    static boolean b(JsonObject o, String k) {
        JsonElement e = get(o, k);
        return e != null && e.isJsonPrimitive() && (e.getAsJsonPrimitive().isBoolean() ? e.getAsBoolean() : "true".equalsIgnoreCase(e.getAsString()));
    }

    static JsonArray arr(JsonObject o, String k) {
        JsonElement e = get(o, k);
        return e != null && e.isJsonArray() ? e.getAsJsonArray() : new JsonArray();
    }

    static JsonElement json(Object v) {
        if (v == null) return JsonNull.INSTANCE;
        if (v instanceof JsonElement) return (JsonElement) v;
        if (v instanceof String) return new JsonPrimitive((String) v);
        if (v instanceof Number) return new JsonPrimitive((Number) v);
        if (v instanceof Boolean) return new JsonPrimitive((Boolean) v);
        if (v instanceof Collection) {
            JsonArray a = new JsonArray();
            for (Object x : (Collection<?>) v) a.add(json(x));
            return a;
        }
        return GSON.toJsonTree(v);
    }

    static JsonObject o(Object... kv) {
        JsonObject j = new JsonObject();
        // A null value is sent as "" rather than JSON null.
        for (int n = 0; n < kv.length; n += 2) j.add((String) kv[n], json(kv[n + 1] == null ? "" : kv[n + 1]));
        return j;
    }

    static double r2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static String money(double v) {
        return String.format(Locale.ROOT, "%.2f", v);
    }

    static String nz(String s) {
        return s == null ? "" : s;
    }

    static String shown(LocalDateTime t) {
        return t == null ? "" : t.format(SHOWN);
    }

    /** Parses the date forms the app sends (yyyy-MM-dd HH:mm:ss, yyyy-MM-dd, dd/MM/yyyy, ISO); null when blank or unreadable. */
    static LocalDateTime parseTime(String s) {
        if (s == null || s.trim().isEmpty()) return null;
        String t = s.trim();
        for (String p : new String[]{"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd'T'HH:mm:ss", "dd/MM/yyyy HH:mm:ss", "dd MMM yyyy hh:mm a"})
            try {
                return LocalDateTime.parse(t, DateTimeFormatter.ofPattern(p, Locale.ENGLISH));
            } catch (RuntimeException ignored) {
            }
        for (String p : new String[]{"yyyy-MM-dd", "dd/MM/yyyy", "dd-MM-yyyy"})
            try {
                return LocalDate.parse(t, DateTimeFormatter.ofPattern(p, Locale.ENGLISH)).atStartOfDay();
            } catch (RuntimeException ignored) {
            }
        return null;
    }

    /** One page of a list (1-based index, default size 10) and whether another page follows. */
    static <T> List<T> page(List<T> all, int index, int size, boolean[] more) {
        // With 25 items and size 10, index 2 gives items 10 to 19 with more true, and index 3
        // gives 20 to 24 with more false; an index of 0 or less counts as 1.
        int n = size <= 0 ? 10 : size, from = (Math.max(index, 1) - 1) * n;
        more[0] = from + n < all.size();
        return from >= all.size() ? List.of() : all.subList(from, Math.min(all.size(), from + n));
    }

    static void require(boolean ok, int status, String message) {
        if (!ok) throw new Fail(status, message);
    }

    static boolean blank(String s) {
        return s == null || s.trim().isEmpty();
    }
}
