// Stand-in for the MSA OAID SDK's callback (the SDK is not served by a registry reached here).
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier idSupplier);
}
