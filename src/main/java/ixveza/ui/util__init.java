package ixveza.ui;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.MultiFn;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Loader for the namespace ixveza.ui.util. Its static block fills the Var and metadata
 * fields, then runs load(), which binds each Var's root to its function object. Code in the same
 * class loader can require the namespace and find it already defined.
 */
public class util__init {
    public static Var VAR_IN_NS = (Var) RT.var("clojure.core", "in-ns");
    public static AFn NS_SYMBOL = (AFn) Symbol.intern(null, "ixveza.ui.util");
    public static AFn CLOJURE_CORE_SYMBOL = (AFn) Symbol.intern(null, "clojure.core");
    public static Var VAR_UUID;
    public static AFn META_UUID;
    public static Var VAR_FORMAT_TIMESTAMP;
    public static AFn META_FORMAT_TIMESTAMP;
    public static Var VAR_FORMAT_TIMESTAMP_UTC;
    public static AFn META_FORMAT_TIMESTAMP_UTC;
    public static Var VAR_HUMANIZE_DURATION;
    public static AFn META_HUMANIZE_DURATION;
    public static Var VAR_CLJ_TO_YAML;
    public static AFn META_CLJ_TO_YAML;
    public static Var VAR_ISO_DURATION_TO_MS;
    public static AFn META_ISO_DURATION_TO_MS;
    public static Var VAR_NOW;
    public static AFn META_NOW;
    public static Var VAR_PLURALIZE;
    public static AFn META_PLURALIZE;
    public static Var VAR_PR_EDN;
    public static AFn META_PR_EDN;
    public static Var VAR_PR_JSON;
    public static AFn META_PR_JSON;
    public static Var VAR_CLJ_TO_JSON;
    public static AFn META_CLJ_TO_JSON;
    public static Var VAR_JSON_TO_CLJ;
    public static AFn META_JSON_TO_CLJ;
    public static Var VAR_FORMAT_JSON_STR;
    public static AFn META_FORMAT_JSON_STR;
    public static Var VAR_SAFE_KEYWORDIZE_ROOT_KEYS;
    public static AFn META_SAFE_KEYWORDIZE_ROOT_KEYS;
    public static Var VAR_SAFE_PARSE_EDN;
    public static AFn META_SAFE_PARSE_EDN;
    public static Var VAR_SAFE_PARSE_JSON;
    public static AFn META_SAFE_PARSE_JSON;
    public static Var VAR_QUERY_TO_STR;
    public static AFn META_QUERY_TO_STR;
    public static Var VAR_NESTED_OPTS;
    public static AFn META_NESTED_OPTS;
    public static Var VAR_NATURAL_COMPARE;
    public static AFn META_NATURAL_COMPARE;
    public static Var VAR_NATURAL_COMPARE_SEQ;
    public static AFn META_NATURAL_COMPARE_SEQ;
    public static Var VAR_NATURAL_ORDER;
    public static AFn META_NATURAL_ORDER;
    public static Var VAR_ORDERED;
    public static AFn META_ORDERED;
    public static Var VAR_MATCH_Q;
    public static AFn META_MATCH_Q;
    public static Var VAR_PATTERNS;
    public static AFn META_PATTERNS;
    public static Var VAR_PATTERN_TO_MATCH_FN;
    public static AFn META_PATTERN_TO_MATCH_FN;
    public static Var VAR_MATCH_XF;
    public static AFn META_MATCH_XF;
    public static Var VAR_PRED_XF;
    public static AFn META_PRED_XF;
    public static Var VAR_MATCH_ACL_XF;
    public static AFn META_MATCH_ACL_XF;
    public static Var VAR_MATCH_ACL;
    public static AFn META_MATCH_ACL;
    public static Var VAR_MATCH;
    public static AFn META_MATCH;
    public static Var VAR_MATCH_SEQ_Q;
    public static AFn META_MATCH_SEQ_Q;
    public static Var VAR_MATCH_SEQ_XF;
    public static AFn META_MATCH_SEQ_XF;
    public static Var VAR_MATCH_SEQ;
    public static AFn META_MATCH_SEQ;
    public static Var VAR_QUERY_FILTER;
    public static Keyword KW_BOOLEAN;
    public static Keyword KW_ENUM;
    public static Var VAR_PARSE_LONG_STAR;
    public static AFn META_PARSE_LONG_STAR;
    public static Keyword KW_NUMBER;
    public static Var VAR_MATCHES_QUERY_Q;
    public static AFn META_MATCHES_QUERY_Q;
    public static Var VAR_QUERY_XF;
    public static AFn META_QUERY_XF;
    public static Var VAR_QUERY;
    public static AFn META_QUERY;
    public static Var VAR_TRANSDUCE_DATASET;
    public static AFn META_TRANSDUCE_DATASET;
    public static Var VAR_ELIPSIS;
    public static AFn META_ELIPSIS;
    public static Var VAR_FILTER_ROW;
    public static AFn META_FILTER_ROW;
    public static Var VAR_NAV_OPTS;
    public static AFn META_NAV_OPTS;
    public static Var VAR_UNESCAPE;
    public static AFn META_UNESCAPE;
    public static Var VAR_DISSOC_IDX;
    public static AFn META_DISSOC_IDX;
    public static Var VAR_INPUT_VALUE;
    public static AFn META_INPUT_VALUE;
    public static Var VAR_INITIALS;
    public static AFn META_INITIALS;
    public static Var VAR_PREFIX_COMPARATOR;
    public static AFn META_PREFIX_COMPARATOR;
    public static Var VAR_GEN_PAGINATION;
    public static AFn META_GEN_PAGINATION;

