// Stand-in for the app's servers, which can't be had: part of the stand-in backend (see StubServer).
package stubserver;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.Map;

/**
 * How a reply is shaped: the names of the code, message, data and paging fields and the code
 * values for success and failure. Most of the app's beans read
 * {"code":1,"message":"..","info":..,"pagedefault":{"count":..,"page":..,"pagenumber":..,"pagetime":..}},
 * which is {@link #DEFAULT}. The withers return a changed copy, e.g.
 * {@code Envelope.DEFAULT.code("status", "1", "0").message("msg").data("result")}.
 */
public final class Envelope {
    public static final Envelope DEFAULT =
            new Envelope("code", "message", "info", "pagedefault", new JsonPrimitive(1), new JsonPrimitive(0));

    final String code;
    final String message;
    final String data;
    final String page;
    final JsonPrimitive ok;
    final JsonPrimitive fail;

    private Envelope(String code, String message, String data, String page, JsonPrimitive ok, JsonPrimitive fail) {
        this.code = code;
        this.message = message;
        this.data = data;
        this.page = page;
        this.ok = ok;
        this.fail = fail;
    }

    /** The code field and its values on success and failure (a Number, String or Boolean each). */
    public Envelope code(String field, Object okValue, Object failValue) {
        return new Envelope(field, message, data, page, primitive(okValue), primitive(failValue));
    }

    public Envelope message(String field) {
        return new Envelope(code, field, data, page, ok, fail);
    }

    /**
     * The data field, dots naming nested objects ("data.goods" gives {"data":{"goods":..}}); null puts
     * the fields of a one-row answer at the top level.
     */
    public Envelope data(String field) {
        return new Envelope(code, message, field, page, ok, fail);
    }

    /** The paging field of list answers; null leaves paging out. */
    public Envelope page(String field) {
        return new Envelope(code, message, data, field, ok, fail);
    }

    JsonObject success(String msg, JsonElement payload, JsonObject paging) {
        JsonObject reply = new JsonObject();
        reply.add(code, ok);
        reply.addProperty(message, msg);
        if (payload != null) {
            if (data != null) {
                put(reply, data, payload);
            } else if (payload.isJsonObject()) {
                for (Map.Entry<String, JsonElement> e : payload.getAsJsonObject().entrySet()) {
                    reply.add(e.getKey(), e.getValue());
                }
            }
        }
        if (paging != null && page != null) {
            reply.add(page, paging);
        }
        return reply;
    }

    /** Puts value into reply at path, whose dots name nested objects (made when missing), e.g. "data.goods". */
    static void put(JsonObject reply, String path, JsonElement value) {
        JsonObject at = reply;
        String[] names = path.split("\\.");
        for (int i = 0; i < names.length - 1; i++) {
            JsonElement next = at.get(names[i]);
            if (next == null || !next.isJsonObject()) {
                next = new JsonObject();
                at.add(names[i], next);
            }
            at = next.getAsJsonObject();
        }
        at.add(names[names.length - 1], value);
    }

    JsonObject failure(String msg) {
        JsonObject reply = new JsonObject();
        reply.add(code, fail);
        reply.addProperty(message, msg);
        return reply;
    }

    private static JsonPrimitive primitive(Object value) {
        if (value instanceof Number) {
            return new JsonPrimitive((Number) value);
        }
        if (value instanceof Boolean) {
            return new JsonPrimitive((Boolean) value);
        }
        return new JsonPrimitive(String.valueOf(value));
    }
}
