/*
 * Checks the device helper on a Robolectric activity: which id source wins and is stored, the
 * permission check, and the screen size. makeActivity grants the phone-state permission before
 * each test. setDevice writes the IMEI, Wi-Fi MAC and Android ID that the helper reads, so a test
 * can switch sources between calls.
 */
package com.pelvero.jz3d.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowDisplay;
import org.robolectric.shadows.ShadowWifiInfo;

@RunWith(RobolectricTestRunner.class)
public class DeviceUtilTest {
    private static final String PHONE_STATE = "android.permission.READ_PHONE_STATE";
    private Activity activity;
    private ShadowApplication application;

    @Before
    public void makeActivity() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        application = shadowOf(activity.getApplication());
        // Granted so the IMEI can be read; the tests deny it later to cover the denied case.
        application.grantPermissions(PHONE_STATE);
    }

    private void setDevice(String imei, String mac, String androidId) {
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId(imei);
        WifiInfo wifiInfo = ShadowWifiInfo.newInstance();
        shadowOf(wifiInfo).setMacAddress(mac);
        shadowOf((WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE))
                .setConnectionInfo(wifiInfo);
        // Android reads this key from Secure for Settings.System too; Robolectric does not.
        Settings.System.putString(activity.getContentResolver(), Settings.Secure.ANDROID_ID, androidId);
    }

    private String firstDeviceId() {
        // commit writes at once, so the very next getDeviceId sees the cleared store and picks a
        // source again.
        activity.getSharedPreferences("gy_device_storage_data", Context.MODE_PRIVATE).edit().clear().commit();
        return DeviceUtil.getDeviceId(activity);
    }

    @Test
    public void deviceIdIsTheFirstSourceWithAValueAndStaysTheFirstOneStored() {
        setDevice("861234", "aa:bb:cc:dd:ee:ff", "a1b2");
        // With all three sources set, the IMEI wins and gets the imei_ prefix.
        assertEquals("imei_861234", DeviceUtil.getDeviceId(activity));
        setDevice(null, "aa:bb:cc:dd:ee:ff", "a1b2");
        // The IMEI is now gone, yet the stored id comes back unchanged.
        assertEquals("imei_861234", DeviceUtil.getDeviceId(activity));
        assertEquals("aa:bb:cc:dd:ee:ff", DeviceUtil.getMacAddress(activity));
        // Once the store is cleared, the MAC is next, with its colons turned to underscores after
        // the mac_ prefix.
        assertEquals("mac_aa_bb_cc_dd_ee_ff", firstDeviceId());
        // The placeholder MAC counts as no MAC, so the Android ID is next in line.
        setDevice(null, "02:00:00:00:00:00", "a1b2");
        assertEquals("a1b2", DeviceUtil.getAndroidId(activity));
        assertEquals("androidid_a1b2", firstDeviceId());
        application.denyPermissions(PHONE_STATE);
        // Without the permission, getIMEI answers uuid_ followed by 36 hex digits and dashes, yet
        // the following assertion shows getDeviceId still picks the Android ID.
        assertTrue(DeviceUtil.getIMEI(activity).matches("uuid_[0-9a-f-]{36}"));
        assertEquals("androidid_a1b2", firstDeviceId());
    }

    @Test
    public void permissionCheckReportsGrantedAndDenied() {
        assertEquals(PackageManager.PERMISSION_GRANTED, DeviceUtil.checkAndroidPermission(activity, PHONE_STATE));
        application.denyPermissions(PHONE_STATE);
        assertEquals(PackageManager.PERMISSION_DENIED, DeviceUtil.checkAndroidPermission(activity, PHONE_STATE));
    }

    @Test
    public void screenInchesIsTheRealDisplaysDiagonal() {
        ShadowDisplay display = shadowOf(ShadowDisplay.getDefaultDisplay());
        display.setRealWidth(1200);
        display.setRealHeight(1600);
        display.setXdpi(400);
        display.setYdpi(400);
        // 1200 and 1600 pixels at 400 dpi make 3 and 4 inches, whose diagonal is 5.
        assertEquals(5.0, DeviceUtil.getScreenInches(activity), 0.001);
    }
}
