// Stand-in for the 233 ad SDK, which no registry serves: it shows no ad, only logs the request; a
// rewarded video (ad type 1) counts as watched to its end.
package com.meta.android.mpg.cm;

import android.content.Context;
import android.util.Log;

import com.meta.android.mpg.cm.api.InitCallback;

public class MetaAdApi {
    private static final MetaAdApi INSTANCE = new MetaAdApi();
    private boolean initialized;

    public static MetaAdApi get() {
        return INSTANCE;
    }

    public void init(Context context, String appId, InitCallback callback) {
        initialized = appId != null && !appId.isEmpty();
        if (initialized) {
            callback.onInitSuccess();
        } else {
            callback.onInitFailed(-1, "empty app id");
        }
    }

    public void showAd(int adType, int adPosition, AdCallback callback) {
        if (!initialized) {
            callback.onAdShowFailed(-1, "ad SDK not initialized");
            return;
        }
        Log.d("MetaAdApi", "show ad " + adType + " at " + adPosition);
        if (adType == 1) {
            callback.onAdReward();
        }
    }

    public interface AdCallback {
        void onAdReward();

        void onAdShowFailed(int code, String message);
    }
}
