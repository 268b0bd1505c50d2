/*
 * The test object is itself every listener the channel needs, so each answer lands in one of its
 * callbacks and, through answer, in the public answers list. run asserts nothing: it prints the
 * device values, then drives a MengquChannel session in host order, with the logout listener set
 * before init and init before login. The static role and order builders supply fixed data that
 * MengquChannelTest reuses to match exact SDK calls.
 */
package com.pelvero.jz3d;

import android.app.Activity;
import android.content.Intent;

import com.pelvero.jz3d.utils.DeviceUtil;
import com.velvonex.base.bean.LoginInfo;
import com.velvonex.base.bean.Order;
import com.velvonex.base.bean.Role;
import com.velvonex.core.callback.CallBackListener;
import com.velvonex.core.callback.ExitListener;
import com.velvonex.core.callback.InitListener;
import com.velvonex.core.callback.LogoutListener;
import com.velvonex.core.callback.PayListener;
import com.velvonex.mengqu.MengquChannel;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.List;

/**
 * Plays the hosts: as the Unity game it calls DeviceUtil; as the game's SDK layer it drives MengquChannel,
 * printing each answer. "D/FingerFun" lines are what reached the channel SDK stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class HostExample implements InitListener, CallBackListener<LoginInfo>, PayListener, ExitListener, LogoutListener {
    /**
     * Kept in arrival order and public so another test can compare it; it starts empty for each
     * new instance.
     */
    public final List<String> answers = new ArrayList<>();

    @Test
    public void run() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Sends Android log output, including the SDK's own, to standard output so it prints
        // alongside the answers.
        ShadowLog.stream = System.out;
        // getDeviceId runs twice so the output shows whether the second call returns the stored
        // id.
        System.out.println("getDeviceId: " + DeviceUtil.getDeviceId(activity) + ", again: " + DeviceUtil.getDeviceId(activity)
                + "\ngetIMEI: " + DeviceUtil.getIMEI(activity) + "\ngetMacAddress: " + DeviceUtil.getMacAddress(activity)
                + "\ngetAndroidId: " + DeviceUtil.getAndroidId(activity) + "\ncheckAndroidPermission READ_PHONE_STATE: "
                + DeviceUtil.checkAndroidPermission(activity, "android.permission.READ_PHONE_STATE")
                + "\ngetScreenInches: " + DeviceUtil.getScreenInches(activity));

        MengquChannel channel = new MengquChannel();
        // This must come before logout, the only call whose answer goes to this stored listener.
        channel.setLogoutListener(this);
        channel.init(activity, this);
        channel.onCreate(activity);
        channel.onStart(activity);
        channel.onResume(activity);
        channel.onNewIntent(activity, new Intent(Intent.ACTION_VIEW));
        channel.login(this);
        channel.uploadRoleInfo(1, role());
        channel.pay(order("order-1"), this);
        channel.onPause(activity);
        channel.onStop(activity);
        channel.logout();
        // Exit follows logout here; the channel tests show it still answers exitSuccess, and
        // because a role was reported it resubmits that role.
        channel.exit(activity, this);
        channel.onDestroy(activity);
    }

    /**
     * A fixed role whose values the channel tests match in the SDK's logged role record.
     */
    public static Role role() {
        Role role = new Role();
        role.setServerId("s1");
        role.setServerName("Server 1");
        role.setRoleId("r1");
        role.setRoleName("Hero");
        role.setRoleLevel("12");
        role.setPartyName("Guild");
        role.setBalance(300);
        role.setVipLevel("2");
        role.setRoleCreateTime("1700000000");
        return role;
    }

    /**
     * A fixed order: the given id plus product gem60 at money 6, matched field by field in
     * MengquChannelTest.
     */
    public static Order order(String orderId) {
        Order order = new Order();
        order.setVelvonexOrderId(orderId);
        order.setProductId("gem60");
        order.setMoney(6);
        order.setProductName("60 gems");
        order.setProductDescription("A bag of gems");
        return order;
    }

    private void answer(String answer) {
        answers.add(answer);
        System.out.println(answer);
    }

    @Override
    public void initSuccess() {
        answer("initSuccess");
    }

    @Override
    public void initFail(int code, String msg) {
        answer("initFail " + code + " " + msg);
    }

    @Override
    public void onSuccess(LoginInfo result) {
        // optString gives an empty string when the login params carry no token.
        answer("login " + result.getLoginParams().optString("token"));
    }

    @Override
    public void onFailure(int code, String msg) {
        answer("loginFail " + code + " " + msg);
    }

    @Override
    public void paySuccess(String orderId) {
        answer("paySuccess " + orderId);
    }

    @Override
    public void payFail() {
        answer("payFail");
    }

    @Override
    public void exitSuccess() {
        answer("exitSuccess");
    }

    @Override
    public void onLogoutSuccess() {
        answer("logoutSuccess");
    }
}
