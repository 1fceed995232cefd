/*
 * Configures the detail-address text field from four overridden state callbacks. Each callback
 * feeds applyConfig a hint, a length cap, a replace mode, an optional EditTextListener and an
 * optional key listener. applyConfig keeps at most one InputLimitWatcher attached and swaps it on
 * each call. When a listener is supplied, it drops the watcher and attaches the listener 500 ms
 * later through DelayedListenerRunnable.
 */
package com.jd.lib.address.view;

import android.graphics.Typeface;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.StringRes;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.text.method.TextKeyListener;
import android.widget.TextView;

import com.jd.lib.address.R;
import com.jd.lib.address.listener.EditTextListener;

/**
 * 详细地址输入框配置
 */
public final class DetailAddressEditHelper extends AddressInputController {

    /**
     * onHide and onCommit pass this listener through; onShow and onReset pass null instead.
     */
    private EditTextListener listener;

    /**
     * The watcher this helper last added, kept so the next applyConfig can remove it first.
     */
    private AddressInputController.InputLimitWatcher watcher;

    public DetailAddressEditHelper(@NonNull TextView textView, String key, EditTextListener listener) {
        super(textView, key);
        this.listener = listener;
    }

    @Override
    public final void onShow() {
        applyConfig(R.string.fill_order_edit_address_detail_hint, 101, 0, null, null);
    }

    @Override
    public final void onHide() {
        // Uppercases typed letters (Capitalize.CHARACTERS), with autotext on.
        applyConfig(R.string.fill_order_edit_address_detail_hint, 51, 1, listener, new TextKeyListener(TextKeyListener.Capitalize.CHARACTERS, true));
    }

    @Override
    public final void onReset() {
        AcceptedCharsKeyListener acceptedCharsKeyListener = new AcceptedCharsKeyListener(this);
        applyConfig(R.string.fill_order_address_hint_only_en, 101, 2, null, acceptedCharsKeyListener);
    }

    @Override
    public final void onCommit() {
        applyConfig(R.string.fill_order_edit_address_detail_hint, 51, 3, listener, new TextKeyListener(TextKeyListener.Capitalize.CHARACTERS, true));
    }

    private void applyConfig(@StringRes int hintRes, int maxLength, int replaceMode, @Nullable EditTextListener listener, @Nullable KeyListener keyListener) {
        if (textView != null) {
            textView.setHint(hintRes);
            // This replaces any filters already on the view, so onHide caps input at 51 characters
            // and onShow at 101.
            textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength)});
            if (listener == null) {
                if (textView instanceof JDClearEditText) {
                    ((JDClearEditText) textView).setEditTextListener((EditTextListener) null);
                }
                if (watcher != null) {
                    textView.removeTextChangedListener(watcher);
                }
                watcher = new InputLimitWatcher(503, maxLength, key);
                watcher.setTextView(textView);
                watcher.setReplaceMode(replaceMode);
                textView.addTextChangedListener(watcher);
            } else {
                if (watcher != null) {
                    textView.removeTextChangedListener(watcher);
                }
                textView.postDelayed(new DelayedListenerRunnable(this, listener), 500);
            }
            // A null key listener leaves the view's current one in place, so onShow keeps whatever
            // the previous state set.
            if (keyListener != null) {
                textView.setKeyListener(keyListener);
            }
            // Non-empty text keeps its current typeface, such as the bold set by
            // DetailAddressInputItem.
            if (TextUtils.isEmpty(textView.getText())) {
                // 默认输入框显示细体
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }
}
