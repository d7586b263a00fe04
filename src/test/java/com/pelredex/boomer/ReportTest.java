/*
 * Runs the Baidu, JuLiang and Kuaishou wrappers and compares what reaches each SDK's log tag with
 * the expected calls and JSON. Channel lookups read a package file written during the test: a ZIP
 * whose comment holds the channel, reached through a Context whose getPackageCodePath points at
 * it.
 */
package com.pelredex.boomer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;

import com.pelredex.boomer.baidu.BaiDuUtils;
import com.pelredex.boomer.douyin.JuLiangUtils;
import com.pelredex.boomer.kuaishou.KuaiShouUtils;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The application, as seen from a package file whose ZIP comment holds the channel. */
    private Context packagedWithChannel(String channel) throws IOException {
        // newFile throws if the name already exists in the folder, so each test can call this
        // helper only once.
        File apk = folder.newFile("channel.apk");
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            // ZipOutputStream will not finish an archive with no entries, so one is added; the
            // comment is written out when the stream closes.
            zip.putNextEntry(new ZipEntry("AndroidManifest.xml"));
            zip.setComment(channel);
        }
        return new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public String getPackageCodePath() {
                return apk.getPath();
            }
        };
    }

    @Test
    public void baiduInitHandsOnDeviceIdAndReports() {
        BaiDuUtils.Init();
        BaiDuUtils.ReportRegister();
        BaiDuUtils.ReportPurchase(600);
        String baidu = Logs.of("BaiduAction");
        // Init is expected to log these three calls in this order, the last with the same ID that
        // GetDeviceID returns.
        assertTrue(baidu.contains("enableMarketReferrer false\nsetPrivacyStatus 1\nsetOaid " + OAIDUtils.GetDeviceID()));
        assertTrue(baidu.contains("logAction REGISTER"));
        assertTrue(baidu.contains("logAction PURCHASE {\"purchase_money\":600}"));
    }

    @Test
    public void juLiangInitAndReports() {
        JuLiangUtils.Init(Robolectric.setupActivity(UnityPlayerActivity.class), "app1", "ch1");
        JuLiangUtils.ReportRegister();
        JuLiangUtils.ReportPurchase("o1", "gems", "coin", 1, "CNY", "wechat", true, 600);
        String appLog = Logs.of("AppLog");
        assertTrue(appLog.contains("appId=app1 channel=ch1"));
        assertTrue(appLog.contains("setUserUniqueID " + OAIDUtils.GetDeviceID()));
        assertTrue(appLog.contains("onEventV3 register {\"method\":\"wechat\",\"is_success\":true}"));
        assertTrue(appLog.contains("onEventV3 purchase {\"order_id\":\"o1\""));
        // Two more events follow the purchase, in order: active_pay with the amount as the string
        // "600", then game_addiction naming active_pay as its origin.
        assertTrue(appLog.contains("\"currency_amount\":600}\nonEventV3 active_pay {\"active_pay\":\"600\"}\n"
                + "onEventV3 game_addiction {\"origin_event\":\"active_pay\"}"));
    }

    @Test
    public void juLiangFreeLogAndChannel() throws IOException {
        // An empty value is reported as be_null, under a key equal to the event name.
        JuLiangUtils.AddFreeLog("level", "");
        assertTrue(Logs.of("AppLog").contains("onEventV3 level {\"level\":\"be_null\"}"));
        assertEquals("", JuLiangUtils.GetChannel(RuntimeEnvironment.getApplication()));
        assertEquals("douyin_01", JuLiangUtils.GetChannel(packagedWithChannel("douyin_01")));
    }

    @Test
    public void kuaiShouInitReportsAndChannel() throws IOException {
        assertEquals("", KuaiShouUtils.GetChannel());
        Context packaged = packagedWithChannel("kwai_07");
        // Overriding getApplicationContext is enough for Init to read the channel from the test
        // package file, as GetChannel shows at the end.
        KuaiShouUtils.Init(new Activity() {
            @Override
            public Context getApplicationContext() {
                return packaged;
            }
        }, "app2", "boomer", "ch2");
        KuaiShouUtils.ReportRegister();
        KuaiShouUtils.ReportPurchase("6.5");
        KuaiShouUtils.ReportPurchase("abc");
        String turbo = Logs.of("TurboAgent");
        // There are exactly four lines: onAppActive follows init, and the amount "abc" adds no
        // onPay, because its failure is logged under a different tag instead.
        assertEquals("init appId=app2 appName=boomer channel=ch2 debug=true\nonAppActive\nonRegister\nonPay 6.5", turbo);
        assertTrue(Logs.of("unity_SDK_KuaiShouUtils").contains("支付事件上报失败"));
        assertEquals("kwai_07", KuaiShouUtils.GetChannel());
    }
}
