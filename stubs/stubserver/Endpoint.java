// Stand-in for the app's servers, which can't be had: part of the stand-in backend (see StubServer).
package stubserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;

/**
 * One operation on one table, made by the factories below and tuned by the modifiers.
 * Field pairs are written "rowField=requestField"; a name alone means the same name on both sides.
 */
public final class Endpoint {
    enum Kind { LIST, ONE, INSERT, UPDATE, DELETE, SEND_CODE, CHECK_CODE, UPLOAD }

    /** The table that send_code fills: rows {"phone":..,"code":..}. */
    public static final String SMS_TABLE = "sms_code";
    /** Request fields that are never stored in a row. */
    static final Set<String> NOT_STORED = new HashSet<>(Arrays.asList("token", "driver", "g", "m", "a"));
    private static final Random RANDOM = new Random();

    final Kind kind;
    final String table;
    final Map<String, String> fields = new LinkedHashMap<>();
    private final Map<String, String> lift = new LinkedHashMap<>();
    /** List filters "rowField=requestField" where the row's text need only contain the request's. */
    private final Map<String, String> contains = new LinkedHashMap<>();
    /** List filters replaced for one request value: requestField -> {value, rowField, rowValue}. */
    private final Map<String, String[]> when = new LinkedHashMap<>();
    /** Reply paths (dotted for nesting) that get all rows of another table. */
    private final Map<String, String> with = new LinkedHashMap<>();
    private String firstField;
    private String firstValue;
    private String firstCount;
    private boolean unpaged;
    private String idField = "id";
    private String phoneField;
    private String codeField;
    private String unique;
    private boolean newestFirst;
    private String okMessage = "success";
    private String failMessage;
    private Envelope envelope = Envelope.DEFAULT;

    private Endpoint(Kind kind, String table, String... pairs) {
        this.kind = kind;
        this.table = table;
        pairs(fields, pairs);
    }

    /** Rows of the table, filtered by the named fields when the request has them, paged. */
    public static Endpoint list(String table, String... filters) {
        return new Endpoint(Kind.LIST, table, filters);
    }

    /** The row whose id equals the request field idField. */
    public static Endpoint one(String table, String idField) {
        return new Endpoint(Kind.ONE, table, "id=" + idField);
    }

    /** A check: the row matching every pair (all required), e.g. user and password; fails if none. */
    public static Endpoint login(String table, String... pairs) {
        return new Endpoint(Kind.ONE, table, pairs).fail("wrong user name or password");
    }

    /** The posted fields as a new row with a new id; pairs rename request fields to row fields. */
    public static Endpoint insert(String table, String... renames) {
        return new Endpoint(Kind.INSERT, table, renames);
    }

    /** Sets the posted fields on the row whose id equals the request field idField. */
    public static Endpoint update(String table, String idField, String... renames) {
        return new Endpoint(Kind.UPDATE, table, renames).id(idField);
    }

    /** Removes the row whose id equals the request field idField. */
    public static Endpoint delete(String table, String idField) {
        return new Endpoint(Kind.DELETE, table).id(idField);
    }

    /** Makes a code for the phone in the request field and stores it in sms_code. */
    public static Endpoint sendCode(String phoneField) {
        Endpoint e = new Endpoint(Kind.SEND_CODE, SMS_TABLE);
        e.phoneField = phoneField;
        return e;
    }

    /** Compares the request's code with the one stored for the phone. */
    public static Endpoint checkCode(String phoneField, String codeField) {
        return new Endpoint(Kind.CHECK_CODE, SMS_TABLE).needCode(phoneField, codeField);
    }

    /** Answers with the stored path of the uploaded file (the first file part). */
    public static Endpoint upload() {
        return new Endpoint(Kind.UPLOAD, null);
    }

    /** Before the operation, the request's code must be the one stored for its phone. */
    public Endpoint needCode(String phoneField, String codeField) {
        this.phoneField = phoneField;
        this.codeField = codeField;
        return this;
    }

    /** insert fails when a row already has the new row's value of this field. */
    public Endpoint unique(String rowField) {
        this.unique = rowField;
        return this;
    }

    /** Copies fields of the answered row to the reply's top level: "replyField=rowField". */
    public Endpoint lift(String... pairs) {
        pairs(lift, pairs);
        return this;
    }

