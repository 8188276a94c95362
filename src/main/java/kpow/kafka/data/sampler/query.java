package kpow.kafka.data.sampler;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.ExceptionInfo;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import java.time.Duration;

/*
 * A data request (the :request of a ctx) is a map:
 *   :tab            "recent" (latest or from a time), "partition" (one partition from an offset or time)
 *                   or "key" (records of one key within a bounded window)
 *   :topic/:topics  the topic, or several topics
 *   :limit          records to return, 1..500 (default 100)
 *   :mode           "latest" | "earliest" | "timestamp" (:timestamp ms) | "period" (:period back from now)
 *                   | "offset" (:offset, with :partition)
 *   :partition      the partition ("partition" tab)
 *   :key            the key searched for ("key" tab; :regex? true makes it a pattern)
 *   :start-mode     "earliest" | "timestamp" (:start-timestamp) | "duration" (:start-duration back from now)
 *   :end-mode       "latest" | "timestamp" (:end-timestamp) | "duration" (:end-duration after the start)
 *   :continuation?  continuing from :cursor, the previous run's final cursor
 * A period or duration is milliseconds or an ISO-8601 duration ("PT15M").
 */

/** Keywords and the checks shared by the validate methods. */
final class query$k {
    static final Keyword TAB = Keyword.intern("tab"), TOPIC = Keyword.intern("topic"), TOPICS = Keyword.intern("topics"),
            LIMIT = Keyword.intern("limit"), MODE = Keyword.intern("mode"), TIMESTAMP = Keyword.intern("timestamp"),
            PERIOD = Keyword.intern("period"), OFFSET = Keyword.intern("offset"), PARTITION = Keyword.intern("partition"),
            KEY = Keyword.intern("key"), START_MODE = Keyword.intern("start-mode"),
            START_TIMESTAMP = Keyword.intern("start-timestamp"), START_DURATION = Keyword.intern("start-duration"),
            END_MODE = Keyword.intern("end-mode"), END_TIMESTAMP = Keyword.intern("end-timestamp"),
            END_DURATION = Keyword.intern("end-duration"), CONTINUATION = Keyword.intern("continuation?"),
            CURSOR = Keyword.intern("cursor"), ORDER = Keyword.intern("order"), REQUEST = Keyword.intern("request"),
            QUERY = Keyword.intern("query"), HEADERS_SERDE = Keyword.intern("headers-serde"),
            STREAMING = Keyword.intern("streaming?"), REGEX = Keyword.intern("regex?"), ASC = Keyword.intern("asc"),
            DESC = Keyword.intern("desc"), MISSING = Keyword.intern("missing");
    static final Var QUERY_TOPICS = RT.var("kpow.kafka.data.sampler.query", "query-topics");

    /** Throws ex-info naming the missing key unless request holds a value for it. */
    static void need(Object request, Keyword key) {
        // Only nil counts as missing. false, 0 or a blank string all satisfy need.
        if (RT.get(request, key) == null) {
            throw new ExceptionInfo("Invalid query: " + RT.get(request, TAB) + " requires " + key,
                    RT.map(REQUEST, request, MISSING, key));
        }
    }

    /** The key a mode reads its value from ("timestamp" -> :timestamp ...), must be present. */
    static void needFor(Object request, Keyword modeKey, String mode, Keyword key) {
        // The mode is compared as a String, so a keyword :offset doesn't select its key.
        if (Util.equiv(mode, RT.get(request, modeKey))) need(request, key);
    }

    static void needTopics(Object request) {
        // query-topics is empty when neither :topics nor :topic gives a topic, and the error then
        // names :topic.
        if (RT.seq(QUERY_TOPICS.invoke(request)) == null) need(request, TOPIC);
    }

    static Long toLong(Object x) {
        if (x == null) return null;
        // Numbers are truncated, so 2.9 gives 2. Strings are trimmed, then parsed: " 42 " gives 42
        // and "abc" throws NumberFormatException.
        return x instanceof Number ? ((Number) x).longValue() : Long.parseLong(x.toString().trim());
    }
}

/** (ns kpow.kafka.data.sampler.query (:require [kpow.kafka.data.core])) */
final class query$loading__6814__auto____47136 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            return REQUIRE.invoke(Symbol.intern("kpow.kafka.data.core"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'kpow.kafka.data.sampler.query) */
final class query$fn__47148 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("kpow.kafka.data.sampler.query"));
    }
}

