/*
 * A single static helper that returns the Wi-Fi MAC address, or an empty string where Android
 * hands back its placeholder in place of a real address.
 */
package com.pelvero.jz3d.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.net.wifi.WifiManager;

public class UtilsHelper {
    /**
     * 通过WifiManager的连接信息获取Wi-Fi的MAC地址，需要"android.permission.ACCESS_WIFI_STATE"权限
     */
    @SuppressLint("HardwareIds")
    public static String getMacAddress(Activity activity) {
        WifiManager wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
        // A null address fails the equals check below, so it comes back as null rather than as an
        // empty string.
        String mac = wifiManager.getConnectionInfo().getMacAddress();
        // Android 6+ gives every device this placeholder in place of its MAC.
        return "02:00:00:00:00:00".equals(mac) ? "" : mac;
    }
}
