/*
 * Runs the purchase steps and error toasts on the thread that created it, which is the UI thread
 * when it is built in the activity's onCreate, so SDK listener callbacks from any thread are
 * funnelled through sendMessage. Messages whose what is a service id start login or payment;
 * result codes carry a text in obj, which is shown as a long toast.
 */
package com.jalmetec.utility;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.lang.ref.WeakReference;

public class jalmetecHandler extends Handler {
    /**
     * Held weakly so that a queued message does not keep a finished activity alive.
     */
    private WeakReference<jalmetecGameActivity> mActivity; // 当前Activity弱引用
    
    private static final int ID_PAYMENT = 61001;//支付服务ID
    private static final int ID_MILOGIN = 61002;//登录服务ID
    
    /**
     * 构造函数，获取当前Activity弱引用
     */
    public jalmetecHandler(jalmetecGameActivity activity) {
        mActivity = new WeakReference<jalmetecGameActivity>(activity); 
    }
    
    @Override
    public void handleMessage(Message msg) {
        jalmetecGameActivity theActivity = mActivity.get();
        switch (msg.what) {

        case ID_PAYMENT:
            /* 支付服务 */
            MiBuyInfo miBuyInfo = (MiBuyInfo) msg.obj; //取出 message 内容，即支付参数信息
            
            MiCommplatform.getInstance().miUniPay(theActivity, miBuyInfo, new jalmetecGameWork()); //直接调用支付接口
            break;
        case ID_MILOGIN:
            MiCommplatform.getInstance().miLogin(theActivity, new jalmetecGameWork());   
            break;
        case -18006:  // 登录中 
        case -18005:  //支付过程可能出现的错误 
        case -18004:  // 取消购买 
        case -18003:  // 购买失败 
        case -102: 
        case -12:  // 取消登录 
        case 0: 
            String errMessage = (String) msg.obj;
            Toast.makeText(theActivity, errMessage, Toast.LENGTH_LONG).show();
        default:
            break;
        }
    } 
}
