/*
 * Reads the channel parameters once, at init, and keeps them in one static object that every
 * caller of getParamsConfig shares.
 */
package com.velvonex.base.utils;

import android.content.Context;

import org.json.JSONObject;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * 渠道参数配置，来自assets中的channel_config.json；文件或键缺失时为空对象
 */
public class ChannelConfigUtil {
    private static JSONObject sParamsConfig = new JSONObject();

    public static void init(Context context) {
        try (InputStream in = context.getAssets().open("channel_config.json")) {
            // The object is replaced only after the whole file has been read and parsed, so a
            // failure keeps the object from before.
            sParamsConfig = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8));
        } catch (Exception e) {
            Log.d("channel config not read: " + e);
        }
    }

    public static JSONObject getParamsConfig() {
        return sParamsConfig;
    }
}
