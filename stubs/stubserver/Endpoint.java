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
                return withTables(list(req, rows), tables);
            case ONE:
                for (Map.Entry<String, String> p : fields.entrySet()) {
                    if (empty(req.get(p.getValue()))) {
                        return envelope.failure(failMessage != null ? failMessage : "missing " + p.getValue());
                    }
                }
                for (JsonObject row : rows) {
                    if (matches(row, req, true)) {
                        return joined(withTables(answer(row), tables), row, tables);
                    }
                }
                return envelope.failure(failMessage != null ? failMessage : "not found");
            case INSERT: {
                JsonObject row = posted(req);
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
                return envelope.success(okMessage, new JsonPrimitive(files.get(0)), null);
        }
    }

    private JsonObject list(Map<String, String> req, List<JsonObject> rows) {
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject row : rows) {
            if (matches(row, req, false) && listMatches(row, req) && choiceMatches(row, req)) {
                hits.add(row);
            }
        }
        sortBy(hits, req);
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
        JsonObject reply = envelope.success(okMessage, row.deepCopy(), null);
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
            row.add(rename.containsKey(name) ? rename.get(name) : name, stored(name, e.getValue()));
        }
        return fixedOn(row);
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

    /** Reply paths that get a field of another table's newest row matching the answered one: path -> {table, otherField, rowField, valueField}. */
    private final Map<String, String[]> joins = new LinkedHashMap<>();
    /** Request fields posted as JSON text (e.g. an array of paths), stored as that JSON. */
    private final Set<String> jsonFields = new HashSet<>();
    /** Row fields that a write sets to a fixed value whatever was posted, e.g. the state of a new application. */
    private final Map<String, String> fixedFields = new LinkedHashMap<>();

    /**
     * A one-row answer gets, at path, valueField of the newest row of otherTable whose field matches
     * the answered row's by pair "otherField=rowField" (nothing when there is none).
     */
    public Endpoint join(String path, String otherTable, String pair, String valueField) {
        Map<String, String> p = new LinkedHashMap<>();
        pairs(p, pair);
        Map.Entry<String, String> e = p.entrySet().iterator().next();
        joins.put(path, new String[] {otherTable, e.getKey(), e.getValue(), valueField});
        return this;
    }

    /** These request fields hold JSON text and are stored as JSON. */
    public Endpoint json(String... requestFields) {
        jsonFields.addAll(Arrays.asList(requestFields));
        return this;
    }

    /** A write sets these row fields to fixed values: "rowField=value". */
    public Endpoint fixed(String... pairs) {
        pairs(fixedFields, pairs);
        return this;
    }

    private JsonObject joined(JsonObject reply, JsonObject row, Tables tables) {
        if (!reply.get(envelope.code).equals(envelope.ok)) {
            return reply;
        }
        for (Map.Entry<String, String[]> j : joins.entrySet()) {
            String[] v = j.getValue();
            String want = Tables.text(row, v[2]);
            List<JsonObject> others = tables.rows(v[0]);
            for (int i = others.size() - 1; i >= 0; i--) {
                JsonElement value = others.get(i).get(v[3]);
                if (want != null && want.equals(Tables.text(others.get(i), v[1])) && value != null) {
                    Envelope.put(reply, j.getKey(), value);
                    break;
                }
            }
        }
        return reply;
    }

    private JsonElement stored(String requestField, String value) {
        if (jsonFields.contains(requestField)) {
            try {
                return com.google.gson.JsonParser.parseString(value);
            } catch (RuntimeException e) {
                // not JSON: kept as text
            }
        }
        return new JsonPrimitive(value);
    }

    /** List filters where the request field is a JSON array of values, one of which the row field must have ("[]" or absent: no filter). */
    private final Map<String, String> oneOf = new LinkedHashMap<>();
    /** Fixed list filters "rowField=value", whatever the request. */
    private final Map<String, String> only = new LinkedHashMap<>();
    /** Sorts of a list: requestField -> rowField, the request's "1" ascending by number, "2" descending. */
    private final Map<String, String> sorts = new LinkedHashMap<>();

    /** List filters "rowField=requestField" where the request field holds a JSON array of values, e.g. "[3,5]". */
    public Endpoint oneOf(String... pairs) {
        pairs(oneOf, pairs);
        return this;
    }

    /** A list has only the rows whose field has this value: "rowField=value". */
    public Endpoint only(String... pairs) {
        pairs(only, pairs);
        return this;
    }

    /** When the request has requestField, the list is sorted by the row's number in rowField: "1" ascending, "2" descending. */
    public Endpoint sort(String requestField, String rowField) {
        sorts.put(requestField, rowField);
        return this;
    }

    private boolean choiceMatches(JsonObject row, Map<String, String> req) {
        for (Map.Entry<String, String> p : only.entrySet()) {
            if (!p.getValue().equals(Tables.text(row, p.getKey()))) {
                return false;
            }
        }
        for (Map.Entry<String, String> p : oneOf.entrySet()) {
            String want = req.get(p.getValue());
            JsonElement values = empty(want) ? null : com.google.gson.JsonParser.parseString(want);
            if (values == null || !values.isJsonArray() || values.getAsJsonArray().size() == 0) {
                continue;
            }
            boolean found = false;
            for (JsonElement v : values.getAsJsonArray()) {
                found |= v.getAsString().equals(Tables.text(row, p.getKey()));
            }
            if (!found) {
                return false;
            }
        }
        return true;
    }

    private void sortBy(List<JsonObject> hits, Map<String, String> req) {
        for (Map.Entry<String, String> s : sorts.entrySet()) {
            final String field = s.getValue();
            final int sign = "2".equals(req.get(s.getKey())) ? -1 : 1;
            if (!empty(req.get(s.getKey()))) {
                Collections.sort(hits, new java.util.Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return sign * Double.compare(decimal(Tables.text(a, field)), decimal(Tables.text(b, field)));
                    }
                });
            }
        }
    }

    private static double decimal(String s) {
        try {
            return Double.parseDouble(s.trim());
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private JsonObject fixedOn(JsonObject row) {
        for (Map.Entry<String, String> f : fixedFields.entrySet()) {
            row.addProperty(f.getKey(), f.getValue());
        }
        return row;
    }


    // == The wedding-photo order, photographers (issues 16, 17) ==


    // == Marriage circle, shooting guide (issues 19, 20) ==


    // == Invitations, albums, tools (issues 21, 22, 23) ==
}
