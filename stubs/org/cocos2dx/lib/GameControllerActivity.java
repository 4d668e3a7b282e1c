/*
 * Stand-in for the cocos2d-x engine's GameControllerActivity. The engine, its GL view and the C++
 * game are not here: this is a plain Activity that hands itself to Cocos2dxHelper.
 */
package org.cocos2dx.lib;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

public class GameControllerActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Cocos2dxHelper.init(this);
    }

    public void connectController(int controllerType) {
        Log.d("GameControllerActivity", "no game controller to connect (type " + controllerType + ")");
    }
}
