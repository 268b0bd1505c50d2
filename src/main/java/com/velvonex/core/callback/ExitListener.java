/*
 * The answer a channel gives once its exit call has gone through.
 */
package com.velvonex.core.callback;

public interface ExitListener {
    void exitSuccess();
}
