/*
 * Walks through a full start of the app under Robolectric and only logs what it sees, asserting
 * nothing. The launcher intent is looked up through the package manager and used to build
 * UnityPlayerActivity. That one activity is then handed to UnityBridge, Tools, PermissionUtils,
 * JuLiangUtils, KuaiShouUtils and WXEntryActivity, while OAIDUtils gets the application and
 * BaiDuUtils gets no argument.
 */
package com.pelredex.boomer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.util.Log;

import com.pelredex.boomer.baidu.BaiDuUtils;
import com.pelredex.boomer.douyin.JuLiangUtils;
import com.pelredex.boomer.kuaishou.KuaiShouUtils;
import com.pelredex.boomer.wxapi.WXEntryActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

/**
 * The README's start: Robolectric starts the app from its manifest (MyApplication, then the launcher
 * activity), then this plays the game's C# side, which calls the Java entry points as the game does.
 * Run with -Drobolectric.logging=stdout so that the app's log shows in the terminal.
 */
@RunWith(RobolectricTestRunner.class)
public class StartExample {
    private static final String TAG = "StartExample";

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when the manifest declares no launcher activity,
        // and the log line below would then throw.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Log.i(TAG, "launcher: " + launch.getComponent().getClassName());
        // setup() runs create, start and resume, so onCreate has already set the UnityPlayer as
        // the content view before the activity is handed on.
        UnityPlayerActivity activity = Robolectric.buildActivity(UnityPlayerActivity.class, launch).setup().get();

        UnityBridge.SetActivity(activity);
        Tools.SetActivity(activity);
        Tools.ShowTip("welcome");
        Log.i(TAG, "emulator=" + Tools.isFeatures() + " rooted=" + Tools.CheckDevicRooted()
                + " notRealPhone=" + Tools.checkIsNotRealPhone() + " noBluetooth=" + Tools.notHasBlueTooth()
                + " noLightSensor=" + Tools.notHasLightSensorManager(activity));
        // Init comes first because AppStartTest shows that RequestNormalPermission asks for
        // nothing before Init.
        PermissionUtils.Init(activity);
        PermissionUtils.RequestNormalPermission();
        // If every permission were already granted, nothing would be requested,
        // getLastRequestedPermission would be null, and this line would throw.
        Log.i(TAG, "asked Android for: "
                + Arrays.toString(shadowOf(activity).getLastRequestedPermission().requestedPermissions));

        OAIDUtils.Init(app);
        Log.i(TAG, "device ID: " + OAIDUtils.GetDeviceID());

        BaiDuUtils.Init();
        BaiDuUtils.ReportRegister();
        BaiDuUtils.ReportPurchase(600);

        JuLiangUtils.Init(activity, "100001", "official");
        JuLiangUtils.ReportRegister();
        JuLiangUtils.ReportPurchase("order-1", "gems", "coin", 1, "CNY", "wechat", true, 600);
        Log.i(TAG, "JuLiang channel: '" + JuLiangUtils.GetChannel(activity) + "'");

        KuaiShouUtils.Init(activity, "200002", "boomer", "official");
        KuaiShouUtils.ReportRegister();
        KuaiShouUtils.ReportPurchase("6.5");
        Log.i(TAG, "Kuaishou channel: '" + KuaiShouUtils.GetChannel() + "'");

        WXEntryActivity.InitWeChat(activity, "wx0000000000000000");
        WXEntryActivity.WeChatLogin();
    }
}
