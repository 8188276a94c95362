package kpow;

import clojure.lang.AFunction;
import clojure.lang.Compiler;
import clojure.lang.RT;
import clojure.lang.Symbol;
import clojure.lang.Util;
import clojure.lang.Var;

import com.fasterxml.jackson.databind.DeserializationFeature;
import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.JsonNodeFactory;
import com.fasterxml.jackson.databind.node.ObjectNode;

import java.io.ByteArrayOutputStream;
import java.math.BigDecimal;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.avro.AvroTypeException;
import org.apache.avro.Conversion;
import org.apache.avro.Schema;
import org.apache.avro.generic.GenericData;
import org.apache.avro.generic.GenericDatumReader;
import org.apache.avro.generic.GenericDatumWriter;
import org.apache.avro.generic.GenericFixed;
import org.apache.avro.generic.IndexedRecord;
import org.apache.avro.io.DecoderFactory;
import org.apache.avro.io.EncoderFactory;
import org.apache.avro.io.JsonEncoder;

/** (refer 'clojure.core), the ns form's refer-clojure, under the namespace's class loader */
final class avro$loading__6814__auto____46564 extends AFunction {
    static final Var REFER = RT.var("clojure.core", "refer");

    public Object invoke() {
        // Binding Compiler.LOADER makes code loaded during refer use this namespace's class
        // loader.
        Var.pushThreadBindings(RT.mapUniqueKeys(Compiler.LOADER, getClass().getClassLoader()));
        try {
            return REFER.invoke(Symbol.intern("clojure.core"));
        } finally {
            Var.popThreadBindings();
        }
    }
}

/** (commute @#'clojure.core/*loaded-libs* conj 'kpow.avro) */
final class avro$fn__46566 extends AFunction {
    static final Var COMMUTE = RT.var("clojure.core", "commute");
    static final Var LOADED_LIBS = RT.var("clojure.core", "*loaded-libs*");
    static final Var CONJ = RT.var("clojure.core", "conj");

    public Object invoke() {
        // Adds the lib to the loaded set so that a later require does not load it again.
        // getRawRoot passes conj itself rather than its var.
        return COMMUTE.invoke(LOADED_LIBS.deref(), CONJ.getRawRoot(), Symbol.intern("kpow.avro"));
    }
}

/** The schema's own JSON text. */
final class avro$raw_schema extends AFunction {
    public Object invoke(Object schema) {
        return ((Schema) schema).toString();
    }
}

/**
 * JSON text to a GenericData$Record. Strict reads Avro's JSON encoding (unions wrapped as
 * {"type": value}, every field present); non-strict reads plain JSON: a union takes the first
 * branch the value fits, and a missing field takes its default (or null where the field is
 * nullable). Logical types go through the conversions registered on GenericData.
 */
final class avro$record extends AFunction {
    /**
     * Big decimals keep every digit of a decimal logical value, so 0.1 is not rounded through a
     * double. Trailing tokens make "{} {}" fail instead of reading only the first value. The json
     * writer shares this mapper.
     */
    static final ObjectMapper MAPPER = new ObjectMapper().enable(DeserializationFeature.USE_BIG_DECIMAL_FOR_FLOATS)
            .enable(DeserializationFeature.FAIL_ON_TRAILING_TOKENS);

    public Object invoke(Object json, Object schema) {
        return invoke(json, schema, false);
    }

    public Object invoke(Object json, Object schema, Object strict) {
        Schema s = (Schema) schema;
        try {
            if (RT.booleanCast(strict)) {
                MAPPER.readTree((String) json); // one JSON value: the decoder reads one datum and ignores the rest
                // Writer and reader schema are the same, so no schema resolution takes place.
                return new GenericDatumReader<Object>(s, s, GenericData.get())
                        .read(null, DecoderFactory.get().jsonDecoder(s, (String) json));
            }
            return read(MAPPER.readTree((String) json), s);
        } catch (Exception e) {
            // Rethrows checked exceptions, such as Jackson's parse errors, without wrapping them.
            throw Util.sneakyThrow(e);
        }
    }

    static AvroTypeException mismatch(JsonNode node, Schema schema) {
        return new AvroTypeException("Expected " + schema.getType().getName() + ", found: " + node);
    }

