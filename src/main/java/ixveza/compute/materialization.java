package ixveza.compute;

import clojure.lang.AFunction;
import clojure.lang.Atom;
import clojure.lang.Compiler;
import clojure.lang.IDeref;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.Numbers;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

/*
 * The state these functions share is a map:
 *   :atoms    {:views (atom {view-key {tenant-id view}}), :materialized (atom {materialization-id {id snapshot}})}
 *             where view-key is [domain domain-id plan-type] and id is ixveza.snapshot/id;
 *   :store    nil, or an IDeref shaped as :materialized, holding materializations restored from elsewhere;
 *   :tenancy  the tenants (maps with :id, see ixveza.tenancy); :send (fn [view-key tenant-id view]);
 *   :producer and :topic, where metric points go through ixveza.observe.produce/send! keyed [domain domain-id];
 *   :aggregation-metrics? whether aggregated types also give metrics.
 * A plan snapshot names its job in :job-id; its id is the materialization id.
 */

/** (refer 'clojure.core), then requires the snapshot, tenancy and produce namespaces */
final class materialization$loading__6814__auto____13233 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            return REQUIRE.invoke(Symbol.intern("ixveza.snapshot"), Symbol.intern("ixveza.tenancy"), Symbol.intern("ixveza.observe.produce"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'ixveza.compute.materialization) */
final class materialization$fn__13264 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("ixveza.compute.materialization"));
    }
}

/** {id snapshot}: one snapshot per key, the last given winning. */
final class materialization$buckets extends AFunction {
    static final Var ID = RT.var("ixveza.snapshot", "id");

    public Object invoke(Object snapshots) {
        IPersistentMap out = PersistentArrayMap.EMPTY;
        // A later snapshot with the same id replaces an earlier one. The map's values do not keep
        // input order.
        for (ISeq s = RT.seq(snapshots); s != null; s = s.next()) out = out.assoc(ID.invoke(s.first()), s.first());
        return out;
    }
}

/** {type [snapshot ...]} of the bucketed snapshots in the plan's domain. */
final class materialization$type_buckets extends AFunction {
    static final Var BUCKETS = RT.var("ixveza.compute.materialization", "buckets");
    static final Var GROUP_BY = RT.var("clojure.core", "group-by");
    static final Keyword DOMAIN = Keyword.intern("domain");
    static final Keyword DOMAIN_ID = Keyword.intern("domain-id");
    static final Keyword TYPE = Keyword.intern("type");

    public Object invoke(Object planSnapshot, Object snapshots) {
        PersistentVector same = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(RT.vals(BUCKETS.invoke(snapshots))); s != null; s = s.next()) {
            // Util.equiv, so 1 and 1N count as the same domain-id.
            if (Util.equiv(RT.get(s.first(), DOMAIN), RT.get(planSnapshot, DOMAIN))
                    && Util.equiv(RT.get(s.first(), DOMAIN_ID), RT.get(planSnapshot, DOMAIN_ID))) {
                same = same.cons(s.first());
            }
        }
        // Grouped by :type; snapshots without one go under nil.
        return GROUP_BY.invoke(TYPE, same);
    }
}

/** {[domain domain-id] [snapshot ...]} of the bucketed snapshots. */
final class materialization$domain_buckets extends AFunction {
    static final Var BUCKETS = RT.var("ixveza.compute.materialization", "buckets");
    static final Var GROUP_BY = RT.var("clojure.core", "group-by");
    static final Var JUXT = RT.var("clojure.core", "juxt");

    public Object invoke(Object snapshots) {
        // Keys are [domain domain-id] vectors, matching the first two elements of a view-key.
        Object domainKey = JUXT.invoke(materialization$type_buckets.DOMAIN, materialization$type_buckets.DOMAIN_ID);
        return GROUP_BY.invoke(domainKey, RT.vals(BUCKETS.invoke(snapshots)));
    }
}

/** Sends points to the topic keyed [domain domain-id], each with extra entries; answers the points sent. */
final class materialization$send_points extends AFunction {
    static final Var SEND = RT.var("ixveza.observe.produce", "send!");
    static final Var MERGE = RT.var("clojure.core", "merge");

