/*
 * Static helpers that a caller can combine to judge the device: CPU vendor strings, build
 * properties, light sensor and Bluetooth presence, root status, and IMEI lookup by SIM slot. Each
 * check is independent and returns its own verdict. Only ShowTip uses the activity stored by
 * SetActivity, so SetActivity must be called before ShowTip.
 */
package com.pelredex.boomer;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;
import android.os.Build;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.Log;
import android.widget.Toast;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.lang.reflect.Method;

public class Tools {
    private static String TAG = "unity_SDK_Tools";

    private static Activity mActivity = null;

    public static void SetActivity(Activity TActivity) {
        mActivity = TActivity;
    }

    public static void ShowTip(String tip) {
        // mActivity is dereferenced directly, so this needs a prior SetActivity call with a
        // non-null activity.
        Toast.makeText(mActivity.getApplicationContext(), tip, Toast.LENGTH_LONG).show();
    }

   
    //判断是否不是真机
    public static boolean checkIsNotRealPhone() {
        String cpuInfo = Tools.readCpuInfo();
        // readCpuInfo lowercases its output, so these lowercase substrings match any case in
        // /proc/cpuinfo. An empty result from a failed read yields false.
        if (cpuInfo.contains("intel") || cpuInfo.contains("amd") ) {
            Log.e(TAG, "checkIsNotRealPhone == true:");
            return true;
        }
        return false;
    }

    public static boolean CheckDevicRooted()
    {
        return CheckRoot.isDeviceRooted();
    }

    //读取CPU信息
    public static String readCpuInfo() {
        // Stays empty if starting cat or reading its output throws IOException, so callers get an
        // empty string instead of an exception.
        String result = "";
        try {
            String[] args = {"/system/bin/cat", "/proc/cpuinfo"};
            ProcessBuilder cmd = new ProcessBuilder(args);

            Process process = cmd.start();
            StringBuffer sb = new StringBuffer();
            String readLine = "";
            BufferedReader responseReader = new BufferedReader(new InputStreamReader(process.getInputStream(), "utf-8"));
            while ((readLine = responseReader.readLine()) != null) {
                // Lines are joined without separators, so the result is one continuous string that
                // is only useful for substring checks.
                sb.append(readLine);
            }
            responseReader.close();
            result = sb.toString().toLowerCase();

        } catch (IOException ex) {
        }
        return result;
    }


    //通过系统构建信息判断是否为模拟器
    public static boolean isFeatures () {

        // Any one match marks the build as an emulator. For the brand and device pair, both values
        // must start with generic to count.
        return (Build.FINGERPRINT.startsWith("generic")
                || Build.FINGERPRINT.toLowerCase().contains("vbox")
                || Build.FINGERPRINT.toLowerCase().contains("test-keys")
                || Build.MODEL.contains("google_sdk")
                || Build.MODEL.contains("Emulator")
                || Build.MODEL.contains("Android SDK built for x86")
                || Build.MANUFACTURER.contains("Genymotion")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"))
                || "google_sdk".equals(Build.PRODUCT));

    }

    //判断是否不存在光线传感器
    public static Boolean notHasLightSensorManager(Context context) {
        SensorManager sensorManager = (SensorManager) context.getSystemService(Activity.SENSOR_SERVICE);
        Sensor s = sensorManager.getDefaultSensor(Sensor.TYPE_LIGHT);
        if (null == s)
            return true;
        else
            return false;

    }

    //判断是否不存在蓝牙
    public static boolean notHasBlueTooth() {
        BluetoothAdapter bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        if (bluetoothAdapter == null) {
            Log.e(TAG, "notHasBlueTooth == true:");
            return true;
        } else {
            //获取本地蓝牙名称
            String name = bluetoothAdapter.getName();
            // An adapter whose name is null or empty is treated the same as having no adapter.
            if (TextUtils.isEmpty(name)) {
                return true;
            }
        }
        return false;

    }

    //获取手机唯一码
    public static String getIMEI(Context context, int slotId) {
        String imei = "";
        try {
            TelephonyManager telephonyManager = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
            // getImei(int) is looked up by reflection. Any failure, including a missing method or
            // a refused call, is swallowed and leaves the result empty.
            Method getImei = telephonyManager.getClass().getMethod("getImei", int.class);
            String result = (String) getImei.invoke(telephonyManager, slotId);
            if (result != null) {
                Log.i(TAG + "我是卡:" + String.valueOf(slotId), result);
                imei = result;
            }
        } catch (Exception e) {
        }
        return imei;
    }

    //获取 IMEI/MEID/ESN
    public static String getDeviceName(Context context) {
        // Tries slot 0 first and asks slot 1 only when slot 0 gives an empty string, so the result
        // is empty when neither slot answers.
        String imei = Tools.getIMEI(context, 0);
        if (imei == null || imei.isEmpty()) {
            imei = Tools.getIMEI(context, 1);
        }
        return imei;
    }

}
