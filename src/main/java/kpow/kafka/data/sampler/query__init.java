package kpow.kafka.data.sampler;

import clojure.lang.AFn;
import clojure.lang.AReference;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.MultiFn;
import clojure.lang.Namespace;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Loader for the Clojure namespace kpow.kafka.data.sampler.query. It builds each var, its metadata
 * and its constant once in static fields, then binds them in load(). Every field below is written
 * only by __init0/__init1 and read by load(), so those two must run first.
 */
public class query__init {
public static Var inNsVar;
public static AFn nsSymbol;
public static AFn nsDocMeta;
public static AFn clojureCoreSymbol;
public static Var minLimitVar;
public static AFn minLimitMeta;
public static Object minLimitValue;
public static Var maxLimitVar;
public static AFn maxLimitMeta;
public static Object maxLimitValue;
public static Var defaultLimitVar;
public static AFn defaultLimitMeta;
public static Object defaultLimitValue;
public static Var durationToMillisVar;
public static AFn durationToMillisMeta;
public static Var validateVar;
public static Var queryLimitVar;
public static AFn queryLimitMeta;
public static Var nowVar;
public static AFn nowMeta;
public static Var periodToRelativeStartTimestampVar;
public static AFn periodToRelativeStartTimestampMeta;
public static Var periodToRelativeEndTimestampVar;
public static AFn periodToRelativeEndTimestampMeta;
public static Var queryTimestampVar;
public static AFn queryTimestampMeta;
public static Var boundedQueryStartTimestampVar;
public static AFn boundedQueryStartTimestampMeta;
public static Var boundedQueryEndTimestampVar;
public static AFn boundedQueryEndTimestampMeta;
public static Var boundedQueryTimestampsVar;
public static AFn boundedQueryTimestampsMeta;
public static Var queryOffsetVar;
public static AFn queryOffsetMeta;
public static Var queryPartitionVar;
public static AFn queryPartitionMeta;
public static Var queryOrderVar;
public static AFn queryOrderMeta;
public static Var queryContinuationVar;
public static AFn queryContinuationMeta;
public static Var queryTabVar;
public static AFn queryTabMeta;
public static Var queryTopicsVar;
public static AFn queryTopicsMeta;
public static Var multiTopicSearchVar;
public static AFn multiTopicSearchMeta;
public static Var headerDeserializationVar;
public static AFn headerDeserializationMeta;
public static Var streamingSearchVar;
public static AFn streamingSearchMeta;
public static Var regexSearchVar;
public static AFn regexSearchMeta;
public static Var decodeQueryVar;
public static AFn decodeQueryMeta;
static{
	// Order matters: load() casts and binds the fields these two methods fill, and any field still
	// null here would fail the cast or bind a null root.
	__init0();
	__init1();
	// Pushes this class's loader and a namespace binding as thread bindings. The finally below
	// pops them even when load() throws, so a failed load leaves the calling thread's bindings as
	// they were.
	clojure.lang.Compiler.pushNSandLoader(RT.classForName("kpow.kafka.data.sampler.query__init").getClassLoader());
	try{
		load();
	}finally{
		Var.popThreadBindings();
	}
	}
/**
 * Runs the namespace body. Every var gets its metadata before its root is bound, and each var is
 * bound in source order. A function bound later may refer to one bound earlier through its var.
 */
public static void load(){
	try{
	    ((IFn)(inNsVar.getRawRoot())).invoke(nsSymbol);
	    ((AReference)Namespace.find((Symbol)nsSymbol)).resetMeta((IPersistentMap)nsDocMeta);
	    ((IFn)(((new query$loading__6814__auto____47136())))).invoke();
	    // The step inside this branch runs only when the namespace being loaded is not
	    // clojure.core. It runs in a LockingTransaction because it may change refs.
	    if(!((Symbol)nsSymbol).equals(clojureCoreSymbol)){
	        LockingTransaction.runInTransaction((Callable)(new query$fn__47148()));
	    }
	    {
	        // The bounds and default for a sample query's message limit. Minimum 1, maximum 500,
	        // default 100 when a request gives no limit. The default lies within the range.
	        Var v = minLimitVar;
	        v.setMeta((IPersistentMap)minLimitMeta);
	        v.bindRoot(minLimitValue);
	    }
	    {
	        Var v = maxLimitVar;
	        v.setMeta((IPersistentMap)maxLimitMeta);
	        v.bindRoot(maxLimitValue);
	    }
	    {
	        Var v = defaultLimitVar;
	        v.setMeta((IPersistentMap)defaultLimitMeta);
	        v.bindRoot(defaultLimitValue);
	    }
	    {
	        // duration->millis takes one argument, x. It is bound before query-limit and the
	        // timestamp functions, which are bound further down.
	        Var v = durationToMillisVar;
	        v.setMeta((IPersistentMap)durationToMillisMeta);
	        v.bindRoot(new query$duration__GT_millis());
	    }
	    ((MultiFn)((validateVar.getRawRoot()))).addMethod("partition",((new query$fn__47152())));
	    ((MultiFn)((validateVar.getRawRoot()))).addMethod("recent",((new query$fn__47156())));
	    ((MultiFn)((validateVar.getRawRoot()))).addMethod("key",((new query$fn__47160())));
	    {
	        // query-limit destructures :limit from the request. Its doc calls it the maximum
	        // number of messages to return from a sample query.
	        Var v = queryLimitVar;
	        v.setMeta((IPersistentMap)queryLimitMeta);
	        v.bindRoot(new query$query_limit());
	    }
	    {
	        // now takes no arguments. It is bound before the period and timestamp helpers that
	        // come after it.
	        Var v = nowVar;
	        v.setMeta((IPersistentMap)nowMeta);
	        v.bindRoot(new query$now());
	    }
	    {
	        // period->relative-start-timestamp takes a period. The end variant takes a
	        // start-timestamp and a period, so a start is worked out first and the end follows
	        // from it.
	        Var v = periodToRelativeStartTimestampVar;
	        v.setMeta((IPersistentMap)periodToRelativeStartTimestampMeta);
	        v.bindRoot(new query$period__GT_relative_start_timestamp());
	    }
	    {
	        Var v = periodToRelativeEndTimestampVar;
	        v.setMeta((IPersistentMap)periodToRelativeEndTimestampMeta);
	        v.bindRoot(new query$period__GT_relative_end_timestamp());
	    }
	    {
	        // query-timestamp reads :mode, :timestamp and :period. Its doc says the start
	        // timestamp is inclusive with respect to offsets-for-time.
	        Var v = queryTimestampVar;
	        v.setMeta((IPersistentMap)queryTimestampMeta);
	        v.bindRoot(new query$query_timestamp());
	    }
	    {
	        // The bounded start reads :start-mode, :start-timestamp and :start-duration. The
	        // bounded end reads :timestamp, :end-mode, :end-timestamp and :end-duration.
	        // bounded-query-timestamps reads :tab and yields both.
	        Var v = boundedQueryStartTimestampVar;
	        v.setMeta((IPersistentMap)boundedQueryStartTimestampMeta);
	        v.bindRoot(new query$bounded_query_start_timestamp());
	    }
	    {
	        Var v = boundedQueryEndTimestampVar;
	        v.setMeta((IPersistentMap)boundedQueryEndTimestampMeta);
	        v.bindRoot(new query$bounded_query_end_timestamp());
	    }
	    {
	        Var v = boundedQueryTimestampsVar;
	        v.setMeta((IPersistentMap)boundedQueryTimestampsMeta);
	        v.bindRoot(new query$bounded_query_timestamps());
	    }
	    {
	        // query-offset reads :mode and :offset. query-partition reads :partition. query-order
	        // reads :continuation?, :timestamp and :offset.
	        Var v = queryOffsetVar;
	        v.setMeta((IPersistentMap)queryOffsetMeta);
	        v.bindRoot(new query$query_offset());
	    }
	    {
	        Var v = queryPartitionVar;
	        v.setMeta((IPersistentMap)queryPartitionMeta);
	        v.bindRoot(new query$query_partition());
	    }
	    {
	        Var v = queryOrderVar;
	        v.setMeta((IPersistentMap)queryOrderMeta);
	        v.bindRoot(new query$query_order());
	    }
	    {
	        // query-continuation, query-tab and query-topics each take the decoded query, not the
	        // raw request.
	        Var v = queryContinuationVar;
	        v.setMeta((IPersistentMap)queryContinuationMeta);
	        v.bindRoot(new query$query_continuation());
	    }
	    {
	        Var v = queryTabVar;
	        v.setMeta((IPersistentMap)queryTabMeta);
	        v.bindRoot(new query$query_tab());
	    }
	    {
	        Var v = queryTopicsVar;
	        v.setMeta((IPersistentMap)queryTopicsMeta);
	        v.bindRoot(new query$query_topics());
	    }
	    {
	        // The four predicates from here on each take the request.
	        Var v = multiTopicSearchVar;
	        v.setMeta((IPersistentMap)multiTopicSearchMeta);
	        v.bindRoot(new query$multi_topic_search_QMARK_());
	    }
	    {
	        Var v = headerDeserializationVar;
	        v.setMeta((IPersistentMap)headerDeserializationMeta);
	        v.bindRoot(new query$header_deserialization_QMARK_());
	    }
	    {
	        Var v = streamingSearchVar;
	        v.setMeta((IPersistentMap)streamingSearchMeta);
	        v.bindRoot(new query$streaming_search_QMARK_());
	    }
	    {
	        Var v = regexSearchVar;
	        v.setMeta((IPersistentMap)regexSearchMeta);
	        v.bindRoot(new query$regex_search_QMARK_());
	    }
	    {
	        // decode-query destructures :request from a ctx map. Its doc says validation is
	        // skipped when a query is continuing. It is bound last, after every helper it may call
	        // through a var.
	        Var v = decodeQueryVar;
	        v.setMeta((IPersistentMap)decodeQueryMeta);
	        v.bindRoot(new query$decode_query());
	    }
	}catch(Throwable t){
		throw rethrow(t);
	}
}
/**
 * Fills the fields load() needs: var lookups, metadata maps and the limit constants. The source
 * :line, :column and :file values are stored as var metadata only. RT.var interns each var in its
 * namespace, which creates the var if it does not exist yet.
 */
public static void __init0(){
	inNsVar = ((Var)(RT.var("clojure.core", "in-ns")));
	// The namespace symbol carries the doc string as metadata. The same map is built again just
	// below, because load() also sets it on the Namespace object.
	nsSymbol = (AFn)(((IObj)(Symbol.intern("kpow.kafka.data.sampler.query"))).withMeta((IPersistentMap)RT.map(RT.keyword(null, "doc"), "Query validation and decoding")));
	nsDocMeta = (AFn)(RT.map(RT.keyword(null, "doc"), "Query validation and decoding"));
	clojureCoreSymbol = (AFn)(((Symbol)(Symbol.intern("clojure.core"))));
	minLimitVar = ((Var)(RT.var("kpow.kafka.data.sampler.query", "min-limit")));
	minLimitMeta = (AFn)(RT.map(RT.keyword(null, "line"), 9, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/data/sampler/query.clj"));
	minLimitValue = (Object)(Long.valueOf(1));
	maxLimitVar = ((Var)(RT.var("kpow.kafka.data.sampler.query", "max-limit")));
	maxLimitMeta = (AFn)(RT.map(RT.keyword(null, "line"), 10, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/data/sampler/query.clj"));
	maxLimitValue = (Object)(Long.valueOf(500));
	defaultLimitVar = ((Var)(RT.var("kpow.kafka.data.sampler.query", "default-limit")));
	defaultLimitMeta = (AFn)(RT.map(RT.keyword(null, "line"), 11, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/data/sampler/query.clj"));
	defaultLimitValue = (Object)(Long.valueOf(100));
	durationToMillisVar = ((Var)(RT.var("kpow.kafka.data.sampler.query", "duration->millis")));
	durationToMillisMeta = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(((Symbol)(Symbol.intern("x"))))})), RT.keyword(null, "line"), 13, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/data/sampler/query.clj"));
	// The validate var is looked up in kpow.kafka.data.core, not in this namespace. Only its root
	// is used, and only in load().
	validateVar = ((Var)(RT.var("kpow.kafka.data.core", "validate")));
	queryLimitVar = ((Var)(RT.var("kpow.kafka.data.sampler.query", "query-limit")));
	queryLimitMeta = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"), Tuple.create(((Symbol)(Symbol.intern("limit"))))
	, RT.keyword(null, "as"), ((Symbol)(Symbol.intern("request"))))
	)})), RT.keyword(null, "doc"), "The maximum messages to return from a sample query", RT.keyword(null, "line"), 46, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/data/sampler/query.clj"));
	nowVar = ((Var)(RT.var("kpow.kafka.data.sampler.query", "now")));
	nowMeta = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword(null, "line"), 56, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/data/sampler/query.clj"));
	periodToRelativeStartTimestampVar = ((Var)(RT.var("kpow.kafka.data.sampler.query", "period->relative-start-timestamp")));
	periodToRelativeStartTimestampMeta = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(((Symbol)(Symbol.intern("period"))))})), RT.keyword(null, "line"), 60, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/data/sampler/query.clj"));
	periodToRelativeEndTimestampVar = ((Var)(RT.var("kpow.kafka.data.sampler.query", "period->relative-end-timestamp")));
	periodToRelativeEndTimestampMeta = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(((Symbol)(Symbol.intern("start-timestamp"))), ((Symbol)(Symbol.intern(
	"period"))))})), RT.keyword(null, "line"), 66, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/data/sampler/query.clj"));
	queryTimestampVar = ((Var)(RT.var("kpow.kafka.data.sampler.query", "query-timestamp")));
	queryTimestampMeta = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"), Tuple.create(((Symbol)(Symbol.intern(
	"mode"))), ((Symbol)(Symbol.intern("timestamp"))), ((Symbol)(Symbol.intern("period"))))
	, RT.keyword(null, "as"), ((Symbol)(Symbol.intern("request"))))
	)})), RT.keyword(null, "doc"), "The start timestamp for a query, tested and shown to be inclusive wrt offsets-for-time", RT.keyword(null, "line"), 72, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/data/sampler/query.clj"));
	boundedQueryStartTimestampVar = ((Var)(RT.var("kpow.kafka.data.sampler.query", "bounded-query-start-timestamp")));
	boundedQueryStartTimestampMeta = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"), Tuple.create(((Symbol)(Symbol.intern(
	"start-mode"))), ((Symbol)(Symbol.intern("start-timestamp"))), ((Symbol)(Symbol.intern("start-duration"))))
	, RT.keyword(null, "as"), ((Symbol)(Symbol.intern("request"))))
	)})), RT.keyword(null, "doc"), "The start timestamp for a bounded query", RT.keyword(null, "line"), 86, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/data/sampler/query.clj"));
	boundedQueryEndTimestampVar = ((Var)(RT.var("kpow.kafka.data.sampler.query", "bounded-query-end-timestamp")));
	boundedQueryEndTimestampMeta = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"), Tuple.create(((Symbol)(Symbol.intern(
	"timestamp"))), ((Symbol)(Symbol.intern("end-mode"))), ((Symbol)(Symbol.intern("end-timestamp"))), ((Symbol)(Symbol.intern(
	"end-duration"))))
	, RT.keyword(null, "as"), ((Symbol)(Symbol.intern("request"))))
	)})), RT.keyword(null, "doc"), "The start timestamp for a bounded query", RT.keyword(null, "line"), 100, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/data/sampler/query.clj"));
	boundedQueryTimestampsVar = ((Var)(RT.var("kpow.kafka.data.sampler.query", "bounded-query-timestamps")));
	boundedQueryTimestampsMeta = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"), Tuple.create(((Symbol)(Symbol.intern(
	"tab"))))
	, RT.keyword(null, "as"), ((Symbol)(Symbol.intern("request"))))
	)})), RT.keyword(null, "doc"), "The start and end timestamps for a bounded query", RT.keyword(null, "line"), 119, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/data/sampler/query.clj"));
	queryOffsetVar = ((Var)(RT.var("kpow.kafka.data.sampler.query", "query-offset")));
	queryOffsetMeta = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"), Tuple.create(((Symbol)(Symbol.intern(
	"mode"))), ((Symbol)(Symbol.intern("offset"))))
	, RT.keyword(null, "as"), ((Symbol)(Symbol.intern("request"))))
	)})), RT.keyword(null, "doc"), "The start offset for a query", RT.keyword(null, "line"), 127, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/data/sampler/query.clj"));
	queryPartitionVar = ((Var)(RT.var("kpow.kafka.data.sampler.query", "query-partition")));
	queryPartitionMeta = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"), Tuple.create(((Symbol)(Symbol.intern(
	"partition"))))
	, RT.keyword(null, "as"), ((Symbol)(Symbol.intern("request"))))
	)})), RT.keyword(null, "doc"), "The partition to query", RT.keyword(null, "line"), 137, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/data/sampler/query.clj"));
	queryOrderVar = ((Var)(RT.var("kpow.kafka.data.sampler.query", "query-order")));
	queryOrderMeta = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"), Tuple.create(((Symbol)(Symbol.intern(
	"continuation?"))), ((Symbol)(Symbol.intern("timestamp"))), ((Symbol)(Symbol.intern("offset"))))
	, RT.keyword(null, "as"), ((Symbol)(Symbol.intern("request"))))
	)})), RT.keyword(null, "doc"), "The partition to query", RT.keyword(null, "line"), 147, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/data/sampler/query.clj"));
	queryContinuationVar = ((Var)(RT.var("kpow.kafka.data.sampler.query", "query-continuation")));
	queryContinuationMeta = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(((Symbol)(Symbol.intern("query"))))})), RT.keyword(null, "line"), 156, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/data/sampler/query.clj"));
	queryTabVar = ((Var)(RT.var("kpow.kafka.data.sampler.query", "query-tab")));
	queryTabMeta = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(((Symbol)(Symbol.intern("query"))))})), RT.keyword(null, "line"), 160, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/data/sampler/query.clj"));
	queryTopicsVar = ((Var)(RT.var("kpow.kafka.data.sampler.query", "query-topics")));
	queryTopicsMeta = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(((Symbol)(Symbol.intern("query"))))})), RT.keyword(null, "line"), 164, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/data/sampler/query.clj"));
	multiTopicSearchVar = ((Var)(RT.var("kpow.kafka.data.sampler.query", "multi-topic-search?")));
	multiTopicSearchMeta = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(((Symbol)(Symbol.intern("request"))))})), RT.keyword(null, "line"), 173, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/data/sampler/query.clj"));
	headerDeserializationVar = ((Var)(RT.var("kpow.kafka.data.sampler.query", "header-deserialization?")));
	headerDeserializationMeta = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(((Symbol)(Symbol.intern("request"))))})), RT.keyword(null, "line"), 181, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/data/sampler/query.clj"));
	streamingSearchVar = ((Var)(RT.var("kpow.kafka.data.sampler.query", "streaming-search?")));
	streamingSearchMeta = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(((Symbol)(Symbol.intern("request"))))})), RT.keyword(null, "line"), 186, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/data/sampler/query.clj"));
	regexSearchVar = ((Var)(RT.var("kpow.kafka.data.sampler.query", "regex-search?")));
	regexSearchMeta = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(((Symbol)(Symbol.intern("request"))))})), RT.keyword(null, "line"), 190, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/data/sampler/query.clj"));
	decodeQueryVar = ((Var)(RT.var("kpow.kafka.data.sampler.query", "decode-query")));
	}
public static void __init1(){
	// The metadata of decode-query is built in a separate method from the var it belongs to. Both
	// methods run before load(), so the pair is complete by the time it is bound.
	decodeQueryMeta = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"), Tuple.create(((Symbol)(Symbol.intern("request"))))
	, RT.keyword(null, "as"), ((Symbol)(Symbol.intern("ctx"))))
	)})), RT.keyword(null, "doc"), "Decode a request into a query fit for use, only validate if we're not continuing", RT.keyword(null, "line"), 194, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/data/sampler/query.clj"));
	}


// Rethrows any throwable unchecked, without wrapping it.
private static <T extends Throwable> RuntimeException rethrow(Throwable t) throws T {
    throw (T) t;
}
}
