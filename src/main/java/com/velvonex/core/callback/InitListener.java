/*
 * The answer to a channel's init: success, or a failure code with a message.
 */
package com.velvonex.core.callback;

public interface InitListener {
    void initSuccess();

    void initFail(int code, String msg);
}
