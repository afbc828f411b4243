/*
 * Robolectric tests that drive the app through the static entry points of jsCallJavaMager and
 * ReflectionManager. They check results only through logs: each shown ad logs one line under the
 * MetaAdApi tag, and each script sent to the game logs one line under the JS bridge tag. Every
 * test starts from a set-up activity whose onCreate has already sent one loadAdConfig script, so
 * the expected JS lists begin with it. Timer tests advance the paused main looper with idleFor.
 */
package org.cocos2dx.javascript;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.meta.android.mpg.cm.MetaAdApi;
import com.meta.android.mpg.cm.api.InitCallback;

import org.cocos2dx.javascript.jcjSdk.ReflectionManager;
import org.cocos2dx.javascript.jcjSdk.jsCallJavaMager;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

import java.io.InputStream;
import java.time.Duration;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    private AppActivity activity;

    @Before
    public void start() {
        // setup() drives the activity through onCreate and resume, so the init work and the first
        // script have already run.
        activity = Robolectric.buildActivity(AppActivity.class).setup().get();
    }

    private static List<String> logs(String tag) {
        return ShadowLog.getLogsForTag(tag).stream().map(item -> item.msg).collect(Collectors.toList());
    }

    private static List<String> js() {
        return logs("Cocos2dxJavascriptJavaBridge");
    }

    /**
     * Advances the clock, then returns every ad logged so far in the test, not only those in this
     * window; that is why counts go 1 then 2.
     */
    private static int adsAfter(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
        return logs("MetaAdApi").size();
    }

    @Test
    public void startsAppAndSendsAdConfigPath() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof DemoApplication);
        assertEquals("万宁五子棋", activity.getApplicationInfo().loadLabel(activity.getPackageManager()));
        assertTrue(logs("DemoApplication").contains("onInitSuccess"));
        assertEquals(List.of("window[\"loadAdConfig\"](\"adConfig.json\")"), js());
    }

    @Test
    public void answersQueriesFromJs() {
        assertEquals("233", jsCallJavaMager.setSdk());
        assertEquals(3, jsCallJavaMager.sum(1));
    }

    @Test
    public void shippedAdConfigTimesFirstGameAd() throws Exception {
        // The asserts below pin the shipped first delay above 29 seconds and at most 30.
        try (InputStream in = activity.getAssets().open(jsCallJavaMager.getJsonPath())) {
            jsCallJavaMager.initAdConfig(new String(in.readAllBytes(), "UTF-8"));
        }
        jsCallJavaMager.setAdState();
        jsCallJavaMager.runGameAdTimer();
        assertEquals(0, adsAfter(29));
        assertEquals(1, adsAfter(1));
    }

    @Test
    public void gameAdTimerRunsByIntervalOnlyWhileAllowed() {
        // With no config yet, this call does nothing.
        jsCallJavaMager.runGameAdTimer();
        // Values must be JSON strings here. First tick at 5 s, then every 10 s.
        jsCallJavaMager.initAdConfig("{\"fanhui_AD\":\"1\",\"first_time_quanpingshiping_AD\":\"5\","
                + "\"interval_time_quanpingshiping_AD\":\"10\",\"chaping_AD\":\"1\",\"quanpingshiping_to_jilishiping\":\"0\"}");
        jsCallJavaMager.runGameAdTimer();
        jsCallJavaMager.runGameAdTimer();
        // The 5 s tick fires with the flag off, so no ad is shown; it reschedules for 15 s.
        assertEquals(0, adsAfter(5));
        jsCallJavaMager.setAdState();
        // The ticks at 15 s and 25 s each show one ad, which proves the two earlier run calls left
        // a single chain.
        assertEquals(1, adsAfter(10));
        assertEquals(2, adsAfter(10));
        jsCallJavaMager.stopGameAdTimer();
        assertEquals(2, adsAfter(100));
    }

    @Test
    public void badAdConfigThrows() {
        // A numeric value throws NullPointerException and a non-numeric string throws
        // NumberFormatException.
        assertThrows(NullPointerException.class, () -> jsCallJavaMager.initAdConfig("{\"fanhui_AD\":1}"));
        assertThrows(NumberFormatException.class, () -> jsCallJavaMager.initAdConfig("{\"fanhui_AD\":\"one\"}"));
    }

    @Test
    public void rewardedVideoAloneRewardsJs() {
        jsCallJavaMager.callShowAd(1, 4);
        jsCallJavaMager.callShowAd(2, 4);
        jsCallJavaMager.callShowAd(3, 4);
        assertEquals(List.of("show ad 1 at 4", "show ad 2 at 4", "show ad 3 at 4"), logs("MetaAdApi"));
        // Only the type-1 ad is rewarded, so exactly one script follows loadAdConfig.
        assertEquals("window[\"as_util\"].jili_video_reward()", js().get(1));
        assertEquals(2, js().size());
    }

    @Test
    public void failedAdReachesPlayerAsTip() {
        // An empty app id fails init and leaves the SDK uninitialized, so the next show fails and
        // its message reaches JS as showTip.
        MetaAdApi.get().init(activity, "", new InitCallback() {
            public void onInitialized(String s) {}
            public void onInitSuccess() {}
            public void onInitFailed(int code, String message) {}
        });
        jsCallJavaMager.callShowAd(1, 0);
        assertEquals(List.of("window[\"loadAdConfig\"](\"adConfig.json\")",
                "window[\"showTip\"](\"ad SDK not initialized\")"), js());
    }

    @Test
    public void sendsEventsToJsEscaped() {
        // Back sends exitGame. reflectionJs(2) sends nothing. In showTip, quotes, backslashes and
        // newlines are escaped, and a null path arrives as the string "null".
        activity.onBackPressed();
        ReflectionManager.showTip("a\"b\\\n");
        ReflectionManager.setOppoData();
        ReflectionManager.loadAdConfig(null);
        ReflectionManager.reflectionJs(2);
        assertEquals(List.of("window[\"loadAdConfig\"](\"adConfig.json\")", "window[\"exitGame\"]()",
                "window[\"showTip\"](\"a\\\"b\\\\\\n\")", "window[\"showOppo\"]()",
                "window[\"loadAdConfig\"](\"null\")"), js());
    }

    @Test
    public void dropsEventsBeforeInit() {
        // After init(null), every later event is dropped, so only the onCreate script remains.
        new ReflectionManager().init(null);
        ReflectionManager.reflectionJs(1);
        ReflectionManager.exitGame();
        ReflectionManager.showTip("tip");
        ReflectionManager.setOppoData();
        ReflectionManager.loadAdConfig("adConfig.json");
        assertEquals(1, js().size());
    }
}
