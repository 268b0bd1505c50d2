/*
 * Set on a channel ahead of time, it hears each logout and takes no arguments.
 */
package com.velvonex.core.callback;

public interface LogoutListener {
    void onLogoutSuccess();
}
