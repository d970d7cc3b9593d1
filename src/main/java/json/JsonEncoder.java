/*
 * Streams objects as JSON through an Android JsonWriter and picks each value's encoding from its
 * runtime type. writeAny is the central dispatcher. It writes numbers, arrays, collections and
 * maps directly, then tries registered object serializers, then value adapters, then enums, and
 * passes anything else to the fallback serializer. Serializers call back into the put and write
 * methods, which add named fields or plain values to whatever object or array is currently open.
 * The omitNulls flag decides whether a null field is skipped or written as null.
 */
package json;

import android.util.Base64;
import android.util.JsonWriter;

import core.Logger;

import encoders.EncodingFailure;
import encoders.FieldKey;
import encoders.ObjectSerializer;
import encoders.ObjectWriter;
import encoders.ValueSerializer;
import encoders.ValueWriter;

import java.io.IOException;
import java.io.Writer;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public final class JsonEncoder implements ObjectWriter, ValueWriter {
    /**
     * Looked up by the value's exact class, so a subclass of a registered class does not match and
     * falls through to the later branches.
     */
    public final Map serializers;
    /**
     * Also looked up by exact class. An adapter writes a single value with no enclosing object.
     */
    public final Map typeAdapters;
    public final ObjectSerializer fallbackSerializer;
    public final boolean omitNulls;
    public final JsonWriter writer;
    public final boolean active = true;

    public JsonEncoder(Writer writer, HashMap serializers,
            HashMap typeAdapters, FallbackEncoder fallbackSerializer, boolean omitNulls) {
        this.writer = new JsonWriter(writer);
        this.serializers = serializers;
        this.typeAdapters = typeAdapters;
        this.fallbackSerializer = fallbackSerializer;
        this.omitNulls = omitNulls;
    }

    /**
     * Returns this for chaining, and a null value writes JSON null. Numbers, arrays, collections
     * and maps are handled before either registry is checked, so registrations for those types are
     * never consulted.
     */
    public JsonEncoder writeAny(Object value) throws IOException {
        if (value == null) {
            writer.nullValue();
        } else {
            Class<?> clazz = value.getClass();
            ObjectSerializer dVar;
            ValueSerializer fVar;
            if (value instanceof Number) {
                writer.value((Number) value);
            } else if (clazz.isArray()) {
                // A byte array becomes one Base64 string with no line breaks instead of a JSON
                // array. For example, the bytes 1, 2, 3 become "AQID".
                if (value instanceof byte[]) {
                    byte[] ar = (byte[]) value;
                    checkOpen();
                    writer.value(Base64.encodeToString(ar, Base64.NO_WRAP));
                    return this;
                }
                writer.beginArray();
                if (value instanceof int[]) {
                    for (int x : (int[]) value) {
                        writer.value(x);
                    }
                } else if (value instanceof long[]) {
                    for (long x : (long[]) value) {
                        checkOpen();
                        writer.value(x);
                    }
                } else if (value instanceof double[]) {
                    for (double x : (double[]) value) {
                        writer.value(x);
                    }
                } else if (value instanceof boolean[]) {
                    for (boolean x : (boolean[]) value) {
                        writer.value(x);
                    }
                } else if (value instanceof Number[]) {
                    for (Object x : (Number[]) value) {
                        writeAny(x);
                    }
                } else {
                    for (Object x : (Object[]) value) {
                        writeAny(x);
                    }
                }
                writer.endArray();
            } else if (value instanceof Collection) {
                writer.beginArray();
                for (Object x : (Collection<?>) value) {
                    writeAny(x);
                }
                writer.endArray();
            } else if (value instanceof Map) {
                writer.beginObject();
                // Every map key must be a String. Any other key type raises EncodingFailure, which
                // names the key and its class.
                for (Map.Entry<?, ?> e : ((Map<?, ?>) value).entrySet()) {
                    Object k = e.getKey();
                    try {
                        putNamedValue(e.getValue(), (String) k);
                    } catch (ClassCastException exception) {
                        throw new EncodingFailure(String.format("Only String keys are currently supported in maps, got %s of type %s instead.",
                                k, k.getClass()), exception);
                    }
                }
                writer.endObject();
            } else if ((dVar = (ObjectSerializer) serializers.get(clazz)) != null) {
                writer.beginObject();
                dVar.encode(value, this);
                writer.endObject();
            } else if ((fVar = (ValueSerializer) typeAdapters.get(clazz)) != null) {
                fVar.encode(value, this);
            } else if (value instanceof Enum) {
                String name;
                int index;
                // An enum that exposes a number is written as that integer. Any other enum is
                // written as its constant name, for example a constant declared RED becomes "RED".
                if (value instanceof IntValuedEnum) {
                    index = ((IntValuedEnum) value).getNumber();
                    checkOpen();
                    writer.value(index);
                } else {
                    name = ((Enum<?>) value).name();
                    checkOpen();
                    writer.value(name);
                }
            } else {
                // The fallback also gets an enclosing object, so it must write name-value pairs
                // only.
                writer.beginObject();
                fallbackSerializer.encode(value, this);
                writer.endObject();
            }
        }
        return this;
    }

    @Override
    public ObjectWriter putObject(FieldKey field, Object value) throws IOException {
        return putNamedValue(value, field.name);
    }

    @Override
    public ValueWriter writeString(String value) throws IOException {
        checkOpen();
        writer.value(value);
        return this;
    }

    @Override
    public ValueWriter writeBool(boolean value) throws IOException {
        checkOpen();
        writer.value(value);
        return this;
    }

    @Override
    public ObjectWriter putBoolean(FieldKey field, boolean value) throws IOException {
        checkOpen();
        writer.name(field.name);
        checkOpen();
        writer.value(value);
        return this;
    }

    @Override
    public ObjectWriter putInt(FieldKey field, int value) throws IOException {
        checkOpen();
        writer.name(field.name);
        checkOpen();
        writer.value(value);
        return this;
    }

    @Override
    public ObjectWriter putLong(FieldKey field, long value) throws IOException {
        checkOpen();
        writer.name(field.name);
        checkOpen();
        writer.value(value);
        return this;
    }

    @Override
    public ObjectWriter putDouble(FieldKey field, double value) throws IOException {
        checkOpen();
        writer.name(field.name);
        checkOpen();
        writer.value(value);
        return this;
    }

    /**
     * When omitNulls is set, a null value writes neither the name nor a value. Otherwise the name
     * is written, followed by JSON null. Non-null values go through writeAny.
     */
    public final JsonEncoder putNamedValue(Object value, String name) throws IOException {
        if (omitNulls) {
            if (value == null) {
                return this;
            }
            checkOpen();
            writer.name(name);
            writeAny(value);
        } else {
            checkOpen();
            writer.name(name);
            if (value == null) {
                writer.nullValue();
            } else {
                writeAny(value);
            }
        }
        return this;
    }

    /**
     * Logs an error when the encoder is not active but does not throw, so the write that called it
     * still goes ahead.
     */
    public final void checkOpen() {
        if (!active) {
            Logger.error("Parent context used since this context was created. Cannot use this context anymore.");
        }
    }
}
