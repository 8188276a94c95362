package io.kpow.avro;

import java.time.LocalDate;

import org.apache.avro.Conversion;
import org.apache.avro.LogicalType;
import org.apache.avro.Schema;

/**
 * Avro conversion for the date logical type (int days since the epoch) to java.time.LocalDate.
 * Text is read either as an ISO date (2024-02-29) or as a number of days, and written as an ISO
 * date.
 */
public class KpowRichDateConversion extends Conversion<LocalDate> {
    public Class<LocalDate> getConvertedType() {
        return LocalDate.class;
    }

    public String getLogicalTypeName() {
        return "date";
    }

    public LocalDate fromInt(Integer days, Schema schema, LogicalType type) {
        return LocalDate.ofEpochDay(days);
    }

    public Integer toInt(LocalDate date, Schema schema, LogicalType type) {
        // Throws ArithmeticException for a date whose day count does not fit an int.
        return Math.toIntExact(date.toEpochDay());
    }

    public LocalDate fromCharSequence(CharSequence value, Schema schema, LogicalType type) {
        String text = value.toString().trim();
        // Only an optional minus followed by digits counts as days: "19782" is 2024-02-29. "+5"
        // goes to LocalDate.parse and fails, and too many digits throw NumberFormatException.
        return text.matches("-?\\d+") ? LocalDate.ofEpochDay(Long.parseLong(text)) : LocalDate.parse(text);
    }

    public CharSequence toCharSequence(LocalDate date, Schema schema, LogicalType type) {
        return date.toString();
    }
}
