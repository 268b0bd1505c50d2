/* Stand-in for the channel SDK's listener: the callbacks the channel plug-in implements. */
package com.fingerfun.psdk;

public interface GameListener {
    void onInit(int code);

    void onLogin(int code, String token);

    void onPay(int code, String msg);

    void onLogout();

    void onAntiAddiction(int state);

    void onRealName(int state);

    void onExit();
}
