/*
 * Stand-in for the channel SDK, a sign-in and billing service that can't be had here. It logs every
 * call under the tag "FingerFun" and answers at once: init, login (with a fresh token), logout and
 * exit succeed (code 1000); pay always answers unpaid.
 */
package com.fingerfun.psdk;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;
import android.util.Log;

import com.fingerfun.psdk.bean.Payment;
import com.fingerfun.psdk.bean.RoleInfo;

import java.util.Arrays;
import java.util.UUID;

public class FingerFun {
    private static final String TAG = "FingerFun";
    private static final int SUCCESS = 1000;
    private static final FingerFun INSTANCE = new FingerFun();
    private GameListener listener;

    public static FingerFun getInstance() {
        return INSTANCE;
    }

    private static void log(String call) {
        Log.d(TAG, call);
    }

    public void agreedPrivacy() {
        log("agreedPrivacy");
    }

    public void init(Activity activity, GameListener listener) {
        log("init " + activity);
        this.listener = listener;
        listener.onInit(SUCCESS);
    }

    public void login() {
        log("login");
        listener.onLogin(SUCCESS, UUID.randomUUID().toString());
    }

    public void logout() {
        log("logout");
        listener.onLogout();
    }

    public void pay(Payment payment) {
        log("pay " + payment);
        listener.onPay(SUCCESS + 1, "unpaid");
    }

    public void submitRoleData(RoleInfo roleInfo) {
        log("submitRoleData " + roleInfo);
    }

    public void exit() {
        log("exit");
        listener.onExit();
    }

    public void onCreate(Activity activity) {
        log("onCreate " + activity);
    }

    public void onStart() {
        log("onStart");
    }

    public void onPause() {
        log("onPause");
    }

    public void onRestart() {
        log("onRestart");
    }

    public void onResume(Activity activity) {
        log("onResume " + activity);
    }

    public void onStop() {
        log("onStop");
    }

    public void onDestroy() {
        log("onDestroy");
    }

    public void onNewIntent(Intent intent) {
        log("onNewIntent " + intent);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        log("onActivityResult " + requestCode + " " + resultCode + " " + data);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        log("onConfigurationChanged " + newConfig);
    }

    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        log("onRequestPermissionsResult " + requestCode + " " + Arrays.toString(permissions) + " " + Arrays.toString(grantResults));
    }
}
