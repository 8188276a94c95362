package ixveza.observe;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IDeref;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;
import java.util.Map;
import java.util.UUID;
import org.quartz.Job;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/*
 * Observation of the instruct system's own resources. capture summarises each stored resource
 * (ixveza.observation/observe-instruct-resource) into the observation {:type :ixveza/resources :domain
 * :resource :domain-id instance-id :resources {[kind id] summary}}, kind being the type as "ns/name";
 * its snapshot is of type :ixveza/resource, materialized as the :resource/summary view of
 * [:resource instance-id]. The job's ctx is {:instance-id :producer :topic :system}, :system the atom
 * of the instruct state (default instruct.system/state).
 */

/** (refer 'clojure.core), then requires the namespaces whose vars and multimethods it uses */
final class resources$loading__6814__auto____37043 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            // Requires every namespace whose vars are used here. The static Var fields only intern
            // names, and their roots exist only once these have loaded.
            return REQUIRE.invoke(Symbol.intern("instruct.system"), Symbol.intern("ixveza.observation"), Symbol.intern("ixveza.snapshot"),
                    Symbol.intern("ixveza.compute"), Symbol.intern("ixveza.observe.produce"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'ixveza.observe.resources) */
final class resources$fn__37045 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("ixveza.observe.resources"));
    }
}

/** The observation of the resources stored in state (an instruct state map), as domain-id. */
final class resources$capture extends AFunction {
    static final Var OBSERVE_INSTRUCT_RESOURCE = RT.var("ixveza.observation", "observe-instruct-resource");
    static final Keyword TYPE = Keyword.intern("type"), DOMAIN = Keyword.intern("domain"), DOMAIN_ID = Keyword.intern("domain-id"),
            RESOURCES = Keyword.intern("resources"), INSTRUCTIONS = Keyword.intern("instructions"), INSTRUCTION = Keyword.intern("instruction"),
            RESOURCE = Keyword.intern("resource"), KIND = Keyword.intern("kind"), ID = Keyword.intern("id"),
            OBSERVATION = Keyword.intern("ixveza", "resources"), SNAPSHOT_TYPE = Keyword.intern("ixveza", "resource"),
            JOB_ID = Keyword.intern("job-id"), TIMESTAMP = Keyword.intern("timestamp"), SNAPSHOT = Keyword.intern("snapshot");

    public Object invoke(Object domainId, Object state) {
        // Resources without a summary are left out, so an empty state gives :resources {}.
        IPersistentMap summaries = PersistentArrayMap.EMPTY;
        Object resources = RT.get(state, RESOURCES);
        // Walks the instructions, not the resources. A stored resource without an instruction
        // entry is never summarised, and a missing :instructions gives no summaries.
        for (ISeq s = RT.seq(RT.get(state, INSTRUCTIONS)); s != null; s = s.next()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) s.first();
            // contains rather than get, so a resource stored as nil or false is still summarised.
            if (!RT.booleanCast(RT.contains(resources, e.getKey()))) continue;
            Object summary = OBSERVE_INSTRUCT_RESOURCE.invoke(RT.map(INSTRUCTION, e.getValue(), RESOURCE, RT.get(resources, e.getKey())));
            if (summary != null) {
                // :kind must be a keyword; a nil :kind throws here. The leading colon is dropped,
                // so :store/snapshots-state becomes "store/snapshots-state".
                String kind = RT.get(summary, KIND).toString().substring(1);
                // The key is [kind (str id)], for example ["store/snapshots-state"
                // "snapshots-state"]. When two resources give the same key, the later instruction
                // wins.
                summaries = summaries.assoc(Tuple.create(kind, String.valueOf(RT.get(summary, ID))), summary);
            }
        }
        return RT.mapUniqueKeys(TYPE, OBSERVATION, DOMAIN, RESOURCE, DOMAIN_ID, domainId, RESOURCES, summaries);
    }
}

/**
 * A Quartz job that, on each firing, observes the commands of :ixveza/resources and sends their
 * snapshots, then the plan record {:plan :observe/resources-telemetry :job-id ...}, to ctx's producer
 * and topic.
 */
