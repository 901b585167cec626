// Stand-in for the listener type of the vendor device-ID SDK, which no registry serves.
// Nothing calls a member of it, so it declares none.
package com.bun.miitmdid.utils;

public interface SupplierListener {
}
