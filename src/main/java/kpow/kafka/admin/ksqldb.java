package kpow.kafka.admin;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.ExceptionInfo;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.Named;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;
import io.confluent.ksql.api.client.BatchedQueryResult;
import io.confluent.ksql.api.client.Client;
import io.confluent.ksql.api.client.ClientOptions;
import io.confluent.ksql.api.client.ExecuteStatementResult;
import io.confluent.ksql.api.client.FieldInfo;
import io.confluent.ksql.api.client.KsqlArray;
import io.confluent.ksql.api.client.KsqlObject;
import io.confluent.ksql.api.client.QueryInfo;
import io.confluent.ksql.api.client.Row;
import io.confluent.ksql.api.client.ServerInfo;
import io.confluent.ksql.api.client.SourceDescription;
import io.confluent.ksql.api.client.StreamInfo;
import io.confluent.ksql.api.client.StreamedQueryResult;
import io.confluent.ksql.api.client.TableInfo;
import io.confluent.ksql.api.client.TopicInfo;
import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.format.DateTimeParseException;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.Deque;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.TreeMap;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;
import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

/** (refer 'clojure.core) and (require 'clojure.datafy 'kpow.data-masking), the ns form, under the namespace's class loader */
final class ksqldb$loading__6814__auto____48334 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        // Binding Compiler.LOADER to this class's own loader makes require load clojure.datafy and
        // kpow.data-masking through it. The finally pops the binding even when a require throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            return REQUIRE.invoke(Symbol.intern("clojure.datafy"), Symbol.intern("kpow.data-masking"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'kpow.kafka.admin.ksqldb) */
final class ksqldb$fn__48564 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        // Records the namespace in *loaded-libs*, so a later require of it does not load it again.
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("kpow.kafka.admin.ksqldb"));
    }
}

/** The body of parser's delay: builds the SQL reader. */
final class ksqldb$fn__48566 extends AFunction {
    public Object invoke() {
        // Each call builds a new reader. parse derefs parser twice, first the var and then the
        // delay around this body, so this runs once, on the first parse.
        return new ksqldb$SqlParser();
    }
}

/** Parses one statement with the parser: its tree, or {:message :line :column} where it fails. */
final class ksqldb$parse extends AFunction {
    static final Var PARSER = RT.var("kpow.kafka.admin.ksqldb", "parser");

    public Object invoke(Object sql) {
        // SqlParser.parse does not throw for SQL it cannot read. It returns the failure map
        // instead, and callers tell that apart from a tree because a tree is a vector.
        return ((ksqldb$SqlParser) ((IDeref) PARSER.deref()).deref()).parse((String) sql);
    }
}

/** The 0-based index in str of a 1-based line and column. */
final class ksqldb$index_of_string extends AFunction {
    public Object invoke(Object str, Object lineNum, Object colNum) {
        String s = (String) str;
        long line = RT.longCast(lineNum), i = 0;
        while (line > 1 && i < s.length()) {
            if (s.charAt((int) i++) == '\n') line--;
        }
        // The min caps a column past the last character, such as the end token's, at s.length().
        return Math.min(s.length(), i + RT.longCast(colNum) - 1);
    }
}

/** nil when sql parses, else the failure with its :line, :column and :index. */
final class ksqldb$validate_sql extends AFunction {
    static final Var PARSE = RT.var("kpow.kafka.admin.ksqldb", "parse");
    static final Var INDEX_OF_STRING = RT.var("kpow.kafka.admin.ksqldb", "index-of-string");
    static final Keyword LINE = Keyword.intern("line"), COLUMN = Keyword.intern("column"), INDEX = Keyword.intern("index");
    static final Var VALIDATE_SQL = RT.var("kpow.kafka.admin.ksqldb", "validate-sql");

    public Object invoke(Object sql) {
        Object parsed = PARSE.invoke(sql);
        // Only a failure is a map. A tree is a vector, so on valid SQL this gives nil.
        if (!(parsed instanceof IPersistentMap)) return null;
        return RT.assoc(parsed, INDEX, INDEX_OF_STRING.invoke(sql, RT.get(parsed, LINE), RT.get(parsed, COLUMN)));
    }

    /** The error that execute-statement, execute-query and stream-query throw for invalid sql. */
    static void check(Object sql) {
        Object error = VALIDATE_SQL.invoke(sql);
        // The ex-data is the failure map with :index added, so a caller can point at the failing
        // spot in the text.
        if (error != null)
            throw new ExceptionInfo("Invalid ksqlDB statement: " + RT.get(error, Keyword.intern("message")) + " (line "
                    + RT.get(error, LINE) + ", column " + RT.get(error, COLUMN) + ")", (IPersistentMap) error);
    }
}

/** The subtrees of tree x tagged node, in depth-first order. */
final class ksqldb$nodes extends AFunction {
    public Object invoke(Object node, Object x) {
        List<Object> out = new ArrayList<>();
        collect(node, x, out);
        return PersistentVector.create(out);
    }

    static void collect(Object node, Object x, List<Object> out) {
        // Only vectors are walked. Strings, keywords and nils in the tree are leaves, and a
        // failure map yields no nodes at all.
        if (!(x instanceof IPersistentVector v)) return;
        // A node is added before its children, so outer matches come first. A match's own subtree
        // is still searched, so nested matches are found too.
        if (v.count() > 0 && Util.equiv(v.nth(0), node)) out.add(v);
        for (int i = 0; i < v.count(); i++) collect(node, v.nth(i), out);
    }
}

/** The sources a statement reads, in FROM and JOINs: [{:source name :alias alias-or-nil} ..]. */
final class ksqldb$query__GT_sources extends AFunction {
    static final Var PARSE = RT.var("kpow.kafka.admin.ksqldb", "parse");
    static final Var NODES = RT.var("kpow.kafka.admin.ksqldb", "nodes");
    static final Keyword SOURCE = Keyword.intern("source"), ALIAS = Keyword.intern("alias");

    public Object invoke(Object sql) {
        List<Object> out = new ArrayList<>();
        // A source node is [:source name alias]. The FROM source comes first, then each joined
        // one. SQL that does not parse gives an empty vector.
        for (Object s : (List<?>) NODES.invoke(SOURCE, PARSE.invoke(sql))) {
            IPersistentVector v = (IPersistentVector) s;
            out.add(RT.map(SOURCE, v.nth(1), ALIAS, v.nth(2)));
        }
        return PersistentVector.create(out);
    }
}

/**
 * The fields a statement's queries select, each with the column it comes out as:
 * {:field name :alias column} for each column or -> field that a select item reads (the column is the item's alias,
 * else the column's own name, the last field of a -> chain, or KSQL_COL_i for the i-th item), and
 * {:field "*" :prefixes [..]} for a * item (with the sources' aliases, that name columns in a join).
 */
final class ksqldb$query__GT_fields extends AFunction {
    static final Var PARSE = RT.var("kpow.kafka.admin.ksqldb", "parse");
    static final Var NODES = RT.var("kpow.kafka.admin.ksqldb", "nodes");
    static final Keyword QUERY = Keyword.intern("query"), SOURCE = Keyword.intern("source"), JOIN = Keyword.intern("join"),
            COLUMN = Keyword.intern("column"), STAR = Keyword.intern("star"), DEREF = Keyword.intern("deref"),
            FIELD = Keyword.intern("field"), ALIAS = Keyword.intern("alias"), PREFIXES = Keyword.intern("prefixes");

    public Object invoke(Object sql) {
        List<Object> out = new ArrayList<>();
        for (Object q : (List<?>) NODES.invoke(QUERY, PARSE.invoke(sql))) {
            List<Object> prefixes = new ArrayList<>();
            // Prefixes are collected only for a query with a JOIN. Each is the source's alias, or
            // its name when it has none. field-aliases reads them as the prefix of a * column,
            // e.g. A_ID for alias A and field ID.
            if (!((List<?>) NODES.invoke(JOIN, q)).isEmpty())
                for (Object s : (List<?>) NODES.invoke(SOURCE, q)) {
                    IPersistentVector v = (IPersistentVector) s;
                    prefixes.add(v.nth(2) != null ? v.nth(2) : v.nth(1));
                }
            // The select vector is the query's second element. Its index 0 is the :select tag, so
            // items start at 1 and i - 1 is the item's 0-based position: a third item without an
            // alias comes out as KSQL_COL_2.
            IPersistentVector items = (IPersistentVector) ((IPersistentVector) q).nth(1);
            for (int i = 1; i < items.count(); i++) {
                IPersistentVector item = (IPersistentVector) items.nth(i);
                IPersistentVector e = (IPersistentVector) item.nth(1);
                // Comparing with == works because keywords are interned.
                if (e.nth(0) == STAR) {
                    out.add(RT.map(FIELD, "*", PREFIXES, PersistentVector.create(prefixes)));
                    continue;
                }
                // A -> chain is [:deref inner name], so e.nth(2) is its last field. A bare column
                // is [:column qualifier name], so e.nth(2) is its name.
                Object column = item.nth(2) != null ? item.nth(2)
                        : e.nth(0) == COLUMN ? e.nth(2) : e.nth(0) == DEREF ? e.nth(2) : "KSQL_COL_" + (i - 1);
                // Every column and -> field read anywhere inside the item maps to the item's
                // single output column. SUM(A + B) AS S gives {A S} and {B S}, so masking A or B
                // masks S.
                for (Object c : (List<?>) NODES.invoke(COLUMN, e))
                    out.add(RT.map(FIELD, ((IPersistentVector) c).nth(2), ALIAS, column));
                for (Object d : (List<?>) NODES.invoke(DEREF, e))
                    out.add(RT.map(FIELD, ((IPersistentVector) d).nth(2), ALIAS, column));
            }
        }
        return PersistentVector.create(out);
    }
}

