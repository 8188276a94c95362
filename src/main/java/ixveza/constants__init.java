package ixveza;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Var;

/**
 * Loader class for the ixveza.constants namespace: its static block interns the namespace's
 * vars and binds each root value once, when the class is first initialized.
 */
public class constants__init {

static public Var const__0;
static public  AFn const__1;
static public  AFn const__2;
static public Var const__3;
static public  AFn const__9;
static public Var const__10;
static public  AFn const__12;
static public Var const__13;
static public  AFn const__15;
static public Var const__16;
static public  AFn const__18;
static public Var const__19;
static public  AFn const__21;
static public  AFn const__24;
static public Var const__25;
static public  AFn const__27;
static public Var const__28;
static public  AFn const__30;
static public Var const__31;
static public  AFn const__33;
static public Var const__34;
static public  AFn const__36;
static public Var const__37;
static public  AFn const__39;
static public  AFn const__42;
static public Var const__43;
static public  AFn const__45;
static public Var const__46;
static public  AFn const__48;
static public Var const__49;
static public  AFn const__51;
static public Var const__52;
static public  AFn const__54;
static public Var const__55;
static public  AFn const__57;
static public Var const__58;
static public  AFn const__60;
static public Var const__61;
static public  AFn const__63;
static public Var const__64;
static public  AFn const__66;
static public Var const__67;
static public  AFn const__69;
static public Var const__70;
static public  AFn const__72;
static public Var const__73;
static public  AFn const__75;
static public Var const__76;
static public  AFn const__78;
static public Var const__79;
static public  AFn const__81;
static public  AFn const__90;
static public Var const__91;
static public  AFn const__93;
static public Var const__94;
static public  AFn const__96;
static public  AFn const__141;

static  {
// The fields must be filled before load() runs, because load() reads every const__ field. The map
// in __init1 only has to exist before the last bindRoot uses it.
__init0();
__init1();
// Pushes thread bindings for the current namespace and class loader, so the in-ns call and the var
// definitions in load() resolve against this class's loader.
clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixveza.constants__init").getClassLoader());
try {
// The finally block pops the bindings even when load() throws, so a failed load does not leave
// them on this thread.
load();
}
finally {
Var.popThreadBindings();
}
}

/**
 * Switches to the ixveza.constants namespace, runs the loading function, and then sets
 * metadata and a root value on each var in source order. Calling it again rebinds every root to
 * the same literal.
 */
static public void load()
{
try {
((IFn)const__0.getRawRoot()).invoke(const__1);
new constants$loading__6814__auto____1750().invoke();
if(!(const__1.equals(const__2)))LockingTransaction.runInTransaction(new constants$fn__1752());
Var globalAnalyticsIdVar = const__3;
// Metadata is set before the root is bound, so the var already carries its source line, column and
// file when its value becomes visible.
globalAnalyticsIdVar.setMeta((IPersistentMap)const__9);
globalAnalyticsIdVar.bindRoot("G-XXXXXXXXXX");
Var realmVar = const__10;
realmVar.setMeta((IPersistentMap)const__12);
realmVar.bindRoot("kpow");
Var apiRealmVar = const__13;
apiRealmVar.setMeta((IPersistentMap)const__15);
apiRealmVar.bindRoot("kpow_api");
Var defaultLicenseIdVar = const__16;
defaultLicenseIdVar.setMeta((IPersistentMap)const__18);
// An all-zero UUID string; other code that compares license ids against it depends on this exact
// text.
defaultLicenseIdVar.bindRoot("00000000-0000-0000-0000-000000000000");
Var releaseVar = const__19;
releaseVar.setMeta((IPersistentMap)const__21);
// Release info is a map with a :tag key and a :time key, both holding strings. Code that reads it
// should treat both values as strings and not parse them as numbers or dates.
releaseVar.bindRoot(const__24);
Var releasesEdnUriVar = const__25;
releasesEdnUriVar.setMeta((IPersistentMap)const__27);
releasesEdnUriVar.bindRoot("https://releases.vendor.example/releases-kpow-ee.edn");
Var plausibleDomainVar = const__28;
plausibleDomainVar.setMeta((IPersistentMap)const__30);
plausibleDomainVar.bindRoot("enterprise.product.example");
Var registerLicenseUriVar = const__31;
registerLicenseUriVar.setMeta((IPersistentMap)const__33);
registerLicenseUriVar.bindRoot("https://license.vendor.example/prod/trial");
Var unregisteredLicenseVar = const__34;
unregisteredLicenseVar.setMeta((IPersistentMap)const__36);
// Unregistered license is the empty persistent map, not nil, so lookups on it give nil instead of
// failing.
unregisteredLicenseVar.bindRoot(clojure.lang.PersistentArrayMap.EMPTY);
Var cljsModuleIdVar = const__37;
cljsModuleIdVar.setMeta((IPersistentMap)const__39);
// A two-element tuple of keywords, :ixveza and :kpow, in that order.
cljsModuleIdVar.bindRoot(const__42);
Var productUriVar = const__43;
productUriVar.setMeta((IPersistentMap)const__45);
productUriVar.bindRoot("https://vendor.example/kpow/");
Var supportUriVar = const__46;
supportUriVar.setMeta((IPersistentMap)const__48);
supportUriVar.bindRoot("https://vendor.example/support/");
Var pricingUriVar = const__49;
pricingUriVar.setMeta((IPersistentMap)const__51);
pricingUriVar.bindRoot("https://vendor.example/kpow/pricing/");
Var docsUriVar = const__52;
docsUriVar.setMeta((IPersistentMap)const__54);
docsUriVar.bindRoot("https://docs.vendor.example");
Var releasesUriVar = const__55;
releasesUriVar.setMeta((IPersistentMap)const__57);
releasesUriVar.bindRoot("https://vendor.example/blog/releases/");
Var contactUriVar = const__58;
contactUriVar.setMeta((IPersistentMap)const__60);
contactUriVar.bindRoot("https://vendor.example/contact");
Var getStartedUriVar = const__61;
getStartedUriVar.setMeta((IPersistentMap)const__63);
getStartedUriVar.bindRoot("https://vendor.example/kpow/get-started/");
Var eulaUriVar = const__64;
eulaUriVar.setMeta((IPersistentMap)const__66);
eulaUriVar.bindRoot("https://vendor.example/kpow/eula/");
Var privacyUriVar = const__67;
privacyUriVar.setMeta((IPersistentMap)const__69);
privacyUriVar.bindRoot("https://vendor.example/privacy/");
Var productNameVar = const__70;
productNameVar.setMeta((IPersistentMap)const__72);
productNameVar.bindRoot("Kpow");
Var taglineVar = const__73;
taglineVar.setMeta((IPersistentMap)const__75);
taglineVar.bindRoot("Kpow for Apache Kafka®");
Var productDescriptionVar = const__76;
productDescriptionVar.setMeta((IPersistentMap)const__78);
productDescriptionVar.bindRoot("Simple, Secure, Enterprise Kafka Tooling");
Var brandingVar = const__79;
brandingVar.setMeta((IPersistentMap)const__81);
// Branding maps :primary, :logo and :icon each to a map with :white and :zinc keys that hold image
// paths. The :white entries point to the "-rev" files.
brandingVar.bindRoot(const__90);
Var globalTenantIdVar = const__91;
globalTenantIdVar.setMeta((IPersistentMap)const__93);
// A string with a double underscore in front; code that matches tenants by id compares against
// this exact text.
globalTenantIdVar.bindRoot("__kpow_global");
Var docsVar = const__94;
docsVar.setMeta((IPersistentMap)const__96);
// Bound last because its value, const__141, is built in __init1. That map is keyed by :config/...
// keywords and maps each one to a documentation URL.
docsVar.bindRoot(const__141);
}
catch (Throwable t) {
// Any failure while loading is rethrown unchanged, checked exceptions included, so the static
// initializer fails with the original cause.
throw rethrow(t);
}
}

/**
 * Interns each var and builds its metadata map. Each metadata map holds the source line, a column
 * of 1 and the .cljc file name. Literal values that are maps or tuples are also built here.
 */
static public void __init0()
{
const__0 = ((Var)(RT.var("clojure.core","in-ns")));
// The namespace name as a symbol with no namespace part; load() passes it to in-ns.
const__1 = ((AFn)(Symbol.intern(null,"ixveza.constants")));
const__2 = ((AFn)(Symbol.intern(null,"clojure.core")));
const__3 = ((Var)(RT.var("ixveza.constants","global-analytics-id")));
const__9 = ((AFn)(RT.map(RT.keyword(null,"line"),6,RT.keyword(null,"column"),1,RT.keyword(null,"file"),"ixveza/constants.cljc")));
const__10 = ((Var)(RT.var("ixveza.constants","realm")));
const__12 = ((AFn)(RT.map(RT.keyword(null,"line"),7,RT.keyword(null,"column"),1,RT.keyword(null,"file"),"ixveza/constants.cljc")));
const__13 = ((Var)(RT.var("ixveza.constants","api-realm")));
const__15 = ((AFn)(RT.map(RT.keyword(null,"line"),8,RT.keyword(null,"column"),1,RT.keyword(null,"file"),"ixveza/constants.cljc")));
const__16 = ((Var)(RT.var("ixveza.constants","default-license-id")));
const__18 = ((AFn)(RT.map(RT.keyword(null,"line"),9,RT.keyword(null,"column"),1,RT.keyword(null,"file"),"ixveza/constants.cljc")));
const__19 = ((Var)(RT.var("ixveza.constants","release")));
const__21 = ((AFn)(RT.map(RT.keyword(null,"line"),10,RT.keyword(null,"column"),1,RT.keyword(null,"file"),"ixveza/constants.cljc")));
// Both values are kept as strings, so the tag "94.4" stays text and never becomes a number.
const__24 = ((AFn)(RT.map(RT.keyword(null,"tag"),"94.4",RT.keyword(null,"time"),"2025-07-14-15-00")));
const__25 = ((Var)(RT.var("ixveza.constants","releases-edn-uri")));
const__27 = ((AFn)(RT.map(RT.keyword(null,"line"),11,RT.keyword(null,"column"),1,RT.keyword(null,"file"),"ixveza/constants.cljc")));
const__28 = ((Var)(RT.var("ixveza.constants","plausible-domain")));
const__30 = ((AFn)(RT.map(RT.keyword(null,"line"),13,RT.keyword(null,"column"),1,RT.keyword(null,"file"),"ixveza/constants.cljc")));
const__31 = ((Var)(RT.var("ixveza.constants","register-license-uri")));
const__33 = ((AFn)(RT.map(RT.keyword(null,"line"),15,RT.keyword(null,"column"),1,RT.keyword(null,"file"),"ixveza/constants.cljc")));
const__34 = ((Var)(RT.var("ixveza.constants","unregistered-license")));
const__36 = ((AFn)(RT.map(RT.keyword(null,"line"),16,RT.keyword(null,"column"),1,RT.keyword(null,"file"),"ixveza/constants.cljc")));
const__37 = ((Var)(RT.var("ixveza.constants","cljs-module-id")));
const__39 = ((AFn)(RT.map(RT.keyword(null,"line"),18,RT.keyword(null,"column"),1,RT.keyword(null,"file"),"ixveza/constants.cljc")));
const__42 = ((AFn)(clojure.lang.Tuple.create(RT.keyword(null,"ixveza"),RT.keyword(null,"kpow"))));
const__43 = ((Var)(RT.var("ixveza.constants","product-uri")));
const__45 = ((AFn)(RT.map(RT.keyword(null,"line"),20,RT.keyword(null,"column"),1,RT.keyword(null,"file"),"ixveza/constants.cljc")));
const__46 = ((Var)(RT.var("ixveza.constants","support-uri")));
const__48 = ((AFn)(RT.map(RT.keyword(null,"line"),21,RT.keyword(null,"column"),1,RT.keyword(null,"file"),"ixveza/constants.cljc")));
const__49 = ((Var)(RT.var("ixveza.constants","pricing-uri")));
const__51 = ((AFn)(RT.map(RT.keyword(null,"line"),22,RT.keyword(null,"column"),1,RT.keyword(null,"file"),"ixveza/constants.cljc")));
const__52 = ((Var)(RT.var("ixveza.constants","docs-uri")));
const__54 = ((AFn)(RT.map(RT.keyword(null,"line"),23,RT.keyword(null,"column"),1,RT.keyword(null,"file"),"ixveza/constants.cljc")));
const__55 = ((Var)(RT.var("ixveza.constants","releases-uri")));
const__57 = ((AFn)(RT.map(RT.keyword(null,"line"),24,RT.keyword(null,"column"),1,RT.keyword(null,"file"),"ixveza/constants.cljc")));
const__58 = ((Var)(RT.var("ixveza.constants","contact-uri")));
const__60 = ((AFn)(RT.map(RT.keyword(null,"line"),25,RT.keyword(null,"column"),1,RT.keyword(null,"file"),"ixveza/constants.cljc")));
const__61 = ((Var)(RT.var("ixveza.constants","get-started-uri")));
const__63 = ((AFn)(RT.map(RT.keyword(null,"line"),26,RT.keyword(null,"column"),1,RT.keyword(null,"file"),"ixveza/constants.cljc")));
const__64 = ((Var)(RT.var("ixveza.constants","eula-uri")));
const__66 = ((AFn)(RT.map(RT.keyword(null,"line"),27,RT.keyword(null,"column"),1,RT.keyword(null,"file"),"ixveza/constants.cljc")));
const__67 = ((Var)(RT.var("ixveza.constants","privacy-uri")));
const__69 = ((AFn)(RT.map(RT.keyword(null,"line"),28,RT.keyword(null,"column"),1,RT.keyword(null,"file"),"ixveza/constants.cljc")));
const__70 = ((Var)(RT.var("ixveza.constants","product-name")));
const__72 = ((AFn)(RT.map(RT.keyword(null,"line"),30,RT.keyword(null,"column"),1,RT.keyword(null,"file"),"ixveza/constants.cljc")));
const__73 = ((Var)(RT.var("ixveza.constants","tagline")));
const__75 = ((AFn)(RT.map(RT.keyword(null,"line"),31,RT.keyword(null,"column"),1,RT.keyword(null,"file"),"ixveza/constants.cljc")));
const__76 = ((Var)(RT.var("ixveza.constants","product-description")));
const__78 = ((AFn)(RT.map(RT.keyword(null,"line"),32,RT.keyword(null,"column"),1,RT.keyword(null,"file"),"ixveza/constants.cljc")));
const__79 = ((Var)(RT.var("ixveza.constants","branding")));
const__81 = ((AFn)(RT.map(RT.keyword(null,"line"),34,RT.keyword(null,"column"),1,RT.keyword(null,"file"),"ixveza/constants.cljc")));
// Outer keys :primary, :logo and :icon; the inner maps have :white and :zinc keys. For example,
// :icon with :zinc gives "img/logo/kpow-icon.png".
const__90 = ((AFn)(RT.map(RT.keyword(null,"primary"),RT.map(RT.keyword(null,"white"),"img/logo/kpow-primary-rev.svg",RT.keyword(null,"zinc"),"img/logo/kpow-primary.svg"),RT.keyword(null,"logo"),RT.map(RT.keyword(null,"white"),"img/logo/kpow-nostrap-rev.png",RT.keyword(null,"zinc"),"img/logo/kpow-nostrap.png"),RT.keyword(null,"icon"),RT.map(RT.keyword(null,"white"),"img/logo/kpow-icon-rev.png",RT.keyword(null,"zinc"),"img/logo/kpow-icon.png"))));
const__91 = ((Var)(RT.var("ixveza.constants","global-tenant-id")));
const__93 = ((AFn)(RT.map(RT.keyword(null,"line"),42,RT.keyword(null,"column"),1,RT.keyword(null,"file"),"ixveza/constants.cljc")));
const__94 = ((Var)(RT.var("ixveza.constants","docs")));
const__96 = ((AFn)(RT.map(RT.keyword(null,"line"),44,RT.keyword(null,"column"),1,RT.keyword(null,"file"),"ixveza/constants.cljc")));
}

/**
 * Builds only the large docs map. It is kept separate from __init0, and the static block calls it
 * before load(), which binds it to the docs var.
 */
static public void __init1()
{
// Keys are namespaced keywords such as :config/kjq, and each value is a documentation URL. Both
// :config/acl-permissions and :config/acl-setup map to the same URL. Several entries end in a
// #fragment that points at a section of a page.
const__141 = ((AFn)(RT.map(RT.keyword("config", "deployment-notes"),"https://docs.vendor.example/kpow-ee/installation/deployment-notes",RT.keyword("config", "kjq"), "https://docs.vendor.example/kpow-ee/features/data-inspect/kjq-filters",RT.keyword("config", "authentication"),"https://docs.vendor.example/kpow-ee/authentication/overview",RT.keyword("config", "topic-actions"), "https://docs.vendor.example/kpow-ee/mutations/topic-actions",RT.keyword("config", "role-based-access-control"),"https://docs.vendor.example/kpow-ee/authorization/role-based-access-control",RT.keyword("config", "bulk-actions"),"https://docs.vendor.example/kpow-ee/features/bulk-actions",RT.keyword("config", "schema-registry"), "https://docs.vendor.example/kpow-ee/config/schema-registry",RT.keyword("config", "quotas"),"https://docs.vendor.example/kpow-ee/mutations/quotas",RT.keyword("config", "tenancy"),"https://docs.vendor.example/kpow-ee/authorization/tenants",RT.keyword("config", "acl-permissions"),"https://docs.vendor.example/kpow-ee/installation/minimum-acl-permissions",RT.keyword("config", "data-inspect-stream"),"https://docs.vendor.example/kpow-ee/features/data-inspect/streaming-search",RT.keyword("config", "scheduled-mutations"),"https://docs.vendor.example/kpow-ee/mutations/group-actions#scheduling-a-mutation",RT.keyword("config", "audit-log"),"https://docs.vendor.example/kpow-ee/features/data-governance",RT.keyword("config", "broker-actions"),"https://docs.vendor.example/kpow-ee/mutations/broker-actions",RT.keyword("config", "cluster"),"https://docs.vendor.example/kpow-ee/config/kafka-cluster",RT.keyword("config", "data-inspect"),"https://docs.vendor.example/kpow-ee/features/data-inspect",RT.keyword("config", "group-actions"),"https://docs.vendor.example/kpow-ee/mutations/group-actions",RT.keyword("config", "authorized-roles"),"https://docs.vendor.example/kpow-ee/authorization/role-based-access-control#authorized-roles",RT.keyword("config", "schema-actions"),"https://docs.vendor.example/kpow-ee/mutations/schema-actions",RT.keyword("config", "connect"), "https://docs.vendor.example/kpow-ee/config/kafka-connect",RT.keyword("config", "admin-roles"), "https://docs.vendor.example/kpow-ee/authorization/role-based-access-control#admin-roles",RT.keyword("config", "ksqldb-actions"), "https://docs.vendor.example/kpow-ee/mutations/ksqldb",RT.keyword("config", "temporary-policies"),"https://docs.vendor.example/kpow-ee/authorization/administration/temporary-policies",RT.keyword("config", "data-produce"),"https://docs.vendor.example/kpow-ee/features/data-produce/",RT.keyword("config", "live-mode"), "https://docs.vendor.example/kpow-ee/features/live-mode",RT.keyword("config", "ce-troubleshooting"), "https://docs.vendor.example/kpow-ee/ce/troubleshooting",RT.keyword("config", "ksqldb"), "https://docs.vendor.example/kpow-ee/config/ksqldb",RT.keyword("config", "simple-access-control"),"https://docs.vendor.example/kpow-ee/authorization/simple-access-control",RT.keyword("config", "connect-actions"),"https://docs.vendor.example/kpow-ee/mutations/connect-actions",RT.keyword("config", "slack-webhook"),"https://docs.vendor.example/kpow-ee/features/webhook-integration",RT.keyword("config", "user-actions"),"https://docs.vendor.example/kpow-ee/authorization/overview#user-actions",RT.keyword("config", "acl-actions"),"https://docs.vendor.example/kpow-ee/mutations/acl-actions",RT.keyword("config", "producers"),"https://docs.vendor.example/kpow-ee/mutations/producers",RT.keyword("config", "jetty"),"https://docs.vendor.example/kpow-ee/features/https-connections",RT.keyword("config", "prometheus"),"https://docs.vendor.example/kpow-ee/features/prometheus",RT.keyword("config", "multi-cluster"),"https://docs.vendor.example/kpow-ee/config/multi-cluster",RT.keyword("config", "confluent-cloud"),"https://docs.vendor.example/kpow-ee/config/confluent-cloud",RT.keyword("config", "data-policies"),"https://docs.vendor.example/kpow-ee/features/data-policies",RT.keyword("config", "staged-mutations"),"https://docs.vendor.example/kpow-ee/authorization/administration/staged-mutations",RT.keyword("config", "authorization"),"https://docs.vendor.example/kpow-ee/authorization/overview",RT.keyword("config", "multi-connect"),"https://docs.vendor.example/kpow-ee/config/kafka-connect#configuring-multiple-connect-clusters",RT.keyword("config", "acl-setup"),"https://docs.vendor.example/kpow-ee/installation/minimum-acl-permissions",RT.keyword("config", "kafka-streams"),"https://docs.vendor.example/kpow-ee/features/kafka-streams",RT.keyword("config", "multi-schema"),"https://docs.vendor.example/kpow-ee/config/schema-registry#configuring-multiple-schema-registries")));
}

// Rethrows any throwable unchanged without declaring checked exceptions.
@SuppressWarnings("unchecked")
static private <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
{
// The cast is unchecked, so the compiler lets a checked Throwable pass through without a throws
// clause. The method never returns normally; its return type only lets callers write "throw
// rethrow(t)".
throw (T) thrown;
}
}
