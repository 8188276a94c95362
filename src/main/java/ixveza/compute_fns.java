package ixveza;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.Compiler;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.MultiFn;
import clojure.lang.Numbers;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import java.util.Map;

/*
 * The function classes of ixveza.compute. This file is not named compute.java: javac would read such a
 * file as a class ixveza.compute, which clashes with the package ixveza.compute.
 *
 * The snapshot state (snapshots-state) is a map of atoms:
 *   :buckets       {job-id {snapshot-key snapshot}}, the snapshots of jobs not yet planned;
 *   :views         {view-key {tenant-id view}}, the materialized views;
 *   :snapshot-meta {snapshot-key epoch-ms}, when each key was last seen;
 * to which the caller may add :sender (fn [view-key tenant-id view]). bucket-snapshots takes the tenants apart.
 * Keys are [domain domain-id type] (ixveza.snapshot/id). A record value is a snapshot ({:domain
 * :domain-id :type :job-id :timestamp :snapshot {tenant-key observation}}), a plan (a map with :plan,
 * the job kind such as :observe/kafka-telemetry, and the :job-id it closes) or a mutation (a map with
 * :mutation, naming the view key it acts on through :domain :domain-id :type, and its :taxon).
 * A view is {:domain :domain-id :type :job-id :timestamp :snapshot {tenant-key observation}} (or what
 * ixveza.snapshot/materialize gives for its type), plus :pending-mutations once mutations are layered.
 */

/** (refer 'clojure.core), then requires the snapshot and tenancy namespaces */
final class compute$loading__6814__auto____10702 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        // Binds Compiler/LOADER to this class's loader so that require can find the namespaces
        // packaged beside it; the finally pops the binding even when require throws.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            return REQUIRE.invoke(Symbol.intern("ixveza.snapshot"), Symbol.intern("ixveza.tenancy"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'ixveza.compute) */
final class compute$fn__12392 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("ixveza.compute"));
    }
}

/** Keywords shared by the function classes of ixveza.compute. */
final class compute$k {
    static final Keyword DOMAIN = Keyword.intern("domain"), DOMAIN_ID = Keyword.intern("domain-id"),
            TYPE = Keyword.intern("type"), JOB_ID = Keyword.intern("job-id"), TIMESTAMP = Keyword.intern("timestamp"),
            SNAPSHOT = Keyword.intern("snapshot"), PLAN = Keyword.intern("plan"), MUTATION = Keyword.intern("mutation"),
            BUCKETS = Keyword.intern("buckets"), VIEWS = Keyword.intern("views"), SNAPSHOT_META = Keyword.intern("snapshot-meta"),
            SENDER = Keyword.intern("sender"), DELTA_MS = Keyword.intern("delta-ms"), TENANT_ID = Keyword.intern("id"),
            PENDING = Keyword.intern("pending-mutations"), DEFAULT = Keyword.intern("default");
    static final Var ID = RT.var("ixveza.snapshot", "id");
    static final Var ASSOC = RT.var("clojure.core", "assoc");
    static final Var ASSOC_IN = RT.var("clojure.core", "assoc-in");
    static final Var DISSOC = RT.var("clojure.core", "dissoc");
    static final Var MERGE = RT.var("clojure.core", "merge");
    static final Var SNAPSHOT_KEYS = RT.var("ixveza.compute", "snapshot-keys");

    static Object deref(Object state, Keyword k) {
        return ((IDeref) RT.get(state, k)).deref();
    }

    /** (defmulti name dispatch) in ixveza.compute, binding a MultiFn only when the var has none. */
    static Var defmulti(String name, IFn dispatch) {
        Var v = RT.var("ixveza.compute", name);
        // A MultiFn already bound is kept, so running this again leaves the methods already added
        // to it in place.
        if (!(v.hasRoot() && v.getRawRoot() instanceof MultiFn)) {
            v.bindRoot(new MultiFn(name, dispatch, DEFAULT, RT.var("clojure.core", "global-hierarchy")));
        }
        return v;
    }
}

