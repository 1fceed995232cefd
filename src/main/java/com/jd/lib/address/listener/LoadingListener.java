package com.jd.lib.address.listener;

/**
 * 加载框回调
 */
public interface LoadingListener {
    /**
     * 显示或隐藏加载框
     * @param isShow true显示；false隐藏
     */
    void setLoading(boolean isShow);

    /**
     * 刷新
     */
    void onRefresh();
}
