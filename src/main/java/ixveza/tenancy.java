package ixveza;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.ITransientCollection;
import clojure.lang.Keyword;
import clojure.lang.MultiFn;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Util;
import clojure.lang.Var;

import java.io.Reader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Map;

/** Keywords and vars shared by the ixveza.tenancy function classes. */
final class tenancy$k {
    static final Keyword ID = RT.keyword(null, "id"), NAME = RT.keyword(null, "name"),
            DESCRIPTION = RT.keyword(null, "description"), ROLES = RT.keyword(null, "roles"),
            RESOURCES = RT.keyword(null, "resources"), INTERNAL = RT.keyword(null, "internal?"),
            STORE = RT.keyword(null, "store"), TAXON = RT.keyword(null, "taxon"), TYPE = RT.keyword(null, "type"),
            INCLUDE = RT.keyword(null, "include"), EXCLUDE = RT.keyword(null, "exclude"),
            TOPICS = RT.keyword(null, "topics"), MENU_ITEMS = RT.keyword(null, "menu-items"),
            HIDE_RESOURCES = RT.keyword(null, "hide-resources?"), KPOW = RT.keyword(null, "kpow"),
            FLEX = RT.keyword(null, "flex"), FLOW = RT.keyword(null, "flow"), CLUSTER = RT.keyword(null, "cluster");
    static final Var GLOBAL_TENANT_ID = RT.var("ixveza.tenancy", "global-tenant-id");
    static final Var PRESENTATION_MODE = RT.var("ixveza.tenancy", "presentation-mode");
    static final Var APPLICABLE_TENANT_RESOURCE = RT.var("ixveza.tenancy", "applicable-tenant-resource?");
    static final Var APPLICABLE_TENANT = RT.var("ixveza.tenancy", "applicable-tenant?");
    static final Var INCLUDED_FOR_TENANT = RT.var("ixveza.tenancy", "included-for-tenant?");
    static final Var EXCLUDED_FOR_TENANT = RT.var("ixveza.tenancy", "excluded-for-tenant?");
    static final Var DOMAIN_TENANT_TAXON = RT.var("ixveza.tenancy", "domain-tenant-taxon");
    static final Var LAYER_TENANCY = RT.var("ixveza.tenancy", "layer-tenancy?");
    static final Var INCLUDED_INFERRED = RT.var("ixveza.tenancy", "included-inferred");
    static final Var MEMO_INFERRED_TARGETS = RT.var("ixveza.tenancy", "memo-inferred-targets");
    static final Var INFERRED_RESOURCES = RT.var("ixveza.tenancy", "inferred-resources");
    static final Var EXCLUDED_RESOURCES = RT.var("ixveza.tenancy", "excluded-resources");
    static final Var GLOBAL_TENANTS_YAML = RT.var("ixveza.tenancy", "global-tenants-when-yaml-config");
    static final Var GLOBAL_TENANTS = RT.var("ixveza.tenancy", "global-tenants");
    static final Var YAML_RESOURCE_TAXON = RT.var("ixveza.tenancy", "yaml-resource->taxon");
    static final Var VALIDATE_YAML_KEYS = RT.var("ixveza.tenancy", "validate-yaml-resource-keys");
    static final Var YAML_RESOURCE_TAXON_XF = RT.var("ixveza.tenancy", "yaml-resource->taxon-xf");
    static final Var IMPLICIT_WILDCARD = RT.var("ixveza.tenancy", "implicit-wildcard-resources");
    static final Var IMPLICIT_RESOURCES = RT.var("ixveza.tenancy", "implicit-resources");
    static final Var YAML_TENANT = RT.var("ixveza.tenancy", "yaml->tenant");
    static final Var YAML_TENANTS = RT.var("ixveza.tenancy", "yaml->tenants");
    static final Var TENANCY_FROM_FILE = RT.var("ixveza.tenancy", "tenancy-from-file");
    static final Var VALIDATE_TENANTS = RT.var("ixveza.tenancy", "validate-tenants");
    static final Var KPOW_MENU = RT.var("ixveza.tenancy", "kpow-menu-items");
    static final Var FLEX_MENU = RT.var("ixveza.tenancy", "flex-menu-items");
    static final Var FLOW_MENU = RT.var("ixveza.tenancy", "flow-menu-items");
    static final Var INTO = RT.var("clojure.core", "into");
    static final Var MERGE = RT.var("clojure.core", "merge");
    static final Var EX_INFO = RT.var("clojure.core", "ex-info");
    static final Var VALID = RT.var("clojure.spec.alpha", "valid?");
    static final Var EXPLAIN_DATA = RT.var("clojure.spec.alpha", "explain-data");
    static final Var EXPOUND_STR = RT.var("expound.alpha", "expound-str");
    static final Keyword TENANTS_SPEC = RT.keyword("ixveza.tenancy", "tenants");
    /**
     * One include rule on ["*"]. Include rules compare over the shorter taxon, so this single
     * position matches every taxon at any depth.
     */
    static final Object ALL = Tuple.create(RT.map(TAXON, Tuple.create("*"), TYPE, INCLUDE));