    static Object read(JsonNode node, Schema schema) {
        Conversion<Object> conversion = GenericData.get().getConversionFor(schema.getLogicalType());
        // A union carries no conversion of its own. It is resolved to a branch first, and that
        // branch then meets its own conversion here.
        if (conversion != null && schema.getType() != Schema.Type.UNION) {
            if (!(node.isNumber() || node.isTextual())) {
                throw mismatch(node, schema);
            }
            // Numbers reach the conversion as plain text. With big-decimal floats, 1.5e2 arrives
            // as 1.5E+2 and is passed on as "150".
            String text = node.isNumber() ? node.decimalValue().toPlainString() : node.asText();
            return conversion.fromCharSequence(text, schema, schema.getLogicalType());
        }
        switch (schema.getType()) {
            case RECORD: {
                if (!node.isObject()) throw mismatch(node, schema);
                GenericData.Record record = new GenericData.Record(schema);
                for (Schema.Field field : schema.getFields()) {
                    JsonNode value = node.get(field.name());
                    // Each field is settled in this order: a present value, then the schema
                    // default, then nothing for a nullable field (it stays null in the new
                    // record), and otherwise an error. An explicit JSON null goes through read
                    // like any other value.
                    if (value != null) {
                        record.put(field.pos(), read(value, field.schema()));
                    } else if (field.hasDefaultValue()) {
                        // Deep-copied so that no two records share one mutable default, such as an
                        // array.
                        record.put(field.pos(), GenericData.get().deepCopy(field.schema(), GenericData.get().getDefaultValue(field)));
                    } else if (!field.schema().isNullable()) {
                        throw new AvroTypeException("Missing field: " + field.name());
                    }
                }
                return record;
            }
            case UNION: {
                if (node.isNull() && schema.isNullable()) return null;
                // A one-key object whose key is a branch's full name is read as Avro's {"type":
                // value} wrapper. A map or record value whose single key happens to equal a branch
                // name is therefore unwrapped too.
                if (node.isObject() && node.size() == 1) {
                    String name = node.fieldNames().next();
                    for (Schema branch : schema.getTypes()) {
                        if (branch.getFullName().equals(name)) return read(node.get(name), branch);
                    }
                }
                // Branches are tried in schema order and the first that reads without error wins,
                // so order decides the type. In ["int","long"] the value 5 becomes an int. In
                // ["float","double"] 0.1 becomes a float. In ["string","bytes"] every text becomes
                // a string.
                for (Schema branch : schema.getTypes()) {
                    try {
                        return read(node, branch);
                    } catch (RuntimeException e) {
                        // try the next branch
                    }
                }
                throw new AvroTypeException("No union branch of " + schema + " fits: " + node);
            }
            case ENUM:
                if (!node.isTextual() || !schema.hasEnumSymbol(node.asText())) throw mismatch(node, schema);
                return new GenericData.EnumSymbol(schema, node.asText());
            case ARRAY: {
                if (!node.isArray()) throw mismatch(node, schema);
                GenericData.Array<Object> array = new GenericData.Array<>(node.size(), schema);
                for (JsonNode item : node) array.add(read(item, schema.getElementType()));
                return array;
            }
            case MAP: {
                if (!node.isObject()) throw mismatch(node, schema);
                // Keeps the JSON key order.
                Map<String, Object> map = new LinkedHashMap<>();
                for (Iterator<Map.Entry<String, JsonNode>> it = node.fields(); it.hasNext(); ) {
                    Map.Entry<String, JsonNode> e = it.next();
                    map.put(e.getKey(), read(e.getValue(), schema.getValueType()));
                }
                return map;
            }
            case FIXED:
                // Length is counted in characters, each standing for one byte under ISO-8859-1, so
                // a fixed of size 2 takes a two-character text.
                if (!node.isTextual() || node.asText().length() != schema.getFixedSize()) throw mismatch(node, schema);
                return new GenericData.Fixed(schema, node.asText().getBytes(StandardCharsets.ISO_8859_1));
            case BYTES:
                if (!node.isTextual()) throw mismatch(node, schema);
                return ByteBuffer.wrap(node.asText().getBytes(StandardCharsets.ISO_8859_1));
            case STRING:
                if (!node.isTextual()) throw mismatch(node, schema);
                return node.asText();
            case INT:
                // 2147483648 fails canConvertToInt. With big-decimal floats, 1.0 is a decimal node
                // rather than an integral one, so it fails for both int and long.
                if (!node.isIntegralNumber() || !node.canConvertToInt()) throw mismatch(node, schema);
                return node.intValue();
            case LONG:
                if (!node.isIntegralNumber() || !node.canConvertToLong()) throw mismatch(node, schema);
                return node.longValue();
            case FLOAT:
                if (!node.isNumber()) throw mismatch(node, schema);
                // Any number fits float or double, integral ones included, and is narrowed as the
                // type requires.
                return node.floatValue();
            case DOUBLE:
                if (!node.isNumber()) throw mismatch(node, schema);
                return node.doubleValue();
            case BOOLEAN:
                if (!node.isBoolean()) throw mismatch(node, schema);
                return node.booleanValue();
            default:
                if (!node.isNull()) throw mismatch(node, schema);
                return null;
        }
    }
}