    /** List filters where the row field need only contain the request field's text: "rowField=requestField". */
    public Endpoint contains(String... pairs) {
        pairs(contains, pairs);
        return this;
    }

    /**
     * When the list request's field has this value, rows are filtered by the fixed "rowField=rowValue"
     * instead of by that field, e.g. when("term_id", "-1", "recommended=1").
     */
    public Endpoint when(String requestField, String value, String rowPair) {
        int eq = rowPair.indexOf('=');
        when.put(requestField, new String[] {value, rowPair.substring(0, eq), rowPair.substring(eq + 1)});
        return this;
    }

    /**
     * Listed rows whose field equals the value come first (otherwise in order); countField, if not
     * null, is a top-level reply field with how many there are of them among all hits.
     */
    public Endpoint first(String rowField, String value, String countField) {
        this.firstField = rowField;
        this.firstValue = value;
        this.firstCount = countField;
        return this;
    }

    /** Adds all rows of another table to the reply at path (dotted for nesting, e.g. "data.types"). */
    public Endpoint with(String path, String otherTable) {
        with.put(path, otherTable);
        return this;
    }

    /** A list answers every hit on one page, whatever page fields the request has. */
    public Endpoint unpaged() {
        this.unpaged = true;
        return this;
    }

    public Endpoint newestFirst() {
        this.newestFirst = true;
        return this;
    }

    public Endpoint ok(String message) {
        this.okMessage = message;
        return this;
    }

    public Endpoint fail(String message) {
        this.failMessage = message;
        return this;
    }

    public Endpoint envelope(Envelope envelope) {
        this.envelope = envelope;
        return this;
    }

    Endpoint id(String idField) {
        this.idField = idField;
        return this;
    }

