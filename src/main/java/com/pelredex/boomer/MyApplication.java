/*
 * Runs once at application start: turns on Baidu action logging, then loads the msaoaidsec native
 * library and initialises BaiduAction.
 */
package com.pelredex.boomer;

import android.app.Application;
import android.util.Log;

import com.baidu.mobads.action.BaiduAction;

public class MyApplication extends Application {
	private static final String TAG = "unity_SDK_App";

	@Override
	public void onCreate() {
		super.onCreate();

		//设置日志打印详情
		BaiduAction.setPrintLog(true);
		Log.d(TAG, "MyApplication onCreate: BaiduAction.init");
		// Catching Throwable also covers UnsatisfiedLinkError from loadLibrary, so a failed load
		// is logged rather than crashing startup.
		try {
			System.loadLibrary("msaoaidsec");
			BaiduAction.init(this, 0L, "YOUR_APP_SECRET_KEY");
		} catch (Throwable e) {
			Log.e(TAG, "BaiduAction.init failed: " + e.getMessage());
		}

	}

}
