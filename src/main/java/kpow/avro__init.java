package kpow;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import io.confluent.kafka.serializers.AvroData;
import io.kpow.avro.KpowDecimalConversion;
import io.kpow.avro.KpowRichDateConversion;

import java.util.Arrays;

import org.apache.avro.generic.GenericData;

public class avro__init {
    static {
        // initConstants must come first, because load() dereferences the vars and metadata maps
        // set there.
        initConstants();
        // Pushes namespace and loader bindings that the finally block below pops.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("kpow.avro__init").getClassLoader());
        try {
            load();
        } finally {
            // Pops the bindings even if load() fails, so the thread is left as it was found.
            Var.popThreadBindings();
        }
    }

    public static Var inNsVar;
    public static AFn namespaceSymbol;
    public static AFn clojureCoreSymbol;
    public static Var rawSchemaVar;
    public static AFn rawSchemaMeta;
    public static Var recordVar;
    public static AFn recordMeta;
    public static Var jsonVar;
    public static AFn jsonMeta;

    public static void load() {
        try {
        ((IFn) inNsVar.getRawRoot()).invoke(namespaceSymbol);

		((IFn) new avro$loading__6814__auto____46564()).invoke();
		// These constants never match, so this branch always runs for this namespace.
		if (!((Symbol) namespaceSymbol).equals(clojureCoreSymbol)) {
        	LockingTransaction.runInTransaction(new avro$fn__46566());
		}

		/* Register the custom decimal and date logical type conversions with both the Avro and the Confluent generic data instances */
		((GenericData) GenericData.get()).addLogicalTypeConversion(new KpowDecimalConversion());
		((GenericData) AvroData.getGenericData()).addLogicalTypeConversion(new KpowDecimalConversion());
		((GenericData) GenericData.get()).addLogicalTypeConversion(new KpowRichDateConversion());
		((GenericData) AvroData.getGenericData()).addLogicalTypeConversion(new KpowRichDateConversion());

		Var rawSchema = rawSchemaVar;
		// Metadata goes on before bindRoot, so doc and arglists are present once the function is
		// reachable.
		rawSchema.setMeta((IPersistentMap) rawSchemaMeta);
		rawSchema.bindRoot(new avro$raw_schema());

		Var record = recordVar;
		record.setMeta((IPersistentMap) recordMeta);
		record.bindRoot(new avro$record());

		Var json = jsonVar;
		json.setMeta((IPersistentMap) jsonMeta);
		json.bindRoot(new avro$json());
        } catch (Throwable t) {
            // Rethrows the original throwable untouched, including checked exceptions that load()
            // does not declare.
            throw sneakyThrow(t);
        }
    }

    public static void initConstants() {
        inNsVar = (Var) RT.var("clojure.core", "in-ns");
        // The namespace name must match the one passed to every RT.var call below.
        namespaceSymbol = (AFn) Symbol.intern(null, "kpow.avro");
        clojureCoreSymbol = (AFn) Symbol.intern(null, "clojure.core");

        rawSchemaVar = (Var) RT.var("kpow.avro", "raw-schema");
        // The schema argument is tagged org.apache.avro.Schema in the arglists metadata.
        rawSchemaMeta = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(
                        ((IObj) Tuple.create(Symbol.intern(null, "schema"))).withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"),
                                Symbol.intern(null, "org.apache.avro.Schema"))))),
                RT.keyword(null, "line"), 19,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/avro.clj");

        recordVar = (Var) RT.var("kpow.avro", "record");
        // Two arities: (json schema) and (json schema strict?). The docstring says the shorter one
        // is not strict.
        recordMeta = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(Tuple.create(
                        Symbol.intern(null, "json"),
                        Symbol.intern(null, "schema")), Tuple.create(
                        ((IObj) Symbol.intern(null, "json")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"),
                                Symbol.intern(null, "String"))),
                        Symbol.intern(null, "schema"),
                        Symbol.intern(null, "strict?")))),
                RT.keyword(null, "doc"),
					 "Produce an Avro GenericRecord from JSON+Schema. Default is NOT-strict.\n"
						  + "   When strict?\n"
						  + "     Require proper JSON Encoding (https://avro.apache.org/docs/1.11.1/specification/_print/#json-encoding), and,\n"
						  + "     No auto-defaulting provided, see: https://stackoverflow.com/questions/35778151/trouble-with-avro-serialization-of-json-documents-missing-fields\n"
						  + "                                  and: https://issues.apache.org/jira/browse/AVRO-2447",
                RT.keyword(null, "line"), 25,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/avro.clj");

        jsonVar = (Var) RT.var("kpow.avro", "json");
        // Two arities: (record) and (record strict?). The tags on the second are recorded only in
        // the arglists metadata.
        jsonMeta = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(Tuple.create(
                        Symbol.intern(null, "record")), Tuple.create(
                        ((IObj) Symbol.intern(null, "record")).withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"),
                                Symbol.intern(null, "GenericData$Record"))),
                        Symbol.intern(null, "strict?")))),
                RT.keyword(null, "doc"),
                    "Produce JSON from an Avro GenericRecord. Default is NOT-strict.\n"
						  + "   When strict?\n"
						  + "     Produce output with full JSON encoding (https://avro.apache.org/docs/1.11.1/specification/_print/#json-encoding)",
                RT.keyword(null, "line"), 48,
                RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/avro.clj");
    }

    /* Rethrows any throwable unchanged, without declaring or wrapping it. */
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Throws through a generic cast so checked throwables need no throws clause. The return
        // type exists only so call sites can use "throw".
        throw (T) thrown;
    }
}