/** The current time in epoch milliseconds. */
final class compute$now extends AFunction {
    public Object invoke() {
        return System.currentTimeMillis();
    }
}

/** A new snapshot state: {:buckets (atom {}) :views (atom {}) :snapshot-meta (atom {})}. */
final class compute$snapshots_state extends AFunction {
    public Object invoke() {
        return RT.mapUniqueKeys(compute$k.BUCKETS, new Atom(PersistentArrayMap.EMPTY),
                compute$k.VIEWS, new Atom(PersistentArrayMap.EMPTY),
                compute$k.SNAPSHOT_META, new Atom(PersistentArrayMap.EMPTY));
    }
}

/** (defmulti kickstart (fn [plan bucket] (:plan plan))): [plan bucket] -> the bucket a plan materializes. */
final class compute$fn__12397 extends AFunction {
    public Object invoke() {
        return compute$k.defmulti("kickstart", new AFunction() {
            public Object invoke(Object plan, Object bucket) {
                return RT.get(plan, compute$k.PLAN);
            }
        });
    }
}

/** kickstart :default: the bucket as it is. */
final class compute$fn__12403 extends AFunction {
    public Object invoke(Object plan, Object bucket) {
        return bucket;
    }
}

/**
 * kickstart of a telemetry job: the bucket with an empty snapshot for every type of the job's group
 * (snapshot-keys) that the job observed nothing of, so that each of those views exists after the job.
 * config? picks the *-config types (kafka configuration) or the others.
 */
class compute$kickstart_group extends AFunction {
    final Keyword group;
    final Boolean config;

    compute$kickstart_group(Keyword group, Boolean config) {
        this.group = group;
        this.config = config;
    }

    public Object invoke(Object plan, Object bucket) {
        // A plan whose job sent no snapshot still gets the empty snapshots, so its views exist all
        // the same.
        Object result = bucket == null ? PersistentArrayMap.EMPTY : bucket;
        // snapshot-keys maps each type to its group keyword; only the types of this kickstart's
        // group are used.
        for (ISeq s = RT.seq(compute$k.SNAPSHOT_KEYS.deref()); s != null; s = s.next()) {
            Map.Entry e = (Map.Entry) s.first();
            Keyword type = (Keyword) e.getKey();
            if (!Util.equiv(group, e.getValue())) continue;
            // A null config keeps every type of the group; TRUE keeps only *-config types, FALSE
            // only the others.
            if (config != null && config != type.getName().endsWith("-config")) continue;
            Object k = Tuple.create(RT.get(plan, compute$k.DOMAIN), RT.get(plan, compute$k.DOMAIN_ID), type);
            // A snapshot the job did observe is never replaced; only absent keys get an empty one.
            if (RT.get(result, k) == null) {
                result = RT.assoc(result, k, RT.mapUniqueKeys(compute$k.DOMAIN, RT.nth(k, 0), compute$k.DOMAIN_ID, RT.nth(k, 1),
                        compute$k.TYPE, type, compute$k.JOB_ID, RT.get(plan, compute$k.JOB_ID),
                        compute$k.TIMESTAMP, RT.get(plan, compute$k.TIMESTAMP), compute$k.SNAPSHOT, PersistentArrayMap.EMPTY));
            }
        }
        return result;
    }
}

/** kickstart :observe/flow-telemetry: the :flow types. */
final class compute$fn__12405 extends compute$kickstart_group {
    compute$fn__12405() {
        super(Keyword.intern("flow"), null);
    }
}

/** kickstart :observe/kafka-telemetry: the :cluster types other than configuration. */
final class compute$fn__12407 extends compute$kickstart_group {
    compute$fn__12407() {
        super(Keyword.intern("cluster"), Boolean.FALSE);
    }
}

/** kickstart :observe/connect-telemetry: the :connect types. */
final class compute$fn__12409 extends compute$kickstart_group {
    compute$fn__12409() {
        super(Keyword.intern("connect"), null);
    }
}