    public Object invoke(Object producer, Object topic, Object key, Object points, Object extra) {
        PersistentVector sent = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(points); s != null; s = s.next()) {
            // merge puts extra over the point, so extra's :job-id and :tenant-id replace the
            // point's own.
            Object point = MERGE.invoke(s.first(), extra);
            // If send! throws, the points before it stay sent and the rest are not sent.
            SEND.invoke(producer, topic, key, point);
            sent = sent.cons(point);
        }
        return sent;
    }
}

/** The metrics of the views of view-key k held for tenant-ids, each tagged with its job and tenant. */
final class materialization$materialized_metrics extends AFunction {
    static final Var METRICS = RT.var("ixveza.snapshot", "metrics");
    static final Keyword ATOMS = Keyword.intern("atoms");
    static final Keyword VIEWS = Keyword.intern("views");
    static final Keyword PRODUCER = Keyword.intern("producer");
    static final Keyword TOPIC = Keyword.intern("topic");
    static final Keyword JOB_ID = Keyword.intern("job-id");
    static final Keyword TENANT_ID = Keyword.intern("tenant-id");

    public Object invoke(Object state, Object jobId, Object k, Object tenantIds) {
        // The views atom is read once, so every tenant's metrics come from the same state.
        Object views = RT.get(((IDeref) RT.get(RT.get(state, ATOMS), VIEWS)).deref(), k);
        PersistentVector sent = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(tenantIds); s != null; s = s.next()) {
            // A tenant without a view gets the metrics of nil.
            Object points = METRICS.invoke(RT.get(views, s.first()));
            // Keyed [domain domain-id] from the view-key, the same key simple-metrics uses for
            // that domain.
            Object key = Tuple.create(RT.nth(k, 0), RT.nth(k, 1));
            Object extra = RT.map(JOB_ID, jobId, TENANT_ID, s.first());
            for (ISeq p = RT.seq(new materialization$send_points().invoke(RT.get(state, PRODUCER), RT.get(state, TOPIC), key, points, extra)); p != null; p = p.next()) {
                sent = sent.cons(p.first());
            }
        }
        return sent;
    }
}

/** The metrics of each snapshot that is not aggregated, sent with their job-id. */
final class materialization$simple_metrics extends AFunction {
    static final Var METRICS = RT.var("ixveza.snapshot", "metrics");
    static final Var AGGREGATION_Q = RT.var("ixveza.snapshot", "aggregation?");

    public Object invoke(Object state, Object jobId, Object domain, Object id, Object snapshots) {
        PersistentVector points = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(snapshots); s != null; s = s.next()) {
            // Aggregated snapshots are left to aggregation-metrics, which runs only when
            // :aggregation-metrics? is set.
            if (RT.booleanCast(AGGREGATION_Q.invoke(s.first()))) continue;
            for (ISeq p = RT.seq(METRICS.invoke(s.first())); p != null; p = p.next()) points = points.cons(p.first());
        }
        return new materialization$send_points().invoke(RT.get(state, materialization$materialized_metrics.PRODUCER),
                RT.get(state, materialization$materialized_metrics.TOPIC), Tuple.create(domain, id), points,
                RT.map(materialization$materialized_metrics.JOB_ID, jobId));
    }
}

/** For each aggregated type, the points of (aggregation first-snapshot snapshots-of-type), sent with their job-id. */
final class materialization$aggregation_metrics extends AFunction {
    static final Var AGGREGATION = RT.var("ixveza.snapshot", "aggregation");
    static final Var AGGREGATION_Q = RT.var("ixveza.snapshot", "aggregation?");
    static final Var FILTER = RT.var("clojure.core", "filter");
    static final Var GROUP_BY = RT.var("clojure.core", "group-by");

