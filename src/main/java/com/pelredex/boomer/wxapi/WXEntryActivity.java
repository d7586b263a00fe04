/*
 * Connects WeChat OpenSDK login and message callbacks to Unity. InitWeChat stores the app ID and
 * registers a shared IWXAPI, and WeChatLogin sends a SendAuth request through it, so InitWeChat
 * has to come first. WeChat then starts this activity, which rebuilds the API from the stored app
 * ID, passes the intent to handleIntent, and receives onReq or onResp. Auth responses and shown
 * messages become JSON sent through UnityBridge.callUnity, and the activity then finishes.
 */
package com.pelredex.boomer.wxapi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.pelredex.boomer.UnityBridge;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.json.JSONException;
import org.json.JSONObject;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {
    
    //微信AppID
    public static String WeiXinAppID;
    public static String WeiXinSecretID;
    public static String WeiXinPartnerID;
    public static final int GET_TOKEN = 1;
    public static final int CHECK_TOKEN = 2;
    public static final int REFRESH_TOKEN = 3;
    public static final int GET_INFO = 4;
    public static final int GET_IMG = 5;
    
    //保存微信登录后，返回的相关信息
    public static String weiXinOpenID;

    private static String TAG = "unity_SDK_WXEntryActivity";
    
    //IWXAPI 是第三方app和微信通信的openApi接口
    public static IWXAPI api;
    public static IWXAPI InitWeChat(Context context, String WeChatID)
    {
        // The ID is kept in a static field because onCreate reads it again when WeChat starts this
        // activity.
        WeiXinAppID = WeChatID;
        //通过WXAPIFactory工厂，获取IWXAPI的实例
        api = WXAPIFactory.createWXAPI(context, WeiXinAppID, false);
        api.registerApp(WeiXinAppID);
        Log.e(TAG, "=== WXEntryActivity 初始化成功. 设置的id:"+WeiXinAppID);
        return api;
    }
    
    //登录微信
    public static void WeChatLogin() {
        // Relies on the api set by InitWeChat. The scope asks for user-info access, and state is
        // the fixed string none.
        final SendAuth.Req req = new SendAuth.Req();
        req.scope = "snsapi_userinfo";
        req.state = "none";
        api.sendReq(req);//最终获取到code以后返回onResp,参数为微信返回有code参数的Intent
        Log.e(TAG, "=== WXEntryActivity 发送授权登录信息，来获取code");
    }
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e(TAG, "=== WXEntryActivity onCreate 被调用了 ===");
        // Replaces the shared api with an instance tied to this activity, reusing the static app
        // ID; registerApp is not called again here.
        api = WXAPIFactory.createWXAPI(this, WeiXinAppID, false);
        try {
            Intent intent = getIntent();
            Log.e(TAG, "=== WXEntryActivity Intent: " + getIntent().toString());
            Log.e(TAG, "=== WXEntryActivity Intent data: " + getIntent().getData());
            Log.e(TAG, "=== WXEntryActivity Intent extras: " + getIntent().getExtras());
            // handleIntent decodes the WeChat intent and calls onReq or onResp on this activity;
            // exceptions are only printed.
            api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    
    @Override
    protected void onNewIntent(Intent intent) {
        Log.e(TAG, "onNewIntent");
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest intent before it is handled.
        setIntent(intent);
        api.handleIntent(intent, this);
    }
    
    //微信发送请求到第三方应用时，会回调到该方法
    @Override
    public void onReq(BaseReq req) {
        Log.e(TAG, "=== WXEntryActivity onReq");
        // Only show-message requests get extra handling; every request type finishes the activity
        // afterwards.
        switch (req.getType()) {
            case ConstantsAPI.COMMAND_SHOWMESSAGE_FROM_WX://微信向App展示消息
                goToShowMsg((ShowMessageFromWX.Req) req);
                break;
            default:
                break;
        }
        finish();
    }
    
    //第三方向微信发送请求后，微信的响应会回调到该方法
    @Override
    public void onResp(BaseResp resp) {
        Log.e(TAG, "=== WXEntryActivity onResp");

        String result = null;
        // The result text only feeds the log line below; Unity receives the raw errCode instead.
        switch (resp.errCode) {
            case BaseResp.ErrCode.ERR_OK:
                result = "登录成功";
                break;
            case BaseResp.ErrCode.ERR_USER_CANCEL:
                result = "登录取消";
                break;
            case BaseResp.ErrCode.ERR_AUTH_DENIED:
                result = "登录被拒绝";
                break;
            case BaseResp.ErrCode.ERR_UNSUPPORT:
                result = "不支持错误";
                break;
            default:
                result = "登录返回";
                break;
                
        }
        Log.e(TAG, "结果：" + result);
        
        // 授权登录的响应
        if (resp.getType() == ConstantsAPI.COMMAND_SENDAUTH)
        {
            // The code is read for every auth response, including cancel or denial, where it may
            // be null; put with a null value leaves wxCode out of the JSON.
            String code = ((SendAuth.Resp) resp).code;
            JSONObject rObj = new JSONObject();
            try {
                rObj.put("errCode", resp.errCode);
                rObj.put("wxCode",code);
                Log.e(TAG, "WXCallState:1");
                //发送一条消息给Unity，让其执行对应的方法
                UnityBridge.callUnity("AU_OnWeiXinLogin",rObj.toString());
            } catch (JSONException e) {
                Log.e(TAG, "WXCallState:0");
                e.printStackTrace();
            }
        }
        // Runs for every response type, not only auth responses.
        finish();
    }
    
    private void goToShowMsg(ShowMessageFromWX.Req showReq) {
        Log.e(TAG, "=== WXEntryActivity goToShowMsg");
        WXMediaMessage wxMsg = showReq.message;
        // The media object is cast to WXAppExtendObject to read its extInfo and filePath.
        WXAppExtendObject obj = (WXAppExtendObject) wxMsg.mediaObject;
        
        JSONObject rObj = new JSONObject();
        try {
            rObj.put("description", wxMsg.description);
            rObj.put("extInfo", obj.extInfo);
            rObj.put("filePath", obj.filePath);
            rObj.put("title", wxMsg.title);
            // Title and description come from the message, and extInfo and filePath from its
            // app-extend object; put leaves out any of these that are null.
            UnityBridge.callUnity("AU_OnWeiXinShowMessage", rObj.toString());
        } catch (JSONException e) {
            Log.e(TAG, e.getMessage());
        }
        finish();
    }
}
