// Stand-in for the supplier interface of the vendor device-ID SDK that com.bun.miitmdid.supplier.b.a
// implements. No registry serves that SDK; this declares only the methods that a overrides.
package com.bun.miitmdid.supplier;

import com.bun.miitmdid.utils.SupplierListener;

public interface a_2 {
    void a(SupplierListener listener);

    boolean b();

    String getAAID();

    String getOAID();

    String getUDID();

    String getVAID();

    boolean isSupported();

    void shutDown();
}
