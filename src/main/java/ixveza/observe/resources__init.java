package ixveza.observe;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.MultiFn;
import clojure.lang.Numbers;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Loads ixveza.observe.resources. It defines capture and job, then adds methods to
 * multimethods that live in the observation, snapshot and compute namespaces.
 */
public class resources__init {
public static Var inNsVar ;
public static AFn nsSymbol ;
public static AFn clojureCoreSymbol ;
public static Var captureVar ;
public static AFn captureMeta;
public static Var jobVar ;
public static AFn jobMeta;
public static Var observeVar ;
public static Keyword resourcesKeyword ;
public static Var commandsVar ;
public static Var snapshotsVar ;
public static Var tenantTaxonVar ;
public static Keyword resourceKeyword ;
public static Var kickstartVar ;
public static Keyword resourcesTelemetryKeyword ;
public static Var snapshotDependenciesVar ;
public static Var materializeVar ;
public static Keyword resourceSummaryKeyword ;

static{
    {
        __init0();
        // The finally pops the bindings pushed here, so a failing load does not leak them onto
        // this thread.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixveza.observe.resources__init").getClassLoader());
        try {
            resources__init.load();
        } finally
        {
            Var.popThreadBindings();
        }
    }
}
/**
 * Every multimethod var resolved here must already hold a MultiFn before load runs, so the
 * observation, snapshot and compute namespaces have to load first.
 */
public static void __init0(){
inNsVar = ((Var)(RT.var("clojure.core" , "in-ns")));
nsSymbol = ((AFn)(Symbol.intern(null , "ixveza.observe.resources")));
clojureCoreSymbol = ((AFn)(Symbol.intern(null , "clojure.core")));
captureVar = ((Var)(RT.var("ixveza.observe.resources" , "capture")));
                                                          // capture takes (domain-id state). job destructures
                                                          // instance-id from its single map argument and also
                                                          // keeps the whole map as ctx.
                                                          captureMeta = ((AFn)(RT.map((RT.keyword(null , "arglists")) ,
                            PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null , "domain-id"),Symbol.intern(null , "state"))})), (RT.keyword(null , "line")) , (Object)Numbers.num(11), (RT.keyword(null , "column")) , (Object)Numbers.num(1), (RT.keyword(null , "file")) , "ixveza/observe/resources.clj")));
jobVar = ((Var)(RT.var("ixveza.observe.resources" , "job")));
                                                          jobMeta = ((AFn)(RT.map((RT.keyword(null , "arglists")) ,
                            PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map((RT.keyword(null , "keys")) ,Tuple.create(Symbol.intern(null , "instance-id")), (RT.keyword(null , "as")) ,Symbol.intern(null , "ctx")))})), (RT.keyword(null , "line")) , (Object)Numbers.num(20), (RT.keyword(null , "column")) , (Object)Numbers.num(1), (RT.keyword(null , "file")) , "ixveza/observe/resources.clj")));
observeVar = ((Var)(RT.var("ixveza.observation" , "observe")));
// The same :ixveza/resources key registers methods on three different multimethods: observe,
// commands and snapshots.
resourcesKeyword = ((Keyword)(RT.keyword("ixveza" , "resources")));
commandsVar = ((Var)(RT.var("ixveza.observation" , "commands")));
snapshotsVar = ((Var)(RT.var("ixveza.snapshot" , "snapshots")));
tenantTaxonVar = ((Var)(RT.var("ixveza.snapshot" , "tenant-taxon")));
resourceKeyword = ((Keyword)(RT.keyword("ixveza" , "resource")));
kickstartVar = ((Var)(RT.var("ixveza.compute" , "kickstart")));
resourcesTelemetryKeyword = ((Keyword)(RT.keyword("observe" , "resources-telemetry")));
snapshotDependenciesVar = ((Var)(RT.var("ixveza.compute" , "snapshot->dependencies")));
materializeVar = ((Var)(RT.var("ixveza.snapshot" , "materialize")));
resourceSummaryKeyword = ((Keyword)(RT.keyword("resource" , "summary")));
}
/**
 * Metadata is set before bindRoot, so the var already carries its arglists when it becomes
 * callable.
 */
public static void load(){
    try {
((IFn)(resources__init.inNsVar.getRawRoot())).invoke(resources__init.nsSymbol);
((IFn)(
    (new resources$loading__6814__auto____37043()))).invoke();
// refer clojure.core unless this namespace is clojure.core itself
if((((Symbol)(resources__init.nsSymbol)).equals(resources__init.clojureCoreSymbol) == false))LockingTransaction.runInTransaction(
    (new resources$fn__37045()));
((Var)resources__init.captureVar).setMeta((IPersistentMap)
                                               ((AFn)resources__init.captureMeta)
                                               );
((Var)resources__init.captureVar).bindRoot((new resources$capture()));
((Var)resources__init.jobVar).setMeta((IPersistentMap)
                                               ((AFn)resources__init.jobMeta)
                                               );
((Var)resources__init.jobVar).bindRoot((new resources$job()));
((MultiFn)(resources__init.observeVar.getRawRoot())) .addMethod
((resources__init.resourcesKeyword) , (IFn)
(new resources$fn__37059()));
((MultiFn)(resources__init.commandsVar.getRawRoot())) .addMethod
((resources__init.resourcesKeyword) , (IFn)
(new resources$fn__37070()));
((MultiFn)(resources__init.snapshotsVar.getRawRoot())) .addMethod
((resources__init.resourcesKeyword) , (IFn)
(new resources$fn__37072()));
((MultiFn)(resources__init.tenantTaxonVar.getRawRoot())) .addMethod
((resources__init.resourceKeyword) , (IFn)
(new resources$fn__37076()));
((MultiFn)(resources__init.kickstartVar.getRawRoot())) .addMethod
((resources__init.resourcesTelemetryKeyword) , (IFn)
(new resources$fn__37078()));
((MultiFn)(resources__init.snapshotDependenciesVar.getRawRoot())) .addMethod
((resources__init.resourceKeyword) , (IFn)
(new resources$fn__37080()));
((MultiFn)(resources__init.materializeVar.getRawRoot())) .addMethod
((resources__init.resourceSummaryKeyword) , (IFn)
(new resources$fn__37082()));
    } catch (Throwable undeclared) {
        // Rethrows the original throwable without wrapping it.
        throw sneakyThrow(undeclared);
    }
}

@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t)throws T {
    throw (T)t;
}
}
