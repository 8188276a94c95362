package kpow.kafka;

import clojure.lang.AFn;
import clojure.lang.IFn;
import clojure.lang.IObj;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.LockingTransaction;
import clojure.lang.PersistentList;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Tuple;
import clojure.lang.Var;

import com.fasterxml.jackson.databind.DeserializationFeature;
import io.confluent.kafka.serializers.jackson.Jackson;

import java.util.Arrays;
import java.util.concurrent.Callable;

public class serdes__init {
    public static Var const__0;
    public static AFn const__1;
    public static AFn const__2;
    public static Var const__3;
    public static AFn const__11;
    public static Var const__12;
    public static AFn const__16;
    public static Var const__17;
    public static AFn const__20;
    public static Object const__21;
    public static Var const__22;
    public static Var const__23;
    public static Var const__24;
    public static Keyword const__25;
    public static Var const__26;
    public static ISeq const__27;
    public static Var const__28;
    public static Var const__29;
    public static AFn const__33;
    public static Keyword const__34;
    public static AFn const__35;
    public static Keyword const__36;
    public static Keyword const__37;
    public static Keyword const__38;
    public static AFn const__39;
    public static Keyword const__40;
    public static Var const__41;
    public static Var const__42;
    public static Var const__43;
    public static AFn const__44;
    public static AFn const__45;
    public static Keyword const__46;
    public static Var const__47;
    public static AFn const__48;
    public static Var const__49;
    public static Object const__50;
    public static Object const__51;
    public static Object const__52;
    public static Object const__53;
    public static Object const__54;
    public static Var const__55;
    public static ISeq const__56;
    public static AFn const__58;
    public static AFn const__59;
    public static Keyword const__60;
    public static AFn const__61;
    public static AFn const__62;
    public static AFn const__63;
    public static AFn const__64;
    public static Object const__65;
    public static Object const__66;
    public static Object const__67;
    public static Object const__68;
    public static Object const__69;
    public static Var const__70;
    public static AFn const__72;
    public static Var const__73;
    public static Var const__74;
    public static Var const__75;
    public static AFn const__78;
    public static Var const__79;
    public static AFn const__82;
    public static Var const__83;
    public static AFn const__85;
    public static Keyword const__86;
    public static Object const__87;
    public static Var const__88;
    public static AFn const__90;
    public static Var const__91;
    public static Var const__92;
    public static AFn const__95;
    public static Var const__96;
    public static AFn const__99;
    public static Object const__100;
    public static Var const__101;
    public static ISeq const__102;
    public static AFn const__104;
    public static AFn const__105;
    public static Keyword const__106;
    public static AFn const__107;
    public static AFn const__108;
    public static AFn const__109;
    public static AFn const__110;
    public static Var const__111;
    public static AFn const__114;
    public static Var const__115;
    public static AFn const__118;
    public static Var const__119;
    public static AFn const__122;
    public static Var const__123;
    public static AFn const__126;
    public static Var const__127;
    public static AFn const__130;
    public static Object const__131;
    public static Var const__132;
    public static ISeq const__133;
    public static AFn const__135;
    public static AFn const__136;
    public static Keyword const__137;
    public static AFn const__138;
    public static AFn const__139;
    public static AFn const__140;
    public static AFn const__141;
    public static Object const__142;
    public static Object const__143;
    public static Object const__144;
    public static Object const__145;
    public static Object const__146;
    public static Object const__147;
    public static Object const__148;
    public static Object const__149;
    public static Object const__150;
    public static Object const__151;
    public static Object const__152;
    public static Object const__153;
    public static Object const__154;
    public static Object const__155;
    public static Object const__156;
    public static Object const__157;
    public static Var const__158;
    public static AFn const__161;
    public static Var const__162;
    public static AFn const__165;
    public static Var const__166;
    public static AFn const__169;
    public static Var const__170;
    public static AFn const__173;
    public static Var const__174;
    public static AFn const__177;
    public static Var const__178;
    public static AFn const__181;
    public static Var const__182;
    public static AFn const__185;
    public static Var const__186;
    public static AFn const__189;
    public static Var const__190;
    public static AFn const__193;
    public static Var const__194;
    public static AFn const__197;
    public static Var const__198;
    public static AFn const__201;
    public static Var const__202;
    public static AFn const__205;
    public static Var const__206;
    public static AFn const__209;
    public static Var const__210;
    public static AFn const__213;
    public static Var const__214;
    public static AFn const__217;
    public static Var const__218;
    public static AFn const__221;
    public static Var const__222;
    public static AFn const__225;
    public static Var const__226;
    public static AFn const__229;
    public static Var const__230;
    public static AFn const__233;
    public static Var const__234;
    public static AFn const__237;
    public static Var const__238;
    public static AFn const__241;
    public static Var const__242;
    public static AFn const__245;
    public static Var const__246;
    public static AFn const__249;
    public static Var const__250;
    public static AFn const__253;
    public static Var const__254;
    public static AFn const__257;
    public static Var const__258;
    public static AFn const__261;
    public static Var const__262;
    public static AFn const__265;
    public static Var const__266;
    public static AFn const__269;

    static {
        // All constants must be filled before load() runs, because load() reads them directly. If
        // load() ran first, it would see null Vars and keywords.
        __init0();
        __init1();
        __init2();
        // Pushes thread bindings for the current namespace and class loader so that in-ns and the
        // definitions inside load() act on this namespace. Every push must be matched by the pop
        // in the finally block below.
        clojure.lang.Compiler.pushNSandLoader(RT.classForName("kpow.kafka.serdes__init").getClassLoader());
        try {
            load();
        } finally {
            // Runs even when load() throws, so the bindings pushed above never leak into the
            // thread that triggered class initialisation.
            Var.popThreadBindings();
        }
    }

