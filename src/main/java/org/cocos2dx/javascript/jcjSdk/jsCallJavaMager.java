/*
 * Static methods the JS side calls into, each passing ad requests or config to the activity stored
 * by init. init must run first: except for hello, getJsonPath, setSdk, sum and the parsing in
 * initAdConfig, the methods use the static app field directly and throw NullPointerException while
 * it is null.
 */
package org.cocos2dx.javascript.jcjSdk;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.Map;

import org.cocos2dx.javascript.AppActivity;

public class jsCallJavaMager {
    private static AppActivity app  = null;
    public void init(AppActivity appl)
    {
        app = appl;
    }

    public static void hello(String str)
    {
        System.out.println(str);
    }

    public static void callShowAd(int adType, int adPosition)
    {
        System.out.printf("----------------callShowAd 获得的参数：%d, %d\n", adType, adPosition);
        System.out.printf("----------------callShowAd end\n");
        app.showAd(adType, adPosition);
    }

    public static void setAdState()
    {
        app.setAdState(true);
    }

    public static void runGameAdTimer()
    {
        System.out.println("----------------开启定时器");
        app.runGameAdTimer();
    }

    public static void stopGameAdTimer()
    {
        System.out.println("----------------关闭定时器");
        app.stopGameAdTimer();
    }

    public static String getJsonPath()
    {
       return  AppActivity.AdConfigPath;
    }

    public static void initAdConfig(String json)
    {
        // String转json
        JSONObject jsonObject= JSON.parseObject(json);
        Map<String, Double> adConfig = new HashMap<String, Double>();
        // Each value goes through toString and then parseDouble, so a JSON number 30 and a string
        // "30" both give 30.0. A missing key makes get return null and throws
        // NullPointerException, and a non-numeric value throws NumberFormatException.
        double fanhui_AD  = Double.parseDouble(jsonObject.get("fanhui_AD").toString());
        double first_time_quanpingshiping_AD  = Double.parseDouble(jsonObject.get("first_time_quanpingshiping_AD").toString());
        double interval_time_quanpingshiping_AD  = Double.parseDouble(jsonObject.get("interval_time_quanpingshiping_AD").toString());
        double chaping_AD  = Double.parseDouble(jsonObject.get("chaping_AD").toString());
        double quanpingshiping_to_jilishiping  = Double.parseDouble(jsonObject.get("quanpingshiping_to_jilishiping").toString());

        // The map keys are the same as the JSON keys, so the activity looks values up by the same
        // names.
        adConfig.put("fanhui_AD",   fanhui_AD);
        adConfig.put("first_time_quanpingshiping_AD",  first_time_quanpingshiping_AD);
        adConfig.put("interval_time_quanpingshiping_AD",  interval_time_quanpingshiping_AD);
        adConfig.put("chaping_AD",   chaping_AD);
        adConfig.put("quanpingshiping_to_jilishiping",  quanpingshiping_to_jilishiping);

        app.initAdConfig(adConfig);
    }


    public static String setSdk()
    {
        // The same fixed identifier is returned to JS on every call.
        return "233";
    }

    public static int sum(int a)
    {
        // For example, sum(3) returns 5, and at Integer.MAX_VALUE the addition wraps to a negative
        // value.
        return a+2;
    }
}