    /** The built-in global tenant over store with the given resources and presentation mode. */
    static Object globalTenant(Object store, Object presentationMode, Object resources) {
        // internal? true sets this built-in tenant apart from YAML tenants, which get false. Roles
        // ["*"] is a one-element vector.
        IPersistentMap t = RT.map(ID, GLOBAL_TENANT_ID.deref(), NAME, "Global", DESCRIPTION, "All resources",
                ROLES, Tuple.create("*"), RESOURCES, resources, INTERNAL, Boolean.TRUE, STORE, store);
        // Keys of the presentation-mode map win over the tenant's on a clash. The result is a
        // one-element vector, so callers always get a collection of tenants.
        return Tuple.create(MERGE.invoke(t, PRESENTATION_MODE.invoke(presentationMode)));
    }

    /** Whether a resource of the given :type among tenant's :resources applies to taxon. */
    static boolean anyOfType(Object tenant, Keyword type, Object taxon) {
        // Stops at the first applicable rule of the type. A tenant without :resources has none, so
        // the answer is false.
        for (ISeq s = RT.seq(RT.get(tenant, RESOURCES)); s != null; s = s.next()) {
            Object r = s.first();
            if (Util.equiv(type, RT.get(r, TYPE)) && RT.booleanCast(APPLICABLE_TENANT_RESOURCE.invoke(taxon, r)))
                return true;
        }
        return false;
    }
}

/** #(contains? % k), the spec predicates over one key */
class tenancy$has extends AFunction {
    final Keyword key;

    tenancy$has(Keyword key) {
        this.key = key;
    }

    public Object invoke(Object x) {
        return RT.contains(x, key);
    }
}

/** coll? and map?, the spec predicates over a type */
class tenancy$is extends AFunction {
    final Class<?> type;

    tenancy$is(Class<?> type) {
        this.type = type;
    }

    public Object invoke(Object x) {
        return type.isInstance(x);
    }
}

/** The ns form: refer clojure.core and require the namespaces whose vars and specs ixveza.tenancy uses. */
final class tenancy$loading__6814__auto____10795 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        // The same loader binding as in the namespace's other loader functions, popped in finally.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            // These namespaces are loaded before any var here is defined, so the specs, memoize
            // and constants they provide exist when the definitions run.
            return REQUIRE.invoke(Symbol.intern("clojure.spec.alpha"), Symbol.intern("clojure.core.memoize"),
                    Symbol.intern("expound.alpha"), Symbol.intern("ixveza.constants"), Symbol.intern("rbac.resource"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'ixveza.tenancy) */
final class tenancy$fn__12164 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("ixveza.tenancy"));
    }
}

/** coll-of's collection check for :tenant.resource/taxons: (fn [x] (coll? x)) */
final class tenancy$fn__12167 extends tenancy$is {
    tenancy$fn__12167() {
        super(clojure.lang.IPersistentCollection.class);
    }
}

/** coll-of's collection check for :tenant/roles */
final class tenancy$fn__12170 extends tenancy$is {
    tenancy$fn__12170() {
        super(clojure.lang.IPersistentCollection.class);
    }
}

