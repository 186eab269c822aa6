package com.norletor.stjson;

import java.util.Locale;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Helper class for conversions between common Java types.
 */
public final class Conversions {
    /**
     * Return the boolean value of the passed String.
     *
     * @param v StringLike object.
     * @return false if the value is null, empty, "false" ignoring case, "no" ignoring case or "0". Otherwise true.
     */
    public static boolean stringToBool(final String v) {
        // Only the listed words count as false. "0.0" and a whitespace-only string are true here,
        // although stringToDouble gives 0 and NaN for them.
        return v != null &&
                !v.isEmpty() &&
                !v.equalsIgnoreCase("false") &&
                !v.equals("0") &&
                !v.equalsIgnoreCase("no");
    }

    /**
     * @param v double to convert to bool.
     * @return 0 and NaN are converted to false, all other values return true.
     */
    public static boolean doubleToBool(final double v) {
        // -0.0 compares equal to 0, so it is false as well.
        return !Double.isNaN(v) && v != 0;
    }

    /**
     * Converts an instance of any Java type to a literal bool. Where possible, the JavaScript "falsey" and "truthy" rules are followed.
     *
     * @param v Anything.
     * @return Boolean value.
     */
    public static boolean anyToBool(final Object v) {
        // First check types

        // Reference types
        if (v == null) {
            return false;
        } else if (v instanceof Boolean) {
            return (Boolean) v;
        } else if (v instanceof Character) {
            // Only the character '\0' is false.
            return ((Character) v) != 0;
        } else if (v instanceof Number) {
            // Every number goes through double, so a NaN Float or Double is false.
            return doubleToBool(((Number) v).doubleValue());
        } else if (v instanceof CharSequence || v instanceof String) {
            return stringToBool(v.toString());
        } else if (v instanceof JSONObject || v instanceof Hardware.JsonObject) {
            // Only true for non-null object; the wrapper's null is the one that holds no object.
            return v instanceof Hardware.JsonObject ? !((Hardware.JsonObject) v).isNull() : !v.equals(JSONObject.NULL);
        } else if (v instanceof JSONArray || v instanceof Hardware.JsonArray) {
            return ((JSONArray) v).length() > 0;
        } else if (v instanceof Hardware.JsonValue) {
            // Wrapped values are unwrapped and judged by what they hold.
            return anyToBool(((Hardware.JsonValue) v).asInternalObject());
        } else {
            // Types not listed above are always false.
            return false;
        }
    }

    /**
     * Clamp a value between the min and max values.
     * @param min Minimum value.
     * @param v Value.
     * @param max Maximum value.
     * @return Clamped value.
     */
    public static double clamp(final double min, final double v, final double max) {
        if (v < min) {
            return min;
        } else if (v > max)
        {
            return max;
        } else {
            return v;
        }
    }

    /**
     * Converts a double to int. NaN becomes 0, Infinity becomes Integer.MIN_VALUE or Integer.MAX_VALUE.
     * @param v Double to convert.
     * @return int value.
     */
    public static int doubleToInt(final double v) {
        if (Double.isNaN(v)) {
            return 0;
        } else if (Double.isInfinite(v)) {
            return v < 0 ? Integer.MIN_VALUE : Integer.MAX_VALUE;
        } else {
            // Values beyond the int range saturate, so 3e10 gives 2147483647. Fractions truncate
            // toward zero, so 2.9 gives 2 and -2.9 gives -2.
            return (int)clamp(Integer.MIN_VALUE, v, Integer.MAX_VALUE);
        }
    }

    /**
     * Converts a String to int.
     * @param s String to convert to number.
     * @return Value, clamped to Integer.MIN_VALUE and Integer.MAX_VALUE.
     */
    public static int stringToInt(final String s) {
        return doubleToInt(stringToDouble(s));
    }

    /**
     * Converts a reference type to int.
     * @param v Reference type.
     * @return Dereferenced and converted value.
     */
    public static int anyToInt(final Object v) {
        if (v == null) {
            return 0;
        } else if (v instanceof Boolean) {
            return ((Boolean)v) ? 1 : 0;
        } else if (v instanceof Byte) {
            // Bytes read as unsigned, so (byte) -1 gives 255, not -1. anyToDouble does the same,
            // but anyToBool takes bytes through the Number branch.
            return ((Byte)v) & 0xFF;
        } else if (v instanceof Character) {
            return (Character)v;
        } else if (v instanceof Number) {
            return doubleToInt(((Number)v).doubleValue());
        } else if (v instanceof String || v instanceof CharSequence) {
            return stringToInt(v.toString());
        } else if (v instanceof Hardware.JsonObject || v instanceof JSONObject || v instanceof Hardware.JsonArray || v instanceof JSONArray) {
            // Check JSON "falsiness" for an object.
            return anyToBool(v) ? 1 : 0;
        } else if (v instanceof Hardware.JsonValue) {
            return anyToInt(((Hardware.JsonValue)v).asInternalObject());
        } else {
            // Types not listed above are parsed from their toString text, so text that is not a
            // number gives 0.
            return stringToInt(v.toString());
        }
    }

    /**
     * Removes underscores, commas and whitespace from a number string.
     *
     * @param v       String containing a number in a special format.
     * @param startAt Index to start from.
     * @return String, filtered, or "0" if nothing remains.
     */
    private static String removeUnderscores(final String v, final int startAt) {
        StringBuilder buf = new StringBuilder();
        for (int i = startAt, n = v.length(); i < n; i++) {
            final char ch = v.charAt(i);
            if (ch != '_' && ch != ',' && !Character.isWhitespace(ch)) {
                buf.append(v.charAt(i));
            }
        }

        // A string with nothing left after stripping, such as "0x" or "_,", parses as 0 rather
        // than throwing.
        if (buf.length() < 1) {
            buf.append('0');
        }

        return buf.toString();
    }

