package com.letv.tvos.paysdk;

/**
 * description:SDK 运行时配置
 */
public final class AppConfig {
	/** True once libchecktime.so is in place in the files dir. */
	public static boolean soFileReady = false;
	/** Where initSDK keeps libchecktime.so. */
	public static String soFilePath;
}
