package kpow;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;
import org.apache.kafka.clients.producer.Producer;
import org.apache.kafka.clients.producer.ProducerRecord;

import java.io.ByteArrayOutputStream;
import java.util.UUID;
import java.util.concurrent.TimeUnit;

/** (refer 'clojure.core), then requires cognitect.transit and the sampler */
final class audit_log$loading__6814__auto____43985 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        // Binding the loader makes require resolve namespaces through this class's loader. The
        // binding is popped even if loading fails.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            return REQUIRE.invoke(Symbol.intern("cognitect.transit"), Symbol.intern("kpow.kafka.data.sampler"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'kpow.audit-log) */
final class audit_log$fn__48068 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        // Recording the namespace as loaded stops a later require from loading it again.
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("kpow.audit-log"));
    }
}

/**
 * The audit log entries of the last 7 days on topic, newest first, read through the sampler (the
 * values, Transit / JSON); a sample that fails throws its message.
 */
final class audit_log$hydrate_audit_log extends AFunction {
    static final Var SAMPLE = RT.var("kpow.kafka.data.sampler", "sample");
    static final Var SORT_BY = RT.var("clojure.core", "sort-by");
    static final Keyword TOPIC = RT.keyword(null, "topic"), DATA = RT.keyword(null, "data"), ERROR = RT.keyword(null, "error"),
            VALUE = RT.keyword(null, "value"), TIMESTAMP = RT.keyword(null, "timestamp"), CURSOR = RT.keyword(null, "cursor"),
            EXHAUSTED = RT.keyword(null, "exhausted?"), CONTINUATION = RT.keyword(null, "continuation?");
    static final long WEEK_MS = TimeUnit.DAYS.toMillis(7);

    public Object invoke(Object auditLog, Object sampler) {
        // Single-element holders let the callback below update results from inside the anonymous
        // class.
        PersistentVector[] entries = {PersistentVector.EMPTY};
        String[] error = {null};
        IFn sendFn = new AFunction() {
            public Object invoke(Object message) {
                Object type = RT.nth(message, 0);
                if (Util.equiv(DATA, type)) {
                    for (ISeq s = RT.seq(RT.nth(message, 1)); s != null; s = s.next()) {
                        Object value = RT.get(s.first(), VALUE);
                        // Records without a value are skipped.
                        if (value != null) entries[0] = entries[0].cons(value);
                    }
                } else if (Util.equiv(ERROR, type)) {
                    // Only the last error reported is kept.
                    error[0] = String.valueOf(RT.nth(message, 1));
                }
                return null;
            }
        };
        Object request = RT.map(RT.keyword(null, "tab"), "recent", TOPIC, RT.get(auditLog, TOPIC), RT.keyword(null, "mode"), "timestamp",
                TIMESTAMP, System.currentTimeMillis() - WEEK_MS, RT.keyword(null, "key-serde"), "String",
                RT.keyword(null, "value-serde"), "Transit / JSON");
        // one sample reads up to its limit: continue from each cursor until the week is read
        Object cursor = SAMPLE.invoke(sampler, sendFn, request);
        // The loop stops on an error, on a nil or exhausted cursor, or when a cursor fails to
        // advance, which guards against an endless loop.
        while (error[0] == null && cursor != null && !RT.booleanCast(RT.get(cursor, EXHAUSTED))) {
            Object next = SAMPLE.invoke(sampler, sendFn, RT.assoc(RT.assoc(request, CONTINUATION, true), CURSOR, RT.get(cursor, CURSOR)));
            if (next == null || Util.equiv(RT.get(next, CURSOR), RT.get(cursor, CURSOR))) break;
            cursor = next;
        }
        if (error[0] != null) {
            throw new ExceptionInfo(error[0], RT.map(TOPIC, RT.get(auditLog, TOPIC)));
        }
        return SORT_BY.invoke(new AFunction() {
            public Object invoke(Object entry) {
                // Negating the timestamp sorts newest first. An entry without a timestamp counts
                // as 0 and sorts last.
                return -((Number) RT.get(entry, TIMESTAMP, 0L)).longValue();
            }
        }, entries[0]);
    }
}

/**
 * The audit log on topic: {:topic :sampler :producer :log!}, where (log! entry) writes entry (with
 * an :id and :timestamp when it has none) to topic as Transit / JSON, keyed by its id, and returns it.
 */
final class audit_log$audit_log extends AFunction {
    static final Var WRITER = RT.var("cognitect.transit", "writer"), WRITE = RT.var("cognitect.transit", "write");
    static final Keyword ID = RT.keyword(null, "id"), TIMESTAMP = RT.keyword(null, "timestamp");

    public Object invoke(Object topic, Object sampler, Object producer) {
        IFn log = new AFunction() {
            @SuppressWarnings("unchecked")
            public Object invoke(Object entry) {
                // An id or timestamp the entry already has is kept.
                if (RT.get(entry, ID) == null) entry = RT.assoc(entry, ID, UUID.randomUUID().toString());
                if (RT.get(entry, TIMESTAMP) == null) entry = RT.assoc(entry, TIMESTAMP, System.currentTimeMillis());
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                WRITE.invoke(WRITER.invoke(out, RT.keyword(null, "json")), entry);
                // Waiting on the send returns only after the broker acknowledges, so log! fails if
                // the write fails.
                try {
                    ((Producer<String, byte[]>) producer).send(new ProducerRecord<>((String) topic, String.valueOf(RT.get(entry, ID)), out.toByteArray())).get();
                } catch (Exception e) {
                    // Checked send failures are rethrown as they are, without wrapping.
                    throw Util.sneakyThrow(e);
                }
                return entry;
            }
        };
        return RT.map(RT.keyword(null, "topic"), topic, RT.keyword(null, "sampler"), sampler,
                RT.keyword(null, "producer"), producer, RT.keyword(null, "log!"), log);
    }
}
