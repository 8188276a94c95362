package ixveza.ui;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Calls ixveza.ui.util functions directly through their vars.
 */
class UtilTest {
    @BeforeAll
    static void load() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("ixveza.ui.util"));
    }

    static IFn u(String name) {
        return Clojure.var("ixveza.ui.util", name);
    }

    static Object edn(String s) {
        return Clojure.read(s);
    }

    @Test
    void formatsTimesDurationsAndText() {
        // 97445000 ms is 1 day plus 3 h 4 min 5 s, formatted in UTC.
        assertEquals("1970-01-02 03:04:05", u("format-timestamp-utc").invoke(97445000L));
        // 90 minutes rounds to whole hours, and 24 hours becomes one day.
        assertEquals("2 hours", u("humanize-duration").invoke(90, "minutes"));
        assertEquals("1 day", u("humanize-duration").invoke(24, "hours"));
        assertEquals("45 seconds", u("humanize-duration").invoke(45000, "ms"));
        // 1 min 30 s is 60000 + 30000 ms.
        assertEquals(90000L, u("iso-duration->ms").invoke("PT1M30S"));
        assertEquals("topic", u("pluralize").invoke("topic", 1L));
        // A count of zero takes the plural.
        assertEquals("topics", u("pluralize").invoke("topic", 0L));
        // "..." is appended only when the text is longer than n.
        assertEquals("abc...", u("elipsis").invoke(3, "abcdef"));
        assertEquals("abc", u("elipsis").invoke(3, "abc"));
        // Trimmed and uppercased, and only the first two words count.
        assertEquals("JD", u("initials").invoke(" jane  doe smith"));
        // Decodes a single level: %2520 becomes %20, and %20 becomes a space.
        assertEquals("a%20b c", u("unescape").invoke("a%2520b%20c"));
        // nil values are dropped, and spaces encode as %20.
        assertEquals("q=a%20b&n=2", u("query->str").invoke(edn("{:q \"a b\" :x nil :n 2}")));
        // The first page, the last page and current±1 are shown, with :ellipsis for the gaps. When
        // there are few pages, all of them are listed.
        assertEquals(edn("[1 :ellipsis 4 5 6 :ellipsis 10]"), u("gen-pagination").invoke(5, 10));
        assertEquals(edn("[1 2 3 4 :ellipsis 10]"), u("gen-pagination").invoke(1, 10));
        assertEquals(edn("[1 2 3]"), u("gen-pagination").invoke(2, 3));
        assertEquals(edn("[:a :c]"), u("dissoc-idx").invoke(edn("[:a :b :c]"), 1));
    }

    @Test
    void serialisesAndSafelyParsesEdnJsonAndYaml() {
        Object data = edn("{:a 1 :b [:x/y \"z\" nil] :c {:d true}}");
        String json = (String) u("clj->json").invoke(data);
        // Keywords become strings, and namespaced ones keep the "x/y" form.
        assertEquals("{\"a\":1,\"b\":[\"x/y\",\"z\",null],\"c\":{\"d\":true}}", json);
        assertEquals(edn("{\"a\" 1 \"b\" [\"x/y\" \"z\" nil] \"c\" {\"d\" true}}"), u("json->clj").invoke(json));
        // Only the root keys are keywordized, so the nested "c" stays a string.
        assertEquals(edn("{:a 1 :b {\"c\" 2}}"), u("safe-keywordize-root-keys").invoke(u("safe-parse-json").invoke("{\"a\":1,\"b\":{\"c\":2}}")));
        assertEquals("{\n  \"z\" : 1,\n  \"a\" : [ 2 ]\n}", u("format-json-str").invoke("{\"z\":1,\"a\":[2]}"));
        assertEquals("{\n  \"a\" : 1\n}", u("pr-json").invoke(edn("{:a 1}")));
        assertEquals("a: 1\nb:\n- x\n- 2\n", u("clj->yaml").invoke(edn("{:a 1 :b [:x 2]}")));
        assertEquals(data, u("safe-parse-edn").invoke(u("pr-edn").invoke(data)));
        // Bad or blank input returns nil instead of throwing.
        assertNull(u("safe-parse-json").invoke("{\"a\":"));
        assertNull(u("safe-parse-json").invoke(" "));
        assertNull(u("safe-parse-edn").invoke("{:a"));
        // A read-eval form is refused and gives nil.
        assertNull(u("safe-parse-edn").invoke("#=(+ 1 2)"));
    }

    @Test
    void searchesTextAcrossPatterns() {
        Object rows = edn("[{:t \"orders-v1\"} {:t \"Payments\"} {:t \"audit\"} {:t nil}]");
        IFn t = (IFn) Clojure.read(":t");
        // Comma-separated terms match case-insensitively, and any one term is enough. A nil field
        // never matches.
        assertEquals(edn("[{:t \"orders-v1\"} {:t \"Payments\"}]"), u("match").invoke(rows, "ORDERS , pay", t));
        // With *, the whole value must fit: orders-v1 fits o*1 but not o*s.
        assertEquals(edn("[{:t \"orders-v1\"}]"), u("match").invoke(rows, "o*1", t));
        assertEquals(edn("[]"), u("match").invoke(rows, "o*s", t));
        // Blank terms filter nothing out.
        assertEquals(rows, u("match").invoke(rows, " , ", t));
        assertEquals(edn("[{:t \"Payments\"}]"), Clojure.var("clojure.core", "into").invoke(edn("[]"), u("match-xf").invoke("ments|zzz", t, "|"), rows));
        Object multi = edn("[{:a \"x\" :b \"topic-1\"} {:a \"y\" :b \"other\"}]");
        assertEquals(edn("[{:a \"x\" :b \"topic-1\"}]"), u("match-seq").invoke(multi, "top", Clojure.var("clojure.core", "vals")));
        Object acls = edn("[{:principal \"User:alice\" :host \"*\"} {:principal \"User:bob\" :operation \"Read\"}]");
        assertEquals(edn("[{:principal \"User:bob\" :operation \"Read\"}]"), u("match-acl").invoke(acls, "read"));
        // String filter keys match keyword row keys. A blank value adds no condition.
        IFn pred = (IFn) u("filter-row").invoke(edn("{\"t\" \"pay\" :n \"\"}"));
        assertEquals(true, pred.invoke(edn("{:t \"payments\" :n 1}")));
        assertEquals(false, pred.invoke(edn("{:t \"orders\"}")));
    }

    @Test
    void queryFiltersKeepRowsPassingEveryFilter() {
        // A row must pass every filter.
        Object filters = edn("[{:type :enum :filter :state :value [\"Stable\" \"Empty\"]}"
                + " {:type :boolean :filter :lag :value \"true\"} {:type :number :filter :lag :value \"10\"}]");
        IFn matches = u("matches-query?");
        assertEquals(true, matches.invoke(filters, edn("{:state \"Stable\" :lag 10}")));
        assertEquals(false, matches.invoke(filters, edn("{:state \"Dead\" :lag 50}")));
        // A lag of 9 falls below the number filter "10", and a missing lag also fails.
        assertEquals(false, matches.invoke(filters, edn("{:state \"Empty\" :lag 9}")));
        assertEquals(false, matches.invoke(filters, edn("{:state \"Empty\"}")));
        // A false boolean filter adds no condition, and enum values may be given as a
        // comma-separated string.
        assertEquals(true, matches.invoke(edn("[{:type :boolean :filter :lag :value false} {:type :enum :filter :s :value \"A,B\"}]"), edn("{:s \"B\"}")));
        // An unparseable number and an empty enum add no condition.
        assertEquals(true, matches.invoke(edn("[{:type :number :filter :lag :value \"many\"} {:type :enum :filter :s :value []}]"), edn("{:lag 1}")));
        assertEquals(true, matches.invoke(edn("[]"), edn("{}")));
        assertEquals(42L, u("parse-long*").invoke(" 42 "));
        assertNull(u("parse-long*").invoke(":x"));
    }

    @Test
    void sortsInNaturalOrder() {
        // nil sorts first, embedded numbers compare numerically (9 before 10), and case does not
        // change the order.
        Object rows = edn("[{:t \"topic-10\" :p 1} {:t \"Topic-9\" :p 2} {:t \"topic-9\" :p 1} {:t nil :p 0}]");
        assertEquals(edn("[{:t nil :p 0} {:t \"Topic-9\" :p 2} {:t \"topic-9\" :p 1} {:t \"topic-10\" :p 1}]"),
                u("natural-order").invoke(rows, Clojure.read(":asc"), Clojure.read(":t")));
        assertEquals(edn("[{:t \"Topic-9\" :p 2} {:t \"topic-10\" :p 1} {:t \"topic-9\" :p 1} {:t nil :p 0}]"),
                u("natural-order").invoke(rows, Clojure.read(":desc"), Clojure.read(":p"), Clojure.read(":t")));
        // Sorts by "p" descending, with ties broken by the natural order of :t.
        assertEquals(edn("[{:t \"Topic-9\" :p 2} {:t \"topic-9\" :p 1} {:t \"topic-10\" :p 1} {:t nil :p 0}]"),
                u("ordered").invoke(rows, edn("[:t]"), edn("{:sort \"p\" :order :desc}")));
        IFn t = (IFn) Clojure.read(":t");
        Object names = edn("[{:t \"b-topic\"} {:t \"a-topic\"} {:t \"topic\"} {:t \"c\"}]");
        // Case-insensitive prefix matches come first, and the rest follow in natural order.
        assertEquals(edn("[{:t \"topic\"} {:t \"a-topic\"} {:t \"b-topic\"} {:t \"c\"}]"),
                u("transduce-dataset").invoke(u("pred-xf").invoke(Clojure.var("clojure.core", "some?"), t),
                        edn("{:natural-order [:t] :prefix \"TOP\"}"), names));
        // Only keys in the :members namespace are kept, with the namespace stripped.
        assertEquals(edn("{:sort :host}"), u("nested-opts").invoke(edn("{:sort :t :members/sort :host :other/x 1}"), Clojure.read(":members")));
    }
}
