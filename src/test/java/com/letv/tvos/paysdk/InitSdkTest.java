/*
 * Checks initSDK end to end in a fresh sandbox: without the app-key meta-data it fails at once;
 * with it, two back-to-back calls both succeed while libchecktime.so is copied a single time, to
 * its full size.
 */
package com.letv.tvos.paysdk;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static testsupport.Async.waitUntil;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;


import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

/**
 * initSDK keeps its state in statics for the life of the process. The distinct config gives this
 * class a sandbox of its own, so LetvPay starts here as it does in a new process.
 */
@RunWith(RobolectricTestRunner.class)
@Config(instrumentedPackages = "com.letv.tvos.paysdk")
public class InitSdkTest {
    @Test
    public void missingKeysFailThenSoCopiedOnceForTwoCallers() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_META_DATA);
        String appKey = info.applicationInfo.metaData.getString("LetvSDKAppKey");
        info.applicationInfo.metaData.remove("LetvSDKAppKey");
        // Reinstalling the edited package info makes later meta-data lookups see the key removed.
        shadowOf(app.getPackageManager()).installPackage(info);
        List<String> answers = new ArrayList<>();
        LetvPay.initSDK(app, success -> answers.add("no keys " + success));
        // Asserted without waiting, so the failure must be reported synchronously.
        assertEquals("[no keys false]", answers.toString());

        info.applicationInfo.metaData.putString("LetvSDKAppKey", appKey);
        shadowOf(app.getPackageManager()).installPackage(info);
        LetvPay.initSDK(app, success -> answers.add("first " + success));
        // Issued right after the first call, while its copy may still be pending; the single "SO
        // start copy" log shows only one copy ran.
        LetvPay.initSDK(app, success -> answers.add("second " + success));
        // Three answers in all, counting the earlier failure.
        waitUntil(() -> answers.size() == 3);
        // containsAll, since the two successes may arrive in either order.
        assertTrue(answers.containsAll(List.of("first true", "second true")));
        File so = new File(app.getFilesDir(), "armeabi/libchecktime.so");
        assertEquals(app.getAssets().open("libchecktime.so").available(), so.length());
        assertEquals(1, ShadowLog.getLogs().stream().filter(log -> log.msg.equals("SO start copy")).count());
    }
}
