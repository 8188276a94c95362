package kpow;

import static org.junit.jupiter.api.Assertions.*;

import clojure.java.api.Clojure;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** The kJQ and klang filters, the masking policies and the RBAC predicate the sampler calls. */
class FiltersTest {
    /**
     * Every kjq and klang case runs against this one record. Its value has string keys, which
     * filters reach as .value.n or :value.n.
     */
    static final Object RECORD = Clojure.read("{:key \"k1\" :offset 7 :value {\"n\" 3 \"tags\" [\"a\" \"b\"] \"user\" {\"email\" \"ann@example.com\"}}}");

    @BeforeAll
    static void load() {
        // These namespaces are required once before any test, because Clojure.var looks up a var
        // but does not load its namespace.
        for (String ns : new String[]{"kpow.kjq", "kpow.klang", "kpow.data-masking", "ixveza.rbac"}) {
            Clojure.var("clojure.core", "require").invoke(Clojure.read(ns));
        }
    }

    static Object kjq(String filter) {
        // parse returns a function that is applied to RECORD. An input that cannot be parsed ends
        // in ExceptionInfo, as the bad cases below assert.
        return ((IFn) Clojure.var("kpow.kjq", "parse").invoke(filter)).invoke(RECORD);
    }

    static Object klang(String pred) {
        return ((IFn) Clojure.var("kpow.klang", "parse").invoke(pred)).invoke(RECORD);
    }

    @Test
    void kjqFilters() {
        // Each result must be Boolean true, not just truthy. So a bare path such as .value.tags
        // also yields true rather than the vector.
        for (String yes : new String[]{".value.n == 3.0", ".value.tags[1] == \"b\"", ".offset > 6 and .key != \"k2\"",
                "not .value.missing", ".value.n < 2 or (.value.user.email | endswith(\"example.com\"))", ".value[\"n\"] >= 3",
                ".key | test(\"^k\\\\d$\")", ".value.tags"}) {
            assertEquals(true, kjq(yes), yes);
        }
        // A number compared with a string, an index past the end and a negative index all give
        // false rather than throwing.
        for (String no : new String[]{".value.n > \"2\"", ".value.tags[5] == \"a\"", ".value.tags[-1]", ".value.n <= 2", ".key | contains(\"x\")"}) {
            assertEquals(false, kjq(no), no);
        }
        // These inputs are rejected with ExceptionInfo instead of being evaluated to false.
        for (String bad : new String[]{".value.n ==", ".value.n === 3", "(.key", ".key | length()", "'k'"}) {
            assertThrows(ExceptionInfo.class, () -> kjq(bad), bad);
        }
    }

    @Test
    void klangPredicates() {
        assertEquals(true, klang("(and (= :value.n 3) (contains? :value.user.email \"@\") (not (starts-with? :key \"x\")))"));
        assertEquals(false, klang("(or (> :offset 7) (re-find :key \"2\"))"));
        // A wrong arity, an operator outside the language such as eval, and unbalanced forms all
        // throw instead of returning false.
        for (String bad : new String[]{"(= :value.n)", "(not 1 2)", "(eval 1 2)", ":key)", "(= :key \"k1\""}) {
            assertThrows(ExceptionInfo.class, () -> klang(bad), bad);
        }
    }

    @Test
    void maskingAndRbacPolicies() {
        // data-masking returns a map whose :redact entry takes a topic name and a value. Both
        // policies match topics that start with "pii-".
        IFn redact = (IFn) clojure.lang.RT.get(Clojure.var("kpow.data-masking", "data-masking").invoke(
                Clojure.read("[{:topic \"pii-*\" :fields [\"email\"] :redaction \"LAST4\"} {:topic \"pii-*\" :fields [\"tags\"]}]")),
                Clojure.read(":redact"));
        assertEquals(Clojure.read("{\"n\" 3 \"tags\" \"********\" \"user\" {\"email\" \"***********.com\"}}"),
                redact.invoke("pii-users", clojure.lang.RT.get(RECORD, Clojure.read(":value"))));
        assertEquals(Clojure.read("#{{\"email\" \"*****.com\"}}"), redact.invoke("pii-users", Clojure.read("#{{\"email\" \"ann@x.com\"}}")));
        // A topic that no policy matches gets back the very same object.
        assertSame(RECORD, redact.invoke("orders", RECORD));

        // The Deny on topics starting with "secret" in any cluster overrides the Allow on cluster
        // c1.
        IFn pred = (IFn) Clojure.var("ixveza.rbac", "pred").invoke(Clojure.read("{:rbac-type :user :policies ["
                + "{:role \"dev\" :effect \"Allow\" :actions [\"TOPIC_INSPECT\"] :resource [\"cluster\" \"c1\"]}"
                + "{:role \"dev\" :effect \"Deny\" :actions [\"TOPIC_INSPECT\"] :resource [\"cluster\" \"*\" \"topic\" \"secret*\"]}]}"));
        Object dev = Clojure.read("{:roles [\"dev\"]}");
        assertEquals(true, pred.invoke(dev, Clojure.read(":TOPIC_INSPECT"), Clojure.read("[\"cluster\" \"c1\" \"topic\" \"orders\"]")));
        assertEquals(false, pred.invoke(dev, Clojure.read(":TOPIC_INSPECT"), Clojure.read("[\"cluster\" \"c1\" \"topic\" \"secrets\"]")));
        // An action that no policy names is refused.
        assertEquals(false, pred.invoke(dev, Clojure.read(":TOPIC_DATA_DOWNLOAD"), Clojure.read("[\"cluster\" \"c1\" \"topic\" \"orders\"]")));
        // A role that no policy names is refused.
        assertEquals(false, pred.invoke(Clojure.read("{:roles [\"ops\"]}"), Clojure.read(":TOPIC_INSPECT"), Clojure.read("[\"cluster\" \"c1\"]")));
        // The system RBAC type allows everything, even with a null user, action and resource.
        assertEquals(true, ((IFn) Clojure.var("ixveza.rbac", "pred").invoke(Clojure.read("{:rbac-type :system}"))).invoke(null, null, null));
    }
}
