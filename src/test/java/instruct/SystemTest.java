package instruct;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertThrows;
import static org.junit.jupiter.api.Assertions.assertTrue;

import clojure.java.api.Clojure;
import clojure.lang.AFn;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.MultiFn;
import clojure.lang.PersistentArrayMap;
import clojure.lang.RT;
import clojure.lang.Var;
import java.util.ArrayList;
import java.util.List;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class SystemTest {
    static final List<Object> log = new ArrayList<>();

    @BeforeAll
    static void load() {
        // The namespace must be loaded first so that the effect multimethod exists when methods
        // are added.
        Clojure.var("clojure.core", "require").invoke(Clojure.read("instruct.system"));
        // :t/db resources are {:id path :requires <required paths>}; halts are logged
        method("effect", "[:instruct.system/init :t/db]", new AFn() {
            public Object invoke(Object ctx) {
                // :requires holds only the requirement paths, and is nil when there are none, as
                // the halt log shows.
                return RT.map(k("id"), get(ctx, ":instruction"), k("requires"), RT.keys(get(ctx, ":requirements")),
                        k("dynamic"), RT.keys(get(ctx, ":dynamic-requirements")));
            }
        });
        method("effect", "[:instruct.system/halt :t/db]", new AFn() {
            public Object invoke(Object ctx) {
                return log.add(RT.vector("halt", get(ctx, ":instruction"), get(ctx, ":resource")));
            }
        });
        method("effect", "[:instruct.system/init :t/plain]", new AFn() {
            public Object invoke(Object ctx) {
                // The string "plain" reappears as the observer's :resource and as the
                // interceptor's resource.
                return "plain";
            }
        });
    }

    static IFn v(String name) {
        return Clojure.var("instruct.system", name);
    }

    static Object r(String edn) {
        return Clojure.read(edn);
    }

    static Object k(String name) {
        return RT.keyword(null, name);
    }

    static Object get(Object m, String key) {
        return RT.get(m, r(key));
    }

    /**
     * Adds to the multimethod's shared dispatch table, which every test in this JVM sees; a second
     * method for the same dispatch value replaces the first.
     */
    static void method(String multi, String dispatch, IFn f) {
        ((MultiFn) ((Var) v(multi)).getRawRoot()).addMethod(r(dispatch), f);
    }

    static Object process(String instructions) {
        return v("process!").invoke(PersistentArrayMap.EMPTY, inits(instructions));
    }

    /** Each path of the vector, init, requiring its :r paths: [[:t/db "b"] {:r [[:t/db "a"]]}] */
    static Object inits(String edn) {
        Object out = RT.vector();
        for (Object item : (List<?>) r(edn)) {
            // An item whose first element is itself a vector is [path opts]; anything else is a
            // bare path with nil opts. For example, [[:t/db "b"] {:r [[:t/db "a"]]}] gives path
            // [:t/db "b"].
            Object i = item instanceof List && ((List<?>) item).get(0) instanceof List ? ((List<?>) item).get(0) : item;
            // The identity check tells the two shapes apart.
            Object opts = i == item ? null : ((List<?>) item).get(1);
            i = v("init").invoke(i);
            // A lookup on nil opts yields nil, so bare paths skip every wrapper.
            if (get(opts, ":r") != null) i = v("requires").invoke(i, get(opts, ":r"));
            if (get(opts, ":d") != null) i = v("dynamic-requires").invoke(i, get(opts, ":d"));
            if (get(opts, ":as") != null) i = v("as").invoke(i, get(opts, ":as"));
            out = RT.conj((clojure.lang.IPersistentCollection) out, i);
        }
        return out;
    }

    @Test
    void tagsReadBack() {
        Object i = v("touch").invoke(v("as").invoke(v("dynamic-requires").invoke(
                v("requires").invoke(v("init").invoke(r("[:t/db \"a\"]")), r("[[:t/db \"b\"]]")), r("[[:t/x]]")), r("[:t/main]")));
        assertEquals(r(":instruct.system/init"), v("command").invoke(i));
        assertEquals(r("[[:t/db \"b\"]]"), v("requirements").invoke(v("requires").invoke(r("[:t/db \"a\"]"), r("[[:t/db \"b\"]]"))));
        // Requiring more on an instruction that already has requirements appends: [[:t/db "b"]]
        // plus [[:t/c]].
        assertEquals(r("[[:t/db \"b\"] [:t/c]]"), v("requirements").invoke(v("requires").invoke(i, r("[[:t/c]]"))));
        assertEquals(r("[[:t/x]]"), v("dynamic-requirements").invoke(i));
        assertEquals(r("[:t/main]"), v("alias").invoke(i));
        assertTrue(((Long) v("timestamp").invoke(i)) > 0);
        assertEquals(r(":x"), v("command").invoke(v("classify").invoke(i, r(":x"))));
        // maybe-classify keeps an existing command and sets one only on a bare path.
        assertEquals(r(":instruct.system/init"), v("command").invoke(v("maybe-classify").invoke(i, r(":x"))));
        assertEquals(r(":x"), v("command").invoke(v("maybe-classify").invoke(r("[:t/db]"), r(":x"))));
    }

    @Test
    void orderValidateAndExpand() {
        Object instructions = inits("[[[:t/app] {:r [[:t/db \"b\"]]}] [[:t/db \"b\"] {:r [[:t/db \"a\"]]}] [:t/db \"a\"] [:t/z]]");
        // Requirements come before their dependents; [:t/z], which has none, keeps its place at
        // the end.
        assertEquals(r("[[:t/db \"a\"] [:t/db \"b\"] [:t/app] [:t/z]]"), v("topo-sort").invoke(instructions));
        assertEquals(r("[[:t/db \"a\"] [:t/db \"b\"] [:t/app] [:t/z]]"), v("validate").invoke(PersistentArrayMap.EMPTY, instructions));
        ExceptionInfo missing = assertThrows(ExceptionInfo.class, () -> v("validate").invoke(PersistentArrayMap.EMPTY, inits("[[[:t/a] {:r [[:t/b]]}]]")));
        assertEquals("Unsatisfied requirements of [:t/a]: [:t/b] is missing", missing.getMessage());
        // a requirement already in the state is met
        v("validate").invoke(process("[[:t/plain]]"), inits("[[[:t/a] {:r [[:t/plain]]}]]"));
        ExceptionInfo cycle = assertThrows(ExceptionInfo.class, () -> v("validate").invoke(PersistentArrayMap.EMPTY,
                inits("[[[:t/a] {:r [[:t/b]]}] [[:t/b] {:r [[:t/c]]}] [[:t/c] {:r [[:t/a]]}]]")));
        assertEquals("Unsatisfied requirements of [:t/c]: [:t/a] requires [[:t/b]]", cycle.getMessage());
        assertEquals(r("([1 :a] [1 :b] [2 :a] [2 :b])"), v("cartesian-product").invoke(r("[1 2]"), r("[:a :b]")));
        // With no collections the product is one empty tuple; any empty collection leaves no
        // tuples.
        assertEquals(r("([])"), v("cartesian-product").invoke());
        assertEquals(r("()"), v("cartesian-product").invoke(r("[1 2]"), r("[]")));
        // A set inside a path expands to one path per member.
        assertEquals(r("#{[:t/s 1 :x] [:t/s 2 :x]}"), RT.set(RT.seqToArray(RT.seq(v("permutations").invoke(r("[:t/s #{1 2} :x]"))))));
    }

    @Test
    void processStoresResourcesAndHandsRequirements() {
        // The requirement [:t/db #{"a"}] expands to [:t/db "a"], while the dynamic requirement
        // [[:t/db]] matches every stored :t/db path.
        Object state = process("[[[:t/db \"a\" \"b\"] {:r [[:t/db #{\"a\"}]]}] [:t/db \"a\"] [[:t/db \"c\"] {:d [[:t/db]] :as [:t/main]}]]");
        Object ab = v("resource").invoke(state, r("[:t/db \"a\" \"b\"]"));
        assertEquals(r("([:t/db \"a\"])"), get(ab, ":requires"));
        assertEquals(r("#{[:t/db \"a\"] [:t/db \"a\" \"b\"]}"), RT.set(RT.seqToArray(RT.seq(get(v("resource").invoke(state, r("[:t/db \"c\"]")), ":dynamic")))));
        assertEquals(v("resource").invoke(state, r("[:t/db \"c\"]")), v("resource").invoke(state, r("[:t/main]")));
        assertEquals(v("resource").invoke(state, r("[:t/db \"a\"]")), v("parent").invoke(state, r("[:t/db \"a\" \"b\"]")));
        // parent is the resource one path element up, and is nil when none is stored there.
        assertNull(v("parent").invoke(state, r("[:t/db \"a\"]")));
        assertEquals(r("#{[:t/db \"a\" \"b\"] [:t/db \"c\"]}"), v("dependents").invoke(state, r("[:t/db \"a\"]")));
        assertEquals(3, RT.count(v("instructions").invoke(state)));
        assertEquals(r("[:t/db \"a\"]"), v("instructions").invoke(state, r("[:t/db \"a\"]")));
        Object journal = get(state, ":journal");
        // The journal keeps execution order: "a" runs first although it is listed second, because
        // "a" "b" requires it.
        assertEquals(r("[[:t/db \"a\"] [:t/db \"a\" \"b\"] [:t/db \"c\"]]"), journal);
        assertTrue(v("timestamp").invoke(RT.first(journal)) instanceof Long);
        // the same instruction again is retained, a changed one runs again
        assertEquals(state, v("instruct!").invoke(state, v("init").invoke(r("[:t/db \"a\"]"))));
        Object again = v("instruct!").invoke(state, v("requires").invoke(v("init").invoke(r("[:t/db \"a\" \"b\"]")), r("[[:t/main]]")));
        assertEquals(r("([:t/main])"), get(v("resource").invoke(again, r("[:t/db \"a\" \"b\"]")), ":requires"));
        // Once "a" "b" requires [:t/main] instead, it no longer counts as a dependent of "a".
        assertEquals(r("#{[:t/db \"c\"]}"), v("dependents").invoke(again, r("[:t/db \"a\"]")));
        // a missing requirement or effect method stops processing
        assertThrows(ExceptionInfo.class, () -> process("[[[:t/db \"x\"] {:r [[:t/nothing]]}]]"));
        // No effect method matches :t/unknown, so the multimethod dispatch itself throws.
        assertThrows(IllegalArgumentException.class, () -> process("[[:t/unknown]]"));
    }

    @Test
    void observersSeeInitAndHaltUntilUnregistered() {
        List<Object> seen = new ArrayList<>();
        method("observe", "[:t/plain [:instruct.system/init :t/db]]", new AFn() {
            public Object invoke(Object observer, Object ctx) {
                return seen.add(RT.vector(get(observer, ":resource"), "init", get(ctx, ":instruction"), RT.get(get(ctx, ":resource"), k("id"))));
            }
        });
        method("observe", "[:t/plain [:instruct.system/halt :t/db]]", new AFn() {
            public Object invoke(Object observer, Object ctx) {
                return seen.add(RT.vector(get(observer, ":resource"), "halt", get(ctx, ":instruction")));
            }
        });
        Object state = v("register-observation").invoke(process("[[:t/plain]]"), r("[:t/plain]"), r(":t/db"));
        state = v("instruct!").invoke(state, v("init").invoke(r("[:t/db 1]")));
        state = v("halt!").invoke(state);
        assertEquals(r("[[\"plain\" \"init\" [:t/db 1] [:t/db 1]] [\"plain\" \"halt\" [:t/db 1]]]"), RT.vector(seen.toArray()));
        state = v("register-observation").invoke(process("[[:t/plain]]"), r("[:t/plain]"), r(":t/db"));
        state = v("unregister-observation").invoke(state, r("[:t/plain]"), r(":t/db"));
        v("instruct!").invoke(state, v("init").invoke(r("[:t/db 2]")));
        // After unregistering, the init of [:t/db 2] adds nothing, so seen stays at two entries.
        assertEquals(2, seen.size());
    }

    @Test
    void interceptorRunsAroundEachInstruction() {
        List<Object> seen = new ArrayList<>();
        Object state = v("set-interceptor").invoke(PersistentArrayMap.EMPTY, RT.map(k("before"), new AFn() {
            public Object invoke(Object state, Object instruction) {
                return seen.add(RT.vector("before", instruction));
            }
        }, k("after"), new AFn() {
            public Object invoke(Object resource, Object state, Object instruction) {
                return seen.add(RT.vector("after", resource, instruction));
            }
        }));
        seen.clear();
        v("process!").invoke(state, inits("[[:t/plain]]"));
        assertEquals(r("[[\"before\" [:t/plain]] [\"after\" \"plain\" [:t/plain]]]"), RT.vector(seen.toArray()));
    }

    @Test
    void haltRunsInReverseDependencyOrderOnGlobalState() {
        log.clear();
        // Called without a state argument, process! works on the global state, and the
        // single-argument lookups below read it.
        v("process!").invoke(inits("[[[:t/db \"b\"] {:r [[:t/db \"a\"]]}] [:t/db \"a\"] [[:t/plain] {:r [[:t/db \"b\"]]}]]"));
        assertEquals(r("[:t/db \"b\"]"), get(v("resource").invoke(r("[:t/db \"b\"]")), ":id"));
        assertEquals(r("#{[:t/db \"b\"]}"), v("dependents").invoke(r("[:t/db \"a\"]")));
        assertEquals(v("resource").invoke(r("[:t/db \"a\"]")), v("parent").invoke(r("[:t/db \"a\" 1]")));
        assertEquals(PersistentArrayMap.EMPTY, v("halt!").invoke());
        // Halts run in reverse dependency order, "b" before "a"; [:t/plain] is absent because only
        // :t/db has a halt method that logs here.
        assertEquals(r("[[\"halt\" [:t/db \"b\"] {:id [:t/db \"b\"] :requires ([:t/db \"a\"]) :dynamic nil}] [\"halt\" [:t/db \"a\"] {:id [:t/db \"a\"] :requires nil :dynamic nil}]]"),
                RT.vector(log.toArray()));
        assertEquals(PersistentArrayMap.EMPTY, ((clojure.lang.IDeref) ((Var) v("state")).deref()).deref());
    }

    @Test
    void inputsComeFromEnvironmentElseDefaultThroughXf() {
        IFn toLong = Clojure.var("instruct.env", "to-long");
        ((MultiFn) ((Var) Clojure.var("instruct.env", "inputs")).getRawRoot()).addMethod(r(":t/db"), new AFn() {
            public Object invoke(Object type) {
                // :ttl-ms has no var, so its default string goes through :xf to a long; :search
                // reads PATH; :unset-x has neither a var nor a default and is left out.
                return RT.map(k("ttl-ms"), RT.map(k("default"), "3600000", k("xf"), toLong),
                        k("search"), RT.map(k("var"), k("path")), k("unset-x"), PersistentArrayMap.EMPTY);
            }
        });
        Object inputs = v("resource->inputs").invoke(RT.map(k("instruction"), r("[:t/db 1]")));
        assertEquals(r("{:ttl-ms 3600000 :search \"" + System.getenv("PATH") + "\"}"), inputs);
        // A type without an inputs method gives an empty map, and a bare path is accepted as well
        // as a context map.
        assertEquals(PersistentArrayMap.EMPTY, v("resource->inputs").invoke(r("[:t/no-inputs]")));
        assertEquals(3600000L, toLong.invoke("3600000"));
    }
}
