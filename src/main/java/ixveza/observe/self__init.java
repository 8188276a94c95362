package ixveza.observe;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.Numbers;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Loads ixveza.observe.self and defines four functions: get-metrics, produce-metrics,
 * jetty-gauges and job. It registers no multimethods.
 */
public class self__init {
public static Var inNsVar ;
public static AFn nsSymbol ;
public static AFn clojureCoreSymbol ;
public static Var getMetricsVar ;
public static AFn getMetricsMeta;
public static Var produceMetricsVar ;
public static AFn produceMetricsMeta;
public static Var jettyGaugesVar ;
public static AFn jettyGaugesMeta;
public static Var jobVar ;
public static AFn jobMeta;

static{
    {
        __init0();
        // Pushes the namespace and loader bindings needed while load runs. They are always popped
        // below.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixveza.observe.self__init").getClassLoader());
        try {
            self__init.load();
        } finally
        {
            Var.popThreadBindings();
        }
    }
}
/**
 * Only vars in this namespace are created here, so loading does not depend on the order other
 * namespaces load in.
 */
public static void __init0(){
inNsVar = ((Var)(RT.var("clojure.core" , "in-ns")));
nsSymbol = ((AFn)(Symbol.intern(null , "ixveza.observe.self")));
clojureCoreSymbol = ((AFn)(Symbol.intern(null , "clojure.core")));
getMetricsVar = ((Var)(RT.var("ixveza.observe.self" , "get-metrics")));
                                                          // get-metrics takes no arguments. produce-metrics
                                                          // takes (instance-id producer topic).
                                                          getMetricsMeta = ((AFn)(RT.map((RT.keyword(null , "arglists")) ,
                            PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), (RT.keyword(null , "line")) , (Object)Numbers.num(10), (RT.keyword(null , "column")) , (Object)Numbers.num(1), (RT.keyword(null , "file")) , "ixveza/observe/self.clj")));
produceMetricsVar = ((Var)(RT.var("ixveza.observe.self" , "produce-metrics")));
                                                          produceMetricsMeta = ((AFn)(RT.map((RT.keyword(null , "arglists")) ,
                            PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null , "instance-id"),Symbol.intern(null , "producer"),Symbol.intern(null , "topic"))})), (RT.keyword(null , "line")) , (Object)Numbers.num(14), (RT.keyword(null , "column")) , (Object)Numbers.num(1), (RT.keyword(null , "file")) , "ixveza/observe/self.clj")));
jettyGaugesVar = ((Var)(RT.var("ixveza.observe.self" , "jetty-gauges")));
                                                          // jetty-gauges destructures only connected-uids from
                                                          // its single map argument.
                                                          jettyGaugesMeta = ((AFn)(RT.map((RT.keyword(null , "arglists")) ,
                            PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map((RT.keyword(null , "keys")) ,Tuple.create(Symbol.intern(null , "connected-uids"))))})), (RT.keyword(null , "line")) , (Object)Numbers.num(22), (RT.keyword(null , "column")) , (Object)Numbers.num(1), (RT.keyword(null , "file")) , "ixveza/observe/self.clj")));
jobVar = ((Var)(RT.var("ixveza.observe.self" , "job")));
                                                          // job takes (producer topic instance-id sente),
                                                          // which is a different argument order from
                                                          // produce-metrics.
                                                          jobMeta = ((AFn)(RT.map((RT.keyword(null , "arglists")) ,
                            PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null , "producer"),Symbol.intern(null , "topic"),Symbol.intern(null , "instance-id"),Symbol.intern(null , "sente"))})), (RT.keyword(null , "line")) , (Object)Numbers.num(30), (RT.keyword(null , "column")) , (Object)Numbers.num(1), (RT.keyword(null , "file")) , "ixveza/observe/self.clj")));
}
/**
 * Each var gets its metadata and then its root function, in the order the functions appear in the
 * source file.
 */
public static void load(){
    try {
((IFn)(self__init.inNsVar.getRawRoot())).invoke(self__init.nsSymbol);
((IFn)(
    (new self$loading__6814__auto____37097()))).invoke();
// refer clojure.core unless this namespace is clojure.core itself
if((((Symbol)(self__init.nsSymbol)).equals(self__init.clojureCoreSymbol) == false))LockingTransaction.runInTransaction(
    (new self$fn__37206()));
((Var)self__init.getMetricsVar).setMeta((IPersistentMap)
                                               ((AFn)self__init.getMetricsMeta)
                                               );
((Var)self__init.getMetricsVar).bindRoot((new self$get_metrics()));
((Var)self__init.produceMetricsVar).setMeta((IPersistentMap)
                                               ((AFn)self__init.produceMetricsMeta)
                                               );
((Var)self__init.produceMetricsVar).bindRoot((new self$produce_metrics()));
((Var)self__init.jettyGaugesVar).setMeta((IPersistentMap)
                                               ((AFn)self__init.jettyGaugesMeta)
                                               );
((Var)self__init.jettyGaugesVar).bindRoot((new self$jetty_gauges()));
((Var)self__init.jobVar).setMeta((IPersistentMap)
                                               ((AFn)self__init.jobMeta)
                                               );
((Var)self__init.jobVar).bindRoot((new self$job()));
    } catch (Throwable undeclared) {
        // Rethrows the original throwable, so the real cause of a load failure surfaces without
        // wrapping.
        throw sneakyThrow(undeclared);
    }
}

@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t)throws T {
    throw (T)t;
}
}