/** Milliseconds of x: a number, a string of digits or an ISO-8601 duration ("PT15M"); nil stays nil. */
final class query$duration__GT_millis extends AFunction {
    public Object invoke(Object x) {
        if (x == null || x instanceof Number) return query$k.toLong(x);
        String s = x.toString().trim();
        // Only plain digits count as milliseconds: "15000" gives 15000 and "PT15M" gives 900000.
        // "-5" or "15m" reach Duration.parse and throw.
        return s.matches("\\d+") ? Long.parseLong(s) : Duration.parse(s).toMillis();
    }
}

/** validate "partition": a topic, a partition, and the :offset or :timestamp its mode reads. */
final class query$fn__47152 extends AFunction {
    public Object invoke(Object request) {
        query$k.need(request, query$k.TOPIC);
        query$k.need(request, query$k.PARTITION);
        // In "latest" or "earliest" mode a partition request needs neither :offset nor :timestamp.
        query$k.needFor(request, query$k.MODE, "offset", query$k.OFFSET);
        query$k.needFor(request, query$k.MODE, "timestamp", query$k.TIMESTAMP);
        return request;
    }
}

/** validate "recent": a topic (or topics), and the :timestamp or :period its mode reads. */
final class query$fn__47156 extends AFunction {
    public Object invoke(Object request) {
        query$k.needTopics(request);
        query$k.needFor(request, query$k.MODE, "timestamp", query$k.TIMESTAMP);
        query$k.needFor(request, query$k.MODE, "period", query$k.PERIOD);
        return request;
    }
}

/** validate "key": a topic (or topics), a key, and what the window's start and end modes read. */
final class query$fn__47160 extends AFunction {
    public Object invoke(Object request) {
        query$k.needTopics(request);
        query$k.need(request, query$k.KEY);
        // Each bound is checked only for the mode it names. Without :start-mode the start is 0,
        // and without :end-mode there is no end.
        query$k.needFor(request, query$k.START_MODE, "timestamp", query$k.START_TIMESTAMP);
        query$k.needFor(request, query$k.START_MODE, "duration", query$k.START_DURATION);
        query$k.needFor(request, query$k.END_MODE, "timestamp", query$k.END_TIMESTAMP);
        query$k.needFor(request, query$k.END_MODE, "duration", query$k.END_DURATION);
        return request;
    }
}

/** The request's :limit within min-limit..max-limit, default-limit when it gives none. */
final class query$query_limit extends AFunction {
    static final Var MIN = RT.var("kpow.kafka.data.sampler.query", "min-limit");
    static final Var MAX = RT.var("kpow.kafka.data.sampler.query", "max-limit");
    static final Var DEFAULT = RT.var("kpow.kafka.data.sampler.query", "default-limit");

    public Object invoke(Object request) {
        Long limit = query$k.toLong(RT.get(request, query$k.LIMIT));
        // The default is returned as it is, not clamped.
        if (limit == null) return DEFAULT.deref();
        // With a range of 1..500, :limit 1000 gives 500, 0 gives 1 and "50" gives 50.
        return Math.max((Long) MIN.deref(), Math.min((Long) MAX.deref(), limit));
    }
}

/**
 * Callers reach it through its var, so the time can be replaced by rebinding the var.
 */
final class query$now extends AFunction {
    public Object invoke() {
        return System.currentTimeMillis();
    }
}

/** now less the period. */
final class query$period__GT_relative_start_timestamp extends AFunction {
    static final Var NOW = RT.var("kpow.kafka.data.sampler.query", "now");
    static final Var MILLIS = RT.var("kpow.kafka.data.sampler.query", "duration->millis");

    public Object invoke(Object period) {
        // A nil period fails here when it is unboxed; validate rules that out for the modes that
        // read one. Example: now 1000000 and "PT15M" give 100000.
        return (Long) NOW.invoke() - (Long) MILLIS.invoke(period);
    }
}

/** start-timestamp plus the period. */
final class query$period__GT_relative_end_timestamp extends AFunction {
    static final Var MILLIS = RT.var("kpow.kafka.data.sampler.query", "duration->millis");

    public Object invoke(Object startTimestamp, Object period) {
        // The end is relative to the start, not to now: start 100000 with "PT15M" gives 1000000.
        return query$k.toLong(startTimestamp) + (Long) MILLIS.invoke(period);
    }
}

