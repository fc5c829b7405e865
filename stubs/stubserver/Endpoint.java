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
        JsonObject early = before(req, tables);
        return early != null ? early : extended(operate(req, files, tables), req, tables);
    }

    private JsonObject operate(Map<String, String> req, List<String> files, Tables tables) {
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
                        return withTables(answer(row), tables);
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
                Envelope.put(reply, p.getKey(), value);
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
    /** Reply paths that get a copy of the first row of another table matching "rowField=requestField" pairs. */
    private final Map<String, String[]> join = new LinkedHashMap<>();
    /** Reply paths that get all rows of another table matching "rowField=requestField" pairs. */
    private final Map<String, String[]> joinAll = new LinkedHashMap<>();
    /** Reply paths that get {yes, no} by whether another table has a row matching the pairs. */
    private final Map<String, String[]> mark = new LinkedHashMap<>();
    private final Map<String, String[]> markValues = new LinkedHashMap<>();
    /** insert, update or list: fixed "field=value" pairs written into the row (a list: into every row it matches). */
    private final Map<String, String> set = new LinkedHashMap<>();
    /** insert: fields copied from the row of another table matching the pair, {table, pair, fields...}. */
    private String[] from;
    /** insert: a field that gets the time of the request. */
    private String now;
    /** insert removes the row matching these "rowField=requestField" pairs instead, when there is one. */
    private String[] toggle;
    /** {table, "rowField=requestField", field}: the field counts up on insert, down on delete or toggle off. */
    private String[] bump;
    /** Reply paths that get how many rows of another table match the pairs. */
    private final Map<String, String[]> count = new LinkedHashMap<>();
    /** one: fixed "field=value" pairs the found row must have, else the endpoint fails. */
    private final Map<String, String> require = new LinkedHashMap<>();
    /** Request fields without which the endpoint fails (with the fail message), e.g. the user's uid. */
    private String[] need = new String[0];

    /** Puts at path a copy of the first row of table matching every "rowField=requestField" pair. */
    public Endpoint join(String path, String table, String... pairs) {
        join.put(path, prepend(table, pairs));
        return this;
    }

    /** Puts at path all rows of table matching every "rowField=requestField" pair. */
    public Endpoint joinAll(String path, String table, String... pairs) {
        joinAll.put(path, prepend(table, pairs));
        return this;
    }

    /** Puts yes at path when table has a row matching every "rowField=requestField" pair, else no. */
    public Endpoint mark(String path, String table, String yes, String no, String... pairs) {
        mark.put(path, prepend(table, pairs));
        markValues.put(path, new String[] {yes, no});
        return this;
    }

    /** Puts at path the number of rows of table matching every "rowField=requestField" pair. */
    public Endpoint count(String path, String table, String... pairs) {
        count.put(path, prepend(table, pairs));
        return this;
    }

    /** one: the found row must have these fixed "field=value" pairs, else the endpoint fails. */
    public Endpoint require(String... pairs) {
        pairs(require, pairs);
        return this;
    }

    /** Writes fixed "field=value" pairs into the inserted or updated row, or into every row a list matches. */
    public Endpoint set(String... pairs) {
        pairs(set, pairs);
        return this;
    }

    /** Copies the fields of the row of table matching "rowField=requestField" into the inserted row. */
    public Endpoint from(String table, String pair, String... fields) {
        from = prepend(table, prepend(pair, fields));
        return this;
    }

    /** The inserted row gets the time of the request in this field ("yyyy-MM-dd HH:mm"). */
    public Endpoint now(String field) {
        now = field;
        return this;
    }

    /** An insert that, when a row matches every "rowField=requestField" pair, removes that row instead. */
    public Endpoint toggle(String... pairs) {
        toggle = pairs;
        return this;
    }

    /** The field of the row of table matching "rowField=requestField" counts the rows this endpoint adds. */
    public Endpoint bump(String table, String pair, String field) {
        bump = new String[] {table, pair, field};
        return this;
    }

    /** The request fails without these fields (with the fail message), e.g. need("uid") for a user's own rows. */
    public Endpoint need(String... requestFields) {
        need = requestFields;
        return this;
    }

    /** A missing needed field's failure, the toggle's removal, or null when the operation runs as usual. */
    private JsonObject before(Map<String, String> req, Tables tables) {
        for (String field : need) {
            if (empty(req.get(field))) {
                return envelope.failure(failMessage != null ? failMessage : "missing " + field);
            }
        }
        if (toggle == null) {
            return null;
        }
        for (String p : toggle) {
            String want = req.get(p.substring(p.indexOf('=') + 1));
            if (empty(want)) {
                return envelope.failure("missing " + p.substring(p.indexOf('=') + 1));
            }
        }
        List<JsonObject> found = matching(tables.rows(table), req, toggle);
        if (found.isEmpty()) {
            return null;
        }
        tables.rows(table).remove(found.get(0));
        bumpBy(req, tables, -1);
        return answer(found.get(0));
    }

    /** The after-steps of a successful operation: the written row's extra fields, counters, joins and marks. */
    private JsonObject extended(JsonObject reply, Map<String, String> req, Tables tables) {
        if (!reply.get(envelope.code).equals(envelope.ok)) {
            return reply;
        }
        List<String> own = new ArrayList<>();
        for (Map.Entry<String, String> f : fields.entrySet()) {
            own.add(f.getKey() + "=" + f.getValue());
        }
        String[] ownPairs = own.toArray(new String[0]);
        if (!require.isEmpty()) {
            JsonObject found = first(matching(tables.rows(table), req, ownPairs));
            for (Map.Entry<String, String> r : require.entrySet()) {
                if (found == null || !r.getValue().equals(Tables.text(found, r.getKey()))) {
                    return envelope.failure(failMessage != null ? failMessage : "not allowed");
                }
            }
        }
        if (kind == Kind.LIST) {
            for (JsonObject hit : set.isEmpty() ? new ArrayList<JsonObject>() : matching(tables.rows(table), req, ownPairs)) {
                for (Map.Entry<String, String> e : set.entrySet()) {
                    hit.addProperty(e.getKey(), e.getValue());
                }
            }
        }
        JsonObject row = kind == Kind.INSERT ? last(tables.rows(table))
                : kind == Kind.UPDATE ? tables.find(table, "id", req.get(idField)) : null;
        if (row != null) {
            for (Map.Entry<String, String> e : set.entrySet()) {
                row.addProperty(e.getKey(), e.getValue());
            }
            if (kind == Kind.INSERT && now != null) {
                row.addProperty(now, new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm").format(new java.util.Date()));
            }
            JsonObject source = kind == Kind.INSERT && from != null
                    ? first(matching(tables.rows(from[0]), req, from[1])) : null;
            for (int i = 2; source != null && i < from.length; i++) {
                if (source.has(from[i])) {
                    row.add(from[i], source.get(from[i]).deepCopy());
                }
            }
        }
        bumpBy(req, tables, kind == Kind.INSERT ? 1 : kind == Kind.DELETE ? -1 : 0);
        if (join.isEmpty() && joinAll.isEmpty() && mark.isEmpty() && count.isEmpty()) {
            return reply;
        }
        reply = reply.deepCopy();
        for (Map.Entry<String, String[]> j : join.entrySet()) {
            JsonObject hit = first(matching(tables.rows(j.getValue()[0]), req, rest(j.getValue())));
            if (hit != null) {
                Envelope.put(reply, j.getKey(), hit.deepCopy());
            }
        }
        for (Map.Entry<String, String[]> j : joinAll.entrySet()) {
            JsonArray all = new JsonArray();
            for (JsonObject hit : matching(tables.rows(j.getValue()[0]), req, rest(j.getValue()))) {
                all.add(hit);
            }
            Envelope.put(reply, j.getKey(), all);
        }
        for (Map.Entry<String, String[]> c : count.entrySet()) {
            int n = matching(tables.rows(c.getValue()[0]), req, rest(c.getValue())).size();
            Envelope.put(reply, c.getKey(), new JsonPrimitive(String.valueOf(n)));
        }
        for (Map.Entry<String, String[]> m : mark.entrySet()) {
            boolean yes = !matching(tables.rows(m.getValue()[0]), req, rest(m.getValue())).isEmpty();
            Envelope.put(reply, m.getKey(), new JsonPrimitive(markValues.get(m.getKey())[yes ? 0 : 1]));
        }
        return reply;
    }

    private void bumpBy(Map<String, String> req, Tables tables, int step) {
        JsonObject row = bump == null || step == 0 ? null : first(matching(tables.rows(bump[0]), req, bump[1]));
        if (row != null) {
            int n = number(Tables.text(row, bump[2]), 0) + step;
            JsonElement old = row.get(bump[2]);
            row.add(bump[2], old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isNumber()
                    ? new JsonPrimitive(Math.max(n, 0)) : new JsonPrimitive(String.valueOf(Math.max(n, 0))));
        }
    }

    /**
     * The rows whose fields equal the request's for every "rowField=requestField" pair (all required);
     * a request field written 'value (a leading quote) is that fixed value.
     */
    private static List<JsonObject> matching(List<JsonObject> rows, Map<String, String> req, String... pairs) {
        Map<String, String> p = new LinkedHashMap<>();
        pairs(p, pairs);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject row : rows) {
            boolean all = true;
            for (Map.Entry<String, String> e : p.entrySet()) {
                String want = e.getValue().startsWith("'") ? e.getValue().substring(1) : req.get(e.getValue());
                all &= !empty(want) && want.equals(Tables.text(row, e.getKey()));
            }
            if (all) {
                hits.add(row);
            }
        }
        return hits;
    }

    private static JsonObject first(List<JsonObject> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    private static JsonObject last(List<JsonObject> rows) {
        return rows.isEmpty() ? null : rows.get(rows.size() - 1);
    }

    private static String[] prepend(String first, String... rest) {
        String[] all = new String[rest.length + 1];
        all[0] = first;
        System.arraycopy(rest, 0, all, 1, rest.length);
        return all;
    }

    private static String[] rest(String[] all) {
        return Arrays.copyOfRange(all, 1, all.length);
    }


    // == Cart, checkout, payment, orders (issues 10, 12) ==


    // == Shops, city and home (issues 11, 14) ==


    // == Banquet hotels, planners, cash back (issues 15, 18) ==


    // == The wedding-photo order, photographers (issues 16, 17) ==


    // == Marriage circle, shooting guide (issues 19, 20) ==


    // == Invitations, albums, tools (issues 21, 22, 23) ==
}
