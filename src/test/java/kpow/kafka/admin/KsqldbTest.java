package kpow.kafka.admin;

import static org.junit.jupiter.api.Assertions.*;

import clojure.java.api.Clojure;
import clojure.lang.AFunction;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.Keyword;
import clojure.lang.RT;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import org.junit.jupiter.api.Test;

/**
 * Each test starts its own in-memory server on its own port. The client id follows host and port,
 * and a second CREATE of USERS is refused, so ports are not reused.
 */
class KsqldbTest {
    static final String NS = "kpow.kafka.admin.ksqldb";
    static final String USERS = "CREATE STREAM users (id INT KEY, email STRING, age INT) WITH (kafka_topic='users', value_format='JSON', partitions=3);";

    static {
        Clojure.var("clojure.core", "require").invoke(Clojure.read(NS));
    }

    static Object call(String f, Object... args) {
        // The varargs become the argument list, and a null element is passed as nil.
        return Clojure.var(NS, f).applyTo(RT.seq(args));
    }

    static Object edn(String s) {
        return Clojure.read(s);
    }

    static Object get(Object m, String k) {
        return RT.get(m, Keyword.intern(k));
    }

    /** A client of a fresh in-memory server, with the users stream. */
    static Object users(int port, String extra) {
        Object client = call("client", edn("{:host \"localhost\" :port " + port + " " + extra + "}"));
        call("execute-statement", client, USERS, null);
        return client;
    }

    static ExceptionInfo refused(Runnable r) {
        return assertThrows(ExceptionInfo.class, r::run);
    }

    @Test
    void connectGivesAStableIdRefusesASchemeAndShutdownCloses() {
        Object a = call("client", edn("{:host \"localhost\" :port 18081 :label \"a\"}"));
        Object b = call("client", edn("{:host \"localhost\" :port 18081}"));
        // The label does not affect the id; only host and port do.
        assertEquals(get(a, "id"), get(b, "id"));
        assertNotEquals(get(a, "id"), get(call("client", edn("{:host \"localhost\" :port 18082}")), "id"));
        assertTrue(refused(() -> call("client", edn("{:host \"https://localhost\" :port 18081}"))).getMessage().contains("scheme"));
        assertEquals("localhost:18081", get(call("describe-ksqldb", a), "ksql-service-id"));
        call("shutdown", a);
        // After shutdown the client refuses calls with a "closed" message.
        assertTrue(refused(() -> call("describe-ksqldb", a)).getMessage().contains("closed"));
    }

    @Test
    void browseGivesServerSourcesTopicsAndQueriesAsData() {
        Object c = users(18083, "");
        call("execute-statement", c, "CREATE TABLE totals (id INT PRIMARY KEY, n BIGINT) WITH (kafka_topic='totals', format='JSON')", null);
        assertEquals(edn("[{:name \"USERS\" :topic \"users\" :key-format \"KAFKA\" :value-format \"JSON\" :windowed? false}]"),
                call("list-streams", c));
        assertEquals(edn("[\"TOTALS\"]"), Clojure.var("clojure.core", "mapv").invoke(Keyword.intern("name"), call("list-tables", c)));
        assertEquals(edn("{:name \"users\" :partitions 3 :replicas-per-partition [1 1 1]}"), RT.first(call("list-topics", c)));
        Object d = call("describe-source", c, "USERS");
        assertEquals(edn("[{:name \"ID\" :type \"INTEGER\" :key? true} {:name \"EMAIL\" :type \"STRING\" :key? false}"
                + " {:name \"AGE\" :type \"INTEGER\" :key? false}]"), get(d, "fields"));
        assertEquals(List.of("STREAM", "KAFKA", "JSON"), List.of(get(d, "type"), get(d, "key-format"), get(d, "value-format")));
        Object q = call("stream-query", c, "SELECT * FROM users EMIT CHANGES;", null);
        assertEquals(edn("[{:id \"" + get(q, "query-id") + "\" :query-type \"PUSH\" :sql \"SELECT * FROM users EMIT CHANGES;\" :sink nil :sink-topic nil}]"),
                call("list-queries", c));
        assertTrue(refused(() -> call("describe-source", c, "NOPE")).getMessage().contains("NOPE"));
    }