/** kickstart :observe/kafka-configuration: the :cluster configuration types. */
final class compute$fn__12411 extends compute$kickstart_group {
    compute$fn__12411() {
        super(Keyword.intern("cluster"), Boolean.TRUE);
    }
}

/** kickstart :observe/schema-telemetry: the :schema types. */
final class compute$fn__12413 extends compute$kickstart_group {
    compute$fn__12413() {
        super(Keyword.intern("schema"), null);
    }
}

/** kickstart :observe/ksqldb-telemetry: the :ksqldb types. */
final class compute$fn__12415 extends compute$kickstart_group {
    compute$fn__12415() {
        super(Keyword.intern("ksqldb"), null);
    }
}

/** kickstart :observe/flink-telemetry: the :flink types. */
final class compute$fn__12417 extends compute$kickstart_group {
    compute$fn__12417() {
        super(Keyword.intern("flink"), null);
    }
}

/** (defmulti snapshot->dependencies :type): [snapshot] -> the view keys a snapshot is materialized into. */
final class compute$fn__12419 extends AFunction {
    public Object invoke() {
        return compute$k.defmulti("snapshot->dependencies", compute$k.TYPE);
    }
}

/** snapshot->dependencies :default: the view of the snapshot's own key. */
final class compute$fn__12423 extends AFunction {
    public Object invoke(Object snapshot) {
        // A one-element collection, because callers read the answer as a sequence of view keys.
        return Tuple.create(compute$k.ID.invoke(snapshot));
    }
}

/** snapshot->dependencies :observation/error: an error shows in the :observation/summary view of its domain. */
final class compute$fn__12426 extends AFunction {
    static final Keyword SUMMARY = Keyword.intern("observation", "summary");

    public Object invoke(Object snapshot) {
        return Tuple.create(Tuple.create(RT.get(snapshot, compute$k.DOMAIN), RT.get(snapshot, compute$k.DOMAIN_ID), SUMMARY));
    }
}

/** Whether the materialized views of a type give metrics: the types snapshot-keys groups. */
final class compute$materialized_snapshot_metric_QMARK_ extends AFunction {
    public Object invoke(Object k) {
        // k is [domain domain-id type]; only the type decides.
        return RT.get(compute$k.SNAPSHOT_KEYS.deref(), RT.nth(k, 2)) != null;
    }
}

/**
 * The view materialized for tenant with each mutation of snapshots (mutations of view key k) that
 * the tenant may see layered on (ixveza.snapshot/layer-mutation) and listed as pending.
 */
final class compute$layer_mutations extends AFunction {
    static final Var MUTATION_FOR_TENANT = RT.var("ixveza.tenancy", "mutation-for-tenant?");
    static final Var MUTATION_TENANT = RT.var("ixveza.snapshot", "mutation-tenant");
    static final Var LAYER_MUTATION = RT.var("ixveza.snapshot", "layer-mutation");

    public Object invoke(Object materialized, Object k, Object tenant, Object snapshots) {
        Object view = materialized;
        // A nil view ends the layering, and nil is answered.
        for (ISeq s = RT.seq(snapshots); s != null && view != null; s = s.next()) {
            if (!RT.booleanCast(MUTATION_FOR_TENANT.invoke(k, tenant, s.first()))) continue;
            Object mutation = MUTATION_TENANT.invoke(s.first(), tenant);
            view = LAYER_MUTATION.invoke(mutation, view);
            // Pending mutations start as a vector, so conj keeps them in the order they were
            // layered.
            view = RT.assoc(view, compute$k.PENDING, RT.conj((clojure.lang.IPersistentCollection)
                    (RT.get(view, compute$k.PENDING) == null ? PersistentVector.EMPTY : RT.get(view, compute$k.PENDING)), mutation));
        }
        return view;
    }
}

