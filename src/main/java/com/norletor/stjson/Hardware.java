/*
 * Loads a JSON hardware description once, when the class is first used, and answers dotted-path
 * lookups against it. select walks from the shared root key by key through JsonObject.select and
 * JsonValue.asObject, and the public getters convert the final value. A missing file, a parse
 * failure or a missing step yields the empty JsonObject.NULL or a null value instead of an
 * exception, so callers never have to handle absence themselves.
 */
package com.norletor.stjson;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.NoSuchFileException;
import java.nio.file.Paths;

import javax.annotation.Nonnull;
import javax.annotation.Nullable;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The board's hardware description, a JSON file read once from {@link #PATH}.
 * Dotted paths such as "touchscreen.usb_switch" select nested keys.
 */
public final class Hardware {
    private static final String TAG = "Hardware";

    /**
     * Where the board keeps its hardware description.
     */
    public static final String PATH = "/vendor/etc/hardware.json";

    /**
     * Set during class initialisation and never reassigned, so every lookup reads the same tree
     * without locking, and later changes to the file are not seen.
     */
    private static final JsonObject ROOT = load();

    private Hardware() {
    }

    /**
     * @param path Dotted path, e.g. "touchscreen.usb_switch".
     * @return The value converted by {@link Conversions#anyToBool}; false when missing.
     */
    public static boolean boolValue(@Nonnull final String path) {
        return Conversions.anyToBool(select(path));
    }

    /**
     * @param path Dotted path, e.g. "leds".
     * @return The object there, or {@link JsonObject#NULL} when missing or not an object.
     */
    @Nonnull
    public static JsonObject objectValue(@Nonnull final String path) {
        return select(path).asObject();
    }

    @Nonnull
    private static JsonValue select(@Nonnull final String path) {
        // "touchscreen.usb_switch" gives ["touchscreen", "usb_switch"]; the dot is escaped because
        // split takes a regular expression.
        final String[] keys = path.split("\\.");
        JsonObject o = ROOT;
        // Every key but the last must name an object; in the example the loop runs once. A missing
        // step or a non-object becomes NULL, and selects on NULL read as missing, so the walk
        // never throws.
        for (int i = 0; i < keys.length - 1; i++) {
            o = o.select(keys[i]).asObject();
        }
        return o.select(keys[keys.length - 1]);
    }

    @Nonnull
    private static JsonObject load() {
        // NoSuchFileException is a subclass of IOException, so it must be caught first; only the
        // other failures are logged, and both end in an empty root.
        try {
            final String text = new String(Files.readAllBytes(Paths.get(PATH)), StandardCharsets.UTF_8);
            return new JsonObject(new JSONObject(text));
        } catch (NoSuchFileException e) {
            // A board without a description reads as empty.
            return JsonObject.NULL;
        } catch (IOException | JSONException e) {
            Log.w(TAG, "Can't read " + PATH, e);
            return JsonObject.NULL;
        }
    }

    /**
     * One value of the description: a JSONObject, JSONArray, String, Number, Boolean,
     * JSONObject.NULL, or null when missing.
     */
    public static final class JsonValue {
        @Nullable private final Object value;

        JsonValue(@Nullable final Object value) {
            this.value = value;
        }

        @Nullable
        public Object asInternalObject() {
            return value;
        }

        @Nonnull
        public JsonObject asObject() {
            // Arrays, scalars, org.json's null marker and missing values all become the shared
            // NULL, which keeps chained lookups going.
            return value instanceof JSONObject
                ? new JsonObject((JSONObject) value)
                : JsonObject.NULL;
        }

        public int asInt() {
            return Conversions.anyToInt(value);
        }

        @Nonnull
        public String asNonNullString() {
            final String s = Conversions.anyToString(value);
            return s != null ? s : "";
        }
    }

    /**
     * An object of the description; {@link #NULL} stands for a missing one.
     */
    public static final class JsonObject {
        @Nonnull
        public static final JsonObject NULL = new JsonObject(null);

        @Nullable private final JSONObject json;

        JsonObject(@Nullable final JSONObject json) {
            this.json = json;
        }

        public boolean isNull() {
            return json == null;
        }

        /**
         * @param key Key of this object (not a dotted path).
         * @return The value there; a missing key holds null.
         */
        @Nonnull
        public JsonValue select(@Nonnull final String key) {
            return new JsonValue(json != null ? json.opt(key) : null);
        }
    }

    /**
     * An array of the description; {@link Conversions} handles it as the JSONArray it is.
     */
    public static final class JsonArray extends JSONArray {
    }
}