/** #(map? %) */
final class tenancy$fn__12173 extends tenancy$is {
    tenancy$fn__12173() {
        super(clojure.lang.IPersistentMap.class);
    }
}

/** #(contains? % :taxon) */
final class tenancy$fn__12175 extends tenancy$has {
    tenancy$fn__12175() {
        super(tenancy$k.TAXON);
    }
}

/** #(contains? % :type) */
final class tenancy$fn__12177 extends tenancy$has {
    tenancy$fn__12177() {
        super(tenancy$k.TYPE);
    }
}

/** keys-pred of :tenant/resource: a map holding :taxon and :type */
final class tenancy$fn__12179 extends AFunction {
    public Object invoke(Object x) {
        // The map check comes first, so contains? never sees a value it cannot look into.
        return x instanceof IPersistentMap && RT.booleanCast(RT.contains(x, tenancy$k.TAXON))
                && RT.booleanCast(RT.contains(x, tenancy$k.TYPE));
    }
}

/** coll-of's collection check for :tenant/resources */
final class tenancy$fn__12184 extends tenancy$is {
    tenancy$fn__12184() {
        super(clojure.lang.IPersistentCollection.class);
    }
}

/** #(map? %) */
final class tenancy$fn__12187 extends tenancy$is {
    tenancy$fn__12187() {
        super(clojure.lang.IPersistentMap.class);
    }
}

/** #(contains? % :id) */
final class tenancy$fn__12189 extends tenancy$has {
    tenancy$fn__12189() {
        super(tenancy$k.ID);
    }
}

/** #(contains? % :name) */
final class tenancy$fn__12191 extends tenancy$has {
    tenancy$fn__12191() {
        super(tenancy$k.NAME);
    }
}

/** #(contains? % :roles) */
final class tenancy$fn__12193 extends tenancy$has {
    tenancy$fn__12193() {
        super(tenancy$k.ROLES);
    }
}

/** #(contains? % :resources) */
final class tenancy$fn__12195 extends tenancy$has {
    tenancy$fn__12195() {
        super(tenancy$k.RESOURCES);
    }
}

/** #(contains? % :internal?) */
final class tenancy$fn__12197 extends tenancy$has {
    tenancy$fn__12197() {
        super(tenancy$k.INTERNAL);
    }
}

/** keys-pred of ::tenant: a map holding :id, :name, :roles, :resources and :internal? */
final class tenancy$fn__12199 extends AFunction {
    public Object invoke(Object x) {
        // Non-maps are rejected before contains?; then each of the five keys must be present,
        // though its value may be nil.
        if (!(x instanceof IPersistentMap)) return false;
        for (Keyword k : new Keyword[]{tenancy$k.ID, tenancy$k.NAME, tenancy$k.ROLES, tenancy$k.RESOURCES, tenancy$k.INTERNAL})
            if (!RT.booleanCast(RT.contains(x, k))) return false;
        return true;
    }
}

/** ::unique-ids: (fn [coll] (let [names (map :id coll)] (= (count names) (count (set names))))) */
final class tenancy$fn__12206 extends AFunction {
    public Object invoke(Object coll) {
        ITransientCollection ids = PersistentHashSet.EMPTY.asTransient();
        int n = 0;
        // Every tenant adds its :id to the set, with nil when it has none. Two tenants without :id
        // therefore count as a duplicate.
        for (ISeq s = RT.seq(coll); s != null; s = s.next(), n++) ids = ids.conj(RT.get(s.first(), tenancy$k.ID));
        // ids [a b a] give n = 3 and a set of 2, so false. An empty collection gives 0 = 0, so
        // true.
        return n == RT.count(ids.persistent());
    }
}

/** coll-of's collection check for ::tenants */
final class tenancy$fn__12209 extends tenancy$is {
    tenancy$fn__12209() {
        super(clojure.lang.IPersistentCollection.class);
    }
}

/** An internal topic name -> an exclude rule for it on every cluster. */
final class tenancy$fn__12211 extends AFunction {
    public Object invoke(Object topic) {
        // "*" in the cluster position matches any cluster id. As an exclude rule it only reaches
        // taxons at least four deep, so it hides the topic without hiding the cluster.
        return RT.map(tenancy$k.TAXON, Tuple.create("cluster", "*", "topic", topic), tenancy$k.TYPE, tenancy$k.EXCLUDE);
    }
}

