/*
 * Keeps a Context, four string fields and a flag, and implements every a_2 method, along with
 * static helpers that take an instance of this class, as native methods bound through JNI.
 */
package com.bun.miitmdid.supplier.b;

import android.content.Context;

import com.bun.miitmdid.supplier.a_2;
import com.bun.miitmdid.utils.SupplierListener;

public class a implements a_2 {
    private boolean f = false;
    /**
     * Each of the four string fields starts as an empty string rather than null.
     */
    private String b = "";
    private String c = "";
    private String d = "";
    private String e = "";
    private Context a;

    /**
     * Stores the given context without a null check.
     */
    public a(Context context) {
        this.a = context;
    }

    static native Context access$3000(a supplier);

    static native String access$3100(a supplier, String value);

    static native boolean access$3200(a supplier, boolean value);

    static native String access$3300(a supplier);

    static native boolean access$3400(a supplier);

    @Override
    public native void a(SupplierListener listener);

    @Override
    public native boolean b();

    @Override
    public native String getAAID();

    @Override
    public native String getOAID();

    @Override
    public native String getUDID();

    @Override
    public native String getVAID();

    @Override
    public native boolean isSupported();

    @Override
    public native void shutDown();
}
