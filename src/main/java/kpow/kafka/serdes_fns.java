package kpow.kafka;

// The function classes of kpow.kafka.serdes. This file is not named serdes.java: a source file of
// that name would clash with the package kpow.kafka.serdes that holds the protocol interfaces and
// deftypes.

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.ExceptionInfo;
import clojure.lang.IFn;
import clojure.lang.IPersistentMap;
import clojure.lang.ISeq;
import clojure.lang.Keyword;
import clojure.lang.MethodImplCache;
import clojure.lang.PersistentArrayMap;
import clojure.lang.PersistentVector;
import clojure.lang.RT;
import clojure.lang.RestFn;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import com.amazonaws.services.schemaregistry.serializers.json.JsonDataWithSchema;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.google.protobuf.DynamicMessage;
import com.google.protobuf.util.JsonFormat;

import io.confluent.kafka.schemaregistry.avro.AvroSchema;
import io.confluent.kafka.schemaregistry.client.CachedSchemaRegistryClient;
import io.confluent.kafka.schemaregistry.json.JsonSchema;
import io.confluent.kafka.schemaregistry.json.JsonSchemaUtils;
import io.confluent.kafka.schemaregistry.protobuf.ProtobufSchema;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.StringReader;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Map;
import java.util.Properties;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import kpow.kafka.serdes.CustomJsonDeserializer;
import kpow.kafka.serdes.EdnSerde;
import kpow.kafka.serdes.IAutoDeserializer;
import kpow.kafka.serdes.IConverter;
import kpow.kafka.serdes.IDeserializer;
import kpow.kafka.serdes.Interpretable;
import kpow.kafka.serdes.JsonDeserializer;
import kpow.kafka.serdes.JsonSerde;
import kpow.kafka.serdes.TransitJsonSerde;
import kpow.kafka.serdes.TransitJsonVerboseSerde;
import kpow.kafka.serdes.TransitMsgpackSerde;

import org.apache.avro.Schema;
import org.apache.avro.generic.GenericData;
import org.apache.kafka.common.errors.SerializationException;
import org.apache.kafka.common.header.Header;
import org.apache.kafka.common.header.Headers;
import org.apache.kafka.common.serialization.Deserializer;
import org.apache.kafka.common.serialization.Serde;
import org.apache.kafka.common.serialization.Serdes;
import org.apache.kafka.common.serialization.Serializer;
import org.apache.kafka.common.utils.Utils;
import org.apache.kafka.streams.kstream.Windowed;
import org.apache.kafka.streams.kstream.internals.TimeWindow;

/** (refer 'clojure.core), then requires the namespaces this one's functions call */
final class serdes$loading__6814__auto____46562 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");
    static final Var REQUIRE = RT.var("clojure.core", "require");

    public Object invoke() {
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            REFER.invoke(Symbol.intern("clojure.core"));
            return REQUIRE.invoke(Symbol.intern("clojure.edn"), Symbol.intern("cognitect.transit"), Symbol.intern("kpow.avro"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'kpow.kafka.serdes) */
final class serdes$fn__46593 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("kpow.kafka.serdes"));
    }
}

/**
 * Reads the __consumer_offsets record formats. Keys: versions 0-1 are offset commits (group,
 * topic, partition), version 2 group metadata (group). Values carry no type of their own, so a
 * value is read as an offset commit (versions 0-4) when that reading uses every byte, else as
 * group metadata (versions 0-3).
 */
final class serdes$consumer_offsets_deserializer extends AFunction {
    static final Keyword KEY = RT.keyword(null, "key");

    public Object invoke(Object field) {
        boolean key = KEY.equals(field);
        return new Deserializer<Object>() {
            public Object deserialize(String topic, byte[] bytes) {
                if (bytes == null) return null;
                ByteBuffer in = ByteBuffer.wrap(bytes);
                return key ? readKey(in) : readValue(bytes);
            }
        };
    }

