// Stand-in for the ByteDance conversion SDK (not served by a registry reached here): logs init.
package com.bytedance.ads.convert;

import android.content.Context;
import android.util.Log;

import com.bytedance.applog.AppLog;

public class BDConvert {
    private static final BDConvert instance = new BDConvert();

    public static BDConvert getInstance() {
        return instance;
    }

    public void init(Context context, AppLog appLog) {
        Log.i("BDConvert", "init " + context.getPackageName());
    }
}
