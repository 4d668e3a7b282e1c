/*
 * Every subclass registers itself in a process-wide list while alive, so all open SDK screens can
 * be found and closed together.
 */
package com.letv.tvos.paysdk.application.activity;

import android.app.Activity;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * description:支付界面的基类，打开的界面都在 activities 中，LetvPay.quit() 关闭它们
 */
public class BaseActivity extends Activity {
	/**
	 * Static and unsynchronized; activity lifecycle calls arrive on the main thread.
	 */
	public static List<Activity> activities = new ArrayList<Activity>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activities.add(this);
	}

	@Override
	protected void onDestroy() {
		activities.remove(this);
		super.onDestroy();
	}
}
