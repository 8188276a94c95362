package kpow;

import static org.junit.jupiter.api.Assertions.*;

import clojure.java.api.Clojure;
import clojure.lang.IFn;
import java.math.BigDecimal;
import java.time.LocalDate;
import org.apache.avro.Schema;
import org.apache.avro.generic.GenericData;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class AvroTest {
    static final String SCHEMA = "{\"type\":\"record\",\"name\":\"Order\",\"namespace\":\"t\",\"fields\":["
            + "{\"name\":\"id\",\"type\":\"string\"},"
            + "{\"name\":\"note\",\"type\":[\"null\",\"string\"],\"default\":null},"
            + "{\"name\":\"qty\",\"type\":\"int\",\"default\":1},"
            + "{\"name\":\"price\",\"type\":{\"type\":\"bytes\",\"logicalType\":\"decimal\",\"precision\":9,\"scale\":2}},"
            + "{\"name\":\"day\",\"type\":{\"type\":\"int\",\"logicalType\":\"date\"}}]}";
    static Schema schema;
    static IFn record, json;

    @BeforeAll
    static void load() {
        Clojure.var("clojure.core", "require").invoke(Clojure.read("kpow.avro"));
        record = Clojure.var("kpow.avro", "record");
        json = Clojure.var("kpow.avro", "json");
        schema = new Schema.Parser().parse(SCHEMA);
    }

    @Test
    void recordAndJsonRoundTripNonStrictByDefault() {
        GenericData.Record r = (GenericData.Record) record.invoke(
                "{\"id\":\"a\",\"note\":\"hi\",\"price\":12.5,\"day\":\"2024-02-29\"}", schema);
        assertEquals(new BigDecimal("12.50"), r.get("price"));
        assertEquals(LocalDate.of(2024, 2, 29), r.get("day"));
        assertEquals(1, r.get("qty"));
        String out = (String) json.invoke(r);
        assertEquals("{\"id\":\"a\",\"note\":\"hi\",\"qty\":1,\"price\":12.50,\"day\":\"2024-02-29\"}", out);
        assertEquals(r, record.invoke(out, schema));
        assertEquals(SCHEMA.replace(" ", ""), Clojure.var("kpow.avro", "raw-schema").invoke(schema));
        Schema big = new Schema.Parser().parse("{\"type\":\"record\",\"name\":\"Big\",\"fields\":[{\"name\":\"amt\","
                + "\"type\":{\"type\":\"bytes\",\"logicalType\":\"decimal\",\"precision\":20,\"scale\":2}}]}");
        assertEquals(new BigDecimal("1234567890123456.78"), ((GenericData.Record) record.invoke("{\"amt\":1234567890123456.78}", big)).get("amt"));
        Schema fixed = new Schema.Parser().parse("{\"type\":\"fixed\",\"name\":\"F\",\"size\":2,\"logicalType\":\"decimal\",\"precision\":4,\"scale\":2}");
        io.kpow.avro.KpowDecimalConversion decimal = new io.kpow.avro.KpowDecimalConversion();
        assertEquals(new BigDecimal("0.00"), decimal.fromFixed(decimal.toFixed(new BigDecimal("-0.001"), fixed, fixed.getLogicalType()), fixed, fixed.getLogicalType()));
    }

    @Test
    void strictRequiresAvroJsonEncoding() {
        String plain = "{\"id\":\"a\",\"note\":\"hi\",\"qty\":2,\"price\":\"\\u0004\\u00e2\",\"day\":19782}";
        assertThrows(Exception.class, () -> record.invoke(plain, schema, true));
        GenericData.Record r = (GenericData.Record) record.invoke(plain.replace("\"hi\"", "{\"string\":\"hi\"}"), schema, true);
        assertEquals(new BigDecimal("12.50"), r.get("price"));
        assertEquals(LocalDate.of(2024, 2, 29), r.get("day"));
        String strict = (String) json.invoke(r, true);
        assertTrue(strict.contains("\"note\":{\"string\":\"hi\"}") && strict.contains("\"day\":19782"), strict);
        assertEquals(r, record.invoke(strict, schema, true));
    }

    @Test
    void nonStrictRejectsWhatTheSchemaCannotHold() {
        assertThrows(Exception.class, () -> record.invoke("{\"price\":1,\"day\":1}", schema));
        assertThrows(Exception.class, () -> record.invoke("{\"id\":\"a\",\"note\":3,\"price\":1,\"day\":1}", schema));
        assertThrows(ArithmeticException.class, () -> record.invoke("{\"id\":\"a\",\"price\":12345678.9,\"day\":1}", schema));
        assertThrows(Exception.class, () -> record.invoke("{\"id\":\"a\",\"price\":1,\"day\":1} {\"id\":\"b\"}", schema));
        assertThrows(Exception.class, () -> record.invoke("\"abcdef\"", new Schema.Parser().parse("{\"type\":\"fixed\",\"name\":\"G\",\"size\":4}")));
        assertThrows(Exception.class, () -> record.invoke("{\"id\":\"a\",\"note\":null,\"qty\":2,\"price\":\"\\u0004\\u00e2\",\"day\":1} {}", schema, true));
    }
}
