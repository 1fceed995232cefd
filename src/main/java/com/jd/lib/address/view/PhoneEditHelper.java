/*
 * Configures the phone field from four overridden state callbacks. Each one sets a hint, a length
 * filter, a fresh InputLimitWatcher with a replace mode and offset, and a touch listener that
 * clears invalid numbers. The area-code length given at construction or through setMaxLength
 * becomes the offset in the reset and commit states.
 */
package com.jd.lib.address.view;

import android.graphics.Typeface;
import android.support.annotation.StringRes;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.jd.lib.address.R;
import com.jd.lib.address.util.AddressInputLimiter;
import com.weltetia.jdsdk.JdSdk;

/**
 * 手机号输入框配置
 */
public final class PhoneEditHelper extends AddressInputController {

    private AddressInputController.InputLimitWatcher watcher;

    /**
     * A single instance is reused by every applyConfig call.
     */
    private View.OnTouchListener touchListener = new PhoneTouchListener(this);

    /**
     * Area-code length rather than a total cap; applyConfig's parameter of the same name shadows
     * it.
     */
    private int maxLength;

    public PhoneEditHelper(TextView textView, String key, int maxLength) {
        super(textView, key);
        this.maxLength = maxLength;
    }

    @Override
    public final void onShow() {
        applyConfig(R.string.address_edit_phone_address_hint, 18, 0, 0);
    }

    @Override
    public final void onHide() {
        applyConfig(R.string.address_edit_phone_address_hint, 12, 0, 1);
    }

    @Override
    public final void onReset() {
        applyConfig(R.string.address_edit_phone_address_foreign_hint, 18, maxLength, 2);
    }

    @Override
    public final void onCommit() {
        applyConfig(R.string.address_edit_phone_address_foreign_hint, 18, maxLength, 3);
    }

    private void applyConfig(@StringRes int hintRes, int maxLength, int offset, int replaceMode) {
        if (textView != null) {
            AddressInputLimiter.applyHint(textView, JdSdk.getInstance().getApplicationContext().getString(hintRes));
            // The cap is the total minus the offset. onReset with an area-code length of 3 allows
            // 18 - 3 = 15 characters, while onShow allows 18 and onHide allows 12.
            textView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(maxLength - offset)});
            if (watcher != null) {
                textView.removeTextChangedListener(watcher);
            }
            // The watcher receives the total and the offset separately, not the reduced cap.
            watcher = new InputLimitWatcher(502, maxLength, key);
            watcher.setTextView(textView);
            watcher.setReplaceMode(replaceMode);
            watcher.setOffset(offset);
            textView.addTextChangedListener(watcher);
            textView.setOnTouchListener(touchListener);
            if (TextUtils.isEmpty(textView.getText())) {
                // 默认输入框显示细体
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            }
        }
    }

    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
    }

    /**
     * The field still references the watcher afterwards, so the next applyConfig removes it again
     * before replacing it.
     */
    public void detachWatcher() {
        if (textView != null && watcher != null) {
            textView.removeTextChangedListener(watcher);
        }
    }
}
