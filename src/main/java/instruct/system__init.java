package instruct;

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
 * Static holder for the instruct.system namespace. The static initializer resolves every var,
 * keyword and metadata map into these fields, then runs load() to set each var's metadata and
 * root. Loading this class is what defines the namespace.
 */
public class system__init {

  public static Var inNsVar;
  public static AFn nsSymbol;
  public static AFn coreSymbol;
  public static Var commandVar;
  public static AFn commandMeta;
  public static Var compVar;
  public static Keyword commandKey;
  public static Var metaVar;
  public static Var classifyVar;
  public static AFn classifyMeta;
  public static Var maybeClassifyVar;
  public static AFn maybeClassifyMeta;
  public static Var initVar;
  public static AFn initMeta;
  public static Var effectTypeVar;
  public static AFn effectTypeMeta;
  public static Var juxtVar;
  public static Var addressTypeVar;
  public static Var describeVar;
  public static Keyword defaultKey;
  public static Var resourceToInputsVar;
  public static AFn resourceToInputsMeta;
  public static Var observationTypeVar;
  public static AFn observationTypeMeta;
  public static Var observeVar;
  public static Var requirementsVar;
  public static AFn requirementsMeta;
  public static Keyword requirementsKey;
  public static Var dynamicRequirementsVar;
  public static AFn dynamicRequirementsMeta;
  public static Keyword dynamicRequirementsKey;
  public static Var requiresVar;
  public static AFn requiresMeta;
  public static Var dynamicRequiresVar;
  public static AFn dynamicRequiresMeta;
  public static Var asVar;
  public static AFn asMeta;
  public static Var aliasVar;
  public static AFn aliasMeta;
  public static Keyword aliasKey;
  public static Var cartesianProductVar;
  public static AFn cartesianProductMeta;
  public static Var permutationsVar;
  public static AFn permutationsMeta;
  public static Var resolveResourceVar;
  public static AFn resolveResourceMeta;
  public static Var pathTypeVar;
  public static AFn pathTypeMeta;
  public static Var gatherRequirementsVar;
  public static AFn gatherRequirementsMeta;
  public static Var gatherDynamicRequirementsVar;
  public static AFn gatherDynamicRequirementsMeta;
  public static Var resourceVar;
  public static AFn resourceMeta;
  public static Var parentVar;
  public static AFn parentMeta;
  public static Var dependentsVar;
  public static AFn dependentsMeta;
  public static Var instructionsVar;
  public static AFn instructionsMeta;
  public static Var retainVar;
  public static AFn retainMeta;
  public static Var nowVar;
  public static AFn nowMeta;
  public static Var touchVar;
  public static AFn touchMeta;
  public static Var timestampVar;
  public static AFn timestampMeta;
  public static Keyword timestampKey;
  public static Var storeVar;
  public static AFn storeMeta;
  public static Var deleteVar;
  public static AFn deleteMeta;
  public static Var journalVar;
  public static AFn journalMeta;
  public static Var interceptorsVar;
  public static AFn interceptorsMeta;
  public static Var beforeInterceptorVar;
  public static AFn beforeInterceptorMeta;
  public static Var afterInterceptorVar;
  public static AFn afterInterceptorMeta;
  public static Var mutateVar;
  public static AFn mutateMeta;
  public static Var notifyVar;
  public static AFn notifyMeta;
  public static Var dynamicStateVar;
  public static AFn dynamicStateMeta;
  public static Var processVar;
  public static AFn processDeclaredMeta;
  public static Var instructVar;
  public static AFn instructMeta;
  public static AFn processMeta;
  public static Var registerObservationInstructionVar;
  public static AFn registerObservationInstructionMeta;
  public static Var registerObservationVar;
  public static AFn registerObservationMeta;
  public static Var unregisterObservationInstructionVar;
  public static AFn unregisterObservationInstructionMeta;
  public static Var unregisterObservationVar;
  public static AFn unregisterObservationMeta;
  public static Var interceptorInstructionVar;
  public static AFn interceptorInstructionMeta;
  public static Var setInterceptorVar;
  public static AFn setInterceptorMeta;
  public static Var effectVar;
  public static AFn registerEffectKey;
  public static AFn unregisterEffectKey;
  public static AFn setEffectKey;
  public static Var describeRequirementsVar;
  public static AFn describeRequirementsMeta;
  public static Var graphVar;
  public static AFn graphMeta;
  public static Var topoSortVar;
  public static AFn topoSortMeta;
  public static Var validateDepsVar;
  public static AFn validateDepsMeta;
  public static Var validateOrderVar;
  public static AFn validateOrderMeta;
  public static Var validateVar;
  public static AFn validateMeta;
  public static Var haltVar;
  public static AFn haltMeta;

