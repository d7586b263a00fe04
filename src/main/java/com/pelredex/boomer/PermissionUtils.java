/*
 * Keeps a reference to the Unity activity and, on request, builds a fixed list of ten Android
 * permissions and forwards it to that activity's MyRequestPermission. Init must run first with a
 * non-null activity; otherwise RequestNormalPermission logs an error and does nothing.
 */
package com.pelredex.boomer;

import android.Manifest;
import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Android权限处理工具类
 * 提供Android原生权限申请功能
 */
public class PermissionUtils {

    private static final String TAG = "unity_SDK_PermissionUtils";
    /**
     * Set only by Init; a null argument leaves any earlier activity in place.
     */
    private static UnityPlayerActivity mActivity;

    /**
     * 初始化权限工具类
     * @param activity Unity当前的Activity
     */
    public static void Init(UnityPlayerActivity activity) {
        if (activity == null) {
            Log.e(TAG, "Activity不能为空");
            return;
        }
        mActivity = activity;
        Log.d(TAG, "PermissionUtils初始化成功");
    }

    /**
     * 请求普通权限
     * 包括：电话状态、存储、网络等
     */
    public static void RequestNormalPermission() {
        if (mActivity == null) {
            Log.e(TAG, "Activity未初始化，请先调用Init方法");
            return;
        }

        // A new list is built on every call, and this order is the order the activity receives.
        List<String> permissions = new ArrayList<>();
        permissions.add(Manifest.permission.READ_PHONE_STATE);      // 电话状态
        permissions.add(Manifest.permission.WRITE_EXTERNAL_STORAGE); // 写入外部存储
        permissions.add(Manifest.permission.INTERNET);              // 互联网访问
        permissions.add(Manifest.permission.ACCESS_NETWORK_STATE);  // 网络状态
        permissions.add(Manifest.permission.ACCESS_WIFI_STATE);     // WiFi状态
        permissions.add(Manifest.permission.CHANGE_NETWORK_STATE);  // 改变网络状态
        permissions.add(Manifest.permission.VIBRATE);               // 振动
        permissions.add(Manifest.permission.READ_LOGS);             // 读取日志
        permissions.add(Manifest.permission.BLUETOOTH);             // 蓝牙
        permissions.add(Manifest.permission.BATTERY_STATS);         // 电池状态

        Log.d(TAG, "开始请求权限，共" + permissions.size() + "个权限");
        
        // 调用UnityPlayerActivity的权限请求方法
        mActivity.MyRequestPermission(permissions);
    }
}