final class resources$job extends AFunction {
    static final Var COMMANDS = RT.var("ixveza.observation", "commands");
    static final Var OBSERVE = RT.var("ixveza.observation", "observe");
    static final Var SNAPSHOTS = RT.var("ixveza.snapshot", "snapshots");
    static final Var SNAPSHOT_ID = RT.var("ixveza.snapshot", "id");
    static final Var SEND = RT.var("ixveza.observe.produce", "send!");
    static final Keyword INSTANCE_ID = Keyword.intern("instance-id"), PRODUCER = Keyword.intern("producer"), TOPIC = Keyword.intern("topic"),
            PLAN = Keyword.intern("plan"), JOB_KIND = Keyword.intern("observe", "resources-telemetry");
    static final Logger LOG = LoggerFactory.getLogger("ixveza.observe.resources");

    static Object run(Object ctx) {
        Object instanceId = RT.get(ctx, INSTANCE_ID);
        // The job id and timestamp are set once per firing, so every snapshot and the plan record
        // of that firing share them.
        Object c = RT.assoc(RT.assoc(ctx, resources$capture.JOB_ID, UUID.randomUUID().toString()), resources$capture.TIMESTAMP, System.currentTimeMillis());
        PersistentVector records = PersistentVector.EMPTY;
        // commands dispatches on the keyword itself, so this reaches the :ixveza/resources method.
        for (ISeq s = RT.seq(COMMANDS.invoke(resources$capture.OBSERVATION, c)); s != null; s = s.next()) {
            // Everything is observed before anything is sent, so a failure while observing sends
            // nothing for this firing.
            for (ISeq x = RT.seq(SNAPSHOTS.invoke(OBSERVE.invoke(s.first(), c))); x != null; x = x.next()) records = records.cons(x.first());
        }
        // The plan record goes last, so it is sent after all the snapshots of its job.
        records = records.cons(RT.mapUniqueKeys(PLAN, JOB_KIND, resources$capture.JOB_ID, RT.get(c, resources$capture.JOB_ID),
                resources$capture.DOMAIN, resources$capture.RESOURCE, resources$capture.DOMAIN_ID, instanceId,
                resources$capture.TIMESTAMP, RT.get(c, resources$capture.TIMESTAMP)));
        // Sends in order. If a send throws, the records before it have already gone out and the
        // rest are not sent.
        for (ISeq s = RT.seq(records); s != null; s = s.next()) {
            SEND.invoke(RT.get(ctx, PRODUCER), RT.get(ctx, TOPIC), SNAPSHOT_ID.invoke(s.first()), s.first());
        }
        return records;
    }

    public Object invoke(Object ctx) {
        // Quartz's context is ignored. Every firing uses the captured ctx with a fresh job id.
        return (Job) context -> {
            try {
                run(ctx);
            } catch (Exception e) {
                LOG.warn("Failed to observe the resources of {}", RT.get(ctx, INSTANCE_ID), e);
            }
        };
    }
}

/** observe :ixveza/resources: capture of ctx's instruct state (:system, default the global state), with the job's id and time. */
final class resources$fn__37059 extends AFunction {
    static final Var CAPTURE = RT.var("ixveza.observe.resources", "capture");
    static final Var SYSTEM_STATE = RT.var("instruct.system", "state");
    static final Keyword SYSTEM = Keyword.intern("system");

    public Object invoke(Object command, Object ctx) {
        // The default is read even when ctx has :system. The value found must be derefable, such
        // as an atom.
        Object system = RT.get(ctx, SYSTEM, SYSTEM_STATE.deref());
        Object observation = CAPTURE.invoke(RT.get(ctx, resources$job.INSTANCE_ID), ((IDeref) system).deref());
        // :job-id and :timestamp come from ctx, as added by the job's run. Called with any other
        // ctx, they are nil.
        return RT.assoc(RT.assoc(observation, resources$capture.JOB_ID, RT.get(ctx, resources$capture.JOB_ID)),
                resources$capture.TIMESTAMP, RT.get(ctx, resources$capture.TIMESTAMP));
    }
}

/** commands :ixveza/resources: the one command observing them. */
final class resources$fn__37070 extends AFunction {
    public Object invoke(Object x, Object ctx) {
        // Ignores x and ctx, so the command is always exactly {:type :ixveza/resources}.
        return RT.vector(RT.map(resources$capture.TYPE, resources$capture.OBSERVATION));
    }
}

