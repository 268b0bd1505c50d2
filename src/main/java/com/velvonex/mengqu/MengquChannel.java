/*
 * Adapts the FingerFun SDK to the Channel abstraction. init registers one GameListener whose
 * callbacks report SDK results to the listeners that login, pay and exit store in fields, so those
 * calls must come after init and before their callbacks fire. pay also keeps the order id, so the
 * success callback can hand it back. uploadRoleInfo keeps the last role, and the exit callback
 * submits it again. The activity lifecycle methods forward straight to the SDK.
 */
package com.velvonex.mengqu;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import com.fingerfun.psdk.FingerFun;
import com.fingerfun.psdk.GameListener;
import com.fingerfun.psdk.bean.Payment;
import com.fingerfun.psdk.bean.RoleInfo;
import com.velvonex.base.bean.LoginInfo;
import com.velvonex.base.bean.Order;
import com.velvonex.base.bean.Role;
import com.velvonex.base.utils.ChannelConfigUtil;
import com.velvonex.base.utils.Log;
import com.velvonex.core.callback.CallBackListener;
import com.velvonex.core.callback.ExitListener;
import com.velvonex.core.callback.InitListener;
import com.velvonex.core.callback.PayListener;
import com.velvonex.core.parse.channel.Channel;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 当接入其他渠道sdk时，继承抽象类Channel，实现其方法
 */
public class MengquChannel extends Channel {
    /**
     * Set by login and read by onLogin, so it stays null until login has been called.
     */
    private CallBackListener<LoginInfo> mLoginListener;
    private PayListener mPayListener;
    private ExitListener mExitListener;
    /**
     * The order id of the most recent pay call, reported on success; a second pay before the first
     * result overwrites it.
     */
    private String mVelvonexOrderId;
    /**
     * The last role passed to uploadRoleInfo, or null if none was uploaded yet.
     */
    private Role mRole;

    @Override
    public void init(final Context context, final InitListener initListener) {
        super.init(context, initListener);
        Log.d("mengqu init");
        //初始化
        FingerFun.getInstance().agreedPrivacy();
        // The context must be an Activity, or this cast throws.
        FingerFun.getInstance().init((Activity) context, new GameListener() {
            @Override
            public void onInit(int code) {
                Log.d("mengqu onInit, code is " + code);
                // Only code 1000 counts as success; any other code is reported as a failure with
                // code 0 and an empty message.
                if (code == 1000) {
                    initListener.initSuccess();
                } else {
                    initListener.initFail(0, "");
                }
            }

            @Override
            public void onLogin(int code, String token) {
                Log.d("mengqu onLogin, code is " + code);
                if (code == 1000) {
                    try {
                        LoginInfo loginInfo = new LoginInfo();
                        // The SDK token is wrapped as {"token": ...} and becomes the login
                        // parameters passed upward.
                        JSONObject jsonObject = new JSONObject();
                        jsonObject.put("token", token);
                        loginInfo.setLoginParams(jsonObject);
                        //登录成功
                        mLoginListener.onSuccess(loginInfo);
                    } catch (JSONException e) {
                        // On a JSON error neither onSuccess nor onFailure is called.
                        e.printStackTrace();
                    }
                } else {
                    //登录失败
                    mLoginListener.onFailure(0, "");
                }
            }

            @Override
            public void onPay(int code, String msg) {
                Log.d("mengqu onPay, code is " + code);
                if (code == 1000) {
                    //支付成功
                    mPayListener.paySuccess(mVelvonexOrderId);
                } else {
                    //支付失败
                    mPayListener.payFail();
                }
            }

            @Override
            public void onLogout() {
                Log.d("mengqu onLogout");
                // mLogoutListener is inherited from Channel and is not assigned in this class.
                mLogoutListener.onLogoutSuccess();
            }

            @Override
            public void onAntiAddiction(int state) {
            }

            @Override
            public void onRealName(int state) {
            }

            @Override
            public void onExit() {
                Log.d("mengqu onExit");
                // With no role uploaded, the role submission is skipped, and the exit is still
                // reported as successful.
                if (mRole != null) {
                    RoleInfo roleInfo = new RoleInfo();
                    roleInfo.setServerId(mRole.getServerId());
                    roleInfo.setServerName(mRole.getServerName());
                    roleInfo.setRoleId(mRole.getRoleId());
                    roleInfo.setRoleName(mRole.getRoleName());
                    roleInfo.setRoleLevel(mRole.getRoleLevel());
                    roleInfo.setPartyName(mRole.getPartyName());
                    roleInfo.setBalance(String.valueOf(mRole.getBalance()));
                    roleInfo.setVipLevel(mRole.getVipLevel());
                    roleInfo.setRoleCTime(mRole.getRoleCreateTime());
                    // Data type 4 is used only here, on exit; uploadRoleInfo sets types 1 to 3.
                    roleInfo.setDataType(4);
                    FingerFun.getInstance().submitRoleData(roleInfo);
                }
                mExitListener.exitSuccess();
            }
        });
    }

