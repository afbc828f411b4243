// Stand-in for the Cocos2d-x engine's JS bridge: no JS engine runs here, so the script that the
// game would evaluate is logged.
package org.cocos2dx.lib;

import android.util.Log;

public class Cocos2dxJavascriptJavaBridge {
    public static void evalString(String value) {
        Log.d("Cocos2dxJavascriptJavaBridge", value);
    }
}