    public Object invoke(Object state, Object jobId, Object domain, Object id, Object snapshots) {
        Object byType = GROUP_BY.invoke(materialization$type_buckets.TYPE, FILTER.invoke(AGGREGATION_Q.getRawRoot(), snapshots));
        PersistentVector points = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(RT.vals(byType)); s != null; s = s.next()) {
            Object xs = s.first();
            // Each group has at least one snapshot, so the first is never nil here.
            for (ISeq p = RT.seq(AGGREGATION.invoke(RT.first(xs), xs)); p != null; p = p.next()) points = points.cons(p.first());
        }
        return new materialization$send_points().invoke(RT.get(state, materialization$materialized_metrics.PRODUCER),
                RT.get(state, materialization$materialized_metrics.TOPIC), Tuple.create(domain, id), points,
                RT.map(materialization$materialized_metrics.JOB_ID, jobId));
    }
}

/**
 * current with :delta-ms, the time since previous, and :delta, what materialized-delta finds
 * changed; current unchanged when there is no previous.
 */
final class materialization$delta extends AFunction {
    static final Var MATERIALIZED_DELTA = RT.var("ixveza.snapshot", "materialized-delta");
    static final Keyword TIMESTAMP = Keyword.intern("timestamp");
    static final Keyword DELTA_MS = Keyword.intern("delta-ms");
    static final Keyword DELTA = Keyword.intern("delta");

    public Object invoke(Object previous, Object current) {
        // The first snapshot of a key has no previous, and so carries no :delta-ms or :delta.
        if (previous == null) return current;
        // With a previous at 60000 and a current at 120000, :delta-ms is 60000.
        Object deltaMs = Numbers.minus(RT.get(current, TIMESTAMP), RT.get(previous, TIMESTAMP));
        return RT.assoc(RT.assoc(current, DELTA_MS, deltaMs), DELTA, MATERIALIZED_DELTA.invoke(previous, current));
    }
}

/** The snapshot of the same key in the last materialization, else in the store. */
final class materialization$previous extends AFunction {
    static final Var ID = RT.var("ixveza.snapshot", "id");
    static final Keyword MATERIALIZED = Keyword.intern("materialized");
    static final Keyword STORE = Keyword.intern("store");

    public Object invoke(Object state, Object materializationId, Object snapshot) {
        Object k = ID.invoke(snapshot);
        Object materialized = ((IDeref) RT.get(RT.get(state, materialization$materialized_metrics.ATOMS), MATERIALIZED)).deref();
        Object found = RT.get(RT.get(materialized, materializationId), k);
        Object store = RT.get(state, STORE);
        // The store is read only when the atoms hold nothing for this key. nil means no previous.
        return found != null || store == null ? found : RT.get(RT.get(((IDeref) store).deref(), materializationId), k);
    }
}

/** Each snapshot as a delta of its previous; the snapshots then become the materialization's previous. */
final class materialization$deltas extends AFunction {
    static final Var DELTA = RT.var("ixveza.compute.materialization", "delta");
    static final Var PREVIOUS = RT.var("ixveza.compute.materialization", "previous");
    static final Var BUCKETS = RT.var("ixveza.compute.materialization", "buckets");
    static final Var ASSOC = RT.var("clojure.core", "assoc");

    public Object invoke(Object state, Object materializationId, Object snapshots) {
        PersistentVector xs = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(snapshots); s != null; s = s.next()) {
            // All the previous snapshots are looked up before the swap below, so a snapshot's
            // previous never comes from its own batch.
            xs = xs.cons(DELTA.invoke(PREVIOUS.invoke(state, materializationId, s.first()), s.first()));
        }
        Atom materialized = (Atom) RT.get(RT.get(state, materialization$materialized_metrics.ATOMS), materialization$previous.MATERIALIZED);
        // The whole materialization is replaced. A key missing from this batch has no previous
        // next time, unless the store has one.
        materialized.swap((IFn) ASSOC.getRawRoot(), materializationId, BUCKETS.invoke(snapshots));
        return xs;
    }
}

/**
 * {tenant-id view}: for each tenant, the plan materialized from the snapshots of domain k, each
 * narrowed to the observations ({tenant-key observation} under :snapshot) the tenant may see
 * (ixveza.tenancy/tenancy-snapshots), grouped by type; views carry the job-id.
 */
