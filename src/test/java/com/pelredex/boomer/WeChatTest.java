/*
 * Feeds WXEntryActivity the intents WeChat would send. Each test packs a WeChat SDK request or
 * response into a Bundle, sends it to this app with MMessageActV2, and starts WXEntryActivity from
 * the resulting intent. It then checks the JSON that reaches SDKManager through UnitySendMessage.
 * @Before runs InitWeChat with a test app ID, then WeChatLogin, before every test.
 */
package com.pelredex.boomer;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Bundle;

import com.pelredex.boomer.wxapi.WXEntryActivity;
import com.tencent.mm.opensdk.channel.MMessageActV2;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelmsg.ShowMessageFromWX;
import com.tencent.mm.opensdk.modelmsg.WXAppExtendObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WeChatTest {
    private Application app;

    @Before
    public void initWeChat() {
        app = RuntimeEnvironment.getApplication();
        WXEntryActivity.InitWeChat(app, "wx_test_app");
        WXEntryActivity.WeChatLogin();
    }

    /** Sends the bundle to this app as WeChat does, and starts WXEntryActivity with that intent. */
    private WXEntryActivity startedByWeChat(Bundle bundle) {
        // The token is added after the caller's toBundle, so the message carries it; the WeChat
        // SDK checks this token before it handles an intent.
        bundle.putString(ConstantsAPI.Token.WX_TOKEN_KEY, ConstantsAPI.Token.WX_TOKEN_VALUE_MSG);
        MMessageActV2.Args args = new MMessageActV2.Args();
        args.targetPkgName = app.getPackageName();
        args.content = "weixin://sendresp?appid=wx_test_app";
        args.bundle = bundle;
        assertTrue(MMessageActV2.send(app, args));
        // send starts an activity with the message; Robolectric records that intent, and create()
        // runs WXEntryActivity's onCreate with it.
        return Robolectric.buildActivity(WXEntryActivity.class, shadowOf(app).getNextStartedActivity()).create().get();
    }

    @Test
    public void loginResponseSendsCodeToUnity() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.code = "auth-code-1";
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        WXEntryActivity activity = startedByWeChat(bundle);
        // A successful login is expected to send errCode 0 and the auth code as wxCode.
        assertTrue(Logs.of("UnityPlayer").contains("SDKManager.AU_OnWeiXinLogin: {\"errCode\":0,\"wxCode\":\"auth-code-1\"}"));
        // WXEntryActivity is expected to finish itself once it has handled the response.
        assertTrue(activity.isFinishing());
    }

    @Test
    public void cancelledLoginSendsItsErrorCodeToUnity() {
        SendAuth.Resp resp = new SendAuth.Resp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle bundle = new Bundle();
        resp.toBundle(bundle);
        startedByWeChat(bundle);
        // A cancelled login sends only its errCode, -2, with no wxCode.
        assertTrue(Logs.of("UnityPlayer").contains("SDKManager.AU_OnWeiXinLogin: {\"errCode\":-2}"));
    }

    @Test
    public void showMessageRequestSendsItsContentToUnity() {
        WXAppExtendObject extend = new WXAppExtendObject();
        extend.extInfo = "room=7";
        extend.filePath = "/sdcard/a.dat";
        WXMediaMessage message = new WXMediaMessage(extend);
        message.title = "Join";
        message.description = "A game";
        ShowMessageFromWX.Req req = new ShowMessageFromWX.Req();
        req.message = message;
        Bundle bundle = new Bundle();
        req.toBundle(bundle);
        WXEntryActivity activity = startedByWeChat(bundle);
        // Fields of the extend object sit next to the message's title and description, and
        // org.json writes each slash in the path as \/.
        assertTrue(Logs.of("UnityPlayer").contains("SDKManager.AU_OnWeiXinShowMessage: {\"description\":\"A game\","
                + "\"extInfo\":\"room=7\",\"filePath\":\"\\/sdcard\\/a.dat\",\"title\":\"Join\"}"));
        assertTrue(activity.isFinishing());
    }
}
