package io.kpow.avro;

import java.math.BigDecimal;
import java.math.BigInteger;
import java.math.RoundingMode;
import java.nio.ByteBuffer;

import org.apache.avro.Conversion;
import org.apache.avro.LogicalType;
import org.apache.avro.LogicalTypes;
import org.apache.avro.Schema;
import org.apache.avro.generic.GenericData;
import org.apache.avro.generic.GenericFixed;

/**
 * Avro conversion for the decimal logical type (bytes or fixed) to BigDecimal. Values are brought
 * to the schema's scale (rounding half up), so JSON numbers with fewer or more decimal places than
 * the schema are accepted; text reads and writes the plain decimal form.
 */
public class KpowDecimalConversion extends Conversion<BigDecimal> {
    public Class<BigDecimal> getConvertedType() {
        return BigDecimal.class;
    }

    public String getLogicalTypeName() {
        return "decimal";
    }

    static int scale(LogicalType type) {
        return ((LogicalTypes.Decimal) type).getScale();
    }

    static BigDecimal rescale(BigDecimal value, LogicalType type) {
        LogicalTypes.Decimal decimal = (LogicalTypes.Decimal) type;
        // The value is brought to the schema's scale. At scale 2, 1.005 becomes 1.01 and 3 becomes
        // 3.00.
        BigDecimal scaled = value.setScale(decimal.getScale(), RoundingMode.HALF_UP);
        // Precision is checked after rounding. With precision 4 and scale 2, 99.995 rounds to
        // 100.00, which has 5 digits and throws.
        if (scaled.precision() > decimal.getPrecision()) {
            throw new ArithmeticException("Decimal " + value + " exceeds precision " + decimal.getPrecision());
        }
        return scaled;
    }

    public BigDecimal fromBytes(ByteBuffer value, Schema schema, LogicalType type) {
        byte[] bytes = new byte[value.remaining()];
        // Read through a duplicate, so the caller's buffer keeps its position.
        value.duplicate().get(bytes);
        // The bytes are the big-endian two's-complement unscaled value, read at the schema's
        // scale. An empty buffer throws NumberFormatException.
        return new BigDecimal(new BigInteger(bytes), scale(type));
    }

    public ByteBuffer toBytes(BigDecimal value, Schema schema, LogicalType type) {
        // toByteArray gives the shortest two's-complement form: 1.00 at scale 2 is unscaled 100, a
        // single byte.
        return ByteBuffer.wrap(rescale(value, type).unscaledValue().toByteArray());
    }

    public BigDecimal fromFixed(GenericFixed value, Schema schema, LogicalType type) {
        return new BigDecimal(new BigInteger(value.bytes()), scale(type));
    }

    public GenericFixed toFixed(BigDecimal value, Schema schema, LogicalType type) {
        BigDecimal scaled = rescale(value, type);
        byte[] unscaled = scaled.unscaledValue().toByteArray();
        byte[] bytes = new byte[schema.getFixedSize()];
        // A 2-byte fixed holds unscaled values from -32768 to 32767 only.
        if (unscaled.length > bytes.length) {
            throw new ArithmeticException("Decimal " + value + " does not fit fixed size " + bytes.length);
        }
        // sign-extend into the fixed width
        byte pad = (byte) (scaled.signum() < 0 ? 0xff : 0x00);
        // The unscaled value is right-aligned. -1, which is [ff], becomes ff ff ff ff in 4 bytes,
        // and 1 becomes 00 00 00 01.
        int offset = bytes.length - unscaled.length;
        for (int i = 0; i < offset; i++) {
            bytes[i] = pad;
        }
        System.arraycopy(unscaled, 0, bytes, offset, unscaled.length);
        return new GenericData.Fixed(schema, bytes);
    }

    public BigDecimal fromCharSequence(CharSequence value, Schema schema, LogicalType type) {
        // Surrounding whitespace is ignored. The value is then rounded and checked like any
        // written value.
        return rescale(new BigDecimal(value.toString().trim()), type);
    }

    public CharSequence toCharSequence(BigDecimal value, Schema schema, LogicalType type) {
        // Plain form, with no exponent: 1E+3 is written as "1000". The scale is not changed on
        // output.
        return value.toPlainString();
    }
}
