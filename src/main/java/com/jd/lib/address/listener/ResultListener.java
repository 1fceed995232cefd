package com.jd.lib.address.listener;

/**
 * 结果集合回调
 */
public interface ResultListener {
    /**
     * 取消
     */
    void onCancel();

    /**
     * 操作结束回调
     * @param isSuccess 是否成功
     * @param data 回调数据
     */
    void onFinished(boolean isSuccess, String data);
}
