/*
 * Collects a device identifier from two asynchronous sources and returns the best one on demand.
 * Init runs once per process: it starts the MSA SDK with an instance of this class as listener,
 * then registers with DeviceID. Each callback stores its result in a static field under the shared
 * lock. GetDeviceID reads those fields in priority order: MSA OAID first, then the DeviceID
 * result, then a fresh client ID, then a fixed fallback. Init returns before either callback
 * fires, so an early GetDeviceID call can fall through to a later source or to the fallback.
 */
package com.pelredex.boomer;

import android.app.Application;
import android.content.Context;
import android.util.Log;

import com.bun.miitmdid.core.MdidSdkHelper;
import com.bun.miitmdid.interfaces.IIdentifierListener;
import com.bun.miitmdid.interfaces.IdSupplier;
import com.github.gzuliyujiang.oaid.DeviceID;
import com.github.gzuliyujiang.oaid.IRegisterCallback;

/**
 * OAID 工具类
 *
 * 封装 DeviceID，提供 Init / GetDeviceID 接口。
 * 异步初始化，Init 立即返回，在回调中获取 OAID。
 */
public class OAIDUtils implements IIdentifierListener {

    private static final String TAG = "unity_SDK_OAIDUtils";
    /**
     * Shared by Init, both SDK callbacks and GetDeviceID, so the flag and identifier fields are
     * set and read one caller at a time.
     */
    private static final Object lock = new Object();
    private static volatile String finalDeviceId;
    private static volatile OAIDUtils msaListenerInstance;
    private static volatile String msaOAID;
    private static volatile boolean initialized = false;

    /**
     * 初始化 OAID，异步执行
     * Init 立即返回，结果保存到内部变量，调用 GetDeviceID() 获取
     */
    public static void Init(Application application) {
        if (application == null) {
            Log.e(TAG, "Init: Application 参数为空");
            return;
        }

        // This check is unlocked and repeated inside the lock, so two concurrent callers cannot
        // both get past it. The flag is set before any SDK call, so a failed init is not retried.
        if (initialized) {
            Log.d(TAG, "已初始化，跳过");
            return;
        }
        synchronized (lock) {
            if (initialized) {
                Log.d(TAG, "已初始化，跳过");
                return;
            }
            initialized = true;
        }

        Log.i(TAG, "初始化 OAID 开始");

        // Each SDK is started in its own try, so a failure in MSA still lets DeviceID registration
        // run.
        try {
            MSAInit(application);
        } catch (Exception e) {
            Log.e(TAG, "msa初始化 OAID 失败", e);
        }

        try {
            DeviceID.register(application, true, new IRegisterCallback() {
                @Override
                public void onComplete(String deviceId, Exception exception) {
                    synchronized (lock) {
                        if (exception != null) {
                            Log.e(TAG, "OAID/DeviceID 注册失败: " + exception.getMessage(), exception);
                        } else {
                            Log.i(TAG, "DeviceID 注册成功，设备标识: " + deviceId);
                        }

                        // 优先使用 OAID，为空时使用 ClientId
                        String oaid = DeviceID.getOAID();
                        // Uses DeviceID.getOAID rather than the callback's deviceId argument. If
                        // both the OAID and the client ID are empty, finalDeviceId keeps whatever
                        // value it held before.
                        if (oaid != null && !oaid.isEmpty()) {
                            finalDeviceId = oaid;
                        } else {
                            String clientId = DeviceID.getClientId();
                            if (clientId != null && !clientId.isEmpty()) {
                                finalDeviceId = clientId;
                            }
                        }

                        Log.i(TAG, "最终设备ID: " + finalDeviceId);
                    }
                }
            });
        } catch (Exception e) {
            Log.e(TAG, "初始化 OAID 异常", e);
        }

    }

    /**
     * 获取设备唯一标识（OAID 或其它等效标识）
     * 都无法获取时返回默认值
     * @return 设备标识字符串
     */
    public static String GetDeviceID() {
        // Example: if onSupport stored an OAID and DeviceID stored a client ID, the MSA value
        // wins. If neither callback has run and getClientId is empty, the method returns
        // "00000000".
        synchronized (lock) {
            if (msaOAID != null && !msaOAID.isEmpty()) {
                return msaOAID;
            }
            if (finalDeviceId != null && !finalDeviceId.isEmpty()) {
                return finalDeviceId;
            }
            try {
                String clientId = DeviceID.getClientId();
                if (clientId != null && !clientId.isEmpty()) {
                    // Caches the client ID, so later calls return it from the second check without
                    // asking DeviceID again.
                    finalDeviceId = clientId;
                    return finalDeviceId;
                }
            } catch (Exception e) {
                Log.e(TAG, "GetDeviceID 异常", e);
            }
            Log.w(TAG, "GetDeviceID: 无法获取设备ID，返回默认值");
            return "00000000";
        }
    }

    /**
     * 初始化 MSA OAID
     */
    private static void MSAInit(Context appContext) {
        if (appContext == null) {
            Log.e(TAG, "MSAInit: Context 参数为空");
            return;
        }

        // Kept in a static field so the listener stays reachable while the SDK works.
        msaListenerInstance = new OAIDUtils();
        msaListenerInstance.MSAGetDeviceIds(appContext);
    }

    /**
     * 获取 MSA 设备 ID（内部使用）
     */
    private void MSAGetDeviceIds(Context appContext) {
        long startTime = System.currentTimeMillis();
        // The logged time covers only the InitSdk call; the identifiers themselves are delivered
        // through onSupport.
        int code = MdidSdkHelper.InitSdk(appContext, true, this);
        long endTime = System.currentTimeMillis();
        Log.d(TAG, "MSA InitSdk 返回: " + code + "，耗时: " + (endTime - startTime) + "ms");
    }

    /**
     * MSA 回调（实现 IIdentifierListener 接口）
     */
    @Override
    public void onSupport(IdSupplier idSupplier) {
        try {
            // A null supplier leaves msaOAID unset, so GetDeviceID falls back to the DeviceID
            // result.
            if (null == idSupplier) {
                Log.w(TAG, "OnSupport: IdSupplier 为空");
                return;
            }

            // 获取各个ID
            String oaid = idSupplier.getOAID();
            String vaid = idSupplier.getVAID();
            String aaid = idSupplier.getAAID();

            // 一次性输出所有结果
            StringBuilder sb = new StringBuilder();
            sb.append("OnSupport 回调:\n");
            sb.append("support: true\n");
            sb.append("OAID: ").append(oaid != null ? oaid : "null").append("\n");
            sb.append("VAID: ").append(vaid != null ? vaid : "null").append("\n");
            sb.append("AAID: ").append(aaid != null ? aaid : "null").append("\n");
            Log.d(TAG, sb.toString());

            synchronized (lock) {
                // Only a non-empty OAID replaces msaOAID; VAID and AAID are logged but not kept.
                if (oaid != null && !oaid.isEmpty()) {
                    msaOAID = oaid;
                    Log.i(TAG, "MSA OAID 获取成功: " + msaOAID);
                } else {
                    Log.w(TAG, "MSA OAID 为空");
                }
            }
        } catch (Exception e) {
            Log.e(TAG, "OnSupport 回调异常", e);
        }
    }
}
