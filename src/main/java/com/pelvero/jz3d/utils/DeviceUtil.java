/*
 * Builds a device identifier once and caches it in private SharedPreferences, so every later call
 * returns the first value stored. getDeviceId tries the IMEI, then the MAC address, then the
 * Android id, and falls back to a random UUID, tagging each with a source prefix. getIMEI relies
 * on checkAndroidPermission for its READ_PHONE_STATE gate. getScreenInches is separate from the
 * identifier logic and computes the physical screen diagonal.
 */
package com.pelvero.jz3d.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.WindowManager;

import java.util.UUID;

public class DeviceUtil {
    private static final String DEVICE_SP_NAME = "gy_device_storage_data";
    private static final String DEVICE_SP_KEY = "gy_device_storage_data_key";
    /**
     * 获取设备的唯一标识，采用优先级，先是IMEI，再是MAC地址，再是androidId，如果都不行，那么生成一个uuid
     */

    public static String getDeviceId(Activity activity) {
        SharedPreferences sharedPreferences = activity.getApplicationContext().getSharedPreferences(
                DEVICE_SP_NAME, Context.MODE_PRIVATE);
        // Once the key exists, detection is skipped entirely, so a source that becomes available
        // later, such as a newly granted phone permission, never replaces the cached identifier.
        if (sharedPreferences.contains(DEVICE_SP_KEY)) {
            return sharedPreferences.getString(DEVICE_SP_KEY, "");
        } else {
            String deviceId = "";
            try {
                if (TextUtils.isEmpty(deviceId)) {
                    String IMEI = getIMEI(activity);
                    // When READ_PHONE_STATE is not granted, getIMEI returns "uuid_" plus a random
                    // uuid, which is no IMEI, so the MAC and Android id steps are tried next.
                    if (!TextUtils.isEmpty(IMEI) && !IMEI.startsWith("uuid_")) {
                        deviceId = "imei_" + IMEI;
                    }
                }
                if (TextUtils.isEmpty(deviceId)) {
                    String Mac = getMacAddress(activity);
                    if (!TextUtils.isEmpty(Mac)) {
                        // Colons are turned into underscores, so a MAC of 12:34:56:78:9a:bc is
                        // stored as mac_12_34_56_78_9a_bc.
                        deviceId = "mac_" + Mac.replace(":", "_");
                    }
                }
                if (TextUtils.isEmpty(deviceId)) {
                    String androidId = getAndroidId(activity);
                    if (!TextUtils.isEmpty(androidId)) {
                        deviceId = "androidid_" + androidId;
                    }
                }
            } catch (Exception e) {
                Log.e("unity", e.getMessage());
            }
            if (TextUtils.isEmpty(deviceId)) {
                deviceId = "uuid_" + getUUID();
            }
            SharedPreferences.Editor editor = sharedPreferences.edit();
            editor.putString(DEVICE_SP_KEY, deviceId);
            // apply writes in the background, and the value is returned at once without waiting
            // for the write to finish.
            editor.apply();
            return deviceId;
        }

    }

    /**
     * 通过TelephonyManager对象的getDeviceId()方法获取设备的IMEI，需要"android.permission.READ_PHONE_STATE"权限，
     * 在android 6.0以上的系统上需要做运行时权限检测和在清单文件中加上该权限的声明
     * <p>
     * 已授权时直接返回getDeviceId()的结果（可能为null）；未授权或出现异常时返回"uuid_"加上随机生成的uuid
     */
    public static String getIMEI(Activity activity) {
        String retDeviceId = "";

        try {
            if (checkAndroidPermission(activity, "android.permission.READ_PHONE_STATE") == PackageManager.PERMISSION_GRANTED) {
                TelephonyManager
                        telephonyManager = (TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE);
                // This return skips the uuid_ fallback below, so a null or empty device id from
                // the phone service reaches the caller unchanged.
                return telephonyManager.getDeviceId();
            }
        } catch (Exception e) {
            Log.e("unity", e.getMessage());
        }

        if (TextUtils.isEmpty(retDeviceId)) {
            retDeviceId = "uuid_" + getUUID();
        }

        return retDeviceId;
    }

    @SuppressLint("MissingPermission")
    public static String getMacAddress(Activity activity) {
        return UtilsHelper.getMacAddress(activity);
    }

    public static String getUUID() {
        return UUID.randomUUID().toString();
    }


    /**
     * Returns an empty string, never null, when no id is found, and getDeviceId then moves on to
     * the UUID fallback.
     */
    public static String getAndroidId(Activity activity) {
        String retDeviceId = Settings.System.getString(activity.getContentResolver(), Settings.Secure.ANDROID_ID);

        if (TextUtils.isEmpty(retDeviceId)) {
            retDeviceId = "";
        }
        return retDeviceId;
    }

    private static int getCurrentAndroidVersion() {
        return Build.VERSION.SDK_INT;
    }

    public static int checkAndroidPermission(Activity activity, String permisson) {
        int checkPermission = PackageManager.PERMISSION_GRANTED;

        // Runtime permissions exist only from Android 6.0 (API 23), and on older systems
        // permissions are granted at install, so GRANTED is assumed.
        if (getCurrentAndroidVersion() >= Build.VERSION_CODES.M) {
            checkPermission = activity.checkSelfPermission(permisson);
        }

        return checkPermission;

    }

    public static double getScreenInches(Activity activity){
        WindowManager wm = (WindowManager) activity.getSystemService(Context.WINDOW_SERVICE);
        Display display = wm.getDefaultDisplay();
        final DisplayMetrics dm = new DisplayMetrics();
        DisplayMetrics dm2 = new DisplayMetrics();
        display.getMetrics(dm);
        display.getRealMetrics(dm2);

        // 使用包含虚拟按键的整个屏幕的宽高计算对角线长度
        double x = Math.pow(dm2.widthPixels / dm2.xdpi, 2);
        double y = Math.pow(dm2.heightPixels / dm2.ydpi, 2);
        return Math.sqrt(x + y);
    }
}
