/*
 * Sends events from Java into the Cocos JavaScript layer by evaluating snippets that call global
 * window functions. init stores the activity in a static field that every static method reads, and
 * until it has run each call returns without effect. Each script is posted with runOnGLThread, so
 * evalString runs on the GL thread where the JS engine runs, not on the caller's thread.
 */
package org.cocos2dx.javascript.jcjSdk;

import org.cocos2dx.javascript.AppActivity;
import org.cocos2dx.lib.Cocos2dxJavascriptJavaBridge;

public class ReflectionManager {
    private static AppActivity app  = null;
    public void init(AppActivity appl)
    {
        // This instance method writes a static field, so any instance's init sets the activity for
        // all callers.
        app = appl;
    }

    public static void reflectionJs(final int code)
    {
        System.out.printf("----------------reflectionJs %d\n", code);
        if(app == null) return;
        System.out.printf("----------------reflectionJs end\n");

        app.runOnGLThread(new Runnable()  {
            @Override
            public void run()  {
                // Only code 1 has a script; any other code posts a runnable that does nothing.
                if(code == 1) //激励广告回调奖励
                    Cocos2dxJavascriptJavaBridge.evalString("window[\"as_util\"].jili_video_reward()");
            }
        });
    }

    public static void exitGame()
    {
        if(app == null) return;
        System.out.printf("----------------reflectionJs end\n");

        app.runOnGLThread(new Runnable()  {
            @Override
            public void run()  {
                Cocos2dxJavascriptJavaBridge.evalString("window[\"exitGame\"]()");
            }
        });
    }

    public static void showTip(final String text)
    {
        if(app == null) return;
        System.out.printf("----------------reflectionJs end\n");

        app.runOnGLThread(new Runnable()  {
            @Override
            public void run()  {
                // The text is escaped so that quotes or line breaks cannot end the JS string
                // literal early.
                Cocos2dxJavascriptJavaBridge.evalString("window[\"showTip\"](\"" + escapeJs(text) + "\")");
            }
        });
    }

    public static void setOppoData()
    {
        if(app == null) return;
        System.out.printf("----------------reflectionJs end\n");

        app.runOnGLThread(new Runnable()  {
            @Override
            public void run()  {
                Cocos2dxJavascriptJavaBridge.evalString("window[\"showOppo\"]()");
            }
        });
    }

    public static void loadAdConfig(String path)
    {
        if(app == null) return;
        app.runOnGLThread(new Runnable()  {
            @Override
            public void run()  {
                System.out.printf("----------------发送到js 加载广告配置\n");
                Cocos2dxJavascriptJavaBridge.evalString("window[\"loadAdConfig\"](\"" + escapeJs(path) + "\")");
            }
        });
    }

    // 转义后放入 JS 双引号字符串字面量
    private static String escapeJs(String value)
    {
        if(value == null) return null;
        // Backslashes are doubled first, because if quotes were done first the backslash added
        // before each quote would be doubled again and the quote would close the literal; for
        // example, say "hi" becomes say \"hi\".
        return value.replace("\\", "\\\\")
                .replace("\"", "\\\"")
                .replace("\n", "\\n")
                .replace("\r", "\\r");
    }
}
