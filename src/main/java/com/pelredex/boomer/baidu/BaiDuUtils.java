/*
 * Static wrapper around BaiduAction that sets up the SDK once and then reports register and
 * purchase events. Init must run before the report methods: it turns off market referrer reading,
 * sets the privacy status, and passes a device ID from OAIDUtils to the SDK. Public methods catch
 * exceptions and log them rather than rethrowing, so callers get no sign of a failed report.
 */
package com.pelredex.boomer.baidu;

import android.util.Log;

import com.pelredex.boomer.OAIDUtils;
import com.baidu.mobads.action.BaiduAction;

import org.json.JSONObject;

/**
 * 百度统计工具类
 * 用于处理百度SDK的初始化、隐私合规、事件上报等
 */
public class BaiDuUtils {
    
    private static final String TAG = "unity_SDK_BaiDuUtils";
    private static long appID;
    private static String appKey;
    
    /**
     * 初始化百度SDK
     * 包含隐私合规设置、OAID加载等
     */
    public static void Init() {
        Log.e(TAG, "Init: 初始化百度");
        
        // One try wraps all three steps, so a throw from the referrer or privacy call skips the
        // OAID load.
        try {
            // 设置不读取google referrer
            BaiduAction.enableMarketReferrer(false);
            
            // 设置隐私合规状态为已同意
            BaiduAction.setPrivacyStatus(1);
            
            // 加载OAID
            LoadOAID();
            
            Log.d(TAG, "百度SDK初始化成功");
        } catch (Exception e) {
            Log.e(TAG, "百度SDK初始化失败: " + e.getMessage(), e);
        }
    }
    
    /**
     * 加载OAID信息
     */
    private static void LoadOAID() {
        // UnsatisfiedLinkError is an Error, not an Exception, so it needs its own catch here; the
        // catch in Init would not stop it.
        try {
            // 使用OAIDUtils加载OAID
            String oid = OAIDUtils.GetDeviceID();
            BaiduAction.setOaid(oid);
        } catch (UnsatisfiedLinkError e) {
            Log.w(TAG, "LoadOAID: OAID库加载失败（可能设备不支持）: " + e.getMessage());
            // 使用回退方案
            BaiduAction.setOaid("00000000");
        } catch (Exception e) {
            // The device ID is requested a second time here; if that call throws again, the
            // exception leaves this method and reaches the catch in Init.
            BaiduAction.setOaid(OAIDUtils.GetDeviceID());
            Log.w(TAG, "LoadOAID: OAID库加载异常: " + e.getMessage());
        }
    }
    
    /**
     * 上报注册事件
     * 记录用户注册行为
     */
    public static void ReportRegister() {
        try {
            BaiduAction.logAction("REGISTER");
            Log.d(TAG, "注册事件上报成功");
        } catch (Exception e) {
            Log.e(TAG, "注册事件上报失败: " + e.getMessage());
        }
    }
    
    /**
     * 上报支付事件
     * @param money 支付金额
     */
    public static void ReportPurchase(int money) {
        try {
            // 创建JSON数据并放入购买金额
            JSONObject jsonData = new JSONObject();
            // The amount is stored as an int, e.g. 6 becomes {"purchase_money":6}; put can throw
            // JSONException, which the catch below handles along with SDK errors.
            jsonData.put("purchase_money", money);
            
            // 记录支付事件
            BaiduAction.logAction("PURCHASE", jsonData);
            Log.d(TAG, "支付事件上报成功 金额: " + money);
        } catch (Exception e) {
            Log.e(TAG, "支付事件上报失败: " + e.getMessage());
        }
    }
}
