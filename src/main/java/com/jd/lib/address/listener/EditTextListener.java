package com.jd.lib.address.listener;

import android.text.Editable;

/**
 * 编辑框输入变化
 */
public interface EditTextListener {
    /**
     * 基本信息变化
     * @param editable 变化信息
     */
    void onTextChanged(Editable editable);

    /**
     * 焦点变化回调
     * @param hasFocus 是否有焦点
     */
    void onFocusChanged(boolean hasFocus);

    /**
     * 长度变化
     * @param count 编辑的长度
     */
    void onCountChanged(int count);
}