/** An internal group name (or prefix pattern) -> an exclude rule for it on every cluster. */
final class tenancy$fn__12213 extends AFunction {
    public Object invoke(Object group) {
        // A group name ending in "*" is matched as a prefix by applicable-tenant-resource?.
        return RT.map(tenancy$k.TAXON, Tuple.create("cluster", "*", "group", group), tenancy$k.TYPE, tenancy$k.EXCLUDE);
    }
}

/** Without a tenancy configuration: the global tenant, every resource visible. */
final class tenancy$global_tenants extends AFunction {
    public Object invoke(Object store, Object globalPresentationMode) {
        return tenancy$k.globalTenant(store, globalPresentationMode, tenancy$k.ALL);
    }
}

/** The free version's tenants: the global tenant without internal topics and groups, default presentation. */
final class tenancy$free_version_tenants extends AFunction {
    public Object invoke(Object store) {
        return tenancy$k.GLOBAL_TENANTS_YAML.invoke(store, null);
    }
}

/** A YAML configuration without tenants: the global tenant, with the internal topics and groups excluded. */
final class tenancy$global_tenants_when_yaml_config extends AFunction {
    public Object invoke(Object store, Object globalPresentationMode) {
        return tenancy$k.globalTenant(store, globalPresentationMode,
                tenancy$k.INTO.invoke(tenancy$k.ALL, tenancy$k.EXCLUDED_RESOURCES.deref()));
    }
}

/**
 * Whether resource's taxon matches observation-taxon position by position: "*" matches anything, "x*"
 * any value starting with x, else equal values. An include rule covers its parents too (compared over the
 * shorter taxon); an exclude rule only taxons at least as deep as its own.
 */
final class tenancy$applicable_tenant_resource_QMARK_ extends AFunction {
    public Object invoke(Object observationTaxon, Object resource) {
        Object taxon = RT.get(resource, tenancy$k.TAXON);
        int rn = RT.count(taxon), on = RT.count(observationTaxon);
        // An exclude rule deeper than the taxon never applies. Rule ["cluster" "*" "topic" "t"]
        // against ["cluster" "c1"] gives 2 < 4, so false, and the cluster stays visible.
        if (Util.equiv(tenancy$k.EXCLUDE, RT.get(resource, tenancy$k.TYPE)) && on < rn) return false;
        // Only the shared prefix is compared. Include rule ["cluster" "c1" "topic" "t"] thus
        // matches ["cluster" "c1"], and rule ["cluster" "c1"] matches anything below it. A rule
        // with an empty or missing taxon matches every taxon.
        for (int i = 0; i < Math.min(rn, on); i++) {
            // Values compare as text: nil becomes "null", and numbers or other values use their
            // toString.
            String r = String.valueOf(RT.nth(taxon, i));
            String o = String.valueOf(RT.nth(observationTaxon, i));
            // Only a trailing "*" on the rule side is a wildcard, and "*" alone matches anything:
            // "orders*" matches "orders-v2". A "*" elsewhere, or on the observation side, compares
            // literally.
            boolean match = r.endsWith("*") ? o.startsWith(r.substring(0, r.length() - 1)) : r.equals(o);
            if (!match) return false;
        }
        return true;
    }
}

/**
 * The taxons (["cluster" cluster-id "group" id] ...) that tenant sees on cluster-id through the topics it
 * sees: store, called with the cluster id, gives that cluster's observations keyed by tenant-key
 * (["group" "g1"] -> {:topics [...]}).
 */