    @Test
    void queryRowsAreCappedAndMaskedThroughAliases() {
        // The row cap of 2 drops the third insert from results. The policy masks "email" even when
        // it is selected under the alias CONTACT.
        Object c = users(18084, ":query-max-rows 2 :data-masking-policies [{:topic \"USER*\" :fields [\"email\"]}]");
        call("insert", c, "USERS", edn("[{:ID 1 :EMAIL \"a@x\" :AGE 30} {:ID 2 :EMAIL \"b@x\"} {:ID 3 :EMAIL \"c@x\"}]"));
        Object r = call("execute-query", c, "SELECT id, email AS contact FROM users u;", null);
        assertEquals(edn("[\"ID\" \"CONTACT\"]"), get(r, "columns"));
        assertEquals(edn("[{\"ID\" 1 \"CONTACT\" \"********\"} {\"ID\" 2 \"CONTACT\" \"********\"}]"), get(r, "rows"));
        // Masked values are always "********", whatever the original length.
        assertEquals("********", RT.get(RT.first(get(call("execute-query", c, "SELECT * FROM users", null), "rows")), "EMAIL"));
        refused(() -> call("execute-query", c, "SELECT *, email FROM users", null));
        Object plain = users(18085, "");
        call("insert", plain, "USERS", edn("[{:ID 1 :EMAIL \"a@x\"}]"));
        assertEquals("a@x", RT.get(RT.first(get(call("execute-query", plain, "SELECT * FROM users", null), "rows")), "EMAIL"));
        // An exact topic name masks as well as the wildcard pattern does.
        Object byTopic = users(18089, ":data-masking-policies [{:topic \"users\" :fields [\"email\"]}]");
        call("insert", byTopic, "USERS", edn("[{:ID 1 :EMAIL \"a@x\"}]"));
        assertEquals("********", RT.get(RT.first(get(call("execute-query", byTopic, "SELECT * FROM users", null), "rows")), "EMAIL"));
    }

    @Test
    void pushQueryStreamsRowsUntilTerminated() throws Exception {
        Object c = users(18086, "");
        // Callbacks come from the publisher's thread, hence the concurrent list and the latch.
        List<Object> rows = new CopyOnWriteArrayList<>();
        CountDownLatch done = new CountDownLatch(1);
        Object q = call("stream-query", c, "SELECT email FROM users EMIT CHANGES", null);
        ((org.reactivestreams.Publisher<Object>) get(q, "publisher")).subscribe((org.reactivestreams.Subscriber<Object>) call("subscriber",
                RT.map(Keyword.intern("on-next"), new AFunction() {
                    public Object invoke(Object row) {
                        return rows.add(row);
                    }
                }, Keyword.intern("on-complete"), new AFunction() {
                    public Object invoke() {
                        done.countDown();
                        return null;
                    }
                })));
        call("insert", c, "USERS", edn("[{:ID 1 :EMAIL \"a@x\"} {:ID 2 :EMAIL \"b@x\"}]"));
        call("terminate-push-query", c, get(q, "query-id"));
        // Termination must complete the subscriber within 5 s. The insert afterwards must not
        // arrive, and the query drops from list-queries.
        assertTrue(done.await(5, TimeUnit.SECONDS));
        call("insert", c, "USERS", edn("[{:ID 3 :EMAIL \"c@x\"}]"));
        assertEquals(edn("[{\"EMAIL\" \"a@x\"} {\"EMAIL\" \"b@x\"}]"), RT.vector(rows.toArray()));
        assertEquals(edn("[]"), call("list-queries", c));
    }

    @Test
    void statementsThatDoNotParseAreReportedWithTheirPosition() {
        Object c = users(18087, "");
        ExceptionInfo e = refused(() -> call("execute-query", c, "SELECT id,\n  FROM users", null));
        assertEquals(edn("{:message \"Expected an expression but found 'FROM'\" :line 2 :column 3 :index 13}"), e.getData());
        assertEquals(edn("{:message \"Unterminated string\" :line 1 :column 37 :index 36}"),
                call("validate-sql", "CREATE STREAM s (a INT) WITH (topic='x)"));
        assertEquals(edn("{:message \"Expected FROM but found the end of the statement\" :line 1 :column 11}"), call("parse", "SELECT a b"));
        assertEquals(edn("{:message \"Expected a statement but found 'UPDATE'\" :line 1 :column 1}"), call("parse", "UPDATE x"));
        assertEquals(edn("{:message \"Unexpected ')'\" :line 1 :column 14}"), call("parse", "DROP STREAM x)"));
        assertNull(call("validate-sql", "SHOW STREAMS;"));
        refused(() -> call("execute-statement", c, "CREATE TABLE t (id INT, v STRING) WITH (kafka_topic='t')", null));
        assertTrue(refused(() -> call("execute-statement", c, "CREATE STREAM USERS (a INT) WITH (kafka_topic='u')", null))
                .getMessage().contains("exists"));
    }