final class materialization$update_materialized_view extends AFunction {
    static final Var TENANCY_SNAPSHOTS = RT.var("ixveza.tenancy", "tenancy-snapshots");
    static final Var TYPE_BUCKETS = RT.var("ixveza.compute.materialization", "type-buckets");
    static final Var MATERIALIZE = RT.var("ixveza.snapshot", "materialize");
    static final Keyword TENANT_ID = Keyword.intern("id");
    static final Keyword SNAPSHOT = Keyword.intern("snapshot");

    public Object invoke(Object planSnapshot, Object k, Object xs, Object jobId, Object tenants) {
        IPersistentMap views = PersistentArrayMap.EMPTY;
        for (ISeq s = RT.seq(tenants); s != null; s = s.next()) {
            PersistentVector seen = PersistentVector.EMPTY;
            for (ISeq x = RT.seq(xs); x != null; x = x.next()) {
                // Only :snapshot is narrowed, to what this tenant may see in domain k; the other
                // fields stay.
                seen = seen.cons(RT.assoc(x.first(), SNAPSHOT, TENANCY_SNAPSHOTS.invoke(RT.nth(k, 0), RT.nth(k, 1), s.first(), RT.get(x.first(), SNAPSHOT))));
            }
            // type-buckets buckets the snapshots by id again and keeps only those in the plan's
            // domain.
            Object view = MATERIALIZE.invoke(planSnapshot, TYPE_BUCKETS.invoke(planSnapshot, seen));
            // A nil view leaves the tenant out of the map, so it is neither stored, sent nor
            // counted in metrics.
            if (view != null) {
                // Keyed by the tenant's :id, the key mutate looks views up by.
                views = views.assoc(RT.get(s.first(), TENANT_ID), RT.assoc(view, materialization$materialized_metrics.JOB_ID, jobId));
            }
        }
        return views;
    }
}

/**
 * Materializes a finished job: deltas against the previous materialization, then per domain the
 * views of the tenants it applies to (stored and sent), and the metrics of snapshots and views.
 * Answers the view keys updated.
 */
final class materialization$materialize extends AFunction {
    static final Var ID = RT.var("ixveza.snapshot", "id");
    static final Var DELTAS = RT.var("ixveza.compute.materialization", "deltas");
    static final Var DOMAIN_BUCKETS = RT.var("ixveza.compute.materialization", "domain-buckets");
    static final Var UPDATE_VIEW = RT.var("ixveza.compute.materialization", "update-materialized-view");
    static final Var SIMPLE_METRICS = RT.var("ixveza.compute.materialization", "simple-metrics");
    static final Var AGGREGATION_METRICS = RT.var("ixveza.compute.materialization", "aggregation-metrics");
    static final Var MATERIALIZED_METRICS = RT.var("ixveza.compute.materialization", "materialized-metrics");
    static final Var APPLICABLE_TENANTS = RT.var("ixveza.tenancy", "applicable-tenants-for-snapshot");
    static final Var ASSOC = RT.var("clojure.core", "assoc");
    static final Var KEYS = RT.var("clojure.core", "keys");
    static final Keyword TENANCY = Keyword.intern("tenancy");
    static final Keyword SEND = Keyword.intern("send");
    static final Keyword AGGREGATION_METRICS_Q = Keyword.intern("aggregation-metrics?");