final class tenancy$inferred_targets extends AFunction {
    public Object invoke(Object tenant, Object clusterId) {
        Object store = RT.get(tenant, tenancy$k.STORE);
        // Without a store there are no observations, so the result is an empty set.
        Object snapshots = store == null ? null : ((IFn) store).invoke(clusterId);
        IFn visibleTopic = new AFunction() {
            public Object invoke(Object topic) {
                Object taxon = Tuple.create("cluster", clusterId, "topic", topic);
                // Same rule as applicable-tenant? with exclusions winning, but without inference,
                // so inferring targets never recurses into itself.
                return RT.booleanCast(tenancy$k.INCLUDED_FOR_TENANT.invoke(tenant, taxon))
                        && !RT.booleanCast(tenancy$k.EXCLUDED_FOR_TENANT.invoke(tenant, taxon));
            }
        };
        ITransientCollection out = PersistentHashSet.EMPTY.asTransient();
        for (ISeq s = RT.seq(tenancy$k.INCLUDED_INFERRED.invoke(snapshots, visibleTopic)); s != null; s = s.next())
            out = out.conj(tenancy$k.DOMAIN_TENANT_TAXON.invoke(tenancy$k.CLUSTER, clusterId, s.first()));
        return out.persistent();
    }
}

/** Include rules for the targets inferred (memoised) on the cluster of a cluster observation-taxon. */
final class tenancy$inferred_resources extends AFunction {
    public Object invoke(Object observationTaxon, Object tenant) {
        // Only a cluster taxon at least two deep names a cluster id; any other taxon gets no
        // inferred rules. The comparison is against the string "cluster", the form
        // domain-tenant-taxon produces.
        if (RT.count(observationTaxon) < 2 || !"cluster".equals(RT.nth(observationTaxon, 0))) return null;
        ITransientCollection out = PersistentVector.EMPTY.asTransient();
        // Each inferred target becomes an include rule, so it also covers its parents, the cluster
        // among them.
        for (ISeq s = RT.seq(tenancy$k.MEMO_INFERRED_TARGETS.invoke(tenant, RT.nth(observationTaxon, 1))); s != null; s = s.next())
            out = out.conj(RT.map(tenancy$k.TAXON, s.first(), tenancy$k.TYPE, tenancy$k.INCLUDE));
        return out.persistent();
    }
}

/** Whether tenant sees observation-taxon: excluded by none of its rules, and included or inferred. */
final class tenancy$applicable_tenant_QMARK_ extends AFunction {
    public Object invoke(Object observationTaxon, Object tenant) {
        // Exclusions are checked first, so they win over both explicit includes and inferred ones.
        if (RT.booleanCast(tenancy$k.EXCLUDED_FOR_TENANT.invoke(tenant, observationTaxon))) return false;
        if (RT.booleanCast(tenancy$k.INCLUDED_FOR_TENANT.invoke(tenant, observationTaxon))) return true;
        // Inference runs last, since it reads the store, and only when no explicit include
        // applied.
        for (ISeq s = RT.seq(tenancy$k.INFERRED_RESOURCES.invoke(observationTaxon, tenant)); s != null; s = s.next())
            if (RT.booleanCast(tenancy$k.APPLICABLE_TENANT_RESOURCE.invoke(observationTaxon, s.first()))) return true;
        return false;
    }
}

/** The tenants that see the domain (cluster, connect, ...) a snapshot key [domain domain-id _] names. */
final class tenancy$applicable_tenants_for_snapshot extends AFunction {
    public Object invoke(Object key, Object tenants) {
        // A nil observation gives the domain-level taxon [(name domain) id]. The key's type is
        // ignored.
        Object taxon = tenancy$k.DOMAIN_TENANT_TAXON.invoke(RT.nth(key, 0), RT.nth(key, 1), null);
        ITransientCollection out = PersistentVector.EMPTY.asTransient();
        for (ISeq s = RT.seq(tenants); s != null; s = s.next())
            if (RT.booleanCast(tenancy$k.APPLICABLE_TENANT.invoke(taxon, s.first()))) out = out.conj(s.first());
        return out.persistent();
    }
}

/** The full taxon of an observation's tenant-key within a domain: (into [(name domain) id] observation). */
final class tenancy$domain_tenant_taxon extends AFunction {
    public Object invoke(Object domain, Object id, Object observation) {
        // A keyword domain becomes its name, so taxons compare with the string elements of rules;
        // a string domain passes through.
        Object d = domain instanceof clojure.lang.Named ? ((clojure.lang.Named) domain).getName() : domain;
        // A nil observation leaves just [d id].
        return tenancy$k.INTO.invoke(Tuple.create(d, id), observation);
    }
}