/** Records now as when key k was last seen; answers the time since it was seen before, or nil. */
final class compute$snapshot_freshness_BANG_ extends AFunction {
    public Object invoke(Object state, Object k, Object now) {
        // swapVals answers [old new] in one step, so the time seen before is the one this write
        // replaced. Seen at 1000 and now 1500 gives 500; the first sighting gives nil.
        clojure.lang.IPersistentVector pair = ((Atom) RT.get(state, compute$k.SNAPSHOT_META)).swapVals((IFn) compute$k.ASSOC.getRawRoot(), k, now);
        Object before = RT.get(pair.nth(0), k);
        return before == null ? null : Numbers.minus(now, before);
    }
}

/** Remove any tenant-key ending with the stream taxa */
final class compute$drop_stream extends AFunction {
    public Object invoke(Object snapshots, Object k) {
        Object result = snapshots;
        int n = RT.count(k);
        for (ISeq s = RT.seq(snapshots); s != null; s = s.next()) {
            Object tenantKey = ((Map.Entry) s.first()).getKey();
            int m = RT.count(tenantKey);
            // A tenant-key shorter than k cannot end with it.
            if (m < n) continue;
            boolean ends = true;
            // Compares the last n elements: k [:a :b] and tenant-key [:x :a :b] (m 3, n 2) compare
            // positions 1 and 2. An empty k matches every tenant-key, so all are removed.
            for (int i = 0; i < n && ends; i++) ends = Util.equiv(RT.nth(tenantKey, m - n + i), RT.nth(k, i));
            // Removal works on result, while the walk goes over the unchanged snapshots.
            if (ends) result = compute$k.DISSOC.invoke(result, tenantKey);
        }
        return result;
    }
}

/**
 * The view of key k for tenant from the bucket's snapshots that k depends on (snapshot->dependencies),
 * each narrowed to what the tenant sees (ixveza.tenancy/tenancy-snapshots); nil when none feeds k.
 */
final class compute$materialize_snapshots extends AFunction {
    static final Var DEPENDENCIES = RT.var("ixveza.compute", "snapshot->dependencies");
    static final Var TENANCY_SNAPSHOTS = RT.var("ixveza.tenancy", "tenancy-snapshots");
    static final Var MATERIALIZE = RT.var("ixveza.snapshot", "materialize");

    public Object invoke(Object k, Object tenant, Object bucket, Object jobId) {
        Object domain = RT.nth(k, 0), id = RT.nth(k, 1);
        PersistentVector xs = PersistentVector.EMPTY;
        Object merged = PersistentArrayMap.EMPTY;
        Object timestamp = null;
        for (ISeq s = RT.seq(RT.vals(bucket)); s != null; s = s.next()) {
            Object snapshot = s.first();
            // Only snapshots whose dependencies include k feed it.
            if (!PersistentHashSet.create(RT.seq(DEPENDENCIES.invoke(snapshot))).contains(k)) continue;
            Object seen = TENANCY_SNAPSHOTS.invoke(domain, id, tenant, RT.get(snapshot, compute$k.SNAPSHOT));
            xs = xs.cons(RT.assoc(snapshot, compute$k.SNAPSHOT, seen));
            // Observations under the same tenant-key are overwritten by the snapshot that comes
            // later in the bucket's order.
            merged = compute$k.MERGE.invoke(merged, seen);
            Object t = RT.get(snapshot, compute$k.TIMESTAMP);
            // The view takes the latest timestamp of its snapshots, and nil timestamps are
            // skipped: 100, 250 and nil give 250.
            if (t != null && (timestamp == null || Numbers.gt(t, timestamp))) timestamp = t;
        }
        // nil, rather than an empty view, lets update-materialized-view keep the tenant's previous
        // view.
        if (xs.count() == 0) return null;
        Object view = MATERIALIZE.invoke(k, xs);
        // When materialize gives nothing for the type, the view is the merged observations.
        if (view == null) view = RT.mapUniqueKeys(compute$k.SNAPSHOT, merged);
        // The identity fields come last, so they override any that materialize put in the view.
        return compute$k.MERGE.invoke(view, RT.mapUniqueKeys(compute$k.DOMAIN, domain, compute$k.DOMAIN_ID, id,
                compute$k.TYPE, RT.nth(k, 2), compute$k.JOB_ID, jobId, compute$k.TIMESTAMP, timestamp));
    }
}

