// Stand-in for the ByteDance AppLog SDK's game events: hands each event and its values on to
// AppLog.onEventV3.
package com.bytedance.applog.game;

import com.bytedance.applog.AppLog;

import org.json.JSONException;
import org.json.JSONObject;

public class GameReportHelper {

    public static void onEventRegister(String method, boolean isSuccess) {
        try {
            AppLog.onEventV3("register", new JSONObject().put("method", method).put("is_success", isSuccess));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static void onEventPurchase(String orderId, String contentName, String contentType, int contentNumber,
            String currency, String paymentChannel, boolean isSuccess, int currencyAmount) {
        try {
            AppLog.onEventV3("purchase", new JSONObject().put("order_id", orderId).put("content_name", contentName)
                    .put("content_type", contentType).put("content_num", contentNumber).put("currency", currency)
                    .put("payment_channel", paymentChannel).put("is_success", isSuccess)
                    .put("currency_amount", currencyAmount));
        } catch (JSONException e) {
            throw new IllegalArgumentException(e);
        }
    }
}
