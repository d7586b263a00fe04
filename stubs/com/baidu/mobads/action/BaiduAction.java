// Stand-in for the Baidu conversion SDK (not served by a registry reached here): logs each call
// with its values.
package com.baidu.mobads.action;

import android.content.Context;
import android.util.Log;

import org.json.JSONObject;

public class BaiduAction {
    private static final String TAG = "BaiduAction";

    public static void setPrintLog(boolean printLog) {
        Log.i(TAG, "setPrintLog " + printLog);
    }

    public static void init(Context context, long userActionSetId, String appSecretKey) {
        Log.i(TAG, "init " + context.getPackageName() + " " + userActionSetId);
    }

    public static void enableMarketReferrer(boolean enable) {
        Log.i(TAG, "enableMarketReferrer " + enable);
    }

    public static void setPrivacyStatus(int status) {
        Log.i(TAG, "setPrivacyStatus " + status);
    }

    public static void setOaid(String oaid) {
        Log.i(TAG, "setOaid " + oaid);
    }

    /**
     * This stub only writes the action to the log, while Baidu's SDK reports it to Baidu's
     * conversion service.
     */
    public static void logAction(String action) {
        Log.i(TAG, "logAction " + action);
    }

    public static void logAction(String action, JSONObject data) {
        Log.i(TAG, "logAction " + action + " " + data);
    }
}