/** The set of result columns that field (a name, matched without case) comes out as, given query->fields. */
final class ksqldb$field_aliases extends AFunction {
    static final Keyword FIELD = Keyword.intern("field"), ALIAS = Keyword.intern("alias"), PREFIXES = Keyword.intern("prefixes");

    public Object invoke(Object fields, Object field) {
        String name = String.valueOf(field);
        List<Object> out = new ArrayList<>();
        for (clojure.lang.ISeq s = RT.seq(fields); s != null; s = s.next()) {
            Object f = s.first();
            Object selected = RT.get(f, FIELD);
            // A * item passes every field through under its own name and, in a join, also under
            // each prefix_name. Field ID with prefixes [A B] gives ID, A_ID and B_ID.
            if ("*".equals(selected)) {
                out.add(name);
                for (Object p : (Iterable<?>) RT.get(f, PREFIXES)) out.add(p + "_" + name);
            } else if (name.equalsIgnoreCase(String.valueOf(selected))) {
                out.add(RT.get(f, ALIAS));
            }
        }
        // A set, so a column reached through several fields is listed once.
        return PersistentHashSet.create(out);
    }
}

/** The value of an Optional, or nil. */
final class ksqldb$optional__GT_val extends AFunction {
    public Object invoke(Object x) {
        // Accepts nil as well as an Optional, and gives nil for both nil and an empty Optional.
        return x == null ? null : ((Optional<?>) x).orElse(null);
    }
}
/** datafy of a SourceDescription: its name, type, fields, topic, formats, queries and statement. */
final class ksqldb$fn__48590 extends AFunction {
    static final Var DATAFY = RT.var("clojure.datafy", "datafy");
    static final Var OPTIONAL_VAL = RT.var("kpow.kafka.admin.ksqldb", "optional->val");

    /**
     * Each element goes through datafy again, so nested client objects become data by their own
     * type's datafy.
     */
    static IPersistentVector datafyAll(List<?> xs) {
        List<Object> out = new ArrayList<>();
        for (Object x : xs) out.add(DATAFY.invoke(x));
        return PersistentVector.create(out);
    }

    public Object invoke(Object x) {
        SourceDescription d = (SourceDescription) x;
        return RT.mapUniqueKeys(Keyword.intern("name"), d.name(), Keyword.intern("type"), d.type(),
                Keyword.intern("fields"), datafyAll(d.fields()), Keyword.intern("topic"), d.topic(),
                Keyword.intern("key-format"), d.keyFormat(), Keyword.intern("value-format"), d.valueFormat(),
                Keyword.intern("read-queries"), datafyAll(d.readQueries()),
                Keyword.intern("write-queries"), datafyAll(d.writeQueries()),
                Keyword.intern("timestamp-column"), OPTIONAL_VAL.invoke(d.timestampColumn()),
                Keyword.intern("window-type"), OPTIONAL_VAL.invoke(d.windowType()),
                Keyword.intern("sql-statement"), d.sqlStatement());
    }
}

/** datafy of a ServerInfo. */
final class ksqldb$fn__48592 extends AFunction {
    public Object invoke(Object x) {
        ServerInfo i = (ServerInfo) x;
        return RT.mapUniqueKeys(Keyword.intern("server-version"), i.getServerVersion(),
                Keyword.intern("kafka-cluster-id"), i.getKafkaClusterId(), Keyword.intern("ksql-service-id"), i.getKsqlServiceId());
    }
}

/** datafy of a Row: its column names to values, in column order (objects and arrays as data). */
final class ksqldb$fn__48594 extends AFunction {
    static final Var DATAFY = RT.var("clojure.datafy", "datafy");

    /**
     * Nested KsqlObjects and KsqlArrays are converted depth-first. Every other value is kept as it
     * is.
     */
    static Object value(Object v) {
        if (v instanceof KsqlObject) return DATAFY.invoke(v);
        if (v instanceof KsqlArray a) {
            List<Object> out = new ArrayList<>();
            for (Object x : a.getList()) out.add(value(x));
            return PersistentVector.create(out);
        }
        return v;
    }

    static Object ordered(List<String> keys, List<?> values) {
        // A PersistentArrayMap keeps insertion order, so a row's map lists columns in query order.
        // keys and values must be the same length and in step.
        Object[] kvs = new Object[keys.size() * 2];
        for (int i = 0; i < keys.size(); i++) {
            kvs[2 * i] = keys.get(i);
            kvs[2 * i + 1] = value(values.get(i));
        }
        return new PersistentArrayMap(kvs);
    }

    public Object invoke(Object x) {
        Row row = (Row) x;
        return ordered(row.columnNames(), row.values().getList());
    }
}

/** datafy of a KsqlObject: its field names to values. */
final class ksqldb$fn__48596 extends AFunction {
    public Object invoke(Object x) {
        Map<String, Object> m = ((KsqlObject) x).getMap();
        // keySet and values of the same map iterate in the same order, so each name stays paired
        // with its value.
        return ksqldb$fn__48594.ordered(new ArrayList<>(m.keySet()), new ArrayList<>(m.values()));
    }
}

/** datafy of a TableInfo. */
final class ksqldb$fn__48598 extends AFunction {
    public Object invoke(Object x) {
        TableInfo t = (TableInfo) x;
        return RT.mapUniqueKeys(Keyword.intern("name"), t.getName(), Keyword.intern("topic"), t.getTopic(),
                Keyword.intern("key-format"), t.getKeyFormat(), Keyword.intern("value-format"), t.getValueFormat(),
                Keyword.intern("windowed?"), t.isWindowed());
    }
}

/** datafy of a StreamInfo. */
final class ksqldb$fn__48600 extends AFunction {
    public Object invoke(Object x) {
        StreamInfo s = (StreamInfo) x;
        return RT.mapUniqueKeys(Keyword.intern("name"), s.getName(), Keyword.intern("topic"), s.getTopic(),
                Keyword.intern("key-format"), s.getKeyFormat(), Keyword.intern("value-format"), s.getValueFormat(),
                Keyword.intern("windowed?"), s.isWindowed());
    }
}

/** datafy of an ExecuteStatementResult: the id of the query it started, if any. */
final class ksqldb$fn__48602 extends AFunction {
    static final Var OPTIONAL_VAL = RT.var("kpow.kafka.admin.ksqldb", "optional->val");

    public Object invoke(Object x) {
        return RT.mapUniqueKeys(Keyword.intern("query-id"), OPTIONAL_VAL.invoke(((ExecuteStatementResult) x).queryId()));
    }
}

/** datafy of a FieldInfo: {:name :type (the type's name, e.g. "INTEGER") :key?}. */
final class ksqldb$fn__48604 extends AFunction {
    public Object invoke(Object x) {
        FieldInfo f = (FieldInfo) x;
        // Only the base type's name is kept. The element and field types of ARRAY, MAP and STRUCT
        // are dropped.
        return RT.mapUniqueKeys(Keyword.intern("name"), f.name(), Keyword.intern("type"), f.type().getType().name(),
                Keyword.intern("key?"), f.isKey());
    }
}

/** datafy of a TopicInfo. */
final class ksqldb$fn__48606 extends AFunction {
    public Object invoke(Object x) {
        TopicInfo t = (TopicInfo) x;
        // Counts are turned into longs, the integer type Clojure code works with.
        return RT.mapUniqueKeys(Keyword.intern("name"), t.getName(), Keyword.intern("partitions"), (long) t.getPartitions(),
                Keyword.intern("replicas-per-partition"),
                PersistentVector.create(t.getReplicasPerPartition().stream().map(Integer::longValue).toList()));
    }
}