/**
 * A GenericData$Record to JSON text. Strict writes Avro's JSON encoding; non-strict writes plain
 * JSON: unions unwrapped, decimals as numbers and other logical types as their conversion's text.
 */
final class avro$json extends AFunction {
    /**
     * Exact big decimals keep the scale, so 1.50 is written as 1.50 rather than normalized to 1.5.
     */
    static final JsonNodeFactory NODES = JsonNodeFactory.withExactBigDecimals(true);

    public Object invoke(Object record) {
        return invoke(record, false);
    }

    public Object invoke(Object record, Object strict) {
        Schema schema = ((IndexedRecord) record).getSchema();
        try {
            if (RT.booleanCast(strict)) {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                JsonEncoder encoder = EncoderFactory.get().jsonEncoder(schema, out);
                new GenericDatumWriter<Object>(schema, GenericData.get()).write(record, encoder);
                // The encoder buffers its output; without the flush the stream may be empty or cut
                // short.
                encoder.flush();
                return out.toString(StandardCharsets.UTF_8);
            }
            return avro$record.MAPPER.writeValueAsString(write(record, schema));
        } catch (Exception e) {
            throw Util.sneakyThrow(e);
        }
    }

    static JsonNode write(Object datum, Schema schema) {
        if (schema.getType() == Schema.Type.UNION) {
            // The output is unwrapped, so the branch is lost. Reading it back takes the first
            // branch that fits, which may differ from the branch written.
            return write(datum, schema.getTypes().get(GenericData.get().resolveUnion(schema, datum)));
        }
        // Checked before the conversions so that a decimal is written as a JSON number, whatever
        // conversion its schema has.
        if (datum instanceof BigDecimal) return NODES.numberNode((BigDecimal) datum);
        Conversion<Object> conversion = GenericData.get().getConversionFor(schema.getLogicalType());
        // Only values already of the converted type are written as text. A raw base value, such as
        // a long under a timestamp type, falls through to its base type below.
        if (conversion != null && conversion.getConvertedType().isInstance(datum)) {
            return NODES.textNode(conversion.toCharSequence(datum, schema, schema.getLogicalType()).toString());
        }
        switch (schema.getType()) {
            case RECORD: {
                ObjectNode node = NODES.objectNode();
                for (Schema.Field field : schema.getFields()) {
                    node.set(field.name(), write(((IndexedRecord) datum).get(field.pos()), field.schema()));
                }
                return node;
            }
            case ARRAY: {
                ArrayNode node = NODES.arrayNode();
                for (Object item : (Iterable<?>) datum) node.add(write(item, schema.getElementType()));
                return node;
            }
            case MAP: {
                ObjectNode node = NODES.objectNode();
                for (Map.Entry<?, ?> e : ((Map<?, ?>) datum).entrySet()) {
                    node.set(e.getKey().toString(), write(e.getValue(), schema.getValueType()));
                }
                return node;
            }
            case FIXED:
                return NODES.textNode(new String(((GenericFixed) datum).bytes(), StandardCharsets.ISO_8859_1));
            case BYTES: {
                // Reads from a duplicate so the datum's buffer position is left unchanged. Only
                // the bytes from position to limit are written.
                ByteBuffer buffer = ((ByteBuffer) datum).duplicate();
                byte[] bytes = new byte[buffer.remaining()];
                buffer.get(bytes);
                return NODES.textNode(new String(bytes, StandardCharsets.ISO_8859_1));
            }
            case STRING:
            case ENUM:
                return NODES.textNode(datum.toString());
            case INT:
                return NODES.numberNode(((Number) datum).intValue());
            case LONG:
                return NODES.numberNode(((Number) datum).longValue());
            case FLOAT:
                return NODES.numberNode(((Number) datum).floatValue());
            case DOUBLE:
                return NODES.numberNode(((Number) datum).doubleValue());
            case BOOLEAN:
                return NODES.booleanNode((Boolean) datum);
            default:
                return NODES.nullNode();
        }
    }
}