/** curr-view ({tenant-id view}) with the view of k re-materialized from the bucket for each tenant that sees k's domain. */
final class compute$update_materialized_view extends AFunction {
    static final Var APPLICABLE_TENANTS = RT.var("ixveza.tenancy", "applicable-tenants-for-snapshot");
    static final Var MATERIALIZE_SNAPSHOTS = RT.var("ixveza.compute", "materialize-snapshots");

    public Object invoke(Object k, Object bucket, Object jobId, Object tenants, Object currView) {
        Object views = currView == null ? PersistentArrayMap.EMPTY : currView;
        for (ISeq s = RT.seq(APPLICABLE_TENANTS.invoke(k, tenants)); s != null; s = s.next()) {
            Object view = MATERIALIZE_SNAPSHOTS.invoke(k, s.first(), bucket, jobId);
            // A tenant for whom nothing was materialized keeps the view it already had.
            if (view != null) views = RT.assoc(views, RT.get(s.first(), compute$k.TENANT_ID), view);
        }
        return views;
    }
}

/** curr-view ({tenant-id view}) with the mutation layered on the view of each tenant that has one. */
final class compute$mutation_update extends AFunction {
    static final Var LAYER_MUTATIONS = RT.var("ixveza.compute", "layer-mutations");

    public Object invoke(Object k, Object tenants, Object mutation, Object currView) {
        Object views = currView;
        for (ISeq s = RT.seq(tenants); s != null; s = s.next()) {
            Object tenantId = RT.get(s.first(), compute$k.TENANT_ID);
            // Only tenants that already have a view get the mutation; with a nil curr-view the
            // answer is nil.
            Object view = RT.get(currView, tenantId);
            if (view != null) views = RT.assoc(views, tenantId, LAYER_MUTATIONS.invoke(view, k, s.first(), Tuple.create(mutation)));
        }
        return views;
    }
}

/**
 * Takes one record (key k, value v, arrival time va) into the snapshot state. A snapshot joins the
 * bucket of its job; a plan kickstarts its job's bucket and materializes every view key its snapshots
 * feed, for the tenants; a mutation is layered on the views of its key. Updated views go to the
 * state's :sender. Answers the metrics of the materialized views, [metric-name point] pairs.
 */
final class compute$bucket_snapshots extends AFunction {
    static final Var FRESHNESS = RT.var("ixveza.compute", "snapshot-freshness!");
    static final Var KICKSTART = RT.var("ixveza.compute", "kickstart");
    static final Var DEPENDENCIES = RT.var("ixveza.compute", "snapshot->dependencies");
    static final Var UPDATE_VIEW = RT.var("ixveza.compute", "update-materialized-view");
    static final Var MUTATION_UPDATE = RT.var("ixveza.compute", "mutation-update");
    static final Var METRIC_Q = RT.var("ixveza.compute", "materialized-snapshot-metric?");
    static final Var MATERIALIZED_METRICS = RT.var("ixveza.compute", "materialized-metrics");
    static final Keyword METRIC = Keyword.intern("metric");

