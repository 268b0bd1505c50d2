/*
 * Drives a MengquChannel against the FingerFun class and checks both sides of it. One side is the
 * SDK calls the channel makes, read back from the log under the FingerFun tag. The other is the
 * answers collected by a HostExample that serves as every listener. @Before inits a fresh channel,
 * so each test's answers begin with initSuccess. sdkListener lets a test feed codes straight to
 * the GameListener the channel registered.
 */
package com.velvonex.mengqu;

import static com.pelvero.jz3d.HostExample.order;
import static com.pelvero.jz3d.HostExample.role;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Configuration;

import com.fingerfun.psdk.FingerFun;
import com.fingerfun.psdk.GameListener;
import com.pelvero.jz3d.HostExample;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MengquChannelTest {
    /**
     * JUnit builds a new test object for each test, so this host and its answers list start empty
     * every time.
     */
    private final HostExample host = new HostExample();
    private Activity activity;
    private MengquChannel channel;

    @Before
    public void initChannel() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        channel = new MengquChannel();
        channel.setLogoutListener(host);
        channel.init(activity, host);
    }

    private static List<String> sdkCalls() {
        return ShadowLog.getLogsForTag("FingerFun").stream().map(log -> log.msg).collect(Collectors.toList());
    }

    private static String lastSdkCall() {
        return sdkCalls().get(sdkCalls().size() - 1);
    }

    /** For answers the SDK stand-in never gives. */
    private static GameListener sdkListener() throws Exception {
        // Reads the singleton's private listener field, which holds the GameListener the channel
        // passed to init.
        Field field = FingerFun.class.getDeclaredField("listener");
        field.setAccessible(true);
        return (GameListener) field.get(FingerFun.getInstance());
    }

    @Test
    public void initAndLoginAnswerSuccessWithTheTokenInTheLoginParams() {
        channel.login(host);
        assertEquals("initSuccess", host.answers.get(0));
        assertTrue(host.answers.get(1).matches("login [0-9a-f-]{36}"));
    }

    @Test
    public void sdkFailureCodesAreReportedAsFailures() throws Exception {
        channel.login(host);
        // Drops the answers from @Before's init and from this login, so only the injected failures
        // remain.
        host.answers.clear();
        sdkListener().onInit(1001);
        sdkListener().onLogin(1001, null);
        // 1001 differs from the 1000 that brings success in the pay test; the channel reports code
        // 0 with an empty message, so each answer ends in a space.
        assertEquals(List.of("initFail 0 ", "loginFail 0 "), host.answers);
    }

    @Test
    public void logoutAnswersThroughTheHostsLogoutListener() {
        channel.logout();
        assertEquals("logout", lastSdkCall());
        // logout takes no listener, so logoutSuccess reaches the host through the one set in
        // @Before.
        assertEquals(List.of("initSuccess", "logoutSuccess"), host.answers);
    }

    @Test
    public void payHandsTheOrderToTheSdkAndThePaidAnswerReportsTheLatestOrderId() throws Exception {
        channel.pay(order("o1"), host);
        channel.pay(order("o2"), host);
        // The SDK payment mirrors the order, with the order id as orderId and money as
        // productPrice, plus ratio=10.
        assertEquals("pay Payment{orderId=o2, productId=gem60, productPrice=6, productName=60 gems,"
                + " productDesc=A bag of gems, ratio=10}", lastSdkCall());
        sdkListener().onPay(1000, "");
        // Each pay first gets a payFail; the injected success then reports o2, the latest order,
        // even though the message is empty.
        assertEquals(List.of("initSuccess", "payFail", "payFail", "paySuccess o2"), host.answers);
    }

    @Test
    public void roleTypesAreMappedToSdkDataTypes() {
        // Type 1 is sent as dataType 2, type 2 as 1 and type 3 as 3, and the other fields are
        // copied across.
        channel.uploadRoleInfo(1, role());
        assertEquals("submitRoleData RoleInfo{serverId=s1, serverName=Server 1, roleId=r1, roleName=Hero,"
                + " roleLevel=12, partyName=Guild, balance=300, vipLevel=2, roleCTime=1700000000, dataType=2}",
                lastSdkCall());
        channel.uploadRoleInfo(2, role());
        assertTrue(lastSdkCall().endsWith("dataType=1}"));
        channel.uploadRoleInfo(3, role());
        assertTrue(lastSdkCall().endsWith("dataType=3}"));
        // Type 5 still makes a new SDK call, but that call carries no dataType.
        channel.uploadRoleInfo(5, role());
        assertFalse(lastSdkCall().contains("dataType"));
    }

    @Test
    public void exitReportsTheLastRoleWithType4OnlyWhenOneWasReported() {
        channel.exit(activity, host);
        assertEquals("exit", lastSdkCall());
        channel.uploadRoleInfo(3, role());
        channel.exit(activity, host);
        // After a role has been reported, the last SDK call on exit is that role resubmitted with
        // dataType 4.
        assertTrue(lastSdkCall().matches("submitRoleData RoleInfo\\{serverId=s1, .*dataType=4}"));
        assertEquals(List.of("initSuccess", "exitSuccess", "exitSuccess"), host.answers);
    }

    @Test
    public void lifecycleCallsAreHandedOnToTheSdk() {
        channel.onCreate(activity);
        channel.onStart(activity);
        channel.onResume(activity);
        channel.onPause(activity);
        channel.onStop(activity);
        channel.onRestart(activity);
        channel.onNewIntent(activity, new Intent("open"));
        channel.onActivityResult(activity, 7, Activity.RESULT_OK, null);
        channel.onConfigurationChanged(activity, new Configuration());
        channel.onRequestPermissionsResult(activity, 9, new String[]{"p"}, new int[]{0});
        channel.onDestroy(activity);
        List<String> calls = sdkCalls().stream().map(call -> call.split(" ")[0]).collect(Collectors.toList());
        // agreedPrivacy and then init come from @Before; after them, each lifecycle call reaches
        // the SDK exactly once, in the order it was made.
        assertEquals(List.of("agreedPrivacy", "init", "onCreate", "onStart", "onResume", "onPause", "onStop",
                "onRestart", "onNewIntent", "onActivityResult", "onConfigurationChanged",
                "onRequestPermissionsResult", "onDestroy"), calls);
    }
}
