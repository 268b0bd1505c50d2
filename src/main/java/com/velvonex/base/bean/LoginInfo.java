/*
 * Carries a login result as one JSON object of channel login parameters, which is always set and
 * read whole.
 */
package com.velvonex.base.bean;

import org.json.JSONObject;

/**
 * 登录结果，渠道登录参数（如token）放在loginParams中
 */
public class LoginInfo {
    private JSONObject loginParams;

    public JSONObject getLoginParams() {
        return loginParams;
    }

    public void setLoginParams(JSONObject loginParams) {
        this.loginParams = loginParams;
    }
}
