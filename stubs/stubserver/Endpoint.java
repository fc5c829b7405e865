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
    private String firstField;
    private String firstValue;
    private String firstCount;
    private boolean unpaged;
    private String idField = "id";
    private String phoneField;
    private String codeField;
    private String unique;
    private boolean newestFirst;
    private String okMessage = "操作成功";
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
        return new Endpoint(Kind.ONE, table, pairs).fail("用户名或密码错误");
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
            return envelope.failure("验证码错误");
        }
        JsonObject refused = refusal(req, tables);
        if (refused != null) {
            return refused;
        }
        if (instead != null && !empty(req.get(insteadField))) {
            return instead.run(req, files, tables);
        }
        Endpoint other = insteadFor(req);
        if (other != null) {
            return other.run(req, files, tables);
        }
        if (every != null && (kind == Kind.UPDATE || kind == Kind.DELETE)) {
            return every(req, tables);
        }
        List<JsonObject> rows = rowsShaped(table == null ? null : tables.rows(table), req, tables);
        switch (upsert(req, tables)) {
            case LIST:
                return addAlso(withMore(joined(list(req, rows, tables), req, tables), req, tables),
                        req, tables);
            case ONE:
                for (Map.Entry<String, String> p : fields.entrySet()) {
                    if (empty(req.get(p.getValue())) && !optional.contains(p.getValue())) {
                        return envelope.failure(failMessage != null ? failMessage : "缺少参数 " + p.getValue());
                    }
                }
                for (JsonObject row : rows) {
                    if (matches(row, req, true) && (need == null || !empty(Tables.text(row, need)))) {
                        return joinedNewest(withMore(joined(answer(shape(dress(table, picked(row, req, tables),
                                req, tables), req, tables)), req, tables), req, tables), row, tables);
                    }
                }
                return envelope.failure(failMessage != null ? failMessage : "未找到");
            case INSERT: {
                if (toggling) {
                    return toggle(req, rows, tables);
                }
                JsonObject row = prepare(posted(req), rows);
                merged(row, tables);
                String value = unique == null ? null : Tables.text(row, unique);
                if (value != null && tables.find(table, unique, value) != null) {
                    return envelope.failure(failMessage != null ? failMessage : unique + " already exists");
                }
                row.addProperty("id", tables.newId(table));
                written(row, req, tables);
                rows.add(row);
                alsoInserted(req, tables);
                return answer(shape(row, req, tables));
            }
            case UPDATE: {
                if (pick != null) {
                    return choose(req, tables);
                }
                JsonObject row = byPairs.isEmpty() ? tables.find(table, "id", req.get(idField)) : findBy(req, rows);
                if (row == null) {
                    return envelope.failure(failMessage != null ? failMessage : "未找到");
                }
                for (Map.Entry<String, JsonElement> e : prepare(posted(req), rows).entrySet()) {
                    row.add(e.getKey(), e.getValue());
                }
                written(row, req, tables);
                return answer(shape(row, req, tables));
            }
            case DELETE: {
                JsonObject row = matchFields != null ? rowMatching(table, matchFields, req, tables) : tables.find(table, "id", req.get(idField));
                if (row == null) {
                    return envelope.failure(failMessage != null ? failMessage : "未找到");
                }
                rows.remove(row);
                return answer(row);
            }
            case SEND_CODE: {
                String phone = req.get(phoneField);
                if (empty(phone)) {
                    return envelope.failure("缺少参数 " + phoneField);
                }
                JsonObject row = tables.find(SMS_TABLE, "phone", phone);
                if (row == null) {
                    row = new JsonObject();
                    row.addProperty("id", tables.newId(SMS_TABLE));
                    row.addProperty("phone", phone);
                    rows.add(row);
                }
                row.addProperty("code", String.valueOf(100000 + RANDOM.nextInt(900000)));
                // Nothing is sent to the phone in this stub, unlike a real SMS code service; the
                // code is only printed to the error stream, so a tester reads it there and posts
                // it back.
                System.err.println("stubserver: sms code for " + phone + " is " + Tables.text(row, "code"));
                return envelope.success(okMessage, null, null);
            }
            case CHECK_CODE:
                return envelope.success(okMessage, null, null);
            default:
                if (files.isEmpty()) {
                    return envelope.failure("没有文件");
                }
                return sized(envelope.success(okMessage, new JsonPrimitive(urlPrefix + files.get(0)), null), files.get(0));
        }
    }

    private JsonObject list(Map<String, String> given, List<JsonObject> rows, Tables tables) {
        Map<String, String> req = filters(request(given));
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject row : rows) {
            if (listed(row, req) && inListMatches(row, req) && fixedMatches(row, req, tables) && choiceMatches(row, req)) {
                hits.add(row);
            }
        }
        sortBy(hits, req);
        if (newestFirst) {
            Collections.reverse(hits);
        }
        hits = after(hits, req);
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
        JsonObject top = new JsonObject();
        List<JsonObject> source = hits;
        hits = shape(hits, req, tables, top);
        int page = unpaged ? 1 : number(req.get("page"), 1);
        int size = unpaged ? Math.max(hits.size(), 1)
                : number(req.containsKey("pagenumber") ? req.get("pagenumber") : req.get("page_number"), 10);
        JsonArray data = new JsonArray();
        for (int i = (page - 1) * size; i < hits.size() && i < page * size; i++) {
            data.add(shape(dress(table, hits.get(i), req, tables), req, tables));
        }
        data = grouped(data);
        JsonObject paging = new JsonObject();
        paging.addProperty("count", hits.size());
        paging.addProperty("page", page);
        paging.addProperty("pagenumber", size);
        String pagetime = req.get("pagetime");
        paging.addProperty("pagetime", empty(pagetime) ? String.valueOf(System.currentTimeMillis() / 1000) : pagetime);
        JsonObject reply = envelope.success(okMessage, data, paging);
        counts(reply, req, rows);
        if (firstCount != null) {
            Envelope.put(reply, firstCount, new JsonPrimitive(firstCountValue));
        }
        return finish(reply, top, source, req, tables);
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

    private JsonObject answer(JsonObject row) {
        applyAndSet(row);
        JsonObject reply = envelope.success(okMessage, row.deepCopy(), null);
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
            row.add(rename.containsKey(name) ? rename.get(name) : name, stored(name, e.getValue()));
        }
        fill(row);
        return keepOnly(row);
    }

    /** Every pair holds; with all=false a pair whose request field is absent or empty is skipped. */
    private boolean matches(JsonObject row, Map<String, String> req, boolean all) {
        for (Map.Entry<String, String> p : fields.entrySet()) {
            String want = req.get(p.getValue());
            if ((empty(want) && (!all || optional.contains(p.getValue()))) || (when.containsKey(p.getValue()) && when.get(p.getValue())[0].equals(want))) {
                continue;
            }
            if (want == null || !oneOf(p.getValue(), want, Tables.text(row, p.getKey()))) {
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

    // == Account, me, coupons and favourites ==
    /** update finds its row by these pairs "rowField=requestField" (all required) instead of by id. */
    private final Map<String, String> byPairs = new LinkedHashMap<>();
    /** When not null, the only row fields that insert and update take from the request. */
    private Set<String> keepOnly;

    /** update changes the row matching every pair "rowField=requestField", e.g. user name and old password. */
    public Endpoint by(String... pairs) {
        pairs(byPairs, pairs);
        return this;
    }

    /** insert and update store only these row fields (named after the renames) of the request. */
    public Endpoint keepOnly(String... rowFields) {
        keepOnly = new HashSet<>(Arrays.asList(rowFields));
        return this;
    }

    private JsonObject findBy(Map<String, String> req, List<JsonObject> rows) {
        outer:
        for (JsonObject row : rows) {
            for (Map.Entry<String, String> p : byPairs.entrySet()) {
                String want = req.get(p.getValue());
                if (empty(want) || !want.equals(Tables.text(row, p.getKey()))) {
                    continue outer;
                }
            }
            return row;
        }
        return null;
    }

    /** The set pairs on the row that insert, update, delete or one answers, e.g. a default or a read mark. */
    private void applyAndSet(JsonObject row) {
        for (Map.Entry<String, String> p : set.entrySet()) {
            row.addProperty(p.getKey(), p.getValue());
        }
    }

    private JsonObject keepOnly(JsonObject row) {
        if (keepOnly != null) {
            row.keySet().retainAll(keepOnly);
        }
        return row;
    }


    // == Hot news, wedding goods, messages ==
    /** Reply paths that get {yes, no} by whether another table has a row matching the pairs. */
    private final Map<String, String[]> mark = new LinkedHashMap<>();
    private final Map<String, String[]> markValues = new LinkedHashMap<>();
    /** insert, update or list: fixed "field=value" pairs written into the row (a list: into every row it matches). */
    private final Map<String, String> set = new LinkedHashMap<>();
    /** insert: fields copied from the row of another table matching the pair, {table, pair, fields...}. */
    private String[] from;
    /** insert removes the row matching these "rowField=requestField" pairs instead, when there is one. */
    private String[] toggle;
    /** {table, "rowField=requestField" pairs, field}: the field counts up on insert, down on delete, toggle off or update. */
    private final List<String[]> bump = new ArrayList<>();
    /** Reply paths that get how many rows of another table match the pairs. */
    private final Map<String, String[]> count = new LinkedHashMap<>();
    /** one: fixed "field=value" pairs the found row must have, else the endpoint fails. */
    private final Map<String, String> require = new LinkedHashMap<>();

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

    /** Writes fixed "field=value" pairs into the answered row (insert, update, one), or into every row a list matches. */
    public Endpoint set(String... pairs) {
        pairs(set, pairs);
        return this;
    }

    /** Copies the fields of the row of table matching "rowField=requestField" into the inserted row. */
    public Endpoint from(String table, String pair, String... fields) {
        from = prepend(table, prepend(pair, fields));
        return this;
    }

    /** An insert that, when a row matches every "rowField=requestField" pair, removes that row instead. */
    public Endpoint toggle(String... pairs) {
        toggle = pairs;
        return this;
    }

    /**
     * The field of the row of table matching the comma-separated "rowField=requestField" pairs counts the
     * rows this endpoint adds; an update takes one, e.g. a place booked or a change used.
     */
    public Endpoint bump(String table, String pairs, String field) {
        bump.add(new String[] {table, pairs, field});
        return this;
    }

    /** A failed precondition, the toggle's removal, or null when the operation runs as usual. */
    private JsonObject before(Map<String, String> req, Tables tables) {
        for (Map.Entry<String, Object[]> n : preconditions.entrySet()) {
            if (empty(req.get(n.getKey()))) {
                JsonObject reply = envelope.failure((String) n.getValue()[1]);
                if (n.getValue()[0] != null) {
                    reply.addProperty(envelope.code, (Integer) n.getValue()[0]);
                }
                return reply;
            }
        }
        if (toggle == null) {
            return null;
        }
        for (String p : toggle) {
            String want = req.get(p.substring(p.indexOf('=') + 1));
            if (empty(want)) {
                return envelope.failure("缺少参数 " + p.substring(p.indexOf('=') + 1));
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

    /** The after-steps of a successful operation: the written row's extra fields, counters, counts and marks. */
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
                    return envelope.failure(failMessage != null ? failMessage : "无权操作");
                }
            }
        }
        if (kind == Kind.LIST) {
            for (JsonObject hit : set.isEmpty() ? new ArrayList<JsonObject>() : matching(tables.rows(table), req, ownPairs)) {
                for (Map.Entry<String, String> e : set.entrySet()) {
                    if (fixedMatches(hit, req, tables)) {
                        hit.addProperty(e.getKey(), e.getValue());
                    }
                }
            }
        }
        JsonObject row = kind == Kind.INSERT ? last(tables.rows(table))
                : kind == Kind.UPDATE ? tables.find(table, "id", req.get(idField)) : null;
        if (row != null) {
            for (Map.Entry<String, String> e : set.entrySet()) {
                row.addProperty(e.getKey(), e.getValue());
            }
            JsonObject source = kind == Kind.INSERT && from != null
                    ? first(matching(tables.rows(from[0]), req, from[1])) : null;
            for (int i = 2; source != null && i < from.length; i++) {
                if (source.has(from[i])) {
                    row.add(from[i], source.get(from[i]).deepCopy());
                }
            }
        }
        bumpBy(req, tables, kind == Kind.INSERT ? 1 : kind == Kind.DELETE || kind == Kind.UPDATE ? -1 : 0);
        if (mark.isEmpty() && count.isEmpty()) {
            return reply;
        }
        reply = reply.deepCopy();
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
        for (String[] b : bump) {
            JsonObject row = step == 0 ? null : first(matching(tables.rows(b[0]), req, b[1].split(",")));
            if (row != null) {
                int n = number(Tables.text(row, b[2]), 0) + step;
                JsonElement old = row.get(b[2]);
                row.add(b[2], old != null && old.isJsonPrimitive() && old.getAsJsonPrimitive().isNumber()
                        ? new JsonPrimitive(Math.max(n, 0)) : new JsonPrimitive(String.valueOf(Math.max(n, 0))));
            }
        }
    }

    /**
     * The rows whose fields equal the request's for every "rowField=requestField" pair (all required);
     * a request field written 'value (a leading quote) is that fixed value, field@pattern the field's
     * date (y-M-d) in that pattern, e.g. "days=photodate@dd".
     */
    private static List<JsonObject> matching(List<JsonObject> rows, Map<String, String> req, String... pairs) {
        Map<String, String> p = new LinkedHashMap<>();
        pairs(p, pairs);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject row : rows) {
            boolean all = true;
            for (Map.Entry<String, String> e : p.entrySet()) {
                String want = e.getValue().startsWith("'") ? e.getValue().substring(1) : dated(req, e.getValue());
                all &= !empty(want) && want.equals(Tables.text(row, e.getKey()));
            }
            if (all) {
                hits.add(row);
            }
        }
        return hits;
    }

    private static String dated(Map<String, String> req, String name) {
        int at = name.indexOf('@');
        try {
            return at < 0 ? req.get(name) : new java.text.SimpleDateFormat(name.substring(at + 1), java.util.Locale.ROOT)
                    .format(new java.text.SimpleDateFormat("y-M-d", java.util.Locale.ROOT).parse(req.get(name.substring(0, at))));
        } catch (java.text.ParseException | RuntimeException e) {
            return null;
        }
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


    // == Cart, checkout, payment, orders ==

    /** Request fields that may hold a JSON array of values: a row matches when it equals one of them. */
    private final Set<String> anyOf = new HashSet<>();
    /** update/delete act on every row whose field every matches the request's id field. */
    private String every;
    /** Values a write sets on its rows: "field=requestField" or "field='literal'". */
    private final Map<String, String> assign = new LinkedHashMap<>();
    /** Fields a write sets to the current time. */
    private final List<String> stamps = new ArrayList<>();
    /** A field that an insert sets to the new row's id as well. */
    private String idAs;
    /** {field, value, other, scope}: a written row with field=value sets field=other on the scope's other rows. */
    private String[] exclusive;
    /** Listed rows (copies) get these request fields: "rowField=requestField". */
    private final Map<String, String> fill = new LinkedHashMap<>();
    /** {path, table, "each" or null, pairs...}: the first row of table where the pairs hold. */
    private final List<String[]> picks = new ArrayList<>();
    private String groupBy;
    private String groupChildren;
    private final Map<String, String> groupKeep = new LinkedHashMap<>();
    /** {field, factors, "each" or null}: sums of the product of the factor fields ("goods_price*goods_num"). */
    private final List<String[]> sums = new ArrayList<>();
    private final Map<String, String> formats = new LinkedHashMap<>();
    private String insteadField;
    private Endpoint instead;
    private String intoTable;
    private String intoSn;
    private boolean intoMove;
    /** Request values used when the request lacks the field: "requestField=value". */
    private final Map<String, String> byDefault = new LinkedHashMap<>();
    private String after;
    /** {requestField, table, idField, amountField, usedPair, ownerPair, fields...}, see discount. */
    private String[] discount;

    /** The request field may hold a JSON array: a row matches when its field equals any value in it. */
    public Endpoint anyOf(String requestField) {
        anyOf.add(requestField);
        return this;
    }

    /** update and delete act on every row whose rowField matches the request's id field (anyOf applies). */
    public Endpoint every(String rowField) {
        this.every = rowField;
        return this;
    }

    /** Values that insert and update assign to the written rows: "field=requestField" or "field='literal'". */
    public Endpoint assign(String... pairs) {
        pairs(assign, pairs);
        return this;
    }

    /** The written rows get the current time in these fields. */
    public Endpoint stamp(String... fields) {
        stamps.addAll(Arrays.asList(fields));
        return this;
    }

    /** An insert stores the new id under this field as well (e.g. "cart_id"). */
    public Endpoint idAs(String field) {
        this.idAs = field;
        return this;
    }

    /** When a written row has field=value, the other rows with the same scope field get field=other. */
    public Endpoint exclusive(String field, String value, String other, String scope) {
        this.exclusive = new String[] {field, value, other, scope};
        return this;
    }

    /** Each listed row (a copy), or the one row answered, gets these request fields: "rowField=requestField". */
    public Endpoint fill(String... pairs) {
        pairs(fill, pairs);
        return this;
    }

    /**
     * Puts the first row of another table where the pairs "otherField=name" hold at the reply's path;
     * name is a request field, or 'literal'.
     */
    public Endpoint pick(String path, String otherTable, String... pairs) {
        return pick(path, otherTable, null, pairs);
    }

    /**
     * Like pick, for each listed group (or row, or inserted row) at its field; a name is first read
     * from that object, then from the request. A null field merges the picked row's missing fields in.
     */
    public Endpoint pickEach(String field, String otherTable, String... pairs) {
        return pick(field, otherTable, "each", pairs);
    }

    /** Listed rows are grouped by a field: each group has the kept fields ("groupField=rowField") of its first row and its rows under children. */
    public Endpoint group(String by, String children, String... keep) {
        this.groupBy = by;
        this.groupChildren = children;
        pairs(groupKeep, keep);
        return this;
    }

    /** Each group's field is the sum over its rows of the product of the factor fields, e.g. "goods_price*goods_num". */
    public Endpoint sum(String field, String factors) {
        sums.add(new String[] {field, factors, "each"});
        return this;
    }

    /** The reply's path is the sum over all listed rows of the product of the factor fields. */
    public Endpoint total(String path, String factors) {
        sums.add(new String[] {path, factors, null});
        return this;
    }

    /** The reply's path is the template with each {name} replaced by a reply field or the first listed row's; fails with no row. */
    public Endpoint format(String path, String template) {
        formats.put(path, template);
        return this;
    }

    /** When the request has this field, the other endpoint answers instead. */
    public Endpoint instead(String requestField, Endpoint other) {
        this.insteadField = requestField;
        this.instead = other;
        return this;
    }

    /**
     * Each listed group (or row) becomes a new row of another table (with assign and stamp applied),
     * all sharing a new serial number in snField, which the reply has too; move removes the listed rows.
     */
    public Endpoint into(String otherTable, String snField, boolean move) {
        this.intoTable = otherTable;
        this.intoSn = snField;
        this.intoMove = move;
        return this;
    }

    /**
     * The request field holds a JSON object from a group's groupBy value to the idField of a row of
     * another table (a voucher, say) that matches the request on the owner pair ("rowField=requestField",
     * the ordering user's): that row's amountField is taken off the group's fields, and with into the
     * row gets the used pair ("field=value").
     */
    public Endpoint discount(String requestField, String otherTable, String idField, String owner, String amountField,
            String used, String... fields) {
        String[] d = {requestField, otherTable, idField, amountField, used, owner};
        discount = Arrays.copyOf(d, d.length + fields.length);
        System.arraycopy(fields, 0, discount, d.length, fields.length);
        return this;
    }

    private void discount(JsonObject group, Map<String, String> req, Tables tables) {
        String map = discount == null ? null : req.get(discount[0]);
        if (empty(map) || !map.startsWith("{")) {
            return;
        }
        JsonElement id = com.google.gson.JsonParser.parseString(map).getAsJsonObject().get(Tables.text(group, groupBy));
        JsonObject row = id == null ? null
                : first(matching(tables.rows(discount[1]), req, discount[2] + "='" + id.getAsString(), discount[5]));
        if (row == null) {
            return;
        }
        for (int i = 6; i < discount.length; i++) {
            double left = Double.parseDouble(Tables.text(group, discount[i])) - Double.parseDouble(Tables.text(row, discount[3]));
            group.addProperty(discount[i], String.format(java.util.Locale.ROOT, "%.2f", Math.max(0, left)));
        }
        if (intoTable != null) {
            int eq = discount[4].indexOf('=');
            row.addProperty(discount[4].substring(0, eq), discount[4].substring(eq + 1));
        }
    }

    /** Like pickEach, with all the matching rows as an array. */
    public Endpoint pickAll(String field, String otherTable, String... pairs) {
        return pick(field, otherTable, "all", pairs);
    }

    /** The value a list request's field has when the request lacks it. */
    public Endpoint byDefault(String requestField, String value) {
        byDefault.put(requestField, value);
        return this;
    }

    /** When the request has this field, the list starts after the row whose id it names (paging by the last row). */
    public Endpoint after(String requestField) {
        this.after = requestField;
        return this;
    }

    /** The request with the byDefault values filled in. */
    private Map<String, String> request(Map<String, String> req) {
        Map<String, String> r = new LinkedHashMap<>(req);
        for (Map.Entry<String, String> d : byDefault.entrySet()) {
            if (empty(r.get(d.getKey()))) {
                r.put(d.getKey(), d.getValue());
            }
        }
        return r;
    }

    private boolean listed(JsonObject row, Map<String, String> req) {
        return matches(row, req, false) && listMatches(row, req);
    }

    /** The hits after the row named by the after field, if the request has it. */
    private List<JsonObject> after(List<JsonObject> hits, Map<String, String> req) {
        String id = after == null ? null : req.get(after);
        for (int i = 0; !empty(id) && i < hits.size(); i++) {
            if (id.equals(Tables.text(hits.get(i), "id"))) {
                return new ArrayList<>(hits.subList(i + 1, hits.size()));
            }
        }
        return hits;
    }

    /** A copy of a one-row answer with its fill fields and pickEach and pickAll rows, or the row itself when there are none. */
    private JsonObject picked(JsonObject row, Map<String, String> req, Tables tables) {
        if (picks.isEmpty() && fill.isEmpty()) {
            return row;
        }
        JsonObject copy = row.deepCopy();
        for (Map.Entry<String, String> p : fill.entrySet()) {
            if (req.get(p.getValue()) != null) {
                copy.addProperty(p.getKey(), req.get(p.getValue()));
            }
        }
        picks(copy, req, tables);
        return copy;
    }

    private Endpoint pick(String path, String otherTable, String each, String... pairs) {
        String[] p = new String[pairs.length + 3];
        p[0] = path;
        p[1] = otherTable;
        p[2] = each;
        System.arraycopy(pairs, 0, p, 3, pairs.length);
        picks.add(p);
        return this;
    }

    private boolean oneOf(String requestField, String want, String have) {
        if (anyOf.contains(requestField) && want.startsWith("[")) {
            for (JsonElement e : com.google.gson.JsonParser.parseString(want).getAsJsonArray()) {
                if (e.getAsString().equals(have)) {
                    return true;
                }
            }
            return false;
        }
        return want.equals(have);
    }

    private JsonObject every(Map<String, String> req, Tables tables) {
        String want = req.get(idField);
        List<JsonObject> hits = new ArrayList<>();
        for (JsonObject row : tables.rows(table)) {
            if (!empty(want) && oneOf(idField, want, Tables.text(row, every))) {
                hits.add(row);
            }
        }
        if (hits.isEmpty()) {
            return envelope.failure(failMessage != null ? failMessage : "未找到");
        }
        for (JsonObject row : hits) {
            if (kind == Kind.DELETE) {
                tables.rows(table).remove(row);
                continue;
            }
            for (Map.Entry<String, JsonElement> e : posted(req).entrySet()) {
                row.add(e.getKey(), e.getValue());
            }
            written(row, req, tables);
        }
        return answer(hits.get(0));
    }

    /** assign, stamp, idAs, pickEach and exclusive on a row that is written. */
    private void written(JsonObject row, Map<String, String> req, Tables tables) {
        if (idAs != null) {
            row.add(idAs, row.get("id"));
        }
        for (Map.Entry<String, String> p : assign.entrySet()) {
            String value = value(p.getValue(), null, req);
            if (value != null) {
                row.addProperty(p.getKey(), value);
            }
        }
        for (String field : stamps) {
            row.addProperty(field, new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
        }
        picks(row, req, tables);
        if (exclusive != null && exclusive[1].equals(Tables.text(row, exclusive[0]))) {
            for (JsonObject other : tables.rows(table)) {
                String scope = Tables.text(row, exclusive[3]);
                if (other != row && scope != null && scope.equals(Tables.text(other, exclusive[3]))) {
                    other.addProperty(exclusive[0], exclusive[2]);
                }
            }
        }
    }

    /** The pickEach rows of one object. */
    private void picks(JsonObject object, Map<String, String> req, Tables tables) {
        for (String[] p : picks) {
            if (p[2] == null) {
                continue;
            }
            if (p[2].equals("all")) {
                JsonArray all = new JsonArray();
                for (JsonObject row : tables.rows(p[1])) {
                    if (pickMatches(p, row, object, req)) {
                        all.add(row.deepCopy());
                    }
                }
                object.add(p[0], all);
                continue;
            }
            JsonObject found = pickRow(p, object, req, tables);
            if (found != null && p[0] == null) {
                for (Map.Entry<String, JsonElement> e : found.entrySet()) {
                    if (!object.has(e.getKey())) {
                        object.add(e.getKey(), e.getValue().deepCopy());
                    }
                }
            } else if (found != null) {
                object.add(p[0], found.deepCopy());
            }
        }
    }

    private static JsonObject pickRow(String[] p, JsonObject object, Map<String, String> req, Tables tables) {
        for (JsonObject row : tables.rows(p[1])) {
            if (pickMatches(p, row, object, req)) {
                return row;
            }
        }
        return null;
    }

    private static boolean pickMatches(String[] p, JsonObject row, JsonObject object, Map<String, String> req) {
        for (int i = 3; i < p.length; i++) {
            int eq = p[i].indexOf('=');
            String want = value(p[i].substring(eq + 1), object, req);
            if (want == null || !want.equals(Tables.text(row, p[i].substring(0, eq)))) {
                return false;
            }
        }
        return true;
    }

    /** 'literal', else the object's field, else the request's. */
    private static String value(String name, JsonObject object, Map<String, String> req) {
        if (name.startsWith("'")) {
            return name.substring(1, name.length() - 1);
        }
        String value = object == null ? null : Tables.text(object, name);
        return value != null ? value : req.get(name);
    }

    /** Copies of the listed rows, filled, picked, grouped and summed; the reply's totals go into top. */
    private List<JsonObject> shape(List<JsonObject> hits, Map<String, String> req, Tables tables, JsonObject top) {
        if (fill.isEmpty() && picks.isEmpty() && groupBy == null && sums.isEmpty() && intoTable == null) {
            return hits;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject hit : hits) {
            JsonObject row = hit.deepCopy();
            for (Map.Entry<String, String> p : fill.entrySet()) {
                if (req.get(p.getValue()) != null) {
                    row.addProperty(p.getKey(), req.get(p.getValue()));
                }
            }
            rows.add(row);
        }
        for (String[] s : sums) {
            if (s[2] == null) {
                Envelope.put(top, s[0], new JsonPrimitive(sum(rows, s[1])));
            }
        }
        if (groupBy != null) {
            Map<String, JsonObject> groups = new LinkedHashMap<>();
            for (JsonObject row : rows) {
                String key = Tables.text(row, groupBy);
                JsonObject group = groups.get(key);
                if (group == null) {
                    group = new JsonObject();
                    for (Map.Entry<String, String> k : groupKeep.entrySet()) {
                        if (row.has(k.getValue())) {
                            group.add(k.getKey(), row.get(k.getValue()));
                        }
                    }
                    group.add(groupChildren, new JsonArray());
                    groups.put(key, group);
                }
                group.getAsJsonArray(groupChildren).add(row);
            }
            rows = new ArrayList<>(groups.values());
        }
        for (JsonObject row : rows) {
            for (String[] s : sums) {
                if (s[2] != null) {
                    List<JsonObject> children = new ArrayList<>();
                    for (JsonElement e : row.getAsJsonArray(groupChildren)) {
                        children.add(e.getAsJsonObject());
                    }
                    row.addProperty(s[0], sum(children, s[1]));
                }
            }
            discount(row, req, tables);
            picks(row, req, tables);
        }
        if (intoTable != null && !rows.isEmpty()) {
            String sn = new java.text.SimpleDateFormat("yyyyMMddHHmmss").format(new java.util.Date())
                    + String.format(java.util.Locale.ROOT, "%04d", RANDOM.nextInt(10000));
            top.addProperty(intoSn, sn);
            for (JsonObject row : rows) {
                JsonObject made = row.deepCopy();
                made.addProperty("id", tables.newId(intoTable));
                made.addProperty(intoSn, sn);
                if (idAs != null) {
                    made.add(idAs, made.get("id"));
                }
                for (Map.Entry<String, String> p : assign.entrySet()) {
                    String value = value(p.getValue(), made, req);
                    if (value != null) {
                        made.addProperty(p.getKey(), value);
                    }
                }
                for (String field : stamps) {
                    made.addProperty(field, new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new java.util.Date()));
                }
                tables.rows(intoTable).add(made);
            }
            if (intoMove) {
                tables.rows(table).removeAll(hits);
            }
        }
        return rows;
    }

    private static String sum(List<JsonObject> rows, String factors) {
        double total = 0;
        for (JsonObject row : rows) {
            double product = 1;
            for (String f : factors.split("\\*")) {
                String v = Tables.text(row, f);
                product *= v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
            }
            total += product;
        }
        return String.format(java.util.Locale.ROOT, "%.2f", total);
    }

    /** Puts the totals, the first row's lifted fields, the top-level picks and the formats into a list's reply. */
    private JsonObject finish(JsonObject reply, JsonObject top, List<JsonObject> hits, Map<String, String> req, Tables tables) {
        JsonObject first = hits.isEmpty() ? null : hits.get(0);
        for (Map.Entry<String, JsonElement> e : top.entrySet()) {
            reply.add(e.getKey(), e.getValue());
        }
        for (Map.Entry<String, String> p : lift.entrySet()) {
            if (first != null && first.has(p.getValue())) {
                Envelope.put(reply, p.getKey(), first.get(p.getValue()));
            }
        }
        for (String[] p : picks) {
            JsonObject found = p[2] == null ? pickRow(p, null, req, tables) : null;
            if (found != null) {
                Envelope.put(reply, p[0], found.deepCopy());
            }
        }
        for (Map.Entry<String, String> f : formats.entrySet()) {
            if (first == null) {
                return envelope.failure(failMessage != null ? failMessage : "未找到");
            }
            java.util.regex.Matcher m = java.util.regex.Pattern.compile("\\{(\\w+)\\}").matcher(f.getValue());
            StringBuffer text = new StringBuffer();
            while (m.find()) {
                String v = top.has(m.group(1)) ? Tables.text(top, m.group(1)) : Tables.text(first, m.group(1));
                m.appendReplacement(text, java.util.regex.Matcher.quoteReplacement(v == null ? "" : v));
            }
            m.appendTail(text);
            Envelope.put(reply, f.getKey(), new JsonPrimitive(text.toString()));
        }
        return reply;
    }


    // == Shops, city and home ==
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
                JsonObject part = other.list(req, other.rowsShaped(tables.rows(other.table), req, tables), tables);
                Envelope.put(reply, e.getKey(), part.get(other.envelope.data));
            }
        }
        return reply;
    }

    /** The rows with the joined fields and flags, as copies; the rows themselves when there are none. */
    private List<JsonObject> rowsShaped(List<JsonObject> rows, Map<String, String> req, Tables tables) {
        if (rows == null || kind.ordinal() > Kind.ONE.ordinal() || (mergeRows.isEmpty() && flagRows.isEmpty() && where.isEmpty())) {
            return rows;
        }
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows) {
            if (!fixedMatches(row, req, tables)) {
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


    // == Banquet hotels, planners, cash back ==

    /** Reply paths that get a field of another table's newest row matching the answered one: path -> {table, otherField, rowField, valueField}. */
    private final Map<String, String[]> newestJoins = new LinkedHashMap<>();
    /** Request fields posted as JSON text (e.g. an array of paths), stored as that JSON. */
    private final Set<String> jsonFields = new HashSet<>();

    /**
     * A one-row answer gets, at path, valueField of the newest row of otherTable whose field matches
     * the answered row's by pair "otherField=rowField" (nothing when there is none).
     */
    public Endpoint joinNewest(String path, String otherTable, String pair, String valueField) {
        Map<String, String> p = new LinkedHashMap<>();
        pairs(p, pair);
        Map.Entry<String, String> e = p.entrySet().iterator().next();
        newestJoins.put(path, new String[] {otherTable, e.getKey(), e.getValue(), valueField});
        return this;
    }

    /** These request fields hold JSON text and are stored as JSON. */
    public Endpoint json(String... requestFields) {
        jsonFields.addAll(Arrays.asList(requestFields));
        return this;
    }

    private JsonObject joinedNewest(JsonObject reply, JsonObject row, Tables tables) {
        if (!reply.get(envelope.code).equals(envelope.ok)) {
            return reply;
        }
        for (Map.Entry<String, String[]> j : newestJoins.entrySet()) {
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
    /** Sorts of a list: requestField -> rowField, the request's "1" ascending by number, "2" descending. */
    private final Map<String, String> sorts = new LinkedHashMap<>();

    /** List filters "rowField=requestField" where the request field holds a JSON array of values, e.g. "[3,5]". */
    public Endpoint oneOf(String... pairs) {
        pairs(oneOf, pairs);
        return this;
    }

    /** When the request has requestField, the list is sorted by the row's number in rowField: "1" ascending, "2" descending. */
    public Endpoint sort(String requestField, String rowField) {
        sorts.put(requestField, rowField);
        return this;
    }

    private boolean choiceMatches(JsonObject row, Map<String, String> req) {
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



    // == The wedding-photo order, photographers ==
    /** Request fields of a one-row check that may be absent: the row is then matched without them. */
    private final Set<String> optional = new HashSet<>();
    /** Rows of other tables joined into a one-row reply: {table, "rowField=requestField,..", copy pairs}. */
    private final List<String[]> joins = new ArrayList<>();

    /** These request fields of a one-row check may be left out. */
    public Endpoint optional(String... requestFields) {
        optional.addAll(Arrays.asList(requestFields));
        return this;
    }

    /**
     * When another table has a row matching the request on the comma-separated "rowField=requestField"
     * pairs of on, a one-row or list reply gets its fields copied by the "replyPath=rowField" pairs (dotted
     * paths for nesting; "path=*" copies every field of the row under path), e.g.
     * copyFrom("remark", "orderid,typeid", "status").
     */
    public Endpoint copyFrom(String otherTable, String on, String... copy) {
        String[] join = new String[copy.length + 2];
        join[0] = otherTable;
        join[1] = on;
        System.arraycopy(copy, 0, join, 2, copy.length);
        joins.add(join);
        return this;
    }

    /** List filters "rowField=requestField" where the request holds a comma-separated set of values. */
    private final Map<String, String> inList = new LinkedHashMap<>();

    /** List filters where the row field must be one of the request field's comma-separated values, e.g. "1,2". */
    public Endpoint inList(String... pairs) {
        pairs(inList, pairs);
        return this;
    }

    private boolean inListMatches(JsonObject row, Map<String, String> req) {
        for (Map.Entry<String, String> p : inList.entrySet()) {
            String want = req.get(p.getValue());
            if (!empty(want) && !Arrays.asList(want.split(",")).contains(Tables.text(row, p.getKey()))) {
                return false;
            }
        }
        return true;
    }

    private JsonObject joined(JsonObject reply, Map<String, String> req, Tables tables) {
        for (String[] join : joins) {
            Map<String, String> on = new LinkedHashMap<>();
            pairs(on, join[1].split(","));
            JsonObject found = null;
            for (JsonObject row : tables.rows(join[0])) {
                boolean all = true;
                for (Map.Entry<String, String> p : on.entrySet()) {
                    all &= req.get(p.getValue()) != null && req.get(p.getValue()).equals(Tables.text(row, p.getKey()));
                }
                found = all ? row : found;
            }
            Map<String, String> copy = new LinkedHashMap<>();
            pairs(copy, Arrays.copyOfRange(join, 2, join.length));
            for (Map.Entry<String, String> p : copy.entrySet()) {
                if (found != null && "*".equals(p.getValue())) {
                    for (Map.Entry<String, JsonElement> f : found.entrySet()) {
                        Envelope.put(reply, p.getKey() + "." + f.getKey(), f.getValue());
                    }
                } else if (found != null && found.get(p.getValue()) != null) {
                    Envelope.put(reply, p.getKey(), found.get(p.getValue()));
                }
            }
        }
        return reply;
    }


    // == Marriage circle, shooting guide ==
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
    private boolean toggling;
    private String toggleField;
    private String toggleOn;
    /** pick: {flagField, offFlagField, scope pair}: see pick. */
    private String[] pick;
    private String[] having;
    private boolean imageSize;
    /** The insert that also runs and its owner {ownerTable, mine, on...}: see alsoInsert. */
    private Endpoint alsoInsert;
    private String[] alsoOwner;
    /** Per table, what its answered rows show besides their own fields: {"join"|"count", ...}. */
    private static final Map<String, List<String[]>> SHOWN = new LinkedHashMap<>();

    /** Lists (and one-row answers) only rows whose field has this value: "rowField=value". */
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

    /** Puts at path every row of another table matching the pairs (as withRow; none: all rows, e.g. withRows("data.types", "type")). */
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
    public static Endpoint toggleState(String table, String stateField, String insertValue, String... pairs) {
        Endpoint e = new Endpoint(Kind.INSERT, table, pairs);
        e.toggling = true;
        e.toggleField = stateField;
        e.toggleOn = insertValue;
        return e;
    }

    /** Deletes every row that matches the pairs ("rowField=requestField"). */
    public static Endpoint deleteAll(String table, String... pairs) {
        return toggleState(table, null, null, pairs);
    }

    /** Inserts a row of the named fields ("rowField=requestField") unless one is there already. */
    public static Endpoint insertOnce(String table, String... pairs) {
        return toggleState(table, null, "", pairs);
    }

    /**
     * Each row this endpoint inserts (a toggle's too) also runs the other insert on the request, for the
     * owner: the row of ownerTable matching every on pair ("ownerField=requestField"), unless the mine pair
     * holds for it; the other's new row gets the owner's field of mine. E.g. a notice to a topic's author.
     */
    public Endpoint alsoInsert(Endpoint other, String ownerTable, String mine, String... on) {
        alsoInsert = other;
        alsoOwner = cat(ownerTable, cat(mine, on));
        return this;
    }

    private void alsoInserted(Map<String, String> req, Tables tables) {
        if (alsoInsert == null) {
            return;
        }
        JsonObject owner = first(matching(tables.rows(alsoOwner[0]), req, rest(rest(alsoOwner))));
        String[] mine = pair(alsoOwner[1]);
        if (owner != null && owner.has(mine[0]) && !Tables.text(owner, mine[0]).equals(req.get(mine[1]))) {
            alsoInsert.run(req, new ArrayList<String>(), tables);
            last(tables.rows(alsoInsert.table)).add(mine[0], owner.get(mine[0]));
        }
    }

    /**
     * A single choice among the rows of the scope pair (e.g. a user's): when the request field has
     * the value chooseValue, the row matching the pairs gets flagField "1" (offFlagField "0") and the
     * scope's other rows flagField "0" (offFlagField "1"); otherwise that row alone is unchosen.
     */
    public static Endpoint choose(String table, String stateField, String chooseValue, String flagField, String offFlagField,
            String scope, String... pairs) {
        Endpoint e = new Endpoint(Kind.UPDATE, table, pairs);
        e.toggleField = stateField;
        e.toggleOn = chooseValue;
        e.pick = new String[] {flagField, offFlagField, scope};
        return e;
    }

    private JsonObject choose(Map<String, String> req, Tables tables) {
        String[] pairs = new String[fields.size()];
        int i = 0;
        for (Map.Entry<String, String> p : fields.entrySet()) {
            pairs[i++] = p.getKey() + "=" + p.getValue();
        }
        List<JsonObject> chosen = matching(tables, table, req, pairs, 0);
        if (chosen.isEmpty()) {
            return envelope.failure(failMessage != null ? failMessage : "未找到");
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
    public static synchronized void showJoined(String table, String other, String on, String... copies) {
        shown(table).add(cat("join", cat(other, on), copies));
    }

    /**
     * Rows of table, wherever answered, show in field how many rows of other match every on pair
     * ("otherField=rowField") and, unless mine is null, the request's "otherField=requestField".
     */
    public static synchronized void showCount(String table, String field, String other, String mine, String... on) {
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
                return envelope.failure(failMessage != null ? failMessage : "未找到");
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
        alsoInserted(req, tables);
        return withMore(answer(kept), req, tables);
    }

    private static String[] pair(String p) {
        int eq = p.indexOf('=');
        return new String[] {eq < 0 ? p : p.substring(0, eq), eq < 0 ? p : p.substring(eq + 1)};
    }



    // == Invitations, albums, tools ==
    /** Preconditions: requestField -> {failure code (null: the envelope's), message}. */
    private final Map<String, Object[]> preconditions = new LinkedHashMap<>();
    /** Rows of other tables set from the request first: {table, rowIdField, requestIdField, pairs...}. */
    private final List<String[]> alsoSet = new ArrayList<>();
    /** Fields copied into answered rows from the row of another table: {rowField, table, pairs...}. */
    private final List<String[]> rowJoins = new ArrayList<>();
    /** Answered rows get replyField = the value of rowField: "replyField=rowField". */
    private final Map<String, String> alias = new LinkedHashMap<>();
    /** {replyField, rowDateField, requestDateField}: days from the row's date to the request's. */
    private final List<String[]> daysTo = new ArrayList<>();
    /** Fields set to the current time when a row is inserted or updated. */
    private final List<String> minuteStamps = new ArrayList<>();
    /** {rowField, labelField, itemsField}: listed rows grouped by rowField. */
    private String[] group;
    /** {field, table, key, groupBy, groupTable, itemsField, replyField}, see expand(). */
    private String[] expand;
    /** Posted fields that hold JSON text, stored as JSON (empty text: an empty array). */
    private final List<String> jsonLists = new ArrayList<>();
    /** Fields that answered rows get as "" when they lack them. */
    private final List<String> blank = new ArrayList<>();
    private boolean orUpdate;
    /** What an upload's answer puts before the stored path, e.g. a URL base. */
    private String urlPrefix = "";
    /** {replyField, prefix, rowField}: see link(). */
    private final List<String[]> links = new ArrayList<>();
    private String eachOf;
    /** {replyField, otherTable, fkField, orderBy}: see children(). */
    private final List<String[]> children = new ArrayList<>();

    /** Posted fields holding values joined by a separator, stored as a JSON array of them: field -> separator. */
    private final Map<String, String> splitLists = new LinkedHashMap<>();

    /** A posted field holding values joined by separator (e.g. "a|b") is stored as the array ["a", "b"]. */
    public Endpoint splitList(String field, String separator) {
        splitLists.put(field, separator);
        return this;
    }

    /** Answered rows get replyField = prefix + their rowField, e.g. the address of a made image. */
    public Endpoint link(String replyField, String prefix, String rowField) {
        links.add(new String[] {replyField, prefix, rowField});
        return this;
    }

    /** Answered rows get replyField: the rows of otherTable whose fkField is their id, by orderBy (a number; null: table order). */
    public Endpoint children(String replyField, String otherTable, String fkField, String orderBy) {
        children.add(new String[] {replyField, otherTable, fkField, orderBy});
        return this;
    }

    /** An update of several rows: the request field holds a JSON array of {"id":.., field:..} objects. */
    public Endpoint eachOf(String requestField) {
        this.eachOf = requestField;
        return this;
    }

    /** {replyField, rowField, value}: how many rows have that value, see countBy(). */
    private final List<String[]> counts = new ArrayList<>();

    /**
     * A list answers, as replyField at the top, how many rows of the table have rowField = value
     * and match the request's other filter fields (rowField's own filter aside).
     */
    public Endpoint countBy(String replyField, String rowField, String value) {
        counts.add(new String[] {replyField, rowField, value});
        return this;
    }

    private void counts(JsonObject reply, Map<String, String> req, List<JsonObject> rows) {
        for (String[] c : counts) {
            Map<String, String> others = new LinkedHashMap<>(req);
            others.remove(fields.get(c[1]));
            int n = 0;
            for (JsonObject row : rows) {
                n += c[2].equals(Tables.text(row, c[1])) && matches(row, others, false) && listMatches(row, others) ? 1 : 0;
            }
            reply.addProperty(c[0], String.valueOf(n));
        }
    }

    /** Posted fields holding JSON text (an array, say) are stored as that JSON. */
    public Endpoint jsonList(String... fields) {
        jsonLists.addAll(Arrays.asList(fields));
        return this;
    }

    /** Answered rows get "" for these fields when they lack them. */
    public Endpoint blank(String... fields) {
        blank.addAll(Arrays.asList(fields));
        return this;
    }

    /** An insert whose request has idField naming an existing row updates that row instead. */
    public Endpoint orUpdate(String idField) {
        this.orUpdate = true;
        return id(idField);
    }

    /** An upload answers the stored path with this before it (a URL base, so the app can fetch it). */
    public Endpoint urlPrefix(String prefix) {
        this.urlPrefix = prefix;
        return this;
    }

    /**
     * Before anything else, fails with code (null: the envelope's failure code) and message when the
     * request lacks the field or has it empty, e.g. precondition("uid", null, "请先登录") for a user's own rows.
     */
    public Endpoint precondition(String requestField, Integer code, String message) {
        preconditions.put(requestField, new Object[] {code, message});
        return this;
    }

    /**
     * Before the operation, sets fields of the row of another table whose rowIdField equals the
     * request's requestIdField ("rowIdField=requestIdField"); pairs "rowField=requestField", each
     * only when the request has it.
     */
    public Endpoint alsoSet(String table, String idPair, String... pairs) {
        List<String> all = new ArrayList<>(Arrays.asList(table, idPair));
        all.addAll(Arrays.asList(pairs));
        alsoSet.add(all.toArray(new String[0]));
        return this;
    }

    /**
     * Answered rows get fields "replyField=otherField" of the row of otherTable whose id is the row's
     * rowField, where they have no such field of their own.
     */
    public Endpoint joinRow(String rowField, String otherTable, String... pairs) {
        List<String> all = new ArrayList<>(Arrays.asList(rowField, otherTable));
        all.addAll(Arrays.asList(pairs));
        rowJoins.add(all.toArray(new String[0]));
        return this;
    }

    /** Answered rows get other names of their fields: "replyField=rowField". */
    public Endpoint alias(String... pairs) {
        pairs(alias, pairs);
        return this;
    }

    /** Answered rows get replyField: the days from their date rowDateField to the request's date (yyyy-MM-dd). */
    public Endpoint daysTo(String replyField, String rowDateField, String requestDateField) {
        daysTo.add(new String[] {replyField, rowDateField, requestDateField});
        return this;
    }

    /** insert and update set this field to the current time (yyyy-MM-dd HH:mm). */
    public Endpoint stampMinute(String rowField) {
        minuteStamps.add(rowField);
        return this;
    }

    /** A list answers groups, in the order of rowField: {labelField: the value, itemsField: [rows]}. */
    public Endpoint groupBy(String rowField, String labelField, String itemsField) {
        group = new String[] {rowField, labelField, itemsField};
        return this;
    }

    /**
     * The answered row's field holds a JSON array of objects; each is merged into a copy of the row of
     * table whose key field has its key value, these are grouped by their groupBy field, each group a
     * copy of the groupTable row with that id with the items under itemsField, and the groups are put
     * in the answer as replyField.
     */
    public Endpoint expand(String field, String table, String key, String groupBy, String groupTable,
                           String itemsField, String replyField) {
        expand = new String[] {field, table, key, groupBy, groupTable, itemsField, replyField};
        return this;
    }

    private JsonObject refusal(Map<String, String> req, Tables tables) {
        if (eachOf != null && !empty(req.get(eachOf))) {
            for (JsonElement e : com.google.gson.JsonParser.parseString(req.get(eachOf)).getAsJsonArray()) {
                JsonObject row = tables.find(table, "id", Tables.text(e.getAsJsonObject(), "id"));
                for (Map.Entry<String, JsonElement> f : row == null ? new JsonObject().entrySet() : e.getAsJsonObject().entrySet()) {
                    row.add(f.getKey(), f.getValue());
                }
            }
            return envelope.success(okMessage, null, null);
        }
        for (String[] set : alsoSet) {
            Map<String, String> id = new LinkedHashMap<>();
            pairs(id, set[1]);
            Map.Entry<String, String> idPair = id.entrySet().iterator().next();
            JsonObject row = tables.find(set[0], idPair.getKey(), req.get(idPair.getValue()));
            Map<String, String> fieldPairs = new LinkedHashMap<>();
            pairs(fieldPairs, Arrays.copyOfRange(set, 2, set.length));
            for (Map.Entry<String, String> p : fieldPairs.entrySet()) {
                if (row != null && !empty(req.get(p.getValue()))) {
                    row.addProperty(p.getKey(), req.get(p.getValue()));
                }
            }
        }
        return null;
    }

    /** A copy of the row with the join, alias, daysTo and expand fields (the row itself when there are none). */
    private JsonObject shape(JsonObject row, Map<String, String> req, Tables tables) {
        if (rowJoins.isEmpty() && alias.isEmpty() && daysTo.isEmpty() && expand == null && blank.isEmpty()
                && links.isEmpty() && children.isEmpty()) {
            return row;
        }
        JsonObject out = row.deepCopy();
        for (String[] j : rowJoins) {
            JsonObject other = tables.find(j[1], "id", Tables.text(row, j[0]));
            Map<String, String> copy = new LinkedHashMap<>();
            pairs(copy, Arrays.copyOfRange(j, 2, j.length));
            for (Map.Entry<String, String> p : copy.entrySet()) {
                if (other != null && other.has(p.getValue()) && !row.has(p.getKey())) {
                    out.add(p.getKey(), other.get(p.getValue()));
                }
            }
        }
        for (String[] l : links) {
            out.addProperty(l[0], l[1] + Tables.text(row, l[2]));
        }
        for (final String[] c : children) {
            List<JsonObject> kids = new ArrayList<>();
            for (JsonObject kid : tables.rows(c[1])) {
                if (String.valueOf(Tables.text(row, "id")).equals(Tables.text(kid, c[2]))) {
                    kids.add(kid);
                }
            }
            if (c[3] != null) {
                Collections.sort(kids, new java.util.Comparator<JsonObject>() {
                    @Override
                    public int compare(JsonObject a, JsonObject b) {
                        return Integer.compare(number(Tables.text(a, c[3]), 0), number(Tables.text(b, c[3]), 0));
                    }
                });
            }
            JsonArray sorted = new JsonArray();
            for (JsonObject kid : kids) {
                sorted.add(kid);
            }
            out.add(c[0], sorted);
        }
        for (String field : blank) {
            if (!out.has(field)) {
                out.addProperty(field, "");
            }
        }
        for (Map.Entry<String, String> a : alias.entrySet()) {
            if (row.has(a.getValue())) {
                out.add(a.getKey(), row.get(a.getValue()));
            }
        }
        for (String[] d : daysTo) {
            try {
                java.text.SimpleDateFormat day = new java.text.SimpleDateFormat("yyyy-MM-dd", java.util.Locale.ROOT);
                day.setTimeZone(java.util.TimeZone.getTimeZone("UTC"));
                long ms = day.parse(req.get(d[2])).getTime() - day.parse(Tables.text(row, d[1])).getTime();
                out.addProperty(d[0], String.valueOf(ms / 86400000L));
            } catch (java.text.ParseException | RuntimeException e) {
                // no dates to count between
            }
        }
        if (expand != null) {
            JsonArray items = new JsonArray();
            String list = Tables.text(row, expand[0]);
            for (JsonElement e : list == null ? new JsonArray() : com.google.gson.JsonParser.parseString(list).getAsJsonArray()) {
                JsonObject item = tables.find(expand[1], expand[2], Tables.text(e.getAsJsonObject(), expand[2]));
                item = item == null ? new JsonObject() : item.deepCopy();
                for (Map.Entry<String, JsonElement> f : e.getAsJsonObject().entrySet()) {
                    item.add(f.getKey(), f.getValue());
                }
                items.add(item);
            }
            JsonArray groups = new JsonArray();
            for (Map.Entry<String, List<JsonObject>> g : byField(items, expand[3], false).entrySet()) {
                JsonObject head = tables.find(expand[4], "id", g.getKey());
                head = head == null ? new JsonObject() : head.deepCopy();
                JsonArray members = new JsonArray();
                for (JsonObject m : g.getValue()) {
                    members.add(m);
                }
                head.add(expand[5], members);
                groups.add(head);
            }
            out.add(expand[6], groups);
        }
        return out;
    }

    /** The listed rows as groups when groupBy() is set, else as they are. */
    private JsonArray grouped(JsonArray rows) {
        if (group == null) {
            return rows;
        }
        JsonArray groups = new JsonArray();
        for (Map.Entry<String, List<JsonObject>> g : byField(rows, group[0], true).entrySet()) {
            JsonObject head = new JsonObject();
            head.addProperty(group[1], g.getKey());
            JsonArray members = new JsonArray();
            for (JsonObject m : g.getValue()) {
                members.add(m);
            }
            head.add(group[2], members);
            groups.add(head);
        }
        return groups;
    }

    private static Map<String, List<JsonObject>> byField(JsonArray rows, String field, boolean sorted) {
        Map<String, List<JsonObject>> groups = sorted ? new java.util.TreeMap<String, List<JsonObject>>()
                : new LinkedHashMap<String, List<JsonObject>>();
        for (JsonElement e : rows) {
            String key = String.valueOf(Tables.text(e.getAsJsonObject(), field));
            if (!groups.containsKey(key)) {
                groups.put(key, new ArrayList<JsonObject>());
            }
            groups.get(key).add(e.getAsJsonObject());
        }
        return groups;
    }

    /** The stamps and json fields of a posted row. */
    private void fill(JsonObject row) {
        java.text.SimpleDateFormat now = new java.text.SimpleDateFormat("yyyy-MM-dd HH:mm", java.util.Locale.ROOT);
        for (String field : minuteStamps) {
            row.addProperty(field, now.format(new java.util.Date()));
        }
        for (Map.Entry<String, String> split : splitLists.entrySet()) {
            String text = Tables.text(row, split.getKey());
            JsonArray values = new JsonArray();
            for (String value : text == null ? new String[0] : text.split(java.util.regex.Pattern.quote(split.getValue()))) {
                values.add(value);
            }
            if (text != null) {
                row.add(split.getKey(), values);
            }
        }
        for (String field : jsonLists) {
            String text = Tables.text(row, field);
            try {
                row.add(field, text == null || text.isEmpty() ? new JsonArray() : com.google.gson.JsonParser.parseString(text));
            } catch (RuntimeException e) {
                // not JSON: kept as text
            }
        }
    }

    /** An insert whose request names an existing row by the orUpdate field is an update of it. */
    private Kind upsert(Map<String, String> req, Tables tables) {
        return kind == Kind.INSERT && orUpdate && tables.find(table, "id", req.get(idField)) != null ? Kind.UPDATE : kind;
    }
}
