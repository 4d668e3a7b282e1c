package com.letv.tvos.paysdk.application.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * description:读取 AndroidManifest.xml 中 application 的 meta-data
 */
public final class MetaDataUtil {
	/** The value under key, or null when the manifest has none. */
	public static String getMetaData(Context context, String key) {
		try {
			ApplicationInfo info = context.getPackageManager().getApplicationInfo(
					context.getPackageName(), PackageManager.GET_META_DATA);
			Bundle metaData = info.metaData;
			if (metaData != null && metaData.get(key) != null) {
				// String.valueOf also turns non-string values, such as integers, into text, so
				// numeric meta-data is returned as well.
				return String.valueOf(metaData.get(key));
			}
		} catch (PackageManager.NameNotFoundException e) {
			// A missing package is logged and answers null, the same as a missing key.
			e.printStackTrace();
		}
		return null;
	}
}
