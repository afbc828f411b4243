// Stand-in for the sign-in SDK, which is not rebuilt here: attach signs nobody in, it only logs.
package com.wh.authsdk;

import android.app.Application;
import android.util.Log;

public class AuthApplication {
    public static void attach(Application application) {
        Log.d("AuthApplication", "attach " + application.getPackageName());
    }
}
