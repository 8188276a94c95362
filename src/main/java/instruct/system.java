/*
 * instruct.system: the instruction / resource engine. Data model, for everyone building on it:
 *
 * - A path (an address) is a vector [type & ids] naming one resource, e.g. [:ixveza/rocksdb "kpow"].
 *   instruct.address/type gives its type keyword, the first element; effect, describe, observe and
 *   instruct.env/inputs dispatch on it (through the global hierarchy, so derive works). In a
 *   requirement path a set stands for each of its members: [:kpow/sampler #{"a" "b"}] (permutations).
 *
 * - An instruction is a path whose metadata carries its tags:
 *     ::command               ::init (start; the default when untagged), ::halt (stop), or the engine's
 *                             own :register / :unregister / :set              (init, classify)
 *     ::requirements          paths whose resources it needs; all must exist     (requires)
 *     ::dynamic-requirements  path prefixes; it gets every resource whose path starts with one, if any
 *                                                                                (dynamic-requires)
 *     ::alias                 a second path its resource is also found under     (as)
 *     ::timestamp             when it was processed, on the copies in the journal (touch)
 *
 * - An effect is (effect ctx), a multimethod on [command type], e.g. [::init :ixveza/rocksdb]. ctx is
 *   a map carrying the instruction's metadata:
 *     {:instruction          the instruction (its path)
 *      :resource             the resource now stored at that path, or nil
 *      :requirements         {path resource} for its ::requirements
 *      :dynamic-requirements {path resource} for its ::dynamic-requirements
 *      :state                the state map before this instruction}
 *   An ::init effect returns the resource to store; an ::init of a path stored by an instruction with
 *   the same tags is skipped (retain), with other tags it runs again, the old resource in :resource.
 *   A ::halt effect releases (:resource ctx); its value is ignored and the resource is dropped (a type
 *   without a halt method is dropped silently). halt! halts dependents first.
 *   A component's environment inputs are (resource->inputs ctx).
 * - A component's instructions function returns a vector of instructions, e.g.
 *   [(init [:kpow/sampler "a"]) (-> (init [:kpow/store]) (requires [[:kpow/sampler "a"]]))]; validate
 *   checks and topo-sorts it, process! runs it. (register-observation-instruction observer type) may be
 *   one of them. (parent state path) is the resource at the longest shorter prefix of path.
 * - (describe {:instruction path :resource r}) gives text for logs (default: the path).
 * - (observe {:instruction observer-path :resource observer} ctx) runs after each instruction on a type
 *   the observer registered for (register-observation), dispatching on [observer-type [command type]].
 *   ctx is the effect's ctx, with :resource the new (init) or released (halt) resource.
 * - The state map; the global one is held by the atom instruct.system/state, used by the one-arity
 *   forms; the two-arity forms take a state and return the next one. Effects and observers must not
 *   call the one-arity forms (the outer call would overwrite their change).
 *     :resources    {path resource}, each also under its alias
 *     :instructions {path instruction} that made each resource
 *     :dependents   {path #{path}} the instructions that (dynamically) required it
 *     :observers    {type #{observer-path}}
 *     :interceptor  {:before (fn [state instruction]) :after (fn [resource state instruction])}
 *     :journal      [instruction ...] processed, in order, each touched with ::timestamp
 */
package instruct;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.Compiler;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.IPersistentSet;
import clojure.lang.IPersistentVector;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.LazilyPersistentVector;
import clojure.lang.MultiFn;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentHashMap;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentList;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/** (ns instruct.system (:refer-clojure :exclude [alias]) (:require [instruct.address] [instruct.env])) */
final class system$loading__6814__auto____24937 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"), RT.keyword(null, "exclude"), RT.vector(Symbol.intern("alias")));
            return REQUIRE.invoke(Symbol.intern("instruct.address"), Symbol.intern("instruct.env"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'instruct.system) */
final class system$fn__25178 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("instruct.system"));
    }
}

/** (defonce state (atom {})): the global state the one-arity forms act on. */
final class system$fn__25180 extends AFunction {
    static final Var STATE = RT.var("instruct.system", "state");

    static Atom atom() {
        // Reads the var on every call, so the state is always the atom currently bound to
        // instruct.system/state.
        return (Atom) STATE.getRawRoot();
    }

    static Object current() {
        return atom().deref();
    }