    public Object invoke(Object state, Object tenancy, Object k, Object v, Object va) {
        Atom buckets = (Atom) RT.get(state, compute$k.BUCKETS);
        Atom views = (Atom) RT.get(state, compute$k.VIEWS);
        // Mutations are checked first, so a record carrying :mutation is handled as a mutation
        // whatever else it holds.
        if (RT.get(v, compute$k.MUTATION) != null) {
            Object viewKey = compute$k.ID.invoke(v);
            // swap answers the new views map, and the tenant views of this key are read from it
            // for sending.
            Object next = RT.get(views.swap((IFn) compute$k.ASSOC.getRawRoot(), viewKey,
                    MUTATION_UPDATE.invoke(viewKey, tenancy, v, RT.get(views.deref(), viewKey))), viewKey);
            send(state, viewKey, next);
            // Mutations give no metrics.
            return PersistentVector.EMPTY;
        }
        Object jobId = RT.get(v, compute$k.JOB_ID);
        if (RT.get(v, compute$k.PLAN) == null) {
            // Freshness is recorded for snapshots only, keyed by record key and timed by arrival
            // time va.
            Object delta = FRESHNESS.invoke(state, k, va);
            // Keyed by [job-id k]: a later snapshot of the same key in the same job replaces the
            // earlier one.
            buckets.swap((IFn) compute$k.ASSOC_IN.getRawRoot(), Tuple.create(jobId, k), delta == null ? v : RT.assoc(v, compute$k.DELTA_MS, delta));
            return PersistentVector.EMPTY;
        }
        // The bucket is read before it is removed. Once the plan is handled, the job's snapshots
        // are gone, and a snapshot of that job arriving later starts a new bucket.
        Object bucket = KICKSTART.invoke(v, RT.get(buckets.deref(), jobId));
        buckets.swap((IFn) compute$k.DISSOC.getRawRoot(), jobId);
        // A set, so a view key fed by several snapshots is materialized and sent once.
        clojure.lang.IPersistentCollection viewKeys = PersistentHashSet.EMPTY;
        for (ISeq s = RT.seq(RT.vals(bucket)); s != null; s = s.next()) {
            for (ISeq d = RT.seq(DEPENDENCIES.invoke(s.first())); d != null; d = d.next()) viewKeys = RT.conj(viewKeys, d.first());
        }
        PersistentVector metrics = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(viewKeys); s != null; s = s.next()) {
            Object viewKey = s.first();
            Object next = RT.get(views.swap((IFn) compute$k.ASSOC.getRawRoot(), viewKey,
                    UPDATE_VIEW.invoke(viewKey, bucket, jobId, tenancy, RT.get(views.deref(), viewKey))), viewKey);
            send(state, viewKey, next);
            // Views are sent whatever their type; only types in snapshot-keys give metrics.
            if (!RT.booleanCast(METRIC_Q.invoke(viewKey))) continue;
            // Metrics cover every tenant holding a view of the key, not only those updated by this
            // plan.
            for (ISeq m = RT.seq(MATERIALIZED_METRICS.invoke(viewKey, RT.keys(next), state)); m != null; m = m.next()) {
                metrics = metrics.cons(Tuple.create(RT.get(m.first(), METRIC), m.first()));
            }
        }
        return metrics;
    }

    static void send(Object state, Object viewKey, Object tenantViews) {
        // With no :sender the state is still updated; only the sending is skipped.
        IFn sender = (IFn) RT.get(state, compute$k.SENDER);
        if (sender == null) return;
        for (ISeq s = RT.seq(tenantViews); s != null; s = s.next()) {
            Map.Entry e = (Map.Entry) s.first();
            sender.invoke(viewKey, e.getKey(), e.getValue());
        }
    }
}

/** The snapshot's metric points (ixveza.snapshot/metrics); nil, logged, when they fail. */
final class compute$safe_metrics extends AFunction {
    static final Var METRICS = RT.var("ixveza.snapshot", "metrics");
    static final Logger LOG = LoggerFactory.getLogger("ixveza.compute");

    public Object invoke(Object snapshot) {
        try {
            return METRICS.invoke(snapshot);
        } catch (Exception e) {
            LOG.warn("Failed to compute metrics of snapshot {}", compute$k.ID.invoke(snapshot), e);
            return null;
        }
    }
}

/**
 * The distinct metric points of the views of key k held for tenant-ids, each with the view's
 * domain, domain-id and timestamp unless it has its own.
 */
final class compute$materialized_metrics extends AFunction {
    static final Var SAFE_METRICS = RT.var("ixveza.compute", "safe-metrics");
    static final Var DISTINCT = RT.var("clojure.core", "distinct");
    static final Var VEC = RT.var("clojure.core", "vec");

