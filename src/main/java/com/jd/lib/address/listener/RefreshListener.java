/*
 * No-argument callback signalled when a list operation has finished.
 */
package com.jd.lib.address.listener;

/**
 * 列表操作回调
 */
public interface RefreshListener {
    void onDone();
}
