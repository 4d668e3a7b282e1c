/*
 * Runs the purchase flow and several device helpers for the game. buyFromLetTV stores a product
 * code in the static g_pay_Code and starts a MiCommplatform login. finishLoginProcess turns that
 * code into a price and posts a MiBuyInfo to the activity's handler, which starts payment with a
 * fresh instance of this class as the listener. finishPayProcess then either records the sale
 * through SuccessedBuy and the native callback, or posts an error code that the handler shows as a
 * toast. Every static helper reaches the system through jalmetecGameActivity.sharedGameActivity.
 */
package com.jalmetec.utility;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Message;
import android.os.Vibrator;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.umeng.analytics.game.UMGameAgent;
import com.xiaomi.gamecenter.sdk.MiCommplatform;
import com.xiaomi.gamecenter.sdk.OnLoginProcessListener;
import com.xiaomi.gamecenter.sdk.OnPayProcessListener;
import com.xiaomi.gamecenter.sdk.entry.MiAccountInfo;
import com.xiaomi.gamecenter.sdk.entry.MiBuyInfo;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.util.UUID;

import org.cocos2dx.lib.Cocos2dxHelper;

public class jalmetecGameWork implements OnLoginProcessListener,OnPayProcessListener {
    static final int BUFFER_SIZE = 4096;
    /**
     * Must equal the handler's own ID_PAYMENT constant, or payment messages fall through its
     * switch unhandled.
     */
    private static final int ID_PAYMENT = 61001;
    
    /**
     * Shared between the purchase call and the later SDK callbacks; it is -1 until a purchase
     * starts, and a second purchase made before the first finishes overwrites it.
     */
    public static int g_pay_Code = -1;
    // 获取设备ID
    public static String getDeviceNO() {
        TelephonyManager tm = (TelephonyManager) jalmetecGameActivity.sharedGameActivity.getBaseContext().getSystemService(Context.TELEPHONY_SERVICE);

        String tmDevice, tmSerial, androidId;
        // String concatenation turns a null device id into the text "null", which the check below
        // catches in order to fall back to the Wi-Fi MAC address.
        tmDevice = "" + tm.getDeviceId();
        if (tmDevice.trim().equalsIgnoreCase("null")) {
            tmDevice = ""
                    + getLocalMacAddressFromWifiInfo(jalmetecGameActivity.sharedGameActivity.getBaseContext());
        }

        tmSerial = "" + tm.getSimSerialNumber();
        androidId = ""
                + android.provider.Settings.Secure.getString(
                        jalmetecGameActivity.sharedGameActivity.getContentResolver(),
                        android.provider.Settings.Secure.ANDROID_ID);

        // Packs three hash codes into 128 bits: androidId fills the high half, tmDevice the upper
        // 32 bits of the low half and tmSerial its lower 32 bits. The mask stops a negative serial
        // hash from sign-extending over the device bits; for example, hashes 1 and -1 give
        // 0x00000001FFFFFFFF rather than -1.
        UUID deviceUuid = new UUID(androidId.hashCode(),
                ((long) tmDevice.hashCode() << 32) | (tmSerial.hashCode() & 0xffffffffL));
        return deviceUuid.toString();
    }
    
  //根据wifi信息获取本地mac
    private static String getLocalMacAddressFromWifiInfo(Context context){
        WifiManager wifi = (WifiManager) context.getSystemService(Context.WIFI_SERVICE);
        WifiInfo info = wifi.getConnectionInfo();
        return info.getMacAddress();
    }
    
    /**
     * WifiInfo keeps the first octet in the lowest byte, so the bytes are emitted from low to
     * high; for example, 0x0100A8C0 becomes 192.168.0.1.
     */
    private static String intToIp(int i) {       
        
        return (i & 0xFF)+ "." +        
        
        ((i >> 8 ) & 0xFF) + "." +        
        
        ((i >> 16 ) & 0xFF) + "." +        
        
        ( i >> 24 & 0xFF) ;
        
}
    //获取wifiip
    public static String  getWifiIP()
    {  
        WifiManager wifiManager = (WifiManager)jalmetecGameActivity.sharedGameActivity.getBaseContext().getSystemService(Context.WIFI_SERVICE);  
        WifiInfo wifiInfo = wifiManager.getConnectionInfo();  
        return intToIp(wifiInfo.getIpAddress());
     }
    
    //震动
    public static void vibrate(int times){
        Vibrator vib = (Vibrator) jalmetecGameActivity.sharedGameActivity.getSystemService(Context.VIBRATOR_SERVICE);
        vib.vibrate(times);
    }
    
    public static void enabeldNetWork(boolean bEnabeld)
    {
    }
    
    

    /**
     * Buffers the whole stream before decoding, so a multi-byte UTF-8 character split across two
     * 4096-byte reads still decodes correctly; the stream is not closed here.
     */
    public static String InputStreamTOString(InputStream in) throws Exception{
        ByteArrayOutputStream outStream = new ByteArrayOutputStream();
        byte[] data = new byte[BUFFER_SIZE];
        int count = -1;
        while((count = in.read(data,0,BUFFER_SIZE)) != -1)
            outStream.write(data, 0, count);
         
        return new String(outStream.toByteArray(),"UTF-8");
    }
    
    
    /**  
    *  函数说明：cocos2dx调用设置系统父类的显示模式  
    */  
   public static void setSystemMenu(int nMode){
       Cocos2dxHelper.setSystemUIMode(nMode);
   }
    