    /**
     * Defines the namespace's Vars in source order. Each Var gets its metadata first and then its
     * root binding. Any failure is rethrown unchanged through rethrow.
     */
    public static void load() {
        try {
            ((IFn) VAR_IN_NS.getRawRoot()).invoke(NS_SYMBOL);
            ((IFn) new util$loading__6814__auto____17550()).invoke();
            // Holds for every namespace except clojure.core, so the transaction below always runs
            // here. It registers the namespace in the loaded-libs set; the same guard appears in
            // every namespace loader.
            if (!((Symbol) NS_SYMBOL).equals(CLOJURE_CORE_SYMBOL)) {
                // Runs inside an STM transaction because that registry is a ref, and refs can only
                // be changed within a transaction.
                LockingTransaction.runInTransaction((Callable) new util$fn__18570());
            }
            
                // Every block below has the same three steps. It reads the static field into a
                // local, sets its metadata, then binds a fresh function object as the Var's root.
                // Metadata is set before bindRoot, so the Var carries its arglists and source
                // position once it gets a value.
                Var VAR_UUID = util__init.VAR_UUID;
                VAR_UUID.setMeta((IPersistentMap) META_UUID);
                VAR_UUID.bindRoot(new util$uuid());
                
                Var VAR_FORMAT_TIMESTAMP = util__init.VAR_FORMAT_TIMESTAMP;
                VAR_FORMAT_TIMESTAMP.setMeta((IPersistentMap) META_FORMAT_TIMESTAMP);
                VAR_FORMAT_TIMESTAMP.bindRoot(new util$format_timestamp());
                
                Var VAR_FORMAT_TIMESTAMP_UTC = util__init.VAR_FORMAT_TIMESTAMP_UTC;
                VAR_FORMAT_TIMESTAMP_UTC.setMeta((IPersistentMap) META_FORMAT_TIMESTAMP_UTC);
                VAR_FORMAT_TIMESTAMP_UTC.bindRoot(new util$format_timestamp_utc());
                
                Var VAR_HUMANIZE_DURATION = util__init.VAR_HUMANIZE_DURATION;
                VAR_HUMANIZE_DURATION.setMeta((IPersistentMap) META_HUMANIZE_DURATION);
                VAR_HUMANIZE_DURATION.bindRoot(new util$humanize_duration());
                
                Var VAR_CLJ_TO_YAML = util__init.VAR_CLJ_TO_YAML;
                VAR_CLJ_TO_YAML.setMeta((IPersistentMap) META_CLJ_TO_YAML);
                VAR_CLJ_TO_YAML.bindRoot(new util$clj__GT_yaml());
                
                Var VAR_ISO_DURATION_TO_MS = util__init.VAR_ISO_DURATION_TO_MS;
                VAR_ISO_DURATION_TO_MS.setMeta((IPersistentMap) META_ISO_DURATION_TO_MS);
                VAR_ISO_DURATION_TO_MS.bindRoot(new util$iso_duration__GT_ms());
                
                Var VAR_NOW = util__init.VAR_NOW;
                VAR_NOW.setMeta((IPersistentMap) META_NOW);
                VAR_NOW.bindRoot(new util$now());
                
                Var VAR_PLURALIZE = util__init.VAR_PLURALIZE;
                VAR_PLURALIZE.setMeta((IPersistentMap) META_PLURALIZE);
                VAR_PLURALIZE.bindRoot(new util$pluralize());
                
                Var VAR_PR_EDN = util__init.VAR_PR_EDN;
                VAR_PR_EDN.setMeta((IPersistentMap) META_PR_EDN);
                VAR_PR_EDN.bindRoot(new util$pr_edn());
                
                Var VAR_PR_JSON = util__init.VAR_PR_JSON;
                VAR_PR_JSON.setMeta((IPersistentMap) META_PR_JSON);
                VAR_PR_JSON.bindRoot(new util$pr_json());
                
                Var VAR_CLJ_TO_JSON = util__init.VAR_CLJ_TO_JSON;
                VAR_CLJ_TO_JSON.setMeta((IPersistentMap) META_CLJ_TO_JSON);
                VAR_CLJ_TO_JSON.bindRoot(new util$clj__GT_json());
                
                Var VAR_JSON_TO_CLJ = util__init.VAR_JSON_TO_CLJ;
                VAR_JSON_TO_CLJ.setMeta((IPersistentMap) META_JSON_TO_CLJ);
                VAR_JSON_TO_CLJ.bindRoot(new util$json__GT_clj());
                
                Var VAR_FORMAT_JSON_STR = util__init.VAR_FORMAT_JSON_STR;
                VAR_FORMAT_JSON_STR.setMeta((IPersistentMap) META_FORMAT_JSON_STR);
                VAR_FORMAT_JSON_STR.bindRoot(new util$format_json_str());
                
                Var VAR_SAFE_KEYWORDIZE_ROOT_KEYS = util__init.VAR_SAFE_KEYWORDIZE_ROOT_KEYS;
                VAR_SAFE_KEYWORDIZE_ROOT_KEYS.setMeta((IPersistentMap) META_SAFE_KEYWORDIZE_ROOT_KEYS);
                VAR_SAFE_KEYWORDIZE_ROOT_KEYS.bindRoot(new util$safe_keywordize_root_keys());
                
                Var VAR_SAFE_PARSE_EDN = util__init.VAR_SAFE_PARSE_EDN;
                VAR_SAFE_PARSE_EDN.setMeta((IPersistentMap) META_SAFE_PARSE_EDN);
                VAR_SAFE_PARSE_EDN.bindRoot(new util$safe_parse_edn());
                
                Var VAR_SAFE_PARSE_JSON = util__init.VAR_SAFE_PARSE_JSON;
                VAR_SAFE_PARSE_JSON.setMeta((IPersistentMap) META_SAFE_PARSE_JSON);
                VAR_SAFE_PARSE_JSON.bindRoot(new util$safe_parse_json());
                
                Var VAR_QUERY_TO_STR = util__init.VAR_QUERY_TO_STR;
                VAR_QUERY_TO_STR.setMeta((IPersistentMap) META_QUERY_TO_STR);
                VAR_QUERY_TO_STR.bindRoot(new util$query__GT_str());
                
                Var VAR_NESTED_OPTS = util__init.VAR_NESTED_OPTS;
                VAR_NESTED_OPTS.setMeta((IPersistentMap) META_NESTED_OPTS);
                // nested-opts must be bound before the next anonymous function runs, because a
                // top-level form at this point of the source may depend on it. Moving it after
                // that invocation could leave the Var unbound when the form runs.
                VAR_NESTED_OPTS.bindRoot(new util$nested_opts());
                ((IFn) new util$fn__18611()).invoke();
                
                Var VAR_NATURAL_COMPARE = util__init.VAR_NATURAL_COMPARE;
                VAR_NATURAL_COMPARE.setMeta((IPersistentMap) META_NATURAL_COMPARE);
                VAR_NATURAL_COMPARE.bindRoot(new util$natural_compare());
                
                Var VAR_NATURAL_COMPARE_SEQ = util__init.VAR_NATURAL_COMPARE_SEQ;
                VAR_NATURAL_COMPARE_SEQ.setMeta((IPersistentMap) META_NATURAL_COMPARE_SEQ);
                VAR_NATURAL_COMPARE_SEQ.bindRoot(new util$natural_compare_seq());
                
                Var VAR_NATURAL_ORDER = util__init.VAR_NATURAL_ORDER;
                VAR_NATURAL_ORDER.setMeta((IPersistentMap) META_NATURAL_ORDER);
                VAR_NATURAL_ORDER.bindRoot(new util$natural_order());
                
                Var VAR_ORDERED = util__init.VAR_ORDERED;
                VAR_ORDERED.setMeta((IPersistentMap) META_ORDERED);
                VAR_ORDERED.bindRoot(new util$ordered());
                
                Var VAR_MATCH_Q = util__init.VAR_MATCH_Q;
                VAR_MATCH_Q.setMeta((IPersistentMap) META_MATCH_Q);
                VAR_MATCH_Q.bindRoot(new util$match_QMARK_());
                
                Var VAR_PATTERNS = util__init.VAR_PATTERNS;
                VAR_PATTERNS.setMeta((IPersistentMap) META_PATTERNS);
                VAR_PATTERNS.bindRoot(new util$patterns());
                
                Var VAR_PATTERN_TO_MATCH_FN = util__init.VAR_PATTERN_TO_MATCH_FN;
                VAR_PATTERN_TO_MATCH_FN.setMeta((IPersistentMap) META_PATTERN_TO_MATCH_FN);
                VAR_PATTERN_TO_MATCH_FN.bindRoot(new util$pattern__GT_match_fn());
                
                Var VAR_MATCH_XF = util__init.VAR_MATCH_XF;
                VAR_MATCH_XF.setMeta((IPersistentMap) META_MATCH_XF);
                VAR_MATCH_XF.bindRoot(new util$match_xf());
                
                Var VAR_PRED_XF = util__init.VAR_PRED_XF;
                VAR_PRED_XF.setMeta((IPersistentMap) META_PRED_XF);
                VAR_PRED_XF.bindRoot(new util$pred_xf());
                
                Var VAR_MATCH_ACL_XF = util__init.VAR_MATCH_ACL_XF;
                VAR_MATCH_ACL_XF.setMeta((IPersistentMap) META_MATCH_ACL_XF);
                VAR_MATCH_ACL_XF.bindRoot(new util$match_acl_xf());
                
                Var VAR_MATCH_ACL = util__init.VAR_MATCH_ACL;
                VAR_MATCH_ACL.setMeta((IPersistentMap) META_MATCH_ACL);
                VAR_MATCH_ACL.bindRoot(new util$match_acl());
                
                Var VAR_MATCH = util__init.VAR_MATCH;
                VAR_MATCH.setMeta((IPersistentMap) META_MATCH);
                VAR_MATCH.bindRoot(new util$match());
                
                Var VAR_MATCH_SEQ_Q = util__init.VAR_MATCH_SEQ_Q;
                VAR_MATCH_SEQ_Q.setMeta((IPersistentMap) META_MATCH_SEQ_Q);
                VAR_MATCH_SEQ_Q.bindRoot(new util$match_seq_QMARK_());
                
                Var VAR_MATCH_SEQ_XF = util__init.VAR_MATCH_SEQ_XF;
                VAR_MATCH_SEQ_XF.setMeta((IPersistentMap) META_MATCH_SEQ_XF);
                VAR_MATCH_SEQ_XF.bindRoot(new util$match_seq_xf());
                
                Var VAR_MATCH_SEQ = util__init.VAR_MATCH_SEQ;
                VAR_MATCH_SEQ.setMeta((IPersistentMap) META_MATCH_SEQ);
                // The next invocation comes right after match-seq, ahead of any addMethod call on
                // query-filter. query-filter itself gets no bindRoot in this method, so that
                // invocation is where its root is set up. The casts to MultiFn below rely on that
                // root already being a MultiFn; otherwise they throw ClassCastException.
                VAR_MATCH_SEQ.bindRoot(new util$match_seq());
                ((IFn) new util$fn__18698()).invoke();
                ((MultiFn) VAR_QUERY_FILTER.getRawRoot()).addMethod(
                    KW_BOOLEAN, (IFn) new util$fn__18705());
                ((MultiFn) VAR_QUERY_FILTER.getRawRoot()).addMethod(KW_ENUM, (IFn) new util$fn__18711());
                
                // parse-long* is bound between the :enum method and the :number method. This
                // follows source order, and the :number method is registered right after it.
                Var VAR_PARSE_LONG_STAR = util__init.VAR_PARSE_LONG_STAR;
                VAR_PARSE_LONG_STAR.setMeta((IPersistentMap) META_PARSE_LONG_STAR);
                VAR_PARSE_LONG_STAR.bindRoot(new util$parse_long_STAR_());
                ((MultiFn) VAR_QUERY_FILTER.getRawRoot()).addMethod(
                    KW_NUMBER, (IFn) new util$fn__18717());
                
                // matches-query? is bound after all three query-filter methods, :boolean, :enum
                // and :number, are registered.
                Var VAR_MATCHES_QUERY_Q = util__init.VAR_MATCHES_QUERY_Q;
                VAR_MATCHES_QUERY_Q.setMeta((IPersistentMap) META_MATCHES_QUERY_Q);
                VAR_MATCHES_QUERY_Q.bindRoot(new util$matches_query_QMARK_());
                
                Var VAR_QUERY_XF = util__init.VAR_QUERY_XF;
                VAR_QUERY_XF.setMeta((IPersistentMap) META_QUERY_XF);
                VAR_QUERY_XF.bindRoot(new util$query_xf());
                
                Var VAR_QUERY = util__init.VAR_QUERY;
                VAR_QUERY.setMeta((IPersistentMap) META_QUERY);
                VAR_QUERY.bindRoot(new util$query());
                
                Var VAR_TRANSDUCE_DATASET = util__init.VAR_TRANSDUCE_DATASET;
                VAR_TRANSDUCE_DATASET.setMeta((IPersistentMap) META_TRANSDUCE_DATASET);
                VAR_TRANSDUCE_DATASET.bindRoot(new util$transduce_dataset());
                
                Var VAR_ELIPSIS = util__init.VAR_ELIPSIS;
                VAR_ELIPSIS.setMeta((IPersistentMap) META_ELIPSIS);
                VAR_ELIPSIS.bindRoot(new util$elipsis());
                
                Var VAR_FILTER_ROW = util__init.VAR_FILTER_ROW;
                VAR_FILTER_ROW.setMeta((IPersistentMap) META_FILTER_ROW);
                VAR_FILTER_ROW.bindRoot(new util$filter_row());
                
                Var VAR_NAV_OPTS = util__init.VAR_NAV_OPTS;
                VAR_NAV_OPTS.setMeta((IPersistentMap) META_NAV_OPTS);
                VAR_NAV_OPTS.bindRoot(new util$nav_opts());
                
                Var VAR_UNESCAPE = util__init.VAR_UNESCAPE;
                VAR_UNESCAPE.setMeta((IPersistentMap) META_UNESCAPE);
                VAR_UNESCAPE.bindRoot(new util$unescape());
                
                Var VAR_DISSOC_IDX = util__init.VAR_DISSOC_IDX;
                VAR_DISSOC_IDX.setMeta((IPersistentMap) META_DISSOC_IDX);
                VAR_DISSOC_IDX.bindRoot(new util$dissoc_idx());
                
                Var VAR_INPUT_VALUE = util__init.VAR_INPUT_VALUE;
                VAR_INPUT_VALUE.setMeta((IPersistentMap) META_INPUT_VALUE);
                VAR_INPUT_VALUE.bindRoot(new util$input_value());
                
                Var VAR_INITIALS = util__init.VAR_INITIALS;
                VAR_INITIALS.setMeta((IPersistentMap) META_INITIALS);
                VAR_INITIALS.bindRoot(new util$initials());
                
                Var VAR_PREFIX_COMPARATOR = util__init.VAR_PREFIX_COMPARATOR;
                VAR_PREFIX_COMPARATOR.setMeta((IPersistentMap) META_PREFIX_COMPARATOR);
                VAR_PREFIX_COMPARATOR.bindRoot(new util$prefix_comparator());
                
                Var VAR_GEN_PAGINATION = util__init.VAR_GEN_PAGINATION;
                VAR_GEN_PAGINATION.setMeta((IPersistentMap) META_GEN_PAGINATION);
                VAR_GEN_PAGINATION.bindRoot(new util$gen_pagination());
            
        } catch (Throwable undeclared$) {
            throw rethrow(undeclared$);
        }
    }