/** datafy of a QueryInfo. */
final class ksqldb$fn__48608 extends AFunction {
    static final Var OPTIONAL_VAL = RT.var("kpow.kafka.admin.ksqldb", "optional->val");

    public Object invoke(Object x) {
        QueryInfo q = (QueryInfo) x;
        return RT.mapUniqueKeys(Keyword.intern("id"), q.getId(), Keyword.intern("query-type"), q.getQueryType().name(),
                Keyword.intern("sql"), q.getSql(), Keyword.intern("sink"), OPTIONAL_VAL.invoke(q.getSink()),
                Keyword.intern("sink-topic"), OPTIONAL_VAL.invoke(q.getSinkTopic()));
    }
}

/** host as it is when it has no scheme; a host such as https://x is refused, the client takes a bare host. */
final class ksqldb$check_host_scheme extends AFunction {
    public Object invoke(Object host) {
        if (host != null && String.valueOf(host).matches("(?s)[A-Za-z][A-Za-z0-9+.-]*://.*"))
            throw new ExceptionInfo("ksqlDB host " + host + " must not include a scheme: give the bare host name, and use-tls? for https",
                    RT.map(Keyword.intern("host"), host));
        return host;
    }
}

/** The client options of a ksqlDB configuration. */
final class ksqldb$options extends AFunction {
    static final Var CHECK_HOST_SCHEME = RT.var("kpow.kafka.admin.ksqldb", "check-host-scheme");

    static Object get(Object m, String key) {
        return RT.get(m, Keyword.intern(key));
    }

    static String str(Object m, String key) {
        Object v = get(m, key);
        return v == null ? null : String.valueOf(v);
    }

    public Object invoke(Object config) {
        ClientOptions o = ClientOptions.create();
        o.setHost((String) CHECK_HOST_SCHEME.invoke(str(config, "host")));
        // Parsed from its string form, so 8088 and "8088" both work. A non-numeric port, or one
        // outside int range, throws NumberFormatException.
        if (get(config, "port") != null) o.setPort(Integer.parseInt(str(config, "port")));
        // Each option is set only when its key is present, so an absent key keeps the client's
        // default. Only nil is skipped, so false is still set.
        if (get(config, "use-tls?") != null) o.setUseTls(RT.booleanCast(get(config, "use-tls?")));
        if (get(config, "verify-host?") != null) o.setVerifyHost(RT.booleanCast(get(config, "verify-host?")));
        if (get(config, "use-alpn?") != null) o.setUseAlpn(RT.booleanCast(get(config, "use-alpn?")));
        if (get(config, "truststore") != null) o.setTrustStore(str(config, "truststore"));
        if (get(config, "truststore-password") != null) o.setTrustStorePassword(str(config, "truststore-password"));
        if (get(config, "keystore") != null) o.setKeyStore(str(config, "keystore"));
        if (get(config, "keystore-password") != null) o.setKeyStorePassword(str(config, "keystore-password"));
        if (get(config, "key-password") != null) o.setKeyPassword(str(config, "key-password"));
        if (get(config, "key-alias") != null) o.setKeyAlias(str(config, "key-alias"));
        // The password is read only when a user is given. A user without a password passes nil.
        if (get(config, "basic-auth-user") != null)
            o.setBasicAuthCredentials(str(config, "basic-auth-user"), str(config, "basic-auth-password"));
        if (get(config, "query-max-rows") != null) o.setExecuteQueryMaxResultRows(Integer.parseInt(str(config, "query-max-rows")));
        return o;
    }
}

/** The SHA-256 of a string's UTF-8 bytes, in hex. */
final class ksqldb$sha256 extends AFunction {
    public Object invoke(Object string) {
        try {
            byte[] hash = MessageDigest.getInstance("SHA-256").digest(((String) string).getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            // Each byte becomes two lowercase hex digits, so the 32-byte digest gives 64
            // characters. %02x on a negative byte adds 256, so (byte) -1 prints ff.
            for (byte b : hash) hex.append(String.format("%02x", b));
            return hex.toString();
        } catch (java.security.NoSuchAlgorithmException e) {
            // Every Java platform must provide SHA-256. sneakyThrow rethrows the checked exception
            // as it is.
            throw Util.sneakyThrow(e);
        }
    }
}

/** Waits up to timeout-ms for a client future; a failure or time-out is thrown as ex-info with error-msg and error-ctx. */
final class ksqldb$deref_STAR_ extends AFunction {
    static final Var TIMEOUT_MS = RT.var("kpow.kafka.admin.ksqldb", "timeout-ms");

    public Object invoke(Object resp) {
        return invoke(resp, "ksqlDB request failed");
    }

    public Object invoke(Object resp, Object errorMsg) {
        return invoke(resp, errorMsg, null);
    }

    public Object invoke(Object resp, Object errorMsg, Object errorCtx) {
        // timeout-ms is read on every call, so rebinding it changes later waits.
        long timeout = RT.longCast(TIMEOUT_MS.deref());
        IPersistentMap ctx = errorCtx == null ? PersistentArrayMap.EMPTY : (IPersistentMap) errorCtx;
        try {
            // A time-out ends only this wait; Future.get does not cancel the request.
            return ((Future<?>) resp).get(timeout, TimeUnit.MILLISECONDS);
        } catch (ExecutionException e) {
            // Unwrapping ExecutionException puts the client's own error in the message and as the
            // cause.
            Throwable cause = e.getCause() == null ? e : e.getCause();
            throw new ExceptionInfo(errorMsg + ": " + cause.getMessage(), ctx, cause);
        } catch (TimeoutException e) {
            throw new ExceptionInfo(errorMsg + ": no answer within " + timeout + " ms", ctx, e);
        } catch (InterruptedException e) {
            // Catching InterruptedException cleared the thread's interrupt flag. Setting it again
            // lets callers further up still see the interrupt.
            Thread.currentThread().interrupt();
            throw new ExceptionInfo(errorMsg + ": interrupted", ctx, e);
        }
    }
}

/** A stable id for a ksqlDB server: the SHA-256 of host:port. */
final class ksqldb$ksqldb_id extends AFunction {
    static final Var SHA256 = RT.var("kpow.kafka.admin.ksqldb", "sha256");

    public Object invoke(Object config) {
        // The id is built from the configured values as written, so the same host under another
        // spelling or port gives another id. A missing port reads as "h:null" for host h.
        return SHA256.invoke(RT.get(config, Keyword.intern("host")) + ":" + RT.get(config, Keyword.intern("port")));
    }
}

/** The server's info, as data. */
final class ksqldb$describe_ksqldb extends AFunction {
    static final Var DEREF = RT.var("kpow.kafka.admin.ksqldb", "deref*");
    static final Var DATAFY = RT.var("clojure.datafy", "datafy");

    static Client client(Object m) {
        return (Client) RT.get(m, Keyword.intern("client"));
    }

    public Object invoke(Object client) {
        return DATAFY.invoke(DEREF.invoke(client(client).serverInfo(), "Failed to describe ksqlDB"));
    }
}

/** The tables, as data. */
final class ksqldb$list_tables extends AFunction {
    static final Var DEREF = RT.var("kpow.kafka.admin.ksqldb", "deref*");

    public Object invoke(Object client) {
        return ksqldb$fn__48590.datafyAll((List<?>) DEREF.invoke(ksqldb$describe_ksqldb.client(client).listTables(),
                "Failed to list ksqlDB tables"));
    }
}

/** The topics, as data. */
final class ksqldb$list_topics extends AFunction {
    static final Var DEREF = RT.var("kpow.kafka.admin.ksqldb", "deref*");

    public Object invoke(Object client) {
        return ksqldb$fn__48590.datafyAll((List<?>) DEREF.invoke(ksqldb$describe_ksqldb.client(client).listTopics(),
                "Failed to list ksqlDB topics"));
    }
}

/** The queries, as data. */
final class ksqldb$list_queries extends AFunction {
    static final Var DEREF = RT.var("kpow.kafka.admin.ksqldb", "deref*");

    public Object invoke(Object client) {
        return ksqldb$fn__48590.datafyAll((List<?>) DEREF.invoke(ksqldb$describe_ksqldb.client(client).listQueries(),
                "Failed to list ksqlDB queries"));
    }
}

/** The streams, as data. */
final class ksqldb$list_streams extends AFunction {
    static final Var DEREF = RT.var("kpow.kafka.admin.ksqldb", "deref*");

    public Object invoke(Object client) {
        return ksqldb$fn__48590.datafyAll((List<?>) DEREF.invoke(ksqldb$describe_ksqldb.client(client).listStreams(),
                "Failed to list ksqlDB streams"));
    }
}
/** Runs a statement that parses, and gives its result as data ({:query-id ..}). */
final class ksqldb$execute_statement extends AFunction {
    static final Var DEREF = RT.var("kpow.kafka.admin.ksqldb", "deref*");
    static final Var DATAFY = RT.var("clojure.datafy", "datafy");