/** Whether an include rule of tenant applies to observation-taxon. */
final class tenancy$included_for_tenant_QMARK_ extends AFunction {
    public Object invoke(Object tenant, Object observationTaxon) {
        return tenancy$k.anyOfType(tenant, tenancy$k.INCLUDE, observationTaxon);
    }
}

/** The tenant-keys of snapshots whose observation reads a topic that included (a predicate or set) accepts. */
final class tenancy$included_inferred extends AFunction {
    public Object invoke(Object snapshots, Object included) {
        ITransientCollection out = PersistentHashSet.EMPTY.asTransient();
        for (ISeq s = RT.seq(snapshots); s != null; s = s.next()) {
            // snapshots is read as map entries, and nil gives an empty set.
            Map.Entry e = (Map.Entry) s.first();
            for (ISeq t = RT.seq(RT.get(e.getValue(), tenancy$k.TOPICS)); t != null; t = t.next())
                if (RT.booleanCast(((IFn) included).invoke(t.first()))) {
                    out = out.conj(e.getKey());
                    // One accepted topic is enough to add the key.
                    break;
                }
        }
        return out.persistent();
    }
}

/** Whether an exclude rule of tenant applies to observation-taxon. */
final class tenancy$excluded_for_tenant_QMARK_ extends AFunction {
    public Object invoke(Object tenant, Object observationTaxon) {
        return tenancy$k.anyOfType(tenant, tenancy$k.EXCLUDE, observationTaxon);
    }
}

/** The entries of snapshots (tenant-key -> observation) of domain id that tenant sees. */
final class tenancy$tenancy_snapshots extends AFunction {
    public Object invoke(Object domain, Object id, Object tenant, Object snapshots) {
        // Entries keep their keys, and those come from a map, so none repeats.
        ITransientCollection out = PersistentArrayMap.EMPTY.asTransient();
        for (ISeq s = RT.seq(snapshots); s != null; s = s.next()) {
            Map.Entry e = (Map.Entry) s.first();
            if (RT.booleanCast(tenancy$k.LAYER_TENANCY.invoke(domain, id, tenant, e.getKey()))) out = out.conj(e);
        }
        return out.persistent();
    }
}

/** Whether tenant sees an observation (its tenant-key) of domain id. */
final class tenancy$layer_tenancy_QMARK_ extends AFunction {
    public Object invoke(Object domain, Object id, Object tenant, Object observation) {
        return tenancy$k.APPLICABLE_TENANT.invoke(tenancy$k.DOMAIN_TENANT_TAXON.invoke(domain, id, observation), tenant);
    }
}

/** Whether tenant sees what a mutation of snapshot key [domain id _] acts on: its :taxon within the domain. */
final class tenancy$mutation_for_tenant_QMARK_ extends AFunction {
    public Object invoke(Object key, Object tenant, Object mutation) {
        // A mutation without :taxon is checked against the domain-level taxon.
        return tenancy$k.LAYER_TENANCY.invoke(RT.nth(key, 0), RT.nth(key, 1), tenant, RT.get(mutation, tenancy$k.TAXON));
    }
}

/** A YAML resource entry ("include" or "exclude" -> taxon list) as a tenant resource. */
final class tenancy$yaml_resource__GT_taxon extends AFunction {
    static final Var VEC = RT.var("clojure.core", "vec");
    static final Var KEYWORD = RT.var("clojure.core", "keyword");

    public Object invoke(Object type, Object taxon) {
        // The YAML key "include" or "exclude" becomes :include or :exclude, and the taxon list
        // becomes a vector.
        return RT.map(tenancy$k.TAXON, VEC.invoke(taxon), tenancy$k.TYPE, KEYWORD.invoke(type));
    }
}

/** x, a YAML resource map, when all its keys are "include" or "exclude"; else throws. */
final class tenancy$validate_yaml_resource_keys extends AFunction {
    public Object invoke(Object x) {
        if (x instanceof Map) {
            boolean ok = true;
            // Every key is checked. An empty map passes and yields no resources.
            for (Object k : ((Map) x).keySet()) ok &= "include".equals(k) || "exclude".equals(k);
            if (ok) return x;
        }
        // ex-info builds an ExceptionInfo, a RuntimeException, so the cast holds. The offending
        // value goes under :resources.
        throw (RuntimeException) tenancy$k.EX_INFO.invoke("Invalid tenant resource: keys must be include or exclude",
                RT.map(tenancy$k.RESOURCES, x));
    }
}

