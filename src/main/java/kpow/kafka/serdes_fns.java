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
        // Binding Compiler.LOADER to this class's loader makes require load the namespaces through
        // it; the binding is popped in finally even when a require fails.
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

    /**
     * Adds kpow.kafka.serdes to *loaded-libs*, so a later require finds it loaded and does not
     * load it again.
     */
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

    /**
     * Any field other than :key reads record values.
     */
    public Object invoke(Object field) {
        boolean key = KEY.equals(field);
        // A new deserializer per call; it holds only the key flag.
        return new Deserializer<Object>() {
            public Object deserialize(String topic, byte[] bytes) {
                if (bytes == null) return null;
                ByteBuffer in = ByteBuffer.wrap(bytes);
                // Keys read from the buffer; values need the array itself because readValue may
                // read it twice.
                return key ? readKey(in) : readValue(bytes);
            }
        };
    }

    /**
     * A short length prefix, then UTF-8 bytes; a negative length (-1) reads as nil. Lengths top
     * out at 32767.
     */
    static String string(ByteBuffer in) {
        short length = in.getShort();
        if (length < 0) return null;
        byte[] bytes = new byte[length];
        in.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * An unsigned little-endian base-128 varint: 7 bits per byte, high bit set while more bytes
     * follow. Bytes 0x96 0x01 read as 0x16 + (1 << 7) = 150. A truncated buffer throws
     * BufferUnderflowException.
     */
    static long varint(ByteBuffer in) {
        long value = 0;
        for (int shift = 0; ; shift += 7) {
            byte b = in.get();
            value |= (long) (b & 0x7f) << shift;
            if ((b & 0x80) == 0) return value;
        }
    }

    /**
     * The varint holds length + 1, so 0 reads as nil and 4 means a 3-byte string.
     */
    static String compactString(ByteBuffer in) {
        int length = (int) varint(in) - 1;
        if (length < 0) return null;
        byte[] bytes = new byte[length];
        in.get(bytes);
        return new String(bytes, StandardCharsets.UTF_8);
    }

    /**
     * An int length, then that many bytes; a negative length (null bytes) skips nothing.
     */
    static void skipBytes(ByteBuffer in) {
        int length = in.getInt();
        in.position(in.position() + Math.max(0, length));
    }

    /**
     * A varint count, then per field a varint tag, a varint size and size bytes, all skipped.
     */
    static void skipTaggedFields(ByteBuffer in) {
        for (long n = varint(in); n > 0; n--) {
            varint(in);
            int length = (int) varint(in);
            in.position(in.position() + length);
        }
    }

    static Object readKey(ByteBuffer in) {
        short version = in.getShort();
        if (version <= 1) {
            // Arguments evaluate left to right, so group, topic and partition are read in their
            // wire order.
            return RT.mapUniqueKeys(RT.keyword(null, "type"), RT.keyword(null, "offset-commit"),
                    RT.keyword(null, "version"), (long) version, RT.keyword(null, "group"), string(in),
                    RT.keyword(null, "topic"), string(in), RT.keyword(null, "partition"), (long) in.getInt());
        }
        if (version == 2) {
            return RT.mapUniqueKeys(RT.keyword(null, "type"), RT.keyword(null, "group-metadata"),
                    RT.keyword(null, "version"), (long) version, RT.keyword(null, "group"), string(in));
        }
        // Any version above 2 is refused instead of being guessed at.
        throw new SerializationException("Unknown __consumer_offsets key version " + version);
    }

    /**
     * Order matters: offset commit is tried first and kept only when it uses every byte; otherwise
     * a fresh buffer rereads the same bytes as group metadata.
     */
    static Object readValue(byte[] bytes) {
        try {
            ByteBuffer in = ByteBuffer.wrap(bytes);
            Object value = readOffsetCommit(in);
            // Leftover bytes reject the offset-commit reading even though it parsed.
            if (!in.hasRemaining()) return value;
        } catch (RuntimeException e) {
            // not an offset commit
        }
        ByteBuffer in = ByteBuffer.wrap(bytes);
        Object value = readGroupMetadata(in);
        // Group metadata must also use every byte; a failure inside readGroupMetadata itself
        // propagates as is.
        if (in.hasRemaining()) throw new SerializationException("Unreadable __consumer_offsets value");
        return value;
    }

    /**
     * Layout by version: 0 is offset, metadata, commit time; 1 adds the expire time; 2 drops it
     * again; 3 adds the leader epoch before the metadata; 4 uses a compact metadata string and
     * ends in tagged fields.
     */
    static Object readOffsetCommit(ByteBuffer in) {
        short version = in.getShort();
        if (version < 0 || version > 4) throw new SerializationException("Unknown offset commit version " + version);
        long offset = in.getLong();
        // Fields a version lacks stay as nil entries, so every offset-commit map has the same
        // keys.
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

    /**
     * Version 1 adds each member's rebalance timeout, 2 the state timestamp, 3 the group instance
     * id. Subscription and assignment bytes are skipped, not decoded.
     */
    static Object readGroupMetadata(ByteBuffer in) {
        short version = in.getShort();
        if (version < 0 || version > 3) throw new SerializationException("Unknown group metadata version " + version);
        String protocolType = string(in);
        long generation = in.getInt();
        String protocol = string(in);
        String leader = string(in);
        Object stateTimestamp = version >= 2 ? (Object) in.getLong() : null;
        PersistentVector members = PersistentVector.EMPTY;
        // A zero or negative member count reads no members.
        for (int n = in.getInt(); n > 0; n--) {
            String memberId = string(in);
            String instanceId = version >= 3 ? string(in) : null;
            String clientId = string(in);
            String clientHost = string(in);
            // Ints are widened to long, so the maps hold Longs throughout.
            Object rebalanceTimeout = version >= 1 ? (Object) (long) in.getInt() : null;
            long sessionTimeout = in.getInt();
            skipBytes(in); // subscription
            skipBytes(in); // assignment
            // cons on a vector appends, so members keep their wire order.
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
        // Writes throw UnsupportedOperationException; the serde only reads.
        Serializer<Object> refuse = (topic, data) -> {
            throw new UnsupportedOperationException("__consumer_offsets records are read-only");
        };
        // A new deserializer per call, from the consumer-offsets-deserializer var.
        return Serdes.serdeFrom(refuse, (Deserializer<Object>) CONSUMER_OFFSETS_DESERIALIZER.invoke(field));
    }
}

/** Plumbing shared by the four defprotocol forms. */
final class serdes$protocol {
    /** (defonce Protocol {}) */
    static Object defonce(String name) {
        // Keeps an existing root, so loading the namespace again keeps the implementations already
        // extended to the protocol.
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

    /**
     * cache becomes this function's __methodImplCache, consulted first on every call.
     */
    serdes$protocol_method(Object cache, Class<?> iface, IFn interf) {
        this.iface = iface;
        this.interf = interf;
        this.__methodImplCache = (MethodImplCache) cache;
    }

    /**
     * Dispatch is on the class of the first argument; only a cache miss goes through
     * -cache-protocol-fn.
     */
    IFn fnFor(Object target) {
        IFn f = __methodImplCache.fnFor(Util.classOf(target));
        return f != null ? f : (IFn) CACHE_PROTOCOL_FN.invoke(this, target, iface, interf);
    }

    /**
     * Only these arities exist: 2 for convert and inferred-format, 3 for parse, 5 for
     * deserialize-with-opts. Any other arity throws AFunction's arity error.
     */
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
        // interf calls the Java method for targets that implement IConverter directly.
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
            // Missing :strict? (or nil opts) gives non-strict JSON.
            String json = (String) JSON.invoke(record, RT.booleanCast(RT.get(opts, STRICT)));
            // The JSON text is reread into a tree so JsonDeserializer.data gives the same data
            // shapes as plain JSON values.
            return JsonDeserializer.data(((ObjectMapper) OBJ_MAPPER.deref()).readTree(json));
        } catch (Exception e) {
            // sneakyThrow rethrows checked exceptions unchanged without declaring them.
            throw Util.sneakyThrow(e);
        }
    }
}

/** convert for protobuf messages: their protobuf JSON as data, under the schema's field names. */
final class serdes$fn__46621 extends AFunction {
    static final Var OBJ_MAPPER = RT.var("kpow.kafka.serdes", "obj-mapper");

    public Object invoke(Object message, Object opts) {
        try {
            // preservingProtoFieldNames keeps the field names as written in the .proto schema
            // instead of lowerCamelCase JSON names.
            String json = JsonFormat.printer().preservingProtoFieldNames().print((DynamicMessage) message);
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
            // Only the payload is read; the schema it carries is dropped and opts is unused.
            return JsonDeserializer.data(((ObjectMapper) OBJ_MAPPER.deref()).readTree(((JsonDataWithSchema) value).getPayload()));
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}

/** convert for anything else: the value itself. */
final class serdes$fn__46625 extends AFunction {
    public Object invoke(Object value, Object opts) {
        // Values that are already readable pass through unchanged.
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
        // The header-taking overload lets deserializers that read headers use them; with nil
        // headers the two-argument form is called.
        return headers == null ? d.deserialize((String) topic, (byte[]) bytes) : d.deserialize((String) topic, (Headers) headers, (byte[]) bytes);
    }
}

/** deserialize-with-opts for the Glue deserializer, which reads the schema version from the bytes alone. */
final class serdes$fn__46653 extends AFunction {
    public Object invoke(Object deserializer, Object opts, Object topic, Object headers, Object bytes) {
        // Headers are never passed, even when the record has them.
        return ((Deserializer<?>) deserializer).deserialize((String) topic, (byte[]) bytes);
    }
}

/** deserialize-with-opts for the registry Avro deserializer. */
final class serdes$fn__46655 extends AFunction {
    public Object invoke(Object deserializer, Object opts, Object topic, Object headers, Object bytes) {
        // Headers and opts are ignored here.
        return ((Deserializer<?>) deserializer).deserialize((String) topic, (byte[]) bytes);
    }
}

/** deserialize-with-opts for the registry Protobuf deserializer. */
final class serdes$fn__46657 extends AFunction {
    public Object invoke(Object deserializer, Object opts, Object topic, Object headers, Object bytes) {
        // Headers and opts are ignored here.
        return ((Deserializer<?>) deserializer).deserialize((String) topic, (byte[]) bytes);
    }
}

/** deserialize-with-opts for the registry JSON Schema deserializer: its JSON tree as data. */
final class serdes$fn__46659 extends AFunction {
    public Object invoke(Object deserializer, Object opts, Object topic, Object headers, Object bytes) {
        // The deserializer's result is cast to JsonNode; data turns it into the shared JSON data
        // shapes.
        return JsonDeserializer.data((JsonNode) ((Deserializer<?>) deserializer).deserialize((String) topic, (byte[]) bytes));
    }
}

/** Transit rep of a Windowed key: [start-ms end-ms key]. */
final class serdes$fn__46661 extends AFunction {
    public Object invoke(Object windowed) {
        Windowed<?> w = (Windowed<?>) windowed;
        // Start and end are epoch milliseconds from the window; the key is left for transit to
        // write with its own handler.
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
        // longCast accepts any Clojure number, so integers read from transit become longs.
        return new TimeWindow(RT.longCast(start), RT.longCast(end));
    }
}

/** Transit read handler body for "wd": [start-ms end-ms k] back to a Windowed key. */
final class serdes$windowed_reader extends AFunction {
    static final Var WINDOW = RT.var("kpow.kafka.serdes", "window");

    public Object invoke(Object rep) {
        // Worked: [0 60000 "k"] becomes key "k" in the window from 0 to 60000 ms. window is called
        // through its var, so a redefined window applies.
        return new Windowed<>(RT.nth(rep, 2), (TimeWindow) WINDOW.invoke(RT.nth(rep, 0), RT.nth(rep, 1)));
    }
}

/** Data to transit bytes in format (:json, :json-verbose or :msgpack), Windowed keys included. */
final class serdes$transit_serialize extends AFunction {
    static final Var WRITER = RT.var("cognitect.transit", "writer");
    static final Var WRITE = RT.var("cognitect.transit", "write");
    static final Var WRITE_OPTS = RT.var("kpow.kafka.serdes", "write-opts");

    public Object invoke(Object format, Object data) {
        // A new stream per call, so concurrent calls share no buffer; write-opts is dereferenced
        // each time.
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The writer is made per call and writes one value, so the bytes returned are exactly that
        // value.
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
        // A new reader per call over the whole array; read-opts is dereferenced each time.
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
        // The factory is interned in the namespace of obj-mapper, kpow.kafka.serdes, as -> plus
        // the simple class name (->JsonSerde).
        Var factory = Var.intern(RT.var("kpow.kafka.serdes", "obj-mapper").ns, Symbol.intern("->" + type.getSimpleName()));
        factory.bindRoot(new RestFn() {
            protected Object doInvoke(Object args) {
                try {
                    // All arguments go to the first public constructor: none for the field-less
                    // types, the wrapped deserializer for CustomJsonDeserializer. Reflection
                    // errors are rethrown unchecked.
                    return type.getConstructors()[0].newInstance(RT.seqToArray(RT.seq(args)));
                } catch (Exception e) {
                    throw Util.sneakyThrow(e);
                }
            }

            // Required arity 0: every argument lands in the rest seq.
            public int getRequiredArity() {
                return 0;
            }
        });
        // Returns the class, as the value of a deftype form is its class.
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

/** (defonce IAutoDeserializer {}) */
final class serdes$fn__46758 extends AFunction {
    public Object invoke() {
        return serdes$protocol.defonce("IAutoDeserializer");
    }
}

/** Method builder of IAutoDeserializer/inferred-format. */
final class serdes$fn__46761 extends AFunction {
    public Object invoke(Object cache) {
        return new serdes$protocol_method(cache, IAutoDeserializer.class, new AFunction() {
            public Object invoke(Object x, Object topic) {
                return ((IAutoDeserializer) x).inferred_format(topic);
            }
        });
    }
}

/** inferred-format of anything but an auto deserializer: none. */
final class serdes$fn__46774 extends AFunction {
    public Object invoke(Object x, Object topic) {
        // Any non-auto target reports no inferred format.
        return null;
    }
}

/**
 * A deserializer that infers each topic's format from its first decodable record: it tries the
 * labels given (by default the registry formats, then JSON, EDN and String) in order, keeps the
 * first that decodes (EDN only when it reads a collection) and reports it through
 * inferred-format. auto-data-masking-fn, when given, is called with the topic and the inferred
 * label once a topic's format is known, before it is kept: what it throws (a label data masking
 * can't apply to) fails the record.
 */
final class serdes$auto_deserializer extends AFunction {
    static final Var SERDES = RT.var("kpow.kafka.serdes", "serdes");
    static final Var DESERIALIZE = RT.var("kpow.kafka.serdes", "deserialize");
    static final Keyword LABELS = RT.keyword(null, "labels");
    static final Keyword STATE = RT.keyword(null, "state");
    static final Keyword MASKING_FN = RT.keyword(null, "auto-data-masking-fn");
    static final Keyword REGISTRY_ID = RT.keyword(null, "registry-id");
    static final Keyword INSTANCE = RT.keyword(null, "instance");
    static final Keyword OPTS = RT.keyword(null, "opts");
    static final Object DEFAULT_LABELS = PersistentVector.create("AVRO", "Protobuf", "JSON Schema", "JSON", "EDN", "String");

    public Object invoke(Object ctx, Object type) {
        // A nil :labels falls back to DEFAULT_LABELS; an empty one is kept, and then no format can
        // be inferred.
        Object labels = RT.get(ctx, LABELS) != null ? RT.get(ctx, LABELS) : DEFAULT_LABELS;
        Object state = RT.get(ctx, STATE);
        IFn maskingFn = (IFn) RT.get(ctx, MASKING_FN);
        // inferred maps topic to label, deserializers maps label to a deserializer entry; both are
        // concurrent maps, so calls on several threads can share them.
        Map<Object, Object> inferred = new ConcurrentHashMap<>();
        Map<Object, Object> deserializers = new ConcurrentHashMap<>();
        return new AutoDeserializer() {
            Object decode(Object label, Object topic, Object headers, Object bytes) {
                // computeIfAbsent builds each label's serde once per auto deserializer. If serdes
                // throws (unknown label or registry), nothing is stored and the decode counts as
                // failed.
                Object d = deserializers.computeIfAbsent(label, l -> {
                    // field is the type argument, so registry serdes are configured for the key or
                    // the value side.
                    Object entry = SERDES.invoke(state, RT.mapUniqueKeys(RT.keyword(null, "field"), type,
                            RT.keyword(null, "type"), l, REGISTRY_ID, RT.get(ctx, REGISTRY_ID)));
                    return RT.mapUniqueKeys(RT.keyword(null, "deserializer"), ((Serde<?>) RT.get(entry, INSTANCE)).deserializer(),
                            OPTS, RT.get(entry, OPTS));
                });
                // Goes through deserialize, so convert runs and the result is readable data.
                return DESERIALIZE.invoke(d, topic, headers, bytes);
            }

            public Object deserialize_with_opts(Object opts, Object topic, Object headers, Object bytes) {
                Object label = inferred.get(topic);
                // nil bytes give nil without inferring. Once a topic has a label, every later
                // record uses only it, and its errors propagate instead of trying other labels.
                if (label != null || bytes == null) {
                    return bytes == null ? null : decode(label, topic, headers, bytes);
                }
                // Labels are tried in order and the first success wins, so a lenient format early
                // in the list shadows later ones.
                for (ISeq s = RT.seq(labels); s != null; s = s.next()) {
                    Object value;
                    try {
                        value = decode(s.first(), topic, headers, bytes);
                    } catch (Exception e) {
                        // Any failure moves on to the next label.
                        continue; // try the next format
                    }
                    // EDN reads most text as a symbol or number, so EDN only wins when it reads a
                    // collection; otherwise the loop goes on, by default to String.
                    if (!"EDN".equals(s.first()) || value instanceof clojure.lang.IPersistentCollection) {
                        // Called before the label is stored: if it throws, the record fails and
                        // the topic stays uninferred, so the next record is inferred again.
                        if (maskingFn != null) maskingFn.invoke(topic, s.first());
                        inferred.put(topic, s.first());
                        return value;
                    }
                }
                // Reached when every label failed, or when only EDN read a non-collection.
                throw new SerializationException("No format among " + labels + " decodes this record of " + topic);
            }

            public Object inferred_format(Object topic) {
                return inferred.get(topic);
            }
        };
    }

    abstract static class AutoDeserializer implements Deserializer<Object>, IDeserializer, IAutoDeserializer {
        /**
         * Both Kafka entry points pass nil opts; deserialize_with_opts does not use them.
         */
        public Object deserialize(String topic, byte[] bytes) {
            return deserialize_with_opts(null, topic, null, bytes);
        }

        public Object deserialize(String topic, Headers headers, byte[] bytes) {
            return deserialize_with_opts(null, topic, headers, bytes);
        }
    }
}

/** A read-only serde over auto-deserializer. */
final class serdes$auto_serde extends AFunction {
    static final Var AUTO_DESERIALIZER = RT.var("kpow.kafka.serdes", "auto-deserializer");

    public Object invoke(Object ctx, Object type) {
        Serializer<Object> refuse = (topic, data) -> {
            throw new UnsupportedOperationException("AUTO cannot serialize");
        };
        // A new auto deserializer per call, so its inferences belong to this serde alone.
        return Serdes.serdeFrom(refuse, (Deserializer<Object>) AUTO_DESERIALIZER.invoke(ctx, type));
    }
}

/** True of a serde entry that needs a schema registry (Confluent or Glue). */
final class serdes$schema_registry_serde_QMARK_ extends AFunction {
    static final Keyword REGISTRY = RT.keyword(null, "registry");

    public Object invoke(Object x) {
        // Only entries with :registry count; AUTO and :instance entries do not.
        return RT.get(x, REGISTRY) != null;
    }
}

/** The ex-info raised when no serde answers a label (or its registry is unknown). */
final class serdes$serdes_not_found_exception extends AFunction {
    public Object invoke(Object field, Object type, Object registryId) {
        // With type "AVRO" and registry id "r1": "Serdes not found: AVRO (registry r1)"; a nil
        // registry id drops the parenthesis.
        return new ExceptionInfo("Serdes not found: " + type + (registryId == null ? "" : " (registry " + registryId + ")"),
                RT.mapUniqueKeys(RT.keyword(null, "error"), RT.keyword(null, "serdes-not-found"),
                        RT.keyword(null, "field"), field, RT.keyword(null, "type"), type,
                        RT.keyword(null, "registry-id"), registryId));
    }
}

/**
 * The serde entry for a label. Registry serdes are made fresh, configured with the registry's
 * config (plus the subject name strategy, a class name, when given) for the key or a value field;
 * the entry returned then carries :instance and :config.
 */
final class serdes$serdes extends AFunction {
    static final Var SERDES_NOT_FOUND = RT.var("kpow.kafka.serdes", "serdes-not-found-exception");
    static final Var SCHEMA_REGISTRY_SERDE = RT.var("kpow.kafka.serdes", "schema-registry-serde?");
    static final Keyword SERDES = RT.keyword(null, "serdes");
    static final Keyword REGISTRIES = RT.keyword(null, "registries");
    static final Keyword FIELD = RT.keyword(null, "field");
    static final Keyword TYPE = RT.keyword(null, "type");
    static final Keyword REGISTRY_ID = RT.keyword(null, "registry-id");
    static final Keyword STRATEGY = RT.keyword(null, "strategy");
    static final Keyword SERDE_FN = RT.keyword(null, "serde-fn");
    static final Keyword CONFIG = RT.keyword(null, "config");
    static final Keyword INSTANCE = RT.keyword(null, "instance");
    static final Keyword KEY = RT.keyword(null, "key");

    public Object invoke(Object state, Object selection) {
        Object field = RT.get(selection, FIELD);
        Object type = RT.get(selection, TYPE);
        Object registryId = RT.get(selection, REGISTRY_ID);
        // Unknown labels, and registry labels whose registry-id is unknown, both raise
        // serdes-not-found.
        Object entry = RT.get(RT.get(state, SERDES), type);
        if (entry == null) {
            throw (RuntimeException) SERDES_NOT_FOUND.invoke(field, type, registryId);
        }
        if (!RT.booleanCast(SCHEMA_REGISTRY_SERDE.invoke(entry))) {
            // Non-registry entries are returned as held in state; their instance is shared and not
            // reconfigured.
            return entry;
        }
        Object registry = RT.get(RT.get(state, REGISTRIES), registryId);
        if (registry == null) {
            throw (RuntimeException) SERDES_NOT_FOUND.invoke(field, type, registryId);
        }
        boolean isKey = KEY.equals(field);
        // The entry's :config is conj'd onto the registry config, so its keys (dataFormat for
        // Glue) win over the registry's.
        Object config = RT.conj((clojure.lang.IPersistentCollection) registry, RT.get(entry, CONFIG));
        Object strategy = RT.get(selection, STRATEGY);
        if (strategy != null) {
            // The strategy key follows the field: key.subject.name.strategy for keys,
            // value.subject.name.strategy otherwise.
            config = RT.assoc(config, isKey ? "key.subject.name.strategy" : "value.subject.name.strategy", strategy);
        }
        // A fresh instance on every call, so each selection gets its own configured serde.
        Serde<?> instance = (Serde<?>) ((IFn) RT.get(entry, SERDE_FN)).invoke();
        // configure's isKey flag matches the field, so the serde works on the key or value side as
        // chosen.
        instance.configure((Map<String, ?>) config, isKey);
        // The merged config goes back on the entry, so parse sees the registry settings and
        // dataFormat.
        return RT.assoc(RT.assoc(entry, INSTANCE, instance), CONFIG, config);
    }
}

/** (defonce Interpretable {}) */
final class serdes$fn__46802 extends AFunction {
    public Object invoke() {
        return serdes$protocol.defonce("Interpretable");
    }
}

/** Method builder of Interpretable/parse. */
final class serdes$fn__46805 extends AFunction {
    public Object invoke(Object cache) {
        return new serdes$protocol_method(cache, Interpretable.class, new AFunction() {
            public Object invoke(Object x, Object text, Object opts) {
                return ((Interpretable) x).parse(text, opts);
            }
        });
    }
}

/**
 * What the parse methods share: the latest schema of the subject the opts name, from the configured
 * registry, and text read as EDN data.
 */
final class serdes$parse_support {
    static final Keyword CONFIG = RT.keyword(null, "config");
    static final Keyword TOPIC = RT.keyword(null, "topic");
    static final Keyword FIELD = RT.keyword(null, "field");
    static final Keyword SUBJECT = RT.keyword(null, "subject");

    static Object latest(Object opts) {
        String subject = (String) RT.get(opts, SUBJECT);
        if (subject == null) {
            // With no :subject, topic "orders" and field :key give "orders-key"; any other field
            // gives "orders-value".
            subject = RT.get(opts, TOPIC) + (RT.keyword(null, "key").equals(RT.get(opts, FIELD)) ? "-key" : "-value");
        }
        // A new client on each call, with room for 1000 schemas; nothing is cached between parses.
        CachedSchemaRegistryClient client = new CachedSchemaRegistryClient((String) RT.get(RT.get(opts, CONFIG), "schema.registry.url"), 1000);
        // The id of the latest version is looked up first, then the schema itself by that id.
        return client.getSchemaBySubjectAndId(subject, client.getLatestSchemaMetadata(subject).getId());
    }

    static Object edn(Object text) {
        // nil text reads as nil.
        return text == null ? null : kpow.kafka.serdes.EdnDeserializer.read((String) text);
    }
}

/** parse for UUID: the text as a UUID. */
final class serdes$fn__46820 extends AFunction {
    public Object invoke(Object serializer, Object text, Object opts) {
        // Surrounding whitespace is trimmed; nil text fails with a NullPointerException.
        return UUID.fromString(((String) text).trim());
    }
}

/** parse for any other serializer: the text itself. */
final class serdes$fn__46822 extends AFunction {
    public Object invoke(Object serializer, Object text, Object opts) {
        return text;
    }
}

/** parse for registry Avro: JSON text to a record of the subject's latest schema (strict when :strict?). */
final class serdes$fn__46825 extends AFunction {
    static final Var RECORD = RT.var("kpow.avro", "record");

    public Object invoke(Object serializer, Object text, Object opts) {
        // The registry is the one in opts :config, which serdes put on the entry.
        Schema schema = ((AvroSchema) serdes$parse_support.latest(opts)).rawSchema();
        // strict? is false when absent.
        return RECORD.invoke(text, schema, RT.booleanCast(RT.get(opts, RT.keyword(null, "strict?"))));
    }
}

/** parse for registry Protobuf: protobuf JSON text to a message of the subject's latest schema. */
final class serdes$fn__46829 extends AFunction {
    public Object invoke(Object serializer, Object text, Object opts) {
        DynamicMessage.Builder builder = DynamicMessage.newBuilder(((ProtobufSchema) serdes$parse_support.latest(opts)).toDescriptor());
        try {
            // merge fills the builder from protobuf JSON; with the default parser, fields the
            // schema lacks make it throw.
            JsonFormat.parser().merge((String) text, builder);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
        return builder.build();
    }
}

/** parse for JSON: the text's JSON tree, reporting invalid JSON. */
final class serdes$fn__46832 extends AFunction {
    static final Var INVALID_JSON = RT.var("kpow.kafka.serdes", "invalid-json?");
    static final Var OBJ_MAPPER = RT.var("kpow.kafka.serdes", "obj-mapper");

    public Object invoke(Object serializer, Object text, Object opts) {
        // Invalid JSON, blank text included, raises the invalid-json ex-info carrying the text
        // rather than a Jackson parse error.
        if (RT.booleanCast(INVALID_JSON.invoke(text))) {
            throw serdes$json_interpreted_serializer.invalid(text);
        }
        try {
            return ((ObjectMapper) OBJ_MAPPER.deref()).readTree((String) text);
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }
}

/** parse for String: the text. */
final class serdes$fn__46834 extends AFunction {
    public Object invoke(Object serializer, Object text, Object opts) {
        return text;
    }
}

/** parse for Float. */
final class serdes$fn__46836 extends AFunction {
    public Object invoke(Object serializer, Object text, Object opts) {
        // Trimmed like the other numeric parses; an unparsable number throws
        // NumberFormatException.
        return Float.valueOf(((String) text).trim());
    }
}

/** parse for Long. */
final class serdes$fn__46838 extends AFunction {
    public Object invoke(Object serializer, Object text, Object opts) {
        // Long.valueOf rejects surrounding spaces, hence the trim: " 42 " parses as 42.
        return Long.valueOf(((String) text).trim());
    }
}

/** parse for Transit / JSON Verbose: the text read as EDN data. */
final class serdes$fn__46840 extends AFunction {
    public Object invoke(Object serializer, Object text, Object opts) {
        return serdes$parse_support.edn(text);
    }
}

/** parse for Short. */
final class serdes$fn__46842 extends AFunction {
    public Object invoke(Object serializer, Object text, Object opts) {
        // Values outside -32768..32767 throw NumberFormatException.
        return Short.valueOf(((String) text).trim());
    }
}

/** parse for Integer. */
final class serdes$fn__46844 extends AFunction {
    public Object invoke(Object serializer, Object text, Object opts) {
        // Values outside the int range throw NumberFormatException.
        return Integer.valueOf(((String) text).trim());
    }
}

/** parse for registry JSON Schema: the JSON text in an envelope with the subject's latest schema. */
final class serdes$fn__46847 extends AFunction {
    public Object invoke(Object serializer, Object text, Object opts) {
        // The text is checked and parsed as for JSON, then wrapped with the schema so the
        // serializer gets both.
        JsonNode payload = (JsonNode) new serdes$fn__46832().invoke(null, text, opts);
        return JsonSchemaUtils.envelope((JsonSchema) serdes$parse_support.latest(opts), payload);
    }
}

/** parse for Double. */
final class serdes$fn__46850 extends AFunction {
    public Object invoke(Object serializer, Object text, Object opts) {
        // Trimmed; an unparsable number throws NumberFormatException.
        return Double.valueOf(((String) text).trim());
    }
}

/** parse for EDN: the text read as EDN data. */
final class serdes$fn__46852 extends AFunction {
    public Object invoke(Object serializer, Object text, Object opts) {
        return serdes$parse_support.edn(text);
    }
}

/** parse for Transit / Msgpack: the text read as EDN data. */
final class serdes$fn__46854 extends AFunction {
    public Object invoke(Object serializer, Object text, Object opts) {
        return serdes$parse_support.edn(text);
    }
}

/**
 * parse for Glue: by the serializer's data format, JSON text to an Avro record of the schema's
 * latest version in the Glue registry, or to JSON data with that schema. The schema is named by the
 * config's schemaName, else the topic.
 */
final class serdes$fn__46857 extends AFunction {
    static final Var RECORD = RT.var("kpow.avro", "record");

    public Object invoke(Object serializer, Object text, Object opts) {
        Object config = RT.get(opts, RT.keyword(null, "config"));
        // String.valueOf turns a missing dataFormat into "null", which matches neither branch and
        // ends in the unsupported-format error.
        String format = String.valueOf(RT.get(config, "dataFormat"));
        Object name = RT.get(config, "schemaName");
        // schemaName from the config wins over the topic.
        String schemaName = name != null ? name.toString() : (String) RT.get(opts, RT.keyword(null, "topic"));
        Object registry = RT.get(config, "registry.name");
        // The Glue client is closed after each parse by try-with-resources, also when an error is
        // thrown.
        try (software.amazon.awssdk.services.glue.GlueClient glue = software.amazon.awssdk.services.glue.GlueClient.builder()
                .region(software.amazon.awssdk.regions.Region.of(String.valueOf(RT.get(config, "region")))).build()) {
            // Only the latest schema version is used, under registry.name or else
            // "default-registry".
            String definition = glue.getSchemaVersion(b -> b
                    .schemaId(id -> id.registryName(registry == null ? "default-registry" : registry.toString()).schemaName(schemaName))
                    .schemaVersionNumber(v -> v.latestVersion(true))).schemaDefinition();
            if ("AVRO".equals(format)) {
                // Non-strict, unlike the AVRO (strict) label.
                return RECORD.invoke(text, new Schema.Parser().parse(definition), false);
            }
            if ("JSON".equals(format)) {
                return JsonDataWithSchema.builder(definition, (String) text).build();
            }
            // Protobuf, and any other format, cannot be written from text.
            throw new ExceptionInfo("Glue " + format + " records cannot be written from text",
                    RT.mapUniqueKeys(RT.keyword(null, "error"), RT.keyword(null, "unsupported-format")));
        }
    }
}

/** parse for Transit / JSON: the text read as EDN data. */
final class serdes$fn__46862 extends AFunction {
    public Object invoke(Object serializer, Object text, Object opts) {
        return serdes$parse_support.edn(text);
    }
}

/** True when s is not one JSON value (blank text included). */
final class serdes$invalid_json_QMARK_ extends AFunction {
    static final Var OBJ_MAPPER = RT.var("kpow.kafka.serdes", "obj-mapper");

    public Object invoke(Object s) {
        try {
            // Empty or whitespace-only input gives no node (nil or a MissingNode, by Jackson's
            // behaviour), and both count as invalid.
            JsonNode node = ((ObjectMapper) OBJ_MAPPER.deref()).readTree((String) s);
            return node == null || node.isMissingNode();
        } catch (Exception e) {
            // Any parse failure counts as invalid rather than propagating.
            return true;
        }
    }
}

/**
 * The serializer JSON text is produced with: writes the text as given (UTF-8) once it is known
 * to be valid JSON, so key order and number forms stay as typed.
 */
final class serdes$json_interpreted_serializer extends AFunction {
    static final Var INVALID_JSON = RT.var("kpow.kafka.serdes", "invalid-json?");

    static ExceptionInfo invalid(Object text) {
        return new ExceptionInfo("Invalid JSON", RT.mapUniqueKeys(RT.keyword(null, "error"), RT.keyword(null, "invalid-json"),
                RT.keyword(null, "text"), text));
    }

    public Object invoke() {
        // nil data gives nil bytes; invalid text throws the invalid-json ex-info before anything
        // is written.
        return (Serializer<Object>) (topic, data) -> {
            if (data == null) return null;
            if (RT.booleanCast(INVALID_JSON.invoke(data))) throw invalid(data);
            // data must be a String here; its own characters are what is written.
            return ((String) data).getBytes(StandardCharsets.UTF_8);
        };
    }
}

/**
 * The built-in serdes, label to entry: :label, :order (place in label lists), :instance (a Serde)
 * or, for registry serdes, :serde-fn making a fresh one with :registry (:confluent or :glue) and
 * :config added to the registry's config; :opts passed to convert and parse; flags :key?, :value?,
 * :headers? (where the label is offered) and :maskable? (data masking can apply to what it reads);
 * :interpret-serializer where text is produced with another serializer than the serde's own.
 */
final class serdes$standard_state extends AFunction {
    static final Var JSON_INTERPRETED_SERIALIZER = RT.var("kpow.kafka.serdes", "json-interpreted-serializer");

    /**
     * :key? and :value? are always true; maskable and headers come from the arguments. kvs are
     * added after them as keywords, so they can override these defaults.
     */
    static IPersistentMap entry(int order, String label, boolean maskable, boolean headers, Object... kvs) {
        IPersistentMap m = (IPersistentMap) RT.mapUniqueKeys(RT.keyword(null, "label"), label, RT.keyword(null, "order"), (long) order,
                RT.keyword(null, "key?"), true, RT.keyword(null, "value?"), true, RT.keyword(null, "headers?"), headers,
                RT.keyword(null, "maskable?"), maskable);
        // kvs alternate names and values, so their count must be even.
        for (int i = 0; i < kvs.length; i += 2) m = m.assoc(RT.keyword(null, (String) kvs[i]), kvs[i + 1]);
        return m;
    }

    /**
     * Each invoke calls the supplier, so every serde-fn call gives a new Serde.
     */
    static IFn serde(java.util.function.Supplier<Serde<?>> make) {
        return new AFunction() {
            public Object invoke() {
                return make.get();
            }
        };
    }

    /**
     * The three Glue labels share one kind of serde; only their :config dataFormat differs.
     */
    static Object glue() {
        return serde(() -> Serdes.serdeFrom(new com.amazonaws.services.schemaregistry.serializers.GlueSchemaRegistryKafkaSerializer(),
                new com.amazonaws.services.schemaregistry.deserializers.GlueSchemaRegistryKafkaDeserializer()));
    }

    public Object invoke() {
        // Shared by AVRO and AVRO (strict): the two labels differ only in :opts {:strict? true}.
        Object confluentAvro = serde(() -> Serdes.serdeFrom(new io.confluent.kafka.serializers.KafkaAvroSerializer(),
                new io.confluent.kafka.serializers.KafkaAvroDeserializer()));
        // Registry labels have headers? false, so only serdes with an :instance are offered for
        // headers. AUTO has neither :instance nor :registry.
        IPersistentMap[] entries = {
            entry(0, "String", false, true, "instance", Serdes.String()),
            entry(1, "JSON", true, true, "instance", new JsonSerde(), "interpret-serializer", JSON_INTERPRETED_SERIALIZER.invoke()),
            entry(2, "EDN", true, true, "instance", new EdnSerde()),
            entry(3, "Transit / JSON", true, true, "instance", new TransitJsonSerde()),
            entry(4, "Transit / JSON Verbose", true, true, "instance", new TransitJsonVerboseSerde()),
            entry(5, "Transit / Msgpack", true, true, "instance", new TransitMsgpackSerde()),
            entry(6, "AVRO", true, false, "registry", RT.keyword(null, "confluent"), "serde-fn", confluentAvro),
            entry(7, "AVRO (strict)", true, false, "registry", RT.keyword(null, "confluent"), "serde-fn", confluentAvro,
                    "opts", RT.mapUniqueKeys(RT.keyword(null, "strict?"), true)),
            entry(8, "Protobuf", true, false, "registry", RT.keyword(null, "confluent"), "serde-fn",
                    serde(() -> Serdes.serdeFrom(new io.confluent.kafka.serializers.protobuf.KafkaProtobufSerializer<>(),
                            new io.confluent.kafka.serializers.protobuf.KafkaProtobufDeserializer<>()))),
            entry(9, "JSON Schema", true, false, "registry", RT.keyword(null, "confluent"), "serde-fn",
                    serde(() -> Serdes.serdeFrom(new io.confluent.kafka.serializers.json.KafkaJsonSchemaSerializer<>(),
                            new io.confluent.kafka.serializers.json.KafkaJsonSchemaDeserializer<>()))),
            entry(10, "Long", false, true, "instance", Serdes.Long()),
            entry(11, "Integer", false, true, "instance", Serdes.Integer()),
            entry(12, "Short", false, true, "instance", Serdes.Short()),
            entry(13, "Double", false, true, "instance", Serdes.Double()),
            entry(14, "Float", false, true, "instance", Serdes.Float()),
            entry(15, "UUID", false, true, "instance", Serdes.UUID()),
            entry(16, "Glue AVRO", true, false, "registry", RT.keyword(null, "glue"), "serde-fn", glue(),
                    "config", RT.map("dataFormat", "AVRO")),
            entry(17, "Glue JSON", true, false, "registry", RT.keyword(null, "glue"), "serde-fn", glue(),
                    "config", RT.map("dataFormat", "JSON")),
            entry(18, "Glue Protobuf", true, false, "registry", RT.keyword(null, "glue"), "serde-fn", glue(),
                    "config", RT.map("dataFormat", "PROTOBUF")),
            entry(19, "AUTO", true, false, "auto?", true),
        };
        IPersistentMap state = PersistentArrayMap.EMPTY;
        // Keyed by label; a later entry with the same label would replace an earlier one.
        for (IPersistentMap e : entries) state = state.assoc(e.valAt(RT.keyword(null, "label")), e);
        return state;
    }
}

/** The environment variable's value, nil when unset or blank. */
final class serdes$env_variable extends AFunction {
    public Object invoke(Object envName) {
        String value = System.getenv((String) envName);
        // Blank values count as unset, so an empty variable gives no config.
        return value == null || value.isBlank() ? null : value;
    }
}

/** Config text (Java properties: key=value lines) as a map of strings. */
final class serdes$config extends AFunction {
    public Object invoke(Object config) {
        Properties properties = new Properties();
        try {
            // Properties syntax applies: # and ! comments, backslash escapes, and the last of
            // duplicate keys wins.
            properties.load(new StringReader((String) config));
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
        IPersistentMap m = PersistentArrayMap.EMPTY;
        // Only String keys and values are kept.
        for (String name : properties.stringPropertyNames()) m = m.assoc(name, properties.getProperty(name));
        return m;
    }
}

/**
 * The config of a custom serde class: the properties in the environment variable named after the
 * class, upper case with non-alphanumerics as underscores, plus _CONFIG (com.acme.MySerde ->
 * COM_ACME_MYSERDE_CONFIG); an empty map when unset.
 */
final class serdes$load_config extends AFunction {
    static final Var ENV_VARIABLE = RT.var("kpow.kafka.serdes", "env-variable");
    static final Var CONFIG = RT.var("kpow.kafka.serdes", "config");

    public Object invoke(Object className) {
        // Digits are kept: kpow.serdes.Proto2Serde gives KPOW_SERDES_PROTO2SERDE_CONFIG.
        String env = ((String) className).toUpperCase().replaceAll("[^A-Z0-9]", "_") + "_CONFIG";
        Object text = ENV_VARIABLE.invoke(env);
        // An unset or blank variable gives an empty config, not an error.
        return text == null ? PersistentArrayMap.EMPTY : CONFIG.invoke(text);
    }
}

/** A custom serde's label: its config's "label", else the class's simple name. */
final class serdes$default_name extends AFunction {
    public Object invoke(Object className, Object config) {
        Object label = RT.get(config, "label");
        String name = (String) className;
        // A name without a dot is used whole, since lastIndexOf gives -1.
        return label != null ? label : name.substring(name.lastIndexOf('.') + 1);
    }
}

/** The deserializer wrapped so what it returns reads as JSON-like data. */
final class serdes$wrap_custom_json_deserializer extends AFunction {
    public Object invoke(Object deserializer) {
        return new CustomJsonDeserializer(deserializer);
    }
}

/** The serde with its deserializer wrapped by wrap-custom-json-deserializer. */
final class serdes$wrap_custom_json_serde extends AFunction {
    static final Var WRAP = RT.var("kpow.kafka.serdes", "wrap-custom-json-deserializer");

    public Object invoke(Object instance) {
        Serde<Object> serde = (Serde<Object>) instance;
        // The serializer is kept as is; only reads are wrapped.
        return Serdes.serdeFrom(serde.serializer(), (Deserializer<Object>) WRAP.invoke(serde.deserializer()));
    }
}

/** Loads a custom Serde class into a serde entry: configured with its config, deserializer wrapped. */
final class serdes$load_serdes extends AFunction {
    static final Var LOAD_CONFIG = RT.var("kpow.kafka.serdes", "load-config");
    static final Var DEFAULT_NAME = RT.var("kpow.kafka.serdes", "default-name");
    static final Var WRAP = RT.var("kpow.kafka.serdes", "wrap-custom-json-serde");

    public Object invoke(Object className) {
        Object config = LOAD_CONFIG.invoke(className);
        Serde<?> instance;
        try {
            // The class needs an accessible no-argument constructor; load and construction
            // failures become a serdes-load ex-info naming the class.
            instance = (Serde<?>) RT.classForName((String) className).getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            throw new ExceptionInfo("Unable to load serdes class " + className,
                    RT.mapUniqueKeys(RT.keyword(null, "error"), RT.keyword(null, "serdes-load"), RT.keyword(null, "class"), className), e);
        }
        // Configured once with isKey false, whichever field it is later chosen for; errors from
        // configure are not wrapped.
        instance.configure((Map<String, ?>) config, false);
        // Order 100 sorts custom serdes after the built-ins (0 to 19); they are maskable and not
        // offered for headers.
        return serdes$standard_state.entry(100, (String) DEFAULT_NAME.invoke(className, config), true, false,
                "instance", WRAP.invoke(instance), "custom?", true, "class", className);
    }
}

/** Serde entries, label to entry, of custom classes (a collection or comma separated names). */
final class serdes$custom_state extends AFunction {
    static final Var LOAD_SERDES = RT.var("kpow.kafka.serdes", "load-serdes");

    public Object invoke(Object serdesClasses) {
        // A string is split on commas; names are trimmed and empty ones (from ",," or a trailing
        // comma) skipped.
        Object classes = serdesClasses instanceof String ? Arrays.asList(((String) serdesClasses).split(",")) : serdesClasses;
        IPersistentMap state = PersistentArrayMap.EMPTY;
        for (ISeq s = RT.seq(classes); s != null; s = s.next()) {
            String name = s.first().toString().trim();
            if (name.isEmpty()) continue;
            Object entry = LOAD_SERDES.invoke(name);
            // If two classes give the same label, the later replaces the earlier.
            state = state.assoc(RT.get(entry, RT.keyword(null, "label")), entry);
        }
        return state;
    }
}

/** A transducer from serde entries to the labels of those whose every flag in ks is set. */
final class serdes$state_xf extends RestFn {
    static final Var COMP = RT.var("clojure.core", "comp");
    static final Var FILTER = RT.var("clojure.core", "filter");
    static final Var MAP = RT.var("clojure.core", "map");

    public int getRequiredArity() {
        return 0;
    }

    /**
     * With no ks every entry passes.
     */
    protected Object doInvoke(Object ks) {
        IFn flagged = new AFunction() {
            public Object invoke(Object entry) {
                for (ISeq s = RT.seq(ks); s != null; s = s.next()) {
                    // A missing flag counts as false.
                    if (!RT.booleanCast(RT.get(entry, s.first()))) return false;
                }
                return true;
            }
        };
        // comp of transducers runs filter before map, so only labels of passing entries come out.
        return COMP.invoke(FILTER.invoke(flagged), MAP.invoke(RT.keyword(null, "label")));
    }
}

/** The serdes state: {:serdes label->entry, :registries registry-id->config}, standard plus custom classes. */
final class serdes$state extends AFunction {
    static final Var STANDARD_STATE = RT.var("kpow.kafka.serdes", "standard-state");
    static final Var CUSTOM_STATE = RT.var("kpow.kafka.serdes", "custom-state");

    public Object invoke() {
        return invoke(null);
    }

    public Object invoke(Object serdesClasses) {
        // merge puts custom entries last, so a custom label equal to a built-in one replaces it.
        Object serdes = STANDARD_STATE.invoke();
        if (serdesClasses != null) serdes = RT.var("clojure.core", "merge").invoke(serdes, CUSTOM_STATE.invoke(serdesClasses));
        // :registries starts empty; registry labels raise serdes-not-found until registries are
        // added.
        return RT.mapUniqueKeys(RT.keyword(null, "serdes"), serdes, RT.keyword(null, "registries"), PersistentArrayMap.EMPTY);
    }
}

/** Closes the serde instances the state holds. */
final class serdes$shutdown extends AFunction {
    public Object invoke(Object state) {
        // Registry labels (only :serde-fn) and AUTO have no :instance and are skipped.
        for (ISeq s = RT.seq(RT.get(state, RT.keyword(null, "serdes"))); s != null; s = s.next()) {
            Object instance = RT.get(((Map.Entry<?, ?>) s.first()).getValue(), RT.keyword(null, "instance"));
            if (instance instanceof Serde) ((Serde<?>) instance).close();
        }
        return null;
    }
}

/**
 * The labels offered for keys, values and headers (in the state's order) and the defaults; a
 * default that names no offered label falls back to "String".
 */
final class serdes$labels extends AFunction {
    static final Var STATE_XF = RT.var("kpow.kafka.serdes", "state-xf");
    static final Var INTO = RT.var("clojure.core", "into");
    static final Var SORT_BY = RT.var("clojure.core", "sort-by");

    static Object pick(Object labels, Object label) {
        // A default that is nil or not among the labels becomes "String".
        return label != null && RT.booleanCast(RT.var("clojure.core", "some").invoke(RT.set(label), labels)) ? label : "String";
    }

    public Object invoke(Object state, Object defaultKey, Object defaultValue, Object defaultHeaders) {
        // Sorted by :order, so the lists follow the state's order and custom serdes come last.
        Object entries = SORT_BY.invoke(RT.keyword(null, "order"), RT.vals(RT.get(state, RT.keyword(null, "serdes"))));
        Object keys = INTO.invoke(PersistentVector.EMPTY, STATE_XF.invoke(RT.keyword(null, "key?")), entries);
        Object values = INTO.invoke(PersistentVector.EMPTY, STATE_XF.invoke(RT.keyword(null, "value?")), entries);
        Object headers = INTO.invoke(PersistentVector.EMPTY, STATE_XF.invoke(RT.keyword(null, "headers?")), entries);
        return RT.mapUniqueKeys(RT.keyword(null, "key-serdes"), keys, RT.keyword(null, "value-serdes"), values,
                RT.keyword(null, "headers-serdes"), headers,
                RT.keyword(null, "default-key-serdes"), pick(keys, defaultKey),
                RT.keyword(null, "default-value-serdes"), pick(values, defaultValue),
                RT.keyword(null, "default-headers-serdes"), pick(headers, defaultHeaders));
    }
}

/**
 * Key and value labels kept to those available (a collection or comma separated labels; nil keeps
 * all); a default no longer offered becomes the first label left.
 */
final class serdes$filter_available extends AFunction {
    static Object filter(Object labels, Object available) {
        if (available == null) return labels;
        java.util.Set<String> keep = new java.util.HashSet<>();
        // Available names are trimmed; the result keeps the order of the offered labels, not of
        // the available list.
        for (ISeq s = RT.seq(available instanceof String ? Arrays.asList(((String) available).split(",")) : available); s != null; s = s.next()) {
            keep.add(s.first().toString().trim());
        }
        PersistentVector kept = PersistentVector.EMPTY;
        for (ISeq s = RT.seq(labels); s != null; s = s.next()) {
            // cons appends to the vector.
            if (keep.contains(s.first())) kept = kept.cons(s.first());
        }
        return kept;
    }

    static Object restrict(Object serdeLabels, String labelsKey, String defaultKey, Object available) {
        Object labels = filter(RT.get(serdeLabels, RT.keyword(null, labelsKey)), available);
        Object current = RT.get(serdeLabels, RT.keyword(null, defaultKey));
        // When the current default was filtered out, the first remaining label takes its place;
        // with no label left the default becomes nil.
        Object dflt = ((java.util.List<?>) labels).contains(current) ? current : RT.first(labels);
        return RT.assoc(RT.assoc(serdeLabels, RT.keyword(null, labelsKey), labels), RT.keyword(null, defaultKey), dflt);
    }

    public Object invoke(Object serdeLabels, Object availableKey, Object availableValue) {
        Object keysRestricted = restrict(serdeLabels, "key-serdes", "default-key-serdes", availableKey);
        // Header labels are not restricted.
        return restrict(keysRestricted, "value-serdes", "default-value-serdes", availableValue);
    }
}

/** Label to whether data masking can apply to it, for every label offered: all but the exclusions. */
final class serdes$data_masking_meta extends AFunction {
    public Object invoke(Object serdeLabels, Object exclusions) {
        IPersistentMap meta = PersistentArrayMap.EMPTY;
        for (String k : new String[]{"key-serdes", "value-serdes", "headers-serdes"}) {
            for (ISeq s = RT.seq(RT.get(serdeLabels, RT.keyword(null, k))); s != null; s = s.next()) {
                // A label offered in several lists gets the same value each time.
                meta = meta.assoc(s.first(), !RT.booleanCast(RT.contains(exclusions, s.first())));
            }
        }
        return meta;
    }
}

/**
 * Bytes to readable data with a deserializer entry {:deserializer d :opts opts} (as deserializers
 * gives): deserialize-with-opts, then convert. nil bytes read as nil.
 */
final class serdes$deserialize extends AFunction {
    static final Var DESERIALIZE_WITH_OPTS = RT.var("kpow.kafka.serdes", "deserialize-with-opts");
    static final Var CONVERT = RT.var("kpow.kafka.serdes", "convert");
    static final Keyword DESERIALIZER = RT.keyword(null, "deserializer");
    static final Keyword OPTS = RT.keyword(null, "opts");

    public Object invoke(Object deserializer, Object topic, Object bytes) {
        return invoke(deserializer, topic, null, bytes);
    }

    public Object invoke(Object deserializer, Object topic, Object headers, Object bytes) {
        if (bytes == null) return null;
        // The entry's :opts go to both steps.
        Object opts = RT.get(deserializer, OPTS);
        Object value = DESERIALIZE_WITH_OPTS.invoke(RT.get(deserializer, DESERIALIZER), opts, topic, headers, bytes);
        // A nil from the deserializer stays nil and convert is not called.
        return value == null ? null : CONVERT.invoke(value, opts);
    }
}

/** The record's Kafka headers as a vector of [key text] pairs, values decoded with charset. */
final class serdes$decode_headers extends AFunction {
    public Object invoke(Object record, Object charset) {
        PersistentVector decoded = PersistentVector.EMPTY;
        Object headers = RT.get(record, RT.keyword(null, "headers"));
        if (headers != null) {
            for (Header h : (Iterable<Header>) headers) {
                // A nil header value stays nil; an unknown charset name throws.
                decoded = decoded.cons(PersistentVector.create(h.key(), h.value() == null ? null : new String(h.value(), java.nio.charset.Charset.forName((String) charset))));
            }
        }
        return decoded;
    }
}

/**
 * The record's raw headers as a vector of [key value] pairs, each value read with the headers
 * deserializer entry, or as UTF-8 text when there is none.
 */
final class serdes$deserialize_headers extends AFunction {
    static final Var DESERIALIZE = RT.var("kpow.kafka.serdes", "deserialize");
    static final Var DECODE_HEADERS = RT.var("kpow.kafka.serdes", "decode-headers");

    public Object invoke(Object record, Object headersSerde) {
        Object raw = RT.get(record, RT.keyword(null, "raw-headers"));
        if (headersSerde == null) {
            // Without a headers serde, values are read as UTF-8 text through decode-headers.
            return DECODE_HEADERS.invoke(RT.map(RT.keyword(null, "headers"), raw), "UTF-8");
        }
        Object topic = RT.get(record, RT.keyword(null, "topic"));
        PersistentVector decoded = PersistentVector.EMPTY;
        if (raw != null) {
            for (Header h : (Iterable<Header>) raw) {
                // Each value goes through deserialize, so a nil value stays nil.
                decoded = decoded.cons(PersistentVector.create(h.key(), DESERIALIZE.invoke(headersSerde, topic, h.value())));
            }
        }
        return decoded;
    }
}

/**
 * A raw record {:topic :key bytes :value bytes :raw-headers Headers ...} read with deserializers:
 * :key, :value and :headers become readable data (a key or value with no deserializer keeps its
 * bytes); a part that does not decode is left nil and
 * marked :key-error?, :val-error? or :headers-error? (with its message under :key-error,
 * :val-error or :headers-error).
 */
final class serdes$deserialize_record extends AFunction {
    static final Var DESERIALIZE = RT.var("kpow.kafka.serdes", "deserialize");
    static final Var DESERIALIZE_HEADERS = RT.var("kpow.kafka.serdes", "deserialize-headers");

    /**
     * On failure the field is set to nil and marked, and the record is still returned, so one bad
     * part does not lose the others.
     */
    static Object attempt(Object record, String field, String mark, IFn read) {
        try {
            return RT.assoc(record, RT.keyword(null, field), read.invoke());
        } catch (Exception e) {
            Object r = RT.assoc(record, RT.keyword(null, field), null);
            r = RT.assoc(r, RT.keyword(null, mark + "-error?"), true);
            // A null message is stored as "null".
            return RT.assoc(r, RT.keyword(null, mark + "-error"), String.valueOf(e.getMessage()));
        }
    }

    public Object invoke(Object deserializers, Object record) {
        Object topic = RT.get(record, RT.keyword(null, "topic"));
        Object keyDeserializer = RT.get(deserializers, RT.keyword(null, "key"));
        Object valueDeserializer = RT.get(deserializers, RT.keyword(null, "value"));
        // The raw headers are read before they are removed, and are passed to the key and value
        // deserializers too.
        Object headers = RT.get(record, RT.keyword(null, "raw-headers"));
        // No key deserializer leaves the key bytes in place.
        Object r = keyDeserializer == null ? record : attempt(record, "key", "key", new AFunction() {
            public Object invoke() {
                return DESERIALIZE.invoke(keyDeserializer, topic, headers, RT.get(record, RT.keyword(null, "key")));
            }
        });
        r = valueDeserializer == null ? r : attempt(r, "value", "val", new AFunction() {
            public Object invoke() {
                return DESERIALIZE.invoke(valueDeserializer, topic, headers, RT.get(record, RT.keyword(null, "value")));
            }
        });
        // Headers are always read, as UTF-8 text when no headers-serde is given.
        r = attempt(r, "headers", "headers", new AFunction() {
            public Object invoke() {
                return DESERIALIZE_HEADERS.invoke(record, RT.get(deserializers, RT.keyword(null, "headers-serde")));
            }
        });
        // :raw-headers is dropped last, after every reader has used it.
        return RT.var("clojure.core", "dissoc").invoke(r, RT.keyword(null, "raw-headers"));
    }
}

/** The serializer text is produced with: the entry's :interpret-serializer, else its serde's own. */
final class serdes$interpret_serializer extends AFunction {
    public Object invoke(Object entry) {
        Object serializer = RT.get(entry, RT.keyword(null, "interpret-serializer"));
        // For JSON this is json-interpreted-serializer, so the text's own bytes are written.
        if (serializer != null) return serializer;
        Object instance = RT.get(entry, RT.keyword(null, "instance"));
        // AUTO has no :instance, so it cannot serialize.
        if (instance == null) {
            throw new ExceptionInfo("Serdes " + RT.get(entry, RT.keyword(null, "label")) + " cannot serialize",
                    RT.mapUniqueKeys(RT.keyword(null, "error"), RT.keyword(null, "not-serializable")));
        }
        return ((Serde<?>) instance).serializer();
    }
}

/**
 * ctx {:topic :field (:key or :value) :type label :registry-id :strategy :text}: the text parsed
 * for the chosen serde's serializer (parse opts: ctx, the entry's :opts and :config) and written
 * by it; nil text gives nil.
 */
final class serdes$interpret extends AFunction {
    static final Var SERDES = RT.var("kpow.kafka.serdes", "serdes");
    static final Var INTERPRET_SERIALIZER = RT.var("kpow.kafka.serdes", "interpret-serializer");
    static final Var PARSE = RT.var("kpow.kafka.serdes", "parse");
    static final Var MERGE = RT.var("clojure.core", "merge");

    public Object invoke(Object state, Object ctx, Object headers) {
        Object text = RT.get(ctx, RT.keyword(null, "text"));
        // nil text gives nil bytes, which partition then maps to nil.
        if (text == null) return null;
        Object entry = SERDES.invoke(state, ctx);
        Serializer<Object> serializer = (Serializer<Object>) INTERPRET_SERIALIZER.invoke(entry);
        // Later maps win: the entry's :opts over ctx, and the entry's :config over any :config in
        // ctx.
        Object opts = MERGE.invoke(ctx, RT.get(entry, RT.keyword(null, "opts")),
                RT.map(RT.keyword(null, "config"), RT.get(entry, RT.keyword(null, "config"))));
        Object data = PARSE.invoke(serializer, text, opts);
        String topic = (String) RT.get(ctx, RT.keyword(null, "topic"));
        // The Headers overload is used when headers are given, so serializers that write headers
        // can do so.
        return headers == null ? serializer.serialize(topic, data) : serializer.serialize(topic, (Headers) headers, data);
    }
}

/** The partition Kafka's default partitioner picks for key bytes (murmur2); nil for no key. */
final class serdes$partition extends AFunction {
    static final Var INTERPRET = RT.var("kpow.kafka.serdes", "interpret");

    public Object invoke(Object bytes, Object nPartitions) {
        if (bytes == null) return null;
        // toPositive clears the sign bit before the modulo: a murmur2 of -5 gives 2147483643, and
        // with 3 partitions 2147483643 % 3 = 0. nPartitions must be positive.
        return (long) Utils.toPositive(Utils.murmur2((byte[]) bytes)) % RT.intCast(nPartitions);
    }

    public Object invoke(Object serdes, Object nPartitions, Object context) {
        // The context is interpreted with nil headers; nil text yields nil.
        return invoke(INTERPRET.invoke(serdes, context, null), nPartitions);
    }
}

/** True when the bytes equal the raw record's key bytes. */
final class serdes$key_match extends AFunction {
    public Object invoke(Object bytes, Object record) {
        // Arrays.equals is true when both are null, so a null key matches null bytes.
        return Arrays.equals((byte[]) bytes, (byte[]) RT.get(record, RT.keyword(null, "key")));
    }
}

/**
 * The labels for the UI from settings: labels with the DEFAULT_* choices, kept to the AVAILABLE_*
 * ones, with :data-masking (label -> masking can apply: the entry is :maskable?) and
 * :data-masking? (policies are set).
 */
final class serdes$serdes_labels extends AFunction {
    static final Var LABELS = RT.var("kpow.kafka.serdes", "labels");
    static final Var FILTER_AVAILABLE = RT.var("kpow.kafka.serdes", "filter-available");
    static final Var DATA_MASKING_META = RT.var("kpow.kafka.serdes", "data-masking-meta");

    public Object invoke(Object settings) {
        Object state = RT.get(settings, RT.keyword(null, "serdes"));
        Object labels = LABELS.invoke(state, RT.get(settings, RT.keyword(null, "default-key-serdes")),
                RT.get(settings, RT.keyword(null, "default-value-serdes")), RT.get(settings, RT.keyword(null, "default-headers-serdes")));
        labels = FILTER_AVAILABLE.invoke(labels, RT.get(settings, RT.keyword(null, "available-key-serdes")),
                RT.get(settings, RT.keyword(null, "available-value-serdes")));
        java.util.Set<Object> exclusions = new java.util.HashSet<>();
        for (ISeq s = RT.seq(RT.get(state, RT.keyword(null, "serdes"))); s != null; s = s.next()) {
            Map.Entry<?, ?> e = (Map.Entry<?, ?>) s.first();
            // Labels whose entry is not :maskable? are the exclusions.
            if (!RT.booleanCast(RT.get(e.getValue(), RT.keyword(null, "maskable?")))) exclusions.add(e.getKey());
        }
        Object policies = RT.get(settings, RT.keyword(null, "data-masking-policies"));
        // :data-masking? is false for nil or empty policies.
        return RT.assoc(RT.assoc(labels, RT.keyword(null, "data-masking"), DATA_MASKING_META.invoke(labels, RT.set(exclusions.toArray()))),
                RT.keyword(null, "data-masking?"), RT.seq(policies) != null);
    }
}

/** The deserializer entry of AUTO for a field: {:type "AUTO" :field type :deserializer auto}. */
final class serdes$auto_serde_state extends AFunction {
    static final Var AUTO_SERDE = RT.var("kpow.kafka.serdes", "auto-serde");

    public Object invoke(Object ctx, Object type) {
        // :field carries the type argument. There is no :opts, so deserialize passes nil opts to
        // convert.
        return RT.mapUniqueKeys(RT.keyword(null, "type"), "AUTO", RT.keyword(null, "field"), type,
                RT.keyword(null, "deserializer"), ((Serde<?>) AUTO_SERDE.invoke(ctx, type)).deserializer());
    }
}

/**
 * Deserializer entries for the chosen serdes: key, value and headers-serde are selections
 * {:type label :registry-id :strategy} (headers-serde may be nil); each becomes {:type :field
 * :deserializer :opts}, AUTO through auto-serde-state.
 */
final class serdes$deserializers extends AFunction {
    static final Var SERDES = RT.var("kpow.kafka.serdes", "serdes");
    static final Var AUTO_SERDE_STATE = RT.var("kpow.kafka.serdes", "auto-serde-state");

    static Object entry(Object ctx, Object selection, Keyword field) {
        // A nil selection gives a nil entry: record keys and values keep their bytes, headers fall
        // back to UTF-8.
        if (selection == null) return null;
        // AUTO goes through auto-serde-state, not serdes, since its entry has no instance.
        if ("AUTO".equals(RT.get(selection, RT.keyword(null, "type")))) {
            return AUTO_SERDE_STATE.invoke(ctx, field);
        }
        // field is set from the argument, overriding any :field in the selection.
        Object serde = SERDES.invoke(RT.get(ctx, RT.keyword(null, "state")), RT.assoc(selection, RT.keyword(null, "field"), field));
        return RT.mapUniqueKeys(RT.keyword(null, "type"), RT.get(selection, RT.keyword(null, "type")), RT.keyword(null, "field"), field,
                RT.keyword(null, "deserializer"), ((Serde<?>) RT.get(serde, RT.keyword(null, "instance"))).deserializer(),
                RT.keyword(null, "opts"), RT.get(serde, RT.keyword(null, "opts")));
    }

    public Object invoke(Object ctx, Object selections) {
        // The headers deserializer is built with field :headers, so a registry serde configures it
        // as for values (isKey false).
        return RT.mapUniqueKeys(RT.keyword(null, "key"), entry(ctx, RT.get(selections, RT.keyword(null, "key")), RT.keyword(null, "key")),
                RT.keyword(null, "value"), entry(ctx, RT.get(selections, RT.keyword(null, "value")), RT.keyword(null, "value")),
                RT.keyword(null, "headers-serde"), entry(ctx, RT.get(selections, RT.keyword(null, "headers-serde")), RT.keyword(null, "headers")));
    }
}