    public static void buyFromLetTV(int nCode){
       // Must be stored before login starts, because finishLoginProcess reads it to pick the
       // price.
       g_pay_Code = nCode;
    // 小米登陆 
        MiCommplatform.getInstance().miLogin(jalmetecGameActivity.sharedGameActivity, new jalmetecGameWork()); 
    }
    
    public static void CopyUserIDToClip(String idUser){
        ClipboardManager clipboard = (ClipboardManager) jalmetecGameActivity.sharedGameActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("用户ID", idUser);
        clipboard.setPrimaryClip(clip);
    }
    
    private static native void nativeBuySuccessed();
    
    public static void SuccessedBuy(){
       
        // Reports the sale to UMGameAgent with two amounts per product code; for example, code 3
        // reports 9.0 and 10.0. Unknown codes report nothing but still reach the native callback.
        switch (g_pay_Code) {
        case 1:
            UMGameAgent.pay(1.0,1.0,21);
            break;
        case 2:
            UMGameAgent.pay(5.0,5.0,21);
            break;
        case 3:
            UMGameAgent.pay(9.0,10.0,21);
            break;
        case 4:
            UMGameAgent.pay(16.0,20.0,21);
            break;
        case 10:
            UMGameAgent.pay(10.0,0.0,21);
            break;
        case 11:
            UMGameAgent.pay(10.0,0.0,21);
            break;
        case 12:
            UMGameAgent.pay(15.0,0.0,21);
            break;
        }
        
        nativeBuySuccessed();
    }

    @Override
    public void finishLoginProcess(int code, MiAccountInfo accountInfo) {
        switch (code) { 
        case 0:  //登录成功 
            Log.d("jalmetec", "登录成功");
            // Stays 0 when g_pay_Code matches none of the cases below.
            long nPrice = 0;
            String uname = getDeviceNO();
            switch (g_pay_Code) {
            case 1:
                nPrice = 1;
                break;
            case 2:
                nPrice = 5;
                break;
            case 3:
                nPrice = 9;
                break;
            case 4:
                nPrice = 16;
                break;
            case 10:
                nPrice = 10;
                break;
            case 11:
                nPrice = 10;
                break;
            case 12:
                nPrice = 15;
                break;
            }
            String uid = accountInfo.getUid();  // 获取用户的登录后的 UID（即用户唯一标识） 
            String session = accountInfo.getSessionId();  // 获取用户的登录的 Session
            
            // 设置支付参数
            MiBuyInfo miBuyInfo = new MiBuyInfo();
            // A fresh random UUID for each successful login gives every payment attempt its own
            // order id.
            miBuyInfo.setCpOrderId(UUID.randomUUID().toString()); //订单号具有唯一性
            miBuyInfo.setCpUserInfo(uname);
            miBuyInfo.setAmount((int) nPrice);
            Message message = new Message();
            message.what = ID_PAYMENT; //设置 message 标识
            message.obj = miBuyInfo; //发送支付参数信息
            // Posted rather than paid here, so that miUniPay runs on the thread that created the
            // handler.
            jalmetecGameActivity.sharedGameActivity.getHandler().sendMessage(message); 
            break; 
        case -12: // 取消登录 
            Log.d("jalmetec", "取消登录");
            SendMessage(code,"取消登录");
            break; 
        case -18006:  // 登录中 
            Log.d("jalmetec", "登录中");
            SendMessage(code,"登录中");
            break; 
        case -102:
            Log.d("jalmetec", "登录失败");
            SendMessage(code,"登录失败");
            break; 
        default: 
            Log.d("jalmetec", "登录失败");
            // Unknown login codes are reported as -102 so that the handler, which toasts only the
            // codes it lists, still shows them.
            SendMessage(-102,"登录失败");
            break; 
        } 
    }

    @Override
    public void finishPayProcess(int code) {
        switch (code) { 
        case 0: // 购买成功 
            SuccessedBuy();
            break;
        case -18004: //取消购买 
            Log.d("jalmetec", "取消购买");
            SendMessage(code,"取消购买");
            break;
        case -18003: // 购买失败 
            Log.d("jalmetec", "购买失败");
            SendMessage(code,"购买失败");
            break;
        // An operation already in progress is ignored and no toast is shown.
        case -18006: // 操作正在进行中 
            break;
        default: 
            Log.d("jalmetec", "未知错误购买失败");
            // Unknown results are mapped to -18003 so that the handler still shows a toast.
            SendMessage(-18003,"未知错误购买失败");
            break;
        } 
    }
    
    /**
     * Uses the result code itself as message.what, so these codes must not collide with the
     * handler's service ids.
     */
    private void SendMessage(int code,String msg)
    {
        Message message = new Message();
        message.what = code;
        message.obj = msg;
        jalmetecGameActivity.sharedGameActivity.getHandler().sendMessage(message); 
    }
}
