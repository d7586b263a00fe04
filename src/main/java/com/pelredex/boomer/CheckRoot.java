/*
 * Build.TAGS is checked before any file, and a null value skips straight to the paths; the first
 * listed path that exists returns true, and false needs every path to be absent.
 */
package com.pelredex.boomer;

import android.os.Build;

import java.io.File;

/**
 * Root 检测：测试签名的系统，或常见路径下存在 su
 */
public class CheckRoot {

    private static final String[] SU_PATHS = {
            "/system/bin/su", "/system/xbin/su", "/sbin/su", "/system/sd/xbin/su",
            "/data/local/bin/su", "/data/local/xbin/su", "/data/local/su", "/su/bin/su"};

    public static boolean isDeviceRooted() {
        String tags = Build.TAGS;
        if (tags != null && tags.contains("test-keys")) {
            return true;
        }
        for (String path : SU_PATHS) {
            if (new File(path).exists()) {
                return true;
            }
        }
        return false;
    }
}
