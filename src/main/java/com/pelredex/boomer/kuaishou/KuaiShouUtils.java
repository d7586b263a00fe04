/*
 * Wraps the Kuaishou TurboAgent SDK. Init stores the activity, builds a TurboConfig from the app
 * ID, name and channel, starts the agent and reports app activation; after that, register and pay
 * events can be sent. The stored activity is the shared state that lets GetChannel read the
 * channel later, and before Init has run GetChannel returns an empty string.
 */
package com.pelredex.boomer.kuaishou;

import android.app.Activity;
import android.util.Log;

import com.kwai.monitor.log.TurboAgent;
import com.kwai.monitor.log.TurboConfig;
import com.kwai.monitor.payload.TurboHelper;

public class KuaiShouUtils {
private static final String TAG = "unity_SDK_KuaiShouUtils";
    /**
     * Set only by Init; GetChannel checks it for null to tell whether Init has run.
     */
    private static Activity _mainActivity;

    public static void Init(Activity activity, String appID, String appName, String channel) {
        _mainActivity = activity;
        Log.e(TAG, "Init: 初始化快手");
        // TurboAgent 初始化
        TurboConfig config = TurboConfig.TurboConfigBuilder.create(activity)
                .setAppId(appID)
                .setAppName(appName)
                .setAppChannel(channel)
                .setEnableDebug(true)
                .build();
        TurboAgent.init(config);
        Log.d(TAG, "Init: " + appID + " " + appName + " " + channel);
        // Activation is reported right after TurboAgent.init, once per Init call.
        TurboAgent.onAppActive();
    }

    public static void ReportRegister() {
        try {
            // 发送快手Register统计事件
            TurboAgent.onRegister();
            Log.d(TAG, "注册事件上报成功");
        } catch (Exception e) {
            Log.e(TAG, "注册事件上报失败: " + e.getMessage());
        }
    }

    public static void ReportPurchase(String price) {
        try {
            // 发送支付事件
            double priceDouble = Double.parseDouble(price);
            TurboAgent.onPay(priceDouble);
            Log.d(TAG, "支付事件上报成功: " + priceDouble);
        } catch (Exception e) {
            Log.e(TAG, "支付事件上报失败: " + e.getMessage());
        }
    }

    public static String GetChannel(){
        if(_mainActivity==null){
            Log.e(TAG,"获取渠道号失败，还未准备好");
            return "";
        }
        try{
            String channel = TurboHelper.getChannel(_mainActivity.getApplicationContext());
            Log.d(TAG, "GetChannel: " + channel);
            return channel;
        }catch(Exception e){
            Log.e(TAG,"获取渠道号失败: " + e.getMessage());
            return "";
        }
    }
 
}