    @Test
    void insertChecksTypesFieldsAndTheRowLimit() {
        Object c = users(18088, ":insert-max-rows 2");
        assertTrue(refused(() -> call("insert", c, "USERS", edn("[{:ID 1} {:ID 2} {:ID 3}]"))).getMessage().contains("at most 2"));
        ExceptionInfo bad = refused(() -> call("insert", c, "USERS", edn("[{:ID 1 :AGE 3} {:ID 2 :AGE \"old\" :NICK \"x\"}]")));
        // Rows are counted from 0, and every problem in a row is listed.
        assertTrue(bad.getMessage().startsWith("Row 1 does not fit USERS: Field NICK is not in the source; Field AGE takes a INTEGER"),
                bad.getMessage());
        // One bad row rejects the whole batch, including the valid first row.
        assertEquals(edn("[]"), get(call("execute-query", c, "SELECT * FROM users", null), "rows"));
        // Lowercase keys and nil values are accepted.
        assertEquals(edn("{:stream \"USERS\" :inserted 2}"), call("insert", c, "USERS", edn("[{:ID 1 :AGE 3} {:id 2 :email nil}]")));
        assertEquals(2, RT.count(get(call("execute-query", c, "SELECT * FROM users", null), "rows")));
        // Replacing the stream with an extra column keeps the rows already inserted.
        call("execute-statement", c, USERS.replace("CREATE", "CREATE OR REPLACE").replace("age INT", "age INT, nick STRING"), null);
        assertEquals(2, RT.count(get(call("execute-query", c, "SELECT * FROM users", null), "rows")));
    }

    @Test
    void typePredicatesFollowKsqlTypes() {
        IFn integer = (IFn) call("type->pred", "INTEGER"), bigint = (IFn) call("type->pred", "BIGINT"),
                ts = (IFn) call("type->pred", "TIMESTAMP"), array = (IFn) call("type->pred", "ARRAY<INT>"),
                decimal = (IFn) call("type->pred", "DECIMAL(10, 2)");
        // 1 << 31 = 2147483648 is one past the INTEGER range and fails, while null is allowed.
        assertEquals(List.of(true, false, false, true), List.of(integer.invoke(7L), integer.invoke(1L << 31), integer.invoke(1.5), integer.invoke(null)));
        // 2^63 as a BigInt is one past the BIGINT range.
        assertEquals(List.of(true, false), List.of(bigint.invoke(Long.MAX_VALUE), bigint.invoke(edn("9223372036854775808N"))));
        assertEquals(List.of(true, false), List.of(ts.invoke("2024-01-02T03:04:05"), ts.invoke("yesterday")));
        // ARRAY needs a collection rather than text that looks like one. DECIMAL accepts 1.25 but
        // not text.
        assertEquals(List.of(true, false, true, false), List.of(array.invoke(edn("[1 2]")), array.invoke("[1]"), decimal.invoke(1.25), decimal.invoke("x")));
    }

    @Test
    void analysisFindsSourcesFieldsAndAliases() {
        String join = "SELECT o.id, c.email AS mail, UCASE(c.email), c.address->city, * FROM orders o LEFT JOIN customers AS c "
                + "WITHIN 1 HOUR ON o.cid = c.id WHERE o.total > 10 AND c.email LIKE '%x' EMIT CHANGES LIMIT 5";
        assertEquals(edn("[{:source \"ORDERS\" :alias \"O\"} {:source \"CUSTOMERS\" :alias \"C\"}]"), call("query->sources", join));
        Object fields = call("query->fields", join);
        // An aliased column gives its alias (MAIL). An expression gives KSQL_COL_ plus its select
        // position (2). The field itself appears as written, both bare and prefixed by each source
        // alias.
        assertEquals(edn("#{\"MAIL\" \"KSQL_COL_2\" \"email\" \"O_email\" \"C_email\"}"), call("field-aliases", fields, "email"));
        assertEquals(edn("#{\"CITY\" \"ADDRESS\" \"O_ADDRESS\" \"C_ADDRESS\"}"), call("field-aliases", fields, "ADDRESS"));
        assertEquals(edn("#{\"CITY\" \"city\" \"O_city\" \"C_city\"}"), call("field-aliases", fields, "city"));
        // With a single source, only the upper-cased column name is returned.
        assertEquals(edn("#{\"TOTAL\"}"), call("field-aliases", call("query->fields", "SELECT total FROM orders"), "total"));
        // CREATE ... AS SELECT yields its source with a nil alias. Commas in DECIMAL(4,2) and the
        // lambda do not split the select list.
        assertEquals(edn("[{:source \"SRC\" :alias nil}]"), call("query->sources",
                "CREATE STREAM `out` WITH (kafka_topic='o') AS SELECT CAST(a AS DECIMAL(4,2)) x, TRANSFORM(arr, v => v + 1) FROM src PARTITION BY x;"));
    }
}