/** Body of yaml-resource->taxon-xf's mapcat: a YAML resource map -> its tenant resources. */
final class tenancy$fn__12285 extends AFunction {
    public Object invoke(Object x) {
        ITransientCollection out = PersistentVector.EMPTY.asTransient();
        // A map holding both keys yields two resources, in the map's iteration order.
        for (Object o : ((Map) tenancy$k.VALIDATE_YAML_KEYS.invoke(x)).entrySet()) {
            Map.Entry e = (Map.Entry) o;
            out = out.conj(tenancy$k.YAML_RESOURCE_TAXON.invoke(e.getKey(), e.getValue()));
        }
        return out.persistent();
    }
}

/** resources followed by the implicit wildcard resources every tenant has. */
final class tenancy$implicit_resources extends AFunction {
    public Object invoke(Object resources) {
        // The resources are first poured into a vector, so the implicit ones are appended at the
        // end. Nil resources leave only the implicit ones.
        return tenancy$k.INTO.invoke(tenancy$k.INTO.invoke(PersistentVector.EMPTY, resources), tenancy$k.IMPLICIT_WILDCARD.deref());
    }
}

/** A YAML tenant (name, description, roles, resources) as a tenant over store; its name is its id. */
final class tenancy$yaml__GT_tenant extends AFunction {
    public Object invoke(Object store, Object globalPresentationMode, Object tenant) {
        Map y = (Map) tenant;
        // A YAML list becomes a persistent vector, so it passes the collection check for
        // :tenant/roles. Any other value stays as it is and fails that check in validate-tenants.
        Object roles = y.get("roles") instanceof Iterable ? PersistentVector.create((Iterable) y.get("roles")) : y.get("roles");
        // Missing YAML resources give an empty vector before the implicit resources are added.
        Object resources = tenancy$k.IMPLICIT_RESOURCES.invoke(tenancy$k.INTO.invoke(PersistentVector.EMPTY,
                tenancy$k.YAML_RESOURCE_TAXON_XF.deref(), y.get("resources")));
        // The name doubles as the id, so ::unique-ids rejects two tenants with the same name.
        // Every key is present even when the YAML lacks it, so the keys check passes on nil
        // values.
        IPersistentMap t = RT.map(tenancy$k.ID, y.get("name"), tenancy$k.NAME, y.get("name"), tenancy$k.ROLES, roles,
                tenancy$k.RESOURCES, resources, tenancy$k.INTERNAL, Boolean.FALSE, tenancy$k.STORE, store);
        // :description is set only when the YAML has one.
        if (y.containsKey("description")) t = t.assoc(tenancy$k.DESCRIPTION, y.get("description"));
        // Merged last, so the presentation keys win over the tenant's on a clash.
        return tenancy$k.MERGE.invoke(t, tenancy$k.PRESENTATION_MODE.invoke(globalPresentationMode));
    }
}

/** Each YAML tenant as a tenant. */
final class tenancy$yaml__GT_tenants extends AFunction {
    public Object invoke(Object store, Object globalPresentationMode, Object tenants) {
        ITransientCollection out = PersistentVector.EMPTY.asTransient();
        for (ISeq s = RT.seq(tenants); s != null; s = s.next())
            out = out.conj(tenancy$k.YAML_TENANT.invoke(store, globalPresentationMode, s.first()));
        return out.persistent();
    }
}