    /** Statement properties with string keys, as the client takes them. */
    static Map<String, Object> props(Object props) {
        Map<String, Object> out = new HashMap<>();
        // nil props give an empty map.
        if (props != null)
            for (Map.Entry<?, ?> e : ((Map<?, ?>) props).entrySet())
                out.put(e.getKey() instanceof Named n ? n.getName() : String.valueOf(e.getKey()), e.getValue());
        return out;
    }

    public Object invoke(Object client, Object sql, Object props) {
        // Validation comes before any request, so SQL the reader rejects never reaches the server.
        ksqldb$validate_sql.check(sql);
        return DATAFY.invoke(DEREF.invoke(ksqldb$describe_ksqldb.client(client).executeStatement((String) sql, props(props)),
                "Failed to execute ksqlDB statement", RT.map(Keyword.intern("sql"), sql)));
    }
}

/** The column names of a query's rows, from the first row; nil without rows. */
final class ksqldb$column_names extends AFunction {
    public Object invoke(Object rows) {
        Object first = RT.first(rows);
        return first == null ? null : PersistentVector.create(((Row) first).columnNames());
    }
}

/**
 * Runs a query that parses and gives {:query-id :columns :rows}: at most query-max-rows rows, as data,
 * where the columns that the data masking policies mask for the query's sources, and every column they
 * come out as through the query's aliases, are redacted: a policy of kpow.data-masking applies to a source
 * whose name or Kafka topic its :topic pattern matches, and masks its :fields as kpow.data-masking/redact does.
 */
final class ksqldb$execute_query extends AFunction {
    static final Var DEREF = RT.var("kpow.kafka.admin.ksqldb", "deref*");
    static final Var DATAFY = RT.var("clojure.datafy", "datafy");
    static final Var COLUMN_NAMES = RT.var("kpow.kafka.admin.ksqldb", "column-names");
    static final Var QUERY_SOURCES = RT.var("kpow.kafka.admin.ksqldb", "query->sources");
    static final Var QUERY_FIELDS = RT.var("kpow.kafka.admin.ksqldb", "query->fields");
    static final Var FIELD_ALIASES = RT.var("kpow.kafka.admin.ksqldb", "field-aliases");
    static final Var APPLICABLE = RT.var("kpow.data-masking", "applicable-policies");
    static final Var REDACT = RT.var("kpow.data-masking", "redact");
    static final Var DESCRIBE_SOURCE = RT.var("kpow.kafka.admin.ksqldb", "describe-source");
    static final Var DISTINCT = RT.var("clojure.core", "distinct"), CONCAT = RT.var("clojure.core", "concat");
    static final Keyword QUERY_MAX_ROWS = Keyword.intern("query-max-rows"), POLICIES = Keyword.intern("data-masking-policies"),
            FIELDS = Keyword.intern("fields"), SOURCE = Keyword.intern("source");

    public Object invoke(Object client, Object sql, Object props) {
        ksqldb$validate_sql.check(sql);
        IPersistentMap ctx = RT.map(Keyword.intern("sql"), sql);
        BatchedQueryResult result = ksqldb$describe_ksqldb.client(client).executeQuery((String) sql,
                ksqldb$execute_statement.props(props));
        // The query is sent and all its rows are awaited before any source is described for
        // masking.
        List<?> rows = (List<?>) DEREF.invoke(result, "Failed to execute ksqlDB query", ctx);
        Object max = RT.get(client, QUERY_MAX_ROWS);
        // The cap is also applied here: rows past query-max-rows are dropped, and column names
        // come from the first row that is kept.
        if (max != null && rows.size() > RT.longCast(max)) rows = rows.subList(0, RT.intCast(max));
        Map<String, IFn> masks = masks(client, sql);
        List<Object> data = new ArrayList<>();
        for (Object row : rows) {
            Object m = DATAFY.invoke(row);
            // The loop reads the entries of the unmasked row while m is rebuilt, so each column is
            // masked once, by the mask filed under its name.
            for (Object e : ((Map<?, ?>) m).entrySet()) {
                IFn mask = masks.get(String.valueOf(((Map.Entry<?, ?>) e).getKey()));
                if (mask != null) m = RT.assoc(m, ((Map.Entry<?, ?>) e).getKey(), mask.invoke(((Map.Entry<?, ?>) e).getValue()));
            }
            data.add(m);
        }
        // The query id is a separate future of the same result, waited on with the same timeout.
        return RT.mapUniqueKeys(Keyword.intern("query-id"), DEREF.invoke(result.queryID(), "Failed to execute ksqlDB query", ctx),
                Keyword.intern("columns"), COLUMN_NAMES.invoke(rows), Keyword.intern("rows"), PersistentVector.create(data));
    }

    /** The masking function of each result column (matched without case) that the policies mask. */
    static Map<String, IFn> masks(Object client, Object sql) {
        // CASE_INSENSITIVE_ORDER makes a mask for ID also apply to a column named id. When two
        // fields reach the same column, the later put wins.
        Map<String, IFn> masks = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        Object policies = RT.get(client, POLICIES);
        // Without policies no source is described, so no extra requests are made.
        if (RT.seq(policies) == null) return masks;
        Object fields = QUERY_FIELDS.invoke(sql);
        for (Object source : (List<?>) QUERY_SOURCES.invoke(sql)) {
            // Each source is described to learn its Kafka topic, so policies matching the topic
            // apply as well as those matching the name. A source that cannot be described fails
            // the query with deref*'s error.
            Object name = RT.get(source, SOURCE), topic = RT.get(DESCRIBE_SOURCE.invoke(client, name), Keyword.intern("topic"));
            // distinct keeps a policy that matches both name and topic from being counted twice.
            Object applicable = DISTINCT.invoke(CONCAT.invoke(APPLICABLE.invoke(policies, name), APPLICABLE.invoke(policies, topic)));
            for (ISeq p = RT.seq(applicable); p != null; p = p.next())
                for (ISeq f = RT.seq(RT.get(p.first(), FIELDS)); f != null; f = f.next()) {
                    Object field = f.first();
                    // The mask hands redact every applicable policy and a one-entry map of the
                    // field, then reads the field back. So whichever policy covers the field
                    // decides its value.
                    IFn mask = new AFunction() {
                        public Object invoke(Object value) {
                            return RT.get(REDACT.invoke(applicable, RT.map(field, value)), field);
                        }
                    };
                    // The mask is filed under every output column the field reaches, through
                    // aliases, * items or join prefixes.
                    for (Object column : (Iterable<?>) FIELD_ALIASES.invoke(fields, field)) masks.put(String.valueOf(column), mask);
                }
        }
        return masks;
    }
}

/** Starts a query that parses, and gives {:query-id :columns :publisher}: subscribe to the publisher for its rows. */
final class ksqldb$stream_query extends AFunction {
    static final Var DEREF = RT.var("kpow.kafka.admin.ksqldb", "deref*");

    public Object invoke(Object client, Object sql, Object props) {
        ksqldb$validate_sql.check(sql);
        // deref* waits only until the query has started. Rows arrive later, through the publisher.
        StreamedQueryResult result = (StreamedQueryResult) DEREF.invoke(ksqldb$describe_ksqldb.client(client)
                .streamQuery((String) sql, ksqldb$execute_statement.props(props)), "Failed to stream ksqlDB query",
                RT.map(Keyword.intern("sql"), sql));
        // result is itself the Publisher of rows, e.g. for a subscriber made by subscriber.
        return RT.mapUniqueKeys(Keyword.intern("query-id"), result.queryID(),
                Keyword.intern("columns"), PersistentVector.create(result.columnNames()), Keyword.intern("publisher"), result);
    }
}

/** x as the client takes it: maps as KsqlObjects (keyword keys by name), lists as KsqlArrays, other values as they are. */
final class ksqldb$__GT_ksql_object extends AFunction {
    public Object invoke(Object x) {
        if (x instanceof Map<?, ?> m) {
            // LinkedHashMap keeps the map's key order. Keys are named the same way as in props,
            // and values are converted recursively.
            Map<String, Object> out = new LinkedHashMap<>();
            for (Map.Entry<?, ?> e : m.entrySet())
                out.put(e.getKey() instanceof Named n ? n.getName() : String.valueOf(e.getKey()), invoke(e.getValue()));
            return new KsqlObject(out);
        }
        if (x instanceof List<?> l) {
            List<Object> out = new ArrayList<>();
            for (Object v : l) out.add(invoke(v));
            return new KsqlArray(out);
        }
        return x;
    }
}

/** A source's description, as data. */
final class ksqldb$describe_source extends AFunction {
    static final Var DEREF = RT.var("kpow.kafka.admin.ksqldb", "deref*");
    static final Var DATAFY = RT.var("clojure.datafy", "datafy");

