/*
 * Stand-in for the Xiaomi game center SDK's MiCommplatform, a sign-in and billing service that no
 * registry here serves. Login always succeeds with an account it makes; a payment answers unpaid
 * (-18003) unless a test's own call to chargeNextPayment() lets the next one succeed (0).
 */
package com.xiaomi.gamecenter.sdk;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.util.UUID;

public class MiCommplatform {
    private static MiCommplatform instance;
    private static boolean chargeNext = false;
    private final MiAppInfo appInfo;

    private MiCommplatform(MiAppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public static void Init(Context context, MiAppInfo appInfo) {
        instance = new MiCommplatform(appInfo);
    }

    public static MiCommplatform getInstance() {
        return instance;
    }

    /** For tests only: the next payment comes back paid. */
    public static void chargeNextPayment() {
        chargeNext = true;
    }

    public void miLogin(Activity activity, OnLoginProcessListener listener) {
        MiAccountInfo account = new MiAccountInfo(UUID.randomUUID().toString(), UUID.randomUUID().toString());
        Log.d("MiCommplatform", "login " + account.getUid() + " to app " + appInfo.getAppId());
        listener.finishLoginProcess(0, account);
    }

    public void miUniPay(Activity activity, MiBuyInfo buyInfo, OnPayProcessListener listener) {
        int code = chargeNext ? 0 : -18003;
        chargeNext = false;
        Log.d("MiCommplatform", "pay " + buyInfo.getCpOrderId() + " amount " + buyInfo.getAmount() + " code " + code);
        listener.finishPayProcess(code);
    }
}
