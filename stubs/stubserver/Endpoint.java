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
        Endpoint other = insteadFor(req);
        if (other != null) {
            return other.run(req, files, tables);
        }
        List<JsonObject> rows = rowsShaped(table == null ? null : tables.rows(table), req, tables);
        switch (kind) {
            case LIST:
                return addAlso(withTables(list(req, rows), tables), req, tables);
            case ONE:
                for (Map.Entry<String, String> p : fields.entrySet()) {
                    if (empty(req.get(p.getValue()))) {
                        return envelope.failure(failMessage != null ? failMessage : "missing " + p.getValue());
                    }
                }
                for (JsonObject row : rows) {
                    if (matches(row, req, true)) {
                        return withTables(answer(row), tables);
                    }
                }
                return envelope.failure(failMessage != null ? failMessage : "not found");
            case INSERT: {
                JsonObject row = posted(req);
                merged(row, tables);
                String value = unique == null ? null : Tables.text(row, unique);
                if (value != null && tables.find(table, unique, value) != null) {
                    return envelope.failure(failMessage != null ? failMessage : unique + " already exists");
                }
                row.addProperty("id", tables.newId(table));
                rows.add(row);
                return answer(row);
            }
            case UPDATE: {
                JsonObject row = tables.find(table, "id", req.get(idField));
                if (row == null) {
                    return envelope.failure(failMessage != null ? failMessage : "not found");
                }
                for (Map.Entry<String, JsonElement> e : posted(req).entrySet()) {
                    row.add(e.getKey(), e.getValue());
                }
                return answer(row);
            }
            case DELETE: {
                JsonObject row = matchFields != null ? rowMatching(table, matchFields, req, tables) : tables.find(table, "id", req.get(idField));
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
                return envelope.success(okMessage, new JsonPrimitive(files.get(0)), null);
        }
    }

    private JsonObject list(Map<String, String> req, List<JsonObject> rows) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject row : rows) {
            if (matches(row, req, false) && listMatches(row, req)) {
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
            data.add(hits.get(i));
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
    /** Endpoints that answer instead of this one when a request field has a value: {field, value, endpoint}. */
    private final List<Object[]> insteadOf = new ArrayList<>();
    /** Lists of other endpoints added to a list reply at a path (dotted for nesting). */
    private final Map<String, Endpoint> alsoLists = new LinkedHashMap<>();
    /** Merged tables: otherTable -> key (see merge). */
    private final Map<String, String> mergeRows = new LinkedHashMap<>();
    /** Row fields set to 1 when the other table has a row matching the request on the fields, else 0: field -> {table, fields..}. */
    private final Map<String, String[]> flagRows = new LinkedHashMap<>();
    /** delete removes the row matching the request on these fields instead of the row by id. */
    private String[] matchFields;
    /** A fixed filter of listed rows: {rowField, value}. */
    private String[] listOnlyWith;

    /** Lists only rows whose field has this value: "rowField=value". */
    public Endpoint listOnlyWith(String rowPair) {
        int eq = rowPair.indexOf('=');
        this.listOnlyWith = new String[] {rowPair.substring(0, eq), rowPair.substring(eq + 1)};
        return this;
    }

    /** When the request's field has this value, the other endpoint answers instead, e.g. or("type", "goods", list("goods")). */
    public Endpoint or(String requestField, String value, Endpoint other) {
        insteadOf.add(new Object[] {requestField, value, other});
        return this;
    }

    /** Adds the list of another endpoint (filtered and paged by the same request) to a list reply at path. */
    public Endpoint also(String path, Endpoint other) {
        alsoLists.put(path, other);
        return this;
    }

    /**
     * Each listed, answered or inserted row takes the fields it lacks from the row of otherTable with
     * the same key ("otherKey=rowKey" when they differ); listed rows without one are left out.
     */
    public Endpoint merge(String otherTable, String key) {
        mergeRows.put(otherTable, key);
        return this;
    }

    /**
     * The answered or listed rows get field = 1 when otherTable has a row that matches the request on
     * every named field (both empty counts as equal), else 0; e.g. whether the user keeps a favourite.
     */
    public Endpoint flag(String field, String otherTable, String... fields) {
        String[] v = new String[fields.length + 1];
        v[0] = otherTable;
        System.arraycopy(fields, 0, v, 1, fields.length);
        flagRows.put(field, v);
        return this;
    }

    /** delete removes the row that matches the request on every named field (both empty counts as equal). */
    public Endpoint match(String... fields) {
        this.matchFields = fields;
        return this;
    }

    private Endpoint insteadFor(Map<String, String> req) {
        for (Object[] o : insteadOf) {
            if (o[1].equals(req.get((String) o[0]))) {
                return (Endpoint) o[2];
            }
        }
        return null;
    }

    private JsonObject addAlso(JsonObject reply, Map<String, String> req, Tables tables) {
        if (reply.get(envelope.code).equals(envelope.ok)) {
            for (Map.Entry<String, Endpoint> e : alsoLists.entrySet()) {
                Endpoint other = e.getValue();
                JsonObject part = other.list(req, other.rowsShaped(tables.rows(other.table), req, tables));
                Envelope.put(reply, e.getKey(), part.get(other.envelope.data));
            }
        }
        return reply;
    }

    /** The rows with the joined fields and flags, as copies; the rows themselves when there are none. */
    private List<JsonObject> rowsShaped(List<JsonObject> rows, Map<String, String> req, Tables tables) {
        if (rows == null || kind.ordinal() > Kind.ONE.ordinal() || (mergeRows.isEmpty() && flagRows.isEmpty() && listOnlyWith == null)) {
            return rows;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            if (listOnlyWith != null && !listOnlyWith[1].equals(Tables.text(row, listOnlyWith[0]))) {
                continue;
            }
            JsonObject copy = row.deepCopy();
            if (merged(copy, tables)) {
                for (Map.Entry<String, String[]> f : flagRows.entrySet()) {
                    String[] v = f.getValue();
                    boolean on = rowMatching(v[0], Arrays.copyOfRange(v, 1, v.length), req, tables) != null;
                    copy.addProperty(f.getKey(), on ? 1 : 0);
                }
                out.add(copy);
            }
        }
        return out;
    }

    /** Gives the row the fields it lacks from each merged table's row; false when one has none. */
    private boolean merged(JsonObject row, Tables tables) {
        boolean all = true;
        for (Map.Entry<String, String> j : mergeRows.entrySet()) {
            String[] keys = j.getValue().split("=");
            String key = Tables.text(row, keys[keys.length - 1]);
            JsonObject other = empty(key) ? null : tables.find(j.getKey(), keys[0], key);
            all &= other != null;
            for (Map.Entry<String, JsonElement> f : other == null ? new JsonObject().entrySet() : other.entrySet()) {
                if (!row.has(f.getKey())) {
                    row.add(f.getKey(), f.getValue().deepCopy());
                }
            }
        }
        return all;
    }

    /** The row of the table equal to the request on every field (both empty counts as equal), or null. */
    private static JsonObject rowMatching(String table, String[] fields, Map<String, String> req, Tables tables) {
        for (JsonObject row : tables.rows(table)) {
            boolean all = true;
            for (String f : fields) {
                String want = req.get(f);
                String have = Tables.text(row, f);
                all &= empty(want) ? empty(have) : want.equals(have);
            }
            if (all) {
                return row;
            }
        }
        return null;
    }


    // == Banquet hotels, planners, cash back (issues 15, 18) ==


    // == The wedding-photo order, photographers (issues 16, 17) ==


    // == Marriage circle, shooting guide (issues 19, 20) ==


    // == Invitations, albums, tools (issues 21, 22, 23) ==
}