    public Object invoke(Object client, Object id) {
        return DATAFY.invoke(DEREF.invoke(ksqldb$describe_ksqldb.client(client).describeSource((String) id),
                "Failed to describe ksqlDB source " + id, RT.map(Keyword.intern("source"), id)));
    }
}

/**
 * The predicate a non-nil value of a ksqlDB column type (its name, as FieldInfo data gives it; any
 * <..> or (..) part is ignored) must pass to be inserted: INTEGER and BIGINT whole numbers in range,
 * DOUBLE and DECIMAL numbers, TIMESTAMP, DATE and TIME ISO-8601 text, BYTES base64 text or bytes,
 * ARRAY lists, MAP and STRUCT maps. A type it does not know lets every value pass.
 */
final class ksqldb$type__GT_pred extends AFunction {
    static final BigInteger INT_MIN = BigInteger.valueOf(Integer.MIN_VALUE), INT_MAX = BigInteger.valueOf(Integer.MAX_VALUE);

    static BigInteger whole(Object v) {
        if (v instanceof Long || v instanceof Integer || v instanceof Short || v instanceof Byte)
            return BigInteger.valueOf(((Number) v).longValue());
        if (v instanceof BigInteger b) return b;
        if (v instanceof clojure.lang.BigInt b) return b.toBigInteger();
        return null;
    }

    static boolean parses(Object v, java.util.function.Function<String, ?> parse) {
        if (!(v instanceof String s)) return false;
        try {
            parse.apply(s);
            return true;
        } catch (DateTimeParseException | IllegalArgumentException e) {
            return false;
        }
    }

    static boolean test(String type, Object v) {
        BigInteger n;
        switch (type) {
            case "STRING": case "VARCHAR": return v instanceof String;
            case "INTEGER": case "INT":
                // The range is that of a 32-bit signed int, so 2147483648 is refused.
                return (n = whole(v)) != null && n.compareTo(INT_MIN) >= 0 && n.compareTo(INT_MAX) <= 0;
            // A bitLength below 64 is exactly the signed 64-bit range: -2^63 has bitLength 63 and
            // passes, while 2^63 has bitLength 64 and is refused.
            case "BIGINT": return (n = whole(v)) != null && n.bitLength() < 64;
            case "DOUBLE": case "DECIMAL": return v instanceof Number;
            case "BOOLEAN": return v instanceof Boolean;
            // A string passes when it decodes as standard base64.
            case "BYTES": return v instanceof byte[] || parses(v, s -> Base64.getDecoder().decode(s));
            case "TIMESTAMP": return v instanceof Instant || v instanceof LocalDateTime || v instanceof java.util.Date
                    || parses(v, LocalDateTime::parse) || parses(v, Instant::parse);
            case "DATE": return v instanceof LocalDate || parses(v, LocalDate::parse);
            case "TIME": return v instanceof LocalTime || parses(v, LocalTime::parse);
            case "ARRAY": return v instanceof List || v instanceof KsqlArray;
            case "MAP": case "STRUCT": return v instanceof Map || v instanceof KsqlObject;
            default: return true;
        }
    }

    public Object invoke(Object x) {
        // Only the leading word is used, upper-cased: "array<int>" gives ARRAY, "DECIMAL(10, 2)"
        // gives DECIMAL, and " bigint " gives BIGINT.
        String type = String.valueOf(x).trim().split("[<(\\s]", 2)[0].toUpperCase(Locale.ROOT);
        return new AFunction() {
            public Object invoke(Object v) {
                // nil passes for every type, so a null or absent column never fails the type
                // check.
                return v == null || test(type, v);
            }
        };
    }
}

/** The errors of a row against a source's fields (as data): a field it lacks, or a value of the wrong type, each naming the field. */
final class ksqldb$validate_row extends AFunction {
    static final Var TYPE_PRED = RT.var("kpow.kafka.admin.ksqldb", "type->pred");
    static final Keyword NAME = Keyword.intern("name"), TYPE = Keyword.intern("type"), FIELD = Keyword.intern("field"),
            VALUE = Keyword.intern("value"), MESSAGE = Keyword.intern("message");

    public Object invoke(Object fields, Object row) {
        List<Object> errors = new ArrayList<>();
        // Field names are taken exactly as the source description gives them, case included.
        Map<String, Object> types = new LinkedHashMap<>();
        for (clojure.lang.ISeq f = RT.seq(fields); f != null; f = f.next())
            types.put((String) RT.get(f.first(), NAME), RT.get(f.first(), TYPE));
        // a row's column names read as the server reads them: `quoted` as written, else upper-cased
        Map<String, Object> values = new LinkedHashMap<>();
        ((KsqlObject) row).getMap().forEach((k, v) -> values.put(types.containsKey(k) ? k
                : k.length() > 1 && k.startsWith("`") && k.endsWith("`") ? k.substring(1, k.length() - 1) : k.toUpperCase(Locale.ROOT), v));
        // Row keys that, once normalised, name no field are errors. Two keys that normalise to the
        // same name keep only the later value.
        for (String name : values.keySet())
            if (!types.containsKey(name))
                errors.add(RT.map(FIELD, name, MESSAGE, "Field " + name + " is not in the source"));
        // Every field is checked, and fields the row leaves out read as nil, which passes.
        types.forEach((name, type) -> {
            Object v = values.get(name);
            if (!RT.booleanCast(((IFn) TYPE_PRED.invoke(type)).invoke(v)))
                errors.add(RT.map(FIELD, name, TYPE, type, VALUE, v, MESSAGE, "Field " + name + " takes a " + type + ", not " + v));
        });
        return PersistentVector.create(errors);
    }
}

/** A Subscriber that hands each item, as data, to on-next, one at a time, and its start, error and end to the other callbacks. */
final class ksqldb$subscriber extends AFunction {
    static final Var DATAFY = RT.var("clojure.datafy", "datafy");

    public Object invoke(Object callbacks) {
        IFn onComplete = (IFn) RT.get(callbacks, Keyword.intern("on-complete"));
        IFn onSubscribe = (IFn) RT.get(callbacks, Keyword.intern("on-subscribe"));
        IFn onError = (IFn) RT.get(callbacks, Keyword.intern("on-error"));
        IFn onNext = (IFn) RT.get(callbacks, Keyword.intern("on-next"));
        return new Subscriber<Object>() {
            private Subscription subscription;

            // The callback runs before the first request, so it can keep the Subscription, e.g. to
            // cancel, before any item arrives.
            public void onSubscribe(Subscription s) {
                subscription = s;
                if (onSubscribe != null) onSubscribe.invoke(s);
                s.request(1);
            }

            // The next item is requested only after on-next returns, so there is never more than
            // one item outstanding. If on-next throws, request(1) is not reached.
            public void onNext(Object item) {
                if (onNext != null) onNext.invoke(DATAFY.invoke(item));
                subscription.request(1);
            }

            // Error and completion end the subscription, so nothing more is requested.
            public void onError(Throwable t) {
                if (onError != null) onError.invoke(t);
            }

            public void onComplete() {
                if (onComplete != null) onComplete.invoke();
            }
        };
    }
}

/**
 * Inserts rows (maps) into a stream and gives {:stream :inserted n}. More rows than insert-max-rows
 * are refused, and so are all of them when one does not fit the stream's fields (the error names the
 * row and fields).
 */
final class ksqldb$insert extends AFunction {
    static final Var DEREF = RT.var("kpow.kafka.admin.ksqldb", "deref*");
    static final Var DESCRIBE_SOURCE = RT.var("kpow.kafka.admin.ksqldb", "describe-source");
    static final Var KSQL_OBJECT = RT.var("kpow.kafka.admin.ksqldb", "->ksql-object");
    static final Var VALIDATE_ROW = RT.var("kpow.kafka.admin.ksqldb", "validate-row");
    static final Keyword STREAM = Keyword.intern("stream"), MESSAGE = Keyword.intern("message");

