/*
 * Sends debug messages to Android's log under the single tag "velvonex".
 */
package com.velvonex.base.utils;

public class Log {
    private static final String TAG = "velvonex";

    public static void d(String msg) {
        android.util.Log.d(TAG, msg);
    }
}