    public static void load() {
        try {
            ((IFn) const__0.getRawRoot()).invoke(const__1);
            ((IFn) new serdes$loading__6814__auto____46562()).invoke();
            // The namespace is registered, inside a ref transaction, only when it is not
            // clojure.core. The symbol here is always kpow.kafka.serdes, so the branch always
            // runs.
            if (!((Symbol) const__1).equals(const__2)) {
                LockingTransaction.runInTransaction((Callable) new serdes$fn__46593());
            }
            // Shared Jackson ObjectMapper. Its metadata tags it with the ObjectMapper class, so
            // callers can use it as a type hint.
            Var obj_mapper = serdes__init.const__3;
            obj_mapper.setMeta((IPersistentMap) const__11);
            // A single mapper instance is created once at namespace load and bound as the Var
            // root, so all callers in this namespace share it.
            obj_mapper.bindRoot(Jackson.newObjectMapper().enable(DeserializationFeature.FAIL_ON_TRAILING_TOKENS));
            Var consumer_offsets_deserializer = serdes__init.const__12;
            consumer_offsets_deserializer.setMeta((IPersistentMap) const__16);
            consumer_offsets_deserializer.bindRoot(new serdes$consumer_offsets_deserializer());
            Var consumer_offsets_serde = serdes__init.const__17;
            consumer_offsets_serde.setMeta((IPersistentMap) const__20);
            consumer_offsets_serde.bindRoot(new serdes$consumer_offsets_serde());
            ((IFn) new serdes$fn__46603()).invoke();
            // defprotocol IConverter
            Object i_converter_class = serdes__init.const__21;
            ((IFn) const__22.getRawRoot()).invoke(const__23, const__24.getRawRoot(), const__25, null);
            ((IFn) const__26).invoke(const__23, const__27);
            ((IFn) const__28.getRawRoot())
                    .invoke(const__23, const__29.getRawRoot(),
                    ((IFn) const__24.getRawRoot())
                    .invoke(const__33, const__34, const__35, const__36, const__23, const__37, const__39, const__40,
                    RT.mapUniqueKeys(((IFn) const__41.getRawRoot())
                    .invoke(const__42.get(),
                    ((IFn) const__43.getRawRoot())
                    .invoke(const__44,
                    ((IFn) const__29.getRawRoot()).invoke(const__45, RT.mapUniqueKeys(const__46, const__23)))),
                    new serdes$fn__46606())));
            ((IFn) const__47.getRawRoot()).invoke(const__23.getRawRoot());
            AFn i_converter_symbol = serdes__init.const__48;
            // extend IConverter to Avro records, protobuf messages, Glue JSON data and Object
            ((IFn) const__49.getRawRoot())
                    .invoke(const__50, const__23.getRawRoot(), RT.mapUniqueKeys(const__38, new serdes$fn__46619()));
            ((IFn) const__49.getRawRoot())
                    .invoke(const__51, const__23.getRawRoot(), RT.mapUniqueKeys(const__38, new serdes$fn__46621()));
            ((IFn) const__49.getRawRoot())
                    .invoke(const__52, const__23.getRawRoot(), RT.mapUniqueKeys(const__38, new serdes$fn__46623()));
            ((IFn) const__49.getRawRoot())
                    .invoke(const__53, const__23.getRawRoot(), RT.mapUniqueKeys(const__38, new serdes$fn__46625()));
            ((IFn) new serdes$fn__46629()).invoke();
            // defprotocol IDeserializer
            Object i_deserializer_class = serdes__init.const__54;
            ((IFn) const__22.getRawRoot()).invoke(const__55, const__24.getRawRoot(), const__25, null);
            ((IFn) const__26).invoke(const__55, const__56);
            ((IFn) const__28.getRawRoot())
                    .invoke(const__55, const__29.getRawRoot(),
                    ((IFn) const__24.getRawRoot())
                    .invoke(const__58, const__34, const__59, const__36, const__55, const__37, const__61, const__40,
                    RT.mapUniqueKeys(((IFn) const__41.getRawRoot())
                    .invoke(const__42.get(),
                    ((IFn) const__43.getRawRoot())
                    .invoke(const__62,
                    ((IFn) const__29.getRawRoot()).invoke(const__63, RT.mapUniqueKeys(const__46, const__55)))),
                    new serdes$fn__46632())));
            ((IFn) const__47.getRawRoot()).invoke(const__55.getRawRoot());
            AFn i_deserializer_symbol = serdes__init.const__64;
            ((IFn) const__49.getRawRoot())
                    .invoke(const__65, const__55.getRawRoot(), RT.mapUniqueKeys(const__60, new serdes$fn__46651()));
            ((IFn) const__49.getRawRoot())
                    .invoke(const__66, const__55.getRawRoot(), RT.mapUniqueKeys(const__60, new serdes$fn__46653()));
            ((IFn) const__49.getRawRoot())
                    .invoke(const__67, const__55.getRawRoot(), RT.mapUniqueKeys(const__60, new serdes$fn__46655()));
            ((IFn) const__49.getRawRoot())
                    .invoke(const__68, const__55.getRawRoot(), RT.mapUniqueKeys(const__60, new serdes$fn__46657()));
            ((IFn) const__49.getRawRoot())
                    .invoke(const__69, const__55.getRawRoot(), RT.mapUniqueKeys(const__60, new serdes$fn__46659()));
            // transit handler writing Windowed keys under the "wd" tag
            Var windowed_writer = serdes__init.const__70;
            // The metadata carries only source position; this Var has no arglists because it holds
            // a handler value, not a function.
            windowed_writer.setMeta((IPersistentMap) const__72);
            windowed_writer.bindRoot(((IFn) const__73.getRawRoot())
                    .invoke(((IFn) const__74.getRawRoot()).invoke("wd"), new serdes$fn__46661(), new serdes$fn__46663()));
            Var window = serdes__init.const__75;
            window.setMeta((IPersistentMap) const__78);
            window.bindRoot(new serdes$window());
            Var windowed_reader = serdes__init.const__79;
            windowed_reader.setMeta((IPersistentMap) const__82);
            // Must be bound before read-opts is built, because read-opts captures this Var's root
            // value rather than the Var itself.
            windowed_reader.bindRoot(new serdes$windowed_reader());
            Var write_opts = serdes__init.const__83;
            write_opts.setMeta((IPersistentMap) const__85);
            // Write handlers are keyed by the Windowed class. The handler is read from the
            // windowed-writer root, so windowed-writer must be bound before this line.
            write_opts.bindRoot(RT.mapUniqueKeys(const__86,
                    RT.mapUniqueKeys(const__87, serdes__init.const__70.getRawRoot())));
            Var read_opts = serdes__init.const__88;
            read_opts.setMeta((IPersistentMap) const__90);
            // Read handlers are keyed by the tag string, not by a class. The handler wraps the
            // root of windowed-reader, so windowed-reader must already be bound above. Moving this
            // line earlier would capture an unbound Var root.
            read_opts.bindRoot(RT.mapUniqueKeys(const__86,
                    RT.mapUniqueKeys("wd", ((IFn) const__91.getRawRoot()).invoke(serdes__init.const__79.getRawRoot()))));
            Var transit_serialize = serdes__init.const__92;
            transit_serialize.setMeta((IPersistentMap) const__95);
            transit_serialize.bindRoot(new serdes$transit_serialize());
            Var transit_deserialize = serdes__init.const__96;
            transit_deserialize.setMeta((IPersistentMap) const__99);
            transit_deserialize.bindRoot(new serdes$transit_deserialize());
            ((IFn) new serdes$fn__46674()).invoke();
            ((IFn) new serdes$fn__46679()).invoke();
            ((IFn) new serdes$fn__46684()).invoke();
            ((IFn) new serdes$fn__46689()).invoke();
            ((IFn) new serdes$fn__46694()).invoke();
            ((IFn) new serdes$fn__46699()).invoke();
            ((IFn) new serdes$fn__46704()).invoke();
            ((IFn) new serdes$fn__46709()).invoke();
            ((IFn) new serdes$fn__46714()).invoke();
            ((IFn) new serdes$fn__46719()).invoke();
            ((IFn) new serdes$fn__46724()).invoke();
            ((IFn) new serdes$fn__46729()).invoke();
            ((IFn) new serdes$fn__46734()).invoke();
            ((IFn) new serdes$fn__46741()).invoke();
            ((IFn) new serdes$fn__46746()).invoke();
            ((IFn) new serdes$fn__46751()).invoke();
            ((IFn) new serdes$fn__46758()).invoke();
            // defprotocol IAutoDeserializer
            Object i_auto_deserializer_class = serdes__init.const__100;
            ((IFn) const__22.getRawRoot()).invoke(const__101, const__24.getRawRoot(), const__25, null);
            ((IFn) const__26).invoke(const__101, const__102);
            ((IFn) const__28.getRawRoot())
                    .invoke(const__101, const__29.getRawRoot(),
                    ((IFn) const__24.getRawRoot())
                    .invoke(const__104, const__34, const__105, const__36, const__101, const__37, const__107, const__40,
                    RT.mapUniqueKeys(((IFn) const__41.getRawRoot())
                    .invoke(const__42.get(),
                    ((IFn) const__43.getRawRoot())
                    .invoke(const__108,
                    ((IFn) const__29.getRawRoot()).invoke(const__109, RT.mapUniqueKeys(const__46, const__101)))),
                    new serdes$fn__46761())));
            ((IFn) const__47.getRawRoot()).invoke(const__101.getRawRoot());
            AFn i_auto_deserializer_symbol = serdes__init.const__110;
            ((IFn) const__49.getRawRoot())
                    .invoke(const__53, const__101.getRawRoot(), RT.mapUniqueKeys(const__106, new serdes$fn__46774()));
            // Bound after IAutoDeserializer is defined and extended, and before auto-serde and
            // serdes, which appear later in this sequence.
            Var auto_deserializer = serdes__init.const__111;
            auto_deserializer.setMeta((IPersistentMap) const__114);
            auto_deserializer.bindRoot(new serdes$auto_deserializer());
            Var auto_serde = serdes__init.const__115;
            auto_serde.setMeta((IPersistentMap) const__118);
            auto_serde.bindRoot(new serdes$auto_serde());
            Var schema_registry_serde_QMARK_ = serdes__init.const__119;
            schema_registry_serde_QMARK_.setMeta((IPersistentMap) const__122);
            schema_registry_serde_QMARK_.bindRoot(new serdes$schema_registry_serde_QMARK_());
            Var serdes_not_found_exception = serdes__init.const__123;
            serdes_not_found_exception.setMeta((IPersistentMap) const__126);
            serdes_not_found_exception.bindRoot(new serdes$serdes_not_found_exception());
            Var serdes = serdes__init.const__127;
            serdes.setMeta((IPersistentMap) const__130);
            serdes.bindRoot(new serdes$serdes());
            ((IFn) new serdes$fn__46802()).invoke();
            // defprotocol Interpretable
            Object interpretable_class = serdes__init.const__131;
            ((IFn) const__22.getRawRoot()).invoke(const__132, const__24.getRawRoot(), const__25, null);
            ((IFn) const__26).invoke(const__132, const__133);
            ((IFn) const__28.getRawRoot())
                    .invoke(const__132, const__29.getRawRoot(),
                    ((IFn) const__24.getRawRoot())
                    .invoke(const__135, const__34, const__136, const__36, const__132, const__37, const__138, const__40,
                    RT.mapUniqueKeys(((IFn) const__41.getRawRoot())
                    .invoke(const__42.get(),
                    ((IFn) const__43.getRawRoot())
                    .invoke(const__139,
                    ((IFn) const__29.getRawRoot()).invoke(const__140, RT.mapUniqueKeys(const__46, const__132)))),
                    new serdes$fn__46805())));
            ((IFn) const__47.getRawRoot()).invoke(const__132.getRawRoot());
            AFn interpretable_symbol = serdes__init.const__141;
            ((IFn) const__49.getRawRoot())
                    .invoke(const__142, const__132.getRawRoot(), RT.mapUniqueKeys(const__137, new serdes$fn__46820()));
            ((IFn) const__49.getRawRoot())
                    .invoke(const__53, const__132.getRawRoot(), RT.mapUniqueKeys(const__137, new serdes$fn__46822()));
            ((IFn) const__49.getRawRoot())
                    .invoke(const__143, const__132.getRawRoot(), RT.mapUniqueKeys(const__137, new serdes$fn__46825()));
            ((IFn) const__49.getRawRoot())
                    .invoke(const__144, const__132.getRawRoot(), RT.mapUniqueKeys(const__137, new serdes$fn__46829()));
            ((IFn) const__49.getRawRoot())
                    .invoke(const__145, const__132.getRawRoot(), RT.mapUniqueKeys(const__137, new serdes$fn__46832()));
            ((IFn) const__49.getRawRoot())
                    .invoke(const__146, const__132.getRawRoot(), RT.mapUniqueKeys(const__137, new serdes$fn__46834()));
            ((IFn) const__49.getRawRoot())
                    .invoke(const__147, const__132.getRawRoot(), RT.mapUniqueKeys(const__137, new serdes$fn__46836()));
            ((IFn) const__49.getRawRoot())
                    .invoke(const__148, const__132.getRawRoot(), RT.mapUniqueKeys(const__137, new serdes$fn__46838()));
            ((IFn) const__49.getRawRoot())
                    .invoke(const__149, const__132.getRawRoot(), RT.mapUniqueKeys(const__137, new serdes$fn__46840()));
            ((IFn) const__49.getRawRoot())
                    .invoke(const__150, const__132.getRawRoot(), RT.mapUniqueKeys(const__137, new serdes$fn__46842()));
            ((IFn) const__49.getRawRoot())
                    .invoke(const__151, const__132.getRawRoot(), RT.mapUniqueKeys(const__137, new serdes$fn__46844()));
            ((IFn) const__49.getRawRoot())
                    .invoke(const__152, const__132.getRawRoot(), RT.mapUniqueKeys(const__137, new serdes$fn__46847()));
            ((IFn) const__49.getRawRoot())
                    .invoke(const__153, const__132.getRawRoot(), RT.mapUniqueKeys(const__137, new serdes$fn__46850()));
            ((IFn) const__49.getRawRoot())
                    .invoke(const__154, const__132.getRawRoot(), RT.mapUniqueKeys(const__137, new serdes$fn__46852()));
            ((IFn) const__49.getRawRoot())
                    .invoke(const__155, const__132.getRawRoot(), RT.mapUniqueKeys(const__137, new serdes$fn__46854()));
            ((IFn) const__49.getRawRoot())
                    .invoke(const__156, const__132.getRawRoot(), RT.mapUniqueKeys(const__137, new serdes$fn__46857()));
            ((IFn) const__49.getRawRoot())
                    .invoke(const__157, const__132.getRawRoot(), RT.mapUniqueKeys(const__137, new serdes$fn__46862()));
            // The remaining definitions bind functions in the same source order as their recorded
            // line numbers. A function whose body resolves another Var at call time only needs
            // that Var bound before the first call, not before this line.
            Var invalid_json_QMARK_ = serdes__init.const__158;
            invalid_json_QMARK_.setMeta((IPersistentMap) const__161);
            invalid_json_QMARK_.bindRoot(new serdes$invalid_json_QMARK_());
            Var json_interpreted_serializer = serdes__init.const__162;
            json_interpreted_serializer.setMeta((IPersistentMap) const__165);
            json_interpreted_serializer.bindRoot(new serdes$json_interpreted_serializer());
            Var standard_state = serdes__init.const__166;
            standard_state.setMeta((IPersistentMap) const__169);
            standard_state.bindRoot(new serdes$standard_state());
            Var env_variable = serdes__init.const__170;
            env_variable.setMeta((IPersistentMap) const__173);
            env_variable.bindRoot(new serdes$env_variable());
            Var config = serdes__init.const__174;
            config.setMeta((IPersistentMap) const__177);
            config.bindRoot(new serdes$config());
            Var load_config = serdes__init.const__178;
            load_config.setMeta((IPersistentMap) const__181);
            load_config.bindRoot(new serdes$load_config());
            Var default_name = serdes__init.const__182;
            default_name.setMeta((IPersistentMap) const__185);
            default_name.bindRoot(new serdes$default_name());
            Var wrap_custom_json_deserializer = serdes__init.const__186;
            wrap_custom_json_deserializer.setMeta((IPersistentMap) const__189);
            wrap_custom_json_deserializer.bindRoot(new serdes$wrap_custom_json_deserializer());
            Var wrap_custom_json_serde = serdes__init.const__190;
            wrap_custom_json_serde.setMeta((IPersistentMap) const__193);
            wrap_custom_json_serde.bindRoot(new serdes$wrap_custom_json_serde());
            Var load_serdes = serdes__init.const__194;
            load_serdes.setMeta((IPersistentMap) const__197);
            load_serdes.bindRoot(new serdes$load_serdes());
            Var custom_state = serdes__init.const__198;
            custom_state.setMeta((IPersistentMap) const__201);
            custom_state.bindRoot(new serdes$custom_state());
            Var state_xf = serdes__init.const__202;
            state_xf.setMeta((IPersistentMap) const__205);
            state_xf.bindRoot(new serdes$state_xf());
            // Two arities are recorded for state, one with no arguments and one taking
            // serdes-classes.
            Var state = serdes__init.const__206;
            state.setMeta((IPersistentMap) const__209);
            state.bindRoot(new serdes$state());
            Var shutdown = serdes__init.const__210;
            shutdown.setMeta((IPersistentMap) const__213);
            shutdown.bindRoot(new serdes$shutdown());
            Var labels = serdes__init.const__214;
            labels.setMeta((IPersistentMap) const__217);
            labels.bindRoot(new serdes$labels());
            Var filter_available = serdes__init.const__218;
            filter_available.setMeta((IPersistentMap) const__221);
            filter_available.bindRoot(new serdes$filter_available());
            Var data_masking_meta = serdes__init.const__222;
            data_masking_meta.setMeta((IPersistentMap) const__225);
            data_masking_meta.bindRoot(new serdes$data_masking_meta());
            // Two arities are recorded for deserialize: one without headers and one with headers
            // between topic and bytes.
            Var deserialize = serdes__init.const__226;
            deserialize.setMeta((IPersistentMap) const__229);
            deserialize.bindRoot(new serdes$deserialize());
            Var decode_headers = serdes__init.const__230;
            decode_headers.setMeta((IPersistentMap) const__233);
            decode_headers.bindRoot(new serdes$decode_headers());
            Var deserialize_headers = serdes__init.const__234;
            deserialize_headers.setMeta((IPersistentMap) const__237);
            deserialize_headers.bindRoot(new serdes$deserialize_headers());
            Var deserialize_record = serdes__init.const__238;
            deserialize_record.setMeta((IPersistentMap) const__241);
            deserialize_record.bindRoot(new serdes$deserialize_record());
            Var interpret_serializer = serdes__init.const__242;
            interpret_serializer.setMeta((IPersistentMap) const__245);
            interpret_serializer.bindRoot(new serdes$interpret_serializer());
            // Its doc says it turns text into typed data and returns the serialized bytes.
            Var interpret = serdes__init.const__246;
            interpret.setMeta((IPersistentMap) const__249);
            interpret.bindRoot(new serdes$interpret());
            // Two arities are recorded: one taking raw bytes and a partition count, and one taking
            // serdes, a partition count and a context in the same shape as the input to interpret.
            Var partition = serdes__init.const__250;
            partition.setMeta((IPersistentMap) const__253);
            partition.bindRoot(new serdes$partition());
            Var key_match = serdes__init.const__254;
            key_match.setMeta((IPersistentMap) const__257);
            key_match.bindRoot(new serdes$key_match());
            Var serdes_labels = serdes__init.const__258;
            serdes_labels.setMeta((IPersistentMap) const__261);
            serdes_labels.bindRoot(new serdes$serdes_labels());
            Var auto_serde_state = serdes__init.const__262;
            auto_serde_state.setMeta((IPersistentMap) const__265);
            auto_serde_state.bindRoot(new serdes$auto_serde_state());
            Var deserializers = serdes__init.const__266;
            deserializers.setMeta((IPersistentMap) const__269);
            deserializers.bindRoot(new serdes$deserializers());
        } catch (Throwable t) {
            // Rethrows any failure from loading, including checked exceptions, without wrapping
            // it. The caller therefore sees the original exception type, surfaced as a failure of
            // this class's static initialiser.
            throw sneakyThrow(t);
        }
    }