    @Override
    public void login(CallBackListener<LoginInfo> listener) {
        Log.d("mengqu login");
        mLoginListener = listener;
        FingerFun.getInstance().login();
    }

    @Override
    public void logout() {
        Log.d("mengqu logout");
        FingerFun.getInstance().logout();
    }

    @Override
    public void pay(Order order, PayListener listener) {
        Log.d("mengqu pay");
        mVelvonexOrderId = order.getVelvonexOrderId();
        mPayListener = listener;
        Payment payment = new Payment();
        payment.setOrderId(order.getVelvonexOrderId());
        payment.setProductId(order.getProductId());
        // The order amount is passed through unchanged.
        payment.setProductPrice(order.getMoney());
        payment.setProductName(order.getProductName());
        payment.setProductDesc(order.getProductDescription());
        // The ratio comes from the channel parameter config under "rate" and defaults to 10 when
        // that key is absent.
        payment.setRatio(ChannelConfigUtil.getParamsConfig().optInt("rate", 10));
        FingerFun.getInstance().pay(payment);
    }

    @Override
    public void uploadRoleInfo(int type, Role role) {
        // This role is kept so the exit callback can submit it again.
        this.mRole = role;
        //上报角色信息
        RoleInfo roleInfo = new RoleInfo();
        roleInfo.setServerId(role.getServerId());
        roleInfo.setServerName(role.getServerName());
        roleInfo.setRoleId(role.getRoleId());
        roleInfo.setRoleName(role.getRoleName());
        roleInfo.setRoleLevel(role.getRoleLevel());
        roleInfo.setPartyName(role.getPartyName());
        roleInfo.setBalance(String.valueOf(role.getBalance()));
        roleInfo.setVipLevel(role.getVipLevel());
        roleInfo.setRoleCTime(role.getRoleCreateTime());
        // Types 1 and 2 swap to SDK data types 2 and 1, and type 3 stays 3; for any other type no
        // data type is set before submitting.
        if (type == 1) {
            roleInfo.setDataType(2);
        } else if (type == 2) {
            roleInfo.setDataType(1);
        } else if (type == 3) {
            roleInfo.setDataType(3);
        }
        FingerFun.getInstance().submitRoleData(roleInfo);
    }

    @Override
    public void exit(Context context, ExitListener listener) {
        // exitSuccess is not called here but later, from the SDK's onExit callback, which first
        // resubmits the stored role.
        mExitListener = listener;
        FingerFun.getInstance().exit();
    }

    @Override
    public void onCreate(Context context) {
        // onCreate and onResume cast the context to an Activity, while the other forwards pass no
        // context to the SDK.
        FingerFun.getInstance().onCreate((Activity) context);
    }

    @Override
    public void onStart(Context context) {
        FingerFun.getInstance().onStart();
    }

    @Override
    public void onPause(Context context) {
        FingerFun.getInstance().onPause();
    }

    @Override
    public void onRestart(Context context) {
        FingerFun.getInstance().onRestart();
    }

    @Override
    public void onResume(Context context) {
        FingerFun.getInstance().onResume((Activity) context);
    }

    @Override
    public void onStop(Context context) {
        FingerFun.getInstance().onStop();
    }

    @Override
    public void onDestroy(Context context) {
        FingerFun.getInstance().onDestroy();
    }

    @Override
    public void onNewIntent(Context context, Intent intent) {
        FingerFun.getInstance().onNewIntent(intent);
    }

    @Override
    public void onActivityResult(Context context, int requestCode, int resultCode, Intent data) {
        FingerFun.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onConfigurationChanged(Context context, Configuration newConfig) {
        FingerFun.getInstance().onConfigurationChanged(newConfig);
    }

    @Override
    public void onRequestPermissionsResult(Context activity, int requestCode, String[] permissions, int[] grantResults) {
        //将权限申请的结果转交给sdk
        FingerFun.getInstance().onRequestPermissionsResult(requestCode, permissions, grantResults);
    }
}
