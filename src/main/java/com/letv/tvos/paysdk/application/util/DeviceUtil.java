package com.letv.tvos.paysdk.application.util;

import android.content.Context;
import android.net.wifi.WifiManager;
import android.os.Build;

/**
 * description:设备标识
 */
public final class DeviceUtil {
	/** The Wi-Fi MAC address, or null when there is no Wi-Fi. */
	public static String getDeviceId(Context context) {
		WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
		// The connection info is checked before use. The MAC itself can still be null, and callers
		// handle that.
		if (wifi == null || wifi.getConnectionInfo() == null) {
			return null;
		}
		return wifi.getConnectionInfo().getMacAddress();
	}

	/** The hardware serial number, for devices without Wi-Fi. */
	public static String getFallbackDeviceId() {
		return Build.SERIAL;
	}
}