    public Object invoke(Object k, Object tenantIds, Object state) {
        Object tenantViews = RT.get(compute$k.deref(state, compute$k.VIEWS), k);
        PersistentVector points = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(tenantIds); s != null; s = s.next()) {
            Object view = RT.get(tenantViews, s.first());
            if (view == null) continue;
            // The defaults come first in the merge, so a point's own domain, domain-id or
            // timestamp wins.
            Object defaults = RT.mapUniqueKeys(compute$k.DOMAIN, RT.nth(k, 0), compute$k.DOMAIN_ID, RT.nth(k, 1),
                    compute$k.TIMESTAMP, RT.get(view, compute$k.TIMESTAMP));
            for (ISeq p = RT.seq(SAFE_METRICS.invoke(view)); p != null; p = p.next()) {
                points = points.cons(compute$k.MERGE.invoke(defaults, p.first()));
            }
        }
        // Tenants holding equal views give equal points; distinct keeps one of each, in first-seen
        // order.
        return VEC.invoke(DISTINCT.invoke(points));
    }
}

/** A sender for the snapshot state's :sender: sends [:ixveza/snapshot {:key :view}] to the tenant through sente. */
final class compute$streams_sender extends AFunction {
    static final Keyword EVENT = Keyword.intern("ixveza", "snapshot");
    static final Keyword KEY = Keyword.intern("key"), VIEW = Keyword.intern("view");

    public Object invoke(Object sente) {
        return new AFunction() {
            public Object invoke(Object k, Object tenantId, Object view) {
                // sente is called with the tenant id as the receiver and the [event payload] pair.
                return ((IFn) sente).invoke(tenantId, Tuple.create(EVENT, RT.mapUniqueKeys(KEY, k, VIEW, view)));
            }
        };
    }
}

/**
 * The view tenant-id holds for ctx: ctx names the view's :type and its :domain-id, and its :domain or,
 * by default, the group snapshot-keys gives the type.
 */
final class compute$query_snapshot extends AFunction {
    public Object invoke(Object state, Object tenantId, Object ctx) {
        Object type = RT.get(ctx, compute$k.TYPE);
        Object domain = RT.get(ctx, compute$k.DOMAIN);
        // Without :domain, the group of the type stands in as the domain: a type of group :cluster
        // is looked up under domain :cluster.
        if (domain == null) domain = RT.get(compute$k.SNAPSHOT_KEYS.deref(), type);
        Object k = Tuple.create(domain, RT.get(ctx, compute$k.DOMAIN_ID), type);
        return RT.get(RT.get(compute$k.deref(state, compute$k.VIEWS), k), tenantId);
    }
}

/**
 * The observations store of a tenant (its :store, see ixveza.tenancy/inferred-targets): called with a
 * cluster id, the observations of that cluster's views, keyed by tenant-key.
 */
final class compute$snapshots_store extends AFunction {
    static final Keyword CLUSTER = Keyword.intern("cluster");

    public Object invoke(Object snapshotState) {
        return new AFunction() {
            public Object invoke(Object clusterId) {
                Object merged = PersistentArrayMap.EMPTY;
                for (ISeq s = RT.seq(compute$k.deref(snapshotState, compute$k.VIEWS)); s != null; s = s.next()) {
                    Map.Entry e = (Map.Entry) s.first();
                    // Only views whose key has domain :cluster and the given cluster id count.
                    if (!Util.equiv(RT.nth(e.getKey(), 0), CLUSTER) || !Util.equiv(RT.nth(e.getKey(), 1), clusterId)) continue;
                    for (ISeq v = RT.seq(RT.vals(e.getValue())); v != null; v = v.next()) {
                        // Observations of all tenants' views are merged, and a later view
                        // overrides the same tenant-key.
                        merged = compute$k.MERGE.invoke(merged, RT.get(v.first(), compute$k.SNAPSHOT));
                    }
                }
                return merged;
            }
        };
    }
}
