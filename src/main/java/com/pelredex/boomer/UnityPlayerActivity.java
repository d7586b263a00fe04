/*
 * The activity makes a UnityPlayer in onCreate and sets it as its whole content view.
 * MyRequestPermission keeps only the permissions not yet granted and asks for them in one system
 * request with code 1, in the caller's order.
 */
package com.pelredex.boomer;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

import java.util.ArrayList;
import java.util.List;

/**
 * 启动 Activity：显示 Unity 画面，并替 PermissionUtils 向系统申请权限
 */
public class UnityPlayerActivity extends Activity {

    private static final int PERMISSION_REQUEST_CODE = 1;
    protected UnityPlayer mUnityPlayer;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mUnityPlayer = new UnityPlayer(this);
        setContentView(mUnityPlayer);
    }

    // 只申请尚未授予的权限
    public void MyRequestPermission(List<String> permissions) {
        List<String> missing = new ArrayList<>();
        for (String permission : permissions) {
            if (checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED) {
                missing.add(permission);
            }
        }
        // When every permission is already granted, no request is made, so no result callback
        // follows.
        if (!missing.isEmpty()) {
            requestPermissions(missing.toArray(new String[0]), PERMISSION_REQUEST_CODE);
        }
    }
}
