/*
 * Application subclass that, when the process starts, attaches the auth SDK, starts the Meta ad
 * SDK with a callback that only logs, and then pre-initialises Umeng analytics.
 */
package org.cocos2dx.javascript;

import android.app.Application;
import android.util.Log;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.InitCallback;
import com.umeng.commonsdk.UMConfigure;
import com.wh.authsdk.AuthApplication;

public class DemoApplication extends Application {
    @Override
    public void onCreate() {
        // This runs before super.onCreate, so it comes ahead of the base Application setup and
        // both SDK calls below.
        AuthApplication.attach(this);
        super.onCreate();
        init233Sdk();

        preInitUmengSdk();

    }

    private void  init233Sdk(){
        // All three callbacks only write to the log, and a failure's code and message are logged
        // with no retry.
        MetaAdApi.get().init(this, "YOUR_META_APP_ID", new InitCallback() {
            @Override
            public void onInitialized(String s) {
                Log.d("DemoApplication", "onInit: " + s);
            }

            @Override
            public void onInitSuccess() {
                Log.d("DemoApplication", "onInitSuccess");
            }

            @Override
            public void onInitFailed(int code, String msg) {
                Log.d("233平台", String.format("onInitFailed: code: %1d,  msg: %2s", code, msg));

            }
        });
    }

    /**
     * Only preInit is called here; the full Umeng initialisation is not started in this class.
     */
    private  void preInitUmengSdk(){
        Log.i("友盟", "开始预加载");
        /**
         * 提前初始化
         */
        UMConfigure.preInit(this, "YOUR_UMENG_APP_KEY", "万宁五子棋233");
    }

}