    public Object invoke(Object client, Object streamName, Object rows) {
        Object max = RT.get(client, Keyword.intern("insert-max-rows"));
        int count = RT.count(rows);
        // The count is checked before any server call. A nil insert-max-rows means no limit.
        if (max != null && count > RT.longCast(max))
            throw new ExceptionInfo("Cannot insert " + count + " rows into " + streamName + ": at most " + max + " at a time",
                    RT.map(STREAM, streamName, Keyword.intern("rows"), count, Keyword.intern("insert-max-rows"), max));
        Object fields = RT.get(DESCRIBE_SOURCE.invoke(client, streamName), Keyword.intern("fields"));
        List<KsqlObject> objects = new ArrayList<>();
        // All rows are converted and checked before the first insert, so one bad row stops the
        // call with nothing sent. The error's :row is that row's 0-based index.
        for (ISeq s = RT.seq(rows); s != null; s = s.next()) {
            KsqlObject row = (KsqlObject) KSQL_OBJECT.invoke(s.first());
            List<?> errors = (List<?>) VALIDATE_ROW.invoke(fields, row);
            if (!errors.isEmpty()) {
                StringBuilder why = new StringBuilder();
                for (Object e : errors) why.append(why.length() == 0 ? "" : "; ").append(RT.get(e, MESSAGE));
                throw new ExceptionInfo("Row " + objects.size() + " does not fit " + streamName + ": " + why,
                        RT.map(STREAM, streamName, Keyword.intern("row"), objects.size(), Keyword.intern("errors"), errors));
            }
            objects.add(row);
        }
        Client c = ksqldb$describe_ksqldb.client(client);
        // Rows are sent one request at a time, each awaited. A failure stops at that row, after
        // the rows before it were sent.
        for (KsqlObject row : objects)
            DEREF.invoke(c.insertInto((String) streamName, row), "Failed to insert into " + streamName, RT.map(STREAM, streamName));
        return RT.mapUniqueKeys(STREAM, streamName, Keyword.intern("inserted"), (long) objects.size());
    }
}

/** Ends a push query; its subscriber then completes. */
final class ksqldb$terminate_push_query extends AFunction {
    static final Var DEREF = RT.var("kpow.kafka.admin.ksqldb", "deref*");

    public Object invoke(Object client, Object queryId) {
        return DEREF.invoke(ksqldb$describe_ksqldb.client(client).terminatePushQuery((String) queryId),
                "Failed to terminate ksqlDB query " + queryId, RT.map(Keyword.intern("query-id"), queryId));
    }
}

/** The query of that id among those that read or write a source, as data; nil when there is none. */
final class ksqldb$describe_query extends AFunction {
    static final Var DESCRIBE_SOURCE = RT.var("kpow.kafka.admin.ksqldb", "describe-source");

    public Object invoke(Object client, Object sourceId, Object queryId) {
        Object source = DESCRIBE_SOURCE.invoke(client, sourceId);
        // Read queries are searched before write queries, and the first matching id wins.
        for (String key : List.of("read-queries", "write-queries"))
            for (Object q : (List<?>) RT.get(source, Keyword.intern(key)))
                if (Util.equiv(RT.get(q, Keyword.intern("id")), queryId)) return q;
        return null;
    }
}

/**
 * A ksqlDB client from its configuration: {:id :label :resource-id :client :query-max-rows
 * :insert-max-rows :data-masking-policies :schema-registry}, where id is stable for a host and port.
 */
final class ksqldb$client extends AFunction {
    static final Var OPTIONS = RT.var("kpow.kafka.admin.ksqldb", "options");
    static final Var KSQLDB_ID = RT.var("kpow.kafka.admin.ksqldb", "ksqldb-id");

    public Object invoke(Object config) {
        Client client = Client.create((ClientOptions) OPTIONS.invoke(config));
        Object m = RT.mapUniqueKeys(Keyword.intern("id"), KSQLDB_ID.invoke(config), Keyword.intern("client"), client);
        // Absent keys are still assoc'd as nil, so the map always has every one of them.
        for (String key : List.of("label", "resource-id", "query-max-rows", "insert-max-rows", "data-masking-policies", "schema-registry"))
            m = RT.assoc(m, Keyword.intern(key), RT.get(config, Keyword.intern(key)));
        return m;
    }
}

/** Closes the client of a client map. */
final class ksqldb$shutdown extends AFunction {
    public Object invoke(Object client) {
        ksqldb$describe_ksqldb.client(client).close();
        return null;
    }
}
/**
 * The ksqlDB SQL reader that `parser` holds: a tokenizer and a recursive-descent parser for what the
 * analysis needs. SELECT queries are read in full (select items and aliases, FROM and JOIN sources and
 * aliases, WINDOW, WHERE, GROUP BY, HAVING, PARTITION BY, EMIT, LIMIT and the expressions in them);
 * CREATE STREAM/TABLE and INSERT INTO by their shape with any query inside; other statements by their
 * leading keyword and balanced brackets. A statement gives a tree of vectors [:tag child ...]
 * ([:statement ..], [:query ..], [:select ..], [:item expr alias], [:from ..], [:join type source
 * [:on expr]], [:source name alias], [:column qualifier name], [:star qualifier], ...); one that does
 * not parse gives {:message .. :line .. :column ..} (1-based) at the token where it failed.
 */
final class ksqldb$SqlParser {
    static final Keyword MESSAGE = Keyword.intern("message"), LINE = Keyword.intern("line"),
            COLUMN = Keyword.intern("column");
    /**
     * An unquoted reserved word is never taken as a name or alias. That is how an alias without AS
     * stops at FROM, WHERE, JOIN and the like. Quoting a word lifts this.
     */
    static final Set<String> RESERVED = Set.of("SELECT", "FROM", "WHERE", "AS", "JOIN", "INNER", "LEFT", "RIGHT",
            "FULL", "OUTER", "ON", "WITHIN", "WINDOW", "GROUP", "BY", "HAVING", "PARTITION", "EMIT", "LIMIT", "AND",
            "OR", "NOT", "IS", "NULL", "BETWEEN", "IN", "LIKE", "CASE", "WHEN", "THEN", "ELSE", "END", "CAST",
            "TRUE", "FALSE");
    static final Set<String> OTHER_STATEMENTS = Set.of("DROP", "TERMINATE", "SHOW", "LIST", "DESCRIBE", "EXPLAIN",
            "PRINT", "SET", "UNSET", "DEFINE", "UNDEFINE", "PAUSE", "RESUME", "ALTER", "ASSERT", "RUN");
    /**
     * The first match wins, so longer operators must precede their prefixes: "<=" before "<", "->"
     * before "-", "=>" before "=", ":=" before ":". There is no ">>", so ">>" reads as two ">".
     */
    static final List<String> OPERATORS = List.of("<=", ">=", "<>", "!=", "->", "=>", ":=", "||", "=", "<", ">",
            "+", "-", "*", "/", "%", "(", ")", "[", "]", ",", ".", ";", ":");

    /** kind: 'i' identifier, 'q' quoted identifier, 's' string, 'n' number, 'o' operator, 'e' end */
    record Token(char kind, String text, int line, int column) {
    }

    static final class Failure extends RuntimeException {
        final int line, column;

        Failure(String message, int line, int column) {
            // Suppression and the stack trace are off; a Failure only carries the position back to
            // parse.
            super(message, null, false, false);
            this.line = line;
            this.column = column;
        }
    }

    Object parse(String sql) {
        try {
            return new Run(tokenize(sql)).statement();
        } catch (Failure f) {
            return RT.map(MESSAGE, f.getMessage(), LINE, (long) f.line, COLUMN, (long) f.column);
        }
    }

    static IPersistentVector vec(Object... xs) {
        return PersistentVector.create(Arrays.asList(xs));
    }

