/*
 * True for null or a zero-length string; whitespace counts as content.
 */
package com.letv.tvos.paysdk.application.util;

public final class StringUtil {
	public static boolean isEmpty(String value) {
		return value == null || value.length() == 0;
	}
}