    public Object invoke(Object state, Object planSnapshot, Object snapshots) {
        Object jobId = RT.get(planSnapshot, materialization$materialized_metrics.JOB_ID);
        // Deltas come first, and they store this batch as the previous materialization even if a
        // later step throws.
        Object xs = DELTAS.invoke(state, ID.invoke(planSnapshot), snapshots);
        Atom views = (Atom) RT.get(RT.get(state, materialization$materialized_metrics.ATOMS), materialization$materialized_metrics.VIEWS);
        PersistentVector updated = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(DOMAIN_BUCKETS.invoke(xs)); s != null; s = s.next()) {
            Object k = RT.first(s.first());
            Object ys = RT.second(s.first());
            Object domain = RT.nth(k, 0), id = RT.nth(k, 1);
            // The view-key's type is the plan snapshot's :type, the same for every domain of the
            // job.
            Object viewKey = Tuple.create(domain, id, RT.get(planSnapshot, materialization$type_buckets.TYPE));
            // nil in third place asks for the tenants of the domain as a whole.
            Object tenants = APPLICABLE_TENANTS.invoke(Tuple.create(domain, id, null), RT.get(state, TENANCY));
            Object tenantViews = UPDATE_VIEW.invoke(planSnapshot, k, ys, jobId, tenants);
            // The view-key's whole {tenant-id view} is replaced, so a tenant no longer applicable
            // loses its view.
            views.swap((IFn) ASSOC.getRawRoot(), viewKey, tenantViews);
            for (ISeq v = RT.seq(tenantViews); v != null; v = v.next()) {
                ((IFn) RT.get(state, SEND)).invoke(viewKey, RT.first(v.first()), RT.second(v.first()));
            }
            SIMPLE_METRICS.invoke(state, jobId, domain, id, ys);
            if (RT.booleanCast(RT.get(state, AGGREGATION_METRICS_Q))) AGGREGATION_METRICS.invoke(state, jobId, domain, id, ys);
            // Only tenants that got a view. An empty map gives no keys and sends nothing.
            MATERIALIZED_METRICS.invoke(state, jobId, viewKey, KEYS.invoke(tenantViews));
            updated = updated.cons(viewKey);
        }
        return updated;
    }
}

/**
 * Layers a mutation ({:domain :domain-id :type ...}) on the views of its domain for each tenant it
 * is for (ixveza.tenancy/mutation-for-tenant?), storing and sending them. Answers [view-key tenant-id]s.
 */
final class materialization$mutate extends AFunction {
    static final Var MUTATION_FOR_TENANT = RT.var("ixveza.tenancy", "mutation-for-tenant?");
    static final Var MUTATION_TENANT = RT.var("ixveza.snapshot", "mutation-tenant");
    static final Var LAYER_MUTATION = RT.var("ixveza.snapshot", "layer-mutation");
    static final Var ASSOC_IN = RT.var("clojure.core", "assoc-in");

    public Object invoke(Object state, Object mutation) {
        Atom views = (Atom) RT.get(RT.get(state, materialization$materialized_metrics.ATOMS), materialization$materialized_metrics.VIEWS);
        PersistentVector layered = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(views.deref()); s != null; s = s.next()) {
            Object viewKey = RT.first(s.first());
            if (!Util.equiv(RT.nth(viewKey, 0), RT.get(mutation, materialization$type_buckets.DOMAIN))
                    || !Util.equiv(RT.nth(viewKey, 1), RT.get(mutation, materialization$type_buckets.DOMAIN_ID))) continue;
            // Every tenant in :tenancy is tried; those without a view under this key are skipped
            // below.
            for (ISeq t = RT.seq(RT.get(state, materialization$materialize.TENANCY)); t != null; t = t.next()) {
                Object tenant = t.first();
                Object tenantId = RT.get(tenant, materialization$update_materialized_view.TENANT_ID);
                Object view = RT.get(RT.second(s.first()), tenantId);
                if (view == null || !RT.booleanCast(MUTATION_FOR_TENANT.invoke(viewKey, tenant, mutation))) continue;
                // The mutation is narrowed to the tenant before it is layered on that tenant's
                // view.
                Object next = LAYER_MUTATION.invoke(MUTATION_TENANT.invoke(mutation, tenant), view);
                // Each tenant's view is written on its own path, so the other tenants under the
                // view-key stay as they are.
                views.swap((IFn) ASSOC_IN.getRawRoot(), Tuple.create(viewKey, tenantId), next);
                ((IFn) RT.get(state, materialization$materialize.SEND)).invoke(viewKey, tenantId, next);
                layered = layered.cons(Tuple.create(viewKey, tenantId));
            }
        }
        return layered;
    }
}