/** "timestamp": :timestamp; "period": now less :period; "earliest": 0; else (latest, offset) nil. */
final class query$query_timestamp extends AFunction {
    static final Var START = RT.var("kpow.kafka.data.sampler.query", "period->relative-start-timestamp");

    public Object invoke(Object request) {
        Object mode = RT.get(request, query$k.MODE);
        if ("timestamp".equals(mode)) return query$k.toLong(RT.get(request, query$k.TIMESTAMP));
        if ("period".equals(mode)) return START.invoke(RT.get(request, query$k.PERIOD));
        // "earliest" gives 0 rather than nil, so the decoded query has a :timestamp and reads
        // forward (:asc) from the first record.
        return "earliest".equals(mode) ? (Object) 0L : null;
    }
}

/** "timestamp": :start-timestamp; "duration": now less :start-duration; else (earliest) 0. */
final class query$bounded_query_start_timestamp extends AFunction {
    static final Var START = RT.var("kpow.kafka.data.sampler.query", "period->relative-start-timestamp");

    public Object invoke(Object request) {
        Object mode = RT.get(request, query$k.START_MODE);
        if ("timestamp".equals(mode)) return query$k.toLong(RT.get(request, query$k.START_TIMESTAMP));
        if ("duration".equals(mode)) return START.invoke(RT.get(request, query$k.START_DURATION));
        // Without a start mode the start reads as earliest. 0 is still a timestamp, so a key
        // search always runs :asc.
        return 0L;
    }
}

/** "timestamp": :end-timestamp; "duration": :timestamp (the start) plus :end-duration; else (latest) nil. */
final class query$bounded_query_end_timestamp extends AFunction {
    static final Var END = RT.var("kpow.kafka.data.sampler.query", "period->relative-end-timestamp");

    public Object invoke(Object request) {
        Object mode = RT.get(request, query$k.END_MODE);
        if ("timestamp".equals(mode)) return query$k.toLong(RT.get(request, query$k.END_TIMESTAMP));
        // Reads :timestamp, which bounded-query-timestamps sets to the start just before this
        // call.
        if ("duration".equals(mode)) return END.invoke(RT.get(request, query$k.TIMESTAMP), RT.get(request, query$k.END_DURATION));
        return null;
    }
}

/** [start end]: the bounded window of a "key" search, else [query-timestamp nil]. */
final class query$bounded_query_timestamps extends AFunction {
    static final Var START = RT.var("kpow.kafka.data.sampler.query", "bounded-query-start-timestamp");
    static final Var END = RT.var("kpow.kafka.data.sampler.query", "bounded-query-end-timestamp");
    static final Var QUERY_TIMESTAMP = RT.var("kpow.kafka.data.sampler.query", "query-timestamp");

    public Object invoke(Object request) {
        // Other tabs get no end bound, so their partitions stop only at their end offsets.
        if (!"key".equals(RT.get(request, query$k.TAB))) return RT.vector(QUERY_TIMESTAMP.invoke(request), null);
        Object start = START.invoke(request);
        // The start is computed once and stored under :timestamp, so the end and the start share
        // one now. Example: start-duration PT1H and end-duration PT15M at now N give [N-3600000
        // N-2700000].
        return RT.vector(start, END.invoke(RT.assoc(request, query$k.TIMESTAMP, start)));
    }
}

/** :offset in "offset" mode, else nil. */
final class query$query_offset extends AFunction {
    public Object invoke(Object request) {
        // Outside "offset" mode any :offset in the request is dropped, so it can't make
        // query-order read forward.
        return "offset".equals(RT.get(request, query$k.MODE)) ? query$k.toLong(RT.get(request, query$k.OFFSET)) : null;
    }
}

/**
 * The partition as an int, which is what TopicPartition takes. A long beyond the int range wraps.
 */
final class query$query_partition extends AFunction {
    public Object invoke(Object request) {
        Long p = query$k.toLong(RT.get(request, query$k.PARTITION));
        // Null stays null, so all partitions are read.
        return p == null ? null : (Object) p.intValue();
    }
}

/** :asc (forward from a position: a continuation, timestamp or offset), else :desc (the latest records). */
final class query$query_order extends AFunction {
    public Object invoke(Object request) {
        // Runs on the decoded query. There :timestamp is the window start and :offset is set only
        // in "offset" mode. So a "recent" request in "latest" mode reads :desc, whatever the raw
        // request holds.
        boolean forward = RT.booleanCast(RT.get(request, query$k.CONTINUATION)) || RT.get(request, query$k.TIMESTAMP) != null
                || RT.get(request, query$k.OFFSET) != null;
        return forward ? query$k.ASC : query$k.DESC;
    }
}

