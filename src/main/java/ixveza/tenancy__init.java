package ixveza;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.MultiFn;
import clojure.lang.PersistentHashSet;
import clojure.lang.PersistentList;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;
import java.util.concurrent.Callable;

/**
 * Loader class for the ixveza.tenancy namespace. Its static initializer creates all the Vars,
 * registers the tenant specs and binds each function and value in source order. Loading the class
 * a second time repeats none of this, because the static initializer runs only once per class
 * loader.
 */
public class tenancy__init {
public static Var inNsVar;
public static AFn nsSymbol;
public static AFn coreNsSymbol;
public static Var defImplVar;
public static Keyword kwTenantResourceTaxon;
public static Object taxonSpecForm;
public static Var specImplVar;
public static Keyword kwRbacResource;
public static Keyword kwTenantResourceTaxons;
public static Object taxonsCollOfForm;
public static Var everyImplVar;
public static Keyword kwConformAll;
public static Keyword kwKindForm;
public static Keyword kwDescribe;
public static Object collOfTaxonForm;
public static Keyword kwCpred;
public static Keyword kwTenantResourceType;
public static AFn excludeIncludeSet;
public static AFn excludeIncludeSet2;
public static Keyword kwTenantId;
public static AFn stringPredSymbol;
public static Var stringPredVar;
public static Keyword kwTenantName;
public static AFn stringPredSymbol2;
public static Keyword kwTenantDescription;
public static AFn stringPredSymbol3;
public static Keyword kwTenantRole;
public static AFn stringPredSymbol4;
public static Keyword kwTenantRoles;
public static Object collOfRoleForm;
public static Object collOfRoleList;
public static Keyword kwTenantResource;
public static Object keysTaxonTypeForm;
public static Var mapSpecImplVar;
public static Keyword kwReqUn;
public static AFn taxonTypeTuple;
public static Keyword kwOptUn;
public static Keyword kwGfn;
public static Keyword kwPredExprs;
public static Keyword kwKeysPred;
public static Keyword kwOptKeys;
public static Keyword kwReqSpecs;
public static AFn taxonTypeTuple2;
public static Keyword kwReq;
public static Keyword kwReqKeys;
public static AFn taxonTypeTuple3;
public static Keyword kwOptSpecs;
public static Keyword kwPredForms;
public static AFn predFormsTuple;
public static Keyword kwOpt;
public static Keyword kwTenantResources;
public static Object collOfResourceForm;
public static Object collOfResourceList;
public static Keyword kwTenantInternal;
public static AFn booleanPredSymbol;
public static Var booleanPredVar;
public static Keyword kwIxvezaTenant;
public static Object keysTenantForm;
public static AFn tenantKeysTuple;
public static AFn descriptionTuple;
public static AFn descriptionOptTuple;
public static AFn tenantKeysTuple2;
public static AFn plainKeysTuple;
public static AFn descriptionTuple2;
public static AFn predFormsTuple2;
public static Keyword kwUniqueIds;
public static Object uniqueIdsFnForm;
public static Var expoundDefmsgVar;
public static Keyword kwIxvezaTenants;
public static Object andTenantsForm;
public static Var andSpecImplVar;
public static AFn andTuple;
public static Object collOfTenantList;
public static Var internalTopicsVar;
public static AFn metaInternalTopics;
public static AFn internalTopicsSet;
public static Var internalGroupsVar;
public static AFn metaInternalGroups;
public static AFn internalGroupsSet;
public static Var excludedTopicResourcesVar;
public static AFn metaExcludedTopicResources;
public static Var mapvVar;
public static Var excludedGroupResourcesVar;
public static AFn metaExcludedGroupResources;
public static Var excludedResourcesVar;
public static AFn metaExcludedResources;
public static Var intoVar;
public static Var globalTenantsVar;
public static AFn metaGlobalTenants;
public static Var freeVersionTenantsVar;
public static AFn metaFreeVersionTenants;
public static Var globalTenantsYamlVar;
public static AFn metaGlobalTenantsYaml;
public static Var globalTenantIdVar;
public static AFn metaGlobalTenantId;
public static Var constantsGlobalTenantIdVar;
public static Var applicableTenantResourceVar;
public static AFn metaApplicableTenantResource;
public static Var applicableTenantVar;
public static AFn metaApplicableTenant;
public static Var inferredTargetsVar;
public static AFn metaInferredTargets;
public static Var memoInferredTargetsVar;
public static AFn metaMemoInferredTargets;
public static Var memoizeTtlVar;
public static Keyword kwTtlThreshold;
public static Object ttlThresholdValue;
public static Var inferredResourcesVar;
public static AFn metaInferredResources;
public static AFn metaApplicableTenantFn;
public static Var applicableTenantsSnapshotVar;
public static AFn metaApplicableTenantsSnapshot;
public static Var domainTenantTaxonVar;
public static AFn metaDomainTenantTaxon;
public static Var includedForTenantVar;
public static AFn metaIncludedForTenant;
public static Var includedInferredVar;
public static AFn metaIncludedInferred;
public static Var excludedForTenantVar;
public static AFn metaExcludedForTenant;
public static Var tenancySnapshotsVar;
public static AFn metaTenancySnapshots;
public static Var layerTenancyVar;
public static AFn metaLayerTenancy;
public static Var mutationForTenantVar;
public static AFn metaMutationForTenant;
public static Var yamlResourceTaxonVar;
public static AFn metaYamlResourceTaxon;
public static Var validateYamlKeysVar;
public static AFn metaValidateYamlKeys;
public static Var yamlResourceTaxonXfVar;
public static AFn metaYamlResourceTaxonXf;
public static Var mapcatVar;
public static Var implicitWildcardVar;
public static AFn metaImplicitWildcard;
public static AFn implicitResourcesValue;
public static Var implicitResourcesVar;
public static AFn metaImplicitResources;
public static Var yamlTenantVar;
public static AFn metaYamlTenant;
public static Var yamlTenantsVar;
public static AFn metaYamlTenants;
public static Var tenancyFromFileVar;
public static AFn metaTenancyFromFile;
public static Var validateTenantsVar;
public static AFn metaValidateTenants;
public static Var readTenantsVar;
public static AFn metaReadTenants;
public static Var kpowMenuItemsVar;
public static AFn metaKpowMenuItems;
public static AFn kpowMenuItemsValue;
public static Var flexMenuItemsVar;
public static AFn metaFlexMenuItems;
public static AFn flexMenuItemsValue;
public static Var flowMenuItemsVar;
public static AFn metaFlowMenuItems;
public static AFn flowMenuItemsValue;
public static Var presentationModeVar;
public static Keyword kwDefault;
/**
 * Runs the namespace body top to bottom. Order matters: specs are registered before the Vars that
 * may validate against them, and derived Vars are bound only after the Vars they read.
 */
public static void load()  {
        try {

((IFn)(inNsVar.getRawRoot())).invoke(nsSymbol);
((IFn)(new tenancy$loading__6814__auto____10795())).invoke();
// Every namespace except clojure.core takes this branch, so the namespace's reference step runs
// inside a single STM transaction.
if(!((Symbol)(nsSymbol)).equals(coreNsSymbol))
 LockingTransaction.runInTransaction(((Callable)(new tenancy$fn__12164())));
((IFn)(defImplVar.getRawRoot())).invoke(kwTenantResourceTaxon,taxonSpecForm,((IFn)(specImplVar.getRawRoot())).invoke(kwRbacResource,kwRbacResource,null,null));
((IFn)(defImplVar.getRawRoot())).invoke(kwTenantResourceTaxons,taxonsCollOfForm,((IFn)(everyImplVar.getRawRoot())).invoke(kwTenantResourceTaxon,kwTenantResourceTaxon,RT.mapUniqueKeys(kwConformAll,Boolean.TRUE,kwKindForm,null,kwDescribe,collOfTaxonForm,kwCpred,new tenancy$fn__12167()),null));
((IFn)(defImplVar.getRawRoot())).invoke(kwTenantResourceType,excludeIncludeSet,excludeIncludeSet2);
((IFn)(defImplVar.getRawRoot())).invoke(kwTenantId,stringPredSymbol,stringPredVar.getRawRoot());
((IFn)(defImplVar.getRawRoot())).invoke(kwTenantName,stringPredSymbol2,stringPredVar.getRawRoot());
((IFn)(defImplVar.getRawRoot())).invoke(kwTenantDescription,stringPredSymbol3,stringPredVar.getRawRoot());
((IFn)(defImplVar.getRawRoot())).invoke(kwTenantRole,stringPredSymbol4,stringPredVar.getRawRoot());
((IFn)(defImplVar.getRawRoot())).invoke(kwTenantRoles,collOfRoleForm,((IFn)(everyImplVar.getRawRoot())).invoke(kwTenantRole,kwTenantRole,RT.mapUniqueKeys(kwConformAll,Boolean.TRUE,kwKindForm,null,kwDescribe,collOfRoleList,kwCpred,new tenancy$fn__12170()),null));
((IFn)(defImplVar.getRawRoot())).invoke(kwTenantResource,keysTaxonTypeForm,((IFn)(mapSpecImplVar.getRawRoot())).invoke(RT.mapUniqueKeys(kwReqUn,taxonTypeTuple,kwOptUn,null,kwGfn,null,kwPredExprs,Tuple.create(new tenancy$fn__12173(),new tenancy$fn__12175(),new tenancy$fn__12177()),kwKeysPred,new tenancy$fn__12179(),kwOptKeys,PersistentVector.EMPTY,kwReqSpecs,taxonTypeTuple2,kwReq,null,kwReqKeys,taxonTypeTuple3,kwOptSpecs,PersistentVector.EMPTY,kwPredForms,predFormsTuple,kwOpt,null)));
((IFn)(defImplVar.getRawRoot())).invoke(kwTenantResources,collOfResourceForm,((IFn)(everyImplVar.getRawRoot())).invoke(kwTenantResource,kwTenantResource,RT.mapUniqueKeys(kwConformAll,Boolean.TRUE,kwKindForm,null,kwDescribe,collOfResourceList,kwCpred,new tenancy$fn__12184()),null));
((IFn)(defImplVar.getRawRoot())).invoke(kwTenantInternal,booleanPredSymbol,booleanPredVar.getRawRoot());
((IFn)(defImplVar.getRawRoot())).invoke(kwIxvezaTenant,keysTenantForm,((IFn)(mapSpecImplVar.getRawRoot())).invoke(RT.mapUniqueKeys(kwReqUn,tenantKeysTuple,kwOptUn,descriptionTuple,kwGfn,null,kwPredExprs,Tuple.create(new tenancy$fn__12187(),new tenancy$fn__12189(),new tenancy$fn__12191(),new tenancy$fn__12193(),new tenancy$fn__12195(),new tenancy$fn__12197()),kwKeysPred,new tenancy$fn__12199(),kwOptKeys,descriptionOptTuple,kwReqSpecs,tenantKeysTuple2,kwReq,null,kwReqKeys,plainKeysTuple,kwOptSpecs,descriptionTuple2,kwPredForms,predFormsTuple2,kwOpt,null)));
((IFn)(defImplVar.getRawRoot())).invoke(kwUniqueIds,uniqueIdsFnForm,new tenancy$fn__12206());
((IFn)(expoundDefmsgVar.getRawRoot())).invoke(kwUniqueIds,"Tenant names must be unique");
((IFn)(defImplVar.getRawRoot())).invoke(kwIxvezaTenants,andTenantsForm,((IFn)(andSpecImplVar.getRawRoot())).invoke(andTuple,Tuple.create(((IFn)(everyImplVar.getRawRoot())).invoke(kwIxvezaTenant,kwIxvezaTenant,RT.mapUniqueKeys(kwConformAll,Boolean.TRUE,kwKindForm,null,kwDescribe,collOfTenantList,kwCpred,new tenancy$fn__12209()),null),kwUniqueIds),null));
{
Var target = internalTopicsVar;
target.setMeta(((IPersistentMap)(metaInternalTopics)));
target.bindRoot(internalTopicsSet);
}
{
Var target = internalGroupsVar;
target.setMeta(((IPersistentMap)(metaInternalGroups)));
target.bindRoot(internalGroupsSet);
}
{
Var target = excludedTopicResourcesVar;
target.setMeta(((IPersistentMap)(metaExcludedTopicResources)));
// Built once at load time from the root of internal-topics. Rebinding internal-topics later does
// not update this vector. With the nine topic names in the set, it holds nine entries, in the
// set's iteration order.
target.bindRoot(((IFn)(mapvVar.getRawRoot())).invoke(new tenancy$fn__12211(),internalTopicsVar.getRawRoot()));
}
{
Var target = excludedGroupResourcesVar;
target.setMeta(((IPersistentMap)(metaExcludedGroupResources)));
// Same as for topics: derived once from internal-groups, three entries, and stale if
// internal-groups is rebound.
target.bindRoot(((IFn)(mapvVar.getRawRoot())).invoke(new tenancy$fn__12213(),internalGroupsVar.getRawRoot()));
}
{
Var target = excludedResourcesVar;
target.setMeta(((IPersistentMap)(metaExcludedResources)));
// Concatenates the topic entries and then the group entries into the topic vector. With the
// current sets that gives 9 + 3 = 12 entries. Both Vars must already be bound, which the order
// above ensures.
target.bindRoot(((IFn)(intoVar.getRawRoot())).invoke(excludedTopicResourcesVar.getRawRoot(),excludedGroupResourcesVar.getRawRoot()));
}
{
Var target = globalTenantsVar;
target.setMeta(((IPersistentMap)(metaGlobalTenants)));
target.bindRoot(new tenancy$global_tenants());
}
{
Var target = freeVersionTenantsVar;
target.setMeta(((IPersistentMap)(metaFreeVersionTenants)));
target.bindRoot(new tenancy$free_version_tenants());
}
{
Var target = globalTenantsYamlVar;
target.setMeta(((IPersistentMap)(metaGlobalTenantsYaml)));
target.bindRoot(new tenancy$global_tenants_when_yaml_config());
}
{
Var target = globalTenantIdVar;
target.setMeta(((IPersistentMap)(metaGlobalTenantId)));
// Copies the current root of the constants Var at load time. A later change there is not seen
// through this Var.
target.bindRoot(constantsGlobalTenantIdVar.getRawRoot());
}
{
Var target = applicableTenantResourceVar;
target.setMeta(((IPersistentMap)(metaApplicableTenantResource)));
target.bindRoot(new tenancy$applicable_tenant_resource_QMARK_());
}
// declared only here; the root is bound further down
{
Var target = applicableTenantVar;
target.setMeta(((IPersistentMap)(metaApplicableTenant)));
}
{
Var target = inferredTargetsVar;
target.setMeta(((IPersistentMap)(metaInferredTargets)));
target.bindRoot(new tenancy$inferred_targets());
}
{
// Wraps inferred-targets in a TTL memoizer with a threshold of 30000, which core.memoize reads as
// milliseconds, so results are cached per argument list for 30 s. It captures the current root
// function, so rebinding inferred-targets later does not change what this cache calls.
Var target = memoInferredTargetsVar;
target.setMeta(((IPersistentMap)(metaMemoInferredTargets)));
target.bindRoot(((IFn)(memoizeTtlVar.getRawRoot())).invoke(inferredTargetsVar.getRawRoot(),kwTtlThreshold,ttlThresholdValue));
}
{
Var target = inferredResourcesVar;
target.setMeta(((IPersistentMap)(metaInferredResources)));
target.bindRoot(new tenancy$inferred_resources());
}
{
// The declared Var receives its real metadata and function at this point. It must come after
// inferred-resources and memo-inferred-targets are bound if it reads them when called.
Var target = applicableTenantVar;
target.setMeta(((IPersistentMap)(metaApplicableTenantFn)));
target.bindRoot(new tenancy$applicable_tenant_QMARK_());
}
{
Var target = applicableTenantsSnapshotVar;
target.setMeta(((IPersistentMap)(metaApplicableTenantsSnapshot)));
target.bindRoot(new tenancy$applicable_tenants_for_snapshot());
}
{
Var target = domainTenantTaxonVar;
target.setMeta(((IPersistentMap)(metaDomainTenantTaxon)));
target.bindRoot(new tenancy$domain_tenant_taxon());
}
{
Var target = includedForTenantVar;
target.setMeta(((IPersistentMap)(metaIncludedForTenant)));
target.bindRoot(new tenancy$included_for_tenant_QMARK_());
}
{
Var target = includedInferredVar;
target.setMeta(((IPersistentMap)(metaIncludedInferred)));
target.bindRoot(new tenancy$included_inferred());
}
{
Var target = excludedForTenantVar;
target.setMeta(((IPersistentMap)(metaExcludedForTenant)));
target.bindRoot(new tenancy$excluded_for_tenant_QMARK_());
}
{
Var target = tenancySnapshotsVar;
target.setMeta(((IPersistentMap)(metaTenancySnapshots)));
target.bindRoot(new tenancy$tenancy_snapshots());
}
{
Var target = layerTenancyVar;
target.setMeta(((IPersistentMap)(metaLayerTenancy)));
target.bindRoot(new tenancy$layer_tenancy_QMARK_());
}
{
Var target = mutationForTenantVar;
target.setMeta(((IPersistentMap)(metaMutationForTenant)));
target.bindRoot(new tenancy$mutation_for_tenant_QMARK_());
}
{
Var target = yamlResourceTaxonVar;
target.setMeta(((IPersistentMap)(metaYamlResourceTaxon)));
target.bindRoot(new tenancy$yaml_resource__GT_taxon());
}
{
Var target = validateYamlKeysVar;
target.setMeta(((IPersistentMap)(metaValidateYamlKeys)));
target.bindRoot(new tenancy$validate_yaml_resource_keys());
}
{
Var target = yamlResourceTaxonXfVar;
target.setMeta(((IPersistentMap)(metaYamlResourceTaxonXf)));
// mapcat with only a function and no collection returns a transducer. It is built once and shared,
// so each input item can expand into zero or more taxons.
target.bindRoot(((IFn)(mapcatVar.getRawRoot())).invoke(new tenancy$fn__12285()));
}
{
Var target = implicitWildcardVar;
target.setMeta(((IPersistentMap)(metaImplicitWildcard)));
target.bindRoot(implicitResourcesValue);
}
{
Var target = implicitResourcesVar;
target.setMeta(((IPersistentMap)(metaImplicitResources)));
target.bindRoot(new tenancy$implicit_resources());
}
{
Var target = yamlTenantVar;
target.setMeta(((IPersistentMap)(metaYamlTenant)));
target.bindRoot(new tenancy$yaml__GT_tenant());
}
{
Var target = yamlTenantsVar;
target.setMeta(((IPersistentMap)(metaYamlTenants)));
target.bindRoot(new tenancy$yaml__GT_tenants());
}
{
Var target = tenancyFromFileVar;
target.setMeta(((IPersistentMap)(metaTenancyFromFile)));
target.bindRoot(new tenancy$tenancy_from_file());
}
{
Var target = validateTenantsVar;
target.setMeta(((IPersistentMap)(metaValidateTenants)));
target.bindRoot(new tenancy$validate_tenants());
}
{
Var target = readTenantsVar;
target.setMeta(((IPersistentMap)(metaReadTenants)));
target.bindRoot(new tenancy$read_tenants());
}
((IFn)(new tenancy$fn__12312())).invoke();
{
Var target = kpowMenuItemsVar;
target.setMeta(((IPersistentMap)(metaKpowMenuItems)));
target.bindRoot(kpowMenuItemsValue);
}
{
Var target = flexMenuItemsVar;
target.setMeta(((IPersistentMap)(metaFlexMenuItems)));
target.bindRoot(flexMenuItemsValue);
}
{
Var target = flowMenuItemsVar;
target.setMeta(((IPersistentMap)(metaFlowMenuItems)));
target.bindRoot(flowMenuItemsValue);
}
((MultiFn)(presentationModeVar.getRawRoot())).addMethod(kwDefault,((IFn)(new tenancy$fn__12316())));
((MultiFn)(presentationModeVar.getRawRoot())).addMethod("HIDE_RESOURCES",((IFn)(new tenancy$fn__12318())));
        } catch (Throwable thrown) {
            // Passes any Throwable, checked ones included, to the caller unchanged instead of
            // wrapping it, so a failed namespace load shows its real cause.
            throw rethrow(thrown);
        }
        }
/**
 * Resolving a Var here creates or interns it in its namespace. Vars from other namespaces, such as
 * clojure.spec.alpha, clojure.core.memoize and expound.alpha, only have values once those
 * namespaces are loaded, which load() needs before it uses them.
 */
public static void __init0() {
        inNsVar = (Var)(RT.var("clojure.core","in-ns"));
nsSymbol = (AFn)(Symbol.intern(null,"ixveza.tenancy"));
coreNsSymbol = (AFn)(Symbol.intern(null,"clojure.core"));
defImplVar = (Var)(RT.var("clojure.spec.alpha","def-impl"));
kwTenantResourceTaxon = (Keyword)(RT.keyword("tenant.resource", "taxon"));
// Quoted spec forms carry line and column metadata so spec and expound can point back to the
// source.
taxonSpecForm = ((IObj)(PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("clojure.spec.alpha", "spec"), RT.keyword("rbac.resource", "resource")})))).withMeta((IPersistentMap)(RT.map(RT.keyword(null, "line"), Integer.valueOf(13), RT.keyword(null, "column"), Integer.valueOf(3))));
specImplVar = (Var)(RT.var("clojure.spec.alpha","spec-impl"));
kwRbacResource = (Keyword)(RT.keyword("rbac.resource", "resource"));
kwTenantResourceTaxons = (Keyword)(RT.keyword("tenant.resource", "taxons"));
taxonsCollOfForm = ((IObj)(PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("clojure.spec.alpha", "coll-of"), RT.keyword("tenant.resource", "taxon")})))).withMeta((IPersistentMap)(RT.map(RT.keyword(null, "line"), Integer.valueOf(16), RT.keyword(null, "column"), Integer.valueOf(3))));
everyImplVar = (Var)(RT.var("clojure.spec.alpha","every-impl"));
kwConformAll = (Keyword)(RT.keyword("clojure.spec.alpha", "conform-all"));
kwKindForm = (Keyword)(RT.keyword("clojure.spec.alpha", "kind-form"));
kwDescribe = (Keyword)(RT.keyword("clojure.spec.alpha", "describe"));
// The describe forms are kept without metadata, separate from the quoted forms that carry it. They
// only have to print the same as those forms.
collOfTaxonForm = PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("clojure.spec.alpha", "coll-of"), RT.keyword("tenant.resource", "taxon")}));
kwCpred = (Keyword)(RT.keyword("clojure.spec.alpha", "cpred"));
kwTenantResourceType = (Keyword)(RT.keyword("tenant.resource", "type"));
excludeIncludeSet = (AFn)(PersistentHashSet.create(RT.keyword(null, "exclude"), RT.keyword(null, "include")));
excludeIncludeSet2 = (AFn)(PersistentHashSet.create(RT.keyword(null, "exclude"), RT.keyword(null, "include")));
kwTenantId = (Keyword)(RT.keyword("tenant", "id"));
stringPredSymbol = (AFn)(Symbol.intern("clojure.core", "string?"));
stringPredVar = (Var)(RT.var("clojure.core","string?"));
kwTenantName = (Keyword)(RT.keyword("tenant", "name"));
stringPredSymbol2 = (AFn)(Symbol.intern("clojure.core", "string?"));
kwTenantDescription = (Keyword)(RT.keyword("tenant", "description"));
stringPredSymbol3 = (AFn)(Symbol.intern("clojure.core", "string?"));
kwTenantRole = (Keyword)(RT.keyword("tenant", "role"));
stringPredSymbol4 = (AFn)(Symbol.intern("clojure.core", "string?"));
kwTenantRoles = (Keyword)(RT.keyword("tenant", "roles"));
collOfRoleForm = ((IObj)(PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("clojure.spec.alpha", "coll-of"), RT.keyword("tenant", "role")})))).withMeta((IPersistentMap)(RT.map(RT.keyword(null, "line"), Integer.valueOf(25), RT.keyword(null, "column"), Integer.valueOf(22))));
collOfRoleList = PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("clojure.spec.alpha", "coll-of"), RT.keyword("tenant", "role")}));
kwTenantResource = (Keyword)(RT.keyword("tenant", "resource"));
keysTaxonTypeForm = ((IObj)(PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("clojure.spec.alpha", "keys"), RT.keyword(null, "req-un"), Tuple.create(RT.keyword("tenant.resource", "taxon"), RT.keyword("tenant.resource", "type"))})))).withMeta((IPersistentMap)(RT.map(RT.keyword(null, "line"), Integer.valueOf(26), RT.keyword(null, "column"), Integer.valueOf(25))));
mapSpecImplVar = (Var)(RT.var("clojure.spec.alpha","map-spec-impl"));
kwReqUn = (Keyword)(RT.keyword(null, "req-un"));
taxonTypeTuple = (AFn)(Tuple.create(RT.keyword("tenant.resource", "taxon"), RT.keyword("tenant.resource", "type")));
kwOptUn = (Keyword)(RT.keyword(null, "opt-un"));
kwGfn = (Keyword)(RT.keyword(null, "gfn"));
kwPredExprs = (Keyword)(RT.keyword(null, "pred-exprs"));
kwKeysPred = (Keyword)(RT.keyword(null, "keys-pred"));
kwOptKeys = (Keyword)(RT.keyword(null, "opt-keys"));
kwReqSpecs = (Keyword)(RT.keyword(null, "req-specs"));
taxonTypeTuple2 = (AFn)(Tuple.create(RT.keyword("tenant.resource", "taxon"), RT.keyword("tenant.resource", "type")));
kwReq = (Keyword)(RT.keyword(null, "req"));
kwReqKeys = (Keyword)(RT.keyword(null, "req-keys"));
// The unqualified required keys are what is actually looked up in the input map. The namespaced
// twins in taxonTypeTuple2 name the specs used for their values.
taxonTypeTuple3 = (AFn)(Tuple.create(RT.keyword(null, "taxon"), RT.keyword(null, "type")));
kwOptSpecs = (Keyword)(RT.keyword(null, "opt-specs"));
kwPredForms = (Keyword)(RT.keyword(null, "pred-forms"));
// Printable forms of the three tenant.resource predicates, in the same order as the functions
// passed as pred-exprs. The two lists must line up one to one.
predFormsTuple = (AFn)(Tuple.create(PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("clojure.core", "fn"), Tuple.create(Symbol.intern(null, "%")), PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("clojure.core", "map?"), Symbol.intern(null, "%")}))})), PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("clojure.core", "fn"), Tuple.create(Symbol.intern(null, "%")), PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("clojure.core", "contains?"), Symbol.intern(null, "%"), RT.keyword(null, "taxon")}))})), PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("clojure.core", "fn"), Tuple.create(Symbol.intern(null, "%")), PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("clojure.core", "contains?"), Symbol.intern(null, "%"), RT.keyword(null, "type")}))}))));
kwOpt = (Keyword)(RT.keyword(null, "opt"));
kwTenantResources = (Keyword)(RT.keyword("tenant", "resources"));
collOfResourceForm = ((IObj)(PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("clojure.spec.alpha", "coll-of"), RT.keyword("tenant", "resource")})))).withMeta((IPersistentMap)(RT.map(RT.keyword(null, "line"), Integer.valueOf(27), RT.keyword(null, "column"), Integer.valueOf(26))));
collOfResourceList = PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("clojure.spec.alpha", "coll-of"), RT.keyword("tenant", "resource")}));
kwTenantInternal = (Keyword)(RT.keyword("tenant", "internal?"));
booleanPredSymbol = (AFn)(Symbol.intern("clojure.core", "boolean?"));
booleanPredVar = (Var)(RT.var("clojure.core","boolean?"));
kwIxvezaTenant = (Keyword)(RT.keyword("ixveza.tenancy", "tenant"));
keysTenantForm = ((IObj)(PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("clojure.spec.alpha", "keys"), RT.keyword(null, "req-un"), Tuple.create(RT.keyword("tenant", "id"), RT.keyword("tenant", "name"), RT.keyword("tenant", "roles"), RT.keyword("tenant", "resources"), RT.keyword("tenant", "internal?")), RT.keyword(null, "opt-un"), Tuple.create(RT.keyword("tenant", "description"))})))).withMeta((IPersistentMap)(RT.map(RT.keyword(null, "line"), Integer.valueOf(30), RT.keyword(null, "column"), Integer.valueOf(3))));
tenantKeysTuple = (AFn)(Tuple.create(RT.keyword("tenant", "id"), RT.keyword("tenant", "name"), RT.keyword("tenant", "roles"), RT.keyword("tenant", "resources"), RT.keyword("tenant", "internal?")));
descriptionTuple = (AFn)(Tuple.create(RT.keyword("tenant", "description")));
descriptionOptTuple = (AFn)(Tuple.create(RT.keyword(null, "description")));
tenantKeysTuple2 = (AFn)(Tuple.create(RT.keyword("tenant", "id"), RT.keyword("tenant", "name"), RT.keyword("tenant", "roles"), RT.keyword("tenant", "resources"), RT.keyword("tenant", "internal?")));
plainKeysTuple = (AFn)(Tuple.create(RT.keyword(null, "id"), RT.keyword(null, "name"), RT.keyword(null, "roles"), RT.keyword(null, "resources"), RT.keyword(null, "internal?")));
descriptionTuple2 = (AFn)(Tuple.create(RT.keyword("tenant", "description")));
// Six forms, one for each tenant predicate: the map check first, then one contains? check for each
// required key, in the same order as the functions in load().
predFormsTuple2 = (AFn)(Tuple.create(PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("clojure.core", "fn"), Tuple.create(Symbol.intern(null, "%")), PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("clojure.core", "map?"), Symbol.intern(null, "%")}))})), PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("clojure.core", "fn"), Tuple.create(Symbol.intern(null, "%")), PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("clojure.core", "contains?"), Symbol.intern(null, "%"), RT.keyword(null, "id")}))})), PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("clojure.core", "fn"), Tuple.create(Symbol.intern(null, "%")), PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("clojure.core", "contains?"), Symbol.intern(null, "%"), RT.keyword(null, "name")}))})), PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("clojure.core", "fn"), Tuple.create(Symbol.intern(null, "%")), PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("clojure.core", "contains?"), Symbol.intern(null, "%"), RT.keyword(null, "roles")}))})), PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("clojure.core", "fn"), Tuple.create(Symbol.intern(null, "%")), PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("clojure.core", "contains?"), Symbol.intern(null, "%"), RT.keyword(null, "resources")}))})), PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("clojure.core", "fn"), Tuple.create(Symbol.intern(null, "%")), PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("clojure.core", "contains?"), Symbol.intern(null, "%"), RT.keyword(null, "internal?")}))}))));
kwUniqueIds = (Keyword)(RT.keyword("ixveza.tenancy", "unique-ids"));
// The quoted source of the unique-ids check, kept for spec error reports. Example: ids ["a" "b"
// "a"] give count 3 against a set count of 2, so the check fails.
uniqueIdsFnForm = ((IObj)(PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("clojure.core", "fn"), Tuple.create(Symbol.intern(null, "coll")), ((IObj)(PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("clojure.core", "let"), Tuple.create(Symbol.intern(null, "names"), ((IObj)(PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("clojure.core", "map"), RT.keyword(null, "id"), Symbol.intern(null, "coll")})))).withMeta((IPersistentMap)(RT.map(RT.keyword(null, "line"), Integer.valueOf(35), RT.keyword(null, "column"), Integer.valueOf(17))))), ((IObj)(PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("clojure.core", "="), ((IObj)(PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("clojure.core", "count"), Symbol.intern(null, "names")})))).withMeta((IPersistentMap)(RT.map(RT.keyword(null, "line"), Integer.valueOf(36), RT.keyword(null, "column"), Integer.valueOf(10)))), ((IObj)(PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("clojure.core", "count"), ((IObj)(PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("clojure.core", "set"), Symbol.intern(null, "names")})))).withMeta((IPersistentMap)(RT.map(RT.keyword(null, "line"), Integer.valueOf(36), RT.keyword(null, "column"), Integer.valueOf(31))))})))).withMeta((IPersistentMap)(RT.map(RT.keyword(null, "line"), Integer.valueOf(36), RT.keyword(null, "column"), Integer.valueOf(24))))})))).withMeta((IPersistentMap)(RT.map(RT.keyword(null, "line"), Integer.valueOf(36), RT.keyword(null, "column"), Integer.valueOf(7))))})))).withMeta((IPersistentMap)(RT.map(RT.keyword(null, "line"), Integer.valueOf(35), RT.keyword(null, "column"), Integer.valueOf(5))))})))).withMeta((IPersistentMap)(RT.map(RT.keyword(null, "line"), Integer.valueOf(34), RT.keyword(null, "column"), Integer.valueOf(3))));
expoundDefmsgVar = (Var)(RT.var("expound.alpha","defmsg"));
kwIxvezaTenants = (Keyword)(RT.keyword("ixveza.tenancy", "tenants"));
// The quoted form and andTuple below must stay in step with the spec built in load(), or error
// reports will show a different form from the one that actually ran.
andTenantsForm = ((IObj)(PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("clojure.spec.alpha", "and"), ((IObj)(PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("clojure.spec.alpha", "coll-of"), RT.keyword("ixveza.tenancy", "tenant")})))).withMeta((IPersistentMap)(RT.map(RT.keyword(null, "line"), Integer.valueOf(43), RT.keyword(null, "column"), Integer.valueOf(10)))), RT.keyword("ixveza.tenancy", "unique-ids")})))).withMeta((IPersistentMap)(RT.map(RT.keyword(null, "line"), Integer.valueOf(43), RT.keyword(null, "column"), Integer.valueOf(3))));
andSpecImplVar = (Var)(RT.var("clojure.spec.alpha","and-spec-impl"));
andTuple = (AFn)(Tuple.create(((IObj)(PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("clojure.spec.alpha", "coll-of"), RT.keyword("ixveza.tenancy", "tenant")})))).withMeta((IPersistentMap)(RT.map(RT.keyword(null, "line"), Integer.valueOf(43), RT.keyword(null, "column"), Integer.valueOf(10)))), RT.keyword("ixveza.tenancy", "unique-ids")));
collOfTenantList = PersistentList.create(Arrays.asList(new Object[]{Symbol.intern("clojure.spec.alpha", "coll-of"), RT.keyword("ixveza.tenancy", "tenant")}));
internalTopicsVar = (Var)(RT.var("ixveza.tenancy","internal-topics"));
metaInternalTopics = (AFn)(RT.map(RT.keyword(null, "line"), Integer.valueOf(46), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/tenancy.clj"));
// Names in this set are matched exactly. Only the groups set below uses a '*' pattern.
internalTopicsSet = (AFn)(PersistentHashSet.create("__consumer_offsets", "__oprtr_snapshot_state", "oprtr.compute.metrics.v2-oprtr_metric_v2_pt1m-changelog", "oprtr_audit_log", "__oprtr_audit_log", "oprtr_metric_pt1m", "oprtr.compute.snapshots.v2-oprtr_snaphot_state_v2-changelog", "__oprtr_metric_pt1m", "oprtr_snapshot_state"));
internalGroupsVar = (Var)(RT.var("ixveza.tenancy","internal-groups"));
metaInternalGroups = (AFn)(RT.map(RT.keyword(null, "line"), Integer.valueOf(57), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/tenancy.clj"));
// One entry ends in '*'. Whether it acts as a prefix pattern depends on how the excluded resources
// are matched elsewhere, because here it is just a string.
internalGroupsSet = (AFn)(PersistentHashSet.create("oprtr.compute.metrics.v2", "amazon.msk.canary*", "oprtr.compute.snapshots.v2"));
excludedTopicResourcesVar = (Var)(RT.var("ixveza.tenancy","excluded-topic-resources"));
metaExcludedTopicResources = (AFn)(RT.map(RT.keyword(null, "line"), Integer.valueOf(62), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/tenancy.clj"));
mapvVar = (Var)(RT.var("clojure.core","mapv"));
excludedGroupResourcesVar = (Var)(RT.var("ixveza.tenancy","excluded-group-resources"));
metaExcludedGroupResources = (AFn)(RT.map(RT.keyword(null, "line"), Integer.valueOf(68), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/tenancy.clj"));
excludedResourcesVar = (Var)(RT.var("ixveza.tenancy","excluded-resources"));
metaExcludedResources = (AFn)(RT.map(RT.keyword(null, "line"), Integer.valueOf(74), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/tenancy.clj"));
intoVar = (Var)(RT.var("clojure.core","into"));
globalTenantsVar = (Var)(RT.var("ixveza.tenancy","global-tenants"));
}
/**
 * The constant setup is split over three methods, and the static block calls them in order. A
 * field defined in a later method is still null during an earlier one.
 */
public static void __init1() {
// The arglists metadata only documents the parameters (store, global-presentation-mode). Calls
// with other arities are not checked against it.
metaGlobalTenants = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "store"), Symbol.intern(null, "global-presentation-mode"))})), RT.keyword(null, "line"), Integer.valueOf(77), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/tenancy.clj"));
freeVersionTenantsVar = (Var)(RT.var("ixveza.tenancy","free-version-tenants"));
metaFreeVersionTenants = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "store"))})), RT.keyword(null, "line"), Integer.valueOf(96), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/tenancy.clj"));
globalTenantsYamlVar = (Var)(RT.var("ixveza.tenancy","global-tenants-when-yaml-config"));
metaGlobalTenantsYaml = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "store"), Symbol.intern(null, "global-presentation-mode"))})), RT.keyword(null, "line"), Integer.valueOf(107), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/tenancy.clj"));
globalTenantIdVar = (Var)(RT.var("ixveza.tenancy","global-tenant-id"));
metaGlobalTenantId = (AFn)(RT.map(RT.keyword(null, "line"), Integer.valueOf(118), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/tenancy.clj"));
constantsGlobalTenantIdVar = (Var)(RT.var("ixveza.constants","global-tenant-id"));
applicableTenantResourceVar = (Var)(RT.var("ixveza.tenancy","applicable-tenant-resource?"));
metaApplicableTenantResource = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "observation-taxon"), Symbol.intern(null, "resource"))})), RT.keyword(null, "line"), Integer.valueOf(120), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/tenancy.clj"));
applicableTenantVar = (Var)(RT.var("ixveza.tenancy","applicable-tenant?"));
// :declared true marks applicable-tenant? as forward-declared until load() binds its root.
metaApplicableTenant = (AFn)(RT.map(RT.keyword(null, "declared"), Boolean.TRUE, RT.keyword(null, "line"), Integer.valueOf(124), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/tenancy.clj"));
inferredTargetsVar = (Var)(RT.var("ixveza.tenancy","inferred-targets"));
// The argument list destructures :store from the tenant map, which is also kept whole as tenant.
metaInferredTargets = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"), Tuple.create(Symbol.intern(null, "store")), RT.keyword(null, "as"), Symbol.intern(null, "tenant")), Symbol.intern(null, "cluster-id"))})), RT.keyword(null, "line"), Integer.valueOf(126), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/tenancy.clj"));
memoInferredTargetsVar = (Var)(RT.var("ixveza.tenancy","memo-inferred-targets"));
metaMemoInferredTargets = (AFn)(RT.map(RT.keyword(null, "line"), Integer.valueOf(142), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/tenancy.clj"));
memoizeTtlVar = (Var)(RT.var("clojure.core.memoize","ttl"));
kwTtlThreshold = (Keyword)(RT.keyword("ttl", "threshold"));
// TTL for memo-inferred-targets: 30000 ms, or 30 s.
ttlThresholdValue = Long.valueOf(30000);
inferredResourcesVar = (Var)(RT.var("ixveza.tenancy","inferred-resources"));
metaInferredResources = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "observation-taxon"), Symbol.intern(null, "tenant"))})), RT.keyword(null, "line"), Integer.valueOf(144), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/tenancy.clj"));
metaApplicableTenantFn = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "observation-taxon"), Symbol.intern(null, "tenant"))})), RT.keyword(null, "line"), Integer.valueOf(153), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/tenancy.clj"));
applicableTenantsSnapshotVar = (Var)(RT.var("ixveza.tenancy","applicable-tenants-for-snapshot"));
// The first argument is destructured as a three-element vector [domain domain-id _], and the third
// element is ignored.
metaApplicableTenantsSnapshot = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Tuple.create(Symbol.intern(null, "domain"), Symbol.intern(null, "domain-id"), Symbol.intern(null, "_")), Symbol.intern(null, "tenants"))})), RT.keyword(null, "line"), Integer.valueOf(168), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/tenancy.clj"));
domainTenantTaxonVar = (Var)(RT.var("ixveza.tenancy","domain-tenant-taxon"));
metaDomainTenantTaxon = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "domain"), Symbol.intern(null, "id"), Symbol.intern(null, "observation"))})), RT.keyword(null, "line"), Integer.valueOf(176), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/tenancy.clj"));
includedForTenantVar = (Var)(RT.var("ixveza.tenancy","included-for-tenant?"));
metaIncludedForTenant = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "tenant"), Symbol.intern(null, "observation-taxon"))})), RT.keyword(null, "line"), Integer.valueOf(180), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/tenancy.clj"));
includedInferredVar = (Var)(RT.var("ixveza.tenancy","included-inferred"));
metaIncludedInferred = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "snapshots"), Symbol.intern(null, "included"))})), RT.keyword(null, "line"), Integer.valueOf(185), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/tenancy.clj"));
excludedForTenantVar = (Var)(RT.var("ixveza.tenancy","excluded-for-tenant?"));
metaExcludedForTenant = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "tenant"), Symbol.intern(null, "observation-taxon"))})), RT.keyword(null, "line"), Integer.valueOf(197), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/tenancy.clj"));
tenancySnapshotsVar = (Var)(RT.var("ixveza.tenancy","tenancy-snapshots"));
metaTenancySnapshots = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "domain"), Symbol.intern(null, "id"), Symbol.intern(null, "tenant"), Symbol.intern(null, "snapshots"))})), RT.keyword(null, "line"), Integer.valueOf(204), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/tenancy.clj"));
layerTenancyVar = (Var)(RT.var("ixveza.tenancy","layer-tenancy?"));
metaLayerTenancy = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "domain"), Symbol.intern(null, "id"), Symbol.intern(null, "tenant"), Symbol.intern(null, "observation"))})), RT.keyword(null, "line"), Integer.valueOf(211), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/tenancy.clj"));
mutationForTenantVar = (Var)(RT.var("ixveza.tenancy","mutation-for-tenant?"));
// Same vector shape as above, with the third element ignored.
metaMutationForTenant = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Tuple.create(Symbol.intern(null, "domain"), Symbol.intern(null, "id"), Symbol.intern(null, "_")), Symbol.intern(null, "tenant"), Symbol.intern(null, "mutation"))})), RT.keyword(null, "line"), Integer.valueOf(216), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/tenancy.clj"));
yamlResourceTaxonVar = (Var)(RT.var("ixveza.tenancy","yaml-resource->taxon"));
metaYamlResourceTaxon = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "type"), Symbol.intern(null, "taxon"))})), RT.keyword(null, "line"), Integer.valueOf(221), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/tenancy.clj"));
validateYamlKeysVar = (Var)(RT.var("ixveza.tenancy","validate-yaml-resource-keys"));
metaValidateYamlKeys = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"))})), RT.keyword(null, "line"), Integer.valueOf(227), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/tenancy.clj"));
yamlResourceTaxonXfVar = (Var)(RT.var("ixveza.tenancy","yaml-resource->taxon-xf"));
metaYamlResourceTaxonXf = (AFn)(RT.map(RT.keyword(null, "line"), Integer.valueOf(235), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/tenancy.clj"));
mapcatVar = (Var)(RT.var("clojure.core","mapcat"));
implicitWildcardVar = (Var)(RT.var("ixveza.tenancy","implicit-wildcard-resources"));
metaImplicitWildcard = (AFn)(RT.map(RT.keyword(null, "line"), Integer.valueOf(243), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/tenancy.clj"));
// A one-element vector: a single include rule whose taxon uses "*" wildcards for the cluster and
// broker positions.
implicitResourcesValue = (AFn)(Tuple.create(RT.map(RT.keyword(null, "taxon"), Tuple.create("cluster", "*", "broker", "*"), RT.keyword(null, "type"), RT.keyword(null, "include"))));
implicitResourcesVar = (Var)(RT.var("ixveza.tenancy","implicit-resources"));
metaImplicitResources = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "resources"))})), RT.keyword(null, "line"), Integer.valueOf(247), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/tenancy.clj"));
yamlTenantVar = (Var)(RT.var("ixveza.tenancy","yaml->tenant"));
metaYamlTenant = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "store"), Symbol.intern(null, "global-presentation-mode"), Symbol.intern(null, "tenant"))})), RT.keyword(null, "line"), Integer.valueOf(267), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/tenancy.clj"));
}
/**
 * Last part of the constant setup. The menu vectors and the presentation-mode Var must exist
 * before load() binds them and adds methods.
 */
