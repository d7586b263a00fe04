/*
 * Sets up the ByteDance AppLog and conversion SDKs and sends game events through them. Init builds
 * an InitConfig, hands AppLog's instance to BDConvert, starts AppLog with the activity and sets
 * the user unique ID from OAIDUtils, so it has to run before any report. ReportPurchase sends the
 * standard purchase event and then two custom onEventV3 events, built by AddFreeLog and
 * AddMustLog. GetChannel reads the channel through HumeSDK and does not depend on Init.
 */
package com.pelredex.boomer.douyin;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.pelredex.boomer.OAIDUtils;
import com.bytedance.ads.convert.BDConvert;
import com.bytedance.ads.convert.hume.readapk.HumeSDK;
import com.bytedance.applog.AppLog;
import com.bytedance.applog.InitConfig;
import com.bytedance.applog.game.GameReportHelper;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 巨量引擎工具类
 * 用于处理巨量引擎SDK的初始化、渠道信息获取、事件上报等
 */
public class JuLiangUtils {
    
    private static final String TAG = "unity_SDK_JuLiangUtils";
    
    /**
     * 初始化巨量引擎SDK
     * @param activity Unity的Activity实例
     * @param appID 应用ID
     * @param channel 渠道名
     */
    public static void Init(Activity activity, String appID, String channel) {
        Log.e(TAG, "Init: 初始化巨量");
        
        // 初始化AppLog SDK配置
        final InitConfig config = new InitConfig(appID, channel);
        config.setUriConfig(0);
        config.setImeiEnable(false);
        config.setAutoTrackEnabled(true);
        config.setLogEnable(true);
        // Unlike the lines around it, this is a static AppLog setting, not a field of the config.
        AppLog.setEncryptAndCompress(false);
        config.setEnablePlay(true);
        
        // 初始化转化SDK
        BDConvert.getInstance().init(activity, AppLog.getInstance());
        // 初始化AppLog SDK
        AppLog.init(activity, config, activity);
        // Set after AppLog.init, so the ID is applied to the started instance.
        AppLog.setUserUniqueID(OAIDUtils.GetDeviceID());
    }
    
    /**
     * 上报注册事件
     * 记录用户注册行为
     */
    public static void ReportRegister() {
        // The method takes no parameters, so the register method is always sent as the fixed
        // string wechat with success true.
        try {
            // 注册事件上报，渠道为wechat，成功标识为true
            GameReportHelper.onEventRegister("wechat", true);
            Log.d(TAG, "注册事件上报成功: wechat, true");
        } catch (Exception e) {
            Log.e(TAG, "注册事件上报失败: " + e.getMessage());
        }
    }
    
    /**
     * 上报支付事件
     * @param orderID 订单ID
     * @param productName 产品名称
     * @param productType 产品类型
     * @param amount 销售产品数量
     * @param currencyType 货币种类
     * @param paymentType 支付方式
     * @param isConsumeSuccess 是否消费成功
     * @param price 产品价格
     */
    public static void ReportPurchase(String orderID, String productName, String productType, int amount, String currencyType, String paymentType, boolean isConsumeSuccess, int price) {
        // If onEventPurchase throws, the catch skips both custom events below; they are sent only
        // after the standard report returns.
        try {
            // 调用游戏上报工具类的onEventPurchase方法
            GameReportHelper.onEventPurchase(orderID, productName, productType, amount, currencyType, paymentType, isConsumeSuccess, price);
            // The price is then turned into a string for AddFreeLog, e.g. 600 becomes "600" and is
            // sent as event active_pay with {"active_pay":"600"}.
            Log.d(TAG, "支付事件上报成功: " + productName + ", 金额: " + price);
            // 上报一份自定义的付费事件
            AddFreeLog("active_pay", "" + price);
            // 上报一份game_addiction支付事件
            AddMustLog("active_pay");
        } catch (Exception e) {
            Log.e(TAG, "支付事件上报失败: " + e.getMessage());
        }
    }
    
    /**
     * 添加自定义事件日志
     * @param paramKey 参数key
     * @param paramValue 参数值
     */
    public static void AddFreeLog(String paramKey, String paramValue) {
        // An empty value is replaced by be_null, so the parameter is never an empty string; null
        // is not replaced here.
        if ("".equals(paramValue)) {
            paramValue = "be_null";
        }
        
        // paramKey is both the event name and the only parameter key, e.g. AddFreeLog("level",
        // "3") sends event level with {"level":"3"}.
        JSONObject params = new JSONObject();
        try {
            Log.d(TAG, "AddFreeLog: " + paramKey + "--" + paramValue);
            params.put(paramKey, paramValue);
        } catch (JSONException e) {
            Log.d(TAG, "AddFreeLogError: " + e.getMessage());
        }
        // The event is sent even if put failed, in which case params is empty.
        AppLog.onEventV3(paramKey, params);
    }
    
    /**
     * 添加必需的事件日志
     * @param originEvent 原始事件名
     */
    public static void AddMustLog(String originEvent) {
        // Always sends event game_addiction, with the caller's event name stored under
        // origin_event.
        JSONObject params = new JSONObject();
        try {
            Log.d(TAG, "AddMustLog: " + originEvent);
            params.put("origin_event", originEvent);
        } catch (JSONException e) {
            Log.d(TAG, "AddMustLogError: " + e.getMessage());
        }
        AppLog.onEventV3("game_addiction", params);
    }
    
    /**
     * 获取渠道号
     * @param context Context
     * @return 渠道号，失败时返回空字符串
     */
    public static String GetChannel(Context context) {
        // Any exception from HumeSDK yields an empty string, so callers cannot tell a failure from
        // an empty channel.
        try {
            return HumeSDK.getChannel(context);
        } catch (Exception e) {
            return "";
        }
    }
}
