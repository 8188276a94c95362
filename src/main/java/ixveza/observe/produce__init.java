package ixveza.observe;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.Numbers;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import java.util.Arrays;

/**
 * Loads ixveza.observe.produce. It defines now, builds the IObservation protocol with a
 * single send! method taking (this topic key value), and extends that protocol to core.async
 * ManyToManyChannel.
 */
public class produce__init {
public static Var inNsVar ;
public static AFn nsSymbol ;
public static AFn clojureCoreSymbol ;
public static Var nowVar ;
public static AFn nowMeta;
public static Object iObservationClass ;
public static Var alterMetaVar ;
public static Var iObservationVar ;
public static Var assocVar ;
public static Keyword docKeyword ;
public static Var assertSameProtocolVar ;
public static ISeq sendSignatureSeq ;
public static Var alterVarRootVar ;
public static Var mergeVar ;
public static AFn protocolOnMap ;
public static Keyword sigsKeyword ;
public static AFn sigsMap ;
public static Keyword varKeyword ;
public static Keyword methodMapKeyword ;
public static Keyword sendKeyword ;
public static AFn methodMapMap ;
public static Keyword methodBuildersKeyword ;
public static Var internVar ;
public static Var currentNsVar ;
public static Var withMetaVar ;
public static AFn sendSymbolWithMeta ;
public static AFn protocolExtendMap ;
public static Keyword protocolKeyword ;
public static Var resetMethodsVar ;
public static AFn iObservationSymbol ;
public static Var extendVar ;
public static Object manyToManyChannelClass ;

static{
    {
        __init0();
        // Pushes the namespace and class-loader bindings that load relies on. The finally pops
        // them even if load throws.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("ixveza.observe.produce__init").getClassLoader());
        try {
            produce__init.load();
        } finally
        {
            Var.popThreadBindings();
        }
    }
}
/**
 * The metadata and signature maps are built once here. The same send! signature (this topic key
 * value) shows up in sendSignatureSeq, sigsMap, sendSymbolWithMeta and protocolExtendMap, so
 * changing one without the others leaves the protocol inconsistent.
 */
public static void __init0(){
inNsVar = ((Var)(RT.var("clojure.core" , "in-ns")));
nsSymbol = ((AFn)(Symbol.intern(null , "ixveza.observe.produce")));
clojureCoreSymbol = ((AFn)(Symbol.intern(null , "clojure.core")));
nowVar = ((Var)(RT.var("ixveza.observe.produce" , "now")));
                            // Gives now an empty arglist, so it is called with no arguments. The
                            // line, column and file entries point at its definition in
                            // produce.clj.
                            nowMeta = ((AFn)(RT.map((RT.keyword(null , "arglists")) ,
                            PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), (RT.keyword(null , "line")) , (Object)Numbers.num(5), (RT.keyword(null , "column")) , (Object)Numbers.num(1), (RT.keyword(null , "file")) , "ixveza/observe/produce.clj")));
// RT.classForName throws during static init if the IObservation interface class cannot be found,
// and the whole class then fails to load.
iObservationClass = ((Object)(RT.classForName("ixveza.observe.produce.IObservation")));
alterMetaVar = ((Var)(RT.var("clojure.core" , "alter-meta!")));
iObservationVar = ((Var)(RT.var("ixveza.observe.produce" , "IObservation")));
assocVar = ((Var)(RT.var("clojure.core" , "assoc")));
docKeyword = ((Keyword)(RT.keyword(null , "doc")));
assertSameProtocolVar = ((Var)(RT.var("clojure.core" , "assert-same-protocol")));
sendSignatureSeq = (ISeq)(PersistentList.create(Arrays.asList(new Object[]{((IObj)(Symbol.intern(null , "send!"))) .withMeta
((IPersistentMap)(RT.map((RT.keyword(null , "doc")) , null, (RT.keyword(null , "arglists")) ,
PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null , "this"),Symbol.intern(null , "topic"),Symbol.intern(null , "key"),Symbol.intern(null , "value"))})))))})));
alterVarRootVar = ((Var)(RT.var("clojure.core" , "alter-var-root")));
mergeVar = ((Var)(RT.var("clojure.core" , "merge")));
// :on names the protocol's Java interface, and :on-interface holds the loaded class. Types that
// implement that interface directly dispatch through it instead of through the extend table.
protocolOnMap = ((AFn)(RT.map((RT.keyword(null , "on")) ,
Symbol.intern(null , "ixveza.observe.produce.IObservation"),
(RT.keyword(null , "on-interface")) ,
RT.classForName("ixveza.observe.produce.IObservation"))));
sigsKeyword = ((Keyword)(RT.keyword(null , "sigs")));
sigsMap = ((AFn)(RT.map((RT.keyword(null , "send!")) ,
                                             RT.map((RT.keyword(null , "tag")) , null, (RT.keyword(null , "name")) ,
                                                           ((IObj)(Symbol.intern(null , "send!"))).withMeta
((IPersistentMap)(RT.map((RT.keyword(null , "doc")) , null, (RT.keyword(null , "arglists")) ,
                                            PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null , "this"),
                                                                                                                           Symbol.intern(null , "topic"),
                                                                                                                           Symbol.intern(null , "key"),
                                                                                                                           Symbol.intern(null , "value"))}))))), (RT.keyword(null , "arglists")) ,
                                            PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null , "this"),
                                                                                                                           Symbol.intern(null , "topic"),
                                                                                                                           Symbol.intern(null , "key"),
                                                                                                                           Symbol.intern(null , "value"))})), (RT.keyword(null , "doc")) , null))));