public static void __init2() {
yamlTenantsVar = (Var)(RT.var("ixveza.tenancy","yaml->tenants"));
metaYamlTenants = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "store"), Symbol.intern(null, "global-presentation-mode"), Symbol.intern(null, "tenants"))})), RT.keyword(null, "line"), Integer.valueOf(282), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/tenancy.clj"));
tenancyFromFileVar = (Var)(RT.var("ixveza.tenancy","tenancy-from-file"));
metaTenancyFromFile = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "store"), Symbol.intern(null, "file"), Symbol.intern(null, "global-presentation-mode"))})), RT.keyword(null, "line"), Integer.valueOf(286), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/tenancy.clj"));
validateTenantsVar = (Var)(RT.var("ixveza.tenancy","validate-tenants"));
metaValidateTenants = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "tenants"))})), RT.keyword(null, "line"), Integer.valueOf(290), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/tenancy.clj"));
readTenantsVar = (Var)(RT.var("ixveza.tenancy","read-tenants"));
metaReadTenants = (AFn)(RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "store"), Symbol.intern(null, "rbac-file"), Symbol.intern(null, "global-presentation-mode"))})), RT.keyword(null, "line"), Integer.valueOf(296), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/tenancy.clj"));
kpowMenuItemsVar = (Var)(RT.var("ixveza.tenancy","kpow-menu-items"));
metaKpowMenuItems = (AFn)(RT.map(RT.keyword(null, "line"), Integer.valueOf(305), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/tenancy.clj"));
// The order of these entries is the menu order. The vector holds 13 keywords.
kpowMenuItemsValue = (AFn)(RT.vector(RT.keyword(null, "overview"), RT.keyword(null, "data"), RT.keyword(null, "cluster"), RT.keyword(null, "topic"), RT.keyword(null, "group"), RT.keyword(null, "streams"), RT.keyword(null, "connect"), RT.keyword(null, "schema"), RT.keyword(null, "ksqldb"), RT.keyword(null, "quotas"), RT.keyword(null, "krepl"), RT.keyword(null, "admin"), RT.keyword(null, "resource")));
flexMenuItemsVar = (Var)(RT.var("ixveza.tenancy","flex-menu-items"));
metaFlexMenuItems = (AFn)(RT.map(RT.keyword(null, "line"), Integer.valueOf(320), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/tenancy.clj"));
flexMenuItemsValue = (AFn)(Tuple.create(RT.keyword(null, "flink-overview"), RT.keyword(null, "flink-jobs"), RT.keyword(null, "flink-taskmanagers"), RT.keyword(null, "flink-jobmanager"), RT.keyword(null, "admin")));
flowMenuItemsVar = (Var)(RT.var("ixveza.tenancy","flow-menu-items"));
metaFlowMenuItems = (AFn)(RT.map(RT.keyword(null, "line"), Integer.valueOf(328), RT.keyword(null, "column"), Integer.valueOf(1), RT.keyword(null, "file"), "ixveza/tenancy.clj"));
flowMenuItemsValue = (AFn)(Tuple.create(RT.keyword(null, "kafka-clusters"), RT.keyword(null, "flink-clusters"), RT.keyword(null, "data-flow")));
presentationModeVar = (Var)(RT.var("ixveza.tenancy","presentation-mode"));
// The :default keyword is the usual fallback dispatch value for multimethods.
kwDefault = (Keyword)(RT.keyword(null, "default"));
}
// rethrows any throwable unchecked, so load() needs no throws clause
@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The unchecked cast is erased at runtime, so this throws the original object and never
        // returns. The RuntimeException return type only lets callers write "throw rethrow(...)".
        throw (T) thrown;
}
static {
        // The three init methods only build Vars, keywords, symbols and constant data. They must
        // all finish before load(), because load() reads every one of these static fields and
        // would fail on any that is still null.
        __init0();
        __init1();
        __init2();
        // The namespace and class loader are pushed as thread bindings before load() runs, and the
        // finally block pops them, so the bindings never outlive this static initializer even when
        // load() throws.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixveza.tenancy__init").getClassLoader());
        try {
            load();
        } finally {
            Var.popThreadBindings();
        }
    }
}
