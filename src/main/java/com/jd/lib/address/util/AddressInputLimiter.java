/*
 * Enforces length limits on EditText input, shows toast messages for contact errors, and sizes
 * text fields from font metrics. Over-long input gets a toast, and a TrimLastCharTask is posted to
 * the main looper. That task drops the last character of the text that was passed in. All calls
 * share one main-thread Handler, created on first use. fitHeightToText and applyHint measure text
 * with the view's own paint to size the field or shorten a hint.
 */
package com.jd.lib.address.util;

import android.content.Context;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Looper;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.lib.address.R;
import com.weltetia.corelib.utils.Log;
import com.weltetia.sdk.jdtoast.ToastUtils;

/**
 * EditText input limiting utilities: length checks, contact validation, layout fitting.
 */
public class AddressInputLimiter {

    /**
     * Created lazily in trimLastCharDelayed and then reused by every later trim.
     */
    private static Handler mainHandler;
    private static final String logTag = AddressInputLimiter.class.getSimpleName();

    public static void checkInputLength(Context context, EditText editText, CharSequence charSequence, int type) {
        checkInputLengthWithFlag(context, editText, charSequence, type, false);
    }

    /**
     * type 1 limits a name to more than 25 characters, type 2 a mobile number (17 when foreign,
     * otherwise 11), type 3 a tag to 5. Any other type does nothing.
     */
    public static void checkInputLengthWithFlag(Context context, EditText editText, CharSequence charSequence, int type, boolean isForeignNumber) {
        if (charSequence == null || context == null) {
            return;
        }
        if (Log.D) {
            Log.d(logTag, "String length==" + charSequence.length());
        }

        switch (type) {
            case 1:
                // 50 / 2 is integer arithmetic, so the limit is 25: a 26-character name triggers
                // the toast and the trim.
                if (charSequence.length() > 50 / 2) {
                    ToastUtils.showToastInCenter(context, context.getString(R.string.fill_order_edit_address_name_check));
                    trimLastCharDelayed(editText, charSequence);
                }

                break;
            case 2:
                // The foreign flag only matters for type 2. The plain overload passes false, so it
                // always applies the 11-character limit.
                if (isForeignNumber) {
                    if (charSequence.length() > 17) {
                        ToastUtils.showToastInCenter(context, context.getString(R.string.fill_order_edit_address_overseamobile_check));
                        trimLastCharDelayed(editText, charSequence);
                    }
                } else if (charSequence.length() > 11) {
                    ToastUtils.showToastInCenter(context, context.getString(R.string.fill_order_edit_address_mobile_check));
                    trimLastCharDelayed(editText, charSequence);
                }
                break;
            case 3:
                if (charSequence.length() > 5) {
                    ToastUtils.showToastInCenter(context, context.getString(R.string.address_tag_input_count_tip));
                    trimLastCharDelayed(editText, charSequence);
                }
                break;
        }
    }

    /**
     * Posting instead of editing in place defers the change until the current main-thread work
     * returns. The task removes only one character, so each trim shortens by one.
     */
    private static void trimLastCharDelayed(EditText editText, CharSequence charSequence) {
        if (editText != null && charSequence != null && charSequence.length() > 0) {
            if (mainHandler == null) {
                mainHandler = new Handler(Looper.getMainLooper());
            }
            mainHandler.post(new TrimLastCharTask(editText, charSequence));
        }
    }

    /**
     * Empty or one-character input shows the first message. Input containing the split marker
     * shows the over-17 message. Anything else shows nothing.
     */
    public static void checkContactNumber(Context ctx, String phoneNum) {
        if (AddressTextUtils.isEmptyOrSingleChar(phoneNum)) {
            ToastUtils.showToastInCenter(ctx, ctx.getString(R.string.fill_order_cantact_error_text));
        } else if (TextUtils.isEmpty(phoneNum)) {
            ToastUtils.showToastInCenter(ctx, ctx.getString(R.string.fill_order_cantact_format_error_text));
        } else if (AddressTextUtils.containsSplitMarker(phoneNum)) {
            ToastUtils.showToastInCenter(ctx, ctx.getString(R.string.fill_order_cantact_over17_error_text));
        }
    }

    /**
     * Only RelativeLayout params are changed. With any other layout params the field keeps its
     * size.
     */
    public static void fitHeightToText(EditText editText) {
        if (editText != null) {
            TextPaint paint = editText.getPaint();
            Paint.FontMetrics fm = paint.getFontMetrics();
            float textHeight = fm.bottom - fm.top;
            ViewGroup.LayoutParams layoutParams = editText.getLayoutParams();
            if (layoutParams instanceof RelativeLayout.LayoutParams) {
                RelativeLayout.LayoutParams fixedParams = (RelativeLayout.LayoutParams) layoutParams;
                if (fixedParams != null) {
                    // The cast binds before the multiplication, so a line height of 18.7 becomes
                    // 18 * 3 = 54 pixels.
                    fixedParams.height = (int) textHeight * 3;
                    editText.setLayoutParams(fixedParams);
                }
            }
        }
    }

    /**
     * Uses the view's current width, so before layout the width is 0. That gives length 0 and the
     * full hint.
     */
    public static void applyHint(TextView view, String longText) {
        if (view == null) {
            return;
        }
        int maxWidth = view.getWidth();
        TextPaint paint = view.getPaint();
        int textWidth = (int) paint.measureText(longText);
        int textLength = longText.length();
        if (textWidth >= maxWidth) {
            // Estimates how many characters fit by assuming equal-width characters. For example,
            // width 300, text width 600 and 40 characters give 20.
            int length = maxWidth * textLength / textWidth;
            if (length < 3) {
                view.setHint(longText);
            } else if (length - 3 > textLength) {
            } else {
                // Leaves room for the ellipsis. With length 20, the first 17 characters plus "…"
                // are shown.
                view.setHint(longText.substring(0, length - 3) + "…");
            }
        } else {
            view.setHint(longText);
        }
    }

}
