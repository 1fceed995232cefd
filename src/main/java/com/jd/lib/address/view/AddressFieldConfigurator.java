/*
 * Reconfigures one text field each time the controller's show, hide, reset or commit callback
 * fires, all through applyField. Each call sets the hint, a 26-character length cap, a fresh
 * InputLimitWatcher with a per-callback replace mode, and a key listener. Reset is the only
 * callback that switches to the ONLY_EN_CHARS key listener and uses its own hint.
 */
package com.jd.lib.address.view;

import android.graphics.Typeface;
import android.support.annotation.StringRes;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.method.KeyListener;
import android.text.method.TextKeyListener;
import android.widget.TextView;

import com.jd.lib.address.R;

/**
 * 地址字段配置化
 */
public final class AddressFieldConfigurator extends AddressInputController {
    /**
     * Watcher currently attached to textView, kept so the next applyField call can detach it.
     */
    private InputLimitWatcher textWatcher;

    public AddressFieldConfigurator(TextView textView, String managerKey) {
        super(textView, managerKey);
    }

    @Override
    public void onShow() {
        applyField(R.string.address_edit_phone_user_name_hint,
                0, new TextKeyListener(TextKeyListener.Capitalize.CHARACTERS, true));
    }

    @Override
    public void onHide() {
        applyField(R.string.address_edit_phone_user_name_hint, 1,
                new TextKeyListener(TextKeyListener.Capitalize.CHARACTERS, true));
    }

    @Override
    public void onReset() {
        this.applyField(R.string.fill_order_address_hint_only_en, 2, new CharsKeyListener(this));
    }

    @Override
    public void onCommit() {
        this.applyField(R.string.address_edit_phone_user_name_hint, 3,
                new TextKeyListener(TextKeyListener.Capitalize.CHARACTERS, true));
    }

    private void applyField(@StringRes int resId, int fixMode, KeyListener keyListener) {
        if (this.textView != null) {
            this.textView.setHint(resId);
            this.textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(26)});
            // The previous watcher is removed before a new one is added so exactly one limit
            // watcher stays on the field. Without this, repeated callbacks would stack watchers
            // that all run on every edit.
            if (this.textWatcher != null) {
                this.textView.removeTextChangedListener(this.textWatcher);
            }

            this.textWatcher = new InputLimitWatcher(501, 26, this.key);
            this.textWatcher.setTextView(this.textView);
            this.textWatcher.setReplaceMode(fixMode);
            this.textView.addTextChangedListener(this.textWatcher);
            this.textView.setKeyListener(keyListener);
            if (TextUtils.isEmpty(this.textView.getText())) {
                this.textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }

        }
    }
}