    /**
     * Constant setup is split across three methods. Only assignment order matters: every field
     * must be set before load() reads it.
     */
    public static void __init0() {
        // Resolves or creates each Var by namespace and name. Looking it up here does not give it
        // a root value; that happens later in load().
        const__0 = (Var) RT.var("clojure.core", "in-ns");
        const__1 = (AFn) Symbol.intern(null, "kpow.kafka.serdes");
        const__2 = (AFn) Symbol.intern(null, "clojure.core");
        const__3 = (Var) RT.var("kpow.kafka.serdes", "obj-mapper");
        // Var metadata records a type tag together with the source line, column and file. These
        // values serve only for tooling and error locations and do not affect behaviour.
        const__11 = (AFn) RT.map(RT.keyword(null, "tag"),
                RT.classForName("com.fasterxml.jackson.databind.ObjectMapper"), RT.keyword(null, "line"), 41,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/serdes.clj");
        const__12 = (Var) RT.var("kpow.kafka.serdes", "consumer-offsets-deserializer");
        const__16 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "field"))})),
                RT.keyword(null, "line"), 43, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/kafka/serdes.clj");
        const__17 = (Var) RT.var("kpow.kafka.serdes", "consumer-offsets-serde");
        const__20 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "field"))})),
                RT.keyword(null, "line"), 51, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/kafka/serdes.clj");
        // Resolving the protocol interface class here makes initialisation fail right away if the
        // class cannot be loaded.
        const__21 = RT.classForName("kpow.kafka.serdes.IConverter");
        const__22 = (Var) RT.var("clojure.core", "alter-meta!");
        const__23 = (Var) RT.var("kpow.kafka.serdes", "IConverter");
        const__24 = (Var) RT.var("clojure.core", "assoc");
        const__25 = (Keyword) RT.keyword(null, "doc");
        const__26 = (Var) RT.var("clojure.core", "assert-same-protocol");
        // Each method symbol carries a nil doc and its arglists as metadata. This metadata must
        // match what assert-same-protocol and the protocol map expect.
        const__27 = (ISeq) PersistentList.create(Arrays.asList(new Object[]{((IObj) Symbol.intern(null, "convert"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"),
                Symbol.intern(null, "opts"))}))))}));
        const__28 = (Var) RT.var("clojure.core", "alter-var-root");
        const__29 = (Var) RT.var("clojure.core", "merge");
        // The protocol map records both the interface symbol and the interface class; the class is
        // what allows direct interface dispatch for types that implement it.
        const__33 = (AFn) RT.map(RT.keyword(null, "on"), Symbol.intern(null, "kpow.kafka.serdes.IConverter"),
                RT.keyword(null, "on-interface"), RT.classForName("kpow.kafka.serdes.IConverter"));
        const__34 = (Keyword) RT.keyword(null, "sigs");
        const__35 = (AFn) RT.map(RT.keyword(null, "convert"),
                RT.map(RT.keyword(null, "tag"), null, RT.keyword(null, "name"),
                ((IObj) Symbol.intern(null, "convert"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"),
                Symbol.intern(null, "opts"))})))), RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"),
                Symbol.intern(null, "opts"))})), RT.keyword(null, "doc"), null));
        const__36 = (Keyword) RT.keyword(null, "var");
        const__37 = (Keyword) RT.keyword(null, "method-map");
        const__38 = (Keyword) RT.keyword(null, "convert");
        // The method map sends each method keyword to itself, since method names are not renamed.
        const__39 = (AFn) RT.map(RT.keyword(null, "convert"), RT.keyword(null, "convert"));
        const__40 = (Keyword) RT.keyword(null, "method-builders");
        const__41 = (Var) RT.var("clojure.core", "intern");
        const__42 = (Var) RT.var("clojure.core", "*ns*");
        const__43 = (Var) RT.var("clojure.core", "with-meta");
        const__44 = (AFn) ((IObj) Symbol.intern(null, "convert"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"),
                Symbol.intern(null, "opts"))}))));
        const__45 = (AFn) RT.map(RT.keyword(null, "tag"), null, RT.keyword(null, "name"),
                ((IObj) Symbol.intern(null, "convert"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"),
                Symbol.intern(null, "opts"))})))), RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"),
                Symbol.intern(null, "opts"))})), RT.keyword(null, "doc"), null);
        const__46 = (Keyword) RT.keyword(null, "protocol");
        const__47 = (Var) RT.var("clojure.core", "-reset-methods");
        const__48 = (AFn) Symbol.intern(null, "IConverter");
        const__49 = (Var) RT.var("clojure.core", "extend");
        // Each class literal is loaded eagerly, so the Avro, protobuf and Glue classes are
        // required at initialisation time, even though a given deployment may never handle those
        // types.
        const__50 = RT.classForName("org.apache.avro.generic.GenericData$Record");
        const__51 = RT.classForName("com.google.protobuf.DynamicMessage");
        const__52 = RT.classForName("com.amazonaws.services.schemaregistry.serializers.json.JsonDataWithSchema");
        // Object is the broadest extension target and is reused as the fallback by three
        // protocols.
        const__53 = RT.classForName("java.lang.Object");
        const__54 = RT.classForName("kpow.kafka.serdes.IDeserializer");
        const__55 = (Var) RT.var("kpow.kafka.serdes", "IDeserializer");
        const__56 = (ISeq) PersistentList.create(Arrays.asList(new Object[]{((IObj) Symbol.intern(null,
                "deserialize-with-opts"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"),
                Symbol.intern(null, "opts"), Symbol.intern(null, "topic"), Symbol.intern(null, "headers"),
                Symbol.intern(null, "bytes"))}))))}));
        const__58 = (AFn) RT.map(RT.keyword(null, "on"), Symbol.intern(null, "kpow.kafka.serdes.IDeserializer"),
                RT.keyword(null, "on-interface"), RT.classForName("kpow.kafka.serdes.IDeserializer"));
        const__59 = (AFn) RT.map(RT.keyword(null, "deserialize-with-opts"),
                RT.map(RT.keyword(null, "tag"), null, RT.keyword(null, "name"),
                ((IObj) Symbol.intern(null, "deserialize-with-opts"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"),
                Symbol.intern(null, "opts"), Symbol.intern(null, "topic"), Symbol.intern(null, "headers"),
                Symbol.intern(null, "bytes"))})))), RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"),
                Symbol.intern(null, "opts"), Symbol.intern(null, "topic"), Symbol.intern(null, "headers"),
                Symbol.intern(null, "bytes"))})), RT.keyword(null, "doc"), null));
        const__60 = (Keyword) RT.keyword(null, "deserialize-with-opts");
        const__61 = (AFn) RT.map(RT.keyword(null, "deserialize-with-opts"), RT.keyword(null, "deserialize-with-opts"));
        const__62 = (AFn) ((IObj) Symbol.intern(null, "deserialize-with-opts"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"),
                Symbol.intern(null, "opts"), Symbol.intern(null, "topic"), Symbol.intern(null, "headers"),
                Symbol.intern(null, "bytes"))}))));
        const__63 = (AFn) RT.map(RT.keyword(null, "tag"), null, RT.keyword(null, "name"),
                ((IObj) Symbol.intern(null, "deserialize-with-opts"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"),
                Symbol.intern(null, "opts"), Symbol.intern(null, "topic"), Symbol.intern(null, "headers"),
                Symbol.intern(null, "bytes"))})))), RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "this"),
                Symbol.intern(null, "opts"), Symbol.intern(null, "topic"), Symbol.intern(null, "headers"),
                Symbol.intern(null, "bytes"))})), RT.keyword(null, "doc"), null);
        const__64 = (AFn) Symbol.intern(null, "IDeserializer");
        // The Kafka Deserializer interface is used here as an extension target, not as a concrete
        // class.
        const__65 = RT.classForName("org.apache.kafka.common.serialization.Deserializer");
        const__66 = RT.classForName("com.amazonaws.services.schemaregistry.deserializers.GlueSchemaRegistryKafkaDeserializer");
        const__67 = RT.classForName("io.confluent.kafka.serializers.KafkaAvroDeserializer");
        const__68 = RT.classForName("io.confluent.kafka.serializers.protobuf.KafkaProtobufDeserializer");
        const__69 = RT.classForName("io.confluent.kafka.serializers.json.KafkaJsonSchemaDeserializer");
        const__70 = (Var) RT.var("kpow.kafka.serdes", "windowed-writer");
        // Metadata with no arglists marks a value definition, as opposed to a function.
        const__72 = (AFn) RT.map(RT.keyword(null, "line"), 119, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/kafka/serdes.clj");
        const__73 = (Var) RT.var("cognitect.transit", "write-handler");
        const__74 = (Var) RT.var("clojure.core", "constantly");
        const__75 = (Var) RT.var("kpow.kafka.serdes", "window");
        // window takes start and end times in milliseconds.
        const__78 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "start-ms"),
                Symbol.intern(null, "end-ms"))})), RT.keyword(null, "line"), 135, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/kafka/serdes.clj");
        const__79 = (Var) RT.var("kpow.kafka.serdes", "windowed-reader");
        // windowed-reader takes one vector argument holding start-ms, end-ms and k, which matches
        // what the read handler receives.
        const__82 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Tuple.create(Symbol.intern(null,
                "start-ms"), Symbol.intern(null, "end-ms"), Symbol.intern(null, "k")))})), RT.keyword(null, "line"),
                138, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/serdes.clj");
        const__83 = (Var) RT.var("kpow.kafka.serdes", "write-opts");
        const__85 = (AFn) RT.map(RT.keyword(null, "line"), 142, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/kafka/serdes.clj");
        const__86 = (Keyword) RT.keyword(null, "handlers");
        // Windowed is the class key for the write handler, so only instances of this class get the
        // "wd" tag.
        const__87 = RT.classForName("org.apache.kafka.streams.kstream.Windowed");
        const__88 = (Var) RT.var("kpow.kafka.serdes", "read-opts");
        const__90 = (AFn) RT.map(RT.keyword(null, "line"), 145, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/kafka/serdes.clj");
        const__91 = (Var) RT.var("cognitect.transit", "read-handler");
        const__92 = (Var) RT.var("kpow.kafka.serdes", "transit-serialize");
        const__95 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "format"),
                Symbol.intern(null, "data"))})), RT.keyword(null, "line"), 148, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/kafka/serdes.clj");
        const__96 = (Var) RT.var("kpow.kafka.serdes", "transit-deserialize");
        const__99 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "format"),
                Symbol.intern(null, "bytes"))})), RT.keyword(null, "line"), 155, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/kafka/serdes.clj");
    }

    public static void __init1() {
        // Second batch of constants, covering IAutoDeserializer, the serde lookup functions and
        // Interpretable.
        const__100 = RT.classForName("kpow.kafka.serdes.IAutoDeserializer");
        const__101 = (Var) RT.var("kpow.kafka.serdes", "IAutoDeserializer");
        const__102 = (ISeq) PersistentList.create(Arrays.asList(new Object[]{((IObj) Symbol.intern(null,
                "inferred-format"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "_"),
                Symbol.intern(null, "topic"))}))))}));
        const__104 = (AFn) RT.map(RT.keyword(null, "on"), Symbol.intern(null, "kpow.kafka.serdes.IAutoDeserializer"),
                RT.keyword(null, "on-interface"), RT.classForName("kpow.kafka.serdes.IAutoDeserializer"));
        const__105 = (AFn) RT.map(RT.keyword(null, "inferred-format"),
                RT.map(RT.keyword(null, "tag"), null, RT.keyword(null, "name"),
                ((IObj) Symbol.intern(null, "inferred-format"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "_"),
                Symbol.intern(null, "topic"))})))), RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "_"),
                Symbol.intern(null, "topic"))})), RT.keyword(null, "doc"), null));
        const__106 = (Keyword) RT.keyword(null, "inferred-format");
        const__107 = (AFn) RT.map(RT.keyword(null, "inferred-format"), RT.keyword(null, "inferred-format"));
        const__108 = (AFn) ((IObj) Symbol.intern(null, "inferred-format"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "_"),
                Symbol.intern(null, "topic"))}))));
        const__109 = (AFn) RT.map(RT.keyword(null, "tag"), null, RT.keyword(null, "name"),
                ((IObj) Symbol.intern(null, "inferred-format"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "_"),
                Symbol.intern(null, "topic"))})))), RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "_"),
                Symbol.intern(null, "topic"))})), RT.keyword(null, "doc"), null);
        const__110 = (AFn) Symbol.intern(null, "IAutoDeserializer");
        const__111 = (Var) RT.var("kpow.kafka.serdes", "auto-deserializer");
        // auto-deserializer destructures labels, state and auto-data-masking-fn from its first
        // argument and takes a type as its second.
        const__114 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"),
                Tuple.create(Symbol.intern(null, "labels"), Symbol.intern(null, "state"),
                Symbol.intern(null, "auto-data-masking-fn"))), Symbol.intern(null, "type"))})),
                RT.keyword(null, "line"), 275, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/kafka/serdes.clj");
        const__115 = (Var) RT.var("kpow.kafka.serdes", "auto-serde");
        const__118 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "deserializer-ctx"),
                Symbol.intern(null, "type"))})), RT.keyword(null, "line"), 299, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/kafka/serdes.clj");
        const__119 = (Var) RT.var("kpow.kafka.serdes", "schema-registry-serde?");
        const__122 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "x"))})),
                RT.keyword(null, "line"), 313, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/kafka/serdes.clj");
        const__123 = (Var) RT.var("kpow.kafka.serdes", "serdes-not-found-exception");
        const__126 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "field"),
                Symbol.intern(null, "type"), Symbol.intern(null, "registry-id"))})), RT.keyword(null, "line"), 317,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/serdes.clj");
        const__127 = (Var) RT.var("kpow.kafka.serdes", "serdes");
        // serdes takes state plus a map with the keys field, type, registry-id and strategy.
        const__130 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "state"),
                RT.map(RT.keyword(null, "keys"),
                Tuple.create(Symbol.intern(null, "field"), Symbol.intern(null, "type"),
                Symbol.intern(null, "registry-id"), Symbol.intern(null, "strategy"))))})), RT.keyword(null, "line"),
                323, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/serdes.clj");
        const__131 = RT.classForName("kpow.kafka.serdes.Interpretable");
        const__132 = (Var) RT.var("kpow.kafka.serdes", "Interpretable");
        const__133 = (ISeq) PersistentList.create(Arrays.asList(new Object[]{((IObj) Symbol.intern(null, "parse"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "serializer"),
                Symbol.intern(null, "text"), Symbol.intern(null, "opts"))}))))}));
        const__135 = (AFn) RT.map(RT.keyword(null, "on"), Symbol.intern(null, "kpow.kafka.serdes.Interpretable"),
                RT.keyword(null, "on-interface"), RT.classForName("kpow.kafka.serdes.Interpretable"));
        const__136 = (AFn) RT.map(RT.keyword(null, "parse"),
                RT.map(RT.keyword(null, "tag"), null, RT.keyword(null, "name"),
                ((IObj) Symbol.intern(null, "parse"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "serializer"),
                Symbol.intern(null, "text"), Symbol.intern(null, "opts"))})))), RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "serializer"),
                Symbol.intern(null, "text"), Symbol.intern(null, "opts"))})), RT.keyword(null, "doc"), null));
        const__137 = (Keyword) RT.keyword(null, "parse");
        const__138 = (AFn) RT.map(RT.keyword(null, "parse"), RT.keyword(null, "parse"));
        const__139 = (AFn) ((IObj) Symbol.intern(null, "parse"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "serializer"),
                Symbol.intern(null, "text"), Symbol.intern(null, "opts"))}))));
        const__140 = (AFn) RT.map(RT.keyword(null, "tag"), null, RT.keyword(null, "name"),
                ((IObj) Symbol.intern(null, "parse"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "doc"), null, RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "serializer"),
                Symbol.intern(null, "text"), Symbol.intern(null, "opts"))})))), RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "serializer"),
                Symbol.intern(null, "text"), Symbol.intern(null, "opts"))})), RT.keyword(null, "doc"), null);
        const__141 = (AFn) Symbol.intern(null, "Interpretable");
        // Extension targets for parse. Like the classes above, each must be loadable at
        // initialisation.
        const__142 = RT.classForName("org.apache.kafka.common.serialization.UUIDSerializer");
        const__143 = RT.classForName("io.confluent.kafka.serializers.KafkaAvroSerializer");
        const__144 = RT.classForName("io.confluent.kafka.serializers.protobuf.KafkaProtobufSerializer");
        const__145 = RT.classForName("kpow.kafka.serdes.JsonSerializer");
        const__146 = RT.classForName("org.apache.kafka.common.serialization.StringSerializer");
        const__147 = RT.classForName("org.apache.kafka.common.serialization.FloatSerializer");
        const__148 = RT.classForName("org.apache.kafka.common.serialization.LongSerializer");
        const__149 = RT.classForName("kpow.kafka.serdes.TransitJsonVerboseSerializer");
        const__150 = RT.classForName("org.apache.kafka.common.serialization.ShortSerializer");
        const__151 = RT.classForName("org.apache.kafka.common.serialization.IntegerSerializer");
        const__152 = RT.classForName("io.confluent.kafka.serializers.json.KafkaJsonSchemaSerializer");
        const__153 = RT.classForName("org.apache.kafka.common.serialization.DoubleSerializer");
        const__154 = RT.classForName("kpow.kafka.serdes.EdnSerializer");
        const__155 = RT.classForName("kpow.kafka.serdes.TransitMsgpackSerializer");
        const__156 = RT.classForName("com.amazonaws.services.schemaregistry.serializers.GlueSchemaRegistryKafkaSerializer");
        const__157 = RT.classForName("kpow.kafka.serdes.TransitJsonSerializer");
        const__158 = (Var) RT.var("kpow.kafka.serdes", "invalid-json?");
        const__161 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "s"))})),
                RT.keyword(null, "line"), 413, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/kafka/serdes.clj");
        const__162 = (Var) RT.var("kpow.kafka.serdes", "json-interpreted-serializer");
        // An empty Tuple means a single zero-argument arity.
        const__165 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword(null, "line"), 419,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/serdes.clj");
        const__166 = (Var) RT.var("kpow.kafka.serdes", "standard-state");
        const__169 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create()})), RT.keyword(null, "line"), 428,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/serdes.clj");
        const__170 = (Var) RT.var("kpow.kafka.serdes", "env-variable");
        const__173 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "env-name"))})),
                RT.keyword(null, "line"), 520, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/kafka/serdes.clj");
        const__174 = (Var) RT.var("kpow.kafka.serdes", "config");
        const__177 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "config"))})),
                RT.keyword(null, "line"), 527, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/kafka/serdes.clj");
        const__178 = (Var) RT.var("kpow.kafka.serdes", "load-config");
        const__181 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "class-name"))})),
                RT.keyword(null, "line"), 545, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/kafka/serdes.clj");
        const__182 = (Var) RT.var("kpow.kafka.serdes", "default-name");
        const__185 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "class-name"),
                Symbol.intern(null, "config"))})), RT.keyword(null, "line"), 562, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/kafka/serdes.clj");
        const__186 = (Var) RT.var("kpow.kafka.serdes", "wrap-custom-json-deserializer");
        // The Deserializer tag is a type hint on the argument, which removes reflective calls on
        // it.
        const__189 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(((IObj) Symbol.intern(null,
                "deserializer"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Deserializer"))))})),
                RT.keyword(null, "line"), 573, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/kafka/serdes.clj");
        const__190 = (Var) RT.var("kpow.kafka.serdes", "wrap-custom-json-serde");
        const__193 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(((IObj) Symbol.intern(null, "instance"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "Serde"))))})),
                RT.keyword(null, "line"), 587, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/kafka/serdes.clj");
        const__194 = (Var) RT.var("kpow.kafka.serdes", "load-serdes");
        const__197 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "class-name"))})),
                RT.keyword(null, "line"), 599, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/kafka/serdes.clj");
        const__198 = (Var) RT.var("kpow.kafka.serdes", "custom-state");
    }

    public static void __init2() {
        // Third batch of constants, covering state handling, labels, deserialization,
        // interpretation and partitioning.
        const__201 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "serdes-classes"))})),
                RT.keyword(null, "line"), 617, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/kafka/serdes.clj");
        const__202 = (Var) RT.var("kpow.kafka.serdes", "state-xf");
        // state-xf is variadic over ks.
        const__205 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "&"),
                Symbol.intern(null, "ks"))})), RT.keyword(null, "line"), 628, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/kafka/serdes.clj");
        const__206 = (Var) RT.var("kpow.kafka.serdes", "state");
        const__209 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(),
                Tuple.create(Symbol.intern(null, "serdes-classes"))})), RT.keyword(null, "line"), 632,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/serdes.clj");
        const__210 = (Var) RT.var("kpow.kafka.serdes", "shutdown");
        const__213 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "state"))})),
                RT.keyword(null, "line"), 639, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/kafka/serdes.clj");
        const__214 = (Var) RT.var("kpow.kafka.serdes", "labels");
        const__217 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "state"),
                Symbol.intern(null, "default-key-serdes"), Symbol.intern(null, "default-value-serdes"),
                Symbol.intern(null, "default-headers-serdes"))})), RT.keyword(null, "line"), 649,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/serdes.clj");
        const__218 = (Var) RT.var("kpow.kafka.serdes", "filter-available");
        const__221 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "serde-labels"),
                Symbol.intern(null, "available-key-serdes"), Symbol.intern(null, "available-value-serdes"))})),
                RT.keyword(null, "line"), 680, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/kafka/serdes.clj");
        const__222 = (Var) RT.var("kpow.kafka.serdes", "data-masking-meta");
        const__225 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "serde-labels"),
                Symbol.intern(null, "exclusions"))})), RT.keyword(null, "line"), 697, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/kafka/serdes.clj");
        const__226 = (Var) RT.var("kpow.kafka.serdes", "deserialize");
        const__229 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "deserializer"),
                Symbol.intern(null, "topic"), Symbol.intern(null, "bytes")),
                Tuple.create(Symbol.intern(null, "deserializer"), Symbol.intern(null, "topic"),
                Symbol.intern(null, "headers"), Symbol.intern(null, "bytes"))})), RT.keyword(null, "line"), 709,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/serdes.clj");
        const__230 = (Var) RT.var("kpow.kafka.serdes", "decode-headers");
        // decode-headers destructures headers from the record and takes a String-hinted charset.
        const__233 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"),
                Tuple.create(Symbol.intern(null, "headers")), RT.keyword(null, "as"), Symbol.intern(null, "record")),
                ((IObj) Symbol.intern(null, "charset"))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"), Symbol.intern(null, "String"))))})),
                RT.keyword(null, "line"), 716, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/kafka/serdes.clj");
        const__234 = (Var) RT.var("kpow.kafka.serdes", "deserialize-headers");
        const__237 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "record"),
                Symbol.intern(null, "headers-serde"))})), RT.keyword(null, "line"), 726, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/kafka/serdes.clj");
        const__238 = (Var) RT.var("kpow.kafka.serdes", "deserialize-record");
        const__241 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "deserializers"),
                RT.map(RT.keyword(null, "keys"),
                Tuple.create(Symbol.intern(null, "topic"), Symbol.intern(null, "raw-headers")), RT.keyword(null, "as"),
                Symbol.intern(null, "record")))})), RT.keyword(null, "line"), 733, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/kafka/serdes.clj");
        const__242 = (Var) RT.var("kpow.kafka.serdes", "interpret-serializer");
        // The tag sits on the argument vector and marks the return type as a Kafka Serializer.
        const__245 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{((IObj) Tuple.create(RT.map(RT.keyword(null, "keys"),
                Tuple.create(Symbol.intern(null, "instance"), Symbol.intern(null, "interpret-serializer")))))
                .withMeta((IPersistentMap) RT.map(RT.keyword(null, "tag"),
                Symbol.intern(null, "org.apache.kafka.common.serialization.Serializer")))})), RT.keyword(null, "line"),
                757, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/serdes.clj");
        const__246 = (Var) RT.var("kpow.kafka.serdes", "interpret");
        const__249 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "state"),
                Symbol.intern(null, "ctx"), Symbol.intern(null, "headers"))})), RT.keyword(null, "doc"),
                "Interpret text as serializable typed data and return the resulting serialized byte array",
                RT.keyword(null, "line"), 761, RT.keyword(null, "column"), 1, RT.keyword(null, "file"),
                "kpow/kafka/serdes.clj");
        const__250 = (Var) RT.var("kpow.kafka.serdes", "partition");
        const__253 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "bytes"),
                Symbol.intern(null, "n-partitions")),
                Tuple.create(Symbol.intern(null, "serdes"), Symbol.intern(null, "n-partitions"),
                Symbol.intern(null, "context"))})), RT.keyword(null, "doc"),
                "Determine the partition of a key, data being the same as input to interpret", RT.keyword(null, "line"),
                772, RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/serdes.clj");
        const__254 = (Var) RT.var("kpow.kafka.serdes", "key-match");
        const__257 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "bytes"),
                Symbol.intern(null, "record"))})), RT.keyword(null, "line"), 787, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/kafka/serdes.clj");
        const__258 = (Var) RT.var("kpow.kafka.serdes", "serdes-labels");
        // This arglist uses RT.vector where the others use Tuple.create. Both build a vector of
        // the destructured keys.
        const__261 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"),
                RT.vector(Symbol.intern(null, "serdes"), Symbol.intern(null, "data-masking-policies"),
                Symbol.intern(null, "default-key-serdes"), Symbol.intern(null, "default-value-serdes"),
                Symbol.intern(null, "default-headers-serdes"), Symbol.intern(null, "available-key-serdes"),
                Symbol.intern(null, "available-value-serdes"))))})), RT.keyword(null, "line"), 791,
                RT.keyword(null, "column"), 1, RT.keyword(null, "file"), "kpow/kafka/serdes.clj");
        const__262 = (Var) RT.var("kpow.kafka.serdes", "auto-serde-state");
        const__265 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(Symbol.intern(null, "deserializer-ctx"),
                Symbol.intern(null, "type"))})), RT.keyword(null, "line"), 799, RT.keyword(null, "column"), 1,
                RT.keyword(null, "file"), "kpow/kafka/serdes.clj");
        const__266 = (Var) RT.var("kpow.kafka.serdes", "deserializers");
        // deserializers takes a context holding state, and a map naming key, value and
        // headers-serde.
        const__269 = (AFn) RT.map(RT.keyword(null, "arglists"),
                PersistentList.create(Arrays.asList(new Object[]{Tuple.create(RT.map(RT.keyword(null, "keys"),
                Tuple.create(Symbol.intern(null, "state")), RT.keyword(null, "as"),
                Symbol.intern(null, "deserializer-ctx")),
                RT.map(RT.keyword(null, "keys"),
                Tuple.create(Symbol.intern(null, "key"), Symbol.intern(null, "value"),
                Symbol.intern(null, "headers-serde"))))})), RT.keyword(null, "line"), 806, RT.keyword(null, "column"),
                1, RT.keyword(null, "file"), "kpow/kafka/serdes.clj");
    }

    // rethrows any throwable unchanged without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The unchecked cast lets a checked Throwable leave a method that declares no checked
        // exceptions. The RuntimeException return type is never actually produced; it only lets
        // callers write "throw sneakyThrow(t)".
        throw (T) thrown;
    }
}