    static String string(ByteBuffer in) {
        short length = in.getShort();
        if (length < 0) return null;
        byte[] bytes = new byte[length];
        in.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    static long varint(ByteBuffer in) {
        long value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = in.get();
            value |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    static String compactString(ByteBuffer in) {
        int length = (int) varint(in) - 1;
        if (length < 0) return null;
        byte[] bytes = new byte[length];
        in.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    static void skipTaggedFields(ByteBuffer in) {
        for (long n = varint(in); n > 0; n--) {
            varint(in);
            in.position(in.position() + (int) varint(in));
        }
    }

    static Object readKey(ByteBuffer in) {
        short version = in.getShort();
        if (version <= 1) {
            return RT.mapUniqueKeys(RT.keyword(null, "type"), RT.keyword(null, "offset-commit"),
                    RT.keyword(null, "version"), (long) version, RT.keyword(null, "group"), string(in),
                    RT.keyword(null, "topic"), string(in), RT.keyword(null, "partition"), (long) in.getInt());
        }
        if (version == 2) {
            return RT.mapUniqueKeys(RT.keyword(null, "type"), RT.keyword(null, "group-metadata"),
                    RT.keyword(null, "version"), (long) version, RT.keyword(null, "group"), string(in));
        }
        throw new SerializationException("Unknown __consumer_offsets key version " + version);
    }

    static Object readValue(byte[] bytes) {
        try {
            ByteBuffer in = ByteBuffer.wrap(bytes);
            Object value = readOffsetCommit(in);
            if (!in.hasRemaining()) return value;
        } catch (RuntimeException e) {
            // not an offset commit
        }
        ByteBuffer in = ByteBuffer.wrap(bytes);
        Object value = readGroupMetadata(in);
        if (in.hasRemaining()) throw new SerializationException("Unreadable __consumer_offsets value");
        return value;
    }

    static Object readOffsetCommit(ByteBuffer in) {
        short version = in.getShort();
        if (version < 0 || version > 4) throw new SerializationException("Unknown offset commit version " + version);
        long offset = in.getLong();
        Object leaderEpoch = version >= 3 ? (Object) (long) in.getInt() : null;
        String metadata = version >= 4 ? compactString(in) : string(in);
        long commit = in.getLong();
        Object expire = version == 1 ? (Object) in.getLong() : null;
        if (version >= 4) skipTaggedFields(in);
        return RT.mapUniqueKeys(RT.keyword(null, "type"), RT.keyword(null, "offset-commit"),
                RT.keyword(null, "version"), (long) version, RT.keyword(null, "offset"), offset,
                RT.keyword(null, "leader-epoch"), leaderEpoch, RT.keyword(null, "metadata"), metadata,
                RT.keyword(null, "commit-timestamp"), commit, RT.keyword(null, "expire-timestamp"), expire);
    }

    static Object readGroupMetadata(ByteBuffer in) {
        short version = in.getShort();
        if (version < 0 || version > 3) throw new SerializationException("Unknown group metadata version " + version);
        String protocolType = string(in);
        long generation = in.getInt();
        String protocol = string(in);
        String leader = string(in);
        Object stateTimestamp = version >= 2 ? (Object) in.getLong() : null;
        PersistentVector members = PersistentVector.EMPTY;
        for (int n = in.getInt(); n > 0; n--) {
            String memberId = string(in);
            String instanceId = version >= 3 ? string(in) : null;
            String clientId = string(in);
            String clientHost = string(in);
            Object rebalanceTimeout = version >= 1 ? (Object) (long) in.getInt() : null;
            long sessionTimeout = in.getInt();
            in.position(in.position() + Math.max(0, in.getInt()));
            in.position(in.position() + Math.max(0, in.getInt()));
            members = members.cons(RT.mapUniqueKeys(RT.keyword(null, "member-id"), memberId,
                    RT.keyword(null, "group-instance-id"), instanceId, RT.keyword(null, "client-id"), clientId,
                    RT.keyword(null, "client-host"), clientHost, RT.keyword(null, "rebalance-timeout"), rebalanceTimeout,
                    RT.keyword(null, "session-timeout"), sessionTimeout));
        }
        return RT.mapUniqueKeys(RT.keyword(null, "type"), RT.keyword(null, "group-metadata"),
                RT.keyword(null, "version"), (long) version, RT.keyword(null, "protocol-type"), protocolType,
                RT.keyword(null, "generation"), generation, RT.keyword(null, "protocol"), protocol,
                RT.keyword(null, "leader"), leader, RT.keyword(null, "current-state-timestamp"), stateTimestamp,
                RT.keyword(null, "members"), members);
    }
}

/** A read-only serde over consumer-offsets-deserializer: its serializer refuses to write. */
final class serdes$consumer_offsets_serde extends AFunction {
    static final Var CONSUMER_OFFSETS_DESERIALIZER = RT.var("kpow.kafka.serdes", "consumer-offsets-deserializer");

    public Object invoke(Object field) {
        Serializer<Object> refuse = (topic, data) -> {
            throw new UnsupportedOperationException("__consumer_offsets records are read-only");
        };
        return Serdes.serdeFrom(refuse, (Deserializer<Object>) CONSUMER_OFFSETS_DESERIALIZER.invoke(field));
    }
}

/** Plumbing shared by the four defprotocol forms. */
final class serdes$protocol {
    /** (defonce Protocol {}) */
    static Object defonce(String name) {
        Var v = RT.var("kpow.kafka.serdes", name);
        if (!v.hasRoot()) v.bindRoot(PersistentArrayMap.EMPTY);
        return null;
    }
}

/**
 * The function a protocol's method builder returns: calls the interface method on instances of
 * the protocol interface, else the implementation extended to the target's class, found and cached
 * through clojure.core/-cache-protocol-fn.
 */
final class serdes$protocol_method extends AFunction {
    static final Var CACHE_PROTOCOL_FN = RT.var("clojure.core", "-cache-protocol-fn");

    final Class<?> iface;
    final IFn interf;

    serdes$protocol_method(Object cache, Class<?> iface, IFn interf) {
        this.iface = iface;
        this.interf = interf;
        this.__methodImplCache = (MethodImplCache) cache;
    }

    IFn fnFor(Object target) {
        IFn f = __methodImplCache.fnFor(Util.classOf(target));
        return f != null ? f : (IFn) CACHE_PROTOCOL_FN.invoke(this, target, iface, interf);
    }

    public Object invoke(Object a, Object b) {
        return fnFor(a).invoke(a, b);
    }

    public Object invoke(Object a, Object b, Object c) {
        return fnFor(a).invoke(a, b, c);
    }

    public Object invoke(Object a, Object b, Object c, Object d, Object e) {
        return fnFor(a).invoke(a, b, c, d, e);
    }
}

/** (defonce IConverter {}) */
final class serdes$fn__46603 extends AFunction {
    public Object invoke() {
        return serdes$protocol.defonce("IConverter");
    }
}

/** Method builder of IConverter/convert. */
final class serdes$fn__46606 extends AFunction {
    public Object invoke(Object cache) {
        return new serdes$protocol_method(cache, IConverter.class, new AFunction() {
            public Object invoke(Object x, Object opts) {
                return ((IConverter) x).convert(opts);
            }
        });
    }
}

/** convert for Avro records: their JSON (strict when opts say :strict?) as data. */
final class serdes$fn__46619 extends AFunction {
    static final Var JSON = RT.var("kpow.avro", "json");
    static final Var OBJ_MAPPER = RT.var("kpow.kafka.serdes", "obj-mapper");
    static final Keyword STRICT = RT.keyword(null, "strict?");

    public Object invoke(Object record, Object opts) {
        try {
            String json = (String) JSON.invoke(record, RT.booleanCast(RT.get(opts, STRICT)));
            return JsonDeserializer.data(((ObjectMapper) OBJ_MAPPER.deref()).readTree(json));
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}

/** convert for protobuf messages: their canonical protobuf JSON as data. */
final class serdes$fn__46621 extends AFunction {
    static final Var OBJ_MAPPER = RT.var("kpow.kafka.serdes", "obj-mapper");

    public Object invoke(Object message, Object opts) {
        try {
            String json = JsonFormat.printer().print((DynamicMessage) message);
            return JsonDeserializer.data(((ObjectMapper) OBJ_MAPPER.deref()).readTree(json));
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}

/** convert for Glue JSON data: its payload as data. */
final class serdes$fn__46623 extends AFunction {
    static final Var OBJ_MAPPER = RT.var("kpow.kafka.serdes", "obj-mapper");

    public Object invoke(Object value, Object opts) {
        try {
            return JsonDeserializer.data(((ObjectMapper) OBJ_MAPPER.deref()).readTree(((JsonDataWithSchema) value).getPayload()));
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}

/** convert for anything else: the value itself. */
final class serdes$fn__46625 extends AFunction {
    public Object invoke(Object value, Object opts) {
        return value;
    }
}

/** (defonce IDeserializer {}) */
final class serdes$fn__46629 extends AFunction {
    public Object invoke() {
        return serdes$protocol.defonce("IDeserializer");
    }
}

/** Method builder of IDeserializer/deserialize-with-opts. */
final class serdes$fn__46632 extends AFunction {
    public Object invoke(Object cache) {
        return new serdes$protocol_method(cache, IDeserializer.class, new AFunction() {
            public Object invoke(Object x, Object opts, Object topic, Object headers, Object bytes) {
                return ((IDeserializer) x).deserialize_with_opts(opts, topic, headers, bytes);
            }
        });
    }
}

/** deserialize-with-opts for any Kafka Deserializer: with the record's headers when there are some. */
final class serdes$fn__46651 extends AFunction {
    public Object invoke(Object deserializer, Object opts, Object topic, Object headers, Object bytes) {
        Deserializer<?> d = (Deserializer<?>) deserializer;
        return headers == null ? d.deserialize((String) topic, (byte[]) bytes) : d.deserialize((String) topic, (Headers) headers, (byte[]) bytes);
    }
}

/** deserialize-with-opts for the Glue deserializer, which reads the schema version from the bytes alone. */
final class serdes$fn__46653 extends AFunction {
    public Object invoke(Object deserializer, Object opts, Object topic, Object headers, Object bytes) {
        return ((Deserializer<?>) deserializer).deserialize((String) topic, (byte[]) bytes);
    }
}

/** deserialize-with-opts for the registry Avro deserializer. */
final class serdes$fn__46655 extends AFunction {
    public Object invoke(Object deserializer, Object opts, Object topic, Object headers, Object bytes) {
        return ((Deserializer<?>) deserializer).deserialize((String) topic, (byte[]) bytes);
    }
}

/** deserialize-with-opts for the registry Protobuf deserializer. */
final class serdes$fn__46657 extends AFunction {
    public Object invoke(Object deserializer, Object opts, Object topic, Object headers, Object bytes) {
        return ((Deserializer<?>) deserializer).deserialize((String) topic, (byte[]) bytes);
    }
}

/** deserialize-with-opts for the registry JSON Schema deserializer: its JSON tree as data. */
final class serdes$fn__46659 extends AFunction {
    public Object invoke(Object deserializer, Object opts, Object topic, Object headers, Object bytes) {
        return JsonDeserializer.data((JsonNode) ((Deserializer<?>) deserializer).deserialize((String) topic, (byte[]) bytes));
    }
}

/** Transit rep of a Windowed key: [start-ms end-ms key]. */
final class serdes$fn__46661 extends AFunction {
    public Object invoke(Object windowed) {
        Windowed<?> w = (Windowed<?>) windowed;
        return PersistentVector.create(w.window().start(), w.window().end(), w.key());
    }
}

/** Transit string rep of a Windowed key. */
final class serdes$fn__46663 extends AFunction {
    public Object invoke(Object windowed) {
        return windowed.toString();
    }
}

/** A time window from start-ms to end-ms. */
final class serdes$window extends AFunction {
    public Object invoke(Object start, Object end) {
        return new TimeWindow(RT.longCast(start), RT.longCast(end));
    }
}

/** Transit read handler body for "wd": [start-ms end-ms k] back to a Windowed key. */
final class serdes$windowed_reader extends AFunction {
    static final Var WINDOW = RT.var("kpow.kafka.serdes", "window");

    public Object invoke(Object rep) {
        return new Windowed<>(RT.nth(rep, 2), (TimeWindow) WINDOW.invoke(RT.nth(rep, 0), RT.nth(rep, 1)));
    }
}

/** Data to transit bytes in format (:json, :json-verbose or :msgpack), Windowed keys included. */
final class serdes$transit_serialize extends AFunction {
    static final Var WRITER = RT.var("cognitect.transit", "writer");
    static final Var WRITE = RT.var("cognitect.transit", "write");
    static final Var WRITE_OPTS = RT.var("kpow.kafka.serdes", "write-opts");

    public Object invoke(Object format, Object data) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        WRITE.invoke(WRITER.invoke(out, format, WRITE_OPTS.deref()), data);
        return out.toByteArray();
    }
}

/** Transit bytes in format back to data. */
final class serdes$transit_deserialize extends AFunction {
    static final Var READER = RT.var("cognitect.transit", "reader");
    static final Var READ = RT.var("cognitect.transit", "read");
    static final Var READ_OPTS = RT.var("kpow.kafka.serdes", "read-opts");

    public Object invoke(Object format, Object bytes) {
        return READ.invoke(READER.invoke(new ByteArrayInputStream((byte[]) bytes), format, READ_OPTS.deref()));
    }
}

/**
 * A deftype form: imports the type and interns its positional factory ->Name in
 * kpow.kafka.serdes.
 */
abstract class serdes$deftype_form extends AFunction {
    final Class<?> type;

    serdes$deftype_form(Class<?> type) {
        this.type = type;
    }

    public Object invoke() {
        Var factory = Var.intern(RT.var("kpow.kafka.serdes", "obj-mapper").ns, Symbol.intern("->" + type.getSimpleName()));
        factory.bindRoot(new RestFn() {
            protected Object doInvoke(Object args) {
                try {
                    return type.getConstructors()[0].newInstance(RT.seqToArray(RT.seq(args)));
                } catch (Exception e) {
                    throw Util.sneakyThrow(e);
                }
            }

            public int getRequiredArity() {
                return 0;
            }
        });
        return type;
    }
}

/** (deftype JsonSerializer ...) */
final class serdes$fn__46674 extends serdes$deftype_form {
    serdes$fn__46674() {
        super(kpow.kafka.serdes.JsonSerializer.class);
    }
}

/** (deftype JsonDeserializer ...) */
final class serdes$fn__46679 extends serdes$deftype_form {
    serdes$fn__46679() {
        super(kpow.kafka.serdes.JsonDeserializer.class);
    }
}

/** (deftype JsonSerde ...) */
final class serdes$fn__46684 extends serdes$deftype_form {
    serdes$fn__46684() {
        super(kpow.kafka.serdes.JsonSerde.class);
    }
}

/** (deftype EdnSerializer ...) */
final class serdes$fn__46689 extends serdes$deftype_form {
    serdes$fn__46689() {
        super(kpow.kafka.serdes.EdnSerializer.class);
    }
}

/** (deftype EdnDeserializer ...) */
final class serdes$fn__46694 extends serdes$deftype_form {
    serdes$fn__46694() {
        super(kpow.kafka.serdes.EdnDeserializer.class);
    }
}

/** (deftype EdnSerde ...) */
final class serdes$fn__46699 extends serdes$deftype_form {
    serdes$fn__46699() {
        super(kpow.kafka.serdes.EdnSerde.class);
    }
}

/** (deftype TransitJsonSerializer ...) */
final class serdes$fn__46704 extends serdes$deftype_form {
    serdes$fn__46704() {
        super(kpow.kafka.serdes.TransitJsonSerializer.class);
    }
}

/** (deftype TransitJsonDeserializer ...) */
final class serdes$fn__46709 extends serdes$deftype_form {
    serdes$fn__46709() {
        super(kpow.kafka.serdes.TransitJsonDeserializer.class);
    }
}

/** (deftype TransitJsonSerde ...) */
final class serdes$fn__46714 extends serdes$deftype_form {
    serdes$fn__46714() {
        super(kpow.kafka.serdes.TransitJsonSerde.class);
    }
}

/** (deftype TransitJsonVerboseSerializer ...) */
final class serdes$fn__46719 extends serdes$deftype_form {
    serdes$fn__46719() {
        super(kpow.kafka.serdes.TransitJsonVerboseSerializer.class);
    }
}

/** (deftype TransitJsonVerboseDeserializer ...) */
final class serdes$fn__46724 extends serdes$deftype_form {
    serdes$fn__46724() {
        super(kpow.kafka.serdes.TransitJsonVerboseDeserializer.class);
    }
}

/** (deftype TransitJsonVerboseSerde ...) */
final class serdes$fn__46729 extends serdes$deftype_form {
    serdes$fn__46729() {
        super(kpow.kafka.serdes.TransitJsonVerboseSerde.class);
    }
}

/** (deftype TransitMsgpackSerializer ...) */
final class serdes$fn__46734 extends serdes$deftype_form {
    serdes$fn__46734() {
        super(kpow.kafka.serdes.TransitMsgpackSerializer.class);
    }
}

/** (deftype TransitMsgpackDeserializer ...) */
final class serdes$fn__46741 extends serdes$deftype_form {
    serdes$fn__46741() {
        super(kpow.kafka.serdes.TransitMsgpackDeserializer.class);
    }
}

/** (deftype TransitMsgpackSerde ...) */
final class serdes$fn__46746 extends serdes$deftype_form {
    serdes$fn__46746() {
        super(kpow.kafka.serdes.TransitMsgpackSerde.class);
    }
}

/** (deftype CustomJsonDeserializer ...) */
final class serdes$fn__46751 extends serdes$deftype_form {
    serdes$fn__46751() {
        super(kpow.kafka.serdes.CustomJsonDeserializer.class);
    }
}