/** The cursor a continuing query starts from, else nil. */
final class query$query_continuation extends AFunction {
    public Object invoke(Object query) {
        // Without :continuation? true, a :cursor in the query is ignored.
        return RT.booleanCast(RT.get(query, query$k.CONTINUATION)) ? RT.get(query, query$k.CURSOR) : null;
    }
}

final class query$query_tab extends AFunction {
    public Object invoke(Object query) {
        return RT.get(query, query$k.TAB);
    }
}

/** The distinct :topics, else (when :topics is empty or absent) [:topic]; none when neither is given. */
final class query$query_topics extends AFunction {
    static final Var DISTINCT = RT.var("clojure.core", "distinct");

    public Object invoke(Object query) {
        Object topics = RT.get(query, query$k.TOPICS);
        // An empty :topics falls back to :topic. distinct keeps the first occurrence in order:
        // ["a" "b" "a"] gives ["a" "b"].
        if (RT.seq(topics) == null) topics = RT.get(query, query$k.TOPIC) == null ? null : RT.vector(RT.get(query, query$k.TOPIC));
        return PersistentVector.create(RT.seq(DISTINCT.invoke(topics)));
    }
}

/**
 * Counts distinct topics, so one topic named twice is not a multi-topic search.
 */
final class query$multi_topic_search_QMARK_ extends AFunction {
    static final Var QUERY_TOPICS = RT.var("kpow.kafka.data.sampler.query", "query-topics");

    public Object invoke(Object request) {
        return RT.count(QUERY_TOPICS.invoke(request)) > 1;
    }
}

/** Whether the request names a headers serde. */
final class query$header_deserialization_QMARK_ extends AFunction {
    public Object invoke(Object request) {
        Object serde = RT.get(request, query$k.HEADERS_SERDE);
        // A blank serde name counts as none.
        return serde != null && !serde.toString().isBlank();
    }
}

final class query$streaming_search_QMARK_ extends AFunction {
    public Object invoke(Object request) {
        return RT.booleanCast(RT.get(request, query$k.STREAMING));
    }
}

final class query$regex_search_QMARK_ extends AFunction {
    public Object invoke(Object request) {
        return RT.booleanCast(RT.get(request, query$k.REGEX));
    }
}

/**
 * ctx with :query, the request decoded: its limit, :start-timestamp/:end-timestamp (also :timestamp),
 * :offset, :partition and :order. A continuing request is not validated again.
 */
final class query$decode_query extends AFunction {
    static final Var VALIDATE = RT.var("kpow.kafka.data.core", "validate");
    static final Var LIMIT = RT.var("kpow.kafka.data.sampler.query", "query-limit");
    static final Var TIMESTAMPS = RT.var("kpow.kafka.data.sampler.query", "bounded-query-timestamps");
    static final Var OFFSET = RT.var("kpow.kafka.data.sampler.query", "query-offset");
    static final Var PARTITION = RT.var("kpow.kafka.data.sampler.query", "query-partition");
    static final Var ORDER = RT.var("kpow.kafka.data.sampler.query", "query-order");

    public Object invoke(Object ctx) {
        Object request = RT.get(ctx, query$k.REQUEST);
        // A continuation is not validated again, because its assignments come from the cursor
        // rather than the topic and mode keys.
        if (!RT.booleanCast(RT.get(request, query$k.CONTINUATION))) VALIDATE.invoke(request);
        // The window is computed once, so :start-timestamp and :timestamp hold the same instant
        // even when derived from now.
        Object window = TIMESTAMPS.invoke(request);
        Object query = ((IPersistentMap) request).assoc(query$k.LIMIT, LIMIT.invoke(request))
                .assoc(query$k.START_TIMESTAMP, RT.nth(window, 0)).assoc(query$k.END_TIMESTAMP, RT.nth(window, 1))
                .assoc(query$k.TIMESTAMP, RT.nth(window, 0)).assoc(query$k.OFFSET, OFFSET.invoke(request))
                .assoc(query$k.PARTITION, PARTITION.invoke(request));
        // The order is derived last, from the decoded query, once :timestamp and :offset are set.
        return RT.assoc(ctx, query$k.QUERY, RT.assoc(query, query$k.ORDER, ORDER.invoke(query)));
    }
}
