package com.yk.e.inf;

/**
 * Outcome of an SDK step such as a network's init.
 */
public interface IComCallback {
    void onSuccess();

    void onFailed(int code, String msg);
}
