/*
 * Defines the contract of a channel plug-in that a game's SDK layer drives. Login, pay, role
 * reports and exit each answer through a listener, and the Android activity lifecycle is handed on
 * one call at a time. The caller sets the logout listener first, then calls init, and only after
 * that the other methods, as the host example does. Logout takes no listener argument, so its
 * answer can only go to the one stored earlier.
 */
package com.velvonex.core.parse.channel;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.velvonex.base.bean.LoginInfo;
import com.velvonex.base.bean.Order;
import com.velvonex.base.bean.Role;
import com.velvonex.base.utils.ChannelConfigUtil;
import com.velvonex.core.callback.CallBackListener;
import com.velvonex.core.callback.ExitListener;
import com.velvonex.core.callback.InitListener;
import com.velvonex.core.callback.LogoutListener;
import com.velvonex.core.callback.PayListener;

/**
 * 渠道的抽象类：游戏的SDK层创建它，交给它登出监听，并调用以下方法
 */
public abstract class Channel {
    /**
     * Shared with subclasses, which answer logouts through it; it stays null until
     * setLogoutListener is called.
     */
    protected LogoutListener mLogoutListener;

    public void setLogoutListener(LogoutListener logoutListener) {
        mLogoutListener = logoutListener;
    }

    // 读取渠道参数配置，子类随后初始化渠道sdk
    public void init(Context context, InitListener initListener) {
        // This base step never calls initListener, so any init answer has to come from the
        // subclass.
        ChannelConfigUtil.init(context);
    }

    public abstract void login(CallBackListener<LoginInfo> listener);

    public abstract void logout();

    public abstract void pay(Order order, PayListener listener);

    public abstract void uploadRoleInfo(int type, Role role);

    public abstract void exit(Context context, ExitListener listener);

    public abstract void onCreate(Context context);

    public abstract void onStart(Context context);

    public abstract void onPause(Context context);

    public abstract void onRestart(Context context);

    public abstract void onResume(Context context);

    public abstract void onStop(Context context);

    public abstract void onDestroy(Context context);

    public abstract void onNewIntent(Context context, Intent intent);

    public abstract void onActivityResult(Context context, int requestCode, int resultCode, Intent data);

    public abstract void onConfigurationChanged(Context context, Configuration newConfig);

    public abstract void onRequestPermissionsResult(Context activity, int requestCode, String[] permissions, int[] grantResults);
}
