/* Stand-in for the cocos2d-x engine's Cocos2dxHelper: only the calls the game makes. */
package org.cocos2dx.lib;

import android.app.Activity;

public class Cocos2dxHelper {
    private static Activity sActivity;

    public static void init(Activity activity) {
        sActivity = activity;
    }

    public static void setSystemUIMode(int mode) {
        sActivity.getWindow().getDecorView().setSystemUiVisibility(mode);
    }
}
