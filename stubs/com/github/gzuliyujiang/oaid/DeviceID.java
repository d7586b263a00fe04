// Stand-in for the OAID library's DeviceID (not served by a registry reached here): a client ID
// made once and kept for this install; this machine offers no OAID, so register hands on the
// client ID, or the exception that kept it from being read.
package com.github.gzuliyujiang.oaid;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

public class DeviceID {
    private static Application application;

    public static void register(Application application, boolean useClientId, IRegisterCallback callback) {
        DeviceID.application = application;
        String clientId;
        try {
            clientId = getClientId();
        } catch (RuntimeException e) {
            callback.onComplete(null, e);
            return;
        }
        callback.onComplete(clientId, null);
    }

    public static String getOAID() {
        return "";
    }

    public static String getClientId() {
        if (application == null) {
            return "";
        }
        SharedPreferences preferences = application.getSharedPreferences("device_id", Context.MODE_PRIVATE);
        String clientId = preferences.getString("client_id", "");
        if (clientId.isEmpty()) {
            clientId = UUID.randomUUID().toString();
            preferences.edit().putString("client_id", clientId).apply();
        }
        return clientId;
    }
}