    static List<Token> tokenize(String s) {
        List<Token> out = new ArrayList<>();
        // line and col always describe the start of the next unread character. They advance over
        // exactly the characters each token, comment or space consumed.
        int i = 0, line = 1, col = 1, n = s.length();
        while (i < n) {
            char c = s.charAt(i);
            int start = i, sl = line, sc = col;
            if (Character.isWhitespace(c)) {
                i++;
            } else if (s.startsWith("--", i)) {
                while (i < n && s.charAt(i) != '\n') i++;
            } else if (s.startsWith("/*", i)) {
                int end = s.indexOf("*/", i + 2);
                if (end < 0) throw new Failure("Unterminated comment", sl, sc);
                i = end + 2;
            } else if (Character.isLetter(c) || c == '_') {
                while (i < n && (Character.isLetterOrDigit(s.charAt(i)) || s.charAt(i) == '_')) i++;
                out.add(new Token('i', s.substring(start, i), sl, sc));
            } else if (Character.isDigit(c) || (c == '.' && i + 1 < n && Character.isDigit(s.charAt(i + 1)))) {
                while (i < n && (Character.isDigit(s.charAt(i)) || s.charAt(i) == '.')) i++;
                // A number is digits and dots taken together, so "1.2.3" is one token. An exponent
                // may follow, as in "2.5E-3".
                if (i < n && (s.charAt(i) == 'e' || s.charAt(i) == 'E')) {
                    i++;
                    if (i < n && (s.charAt(i) == '+' || s.charAt(i) == '-')) i++;
                    while (i < n && Character.isDigit(s.charAt(i))) i++;
                }
                out.add(new Token('n', s.substring(start, i), sl, sc));
            } else if (c == '\'' || c == '`' || c == '"') {
                StringBuilder text = new StringBuilder();
                i++;
                while (true) {
                    if (i >= n) throw new Failure(c == '\'' ? "Unterminated string" : "Unterminated quoted identifier", sl, sc);
                    if (s.charAt(i) == c) {
                        // A doubled quote inside stands for one literal quote: 'it''s' reads it's.
                        if (i + 1 < n && s.charAt(i + 1) == c) i++;
                        else break;
                    }
                    text.append(s.charAt(i++));
                }
                i++;
                // Backticks and double quotes both make quoted identifiers, kept as written.
                // Single quotes make strings.
                out.add(new Token(c == '\'' ? 's' : 'q', text.toString(), sl, sc));
            } else {
                String op = null;
                for (String o : OPERATORS) if (s.startsWith(o, i)) { op = o; break; }
                // A character that starts no token, such as '@', fails here with its position.
                if (op == null) throw new Failure("Unexpected character '" + c + "'", sl, sc);
                i += op.length();
                out.add(new Token('o', op, sl, sc));
            }
            for (int k = start; k < i; k++) {
                if (s.charAt(k) == '\n') { line++; col = 1; } else col++;
            }
        }
        // A final end token sits at the position after the text, so every parse ends on it.
        out.add(new Token('e', "", line, col));
        return out;
    }

    /** The state of one parse. */
    static final class Run {
        final List<Token> tokens;
        int pos;

        Run(List<Token> tokens) {
            this.tokens = tokens;
        }

        Token peek() { return tokens.get(pos); }
        /**
         * peek(k) and next() never move past the end token, so lookahead near the end sees 'e'
         * instead of an index error.
         */
        Token peek(int k) { return tokens.get(Math.min(pos + k, tokens.size() - 1)); }
        Token next() { return tokens.get(pos < tokens.size() - 1 ? pos++ : pos); }

        static boolean is(Token t, String word) {
            // Words and operators match without case. Strings, quoted identifiers and numbers
            // never match, so 'SELECT' in quotes is not a keyword.
            return (t.kind == 'o' || t.kind == 'i') && t.text.equalsIgnoreCase(word);
        }

        boolean at(String word) { return is(peek(), word); }

        boolean accept(String word) {
            if (!at(word)) return false;
            next();
            return true;
        }

        static String describe(Token t) {
            return t.kind == 'e' ? "the end of the statement" : "'" + t.text + "'";
        }

        Failure fail(String expected) {
            Token t = peek();
            return new Failure("Expected " + expected + " but found " + describe(t), t.line, t.column);
        }

        void expect(String word) {
            if (!accept(word)) throw fail(word.length() == 1 ? "'" + word + "'" : word);
        }

        boolean atName() {
            Token t = peek();
            return t.kind == 'q' || (t.kind == 'i' && !RESERVED.contains(t.text.toUpperCase(Locale.ROOT)));
        }

        /** An identifier, upper-cased unless quoted. */
        String name(String what) {
            if (!atName()) throw fail(what);
            Token t = next();
            // Unquoted names are upper-cased; quoted ones keep their case.
            return t.kind == 'q' ? t.text : t.text.toUpperCase(Locale.ROOT);
        }

        /** Skips a bracketed run starting at the current '(' or '['. */
        void skipBrackets() {
            // A stack of expected closers makes "( ]" fail at the "]". Brackets inside strings are
            // part of one token and are not counted.
            Deque<String> closers = new ArrayDeque<>();
            do {
                Token t = peek();
                if (t.kind == 'e') throw fail("'" + closers.peek() + "'");
                next();
                if (is(t, "(")) closers.push(")");
                else if (is(t, "[")) closers.push("]");
                else if (is(t, ")") || is(t, "]")) {
                    if (closers.isEmpty() || !is(t, closers.peek()))
                        throw new Failure("Unexpected " + describe(t), t.line, t.column);
                    closers.pop();
                }
            } while (!closers.isEmpty());
        }

        /** Skips the rest of a statement, whose brackets must balance. */
        void skipRest() {
            // Stops before a ";" or the end, leaving both to statement.
            while (peek().kind != 'e' && !at(";")) {
                if (at("(") || at("[")) skipBrackets();
                else if (at(")") || at("]")) throw new Failure("Unexpected " + describe(peek()), peek().line, peek().column);
                else next();
            }
        }

        Object statement() {
            Object body;
            Token t = peek();
            if (at("SELECT")) body = query();
            else if (at("CREATE")) body = create();
            else if (at("INSERT")) body = insert();
            else if (t.kind == 'i' && OTHER_STATEMENTS.contains(t.text.toUpperCase(Locale.ROOT))) {
                next();
                skipRest();
                body = vec(Keyword.intern("other"), t.text.toUpperCase(Locale.ROOT));
            } else throw fail("a statement");
            // One statement per call: an optional ";" and then only the end. So "SELECT ..; DROP
            // .." fails at DROP.
            accept(";");
            if (peek().kind != 'e') throw fail("the end of the statement");
            return vec(Keyword.intern("statement"), body);
        }

        Object create() {
            expect("CREATE");
            if (accept("OR")) expect("REPLACE");
            accept("SOURCE");
            // A CREATE of anything other than a stream or table is checked only for balanced
            // brackets.
            if (!at("STREAM") && !at("TABLE")) {
                skipRest();
                return vec(Keyword.intern("other"), "CREATE");
            }
            String kind = next().text.toUpperCase(Locale.ROOT);
            if (accept("IF")) {
                expect("NOT");
                expect("EXISTS");
            }
            String name = name("a source name");
            if (at("(")) skipBrackets();
            if (accept("WITH")) {
                if (!at("(")) throw fail("'('");
                skipBrackets();
            }
            // Without AS the create holds no query, so it yields no sources or fields.
            return accept("AS") ? vec(Keyword.intern("create"), kind, name, query()) : vec(Keyword.intern("create"), kind, name);
        }

        Object insert() {
            expect("INSERT");
            expect("INTO");
            String name = name("a stream name");
            if (at("(")) skipBrackets();
            // INSERT .. VALUES yields [:insert name] with no query.
            if (accept("VALUES")) {
                if (!at("(")) throw fail("'('");
                skipBrackets();
                return vec(Keyword.intern("insert"), name);
            }
            if (accept("WITH")) {
                if (!at("(")) throw fail("'('");
                skipBrackets();
            }
            return vec(Keyword.intern("insert"), name, query());
        }

        Object query() {
            List<Object> q = new ArrayList<>(List.of(Keyword.intern("query")));
            expect("SELECT");
            List<Object> items = new ArrayList<>(List.of(Keyword.intern("select")));
            do items.add(item()); while (accept(","));
            // The select vector is always the query's second element, which is where query->fields
            // reads it.
            q.add(PersistentVector.create(items));
            expect("FROM");
            List<Object> from = new ArrayList<>(List.of(Keyword.intern("from"), source()));
            while (at("JOIN") || at("INNER") || at("LEFT") || at("RIGHT") || at("FULL")) {
                // A bare JOIN is recorded as INNER. Otherwise the type comes from the leading
                // word.
                String type = at("JOIN") ? "INNER" : next().text.toUpperCase(Locale.ROOT);
                accept("OUTER");
                expect("JOIN");
                Object source = source();
                // The WITHIN clause is skipped up to ON, with any bracketed part skipped whole.
                if (accept("WITHIN")) {
                    while (!at("ON")) {
                        if (peek().kind == 'e') throw fail("ON");
                        if (at("(")) skipBrackets(); else next();
                    }
                }
                expect("ON");
                from.add(vec(Keyword.intern("join"), type, source, vec(Keyword.intern("on"), expr())));
            }
            q.add(PersistentVector.create(from));
            if (accept("WINDOW")) {
                q.add(vec(Keyword.intern("window"), name("a window type")));
                if (!at("(")) throw fail("'('");
                skipBrackets();
            }
            if (accept("WHERE")) q.add(vec(Keyword.intern("where"), expr()));
            if (accept("GROUP")) {
                expect("BY");
                q.add(exprs(Keyword.intern("group-by")));
            }
            if (accept("HAVING")) q.add(vec(Keyword.intern("having"), expr()));
            if (accept("PARTITION")) {
                expect("BY");
                q.add(exprs(Keyword.intern("partition-by")));
            }
            if (accept("EMIT")) {
                if (!at("CHANGES") && !at("FINAL")) throw fail("CHANGES or FINAL");
                q.add(vec(Keyword.intern("emit"), next().text.toUpperCase(Locale.ROOT)));
            }
            if (accept("LIMIT")) {
                if (peek().kind != 'n') throw fail("a number");
                q.add(vec(Keyword.intern("limit"), next().text));
            }
            return PersistentVector.create(q);
        }

