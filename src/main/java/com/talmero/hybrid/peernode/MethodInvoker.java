/*
 * Parcelable call record that carries a method name and typed arguments across the binder. Callers
 * set the name, then for each argument may call setNextZip before addParamValue; the zip flag is
 * stored alongside the argument. writeToParcel and the Parcel constructor must keep the same
 * layout: name, count, then per argument a zip int, the type string, and either gzip bytes or a
 * writeValue/readValue value.
 */
package com.talmero.hybrid.peernode;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

import app.util3.GzipUtil;
import codec.ArgValue;

/**
 * A peer-node call as it crosses the binder: the method name and its arguments in order.
 * setNextZip(zip) is given before each argument; a String argument given with zip=true is sent gzip-compressed.
 */
public class MethodInvoker implements Parcelable {
    private String methodName;
    private final List<ArgValue> paramValues = new ArrayList<>();
    private final List<Boolean> zipFlags = new ArrayList<>();
    private boolean nextZip;

    public MethodInvoker() {
    }

    /** Sets the method name. */
    public void setMethodName(String name) {
        methodName = name;
    }

    /** Whether the next argument added by addParamValue() goes compressed. */
    public void setNextZip(boolean zip) {
        nextZip = zip;
    }

    /** Adds the next argument. */
    public void addParamValue(ArgValue value) {
        paramValues.add(value);
        zipFlags.add(nextZip);
        // The flag resets after each argument, so one setNextZip call applies to exactly one
        // addParamValue call.
        nextZip = false;
    }

    public String getMethodName() {
        return methodName;
    }

    public List<ArgValue> getParamValues() {
        return paramValues;
    }

    protected MethodInvoker(Parcel in) {
        methodName = in.readString();
        int count = in.readInt();
        ClassLoader loader = MethodInvoker.class.getClassLoader();
        for (int i = 0; i < count; i++) {
            boolean zip = in.readInt() != 0;
            String type = in.readString();
            // The flag is kept so that writing this call on again compresses the argument again
            // when it is a String.
            Object value = zip ? GzipUtil.decompress(in.createByteArray()) : in.readValue(loader);
            paramValues.add(new ArgValue(type, value));
            zipFlags.add(zip);
        }
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(methodName);
        dest.writeInt(paramValues.size());
        for (int i = 0; i < paramValues.size(); i++) {
            ArgValue arg = paramValues.get(i);
            // A zip flag on a non-String value is ignored and the value is written plain, with 0
            // as its marker so the reader takes the readValue path.
            boolean zip = zipFlags.get(i) && arg.getValue() instanceof String;
            dest.writeInt(zip ? 1 : 0);
            dest.writeString(arg.getType());
            if (zip) {
                dest.writeByteArray(GzipUtil.compress((String) arg.getValue()));
            } else {
                dest.writeValue(arg.getValue());
            }
        }
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MethodInvoker> CREATOR = new Creator<MethodInvoker>() {
        @Override
        public MethodInvoker createFromParcel(Parcel in) {
            return new MethodInvoker(in);
        }

        @Override
        public MethodInvoker[] newArray(int size) {
            return new MethodInvoker[size];
        }
    };
}