/** snapshots :ixveza/resources: the one :ixveza/resource snapshot, {[kind id] summary}. */
final class resources$fn__37072 extends AFunction {
    public Object invoke(Object observation) {
        // The body of the snapshot is the :resources map of [kind id] to summary.
        return RT.vector(RT.mapUniqueKeys(resources$capture.DOMAIN, RT.get(observation, resources$capture.DOMAIN),
                resources$capture.DOMAIN_ID, RT.get(observation, resources$capture.DOMAIN_ID), resources$capture.TYPE, resources$capture.SNAPSHOT_TYPE,
                resources$capture.JOB_ID, RT.get(observation, resources$capture.JOB_ID), resources$capture.TIMESTAMP, RT.get(observation, resources$capture.TIMESTAMP),
                resources$capture.SNAPSHOT, RT.get(observation, resources$capture.RESOURCES)));
    }
}

/** tenant-taxon :ixveza/resource: the taxon of its domain, [(name domain) domain-id]. */
final class resources$fn__37076 extends AFunction {
    public Object invoke(Object snapshot) {
        // :domain must be a keyword. For example, :resource with domain-id "i-1" gives ["resource"
        // "i-1"].
        return Tuple.create(((Keyword) RT.get(snapshot, resources$capture.DOMAIN)).getName(), RT.get(snapshot, resources$capture.DOMAIN_ID));
    }
}

/** kickstart :observe/resources-telemetry: the bucket with an empty :ixveza/resource snapshot when the job saw none. */
final class resources$fn__37078 extends AFunction {
    public Object invoke(Object plan, Object bucket) {
        // The key [domain domain-id :ixveza/resource] is built from the plan record, which carries
        // the job's domain and instance id.
        Object k = Tuple.create(RT.get(plan, resources$capture.DOMAIN), RT.get(plan, resources$capture.DOMAIN_ID), resources$capture.SNAPSHOT_TYPE);
        // A nil bucket is treated as empty.
        Object b = bucket == null ? PersistentArrayMap.EMPTY : bucket;
        // A snapshot already present is left untouched. Only an absent one is filled with an empty
        // summary map.
        if (RT.get(b, k) != null) return b;
        return RT.assoc(b, k, RT.mapUniqueKeys(resources$capture.DOMAIN, RT.nth(k, 0), resources$capture.DOMAIN_ID, RT.nth(k, 1),
                resources$capture.TYPE, resources$capture.SNAPSHOT_TYPE, resources$capture.JOB_ID, RT.get(plan, resources$capture.JOB_ID),
                resources$capture.TIMESTAMP, RT.get(plan, resources$capture.TIMESTAMP), resources$capture.SNAPSHOT, PersistentArrayMap.EMPTY));
    }
}

/** snapshot->dependencies :ixveza/resource: the :resource/summary view of its domain. */
final class resources$fn__37080 extends AFunction {
    static final Keyword SUMMARY = Keyword.intern("resource", "summary");

    public Object invoke(Object snapshot) {
        return Tuple.create(Tuple.create(RT.get(snapshot, resources$capture.DOMAIN), RT.get(snapshot, resources$capture.DOMAIN_ID), SUMMARY));
    }
}

/**
 * materialize :resource/summary: [view-key snapshots] -> {:snapshot {[kind id] summary} :resources
 * [summary ...]}, the summaries of every snapshot, sorted by kind and id.
 */
final class resources$fn__37082 extends AFunction {
    static final Var SORT_BY = RT.var("clojure.core", "sort-by");
    static final Var JUXT = RT.var("clojure.core", "juxt");
    static final Var COMP = RT.var("clojure.core", "comp");
    static final Var STR = RT.var("clojure.core", "str");

    public Object invoke(Object k, Object snapshots) {
        IPersistentMap merged = PersistentArrayMap.EMPTY;
        // Snapshots later in the sequence overwrite earlier ones for the same [kind id].
        for (ISeq s = RT.seq(snapshots); s != null; s = s.next()) {
            for (ISeq e = RT.seq(RT.get(s.first(), resources$capture.SNAPSHOT)); e != null; e = e.next()) {
                Map.Entry<?, ?> entry = (Map.Entry<?, ?>) e.first();
                merged = merged.assoc(entry.getKey(), entry.getValue());
            }
        }
        // Sorts on (str kind) and then (str id) as strings, so an id of 10 sorts before 9 ("10" <
        // "9"). A nil kind sorts first, as "".
        Object order = JUXT.invoke(COMP.invoke(STR.getRawRoot(), resources$capture.KIND), COMP.invoke(STR.getRawRoot(), resources$capture.ID));
        return RT.mapUniqueKeys(resources$capture.SNAPSHOT, merged, resources$capture.RESOURCES,
                RT.var("clojure.core", "vec").invoke(SORT_BY.invoke(order, RT.vals(merged))));
    }
}
