/*
 * Runs the game activity. On creation it initializes the helper SDKs and asks the game's JS to
 * load the ad config; JS later hands back the parsed config and an allow flag. Full-screen video
 * ads run on a main-looper timer: the first run waits the config's first delay, then repeats at
 * its interval, and an ad is shown only while the flag is set. Rewards and show failures go back
 * to JS through ReflectionManager.
 */
package org.cocos2dx.javascript;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.meta.android.mpg.cm.MetaAdApi;
import com.zenbevio.pa.PaManager;

import org.cocos2dx.javascript.jcjSdk.ReflectionManager;
import org.cocos2dx.javascript.jcjSdk.jsCallJavaMager;
import org.cocos2dx.lib.Cocos2dxActivity;

import java.util.Map;

public class AppActivity extends Cocos2dxActivity {
    // 游戏 JS 从这里读取广告配置（assets 下）
    public static String AdConfigPath = "adConfig.json";

    /**
     * Bound to the main looper, so the timer task runs on the UI thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Map<String, Double> adConfig;
    private boolean adState;

    // 定时全屏视频：只在游戏允许时展示
    private final Runnable gameAdTask = new Runnable() {
        @Override
        public void run() {
            if (adState) {
                showAd(2, 0);
            }
            handler.postDelayed(this, delayMillis("interval_time_quanpingshiping_AD"));
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PaManager.init(this);
        new jsCallJavaMager().init(this);
        new ReflectionManager().init(this);
        // Must come after ReflectionManager.init, because ReflectionManager drops events sent
        // before init.
        ReflectionManager.loadAdConfig(AdConfigPath);
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back never finishes the activity; JS decides whether to exit.
        ReflectionManager.exitGame();
    }

    public void initAdConfig(Map<String, Double> config) {
        adConfig = config;
    }

    // adType: 1 激励视频, 2 全屏视频, 3 插屏
    public void showAd(int adType, int adPosition) {
        MetaAdApi.get().showAd(adType, adPosition, new MetaAdApi.AdCallback() {
            @Override
            public void onAdReward() {
                // reflectionJs(1) makes JS run jili_video_reward.
                ReflectionManager.reflectionJs(1);
            }

            @Override
            public void onAdShowFailed(int code, String message) {
                ReflectionManager.showTip(message);
            }
        });
    }

    public void setAdState(boolean state) {
        adState = state;
    }

    public void runGameAdTimer() {
        // A call made before initAdConfig is silently ignored.
        if (adConfig == null) return;
        // Clears any pending run first, so repeated calls leave one chain of ticks, not several.
        stopGameAdTimer();
        handler.postDelayed(gameAdTask, delayMillis("first_time_quanpingshiping_AD"));
    }

    public void stopGameAdTimer() {
        handler.removeCallbacks(gameAdTask);
    }

    /**
     * Config values are seconds: 5.0 becomes 5000 ms and 0.5 becomes 500. A key missing from the
     * map unboxes null and throws NullPointerException.
     */
    private long delayMillis(String key) {
        return (long) (adConfig.get(key) * 1000);
    }
}