        Object item() {
            if (accept("*")) return vec(Keyword.intern("item"), vec(Keyword.intern("star"), null), null);
            if (atName() && is(peek(1), ".") && is(peek(2), "*")) {
                String qualifier = name("a source");
                next();
                next();
                return vec(Keyword.intern("item"), vec(Keyword.intern("star"), qualifier), null);
            }
            Object e = expr();
            // An alias without AS is taken whenever a name follows, so "SELECT a b FROM t" gives a
            // the alias B.
            String alias = accept("AS") ? name("an alias") : atName() ? name("an alias") : null;
            return vec(Keyword.intern("item"), e, alias);
        }

        Object source() {
            String name = name("a source name");
            String alias = accept("AS") ? name("an alias") : atName() ? name("an alias") : null;
            return vec(Keyword.intern("source"), name, alias);
        }

        IPersistentVector exprs(Keyword tag) {
            List<Object> out = new ArrayList<>(List.of(tag));
            do out.add(expr()); while (accept(","));
            return PersistentVector.create(out);
        }

        Object expr() {
            // Precedence, from loosest: OR, AND, NOT, comparisons, + - ||, * / %, then unary. The
            // loops make binary operators left-associative, so a - b - c gives [:op "-" [:op "-" a
            // b] c].
            Object left = and();
            while (accept("OR")) left = vec(Keyword.intern("op"), "OR", left, and());
            return left;
        }

        Object and() {
            Object left = not();
            while (accept("AND")) left = vec(Keyword.intern("op"), "AND", left, not());
            return left;
        }

        Object not() {
            return accept("NOT") ? vec(Keyword.intern("op"), "NOT", not()) : predicate();
        }

        Object predicate() {
            Object left = additive();
            Keyword op = Keyword.intern("op");
            while (true) {
                if (accept("IS")) {
                    boolean negated = accept("NOT");
                    expect("NULL");
                    left = vec(op, negated ? "IS NOT NULL" : "IS NULL", left);
                    continue;
                }
                // NOT is taken here only before BETWEEN, IN or LIKE; any other NOT was already
                // read by not().
                boolean negated = at("NOT") && (is(peek(1), "BETWEEN") || is(peek(1), "IN") || is(peek(1), "LIKE"));
                if (negated) next();
                String prefix = negated ? "NOT " : "";
                if (accept("BETWEEN")) {
                    Object low = additive();
                    // BETWEEN consumes its own AND, so "x BETWEEN 1 AND 2 AND y" reads as (x
                    // BETWEEN 1 AND 2) AND y.
                    expect("AND");
                    left = vec(op, prefix + "BETWEEN", left, low, additive());
                } else if (accept("IN")) {
                    expect("(");
                    IPersistentVector list = exprs(Keyword.intern("list"));
                    expect(")");
                    left = vec(op, prefix + "IN", left, list);
                } else if (accept("LIKE")) {
                    left = vec(op, prefix + "LIKE", left, additive());
                } else if (peek().kind == 'o' && Set.of("=", "<>", "!=", "<", "<=", ">", ">=").contains(peek().text)) {
                    left = vec(op, next().text, left, additive());
                } else {
                    return left;
                }
            }
        }

        Object additive() {
            Object left = multiplicative();
            while (at("+") || at("-") || at("||")) left = vec(Keyword.intern("op"), next().text, left, multiplicative());
            return left;
        }

        Object multiplicative() {
            Object left = unary();
            while (at("*") || at("/") || at("%")) left = vec(Keyword.intern("op"), next().text, left, unary());
            return left;
        }

        Object unary() {
            // A sign binds looser than subscripts and ->, so -a[0] negates a[0].
            if (at("-") || at("+")) return vec(Keyword.intern("op"), next().text, unary());
            Object e = primary();
            while (true) {
                // Subscripts and -> chain left to right: a->b->c gives [:deref [:deref a B] C].
                if (accept("[")) {
                    e = vec(Keyword.intern("subscript"), e, expr());
                    expect("]");
                } else if (accept("->")) {
                    e = vec(Keyword.intern("deref"), e, name("a field name"));
                } else {
                    return e;
                }
            }
        }

        /** True at a lambda: x => .. or (x, y) => .. */
        boolean atLambda() {
            // The lookahead walks "( name , name ) =>" without consuming anything, so a bracketed
            // expression such as (a) or (a + b) is not taken for a lambda.
            if (atName()) return is(peek(1), "=>");
            if (!at("(")) return false;
            int k = 1;
            while (peek(k).kind == 'i' || peek(k).kind == 'q') {
                if (is(peek(k + 1), ")")) return is(peek(k + 2), "=>");
                if (!is(peek(k + 1), ",")) return false;
                k += 2;
            }
            return false;
        }

        Object primary() {
            Token t = peek();
            // Strings, numbers, TRUE, FALSE and NULL all become [:literal text]. A string loses
            // its quotes, so '1' and 1 give the same node.
            if (t.kind == 'n' || t.kind == 's' || at("TRUE") || at("FALSE") || at("NULL"))
                return vec(Keyword.intern("literal"), next().text);
            if (atLambda()) {
                List<Object> params = new ArrayList<>();
                if (accept("(")) {
                    do params.add(name("a lambda parameter")); while (accept(","));
                    expect(")");
                } else params.add(name("a lambda parameter"));
                expect("=>");
                return vec(Keyword.intern("lambda"), PersistentVector.create(params), expr());
            }
            if (accept("(")) {
                Object e = expr();
                expect(")");
                return e;
            }
            if (accept("CASE")) {
                List<Object> c = new ArrayList<>(List.of(Keyword.intern("case")));
                // A simple CASE has an operand before the first WHEN. Both forms need at least one
                // WHEN.
                if (!at("WHEN")) c.add(expr());
                if (!at("WHEN")) throw fail("WHEN");
                while (accept("WHEN")) {
                    c.add(expr());
                    expect("THEN");
                    c.add(expr());
                }
                if (accept("ELSE")) c.add(expr());
                expect("END");
                return PersistentVector.create(c);
            }
            if (accept("CAST")) {
                expect("(");
                Object e = expr();
                expect("AS");
                String type = name("a type");
                // The angle brackets of a parametrised type are counted rather than parsed, so
                // ARRAY<MAP<STRING, INT>> ends at depth 0 after the last ">". A ">=" or "<>" there
                // is one token and is not counted.
                if (at("<")) {
                    int depth = 0;
                    do {
                        if (peek().kind == 'e') throw fail("'>'");
                        if (at("<")) depth++;
                        else if (at(">")) depth--;
                        next();
                    } while (depth > 0);
                }
                if (at("(")) skipBrackets();
                expect(")");
                return vec(Keyword.intern("cast"), e, type);
            }
            // ARRAY, MAP and STRUCT are not reserved. They are constructors only when "[" or "("
            // follows; otherwise they are read as names.
            if (at("ARRAY") && is(peek(1), "[")) {
                next();
                next();
                List<Object> a = new ArrayList<>(List.of(Keyword.intern("array")));
                if (!at("]")) do a.add(expr()); while (accept(","));
                expect("]");
                return PersistentVector.create(a);
            }
            if ((at("MAP") || at("STRUCT")) && is(peek(1), "(")) {
                String kind = next().text.toUpperCase(Locale.ROOT);
                next();
                List<Object> m = new ArrayList<>(List.of(Keyword.intern(kind.toLowerCase(Locale.ROOT))));
                if (!at(")")) do {
                    // MAP keys are expressions, while STRUCT keys are field names.
                    m.add(kind.equals("MAP") ? expr() : name("a field name"));
                    expect(":=");
                    m.add(expr());
                } while (accept(","));
                expect(")");
                return PersistentVector.create(m);
            }
            if (atName()) {
                String name = name("a column");
                if (accept("(")) {
                    List<Object> call = new ArrayList<>(List.of(Keyword.intern("call"), name));
                    // The * of COUNT(*) is consumed and not recorded, so it gives [:call COUNT].
                    if (!accept("*") && !at(")")) do call.add(expr()); while (accept(","));
                    expect(")");
                    return PersistentVector.create(call);
                }
                if (accept(".")) return vec(Keyword.intern("column"), name, name("a column"));
                // An unqualified column has a nil qualifier, so nth(2) is always the column's
                // name.
                return vec(Keyword.intern("column"), null, name);
            }
            throw fail("an expression");
        }
    }
}
