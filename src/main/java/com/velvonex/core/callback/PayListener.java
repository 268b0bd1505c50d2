/*
 * The answer to a pay call: the paid order's id, or a failure that carries nothing.
 */
package com.velvonex.core.callback;

public interface PayListener {
    void paySuccess(String orderId);

    void payFail();
}