  static {
    // The three __init methods must all run before load(), because load() reads every field they
    // assign. A field left unset would reach load() as null and fail there. Across the three
    // methods the order does not matter, since each only interns vars, keywords and maps and none
    // reads another's fields.
    __init0();
    __init1();
    __init2();
    // This push must be paired with the popThreadBindings in the finally below. If load() throws
    // without that pop, the thread keeps the pushed namespace and class loader bindings.
    clojure.lang.Compiler.pushNSandLoader(RT.classForName("instruct.system__init").getClassLoader());
    try {
      // Any failure inside load() comes out of the static initializer. The JVM then reports the
      // class as failed to initialize, and the namespace is left partly defined.
      load();
    } finally {
      clojure.lang.Var.popThreadBindings();
    }
  }

  /**
   * Switches to instruct.system, then defines each var in order. Vars are defined in the same
   * order as in instruct/system.clj. Several roots are computed from other vars' current roots, so
   * moving a definition above one it reads makes it capture an unbound value.
   */
  public static void load() {
    try {
      ((IFn)inNsVar.getRawRoot()).invoke(nsSymbol);
      ((IFn)new system$loading__6814__auto____24937()).invoke();
      // nsSymbol is always instruct.system, so this test never fails here. The transaction
      // therefore always runs when this class loads.
      if (!((Symbol) nsSymbol).equals(coreSymbol)) {
        LockingTransaction.runInTransaction( (Callable) new system$fn__25178());
      }
      ((IFn)new system$fn__25180()).invoke();
      ((Var)commandVar).setMeta((IPersistentMap)commandMeta);
      ((Var)commandVar).bindRoot(((IFn)compVar.getRawRoot()).invoke(commandKey, metaVar.getRawRoot()));
      ((Var)classifyVar).setMeta((IPersistentMap)classifyMeta);
      ((Var)classifyVar).bindRoot((IFn) new system$classify());
      ((Var)maybeClassifyVar).setMeta((IPersistentMap)maybeClassifyMeta);
      ((Var)maybeClassifyVar).bindRoot((IFn) new system$maybe_classify());
      ((Var)initVar).setMeta((IPersistentMap)initMeta);
      ((Var)initVar).bindRoot((IFn) new system$init());
      ((Var)effectTypeVar).setMeta((IPersistentMap)effectTypeMeta);
      ((Var)effectTypeVar).bindRoot(((IFn)juxtVar.getRawRoot()).invoke(commandVar.getRawRoot(), addressTypeVar.getRawRoot()));
      ((IFn)new system$fn__25187()).invoke();
      ((IFn)new system$fn__25195()).invoke();
      ((MultiFn)describeVar.getRawRoot()).addMethod(defaultKey, (IFn) new system$fn__25199());
      ((Var)resourceToInputsVar).setMeta((IPersistentMap)resourceToInputsMeta);
      ((Var)resourceToInputsVar).bindRoot((IFn) new system$resource__GT_inputs());
      ((Var)observationTypeVar).setMeta((IPersistentMap)observationTypeMeta);
      ((Var)observationTypeVar).bindRoot((IFn) new system$observation_type());
      ((IFn)new system$fn__25203()).invoke();
      ((MultiFn)observeVar.getRawRoot()).addMethod(defaultKey, (IFn) new system$fn__25209());
      ((Var)requirementsVar).setMeta((IPersistentMap)requirementsMeta);
      ((Var)requirementsVar).bindRoot(((IFn)compVar.getRawRoot()).invoke(requirementsKey, metaVar.getRawRoot()));
      ((Var)dynamicRequirementsVar).setMeta((IPersistentMap)dynamicRequirementsMeta);
      ((Var)dynamicRequirementsVar).bindRoot(((IFn)compVar.getRawRoot()).invoke(dynamicRequirementsKey, metaVar.getRawRoot()));
      ((Var)requiresVar).setMeta((IPersistentMap)requiresMeta);
      ((Var)requiresVar).bindRoot((IFn) new system$requires());
      ((Var)dynamicRequiresVar).setMeta((IPersistentMap)dynamicRequiresMeta);
      ((Var)dynamicRequiresVar).bindRoot((IFn) new system$dynamic_requires());
      ((Var)asVar).setMeta((IPersistentMap)asMeta);
      ((Var)asVar).bindRoot((IFn) new system$as());
      ((Var)aliasVar).setMeta((IPersistentMap)aliasMeta);
      ((Var)aliasVar).bindRoot(((IFn)compVar.getRawRoot()).invoke(aliasKey, metaVar.getRawRoot()));
      ((Var)cartesianProductVar).setMeta((IPersistentMap)cartesianProductMeta);
      ((Var)cartesianProductVar).bindRoot((IFn) new system$cartesian_product());
      ((Var)permutationsVar).setMeta((IPersistentMap)permutationsMeta);
      ((Var)permutationsVar).bindRoot((IFn) new system$permutations());
      ((Var)resolveResourceVar).setMeta((IPersistentMap)resolveResourceMeta);
      ((Var)resolveResourceVar).bindRoot((IFn) new system$resolve_resource());
      ((Var)pathTypeVar).setMeta((IPersistentMap)pathTypeMeta);
      ((Var)pathTypeVar).bindRoot((IFn) new system$path_type());
      ((Var)gatherRequirementsVar).setMeta((IPersistentMap)gatherRequirementsMeta);
      ((Var)gatherRequirementsVar).bindRoot((IFn) new system$gather_requirements());
      ((Var)gatherDynamicRequirementsVar).setMeta((IPersistentMap)gatherDynamicRequirementsMeta);
      ((Var)gatherDynamicRequirementsVar).bindRoot((IFn) new system$gather_dynamic_requirements());
      ((Var)resourceVar).setMeta((IPersistentMap)resourceMeta);
      ((Var)resourceVar).bindRoot((IFn) new system$resource());
      ((Var)parentVar).setMeta((IPersistentMap)parentMeta);
      ((Var)parentVar).bindRoot((IFn) new system$parent());
      ((Var)dependentsVar).setMeta((IPersistentMap)dependentsMeta);
      ((Var)dependentsVar).bindRoot((IFn) new system$dependents());
      ((Var)instructionsVar).setMeta((IPersistentMap)instructionsMeta);
      ((Var)instructionsVar).bindRoot((IFn) new system$instructions());
      ((Var)retainVar).setMeta((IPersistentMap)retainMeta);
      ((Var)retainVar).bindRoot((IFn) new system$retain());
      ((Var)nowVar).setMeta((IPersistentMap)nowMeta);
      ((Var)nowVar).bindRoot((IFn) new system$now());
      ((Var)touchVar).setMeta((IPersistentMap)touchMeta);
      ((Var)touchVar).bindRoot((IFn) new system$touch());
      ((Var)timestampVar).setMeta((IPersistentMap)timestampMeta);
      ((Var)timestampVar).bindRoot(((IFn)compVar.getRawRoot()).invoke(timestampKey, metaVar.getRawRoot()));
      ((Var)storeVar).setMeta((IPersistentMap)storeMeta);
      ((Var)storeVar).bindRoot((IFn) new system$store());
      ((Var)deleteVar).setMeta((IPersistentMap)deleteMeta);
      ((Var)deleteVar).bindRoot((IFn) new system$delete());
      ((Var)journalVar).setMeta((IPersistentMap)journalMeta);
      ((Var)journalVar).bindRoot((IFn) new system$journal());
      ((Var)interceptorsVar).setMeta((IPersistentMap)interceptorsMeta);
      ((Var)interceptorsVar).bindRoot((IFn) new system$interceptors());
      ((Var)beforeInterceptorVar).setMeta((IPersistentMap)beforeInterceptorMeta);
      ((Var)beforeInterceptorVar).bindRoot((IFn) new system$before_interceptor());
      ((Var)afterInterceptorVar).setMeta((IPersistentMap)afterInterceptorMeta);
      ((Var)afterInterceptorVar).bindRoot((IFn) new system$after_interceptor());
      ((Var)mutateVar).setMeta((IPersistentMap)mutateMeta);
      ((Var)mutateVar).bindRoot((IFn) new system$mutate());
      ((Var)notifyVar).setMeta((IPersistentMap)notifyMeta);
      ((Var)notifyVar).bindRoot((IFn) new system$notify());
      ((Var)dynamicStateVar).setMeta((IPersistentMap)dynamicStateMeta);
      ((Var)dynamicStateVar).bindRoot((IFn) new system$dynamic_state());
      // process! is declared ahead of instruct!, which refers to it
      ((Var)processVar).setMeta((IPersistentMap)processDeclaredMeta);
      ((Var)instructVar).setMeta((IPersistentMap)instructMeta);
      ((Var)instructVar).bindRoot((IFn) new system$instruct_BANG_());
      ((Var)processVar).setMeta((IPersistentMap)processMeta);
      ((Var)processVar).bindRoot((IFn) new system$process_BANG_());
      ((Var)registerObservationInstructionVar).setMeta((IPersistentMap)registerObservationInstructionMeta);
      ((Var)registerObservationInstructionVar).bindRoot((IFn) new system$register_observation_instruction());
      ((Var)registerObservationVar).setMeta((IPersistentMap)registerObservationMeta);
      ((Var)registerObservationVar).bindRoot((IFn) new system$register_observation());
      ((Var)unregisterObservationInstructionVar).setMeta((IPersistentMap)unregisterObservationInstructionMeta);
      ((Var)unregisterObservationInstructionVar).bindRoot((IFn) new system$unregister_observation_instruction());
      ((Var)unregisterObservationVar).setMeta((IPersistentMap)unregisterObservationMeta);
      ((Var)unregisterObservationVar).bindRoot((IFn) new system$unregister_observation());
      ((Var)interceptorInstructionVar).setMeta((IPersistentMap)interceptorInstructionMeta);
      ((Var)interceptorInstructionVar).bindRoot((IFn) new system$interceptor_instruction());
      ((Var)setInterceptorVar).setMeta((IPersistentMap)setInterceptorMeta);
      ((Var)setInterceptorVar).bindRoot((IFn) new system$set_interceptor());
      ((MultiFn)effectVar.getRawRoot()).addMethod(registerEffectKey, (IFn)(new system$fn__25365()));
      ((MultiFn)effectVar.getRawRoot()).addMethod(unregisterEffectKey, (IFn)(new system$fn__25372()));
      ((MultiFn)effectVar.getRawRoot()).addMethod(setEffectKey, (IFn)(new system$fn__25379()));
      ((Var)describeRequirementsVar).setMeta((IPersistentMap)describeRequirementsMeta);
      ((Var)describeRequirementsVar).bindRoot((IFn) new system$describe_requirements());
      ((Var)graphVar).setMeta((IPersistentMap)graphMeta);
      ((Var)graphVar).bindRoot((IFn) new system$graph());
      ((Var)topoSortVar).setMeta((IPersistentMap)topoSortMeta);
      ((Var)topoSortVar).bindRoot((IFn) new system$topo_sort());
      ((Var)validateDepsVar).setMeta((IPersistentMap)validateDepsMeta);
      ((Var)validateDepsVar).bindRoot((IFn) new system$validate_deps());
      ((Var)validateOrderVar).setMeta((IPersistentMap)validateOrderMeta);
      ((Var)validateOrderVar).bindRoot((IFn) new system$validate_order());
      ((Var)validateVar).setMeta((IPersistentMap)validateMeta);
      ((Var)validateVar).bindRoot((IFn) new system$validate());
      ((Var)haltVar).setMeta((IPersistentMap)haltMeta);
      ((Var)haltVar).bindRoot((IFn) new system$halt_BANG_());
    }
    catch(Throwable thrown) {
      // Rethrows checked and unchecked throwables alike, unwrapped. The caller of load(), and the
      // class initializer, see the original exception type.
      throw rethrow(thrown);
    }
  }

