/*
 * A generic success-or-failure answer; the login call uses it with LoginInfo.
 */
package com.velvonex.core.callback;

/**
 * 渠道回调：成功时带回结果，失败时带回错误码和信息
 */
public interface CallBackListener<T> {
    void onSuccess(T result);

    void onFailure(int code, String msg);
}
