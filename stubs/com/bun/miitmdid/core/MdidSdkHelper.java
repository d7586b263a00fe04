// Stand-in for the MSA OAID SDK: this machine has no OAID service, so it answers as a device
// without one does: the listener gets no identifiers, and the call reports the device unsupported.
package com.bun.miitmdid.core;

import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;

public class MdidSdkHelper {
    private static final int NO_OAID_SERVICE = -1;

    public static int InitSdk(Context context, boolean isLogOn, IIdentifierListener listener) {
        Log.i("MdidSdkHelper", "InitSdk " + context.getPackageName() + ": no OAID service on this device");
        listener.onSupport(new IdSupplier() {
            @Override
            public String getOAID() {
                return "";
            }

            @Override
            public String getVAID() {
                return "";
            }

            @Override
            public String getAAID() {
                return "";
            }
        });
        return NO_OAID_SERVICE;
    }
}