varKeyword = ((Keyword)(RT.keyword(null , "var")));
methodMapKeyword = ((Keyword)(RT.keyword(null , "method-map")));
sendKeyword = ((Keyword)(RT.keyword(null , "send!")));
// Maps the protocol method keyword to the interface method name. Both are send! here.
methodMapMap = ((AFn)(RT.map((RT.keyword(null , "send!")) , (RT.keyword(null , "send!")))));
methodBuildersKeyword = ((Keyword)(RT.keyword(null , "method-builders")));
internVar = ((Var)(RT.var("clojure.core" , "intern")));
currentNsVar = ((Var)(RT.var("clojure.core" , "*ns*")));
withMetaVar = ((Var)(RT.var("clojure.core" , "with-meta")));
sendSymbolWithMeta = ((AFn)(((IObj)(Symbol.intern(null , "send!"))) .withMeta
((IPersistentMap)(RT.map((RT.keyword(null , "doc")) , null, (RT.keyword(null , "arglists")) ,
PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null , "this"),Symbol.intern(null , "topic"),Symbol.intern(null , "key"),Symbol.intern(null , "value"))})))))));
protocolExtendMap = ((AFn)(RT.map((RT.keyword(null , "tag")) , null, (RT.keyword(null , "name")) , ((IObj)(Symbol
                                                          .intern(null , "send!")))
                                                          .withMeta
((IPersistentMap)(RT.map((RT.keyword(null , "doc")) , null, (RT.keyword(null , "arglists")) , PersistentList
                      .create(Arrays.asList(new Object[]{Tuple
                                                                                                                                            .create(Symbol.intern(null , "this"),
                                                  Symbol.intern(null , "topic"),
                                                  Symbol.intern(null , "key"),
                                                  Symbol.intern(null , "value"))}))))), (RT.keyword(null , "arglists")) , PersistentList
                      .create(Arrays.asList(new Object[]{Tuple
                                                                                                                                                                  .create(Symbol.intern(null , "this"),
                                                            Symbol.intern(null , "topic"),
                                                            Symbol.intern(null , "key"),
                                                            Symbol.intern(null , "value"))})), (RT.keyword(null , "doc")) , null)));
protocolKeyword = ((Keyword)(RT.keyword(null , "protocol")));
resetMethodsVar = ((Var)(RT.var("clojure.core" , "-reset-methods")));
iObservationSymbol = ((AFn)(Symbol.intern(null , "IObservation")));
extendVar = ((Var)(RT.var("clojure.core" , "extend")));
// Forces core.async to be on the classpath. Without it this namespace cannot load.
// core.async ships as source: its channel type exists only once the namespace is loaded.
((IFn)(RT.var("clojure.core" , "require").getRawRoot())).invoke(Symbol.intern(null , "clojure.core.async"));
manyToManyChannelClass = ((Object)(RT.classForName("clojure.core.async.impl.channels.ManyToManyChannel")));
}
/**
 * The order matters here. The protocol var must exist and be merged before reset-methods runs, and
 * extend comes last because it needs the finished protocol map.
 */
public static void load(){
    try {
((IFn)(produce__init.inNsVar.getRawRoot())).invoke(produce__init.nsSymbol);
((IFn)(
    (new produce$loading__6814__auto____13235()))).invoke();
// refer clojure.core unless this namespace is clojure.core itself
if((((Symbol)(produce__init.nsSymbol)).equals(produce__init.clojureCoreSymbol) == false))LockingTransaction.runInTransaction(
    (new produce$fn__13237()));
((Var)produce__init.nowVar).setMeta((IPersistentMap)
                                               ((AFn)produce__init.nowMeta)
                                               );
((Var)produce__init.nowVar).bindRoot((new produce$now()));
((IFn)(
    (new produce$fn__13242()))).invoke();
((IFn)(produce__init.alterMetaVar.getRawRoot())).invoke(produce__init.iObservationVar, produce__init.assocVar.getRawRoot(), produce__init.docKeyword, null);
((IFn)(produce__init.assertSameProtocolVar)).invoke(produce__init.iObservationVar, produce__init.sendSignatureSeq);
((IFn)(produce__init.alterVarRootVar.getRawRoot())).invoke
(produce__init.iObservationVar, produce__init.mergeVar.getRawRoot(), ((IFn)(produce__init.assocVar
.getRawRoot()))
.invoke
(produce__init.protocolOnMap
, produce__init.sigsKeyword, produce__init.sigsMap
, produce__init.varKeyword
, produce__init.iObservationVar
, produce__init.methodMapKeyword, produce__init.methodMapMap
, produce__init.methodBuildersKeyword
, RT.mapUniqueKeys
(((IFn)(produce__init.internVar.getRawRoot()))
.invoke
(produce__init.currentNsVar
                        .get()
, ((IFn)(produce__init.withMetaVar
                        .getRawRoot()
)).invoke
(produce__init.sendSymbolWithMeta
, ((IFn)(produce__init.mergeVar.getRawRoot()))
                               .invoke
(produce__init.protocolExtendMap
, RT.mapUniqueKeys
(produce__init.protocolKeyword
, produce__init.iObservationVar
))))
, (new produce$fn__13245()))));
((IFn)(produce__init.resetMethodsVar.getRawRoot())).invoke(produce__init.iObservationVar.getRawRoot());
((IFn)(produce__init.extendVar.getRawRoot())).invoke(produce__init.manyToManyChannelClass, produce__init.iObservationVar.getRawRoot(), RT.mapUniqueKeys(produce__init.sendKeyword , new produce$fn__13262()));
    } catch (Throwable undeclared) {
        // Rethrows unchanged, checked or not, so the real cause of a load failure propagates.
        throw sneakyThrow(undeclared);
    }
}

@SuppressWarnings("unchecked")
private static <T extends Throwable> RuntimeException sneakyThrow(Throwable t)throws T {
    throw (T)t;
}
}