    /**
     * Creates each Var with RT.var and builds its metadata map. RT.var interns the Var in the
     * namespace, so repeated loads reuse the same Var object. The arglists and line, column and
     * file entries feed doc and source lookup.
     */
    public static void __init0() {
                VAR_UUID = (Var) RT.var("ixveza.ui.util", "uuid");
                META_UUID = (AFn) RT.map(RT.keyword(null, "arglists"),
                        PersistentList.create(
                            Arrays.asList(new Object[] { Tuple.create() })
                        ),
                    RT.keyword(null, "line"),
                    Integer.valueOf(17),
                    RT.keyword(null, "column"),
                    Integer.valueOf(1),
                    RT.keyword(null, "file"),
                    "ixveza/ui/util.cljc");
                VAR_FORMAT_TIMESTAMP = (Var)RT.var("ixveza.ui.util", "format-timestamp");
                // Arglists are built as a list of Tuples, one per arity. For example,
                // natural-order below lists three arities, taking 3, 4, or 4 plus rest arguments.
                META_FORMAT_TIMESTAMP = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "ts"))})), RT.keyword(null, "line"), Integer.valueOf(33), RT.keyword(null, "column"), Integer.valueOf(9), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
                VAR_FORMAT_TIMESTAMP_UTC = (Var)RT.var("ixveza.ui.util", "format-timestamp-utc");
                META_FORMAT_TIMESTAMP_UTC = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "ts"))})), RT.keyword(null, "line"), Integer.valueOf(38), RT.keyword(null, "column"), Integer.valueOf(9), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
                VAR_HUMANIZE_DURATION = (Var)RT.var("ixveza.ui.util", "humanize-duration");
                META_HUMANIZE_DURATION = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"), Symbol.intern(null, "y"))})), RT.keyword(null, "line"), Integer.valueOf(44), RT.keyword(null, "column"), Integer.valueOf(9), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
                VAR_CLJ_TO_YAML = (Var)RT.var("ixveza.ui.util", "clj->yaml");
                META_CLJ_TO_YAML = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"))})), RT.keyword(null, "line"), Integer.valueOf(46), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
                VAR_ISO_DURATION_TO_MS = (Var)RT.var("ixveza.ui.util", "iso-duration->ms");
                META_ISO_DURATION_TO_MS = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "_"))})), RT.keyword(null, "line"), Integer.valueOf(51), RT.keyword(null, "column"), Integer.valueOf(9), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
                VAR_NOW = (Var)RT.var("ixveza.ui.util", "now");
                META_NOW = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword(null, "line"), Integer.valueOf(53), RT.keyword(null, "column"), Integer.valueOf(9), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
                VAR_PLURALIZE = (Var)RT.var("ixveza.ui.util", "pluralize");
                META_PLURALIZE = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "word"), Symbol.intern(null, "n"))})), RT.keyword(null, "line"), Integer.valueOf(79), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
                VAR_PR_EDN = (Var)RT.var("ixveza.ui.util", "pr-edn");
                META_PR_EDN = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"))})), RT.keyword(null, "line"), Integer.valueOf(82), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
                VAR_PR_JSON = (Var)RT.var("ixveza.ui.util", "pr-json");
                META_PR_JSON = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"))})), RT.keyword(null, "line"), Integer.valueOf(103), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
                VAR_CLJ_TO_JSON = (Var)RT.var("ixveza.ui.util", "clj->json");
                META_CLJ_TO_JSON = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"))})), RT.keyword(null, "line"), Integer.valueOf(107), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
                VAR_JSON_TO_CLJ = (Var)RT.var("ixveza.ui.util", "json->clj");
                META_JSON_TO_CLJ = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"))})), RT.keyword(null, "line"), Integer.valueOf(111), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
                VAR_FORMAT_JSON_STR = (Var)RT.var("ixveza.ui.util", "format-json-str");
                META_FORMAT_JSON_STR = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "json-str"))})), RT.keyword(null, "line"), Integer.valueOf(115), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
                VAR_SAFE_KEYWORDIZE_ROOT_KEYS = (Var)RT.var("ixveza.ui.util", "safe-keywordize-root-keys");
                META_SAFE_KEYWORDIZE_ROOT_KEYS = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "m"))})), RT.keyword(null, "line"), Integer.valueOf(119), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
                VAR_SAFE_PARSE_EDN = (Var)RT.var("ixveza.ui.util", "safe-parse-edn");
                META_SAFE_PARSE_EDN = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "s"))})), RT.keyword(null, "line"), Integer.valueOf(125), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
                VAR_SAFE_PARSE_JSON = (Var)RT.var("ixveza.ui.util", "safe-parse-json");
                META_SAFE_PARSE_JSON = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "s"))})), RT.keyword(null, "line"), Integer.valueOf(131), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
                VAR_QUERY_TO_STR = (Var)RT.var("ixveza.ui.util", "query->str");
                META_QUERY_TO_STR = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "query"))})), RT.keyword(null, "line"), Integer.valueOf(137), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
                VAR_NESTED_OPTS = (Var)RT.var("ixveza.ui.util", "nested-opts");
                META_NESTED_OPTS = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "opts"), Symbol.intern(null, "k"))})), RT.keyword(null, "line"), Integer.valueOf(149), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
                VAR_NATURAL_COMPARE = (Var)RT.var("ixveza.ui.util", "natural-compare");
                META_NATURAL_COMPARE = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "order"), Symbol.intern(null, "x"))})), RT.keyword(null, "line"), Integer.valueOf(181), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
                VAR_NATURAL_COMPARE_SEQ = (Var)RT.var("ixveza.ui.util", "natural-compare-seq");
                // This arglist holds a nested Tuple for a destructured second parameter, written
                // as [x & xs].
                META_NATURAL_COMPARE_SEQ = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "order"), Tuple.create(Symbol.intern(null, "x"), Symbol.intern(null, "&"), Symbol.intern(null, "xs")))})), RT.keyword(null, "line"), Integer.valueOf(185), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
                VAR_NATURAL_ORDER = (Var)RT.var("ixveza.ui.util", "natural-order");
                META_NATURAL_ORDER = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "data"), Symbol.intern(null, "order"), Symbol.intern(null, "k1")), Tuple.create(Symbol.intern(null, "data"), Symbol.intern(null, "order"), Symbol.intern(null, "k1"), Symbol.intern(null, "k2")), Tuple.create(Symbol.intern(null, "data"), Symbol.intern(null, "order"), Symbol.intern(null, "k1"), Symbol.intern(null, "k2"), Symbol.intern(null, "&"), Symbol.intern(null, "ks"))})), RT.keyword(null, "line"), Integer.valueOf(189), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
                VAR_ORDERED = (Var)RT.var("ixveza.ui.util", "ordered");
                META_ORDERED = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "data"), Symbol.intern(null, "natural-order-keys"), Symbol.intern(null, "opts")), Tuple.create(Symbol.intern(null, "data"), Symbol.intern(null, "natural-order-keys"), Symbol.intern(null, "opts"), Symbol.intern(null, "prefix"))})), RT.keyword(null, "line"), Integer.valueOf(203), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
                VAR_MATCH_Q = (Var)RT.var("ixveza.ui.util", "match?");
    }

    /**
     * Continues __init0. Both fill the static fields in source order, and load() expects them all
     * to be set before it runs.
     */
    public static void __init1() {
              META_MATCH_Q = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "patterns"), Symbol.intern(null, "val-fn"), Symbol.intern(null, "elt"))})), RT.keyword(null, "line"), Integer.valueOf(219), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
              VAR_PATTERNS = (Var)RT.var("ixveza.ui.util", "patterns");
              META_PATTERNS = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "pattern"), Symbol.intern(null, "delimiter"))})), RT.keyword(null, "line"), Integer.valueOf(224), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
              VAR_PATTERN_TO_MATCH_FN = (Var)RT.var("ixveza.ui.util", "pattern->match-fn");
              META_PATTERN_TO_MATCH_FN = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "pattern"))})), RT.keyword(null, "line"), Integer.valueOf(230), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
              VAR_MATCH_XF = (Var)RT.var("ixveza.ui.util", "match-xf");
              META_MATCH_XF = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "pattern"), Symbol.intern(null, "val-fn")), Tuple.create(Symbol.intern(null, "pattern"), Symbol.intern(null, "val-fn"), Symbol.intern(null, "delimiter"))})), RT.keyword(null, "doc"), "Performs a logical OR operation over a collection of patterns", RT.keyword(null, "line"), Integer.valueOf(252), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
              VAR_PRED_XF = (Var)RT.var("ixveza.ui.util", "pred-xf");
              META_PRED_XF = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "pred"), Symbol.intern(null, "val-fn"))})), RT.keyword(null, "line"), Integer.valueOf(264), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
              VAR_MATCH_ACL_XF = (Var)RT.var("ixveza.ui.util", "match-acl-xf");
              META_MATCH_ACL_XF = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "pattern"))})), RT.keyword(null, "line"), Integer.valueOf(270), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
              VAR_MATCH_ACL = (Var)RT.var("ixveza.ui.util", "match-acl");
              META_MATCH_ACL = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "elts"), Symbol.intern(null, "pattern"))})), RT.keyword(null, "line"), Integer.valueOf(281), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
              VAR_MATCH = (Var)RT.var("ixveza.ui.util", "match");
              META_MATCH = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "elts"), Symbol.intern(null, "pattern"), Symbol.intern(null, "val-fn"))})), RT.keyword(null, "line"), Integer.valueOf(285), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
              VAR_MATCH_SEQ_Q = (Var)RT.var("ixveza.ui.util", "match-seq?");
              META_MATCH_SEQ_Q = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "patterns"), Symbol.intern(null, "val-fn"), Symbol.intern(null, "elt"))})), RT.keyword(null, "line"), Integer.valueOf(289), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
              VAR_MATCH_SEQ_XF = (Var)RT.var("ixveza.ui.util", "match-seq-xf");
              META_MATCH_SEQ_XF = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "pattern"), Symbol.intern(null, "val-fn"))})), RT.keyword(null, "line"), Integer.valueOf(296), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
              VAR_MATCH_SEQ = (Var)RT.var("ixveza.ui.util", "match-seq");
              META_MATCH_SEQ = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "elts"), Symbol.intern(null, "pattern"), Symbol.intern(null, "val-fn"))})), RT.keyword(null, "line"), Integer.valueOf(304), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
              // query-filter gets a Var but no metadata map. load() never calls setMeta on it; it
              // only adds methods to its root.
              VAR_QUERY_FILTER = (Var)RT.var("ixveza.ui.util", "query-filter");
              // These keywords are dispatch values for the query-filter methods registered in
              // load(). A method is chosen only when the dispatch result equals one of them.
              KW_BOOLEAN = (Keyword) RT.keyword(null, "boolean");
              KW_ENUM = (Keyword) RT.keyword(null, "enum");
              VAR_PARSE_LONG_STAR = (Var)RT.var("ixveza.ui.util", "parse-long*");
              META_PARSE_LONG_STAR = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"))})), RT.keyword(null, "line"), Integer.valueOf(326), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
              KW_NUMBER = (Keyword) RT.keyword(null, "number");
              VAR_MATCHES_QUERY_Q = (Var)RT.var("ixveza.ui.util", "matches-query?");
              META_MATCHES_QUERY_Q = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "filters"), Symbol.intern(null, "elt"))})), RT.keyword(null, "line"), Integer.valueOf(346), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
              VAR_QUERY_XF = (Var)RT.var("ixveza.ui.util", "query-xf");
              // The first parameter here is a destructuring map. It is stored as an RT.map inside
              // the arglist, not as a Symbol.
              META_QUERY_XF = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "panel")), RT.keyword(null, "as"), Symbol.intern(null, "nav-opts")), Symbol.intern(null, "query"), Symbol.intern(null, "query-params"))})), RT.keyword(null, "doc"), "Performs a logical AND operation over a collection of filters", RT.keyword(null, "line"), Integer.valueOf(350), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
              VAR_QUERY = (Var)RT.var("ixveza.ui.util", "query");
              META_QUERY = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "elts"), Symbol.intern(null, "nav-opts"), Symbol.intern(null, "query"), Symbol.intern(null, "query-params"))})), RT.keyword(null, "line"), Integer.valueOf(367), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
              VAR_TRANSDUCE_DATASET = (Var)RT.var("ixveza.ui.util", "transduce-dataset");
              META_TRANSDUCE_DATASET = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "xform"), RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "natural-order"), Symbol.intern(null, "opts"), Symbol.intern(null, "prefix"))), Symbol.intern(null, "coll"))})), RT.keyword(null, "line"), Integer.valueOf(371), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
              VAR_ELIPSIS = (Var)RT.var("ixveza.ui.util", "elipsis");
              META_ELIPSIS = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "n"), Symbol.intern(null, "s"))})), RT.keyword(null, "line"), Integer.valueOf(375), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
              VAR_FILTER_ROW = (Var)RT.var("ixveza.ui.util", "filter-row");
              META_FILTER_ROW = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "filt"))})), RT.keyword(null, "line"), Integer.valueOf(381), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
              VAR_NAV_OPTS = (Var)RT.var("ixveza.ui.util", "nav-opts");
              META_NAV_OPTS = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "context"))})), RT.keyword(null, "line"), Integer.valueOf(399), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
              VAR_UNESCAPE = (Var)RT.var("ixveza.ui.util", "unescape");
              META_UNESCAPE = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"))})), RT.keyword(null, "line"), Integer.valueOf(406), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
              VAR_DISSOC_IDX = (Var)RT.var("ixveza.ui.util", "dissoc-idx");
              META_DISSOC_IDX = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "coll"), Symbol.intern(null, "idx"))})), RT.keyword(null, "doc"), "remove elem in coll", RT.keyword(null, "line"), Integer.valueOf(411), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
              VAR_INPUT_VALUE = (Var)RT.var("ixveza.ui.util", "input-value");
              META_INPUT_VALUE = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"))})), RT.keyword(null, "line"), Integer.valueOf(416), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
              VAR_INITIALS = (Var)RT.var("ixveza.ui.util", "initials");
              META_INITIALS = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"))})), RT.keyword(null, "line"), Integer.valueOf(420), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
              VAR_PREFIX_COMPARATOR = (Var)RT.var("ixveza.ui.util", "prefix-comparator");
              META_PREFIX_COMPARATOR = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "prefix"), Symbol.intern(null, "o1"), Symbol.intern(null, "o2"))})), RT.keyword(null, "line"), Integer.valueOf(425), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
              VAR_GEN_PAGINATION = (Var)RT.var("ixveza.ui.util", "gen-pagination");
    }

    /**
     * Holds only the last metadata map. It has to run before load(), which reads that field when
     * it binds gen-pagination.
     */
    public static void __init2() {
               META_GEN_PAGINATION = (AFn)RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "current"), Symbol.intern(null, "last"))})), RT.keyword(null, "line"), Integer.valueOf(436), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/ui/util.cljc");
    }

    static {
        // The three init methods must all run before load(), because load() reads every VAR_ and
        // META_ field. A field still null at that point would fail with a NullPointerException
        // inside setMeta or bindRoot.
        __init0();

        // Creation of the match? Var and its metadata is split across __init0 and __init1. Any
        // reordering of these calls has to keep both halves ahead of load().
        __init1();
 
        // __init2 sets only META_GEN_PAGINATION, the last metadata map that load() reads.
        __init2();
        // Pushes the current namespace and this class's loader as thread bindings before load()
        // runs. The in-ns call at the start of load() then changes only this thread's binding, not
        // the global namespace.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixveza.ui.util__init").getClassLoader());
        try {
            load();
        } finally {
            // Pops the bindings pushed above even when load() throws, so the caller's thread never
            // stays in ixveza.ui.util or under this class loader.
            Var.popThreadBindings();
        }
    }
    /**
     * Throws any Throwable unchanged, checked or not, without wrapping it. The generic T lets the
     * compiler accept the throw without a throws clause on load(). The RuntimeException return
     * type exists only so callers can write "throw rethrow(e)", and no value is ever returned.
     */
    private static <T extends Throwable> RuntimeException rethrow(Throwable paramThrowable) throws T {
        throw (T) paramThrowable;
    }
}
