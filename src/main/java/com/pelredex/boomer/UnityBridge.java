/*
 * Sends string messages from Java to the Unity object SDKManager through UnitySendMessage.
 * SetActivity stores the activity and immediately sends a test message, so every call to it also
 * exercises the Java-to-Unity path.
 */
package com.pelredex.boomer;

import android.app.Activity;
import android.util.Log;

import com.unity3d.player.UnityPlayer;

/**
 * AU Unity 桥接类
 * 
 * 用于在 Android 原生层和 Unity C# 层之间进行通信，
 * 通过 UnitySendMessage 向 Unity 游戏对象发送消息。
 */
public class UnityBridge {
    
    private static final String TAG = "unity_SDK_Bridge";
	// 接收消息的 Unity 游戏对象名
	private static String UnityGameObject ="SDKManager";
    public static Activity activity;

    public static void SetActivity(Activity TActivity) {
        // TActivity must be non-null, since toString is called on it before it is stored.
        Log.e(TAG, "设置UnityBridge结果:: " +TActivity.toString());
        activity = TActivity;
        TestCallUnity();
    }

    public static void TestCallUnity() {
        Log.e(TAG, "UnityBridge调用Unity层:: " );
        callUnity("AU_TestCallUnitySucc", "hello from android");
    }

    public static void callUnity(String methodName, String message) {
        try {
            // Any exception thrown here is logged and swallowed, so callers get no failure signal.
            UnityPlayer.UnitySendMessage(UnityGameObject, methodName, message);
            Log.d(TAG, "Unity callback: " + UnityGameObject + "." + methodName + "(" + message + ")");
        } catch (Exception e) {
            Log.e(TAG, "Unity callback failed: " + e.getMessage());
        }
    }
}
