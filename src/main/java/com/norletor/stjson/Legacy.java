/*
 * Pairs a nullable value with a flag saying whether it applies to a given build model, and reads
 * that value back as a boolean, number, string, JSON object or JSON array. The static factories
 * are the only way to create an instance. Each factory sets the flag by comparing the model with
 * one fixed string; the fallback factory sets it to true unconditionally. The accessors fall back
 * to defaults instead of throwing when the value is missing or has the wrong type.
 */
package com.norletor.stjson;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * A value paired with whether it applies to the given build model.
 */
public final class Legacy {

    private final boolean matches;
    @Nullable private final Object value;

    public boolean matches() {
        return matches;
    }

    @Nullable
    public Object value() {
        return value;
    }

    /**
     * Null gives false. A number is true unless it is zero or NaN, so 0.5 is true. A string is
     * false only when it is empty or equals "false", "0" or "no" ignoring case, so "No" is false
     * but "0.0" is true. Any other type is true.
     */
    public boolean boolValue() {
        if (value == null) {
            return false;
        }
        if (value instanceof Boolean) {
            return (Boolean) value;
        }
        if (value instanceof Number) {
            final double d = ((Number) value).doubleValue();
            return d != 0 && !Double.isNaN(d);
        }
        if (value instanceof CharSequence) {
            final String s = value.toString();
            return !s.isEmpty() && !s.equalsIgnoreCase("false")
                && !s.equalsIgnoreCase("0") && !s.equalsIgnoreCase("no");
        }
        return true;
    }

    /**
     * Longs and other numbers are clamped to the int range, so 3000000000L gives
     * Integer.MAX_VALUE. Doubles are truncated toward zero, so -2.9 gives -2, and NaN casts to 0.
     * Strings must be plain decimal integers, so "12.5" gives 0.
     */
    public int intValue() {
        if (value == null) { return 0; }
        if (value instanceof Integer || value instanceof Short) {
            return ((Number) value).intValue();
        }
        if (value instanceof Long) {
            final long l = (Long) value;
            return l < Integer.MIN_VALUE ? Integer.MIN_VALUE : l > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) l;
        }
        if (value instanceof Boolean) {
            return ((Boolean) value) ? 1 : 0;
        }
        if (value instanceof Number) {
            final double d = ((Number) value).doubleValue();
            return d < Integer.MIN_VALUE ? Integer.MIN_VALUE : d > Integer.MAX_VALUE ? Integer.MAX_VALUE : (int) d;
        }
        if (value instanceof CharSequence) {
            final String s = value.toString();
            if (s.isEmpty()) { return 0; }
            try {
                return Integer.parseInt(s);
            } catch (final NumberFormatException ignored) {
                return 0;
            }
        }
        return 0;
    }

    /**
     * NaN means missing or unparsable. A string such as "1e3" parses to 1000.0.
     */
    public double doubleValue() {
        if (value == null) {
            return Double.NaN;
        }
        if (value instanceof Number) {
            return ((Number) value).doubleValue();
        }
        if (value instanceof CharSequence) {
            final String s = value.toString();
            if (s.isEmpty()) return Double.NaN;
            try {
                return Double.parseDouble(s);
            } catch (final NumberFormatException ignored) {
                return Double.NaN;
            }
        }
        return Double.NaN;
    }

    /**
     * A null value returns Hardware.DEFAULT_STRING, which may itself be null.
     */
    @Nullable
    public String stringValue() {
        return value != null
            ? value.toString()
            : Hardware.DEFAULT_STRING;
    }

    @Nonnull
    public String nonNullStringValue() {
        String result = value != null
            ? value.toString()
            : null;
        // An object's toString() may return null, so this guard keeps the @Nonnull contract.
        if (result == null) {
            result = "";
        }
        return result;
    }

    /**
     * Any value that is not a Hardware.JsonObject, including null, yields the NULL sentinel.
     */
    @Nonnull
    public Hardware.JsonObject objectValue() {
        return value instanceof Hardware.JsonObject
            ? (Hardware.JsonObject) value
            : Hardware.JsonObject.NULL;
    }

    @Nonnull
    public Hardware.JsonArray arrayValue() {
        if (value instanceof Hardware.JsonArray) {
            return (Hardware.JsonArray) value;
        }
        // Only Java arrays are converted; any other type, such as a collection, yields the
        // sentinel.
        if (value == null || !value.getClass().isArray()) {
            return Hardware.JsonArray.NULL;
        }
        try {
            // If org.json rejects the array, the failure is logged and the sentinel is returned.
            return new Hardware.JsonArray(new JSONArray(value));
        } catch (JSONException e) {
            Log.e("HardwareJson", "Can't cast object as array", e);
            return Hardware.JsonArray.NULL;
        }
    }

    private Legacy(final boolean matches, @Nullable final Object value) {
        this.matches = matches;
        this.value = value;
    }

    /**
     * The match is exact and case-sensitive against "AM40". The value is kept whether or not it
     * matches.
     */
    @Nonnull
    public static Legacy am40(final @Nullable Object o, @Nonnull String buildModel) {
        return new Legacy("AM40".equals(buildModel), o);
    }

    @Nonnull
    public static Legacy bsq(final @Nullable Object o, @Nonnull String buildModel) {
        return new Legacy("pitaya".equals(buildModel), o);
    }

    @Nonnull
    public static Legacy dragon(final @Nullable Object o, @Nonnull String buildModel) {
        return new Legacy("iQV811".equals(buildModel), o);
    }

    /**
     * Used when no model-specific entry applies, so it matches every time.
     */
    @Nonnull
    public static Legacy fallback(final @Nullable Object o) {
        return new Legacy(true, o);
    }

}