/** The validated tenants of an RBAC YAML file's "tenants"; the global tenant when it lists none. */
final class tenancy$tenancy_from_file extends AFunction {
    public Object invoke(Object store, Object file, Object globalPresentationMode) {
        Object yaml;
        // The reader is closed even when parsing fails. String.valueOf accepts a path string or a
        // File.
        try (Reader r = Files.newBufferedReader(Path.of(String.valueOf(file)))) {
            yaml = new org.yaml.snakeyaml.Yaml().load(r);
        } catch (java.io.IOException e) {
            // The IOException is rethrown unwrapped, so callers see the original exception.
            throw Util.sneakyThrow(e);
        }
        // A document that is not a map, such as a top-level list or scalar, has no tenants.
        Object tenants = yaml instanceof Map ? ((Map) yaml).get("tenants") : null;
        // A missing or empty list of tenants gives the built-in tenant with internal topics and
        // groups excluded, without running the spec.
        if (RT.seq(tenants) == null) return tenancy$k.GLOBAL_TENANTS_YAML.invoke(store, globalPresentationMode);
        // Validation runs after conversion, so the spec sees keyword maps and persistent vectors.
        return tenancy$k.VALIDATE_TENANTS.invoke(tenancy$k.YAML_TENANTS.invoke(store, globalPresentationMode, tenants));
    }
}

/** tenants when they conform to ::tenants; else throws, explaining each problem. */
final class tenancy$validate_tenants extends AFunction {
    public Object invoke(Object tenants) {
        if (RT.booleanCast(tenancy$k.VALID.invoke(tenancy$k.TENANTS_SPEC, tenants))) return tenants;
        // The message carries expound's readable text. ex-data holds :type ::invalid-tenants and
        // the raw explain-data under :explain.
        throw (RuntimeException) tenancy$k.EX_INFO.invoke(
                "Invalid tenant configuration:\n" + tenancy$k.EXPOUND_STR.invoke(tenancy$k.TENANTS_SPEC, tenants),
                RT.map(tenancy$k.TYPE, RT.keyword("ixveza.tenancy", "invalid-tenants"),
                        RT.keyword(null, "explain"), tenancy$k.EXPLAIN_DATA.invoke(tenancy$k.TENANTS_SPEC, tenants)));
    }
}

/** The tenants of rbac-file, or without one the built-in global tenants. */
final class tenancy$read_tenants extends AFunction {
    public Object invoke(Object store, Object rbacFile, Object globalPresentationMode) {
        // Only a nil file skips the YAML path and its internal exclusions.
        return rbacFile == null ? tenancy$k.GLOBAL_TENANTS.invoke(store, globalPresentationMode)
                : tenancy$k.TENANCY_FROM_FILE.invoke(store, rbacFile, globalPresentationMode);
    }
}

/** (defmulti presentation-mode identity): dispatches on the global presentation mode string. */
final class tenancy$fn__12312 extends AFunction {
    static final Var HIERARCHY = RT.var("clojure.core", "global-hierarchy");
    static final Var IDENTITY = RT.var("clojure.core", "identity");

    public Object invoke() {
        Var v = tenancy$k.PRESENTATION_MODE;
        // An existing multimethod keeps its methods; nil is returned rather than the var.
        if (v.hasRoot() && v.getRawRoot() instanceof MultiFn) return null;
        // identity dispatch: the mode string itself is the dispatch value.
        v.bindRoot(new MultiFn("presentation-mode", (IFn) IDENTITY.getRawRoot(), RT.keyword(null, "default"), HIERARCHY));
        return v;
    }
}

/** Presentation data: each product's menu items, resources outside the tenant shown. */
final class tenancy$fn__12316 extends AFunction {
    public Object invoke(Object mode) {
        // The mode argument is ignored.
        return RT.map(tenancy$k.MENU_ITEMS, RT.map(tenancy$k.KPOW, tenancy$k.KPOW_MENU.deref(),
                tenancy$k.FLEX, tenancy$k.FLEX_MENU.deref(), tenancy$k.FLOW, tenancy$k.FLOW_MENU.deref()),
                tenancy$k.HIDE_RESOURCES, Boolean.FALSE);
    }
}

/** "HIDE_RESOURCES": the same menu items, resources outside the tenant hidden. */
final class tenancy$fn__12318 extends AFunction {
    public Object invoke(Object mode) {
        // Dispatching on nil reaches the method for nil, or :default when there is none. This mode
        // changes only :hide-resources? of that result.
        return RT.assoc(((IFn) tenancy$k.PRESENTATION_MODE.deref()).invoke(null), tenancy$k.HIDE_RESOURCES, Boolean.TRUE);
    }
}