  public static void __init0() {
    // in-ns is resolved from clojure.core. load() calls its root to switch the current namespace
    // before any var here is defined.
    inNsVar = (Var) RT.var("clojure.core", "in-ns");
    // This symbol must name the same namespace as every RT.var("instruct.system", ...) call below.
    // Otherwise the vars would be interned in a namespace different from the one in-ns switches
    // to.
    nsSymbol = (AFn)  Symbol.intern(null, "instruct.system");
    coreSymbol = (AFn)  Symbol.intern(null, "clojure.core");
    // RT.var interns the var if it does not exist yet. The var is unbound until load() binds its
    // root, so reading it earlier fails.
    commandVar = (Var) RT.var("instruct.system", "command");
    // Metadata maps carry source position and, for functions, arglists. A map replaces the var's
    // metadata whole when set, so a key missing from it is gone from the var.
    commandMeta = (AFn) RT.map(RT.keyword(null, "line"), 10, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    compVar = (Var) RT.var("clojure.core", "comp");
    // The keyword is namespace-qualified (:instruct.system/command), so a plain :command in
    // metadata is not read by command.
    commandKey = (Keyword) RT.keyword("instruct.system", "command");
    metaVar = (Var) RT.var("clojure.core", "meta");
    classifyVar = (Var) RT.var("instruct.system", "classify");
    // Arglists are stored as a list of argument vectors, one per arity. Here there is one arity:
    // [instruction cmd].
    classifyMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "instruction"), Symbol.intern(null, "cmd"))})), RT.keyword(null, "line"), 12, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    maybeClassifyVar = (Var) RT.var("instruct.system", "maybe-classify");
    maybeClassifyMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "instruction"), Symbol.intern(null, "cmd"))})), RT.keyword(null, "line"), 16, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    initVar = (Var) RT.var("instruct.system", "init");
    initMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "instruction"))})), RT.keyword(null, "line"), 20, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    effectTypeVar = (Var) RT.var("instruct.system", "effect-type");
    effectTypeMeta = (AFn) RT.map(RT.keyword(null, "line"), 24, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    juxtVar = (Var) RT.var("clojure.core", "juxt");
    // This var belongs to instruct.address, not this namespace. It is read by root in load(), so
    // that namespace must be loaded first.
    addressTypeVar = (Var) RT.var("instruct.address", "type");
    describeVar = (Var) RT.var("instruct.system", "describe");
    // :default is unqualified. It is the keyword a multimethod falls back to when no method
    // matches the dispatch value.
    defaultKey = (Keyword) RT.keyword(null, "default");
    resourceToInputsVar = (Var) RT.var("instruct.system", "resource->inputs");
    resourceToInputsMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "resource"))})), RT.keyword(null, "line"), 30, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    observationTypeVar = (Var) RT.var("instruct.system", "observation-type");
    observationTypeMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "resource"), Symbol.intern(null, "instruction"))})), RT.keyword(null, "line"), 34, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    observeVar = (Var) RT.var("instruct.system", "observe");
    requirementsVar = (Var) RT.var("instruct.system", "requirements");
    requirementsMeta = (AFn) RT.map(RT.keyword(null, "line"), 44, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    requirementsKey = (Keyword) RT.keyword("instruct.system", "requirements");
    dynamicRequirementsVar = (Var) RT.var("instruct.system", "dynamic-requirements");
    dynamicRequirementsMeta = (AFn) RT.map(RT.keyword(null, "line"), 45, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    dynamicRequirementsKey = (Keyword) RT.keyword("instruct.system", "dynamic-requirements");
    requiresVar = (Var) RT.var("instruct.system", "requires");
    requiresMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "instruction"), Symbol.intern(null, "paths"))})), RT.keyword(null, "line"), 47, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    dynamicRequiresVar = (Var) RT.var("instruct.system", "dynamic-requires");
    dynamicRequiresMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "instruction"), Symbol.intern(null, "paths"))})), RT.keyword(null, "line"), 51, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    asVar = (Var) RT.var("instruct.system", "as");
    asMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "item"), Symbol.intern(null, "alias"))})), RT.keyword(null, "line"), 55, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    aliasVar = (Var) RT.var("instruct.system", "alias");
    aliasMeta = (AFn) RT.map(RT.keyword(null, "line"), 59, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    aliasKey = (Keyword) RT.keyword("instruct.system", "alias");
    cartesianProductVar = (Var) RT.var("instruct.system", "cartesian-product");
    // The & symbol marks a variadic arity: [& seqs] takes any number of sequences. The :doc string
    // is copied into the var's metadata.
    cartesianProductMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "&"), Symbol.intern(null, "seqs"))})), RT.keyword(null, "doc"), "All the ways to take one item from each sequence.\n  From: clojure.math.combinatorics", RT.keyword(null, "line"), 61, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    permutationsVar = (Var) RT.var("instruct.system", "permutations");
    permutationsMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "path"))})), RT.keyword(null, "line"), 80, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    resolveResourceVar = (Var) RT.var("instruct.system", "resolve-resource");
    resolveResourceMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "resources"), Symbol.intern(null, "path"))})), RT.keyword(null, "line"), 89, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    pathTypeVar = (Var) RT.var("instruct.system", "path-type");
    // :private true keeps path-type from being referred into other namespaces. Code elsewhere can
    // still reach it through the var.
    pathTypeMeta = (AFn) RT.map(RT.keyword(null, "private"), Boolean.TRUE, RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "path"))})), RT.keyword(null, "line"), 93, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    gatherRequirementsVar = (Var) RT.var("instruct.system", "gather-requirements");
    gatherRequirementsMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "state"), Symbol.intern(null, "instruction"))})), RT.keyword(null, "line"), 97, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    gatherDynamicRequirementsVar = (Var) RT.var("instruct.system", "gather-dynamic-requirements");
    gatherDynamicRequirementsMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "state"), Symbol.intern(null, "instruction"))})), RT.keyword(null, "line"), 121, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    resourceVar = (Var) RT.var("instruct.system", "resource");
    // Two arities, [path] and [state path]. The same two-arity shape recurs for parent, dependents
    // and instructions.
    resourceMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "path")), Tuple.create(Symbol.intern(null, "state"), Symbol.intern(null, "path"))})), RT.keyword(null, "line"), 142, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    parentVar = (Var) RT.var("instruct.system", "parent");
    parentMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "path")), Tuple.create(Symbol.intern(null, "state"), Symbol.intern(null, "path"))})), RT.keyword(null, "line"), 148, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
  }

  public static void __init1() {
    dependentsVar = (Var) RT.var("instruct.system", "dependents");
    dependentsMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "path")), Tuple.create(Symbol.intern(null, "state"), Symbol.intern(null, "path"))})), RT.keyword(null, "line"), 155, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    instructionsVar = (Var) RT.var("instruct.system", "instructions");
    instructionsMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "state")), Tuple.create(Symbol.intern(null, "state"), Symbol.intern(null, "path"))})), RT.keyword(null, "line"), 162, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    retainVar = (Var) RT.var("instruct.system", "retain");
    retainMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "resource"), Symbol.intern(null, "instruction"), Symbol.intern(null, "instructions"))})), RT.keyword(null, "line"), 168, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    nowVar = (Var) RT.var("instruct.system", "now");
    // Tuple.create() with no arguments gives an empty vector, so now takes no arguments.
    nowMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword(null, "line"), 172, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    touchVar = (Var) RT.var("instruct.system", "touch");
    touchMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "item"))})), RT.keyword(null, "line"), 176, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    timestampVar = (Var) RT.var("instruct.system", "timestamp");
    timestampMeta = (AFn) RT.map(RT.keyword(null, "line"), 180, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    timestampKey = (Keyword) RT.keyword("instruct.system", "timestamp");
    storeVar = (Var) RT.var("instruct.system", "store");
    storeMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "state"), Symbol.intern(null, "resource"))})), RT.keyword(null, "line"), 182, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    deleteVar = (Var) RT.var("instruct.system", "delete");
    deleteMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "state"), Symbol.intern(null, "path"))})), RT.keyword(null, "line"), 186, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    journalVar = (Var) RT.var("instruct.system", "journal");
    journalMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "state"), Symbol.intern(null, "instruction"))})), RT.keyword(null, "line"), 190, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    interceptorsVar = (Var) RT.var("instruct.system", "interceptors");
    // The argument is named curr-state here, unlike the state used elsewhere. It is kept as
    // written, since arglists are shown to users of the var.
    interceptorsMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "curr-state"))})), RT.keyword(null, "line"), 194, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    beforeInterceptorVar = (Var) RT.var("instruct.system", "before-interceptor");
    beforeInterceptorMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "state"), Symbol.intern(null, "instruction"))})), RT.keyword(null, "line"), 200, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    afterInterceptorVar = (Var) RT.var("instruct.system", "after-interceptor");
    afterInterceptorMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "resource"), Symbol.intern(null, "state"), Symbol.intern(null, "instruction"))})), RT.keyword(null, "line"), 210, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    mutateVar = (Var) RT.var("instruct.system", "mutate");
    mutateMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "state"), Symbol.intern(null, "instruction"), Symbol.intern(null, "result"))})), RT.keyword(null, "line"), 220, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    notifyVar = (Var) RT.var("instruct.system", "notify");
    notifyMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "state"), Symbol.intern(null, "instruction"))})), RT.keyword(null, "line"), 233, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    dynamicStateVar = (Var) RT.var("instruct.system", "dynamic-state");
    dynamicStateMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "state"), Symbol.intern(null, "instruction"))})), RT.keyword(null, "line"), 250, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    processVar = (Var) RT.var("instruct.system", "process!");
    // :declared true marks this metadata as a forward declaration. It is replaced by processMeta
    // once process! is defined.
    processDeclaredMeta = (AFn) RT.map(RT.keyword(null, "declared"), Boolean.TRUE, RT.keyword(null, "line"), 255, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    instructVar = (Var) RT.var("instruct.system", "instruct!");
    instructMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "instruction")), Tuple.create(Symbol.intern(null, "state"), Symbol.intern(null, "instruction"))})), RT.keyword(null, "line"), 258, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    // This is process!'s final metadata, set in load() after instruct! is bound. It has two
    // arities: [instructions] and [state instructions].
    processMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "instructions")), Tuple.create(Symbol.intern(null, "state"), Symbol.intern(null, "instructions"))})), RT.keyword(null, "line"), 281, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    registerObservationInstructionVar = (Var) RT.var("instruct.system", "register-observation-instruction");
    // register-observation-instruction takes an optional id: [observer type] or [observer type
    // id].
    registerObservationInstructionMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "observer"), Symbol.intern(null, "type")), Tuple.create(Symbol.intern(null, "observer"), Symbol.intern(null, "type"), Symbol.intern(null, "id"))})), RT.keyword(null, "line"), 293, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    registerObservationVar = (Var) RT.var("instruct.system", "register-observation");
    registerObservationMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "observer"), Symbol.intern(null, "type")), Tuple.create(Symbol.intern(null, "state"), Symbol.intern(null, "observer"), Symbol.intern(null, "type"))})), RT.keyword(null, "line"), 301, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    unregisterObservationInstructionVar = (Var) RT.var("instruct.system", "unregister-observation-instruction");
    unregisterObservationInstructionMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "observer"), Symbol.intern(null, "type")), Tuple.create(Symbol.intern(null, "observer"), Symbol.intern(null, "type"), Symbol.intern(null, "id"))})), RT.keyword(null, "line"), 307, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    unregisterObservationVar = (Var) RT.var("instruct.system", "unregister-observation");
    unregisterObservationMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "observer"), Symbol.intern(null, "type")), Tuple.create(Symbol.intern(null, "state"), Symbol.intern(null, "observer"), Symbol.intern(null, "type"))})), RT.keyword(null, "line"), 315, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    interceptorInstructionVar = (Var) RT.var("instruct.system", "interceptor-instruction");
    interceptorInstructionMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "ctx"))})), RT.keyword(null, "line"), 321, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    setInterceptorVar = (Var) RT.var("instruct.system", "set-interceptor");
    setInterceptorMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "ctx")), Tuple.create(Symbol.intern(null, "state"), Symbol.intern(null, "ctx"))})), RT.keyword(null, "line"), 327, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    effectVar = (Var) RT.var("instruct.system", "effect");
    // The dispatch key is a two-element vector of :register and :instruct/observers. It must
    // compare equal to the value effect's dispatch produces.
    registerEffectKey = (AFn) Tuple.create(RT.keyword(null, "register"), RT.keyword("instruct", "observers"));
  }

  public static void __init2() {
    unregisterEffectKey = (AFn) Tuple.create(RT.keyword(null, "unregister"), RT.keyword("instruct", "observers"));
    // Only the :set command is registered for :instruct/interceptor. No register or unregister
    // method exists for it here.
    setEffectKey = (AFn) Tuple.create(RT.keyword(null, "set"), RT.keyword("instruct", "interceptor"));
    describeRequirementsVar = (Var) RT.var("instruct.system", "describe-requirements");
    describeRequirementsMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "graph"), Symbol.intern(null, "id"), Symbol.intern(null, "ids"), Symbol.intern(null, "requirements"))})), RT.keyword(null, "line"), 349, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    graphVar = (Var) RT.var("instruct.system", "graph");
    graphMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "instructions"))})), RT.keyword(null, "line"), 364, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    topoSortVar = (Var) RT.var("instruct.system", "topo-sort");
    topoSortMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "instructions"))})), RT.keyword(null, "line"), 379, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    validateDepsVar = (Var) RT.var("instruct.system", "validate-deps");
    validateDepsMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "graph"), Symbol.intern(null, "instructions"))})), RT.keyword(null, "line"), 383, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    validateOrderVar = (Var) RT.var("instruct.system", "validate-order");
    validateOrderMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "graph"), Symbol.intern(null, "instructions"))})), RT.keyword(null, "line"), 394, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    validateVar = (Var) RT.var("instruct.system", "validate");
    validateMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "instructions")), Tuple.create(Symbol.intern(null, "state"), Symbol.intern(null, "instructions"))})), RT.keyword(null, "line"), 408, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
    haltVar = (Var) RT.var("instruct.system", "halt!");
    // halt! takes either no arguments or a state.
    haltMeta = (AFn) RT.map(RT.keyword(null, "arglists"), PersistentList.create(Arrays.asList(new Object[]{Tuple.create(), Tuple.create(Symbol.intern(null, "state"))})), RT.keyword(null, "line"), 417, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "instruct/system.clj");
  }

  // Rethrows any throwable unchecked, without wrapping it
  private static <T extends Throwable> RuntimeException rethrow(Throwable throwable) throws T {
    // Because of erasure, the cast to T checks nothing at runtime, so the original throwable
    // propagates unchanged. The RuntimeException return type lets callers write throw rethrow(t)
    // with no checked-exception declaration. The method never actually returns.
    throw (T)throwable;
  }
}