    /**
     * Utility function to convert a string to a double.
     * @param v String-like object.
     * @return result of conversion, or NaN if no number could be produced.
     */
    public static double stringToDouble(final String v) {
        try {
            // A blank or whitespace-only string must be caught here. Once separators are stripped
            // it would become "0" and parse as 0 instead of NaN.
            if (v == null || v.matches("\\s*")) {
                return Double.NaN;
            } else if (v.equalsIgnoreCase("NaN")) {
                return Double.NaN;
            } else if (v.equalsIgnoreCase("-Infinity")) {
                return Double.NEGATIVE_INFINITY;
            } else if (v.equalsIgnoreCase("Infinity") || v.equalsIgnoreCase("+Infinity")) {
                return Double.POSITIVE_INFINITY;
            } else if (v.equalsIgnoreCase("false") || v.equalsIgnoreCase("no")) {
                return 0;
            } else if (v.equalsIgnoreCase("true") || v.equalsIgnoreCase("yes")) {
                return 1;
            } else if (v.startsWith("0x") || v.startsWith("0X")) {
                // Integer.parseInt limits hex to the int range. "0xFF" gives 255 and "0x1_0" gives
                // 16, while "0x80000000" throws and ends as NaN. A leading sign such as "-0x10"
                // skips this branch and ends as NaN.
                return Integer.parseInt(removeUnderscores(v, 2), 16);
            } else if (v.startsWith("0b") || v.startsWith("0B")) {
                return Integer.parseInt(removeUnderscores(v, 2), 2);
            }

            // Underscores, commas and whitespace are removed anywhere in the text, so "1,234.5"
            // gives 1234.5 and "1 000" gives 1000.
            return Double.parseDouble(removeUnderscores(v, 0));
        } catch (NumberFormatException e) {
            return Double.NaN;
        }

    }

    /**
     * Attempts a JavaScript-style conversion from any object to a double.
     * @param v Object to convert.
     * @return A double produced by converting the input.
     */
    public static double anyToDouble(final Object v) {
        if (v == null) {
            return Double.NaN;
        } else if (v instanceof Boolean) {
            return ((Boolean)v) ? 1 : 0;
        } else if (v instanceof Byte) {
            return ((Byte)v) & 0xFF;
        } else if (v instanceof Character) {
            return (Character)v;
        } else if (v instanceof Number) {
            return ((Number)v).doubleValue();
        } else if (v instanceof String || v instanceof CharSequence) {
            return stringToDouble(v.toString());
        } else if (v instanceof Hardware.JsonObject || v instanceof JSONObject || v instanceof JSONArray || v instanceof Hardware.JsonArray) {
            // Check JSON "falsiness" for an object.
            return anyToBool(v) ? 1 : 0;
        } else if (v instanceof Hardware.JsonValue) {
            return anyToDouble(((Hardware.JsonValue)v).asInternalObject());
        } else {
            // Types not listed above are parsed from their toString text, with NaN when that
            // fails.
            return stringToDouble(v.toString());
        }
    }

    /**
     * Converts a boolean to a string.
     * @param v bool to convert.
     *
     * @return "true" or "false"
     */
    public static String boolToString(final boolean v) {
        return v ? "true" : "false";
    }

    /**
     * Converts a double to a string. Whole numbers in the int range are written without a fraction.
     * @param v double to convert.
     * @return Sensible string output.
     */
    public static String doubleToString(final double v) {
        if (Double.isNaN(v)) {
            return "NaN";
        } else if (Double.isInfinite(v)) {
            return v < 0 ? "-Infinity" : "Infinity";
        } else if (v <= Integer.MAX_VALUE && v >= Integer.MIN_VALUE && v == (int) v) {
            return Integer.toString((int) v);
        } else {
            return Double.toString(v);
        }
    }

    /**
     * Converts a Number to a String. Bytes are formatted as hex using the Java idiom 0x##,
     * otherwise it uses the most sensible format.
     *
     * @param v Number to convert.
     * @return String.
     */
    public static String numberToString(final Number v) {
        if (v == null) {
            return null;
        } else if (v instanceof Byte) {
            // Masking keeps the byte unsigned, so (byte) -1 prints "0xFF".
            return String.format(Locale.ROOT, "0x%02X", ((Byte) v).byteValue() & 0xFF);
        } else if (v instanceof Short || v instanceof Integer || v instanceof Long) {
            return v.toString();
        } else if (v instanceof Double || v instanceof Float) {
            return doubleToString(v.doubleValue());
        } else {
            return v.toString();
        }
    }

    /**
     * Attempt to convert a reference type to an appropriate view as a String. Does not do "magic inference" for byte arrays.
     *
     * @param v Value to convert.
     * @return String, or null, or [Object], or [Array].
     */
    public static String anyToString(final Object v) {
        if (v == null) {
            return null;
        } else if (v instanceof String || v instanceof CharSequence || v instanceof Character) {
            return v.toString();
        } else if (v instanceof Boolean) {
            return boolToString((Boolean) v);
        } else if (v instanceof Number) {
            return numberToString((Number) v);
        } else if (v instanceof Hardware.JsonObject) {
            return ((Hardware.JsonObject) v).isNull() ? null : "[Object]";
        } else if (v instanceof JSONObject) {
            return v.equals(JSONObject.NULL) ? null : "[Object]";
        } else if (v.equals(JSONObject.NULL)) {
            return null;
        } else if (v instanceof Hardware.JsonArray || v instanceof JSONArray) {
            return "[Array]";
        } else if (v instanceof Hardware.JsonValue) {
            return anyToString(((Hardware.JsonValue) v).asInternalObject());
        }
        return v.toString();
    }
}
