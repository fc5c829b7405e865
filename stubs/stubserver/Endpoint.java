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
        JsonObject refused = before(req, tables);
        if (refused != null) {
            return refused;
        }
        List<JsonObject> rows = table == null ? null : tables.rows(table);
        switch (upsert(req, tables)) {
            case LIST:
                return withTables(list(req, rows, tables), tables);
            case ONE:
                for (Map.Entry<String, String> p : fields.entrySet()) {
                    if (empty(req.get(p.getValue()))) {
                        return envelope.failure(failMessage != null ? failMessage : "missing " + p.getValue());
                    }
                }
                for (JsonObject row : rows) {
                    if (matches(row, req, true)) {
                        return withTables(answer(shape(row, req, tables)), tables);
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
                return answer(shape(row, req, tables));
            }
            case UPDATE: {
                JsonObject row = tables.find(table, "id", req.get(idField));
                if (row == null) {
                    return envelope.failure(failMessage != null ? failMessage : "not found");
                }
                for (Map.Entry<String, JsonElement> e : posted(req).entrySet()) {
                    row.add(e.getKey(), e.getValue());
                }
                return answer(shape(row, req, tables));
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
                return envelope.success(okMessage, new JsonPrimitive(urlPrefix + files.get(0)), null);
        }
    }

    private JsonObject list(Map<String, String> req, List<JsonObject> rows, Tables tables) {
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
            data.add(shape(hits.get(i), req, tables));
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
        return reply;
    }

    /** The contains and when filters of a list. */
    private boolean listMatches(JsonObject row, Map<String, String> req) {
        if (!fixedMatches(row)) {
            return false;
        }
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
        fill(row);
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


    // == Invitations, albums, tools (issues 21, 22, 23) ==
    /** Preconditions: requestField -> {failure code (null: the envelope's), message}. */
    private final Map<String, Object[]> need = new LinkedHashMap<>();
    /** Rows of other tables set from the request first: {table, rowIdField, requestIdField, pairs...}. */
    private final List<String[]> alsoSet = new ArrayList<>();
    /** Fixed list filters: rowField -> value, or "!value" for rows whose field is not that value. */
    private final Map<String, String> where = new LinkedHashMap<>();
    /** Fields copied into answered rows from the row of another table: {rowField, table, pairs...}. */
    private final List<String[]> join = new ArrayList<>();
    /** Answered rows get replyField = the value of rowField: "replyField=rowField". */
    private final Map<String, String> alias = new LinkedHashMap<>();
    /** {replyField, rowDateField, requestDateField}: days from the row's date to the request's. */
    private final List<String[]> daysTo = new ArrayList<>();
    /** Fields set to the current time when a row is inserted or updated. */
    private final List<String> stamps = new ArrayList<>();
    /** {rowField, labelField, itemsField}: listed rows grouped by rowField. */
    private String[] group;
    /** {field, table, key, groupBy, groupTable, itemsField, replyField}, see expand(). */
    private String[] expand;
    /** Posted fields that hold JSON text, stored as JSON (empty text: an empty array). */
    private final List<String> json = new ArrayList<>();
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

    /** {replyField, rowField, value}: how many rows have that value, see count(). */
    private final List<String[]> counts = new ArrayList<>();

    /**
     * A list answers, as replyField at the top, how many rows of the table have rowField = value
     * and match the request's other filter fields (rowField's own filter aside).
     */
    public Endpoint count(String replyField, String rowField, String value) {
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
    public Endpoint json(String... fields) {
        json.addAll(Arrays.asList(fields));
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

    /** Fails with code (null: the envelope's failure code) and message when the request lacks the field. */
    public Endpoint need(String requestField, Integer code, String message) {
        need.put(requestField, new Object[] {code, message});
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

    /** A list answers only rows whose field has this value ("!value": any other value or none). */
    public Endpoint where(String rowField, String value) {
        where.put(rowField, value);
        return this;
    }

    /**
     * Answered rows get fields "replyField=otherField" of the row of otherTable whose id is the row's
     * rowField, where they have no such field of their own.
     */
    public Endpoint join(String rowField, String otherTable, String... pairs) {
        List<String> all = new ArrayList<>(Arrays.asList(rowField, otherTable));
        all.addAll(Arrays.asList(pairs));
        join.add(all.toArray(new String[0]));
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
    public Endpoint stamp(String rowField) {
        stamps.add(rowField);
        return this;
    }

    /** A list answers groups, in the order of rowField: {labelField: the value, itemsField: [rows]}. */
    public Endpoint group(String rowField, String labelField, String itemsField) {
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

    private JsonObject before(Map<String, String> req, Tables tables) {
        if (eachOf != null && !empty(req.get(eachOf))) {
            for (JsonElement e : com.google.gson.JsonParser.parseString(req.get(eachOf)).getAsJsonArray()) {
                JsonObject row = tables.find(table, "id", Tables.text(e.getAsJsonObject(), "id"));
                for (Map.Entry<String, JsonElement> f : row == null ? new JsonObject().entrySet() : e.getAsJsonObject().entrySet()) {
                    row.add(f.getKey(), f.getValue());
                }
            }
            return envelope.success(okMessage, null, null);
        }
        for (Map.Entry<String, Object[]> n : need.entrySet()) {
            if (empty(req.get(n.getKey()))) {
                JsonObject reply = envelope.failure((String) n.getValue()[1]);
                if (n.getValue()[0] != null) {
                    reply.addProperty(envelope.code, (Integer) n.getValue()[0]);
                }
                return reply;
            }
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

    private boolean fixedMatches(JsonObject row) {
        for (Map.Entry<String, String> w : where.entrySet()) {
            String have = Tables.text(row, w.getKey());
            boolean not = w.getValue().startsWith("!");
            if (not == w.getValue().substring(not ? 1 : 0).equals(have)) {
                return false;
            }
        }
        return true;
    }

    /** A copy of the row with the join, alias, daysTo and expand fields (the row itself when there are none). */
    private JsonObject shape(JsonObject row, Map<String, String> req, Tables tables) {
        if (join.isEmpty() && alias.isEmpty() && daysTo.isEmpty() && expand == null && blank.isEmpty()
                && links.isEmpty() && children.isEmpty()) {
            return row;
        }
        JsonObject out = row.deepCopy();
        for (String[] j : join) {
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

    /** The listed rows as groups when group() is set, else as they are. */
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
        for (String field : stamps) {
            row.addProperty(field, now.format(new java.util.Date()));
        }
        for (String field : json) {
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
