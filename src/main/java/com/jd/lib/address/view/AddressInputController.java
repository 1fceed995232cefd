/*
 * Gives address-edit fields a common controller. A subclass is built with the field's TextView and
 * a string key, and dispatch turns an integer command into one of four lifecycle hooks. The nested
 * InputLimitWatcher handles each keystroke. It bolds non-empty text and optionally strips
 * characters. It truncates to maxLength - 1 - offset with a toast and posts each accepted value on
 * the SyncEventBus instance for its manager key.
 */
package com.jd.lib.address.view;

import android.graphics.Typeface;
import android.text.Editable;
import android.text.Selection;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.TextView;

import com.jd.lib.address.R;
import com.weltetia.jdsdk.JdSdk;
import com.weltetia.jdsdk.utils.FontsUtil;
import com.weltetia.sdk.aac.util.SyncEventBus;
import com.weltetia.sdk.jdtoast.ToastUtils;

public abstract class AddressInputController {
    protected String key;
    protected TextView textView;

    public AddressInputController(TextView textView, String key) {
        this.textView = textView;
        this.key = key;
    }

    /**
     * Codes 0 to 3 map to show, hide, reset and commit in that order; any other value is ignored.
     */
    public final void dispatch(int type) {
        switch (type) {
            case 0:
                onShow();
                break;
            case 1:
                onHide();
                break;
            case 2:
                onReset();
                break;
            case 3:
                onCommit();
                break;
        }
    }

    public abstract void onShow();

    public abstract void onHide();

    public abstract void onReset();

    public abstract void onCommit();

    /**
     * 聚焦文本框输入动作监听
     */
    protected static final class InputLimitWatcher implements TextWatcher {
        /**
         * One more than the allowed character count: both the truncation limit and the toast text
         * use maxLength - 1.
         */
        private int maxLength;
        /**
         * Subtracted from the limit, so a positive offset shortens the field below maxLength - 1.
         */
        private int offset;
        private int fieldType;// 控件类别，收货人还是手机号还是详细地址等
        /**
         * Selects which SyncEventBus instance receives this field's update events in
         * afterTextChanged.
         */
        protected String managerKey;
        /**
         * Only the value 2 has an effect, turning on the character filter in onTextChanged.
         */
        private int replaceMode;

        /**
         * Receives every typeface change and setText. It must be set before text changes, because
         * the empty-text branch calls it directly.
         */
        private TextView textView;

        InputLimitWatcher(int fieldType, int maxLength, String managerKey) {
            this.fieldType = fieldType;
            this.maxLength = maxLength;
            this.managerKey = managerKey;
        }

        public final void setOffset(int offset) {
            this.offset = offset;
        }

        public final void setTextView(TextView textView) {
            this.textView = textView;
        }

        public final void setReplaceMode(int replaceMode) {
            this.replaceMode = replaceMode;
        }

        /**
         * Maps 501, 502 and 503 to the receiver name, phone number and detail address labels used
         * in the toast; any other type gives an empty string.
         */
        private static String getFieldName(int fieldType) {
            String fieldName = "";
            switch (fieldType) {
                case 501:
                    fieldName = JdSdk.getInstance().getApplicationContext()
                            .getString(R.string.address_detail_receiver_name_tips);
                    break;
                case 502:
                    fieldName = JdSdk.getInstance().getApplicationContext()
                            .getString(R.string.address_detail_phone_number);
                    break;
                case 503:
                    fieldName = JdSdk.getInstance().getApplicationContext()
                            .getString(R.string.address_detail_address_detail);
                    break;
            }
            return fieldName;
        }

        @Override
        public final void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        }

        @Override
        public final void onTextChanged(CharSequence charSequence, int i, int before, int count) {
            // 无输入时，设置字体为默认
            if (TextUtils.isEmpty(charSequence)) {
                textView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            } else {
                // 有输入时，做加粗处理
                switch (fieldType) {
                    case 501:
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        break;
                    case 502:
                        FontsUtil.changeTextFont(textView, 4099);
                        break;
                    case 503:
                        textView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        break;
                }

                //当replaceMode为2，即过滤掉中文时
                if (replaceMode == 2) {
                    if (textView != null && textView.getText() != null) {
                        String oldString = textView.getText().toString();
                        String newString = charSequence.toString().replaceAll("[\u4e00-\u9fa5]|\t", "");
                        if (fieldType == 501) {
                            newString = newString.replaceAll("[0-9]", "");
                        }

                        // Only a changed string is written back, and returning here skips the
                        // length check on the unfiltered text. If this watcher listens on the same
                        // view, setText calls it again with the filtered text. That text then
                        // compares equal and goes on to the length check.
                        if (!oldString.equals(newString)) {
                            textView.setText(newString);
                            return;
                        }
                    }
                }

                int newLen = charSequence.length();
                // Example: maxLength 21 and offset 0 give a limit of 20, so pasting 25 characters
                // keeps the first 20 and the toast reports 20. A limit of 0 or less disables
                // truncation entirely.
                int oldLen = maxLength - 1 - offset;
                if (newLen > oldLen && oldLen > 0) {
                    CharSequence newCharSequence = "";
                    try {
                        newCharSequence = charSequence.subSequence(0, oldLen);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    if (textView != null) {
                        textView.setText(newCharSequence);
                        // Puts the cursor after the kept text so typing continues at the end.
                        if (textView instanceof EditText) {
                            EditText editText = (EditText) textView;
                            Selection.setSelection(editText.getText(), editText.length());
                        }
                    }

                    // The phone field uses its own tip string and every other type uses the
                    // general count tip. Both are formatted with the field label and maxLength -
                    // 1.
                    switch (fieldType) {
                        case 502:
                            ToastUtils.showToastInCenter(JdSdk.getInstance().getApplicationContext(),
                                    String.format(JdSdk.getInstance().getApplicationContext()
                                                    .getString(R.string.address_mobile_input_count_tips),
                                            getFieldName(fieldType),
                                            maxLength - 1)
                            );
                            break;
                        default:
                            ToastUtils.showToastInCenter(JdSdk.getInstance().getApplicationContext(),
                                    String.format(JdSdk.getInstance().getApplicationContext()
                                                    .getString(R.string.address_input_count_tips),
                                            getFieldName(fieldType),
                                            maxLength - 1)

                            );
                            break;
                    }

                }
            }
        }

        @Override
        public final void afterTextChanged(Editable editable) {
            // 存储地址编辑页录入信息
            if (editable != null) {
                // Uses the same limit as onTextChanged. Text still over the limit is not
                // published, and nothing is published when the limit is 0 or less.
                int newLen = editable.length();
                int oldLen = maxLength - 1 - offset;
                // Each of the three field types posts under its own action name with "address" as
                // the first argument; other types post nothing.
                switch (fieldType) {
                    case 501:
                        if (oldLen > 0 && newLen <= oldLen) {
                            SyncEventBus.getInstances(managerKey)
                                    .post("address",
                                            "addressUsernameDataUpdateAction", editable.toString());
                        }
                        break;
                    case 502:
                        if (oldLen > 0 && newLen <= oldLen) {
                            SyncEventBus.getInstances(managerKey)
                                    .post("address",
                                            "addressMobileDataUpdateAction", editable.toString());
                        }
                        break;
                    case 503:
                        if (oldLen > 0 && newLen <= oldLen) {
                            SyncEventBus.getInstances(managerKey)
                                    .post("address",
                                            "addressDetailDataUpdateAction", editable.toString());
                        }
                        break;
                }
            }
        }

    }
}