    /** Runs the operation; files are the stored paths of the uploaded files; the caller holds the lock on tables. */
    JsonObject run(Map<String, String> req, List<String> files, Tables tables) {
        if (codeField != null && !codeMatches(req, tables)) {
            return envelope.failure("wrong verification code");
        }
        List<JsonObject> rows = table == null ? null : tables.rows(table);
        switch (kind) {
            case LIST:
                return withMore(withTables(list(req, rows, tables), tables), req, tables);
            case ONE:
                for (Map.Entry<String, String> p : fields.entrySet()) {
                    if (empty(req.get(p.getValue()))) {
                        return envelope.failure(failMessage != null ? failMessage : "missing " + p.getValue());
                    }
                }
                for (JsonObject row : rows) {
                    if (matches(row, req, true) && (need == null || !empty(Tables.text(row, need)))) {
                        return withMore(withTables(answer(dress(table, row, req, tables)), tables), req, tables);
                    }
                }
                return envelope.failure(failMessage != null ? failMessage : "not found");
            case INSERT: {
                if (toggle) {
                    return toggle(req, rows, tables);
                }
                JsonObject row = prepare(posted(req), rows);
                String value = unique == null ? null : Tables.text(row, unique);
                if (value != null && tables.find(table, unique, value) != null) {
                    return envelope.failure(failMessage != null ? failMessage : unique + " already exists");
                }
                row.addProperty("id", tables.newId(table));
                rows.add(row);
                return answer(row);
            }
            case UPDATE: {
                if (pick != null) {
                    return pick(req, tables);
                }
                JsonObject row = tables.find(table, "id", req.get(idField));
                if (row == null) {
                    return envelope.failure(failMessage != null ? failMessage : "not found");
                }
                for (Map.Entry<String, JsonElement> e : prepare(posted(req), rows).entrySet()) {
                    row.add(e.getKey(), e.getValue());
                }
                return answer(row);
            }
            case DELETE: {
                JsonObject row = tables.find(table, "id", req.get(idField));
                if (row == null) {
                    return envelope.failure(failMessage != null ? failMessage : "not found");
                }
                rows.remove(row);
                return answer(row);
            }
            case SEND_CODE: {
                String phone = req.get(phoneField);
                if (empty(phone)) {
                    return envelope.failure("missing " + phoneField);
                }
                JsonObject row = tables.find(SMS_TABLE, "phone", phone);
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("id", tables.newId(SMS_TABLE));
                    row.addProperty("phone", phone);
                    rows.add(row);
                }
                row.addProperty("code", String.valueOf(100000 + RANDOM.nextInt(900000)));
                System.err.println("stubserver: sms code for " + phone + " is " + Tables.text(row, "code"));
                return envelope.success(okMessage, null, null);
            }
            case CHECK_CODE:
                return envelope.success(okMessage, null, null);
            default:
                if (files.isEmpty()) {
                    return envelope.failure("no file");
                }
                return sized(envelope.success(okMessage, new JsonPrimitive(files.get(0)), null), files.get(0));
        }
    }

    private JsonObject list(Map<String, String> req, List<JsonObject> rows, Tables tables) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject row : rows) {
            if (matches(row, filters(req), false) && listMatches(row, req) && fixedMatches(row, req, tables)) {
                hits.add(row);
            }
        }
        if (newestFirst) {
            Collections.reverse(hits);
        }
        int firstCountValue = 0;
        if (firstField != null) {
            List<JsonObject> front = new ArrayList<>();
            List<JsonObject> rest = new ArrayList<>();
            for (JsonObject row : hits) {
                (firstValue.equals(Tables.text(row, firstField)) ? front : rest).add(row);
            }
            firstCountValue = front.size();
            hits = front;
            hits.addAll(rest);
        }
        int page = unpaged ? 1 : number(req.get("page"), 1);
        int size = unpaged ? Math.max(hits.size(), 1)
                : number(req.containsKey("pagenumber") ? req.get("pagenumber") : req.get("page_number"), 10);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < hits.size() && i < page * size; i++) {
            data.add(dress(table, hits.get(i), req, tables));
        }
        JsonObject paging = new JsonObject();
        paging.addProperty("count", hits.size());
        paging.addProperty("page", page);
        paging.addProperty("pagenumber", size);
        String pagetime = req.get("pagetime");
        paging.addProperty("pagetime", empty(pagetime) ? String.valueOf(System.currentTimeMillis() / 1000) : pagetime);
        JsonObject reply = envelope.success(okMessage, data, paging);
        if (firstCount != null) {
            Envelope.put(reply, firstCount, new JsonPrimitive(firstCountValue));
        }
        return reply;
    }

    /** The contains and when filters of a list. */
    private boolean listMatches(JsonObject row, Map<String, String> req) {
        for (Map.Entry<String, String> p : contains.entrySet()) {
            String want = req.get(p.getValue());
            String have = Tables.text(row, p.getKey());
            if (!empty(want) && (have == null || !have.contains(want))) {
                return false;
            }
        }
        for (Map.Entry<String, String[]> w : when.entrySet()) {
            String[] v = w.getValue();
            if (v[0].equals(req.get(w.getKey())) && !v[2].equals(Tables.text(row, v[1]))) {
                return false;
            }
        }
        return true;
    }

    /** Adds the with tables to a successful reply. */
    private JsonObject withTables(JsonObject reply, Tables tables) {
        if (!reply.get(envelope.code).equals(envelope.ok)) {
            return reply;
        }
        for (Map.Entry<String, String> w : with.entrySet()) {
            JsonArray all = new JsonArray();
            for (JsonObject row : tables.rows(w.getValue())) {
                all.add(row);
            }
            Envelope.put(reply, w.getKey(), all);
        }
        return reply;
    }

    private JsonObject answer(JsonObject row) {
        JsonObject reply = envelope.success(okMessage, row, null);
        for (Map.Entry<String, String> p : lift.entrySet()) {
            JsonElement value = row.get(p.getValue());
            if (value != null) {
                reply.add(p.getKey(), value);
            }
        }
        return reply;
    }

    /** The request's fields as a row: renamed by the pairs, less the fields that are never stored. */
    private JsonObject posted(Map<String, String> req) {
        Map<String, String> rename = new LinkedHashMap<>();
        for (Map.Entry<String, String> p : fields.entrySet()) {
            rename.put(p.getValue(), p.getKey());
        }
        JsonObject row = new JsonObject();
        for (Map.Entry<String, String> e : req.entrySet()) {
            String name = e.getKey();
            if (NOT_STORED.contains(name) || name.equals(codeField) || (kind == Kind.UPDATE && name.equals(idField))) {
                continue;
            }
            row.addProperty(rename.containsKey(name) ? rename.get(name) : name, e.getValue());
        }
        return row;
    }

    /** Every pair holds; with all=false a pair whose request field is absent or empty is skipped. */
    private boolean matches(JsonObject row, Map<String, String> req, boolean all) {
        for (Map.Entry<String, String> p : fields.entrySet()) {
            String want = req.get(p.getValue());
            if ((empty(want) && !all) || (when.containsKey(p.getValue()) && when.get(p.getValue())[0].equals(want))) {
                continue;
            }
            if (want == null || !want.equals(Tables.text(row, p.getKey()))) {
                return false;
            }
        }
        return true;
    }

    private boolean codeMatches(Map<String, String> req, Tables tables) {
        JsonObject row = tables.find(SMS_TABLE, "phone", req.get(phoneField));
        String code = req.get(codeField);
        return row != null && !empty(code) && code.equals(Tables.text(row, "code"));
    }

    private static void pairs(Map<String, String> into, String... pairs) {
        for (String p : pairs) {
            int eq = p.indexOf('=');
            into.put(eq < 0 ? p : p.substring(0, eq), eq < 0 ? p : p.substring(eq + 1));
        }
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }

    private static int number(String s, int otherwise) {
        try {
            int n = Integer.parseInt(s.trim());
            return n > 0 ? n : otherwise;
        } catch (RuntimeException e) {
            return otherwise;
        }
    }

    // == Account, me, coupons and favourites (issues 6, 9, 13) ==


    // == Hot news, wedding goods, messages (issues 7, 8, 24) ==


    // == Cart, checkout, payment, orders (issues 10, 12) ==


    // == Shops, city and home (issues 11, 14) ==


    // == Banquet hotels, planners, cash back (issues 15, 18) ==


    // == The wedding-photo order, photographers (issues 16, 17) ==


    // == Marriage circle, shooting guide (issues 19, 20) ==
    // Fixed list filters, a request value that means "no filter", a filter by rows of another table,
    // rows of other tables in the reply, per-scope numbering and JSON fields on insert, the pixel size
    // of an uploaded image, a like-style toggle, a single choice among a user's rows, and fields that
    // a table's rows show wherever they are answered (joined from, counted in or nested from other
    // tables).

    /** Fixed list filters "rowField=value": where keeps the rows that have it, except drops them. */
    private final Map<String, String> where = new LinkedHashMap<>();
    private final Map<String, String> except = new LinkedHashMap<>();
    /** Request field -> the value of it that filters nothing (e.g. label "0": all labels). */
    private final Map<String, String> any = new LinkedHashMap<>();
    /** Reply path -> {table, pairs...}: rows of another table matching the pairs; one row or a list. */
    private final Map<String, String[]> withRow = new LinkedHashMap<>();
    private final Map<String, String[]> withRows = new LinkedHashMap<>();
    /** Inserted field -> the fields whose rows it numbers (1, 2, .. within rows of the same values). */
    private final Map<String, String[]> serial = new LinkedHashMap<>();
    /** Posted field holding JSON text -> its objects' key renames "newKey=oldKey". */
    private final Map<String, String[]> parse = new LinkedHashMap<>();
    private String need;
    private boolean toggle;
    private String toggleField;
    private String toggleOn;
    /** pick: {flagField, offFlagField, scope pair}: see pick. */
    private String[] pick;
    private String[] having;
    private boolean imageSize;
    /** Per table, what its answered rows show besides their own fields: {"join"|"count", ...}. */
    private static final Map<String, List<String[]>> SHOWN = new LinkedHashMap<>();

    public Endpoint where(String rowPair) {
        pairs(where, rowPair);
        return this;
    }

    public Endpoint except(String rowPair) {
        pairs(except, rowPair);
        return this;
    }

    /** The request field with this value filters nothing, e.g. any("thclass_id", "0"). */
    public Endpoint any(String requestField, String value) {
        any.put(requestField, value);
        return this;
    }

    /**
     * Puts at path the first row of another table matching the pairs ("rowField=requestField", or
     * "rowField='value'" for a fixed value); the reply fails when none does.
     */
    public Endpoint withRow(String path, String otherTable, String... pairs) {
        withRow.put(path, cat(otherTable, pairs));
        return this;
    }

    /** Puts at path every row of another table matching the pairs (as withRow; none: all rows). */
    public Endpoint withRows(String path, String otherTable, String... pairs) {
        withRows.put(path, cat(otherTable, pairs));
        return this;
    }

    /**
     * An inserted row's field gets the next number among the rows that share its values of the
     * scope fields (no scope: the whole table), e.g. serial("floor_number", "theme_id").
     */
    public Endpoint serial(String field, String... scope) {
        serial.put(field, scope);
        return this;
    }

    /**
     * The posted field is JSON text, stored as JSON with its objects' keys renamed "newKey=oldKey";
     * empty objects of an array are dropped.
     */
    public Endpoint parse(String field, String... renames) {
        parse.put(field, renames);
        return this;
    }

    /** An upload's answer also gives the image's pixel "width" and "height" (0 when unreadable). */
    public Endpoint imageSize() {
        this.imageSize = true;
        return this;
    }

    private JsonObject sized(JsonObject reply, String file) {
        if (imageSize) {
            java.awt.image.BufferedImage image = null;
            try {
                image = javax.imageio.ImageIO.read(new java.io.File(file));
            } catch (java.io.IOException | RuntimeException e) {
                // not an image: no size
            }
            reply.addProperty("width", image == null ? 0 : image.getWidth());
            reply.addProperty("height", image == null ? 0 : image.getHeight());
        }
        return reply;
    }

    /** A one-row answer fails unless the row's field is filled. */
    public Endpoint need(String rowField) {
        this.need = rowField;
        return this;
    }

    /**
     * When the request field has the value insertValue, a row of the named fields
     * ("rowField=requestField") is inserted (once); otherwise the rows that match them are deleted.
     * E.g. a like sent with the current state "0" (not liked) inserts, "1" deletes.
     */
    public static Endpoint toggle(String table, String stateField, String insertValue, String... pairs) {
        Endpoint e = new Endpoint(Kind.INSERT, table, pairs);
        e.toggle = true;
        e.toggleField = stateField;
        e.toggleOn = insertValue;
        return e;
    }

    /** Deletes every row that matches the pairs ("rowField=requestField"). */
    public static Endpoint deleteAll(String table, String... pairs) {
        return toggle(table, null, null, pairs);
    }

    /** Inserts a row of the named fields ("rowField=requestField") unless one is there already. */
    public static Endpoint insertOnce(String table, String... pairs) {
        return toggle(table, null, "", pairs);
    }

    /**
     * A single choice among the rows of the scope pair (e.g. a user's): when the request field has
     * the value chooseValue, the row matching the pairs gets flagField "1" (offFlagField "0") and the
     * scope's other rows flagField "0" (offFlagField "1"); otherwise that row alone is unchosen.
     */
    public static Endpoint pick(String table, String stateField, String chooseValue, String flagField, String offFlagField,
            String scope, String... pairs) {
        Endpoint e = new Endpoint(Kind.UPDATE, table, pairs);
        e.toggleField = stateField;
        e.toggleOn = chooseValue;
        e.pick = new String[] {flagField, offFlagField, scope};
        return e;
    }

    private JsonObject pick(Map<String, String> req, Tables tables) {
        String[] pairs = new String[fields.size()];
        int i = 0;
        for (Map.Entry<String, String> p : fields.entrySet()) {
            pairs[i++] = p.getKey() + "=" + p.getValue();
        }
        List<JsonObject> chosen = matching(tables, table, req, pairs, 0);
        if (chosen.isEmpty()) {
            return envelope.failure(failMessage != null ? failMessage : "not found");
        }
        boolean choose = toggleOn.equals(req.get(toggleField));
        for (JsonObject row : choose ? matching(tables, table, req, new String[] {pick[2]}, 0) : chosen) {
            row.addProperty(pick[0], "0");
            row.addProperty(pick[1], "1");
        }
        if (choose) {
            chosen.get(0).addProperty(pick[0], "1");
            chosen.get(0).addProperty(pick[1], "0");
        }
        return answer(chosen.get(0));
    }

    /**
     * Rows of table, wherever answered, show fields of the row of other where on ("otherField=rowField")
     * holds: copies "rowField=otherField".
     */
    public static synchronized void join(String table, String other, String on, String... copies) {
        shown(table).add(cat("join", cat(other, on), copies));
    }

    /**
     * Rows of table, wherever answered, show in field how many rows of other match every on pair
     * ("otherField=rowField") and, unless mine is null, the request's "otherField=requestField".
     */
    public static synchronized void count(String table, String field, String other, String mine, String... on) {
        shown(table).add(cat("count", cat(field, cat(other, cat(mine, on)))));
    }

    /**
     * Rows of table, wherever answered, show in field the rows of other that match every on pair
     * ("otherField=rowField"), themselves shown as other's rows are.
     */
    public static synchronized void nest(String table, String field, String other, String... on) {
        shown(table).add(cat("nest", cat(field, cat(other, cat(null, on)))));
    }

    private static List<String[]> shown(String table) {
        if (!SHOWN.containsKey(table)) {
            SHOWN.put(table, new ArrayList<String[]>());
        }
        return SHOWN.get(table);
    }

    private static String[] cat(String first, String... rest) {
        String[] all = new String[rest.length + 1];
        all[0] = first;
        System.arraycopy(rest, 0, all, 1, rest.length);
        return all;
    }

    private static String[] cat(String first, String[] second, String... rest) {
        return cat(first, cat(second[0], cat(second[1], rest)));
    }

    /**
     * A list keeps only the rows that some row of other matches: every on pair ("otherField=rowField")
     * and, unless mine is null, the request's "otherField=requestField".
     */
    public Endpoint having(String other, String mine, String... on) {
        this.having = cat("count", cat("n", cat(other, cat(mine, on))));
        return this;
    }

    /** The where, except, any and having filters of a list. */
    private boolean fixedMatches(JsonObject row, Map<String, String> req, Tables tables) {
        if (having != null) {
            JsonObject counted = new JsonObject();
            counted(counted, having, row, req, tables);
            if (counted.get("n").getAsInt() == 0) {
                return false;
            }
        }
        for (Map.Entry<String, String> p : where.entrySet()) {
            if (!p.getValue().equals(Tables.text(row, p.getKey()))) {
                return false;
            }
        }
        for (Map.Entry<String, String> p : except.entrySet()) {
            if (p.getValue().equals(Tables.text(row, p.getKey()))) {
                return false;
            }
        }
        return true;
    }

    /** The request without the fields whose value filters nothing. */
    private Map<String, String> filters(Map<String, String> req) {
        Map<String, String> out = new LinkedHashMap<>(req);
        for (Map.Entry<String, String> a : any.entrySet()) {
            if (a.getValue().equals(out.get(a.getKey()))) {
                out.remove(a.getKey());
            }
        }
        return out;
    }

    /** The rows of table matching pairs "rowField=requestField" or "rowField='value'". */
    private static List<JsonObject> matching(Tables tables, String table, Map<String, String> req, String[] pairs, int from) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject row : tables.rows(table)) {
            boolean ok = true;
            for (int i = from; i < pairs.length && ok; i++) {
                int eq = pairs[i].indexOf('=');
                String field = eq < 0 ? pairs[i] : pairs[i].substring(0, eq);
                String value = eq < 0 ? pairs[i] : pairs[i].substring(eq + 1);
                String want = value.startsWith("'") ? value.substring(1, value.length() - 1) : req.get(value);
                ok = want != null && want.equals(Tables.text(row, field));
            }
            if (ok) {
                hits.add(row);
            }
        }
        return hits;
    }

    /** Adds the withRow and withRows rows to a successful reply; fails it when a withRow has none. */
    private JsonObject withMore(JsonObject reply, Map<String, String> req, Tables tables) {
        if (!reply.get(envelope.code).equals(envelope.ok)) {
            return reply;
        }
        for (Map.Entry<String, String[]> w : withRow.entrySet()) {
            List<JsonObject> hits = matching(tables, w.getValue()[0], req, w.getValue(), 1);
            if (hits.isEmpty()) {
                return envelope.failure(failMessage != null ? failMessage : "not found");
            }
            Envelope.put(reply, w.getKey(), dress(w.getValue()[0], hits.get(0), req, tables));
        }
        for (Map.Entry<String, String[]> w : withRows.entrySet()) {
            JsonArray all = new JsonArray();
            for (JsonObject row : matching(tables, w.getValue()[0], req, w.getValue(), 1)) {
                all.add(dress(w.getValue()[0], row, req, tables));
            }
            Envelope.put(reply, w.getKey(), all);
        }
        return reply;
    }

    /** A copy of the row with the fields its table shows (joins and counts); the stored row stays. */
    static synchronized JsonObject dress(String table, JsonObject row, Map<String, String> req, Tables tables) {
        if (!SHOWN.containsKey(table)) {
            return row;
        }
        JsonObject copy = row.deepCopy();
        for (String[] s : SHOWN.get(table)) {
            if (s[0].equals("join")) {
                String[] on = pair(s[2]);
                String key = Tables.text(row, on[1]);
                JsonObject other = key == null ? null : tables.find(s[1], on[0], key);
                for (int i = 3; i < s.length && other != null; i++) {
                    String[] c = pair(s[i]);
                    if (other.has(c[1])) {
                        copy.add(c[0], other.get(c[1]));
                    }
                }
                continue;
            }
            counted(copy, s, row, req, tables);
        }
        return copy;
    }

    /** Sets the count or nest s = {kind, field, other, mine, on...} of row on copy. */
    private static void counted(JsonObject copy, String[] s, JsonObject row, Map<String, String> req, Tables tables) {
        String[] mine = s[3] == null ? null : pair(s[3]);
        int n = 0;
        JsonArray nested = new JsonArray();
        for (JsonObject o : tables.rows(s[2])) {
            boolean ok = mine == null || (req.get(mine[1]) != null && req.get(mine[1]).equals(Tables.text(o, mine[0])));
            for (int i = 4; i < s.length && ok; i++) {
                String[] on = pair(s[i]);
                ok = Tables.text(row, on[1]) != null && Tables.text(row, on[1]).equals(Tables.text(o, on[0]));
            }
            n += ok ? 1 : 0;
            if (ok && s[0].equals("nest")) {
                nested.add(dress(s[2], o, req, tables));
            }
        }
        if (s[0].equals("nest")) {
            copy.add(s[1], nested);
        } else {
            copy.addProperty(s[1], n);
        }
    }

    /** The posted row with its JSON fields parsed and its serial numbers; for insert and update. */
    private JsonObject prepare(JsonObject row, List<JsonObject> rows) {
        for (Map.Entry<String, String[]> p : parse.entrySet()) {
            String text = Tables.text(row, p.getKey());
            if (text == null) {
                continue;
            }
            JsonElement json;
            try {
                json = com.google.gson.JsonParser.parseString(text);
            } catch (RuntimeException e) {
                continue;
            }
            if (json.isJsonArray()) {
                while (json.getAsJsonArray().remove(new JsonObject())) {
                    // every empty object goes
                }
                for (JsonElement item : json.getAsJsonArray()) {
                    if (item.isJsonObject()) {
                        for (String r : p.getValue()) {
                            String[] n = pair(r);
                            JsonElement v = item.getAsJsonObject().remove(n[1]);
                            if (v != null) {
                                item.getAsJsonObject().add(n[0], v);
                            }
                        }
                    }
                }
            }
            row.add(p.getKey(), json);
        }
        for (Map.Entry<String, String[]> s : serial.entrySet()) {
            long max = 0;
            for (JsonObject other : rows) {
                boolean same = true;
                for (String f : s.getValue()) {
                    same &= Tables.text(row, f) != null && Tables.text(row, f).equals(Tables.text(other, f));
                }
                if (same) {
                    max = Math.max(max, number(Tables.text(other, s.getKey()), 0));
                }
            }
            row.addProperty(s.getKey(), String.valueOf(max + 1));
        }
        return row;
    }

    /** The toggle's insert or delete. */
    private JsonObject toggle(Map<String, String> req, List<JsonObject> rows, Tables tables) {
        JsonObject row = posted(req);
        String[] pairs = new String[fields.size()];
        int i = 0;
        for (Map.Entry<String, String> p : fields.entrySet()) {
            pairs[i++] = p.getKey() + "=" + p.getValue();
        }
        if (toggleOn == null || (toggleField != null && !toggleOn.equals(req.get(toggleField)))) {
            rows.removeAll(matching(tables, table, req, pairs, 0));
            return withMore(envelope.success(okMessage, null, null), req, tables);
        }
        JsonObject kept = new JsonObject();
        for (Map.Entry<String, String> p : fields.entrySet()) {
            if (row.has(p.getKey())) {
                kept.add(p.getKey(), row.get(p.getKey()));
            }
        }
        rows.removeAll(matching(tables, table, req, pairs, 0));
        kept.addProperty("id", tables.newId(table));
        rows.add(kept);
        return withMore(answer(kept), req, tables);
    }

    private static String[] pair(String p) {
        int eq = p.indexOf('=');
        return new String[] {eq < 0 ? p : p.substring(0, eq), eq < 0 ? p : p.substring(eq + 1)};
    }



    // == Invitations, albums, tools (issues 21, 22, 23) ==
}