    public Object invoke() {
        // Works like defonce: a reload keeps the existing atom, so the running system's state
        // survives.
        if (!STATE.hasRoot()) {
            STATE.setMeta(RT.map(RT.keyword(null, "doc"), "The global system state, an atom of the state map.",
                    RT.keyword(null, "line"), 8, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj"));
            STATE.bindRoot(new Atom(PersistentArrayMap.EMPTY));
        }
        return null;
    }
}

/**
 * Sets the instruction's ::command, replacing any it had. The instruction must be able to carry
 * metadata, as a vector can.
 */
final class system$classify extends AFunction {
    static final Var VARY_META = RT.var("clojure.core", "vary-meta");
    static final Var ASSOC = RT.var("clojure.core", "assoc");
    static final Keyword COMMAND = RT.keyword("instruct.system", "command");

    public Object invoke(Object instruction, Object cmd) {
        // Metadata takes no part in equality, so the tagged path and the bare path are still the
        // same key in :resources and :instructions.
        return VARY_META.invoke(instruction, ASSOC.getRawRoot(), COMMAND, cmd);
    }
}

/** classify, unless the instruction already has a command. */
final class system$maybe_classify extends AFunction {
    static final Var COMMAND = RT.var("instruct.system", "command");
    static final Var CLASSIFY = RT.var("instruct.system", "classify");

    public Object invoke(Object instruction, Object cmd) {
        // An existing command is kept, even ::halt. Only an untagged instruction gets cmd.
        return COMMAND.invoke(instruction) == null ? CLASSIFY.invoke(instruction, cmd) : instruction;
    }
}

/**
 * Tags the instruction ::init, replacing any command it already had.
 */
final class system$init extends AFunction {
    static final Var CLASSIFY = RT.var("instruct.system", "classify");
    static final Keyword INIT = RT.keyword("instruct.system", "init");

    public Object invoke(Object instruction) {
        return CLASSIFY.invoke(instruction, INIT);
    }
}

/** (defmulti effect effect-type) */
final class system$fn__25187 extends AFunction {
    static final Var EFFECT = RT.var("instruct.system", "effect");
    static final Var EFFECT_TYPE = RT.var("instruct.system", "effect-type");
    static final Var GLOBAL_HIERARCHY = RT.var("clojure.core", "global-hierarchy");

    public Object invoke() {
        EFFECT.setMeta(RT.map(RT.keyword(null, "arglists"), RT.list(RT.vector(Symbol.intern("ctx"))),
                RT.keyword(null, "doc"), "Carries out an instruction, dispatching on [command type]; see the ctx map at the\n  top of the namespace. ::init returns the resource to store.",
                RT.keyword(null, "line"), 26, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj"));
        if (!(EFFECT.hasRoot() && EFFECT.getRawRoot() instanceof MultiFn)) {
            // The dispatch function is effect-type's root at the time this first runs. The guard
            // keeps this MultiFn on reload, so a later change to effect-type does not reach
            // dispatch.
            EFFECT.bindRoot(new MultiFn("effect", (IFn) EFFECT_TYPE.getRawRoot(), RT.keyword(null, "default"), GLOBAL_HIERARCHY));
        }
        return null;
    }
}

/** (defmulti describe instruct.address/type) */
final class system$fn__25195 extends AFunction {
    static final Var DESCRIBE = RT.var("instruct.system", "describe");
    static final Var ADDRESS_TYPE = RT.var("instruct.address", "type");
    static final Var GLOBAL_HIERARCHY = RT.var("clojure.core", "global-hierarchy");

    public Object invoke() {
        DESCRIBE.setMeta(RT.map(RT.keyword(null, "arglists"), RT.list(RT.vector(Symbol.intern("resource"))),
                RT.keyword(null, "doc"), "Text for logs about {:instruction path :resource r}, dispatching on its type.",
                RT.keyword(null, "line"), 26, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj"));
        if (!(DESCRIBE.hasRoot() && DESCRIBE.getRawRoot() instanceof MultiFn)) {
            // Takes the root of instruct.address/type at the time this first runs, unlike env's
            // inputs, which dispatches through the Var.
            DESCRIBE.bindRoot(new MultiFn("describe", (IFn) ADDRESS_TYPE.getRawRoot(), RT.keyword(null, "default"), GLOBAL_HIERARCHY));
        }
        return null;
    }
}

/** describe :default: the printed path. */
final class system$fn__25199 extends AFunction {
    static final Keyword INSTRUCTION = RT.keyword(null, "instruction");

    public Object invoke(Object resource) {
        // Accepts a {:instruction path} map or a bare path, and prints the path in either case.
        return RT.printString(resource instanceof IPersistentMap ? RT.get(resource, INSTRUCTION) : resource);
    }
}

/** The inputs of the resource's type read from the environment: {key value}, see instruct.env/inputs. */
final class system$resource__GT_inputs extends AFunction {
    static final Var INPUTS = RT.var("instruct.env", "inputs");
    static final Var ADDRESS_TYPE = RT.var("instruct.address", "type");
    static final Keyword DEFAULT = RT.keyword(null, "default");
    static final Keyword VAR = RT.keyword(null, "var");
    static final Keyword XF = RT.keyword(null, "xf");

    public Object invoke(Object resource) {
        MultiFn inputs = (MultiFn) INPUTS.getRawRoot();
        IPersistentMap out = PersistentArrayMap.EMPTY;
        // getMethod also falls back to a :default method. The empty map is returned only when
        // neither a method for the type (or one it derives from) nor a :default method exists.
        if (inputs.getMethod(ADDRESS_TYPE.invoke(resource)) == null) {
            return out;
        }
        for (ISeq s = RT.seq(inputs.invoke(resource)); s != null; s = s.next()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) s.first();
            Object spec = e.getValue();
            Object name = RT.get(spec, VAR, e.getKey());
            // A keyword contributes only its name, without its namespace. The name is upper-cased
            // and each character outside A-Z and 0-9 becomes "_", so :bootstrap.servers reads
            // BOOTSTRAP_SERVERS.
            String env = System.getenv((name instanceof Keyword ? ((Keyword) name).getName() : name.toString())
                    .toUpperCase().replaceAll("[^A-Z0-9]", "_"));
            // Any value set in the environment wins, even an empty one. :default is used only when
            // the variable is unset.
            Object value = env != null ? env : RT.get(spec, DEFAULT);
            Object xf = RT.get(spec, XF);
            // With neither a value nor a :default, the key is left out and :xf is never called
            // with nil. A :default does pass through :xf.
            if (value != null) {
                out = out.assoc(e.getKey(), xf == null ? value : ((IFn) xf).invoke(value));
            }
        }
        return out;
    }
}

/** observe's dispatch: [observer-type [command observed-type]]. */
final class system$observation_type extends AFunction {
    static final Var ADDRESS_TYPE = RT.var("instruct.address", "type");
    static final Var EFFECT_TYPE = RT.var("instruct.system", "effect-type");

    public Object invoke(Object resource, Object instruction) {
        return Tuple.create(ADDRESS_TYPE.invoke(resource), EFFECT_TYPE.invoke(instruction));
    }
}

/** (defmulti observe observation-type) */
final class system$fn__25203 extends AFunction {
    static final Var OBSERVE = RT.var("instruct.system", "observe");
    static final Var OBSERVATION_TYPE = RT.var("instruct.system", "observation-type");
    static final Var GLOBAL_HIERARCHY = RT.var("clojure.core", "global-hierarchy");

    public Object invoke() {
        OBSERVE.setMeta(RT.map(RT.keyword(null, "arglists"), RT.list(RT.vector(Symbol.intern("resource"), Symbol.intern("instruction"))),
                RT.keyword(null, "doc"), "Tells an observer {:instruction path :resource r} of an instruction's ctx.",
                RT.keyword(null, "line"), 37, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj"));
        if (!(OBSERVE.hasRoot() && OBSERVE.getRawRoot() instanceof MultiFn)) {
            OBSERVE.bindRoot(new MultiFn("observe", (IFn) OBSERVATION_TYPE.getRawRoot(), RT.keyword(null, "default"), GLOBAL_HIERARCHY));
        }
        return null;
    }
}

/** observe :default: nothing. */
final class system$fn__25209 extends AFunction {
    public Object invoke(Object resource, Object instruction) {
        return null;
    }
}

/** Adds paths to the instruction's ::requirements. */
final class system$requires extends AFunction {
    static final Var VARY_META = RT.var("clojure.core", "vary-meta");
    static final Var ASSOC = RT.var("clojure.core", "assoc");
    static final Var INTO = RT.var("clojure.core", "into");
    static final Var REQUIREMENTS = RT.var("instruct.system", "requirements");
    static final Keyword KEY = RT.keyword("instruct.system", "requirements");

    public Object invoke(Object instruction, Object paths) {
        Object now = REQUIREMENTS.invoke(instruction);
        // into appends to the vector, so repeated calls accumulate in order and keep duplicates.
        // An instruction without requirements starts from [].
        return VARY_META.invoke(instruction, ASSOC.getRawRoot(), KEY, INTO.invoke(now == null ? PersistentVector.EMPTY : now, paths));
    }
}

/** Adds path prefixes to the instruction's ::dynamic-requirements. */
final class system$dynamic_requires extends AFunction {
    static final Var VARY_META = RT.var("clojure.core", "vary-meta");
    static final Var ASSOC = RT.var("clojure.core", "assoc");
    static final Var INTO = RT.var("clojure.core", "into");
    static final Var DYNAMIC_REQUIREMENTS = RT.var("instruct.system", "dynamic-requirements");
    static final Keyword KEY = RT.keyword("instruct.system", "dynamic-requirements");

    public Object invoke(Object instruction, Object paths) {
        Object now = DYNAMIC_REQUIREMENTS.invoke(instruction);
        // Same accumulation as requires: prefixes are appended, and duplicates are kept.
        return VARY_META.invoke(instruction, ASSOC.getRawRoot(), KEY, INTO.invoke(now == null ? PersistentVector.EMPTY : now, paths));
    }
}

/**
 * Tags the item with a second path, its ::alias. A later call replaces it, so there is at most one
 * alias.
 */
final class system$as extends AFunction {
    static final Var VARY_META = RT.var("clojure.core", "vary-meta");
    static final Var ASSOC = RT.var("clojure.core", "assoc");
    static final Keyword ALIAS = RT.keyword("instruct.system", "alias");

    public Object invoke(Object item, Object alias) {
        return VARY_META.invoke(item, ASSOC.getRawRoot(), ALIAS, alias);
    }
}

/** A list of vectors, one per way of taking one item from each sequence, in order. */
final class system$cartesian_product extends RestFn {
    public int getRequiredArity() {
        return 0;
    }

    protected Object doInvoke(Object seqs) {
        List<Object> ways = new ArrayList<>();
        // Starts from one empty way. No sequences give ([]), and any empty sequence gives (). The
        // number of ways is the product of the sizes: 2 × 3 = 6.
        ways.add(PersistentVector.EMPTY);
        for (ISeq s = RT.seq(seqs); s != null; s = s.next()) {
            List<Object> next = new ArrayList<>();
            for (Object way : ways) {
                for (ISeq x = RT.seq(s.first()); x != null; x = x.next()) {
                    // Each way grows at the end, so element order follows the sequence order.
                    // (cartesian-product [:t] ["a" "b"]) gives ([:t "a"] [:t "b"]).
                    next.add(((IPersistentVector) way).cons(x.first()));
                }
            }
            ways = next;
        }
        return PersistentList.create(ways);
    }
}

/** The concrete paths of a path whose elements may be sets of alternatives, each with the path's metadata. */
final class system$permutations extends AFunction {
    static final Var CARTESIAN_PRODUCT = RT.var("instruct.system", "cartesian-product");

    public Object invoke(Object path) {
        List<Object> choices = new ArrayList<>();
        for (ISeq s = RT.seq(path); s != null; s = s.next()) {
            // A plain element becomes a one-choice vector. A set keeps its own order, so the order
            // of the permutations is not fixed. An empty set makes the path expand to nothing.
            choices.add(s.first() instanceof IPersistentSet ? s.first() : RT.vector(s.first()));
        }
        List<Object> out = new ArrayList<>();
        for (ISeq s = RT.seq(CARTESIAN_PRODUCT.applyTo(RT.seq(choices))); s != null; s = s.next()) {
            // Every concrete path carries the requirement path's metadata.
            out.add(RT.meta(path) == null ? s.first() : ((IObj) s.first()).withMeta(RT.meta(path)));
        }
        return PersistentList.create(out);
    }
}

/** The resource stored at path in resources; throws when there is none. */
final class system$resolve_resource extends AFunction {
    static final Keyword PATH = RT.keyword(null, "path");

    public Object invoke(Object resources, Object path) {
        // Checks with contains, not for nil. A resource stored as nil therefore resolves to nil
        // instead of throwing.
        if (!RT.booleanCast(RT.contains(resources, path))) {
            throw new ExceptionInfo("Missing resource " + RT.printString(path), RT.map(PATH, path));
        }
        return RT.get(resources, path);
    }
}

/** :permutations when a path holds a set of alternatives, else :path. */
final class system$path_type extends AFunction {
    static final Var PATH_TYPE = RT.var("instruct.system", "path-type");
    static final Var PERMUTATIONS = RT.var("instruct.system", "permutations");
    static final Keyword PERMUTATIONS_TYPE = RT.keyword(null, "permutations");
    static final Keyword PATH = RT.keyword(null, "path");

    /** The concrete paths a requirement path stands for. */
    static ISeq expand(Object path) {
        // A path without a set stands only for itself.
        return PERMUTATIONS_TYPE.equals(PATH_TYPE.invoke(path)) ? RT.seq(PERMUTATIONS.invoke(path)) : RT.list(path);
    }

    public Object invoke(Object path) {
        for (ISeq s = RT.seq(path); s != null; s = s.next()) {
            if (s.first() instanceof IPersistentSet) {
                return PERMUTATIONS_TYPE;
            }
        }
        return PATH;
    }
}

/** {path resource} for the instruction's ::requirements; throws when one is missing. */
final class system$gather_requirements extends AFunction {
    static final Var REQUIREMENTS = RT.var("instruct.system", "requirements");
    static final Var RESOLVE_RESOURCE = RT.var("instruct.system", "resolve-resource");
    static final Keyword RESOURCES = RT.keyword(null, "resources");

    /** The concrete paths of the instruction's ::requirements. */
    static List<Object> paths(Object instruction) {
        List<Object> out = new ArrayList<>();
        // Duplicate concrete paths stay in the list, but they collapse into one key where the
        // result is put in a map.
        for (ISeq s = RT.seq(REQUIREMENTS.invoke(instruction)); s != null; s = s.next()) {
            for (ISeq p = system$path_type.expand(s.first()); p != null; p = p.next()) {
                out.add(p.first());
            }
        }
        return out;
    }

    public Object invoke(Object state, Object instruction) {
        Object resources = RT.get(state, RESOURCES);
        IPersistentMap out = PersistentArrayMap.EMPTY;
        for (Object path : paths(instruction)) {
            out = out.assoc(path, RESOLVE_RESOURCE.invoke(resources, path));
        }
        return out;
    }
}

/** {path resource} for every other stored resource whose path starts with one of the ::dynamic-requirements. */
final class system$gather_dynamic_requirements extends AFunction {
    static final Var DYNAMIC_REQUIREMENTS = RT.var("instruct.system", "dynamic-requirements");
    static final Keyword RESOURCES = RT.keyword(null, "resources");
    static final Keyword INSTRUCTIONS = RT.keyword(null, "instructions");

    /** Whether path starts with one of the prefixes (a set in a prefix matches any of its members). */
    static boolean matches(Object prefixes, Object path) {
        for (ISeq s = RT.seq(prefixes); s != null; s = s.next()) {
            Object prefix = s.first();
            // A prefix longer than the path never matches. An empty prefix matches every path.
            // [:kpow/sampler] matches [:kpow/sampler "a"].
            boolean match = RT.count(path) >= RT.count(prefix);
            for (int i = 0; match && i < RT.count(prefix); i++) {
                Object want = RT.nth(prefix, i);
                match = want instanceof IPersistentSet ? ((IPersistentSet) want).contains(RT.nth(path, i)) : Util.equiv(want, RT.nth(path, i));
            }
            if (match) {
                return true;
            }
        }
        return false;
    }

    public Object invoke(Object state, Object instruction) {
        Object prefixes = DYNAMIC_REQUIREMENTS.invoke(instruction);
        Object resources = RT.get(state, RESOURCES);
        IPersistentMap out = PersistentArrayMap.EMPTY;
        // Candidates are the keys of :instructions, so alias keys in :resources are never matched.
        // Without prefixes the result is {}.
        for (ISeq s = RT.keys(RT.get(state, INSTRUCTIONS)); prefixes != null && s != null; s = s.next()) {
            // Equality ignores metadata, so the instruction never depends on its own path,
            // whatever its tags.
            if (!Util.equiv(s.first(), instruction) && matches(prefixes, s.first())) {
                out = out.assoc(s.first(), RT.get(resources, s.first()));
            }
        }
        return out;
    }
}

/**
 * The resource stored at path, or nil. The one-arity form reads the global atom without taking its
 * lock.
 */
final class system$resource extends AFunction {
    static final Keyword RESOURCES = RT.keyword(null, "resources");

    public Object invoke(Object path) {
        return invoke(system$fn__25180.current(), path);
    }

    public Object invoke(Object state, Object path) {
        return RT.get(RT.get(state, RESOURCES), path);
    }
}

/** The resource at the longest shorter prefix of path that has one, else nil. */
final class system$parent extends AFunction {
    static final Keyword RESOURCES = RT.keyword(null, "resources");

    public Object invoke(Object path) {
        return invoke(system$fn__25180.current(), path);
    }

    public Object invoke(Object state, Object path) {
        Object resources = RT.get(state, RESOURCES);
        // Tries the prefixes from longest to shortest, leaving out the path itself and the empty
        // prefix. [:a "x" "y"] tries [:a "x"], then [:a].
        IPersistentVector v = path instanceof IPersistentVector ? (IPersistentVector) path : LazilyPersistentVector.create(path);
        for (int n = v.count() - 1; n > 0; n--) {
            if (RT.booleanCast(RT.contains(resources, RT.subvec(v, 0, n)))) {
                return RT.get(resources, RT.subvec(v, 0, n));
            }
        }
        return null;
    }
}

/** The set of paths whose instructions required path. */
final class system$dependents extends AFunction {
    static final Keyword DEPENDENTS = RT.keyword(null, "dependents");

    public Object invoke(Object path) {
        return invoke(system$fn__25180.current(), path);
    }

    public Object invoke(Object state, Object path) {
        // Defaults to #{}, so a path with no entry reads as having no dependents.
        return RT.get(RT.get(state, DEPENDENTS), path, PersistentHashSet.EMPTY);
    }
}

/** The instructions of the stored resources, or the one of path. */
final class system$instructions extends AFunction {
    static final Keyword INSTRUCTIONS = RT.keyword(null, "instructions");

    public Object invoke(Object state) {
        ISeq vals = RT.vals(RT.get(state, INSTRUCTIONS));
        // Order follows the :instructions map. halt! re-sorts these values before using them.
        return vals == null ? PersistentVector.EMPTY : PersistentVector.create(vals);
    }

    public Object invoke(Object state, Object path) {
        return RT.get(RT.get(state, INSTRUCTIONS), path);
    }
}

/** The stored resource, when the stored instruction at its path is this one with the same tags, else nil. */
final class system$retain extends AFunction {
    static final Var REQUIREMENTS = RT.var("instruct.system", "requirements");
    static final Var DYNAMIC_REQUIREMENTS = RT.var("instruct.system", "dynamic-requirements");
    static final Var ALIAS = RT.var("instruct.system", "alias");

    static Object tags(Object instruction) {
        // Compares requirements, dynamic requirements and alias only. A changed ::command or
        // ::timestamp does not stop a resource from being retained.
        return RT.vector(REQUIREMENTS.invoke(instruction), DYNAMIC_REQUIREMENTS.invoke(instruction), ALIAS.invoke(instruction));
    }

    public Object invoke(Object resource, Object instruction, Object instructions) {
        // The stored instruction is found by its path; the tags of the argument play no part in
        // the lookup.
        Object stored = RT.get(instructions, instruction);
        // A resource stored as nil is never retained, so its ::init runs again every time.
        return resource != null && stored != null && Util.equiv(tags(stored), tags(instruction)) ? resource : null;
    }
}

/**
 * Milliseconds since the epoch.
 */
final class system$now extends AFunction {
    public Object invoke() {
        return System.currentTimeMillis();
    }
}

/**
 * Returns a copy of the item with ::timestamp set to now. The path stays equal to the untouched
 * one.
 */
final class system$touch extends AFunction {
    static final Var VARY_META = RT.var("clojure.core", "vary-meta");
    static final Var ASSOC = RT.var("clojure.core", "assoc");
    static final Var NOW = RT.var("instruct.system", "now");
    static final Keyword TIMESTAMP = RT.keyword("instruct.system", "timestamp");

    public Object invoke(Object item) {
        return VARY_META.invoke(item, ASSOC.getRawRoot(), TIMESTAMP, NOW.invoke());
    }
}

/** Stores {:instruction i :resource r}: under its path and alias, and as a dependent of (only) its requirements. */
final class system$store extends AFunction {
    static final Var ASSOC_IN = RT.var("clojure.core", "assoc-in");
    static final Var UPDATE_IN = RT.var("clojure.core", "update-in");
    static final Var FNIL = RT.var("clojure.core", "fnil");
    static final Var CONJ = RT.var("clojure.core", "conj");
    static final Var ALIAS = RT.var("instruct.system", "alias");
    static final Keyword INSTRUCTION = RT.keyword(null, "instruction");
    static final Keyword RESOURCE = RT.keyword(null, "resource");
    static final Keyword RESOURCES = RT.keyword(null, "resources");
    static final Keyword INSTRUCTIONS = RT.keyword(null, "instructions");
    static final Keyword DEPENDENTS = RT.keyword(null, "dependents");

    static Object depend(Object state, Object path, Object dependent) {
        return UPDATE_IN.invoke(state, RT.vector(DEPENDENTS, path), FNIL.invoke(CONJ.getRawRoot(), PersistentHashSet.EMPTY), dependent);
    }

    public Object invoke(Object state, Object resource) {
        Object instruction = RT.get(resource, INSTRUCTION);
        // The path is the key. Its value is replaced, and the new instruction (with its tags)
        // replaces the old one at 806.
        state = ASSOC_IN.invoke(state, RT.vector(RESOURCES, instruction), RT.get(resource, RESOURCE));
        state = ASSOC_IN.invoke(state, RT.vector(INSTRUCTIONS, instruction), instruction);
        // Removes the instruction as a dependent everywhere first. A re-init with fewer
        // requirements then stops depending on the old ones, before the current ones are added
        // back below.
        state = RT.assoc(state, DEPENDENTS, system$delete.undepend(state, instruction));
        if (ALIAS.invoke(instruction) != null) {
            state = ASSOC_IN.invoke(state, RT.vector(RESOURCES, ALIAS.invoke(instruction)), RT.get(resource, RESOURCE));
        }
        for (Object path : system$gather_requirements.paths(instruction)) {
            // Only static requirements are recorded here. mutate adds the dynamic ones afterwards
            // through dynamic-state.
            state = depend(state, path, instruction);
        }
        return state;
    }
}

/** Drops the resource at path (and its alias) and path as a dependent. */
final class system$delete extends AFunction {
    static final Var DISSOC = RT.var("clojure.core", "dissoc");
    static final Var ALIAS = RT.var("instruct.system", "alias");
    static final Keyword RESOURCES = RT.keyword(null, "resources");
    static final Keyword INSTRUCTIONS = RT.keyword(null, "instructions");
    static final Keyword DEPENDENTS = RT.keyword(null, "dependents");

    public Object invoke(Object state, Object path) {
        // Reads the alias from the stored instruction before 830 removes it.
        Object alias = ALIAS.invoke(RT.get(RT.get(state, INSTRUCTIONS), path));
        Object resources = DISSOC.invoke(RT.get(state, RESOURCES), path);
        state = RT.assoc(state, RESOURCES, alias == null ? resources : DISSOC.invoke(resources, alias));
        state = RT.assoc(state, INSTRUCTIONS, DISSOC.invoke(RT.get(state, INSTRUCTIONS), path));
        // Removes path from every dependents set, and also removes path's own set of dependents.
        return RT.assoc(state, DEPENDENTS, DISSOC.invoke(undepend(state, path), path));
    }

    /** The state's :dependents with path no longer a dependent of anything. */
    static Object undepend(Object state, Object path) {
        // Keys whose set becomes empty stay in the map.
        Object dependents = PersistentArrayMap.EMPTY;
        for (ISeq s = RT.seq(RT.get(state, DEPENDENTS)); s != null; s = s.next()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) s.first();
            dependents = RT.assoc(dependents, e.getKey(), ((IPersistentSet) e.getValue()).disjoin(path));
        }
        return dependents;
    }
}

/** Appends the instruction, touched, to the :journal. */
final class system$journal extends AFunction {
    static final Var UPDATE = RT.var("clojure.core", "update");
    static final Var FNIL = RT.var("clojure.core", "fnil");
    static final Var CONJ = RT.var("clojure.core", "conj");
    static final Var TOUCH = RT.var("instruct.system", "touch");
    static final Keyword JOURNAL = RT.keyword(null, "journal");

    public Object invoke(Object state, Object instruction) {
        // fnil starts a missing :journal as []. conj then appends, so the journal stays in
        // processing order.
        return UPDATE.invoke(state, JOURNAL, FNIL.invoke(CONJ.getRawRoot(), PersistentVector.EMPTY), TOUCH.invoke(instruction));
    }
}

/** The interceptors set in the state (none or one). */
final class system$interceptors extends AFunction {
    static final Keyword INTERCEPTOR = RT.keyword(null, "interceptor");

    public Object invoke(Object currState) {
        Object interceptor = RT.get(currState, INTERCEPTOR);
        // At most one interceptor exists; setting a new one replaces the old.
        return interceptor == null ? PersistentList.EMPTY : RT.list(interceptor);
    }
}

/** Runs each interceptor's :before with the state and instruction. */
final class system$before_interceptor extends AFunction {
    static final Var INTERCEPTORS = RT.var("instruct.system", "interceptors");
    static final Keyword BEFORE = RT.keyword(null, "before");

    public Object invoke(Object state, Object instruction) {
        for (ISeq s = RT.seq(INTERCEPTORS.invoke(state)); s != null; s = s.next()) {
            IFn before = (IFn) RT.get(s.first(), BEFORE);
            if (before != null) {
                // The return value is ignored, so :before cannot change the state or the
                // instruction. If it throws, the instruction stops before any effect runs.
                before.invoke(state, instruction);
            }
        }
        return null;
    }
}

/** Runs each interceptor's :after with the effect's result, the next state and the instruction. */
final class system$after_interceptor extends AFunction {
    static final Var INTERCEPTORS = RT.var("instruct.system", "interceptors");
    static final Keyword AFTER = RT.keyword(null, "after");

    public Object invoke(Object resource, Object state, Object instruction) {
        for (ISeq s = RT.seq(INTERCEPTORS.invoke(state)); s != null; s = s.next()) {
            IFn after = (IFn) RT.get(s.first(), AFTER);
            if (after != null) {
                // Gets the state after the change, not the one the effect saw.
                after.invoke(resource, state, instruction);
            }
        }
        return null;
    }
}

/** The next state from an effect's result: ::init stores it, ::halt drops the resource, others return the state. */
final class system$mutate extends AFunction {
    static final Var COMMAND = RT.var("instruct.system", "command");
    static final Var STORE = RT.var("instruct.system", "store");
    static final Var DELETE = RT.var("instruct.system", "delete");
    static final Var DYNAMIC_STATE = RT.var("instruct.system", "dynamic-state");
    static final Keyword INIT = RT.keyword("instruct.system", "init");
    static final Keyword HALT = RT.keyword("instruct.system", "halt");
    static final Keyword INSTRUCTION = RT.keyword(null, "instruction");
    static final Keyword RESOURCE = RT.keyword(null, "resource");

    public Object invoke(Object state, Object instruction, Object result) {
        Object cmd = COMMAND.invoke(instruction);
        if (INIT.equals(cmd)) {
            // Dynamic dependents are computed against the state after the store.
            // gather-dynamic-requirements leaves out the instruction itself.
            return DYNAMIC_STATE.invoke(STORE.invoke(state, RT.map(INSTRUCTION, instruction, RESOURCE, result)), instruction);
        }
        // Any other command (:register, :unregister, :set) takes the effect's result as the whole
        // next state. Such effects must return the full state map.
        return HALT.equals(cmd) ? DELETE.invoke(state, instruction) : result;
    }
}

/** Calls observe for each stored observer registered for the type of the instruction's ctx (or a parent type). */
final class system$notify extends AFunction {
    static final Var ADDRESS_TYPE = RT.var("instruct.address", "type");
    static final Var ISA = RT.var("clojure.core", "isa?");
    static final Var OBSERVE = RT.var("instruct.system", "observe");
    static final Keyword OBSERVERS = RT.keyword(null, "observers");
    static final Keyword RESOURCES = RT.keyword(null, "resources");
    static final Keyword INSTRUCTIONS = RT.keyword(null, "instructions");
    static final Keyword INSTRUCTION = RT.keyword(null, "instruction");
    static final Keyword RESOURCE = RT.keyword(null, "resource");

    public Object invoke(Object state, Object instruction) {
        Object type = ADDRESS_TYPE.invoke(instruction);
        Object resources = RT.get(state, RESOURCES);
        for (ISeq s = RT.seq(RT.get(state, OBSERVERS)); s != null; s = s.next()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) s.first();
            // isa? uses the global hierarchy, so an observer registered for a parent type also
            // sees types derived from it.
            if (!RT.booleanCast(ISA.invoke(type, e.getKey()))) {
                continue;
            }
            for (ISeq o = RT.seq(e.getValue()); o != null; o = o.next()) {
                // Observers with no stored resource are skipped. Registration alone does not make
                // an observer notified; its resource must exist in this state.
                if (RT.booleanCast(RT.contains(resources, o.first()))) {
                    // Passes the stored instruction with its tags when there is one, else the bare
                    // path.
                    Object observer = RT.get(RT.get(state, INSTRUCTIONS), o.first(), o.first());
                    OBSERVE.invoke(RT.map(INSTRUCTION, observer, RESOURCE, RT.get(resources, o.first())), instruction);
                }
            }
        }
        return null;
    }
}

/** Adds the instruction as a dependent of the resources its ::dynamic-requirements match. */
final class system$dynamic_state extends AFunction {
    static final Var GATHER_DYNAMIC_REQUIREMENTS = RT.var("instruct.system", "gather-dynamic-requirements");

    public Object invoke(Object state, Object instruction) {
        // Only matches among stored instructions count; the instruction itself is never included.
        for (ISeq s = RT.keys(GATHER_DYNAMIC_REQUIREMENTS.invoke(state, instruction)); s != null; s = s.next()) {
            state = system$store.depend(state, s.first(), instruction);
        }
        return state;
    }
}

/**
 * Processes one instruction (untagged means ::init): an unchanged ::init of a stored resource is
 * skipped; else the interceptors' :before, the effect (a ::halt of nothing stored, or of a type
 * without a halt method, runs none), the state change, the observers, the :after, and the journal.
 */
final class system$instruct_BANG_ extends AFunction {
    static final Var MAYBE_CLASSIFY = RT.var("instruct.system", "maybe-classify");
    static final Var COMMAND = RT.var("instruct.system", "command");
    static final Var RESOURCE_FN = RT.var("instruct.system", "resource");
    static final Var RETAIN = RT.var("instruct.system", "retain");
    static final Var BEFORE_INTERCEPTOR = RT.var("instruct.system", "before-interceptor");
    static final Var AFTER_INTERCEPTOR = RT.var("instruct.system", "after-interceptor");
    static final Var GATHER_REQUIREMENTS = RT.var("instruct.system", "gather-requirements");
    static final Var GATHER_DYNAMIC_REQUIREMENTS = RT.var("instruct.system", "gather-dynamic-requirements");
    static final Var EFFECT = RT.var("instruct.system", "effect");
    static final Var EFFECT_TYPE = RT.var("instruct.system", "effect-type");
    static final Var MUTATE = RT.var("instruct.system", "mutate");
    static final Var NOTIFY = RT.var("instruct.system", "notify");
    static final Var JOURNAL = RT.var("instruct.system", "journal");
    static final Keyword INIT = RT.keyword("instruct.system", "init");
    static final Keyword HALT = RT.keyword("instruct.system", "halt");
    static final Keyword INSTRUCTION = RT.keyword(null, "instruction");
    static final Keyword RESOURCE = RT.keyword(null, "resource");
    static final Keyword REQUIREMENTS = RT.keyword(null, "requirements");
    static final Keyword DYNAMIC_REQUIREMENTS = RT.keyword(null, "dynamic-requirements");
    static final Keyword STATE = RT.keyword(null, "state");
    static final Keyword INSTRUCTIONS = RT.keyword(null, "instructions");
    static final Keyword RESOURCES = RT.keyword(null, "resources");

    public Object invoke(Object instruction) {
        Atom state = system$fn__25180.atom();
        // Locks the atom and uses reset, not swap!, because swap! may retry and run the effects
        // more than once. Only one-arity calls that take this lock are serialised with each other.
        synchronized (state) {
            // If processing throws, reset never runs and the atom keeps its old state.
            return state.reset(invoke(state.deref(), instruction));
        }
    }

    public Object invoke(Object state, Object instruction) {
        Object i = MAYBE_CLASSIFY.invoke(instruction, INIT);
        Object cmd = COMMAND.invoke(i);
        // Looked up by value, so the stored resource is found whatever tags the stored instruction
        // had.
        Object stored = RESOURCE_FN.invoke(state, i);
        // A retained ::init returns the same state: no interceptors, no observers and no journal
        // entry.
        if (INIT.equals(cmd) && RETAIN.invoke(stored, i, RT.get(state, INSTRUCTIONS)) != null) {
            return state;
        }
        // Runs before the requirements are gathered, so :before still runs for an instruction
        // whose requirement is missing.
        BEFORE_INTERCEPTOR.invoke(state, i);
        // gather-requirements throws when a requirement is missing. ctx carries the instruction's
        // metadata, so ::command and the other tags can be read off ctx, as effect-type's dispatch
        // on ctx does.
        IPersistentMap ctx = (IPersistentMap) ((IObj) RT.map(INSTRUCTION, i, RESOURCE, stored,
                REQUIREMENTS, GATHER_REQUIREMENTS.invoke(state, i),
                DYNAMIC_REQUIREMENTS, GATHER_DYNAMIC_REQUIREMENTS.invoke(state, i), STATE, state)).withMeta(RT.meta(i));
        MultiFn effect = (MultiFn) EFFECT.getRawRoot();
        // getMethod falls back to a :default method, so a :default halt method means no type is
        // skipped for lack of a method. A skipped halt still deletes and is journaled.
        boolean skip = HALT.equals(cmd) && (!RT.booleanCast(RT.contains(RT.get(state, RESOURCES), i))
                || effect.getMethod(EFFECT_TYPE.invoke(ctx)) == null);
        Object result = skip ? null : effect.invoke(ctx);
        Object next = MUTATE.invoke(state, i, result);
        // Observers see the next state. ctx's :resource is the new resource for ::init and the
        // previously stored one otherwise, while ctx's :state stays the state before the
        // instruction.
        NOTIFY.invoke(next, ctx.assoc(RESOURCE, INIT.equals(cmd) ? result : stored));
        AFTER_INTERCEPTOR.invoke(result, next, i);
        // Records i, with its command, not the caller's untagged instruction.
        return JOURNAL.invoke(next, i);
    }
}

/** instruct! each instruction, after those it requires (topo-sort). */
final class system$process_BANG_ extends AFunction {
    static final Var TOPO_SORT = RT.var("instruct.system", "topo-sort");
    static final Var INSTRUCT = RT.var("instruct.system", "instruct!");

    public Object invoke(Object instructions) {
        // topo-sort does not check requirements. A missing one throws inside instruct!, after
        // earlier instructions have already changed the atom, and other callers may run between
        // two instruct! calls.
        for (ISeq s = RT.seq(TOPO_SORT.invoke(instructions)); s != null; s = s.next()) {
            INSTRUCT.invoke(s.first());
        }
        // Reads the atom after the loop, so the result can include changes made by other callers.
        return system$fn__25180.current();
    }

    public Object invoke(Object state, Object instructions) {
        for (ISeq s = RT.seq(TOPO_SORT.invoke(instructions)); s != null; s = s.next()) {
            state = INSTRUCT.invoke(state, s.first());
        }
        return state;
    }
}

/** [:instruct/observers type observer (id)], classified :register. */
final class system$register_observation_instruction extends AFunction {
    static final Var CLASSIFY = RT.var("instruct.system", "classify");
    static final Keyword OBSERVERS = RT.keyword("instruct", "observers");
    static final Keyword REGISTER = RT.keyword(null, "register");

    public Object invoke(Object observer, Object type) {
        // The effects read the type at index 1 and the observer at index 2. An id at index 3 only
        // makes the path distinct.
        return CLASSIFY.invoke(RT.vector(OBSERVERS, type, observer), REGISTER);
    }

    public Object invoke(Object observer, Object type, Object id) {
        return CLASSIFY.invoke(RT.vector(OBSERVERS, type, observer, id), REGISTER);
    }
}

/** Makes the resource at path observer observe instructions on type. */
final class system$register_observation extends AFunction {
    static final Var INSTRUCT = RT.var("instruct.system", "instruct!");
    static final Var INSTRUCTION = RT.var("instruct.system", "register-observation-instruction");

    public Object invoke(Object observer, Object type) {
        return INSTRUCT.invoke(INSTRUCTION.invoke(observer, type));
    }

    public Object invoke(Object state, Object observer, Object type) {
        return INSTRUCT.invoke(state, INSTRUCTION.invoke(observer, type));
    }
}

/** [:instruct/observers type observer (id)], classified :unregister. */
final class system$unregister_observation_instruction extends AFunction {
    static final Var CLASSIFY = RT.var("instruct.system", "classify");
    static final Keyword OBSERVERS = RT.keyword("instruct", "observers");
    static final Keyword UNREGISTER = RT.keyword(null, "unregister");

    public Object invoke(Object observer, Object type) {
        return CLASSIFY.invoke(RT.vector(OBSERVERS, type, observer), UNREGISTER);
    }

    public Object invoke(Object observer, Object type, Object id) {
        return CLASSIFY.invoke(RT.vector(OBSERVERS, type, observer, id), UNREGISTER);
    }
}

final class system$unregister_observation extends AFunction {
    static final Var INSTRUCT = RT.var("instruct.system", "instruct!");
    static final Var INSTRUCTION = RT.var("instruct.system", "unregister-observation-instruction");

    public Object invoke(Object observer, Object type) {
        return INSTRUCT.invoke(INSTRUCTION.invoke(observer, type));
    }

    public Object invoke(Object state, Object observer, Object type) {
        return INSTRUCT.invoke(state, INSTRUCTION.invoke(observer, type));
    }
}

/** [:instruct/interceptor ctx], classified :set; ctx is {:before fn :after fn}. */
final class system$interceptor_instruction extends AFunction {
    static final Var CLASSIFY = RT.var("instruct.system", "classify");
    static final Keyword INTERCEPTOR = RT.keyword("instruct", "interceptor");
    static final Keyword SET = RT.keyword(null, "set");

    public Object invoke(Object ctx) {
        return CLASSIFY.invoke(RT.vector(INTERCEPTOR, ctx), SET);
    }
}

/** Sets the interceptor {:before (fn [state instruction]) :after (fn [resource state instruction])}. */
final class system$set_interceptor extends AFunction {
    static final Var INSTRUCT = RT.var("instruct.system", "instruct!");
    static final Var INSTRUCTION = RT.var("instruct.system", "interceptor-instruction");

    public Object invoke(Object ctx) {
        return INSTRUCT.invoke(INSTRUCTION.invoke(ctx));
    }

    public Object invoke(Object state, Object ctx) {
        return INSTRUCT.invoke(state, INSTRUCTION.invoke(ctx));
    }
}

/** effect [:register :instruct/observers]: the state with the observer added for the type. */
final class system$fn__25365 extends AFunction {
    static final Var UPDATE_IN = RT.var("clojure.core", "update-in");
    static final Var FNIL = RT.var("clojure.core", "fnil");
    static final Var CONJ = RT.var("clojure.core", "conj");
    static final Keyword INSTRUCTION = RT.keyword(null, "instruction");
    static final Keyword STATE = RT.keyword(null, "state");
    static final Keyword OBSERVERS = RT.keyword(null, "observers");

    public Object invoke(Object ctx) {
        Object path = RT.get(ctx, INSTRUCTION);
        // A set per type, so registering the same observer twice has no further effect.
        return UPDATE_IN.invoke(RT.get(ctx, STATE), RT.vector(OBSERVERS, RT.nth(path, 1)),
                FNIL.invoke(CONJ.getRawRoot(), PersistentHashSet.EMPTY), RT.nth(path, 2));
    }
}

/** effect [:unregister :instruct/observers]: the state without the observer for the type. */
final class system$fn__25372 extends AFunction {
    static final Var UPDATE_IN = RT.var("clojure.core", "update-in");
    static final Var DISJ = RT.var("clojure.core", "disj");
    static final Keyword INSTRUCTION = RT.keyword(null, "instruction");
    static final Keyword STATE = RT.keyword(null, "state");
    static final Keyword OBSERVERS = RT.keyword(null, "observers");

    public Object invoke(Object ctx) {
        Object path = RT.get(ctx, INSTRUCTION);
        // Only the observer is removed; the type's key stays even when its set empties.
        return UPDATE_IN.invoke(RT.get(ctx, STATE), RT.vector(OBSERVERS, RT.nth(path, 1)), DISJ.getRawRoot(), RT.nth(path, 2));
    }
}

/** effect [:set :instruct/interceptor]: the state with the interceptor replaced. */
final class system$fn__25379 extends AFunction {
    static final Keyword INSTRUCTION = RT.keyword(null, "instruction");
    static final Keyword STATE = RT.keyword(null, "state");
    static final Keyword INTERCEPTOR = RT.keyword(null, "interceptor");

    public Object invoke(Object ctx) {
        // Index 1 is the whole {:before :after} map, which replaces the old interceptor.
        return RT.assoc(RT.get(ctx, STATE), INTERCEPTOR, RT.nth(RT.get(ctx, INSTRUCTION), 1));
    }
}

/**
 * The message for requirements of id not among ids: each is missing, or shown with what it requires
 * itself (a cycle), e.g. "Unsatisfied requirements of [:a]: [:b] requires [[:a]]".
 */
final class system$describe_requirements extends AFunction {
    public Object invoke(Object graph, Object id, Object ids, Object requirements) {
        List<String> parts = new ArrayList<>();
        for (ISeq s = RT.seq(requirements); s != null; s = s.next()) {
            Object r = s.first();
            // ids may be a map or a set; contains works on both. validate-deps passes the graph,
            // validate-order passes its set of finished nodes.
            if (!RT.booleanCast(RT.contains(ids, r))) {
                parts.add(RT.printString(r) + (RT.booleanCast(RT.contains(graph, r))
                        ? " requires " + RT.printString(RT.get(graph, r)) : " is missing"));
            }
        }
        return "Unsatisfied requirements of " + RT.printString(id) + ": " + String.join("; ", parts);
    }
}

/**
 * {path [path]}: each instruction's path to its requirements (expanded) and to the other
 * instructions its dynamic requirements match; each alias to its instruction's path.
 */
final class system$graph extends AFunction {
    static final Var DYNAMIC_REQUIREMENTS = RT.var("instruct.system", "dynamic-requirements");
    static final Var ALIAS = RT.var("instruct.system", "alias");

    public Object invoke(Object instructions) {
        IPersistentMap graph = PersistentHashMap.EMPTY;
        for (ISeq s = RT.seq(instructions); s != null; s = s.next()) {
            Object i = s.first();
            // Dynamic edges are added only to other instructions in the same batch, never to
            // stored resources.
            IPersistentVector edges = LazilyPersistentVector.create(system$gather_requirements.paths(i));
            Object prefixes = DYNAMIC_REQUIREMENTS.invoke(i);
            for (ISeq o = RT.seq(instructions); prefixes != null && o != null; o = o.next()) {
                if (!Util.equiv(o.first(), i) && system$gather_dynamic_requirements.matches(prefixes, o.first())) {
                    edges = edges.cons(o.first());
                }
            }
            graph = graph.assoc(i, edges);
            if (ALIAS.invoke(i) != null) {
                // An alias node points to its instruction, so anything requiring the alias is
                // ordered after that instruction.
                graph = graph.assoc(ALIAS.invoke(i), RT.vector(i));
            }
        }
        return graph;
    }
}

/** The instructions, each after those it requires, otherwise in their given order. */
final class system$topo_sort extends AFunction {
    static final Var GRAPH = RT.var("instruct.system", "graph");

    public Object invoke(Object instructions) {
        Object graph = GRAPH.invoke(instructions);
        IPersistentMap byPath = PersistentHashMap.EMPTY;
        for (ISeq s = RT.seq(instructions); s != null; s = s.next()) {
            // Equal paths share one key, so byPath holds the last instruction given for a path.
            // That path is emitted once, at its first position, with the last instruction's tags.
            byPath = byPath.assoc(s.first(), s.first());
        }
        List<Object> out = new ArrayList<>();
        Set<Object> visited = new HashSet<>();
        for (ISeq s = RT.seq(instructions); s != null; s = s.next()) {
            visit(graph, byPath, s.first(), visited, out);
        }
        return PersistentVector.create(out);
    }

    static void visit(Object graph, IPersistentMap byPath, Object node, Set<Object> visited, List<Object> out) {
        // Marked before the recursion, so a cycle ends the walk instead of looping. topo-sort
        // itself never reports cycles.
        if (!visited.add(node)) {
            return;
        }
        for (ISeq s = RT.seq(RT.get(graph, node)); s != null; s = s.next()) {
            // Edges to paths outside the graph, such as stored resources, are skipped.
            if (RT.booleanCast(RT.contains(graph, s.first()))) {
                visit(graph, byPath, s.first(), visited, out);
            }
        }
        // Emitted after everything it requires (post-order). Alias nodes are walked but never
        // emitted.
        if (byPath.containsKey(node)) {
            out.add(byPath.valAt(node));
        }
    }
}

/** Throws when an instruction requires a path that is not in the graph. */
final class system$validate_deps extends AFunction {
    static final Var DESCRIBE_REQUIREMENTS = RT.var("instruct.system", "describe-requirements");
    static final Keyword ID = RT.keyword(null, "id");
    static final Keyword REQUIREMENTS = RT.keyword(null, "requirements");

    public Object invoke(Object graph, Object instructions) {
        for (ISeq s = RT.seq(instructions); s != null; s = s.next()) {
            // Only static requirements are checked. Dynamic ones need nothing to exist.
            List<Object> requirements = system$gather_requirements.paths(s.first());
            for (Object r : requirements) {
                if (!RT.booleanCast(RT.contains(graph, r))) {
                    Object reqs = LazilyPersistentVector.create(requirements);
                    // Passing the graph as ids makes the message list only the requirements
                    // missing from it.
                    throw new ExceptionInfo((String) DESCRIBE_REQUIREMENTS.invoke(graph, s.first(), graph, reqs),
                            RT.map(ID, s.first(), REQUIREMENTS, reqs));
                }
            }
        }
        return null;
    }
}

/** Throws when the requirements in the graph reachable from the instructions form a cycle. */
final class system$validate_order extends AFunction {
    static final Var DESCRIBE_REQUIREMENTS = RT.var("instruct.system", "describe-requirements");
    static final Keyword ID = RT.keyword(null, "id");
    static final Keyword REQUIREMENTS = RT.keyword(null, "requirements");

    public Object invoke(Object graph, Object instructions) {
        Set<Object> done = new HashSet<>();
        for (ISeq s = RT.seq(instructions); s != null; s = s.next()) {
            // Each root gets a fresh path set, but done is shared, so each node is walked once
            // across all roots.
            visit(graph, s.first(), done, new HashSet<>());
        }
        return null;
    }

    static void visit(Object graph, Object node, Set<Object> done, Set<Object> path) {
        if (done.contains(node)) {
            return;
        }
        path.add(node);
        for (ISeq s = RT.seq(RT.get(graph, node)); s != null; s = s.next()) {
            Object r = s.first();
            if (path.contains(r)) {
                // r is on the current walk, so it closes a cycle. For [:a] → [:b] → [:a], the
                // message reads "Unsatisfied requirements of [:b]: [:a] requires [[:b]]". A path
                // that requires itself is caught the same way.
                throw new ExceptionInfo((String) DESCRIBE_REQUIREMENTS.invoke(graph, node, done, RT.vector(r)),
                        RT.map(ID, node, REQUIREMENTS, RT.vector(r)));
            }
            if (RT.booleanCast(RT.contains(graph, r))) {
                visit(graph, r, done, path);
            }
        }
        // Removed on the way back, so two routes to one node (a diamond) are not taken for a
        // cycle.
        path.remove(node);
        done.add(node);
    }
}

/**
 * Checks that every requirement is met by the instructions or the state's resources and that none
 * is cyclic; returns the instructions topo-sorted, else throws with describe-requirements' message.
 */
final class system$validate extends AFunction {
    static final Var GRAPH = RT.var("instruct.system", "graph");
    static final Var VALIDATE_DEPS = RT.var("instruct.system", "validate-deps");
    static final Var VALIDATE_ORDER = RT.var("instruct.system", "validate-order");
    static final Var TOPO_SORT = RT.var("instruct.system", "topo-sort");
    static final Keyword RESOURCES = RT.keyword(null, "resources");

    public Object invoke(Object instructions) {
        return invoke(system$fn__25180.current(), instructions);
    }

    public Object invoke(Object state, Object instructions) {
        IPersistentMap graph = (IPersistentMap) GRAPH.invoke(instructions);
        // Stored resource paths become nodes with no edges, so requirements met by the state pass.
        // Graph entries that already exist are kept.
        for (ISeq s = RT.keys(RT.get(state, RESOURCES)); s != null; s = s.next()) {
            if (!graph.containsKey(s.first())) {
                graph = graph.assoc(s.first(), PersistentVector.EMPTY);
            }
        }
        VALIDATE_DEPS.invoke(graph, instructions);
        VALIDATE_ORDER.invoke(graph, instructions);
        // Sorts against a graph built from the instructions alone. Stored resources only affect
        // validation, not the order.
        return TOPO_SORT.invoke(instructions);
    }
}

/** Halts every stored resource, dependents first, and leaves the state empty. */
final class system$halt_BANG_ extends AFunction {
    static final Var INSTRUCTIONS = RT.var("instruct.system", "instructions");
    static final Var TOPO_SORT = RT.var("instruct.system", "topo-sort");
    static final Var CLASSIFY = RT.var("instruct.system", "classify");
    static final Var INSTRUCT = RT.var("instruct.system", "instruct!");
    static final Keyword HALT = RT.keyword("instruct.system", "halt");

    static IPersistentVector order(Object state) {
        // Orders the stored instructions, each after what it requires, dynamic matches included.
        return (IPersistentVector) TOPO_SORT.invoke(INSTRUCTIONS.invoke(state));
    }

    public Object invoke() {
        Atom state = system$fn__25180.atom();
        synchronized (state) {
            IPersistentVector order = order(state.deref());
            // Walks backwards, so dependents halt before the resources they require.
            for (int n = order.count() - 1; n >= 0; n--) {
                // Each halt is written to the atom at once. If a halt throws, the halts done so
                // far remain, and the final reset to {} does not happen.
                state.reset(INSTRUCT.invoke(state.deref(), CLASSIFY.invoke(order.nth(n), HALT)));
            }
            // Clears everything, including :observers, :interceptor and :journal.
            return state.reset(PersistentArrayMap.EMPTY);
        }
    }

    public Object invoke(Object state) {
        IPersistentVector order = order(state);
        for (int n = order.count() - 1; n >= 0; n--) {
            state = INSTRUCT.invoke(state, CLASSIFY.invoke(order.nth(n), HALT));
        }
        // Returns {} whatever the halts produced, so their journal entries are dropped.
        return PersistentArrayMap.EMPTY;
    }
}
