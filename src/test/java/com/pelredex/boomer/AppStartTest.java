/*
 * Checks what the manifest starts and what the entry points reach: the application's type and its
 * Baidu init, the UnityPlayer in the launcher activity, PermissionUtils' requests before and after
 * Init, and the messages UnityBridge passes to UnitySendMessage.
 */
package com.pelredex.boomer;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.view.ViewGroup;

import com.unity3d.player.UnityPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void appStartsFromManifestAndShowsUnityPlayer() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof MyApplication);
        // BaiduAction.init logs the package name and the set ID it was passed, here 0, so this
        // line shows that the application's start-up called it.
        assertTrue(Logs.of("BaiduAction").contains("init com.pelredex.boomer 0"));

        UnityPlayerActivity activity = Robolectric.setupActivity(UnityPlayerActivity.class);
        ViewGroup content = activity.findViewById(android.R.id.content);
        assertTrue(content.getChildAt(0) instanceof UnityPlayer);
    }

    @Test
    public void permissionsAreAskedOnlyAfterInitAndOnlyWhenNotGranted() {
        UnityPlayerActivity activity = Robolectric.setupActivity(UnityPlayerActivity.class);
        PermissionUtils.RequestNormalPermission();
        // Before Init, the test expects no request at all, even though the activity already
        // exists.
        assertNull(shadowOf(activity).getLastRequestedPermission());

        // Seven permissions are granted first, and the request that follows must leave them out,
        // which leaves the three asserted below in the order asked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.INTERNET,
                Manifest.permission.ACCESS_NETWORK_STATE, Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.CHANGE_NETWORK_STATE, Manifest.permission.VIBRATE, Manifest.permission.BLUETOOTH,
                Manifest.permission.BATTERY_STATS);
        PermissionUtils.Init(activity);
        PermissionUtils.RequestNormalPermission();
        assertArrayEquals(new String[] {Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_LOGS},
                shadowOf(activity).getLastRequestedPermission().requestedPermissions);
    }

    @Test
    public void unityBridgeReachesTheEngine() {
        UnityBridge.SetActivity(Robolectric.setupActivity(UnityPlayerActivity.class));
        UnityBridge.callUnity("AU_Method", "payload");
        String delivered = Logs.of("UnityPlayer");
        // callUnity is expected to send a fixed greeting to AU_TestCallUnitySucc as well as its
        // own method and payload.
        assertTrue(delivered.contains("UnitySendMessage SDKManager.AU_TestCallUnitySucc: hello from android"));
        assertTrue(delivered.contains("UnitySendMessage SDKManager.AU_Method: payload"));
    }
}
