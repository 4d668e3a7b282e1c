/*
 * Hosts the cocos2d-x game and sets up the state the helper classes rely on. onCreate publishes
 * the activity in a static field, creates the message handler, starts UMGameAgent analytics and
 * initialises the MiCommplatform SDK as an offline game. The static helpers elsewhere read
 * sharedGameActivity and getHandler, so they work only after onCreate has run.
 */
package com.jalmetec.utility;

import android.os.Bundle;

import com.umeng.analytics.game.UMGameAgent;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiAppInfo;
import com.xiaomi.gamecenter.sdk.entry.MiGameType;

import org.cocos2dx.lib.GameControllerActivity;

public class jalmetecGameActivity extends GameControllerActivity {
    
    private static final String ACTION_USB_PERMISSION = "com.android.example.USB_PERMISSION";
    public static jalmetecGameActivity sharedGameActivity = null;
    private jalmetecHandler mHandler;

    
    /**  
     *  函数说明:   获取当前Activity的hander  
     */  
    public jalmetecHandler getHandler() {  
        return mHandler;  
    }  
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);   
        // Set before the handler is created and before the SDK is initialised, because
        // MiCommplatform.Init below is passed this static field rather than this.
        sharedGameActivity = this;
        mHandler = new jalmetecHandler(this); 
        
        connectController(3);
        UMGameAgent.setDebugMode(true);
        UMGameAgent.init(this);
        
        MiAppInfo appInfo = new MiAppInfo();
        appInfo.setAppId("YOUR_APP_ID");
        appInfo.setAppKey("YOUR_APP_KEY");
        appInfo.setAppType(MiGameType.offline);
        MiCommplatform.Init(jalmetecGameActivity.sharedGameActivity, appInfo);
    }
    
    @Override
    public void onResume() {
        super.onResume();
        UMGameAgent.onResume(this);
    }
    
    @Override
    public void onPause() {
        super.onPause();
        UMGameAgent.onPause(this);
    }
    
}
