/*
 * Draws one icon at the right end of the field and turns a tap on it into an action. updateIcon
 * picks the icon from focus, emptiness and the voice flag, and is called from init, after every
 * text change, on focus change and when voice is toggled. onTouchEvent tests the tap against
 * whichever icon shownIcon holds. A single TextWatcher also forwards the text length and the
 * finished text to the EditTextListener, and onFocusChanged forwards focus.
 */
package com.jd.lib.address.view;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.EditText;

import com.jd.lib.address.listener.EditTextListener;

/**
 * An EditText with a right-hand clear icon (focused and not empty) and an optional voice icon
 * (voice enabled and empty); reports text, count and focus changes to an EditTextListener.
 */
public class JDClearEditText extends EditText {

    /**
     * Tapped voice icon.
     */
    public interface OnVoiceClickListener {
        void onVoiceClick();
    }

    private EditTextListener editTextListener;
    private OnVoiceClickListener voiceClickListener;
    private boolean voiceEnabled;
    private Drawable clearIcon;
    private Drawable voiceIcon;
    /**
     * Icon currently set as the right compound drawable, or null; onTouchEvent uses it both for
     * the hit test and to tell clear from voice.
     */
    private Drawable shownIcon;

    public JDClearEditText(Context context) {
        super(context);
        init();
    }

    public JDClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public JDClearEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Both icons are loaded before the watcher is added and before the first updateIcon, which
        // returns early while clearIcon is still null.
        clearIcon = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel, null);
        voiceIcon = getResources().getDrawable(android.R.drawable.ic_btn_speak_now, null);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (editTextListener != null) {
                    // Passes the whole text length, not this callback's count argument; for
                    // example, typing one character after "abc" reports 4.
                    editTextListener.onCountChanged(s.length());
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
                // The icon is refreshed before the listener runs, so a listener reading the
                // drawables sees the new state.
                updateIcon();
                if (editTextListener != null) {
                    editTextListener.onTextChanged(s);
                }
            }
        });
        updateIcon();
    }

    /**
     * null removes the listener.
     */
    public void setEditTextListener(EditTextListener listener) {
        this.editTextListener = listener;
    }

    public void setSearchTextListener(EditTextListener listener) {
        setEditTextListener(listener);
    }

    public void setOnVoiceClickListener(OnVoiceClickListener listener) {
        this.voiceClickListener = listener;
    }

    public void setOnVoiceListener(OnVoiceClickListener listener) {
        setOnVoiceClickListener(listener);
    }

    public void setVoiceEnabled(boolean enabled) {
        this.voiceEnabled = enabled;
        updateIcon();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        updateIcon();
        if (editTextListener != null) {
            editTextListener.onFocusChanged(focused);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // The hit area runs from the icon's left edge to the right end of the view: with width
        // 600, right padding 20 and a 48 px icon, an up event at x 532 or more counts.
        if (shownIcon != null && event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= getWidth() - getPaddingRight() - shownIcon.getIntrinsicWidth()) {
            if (shownIcon == clearIcon) {
                setText("");
            } else if (voiceClickListener != null) {
                voiceClickListener.onVoiceClick();
            }
            // The up event is consumed even when no voice listener is set, so a tap on the icon
            // never reaches the text field.
            return true;
        }
        return super.onTouchEvent(event);
    }

    private void updateIcon() {
        if (clearIcon == null) {
            return; // still inside the EditText constructor
        }
        boolean empty = getText() == null || getText().length() == 0;
        Drawable icon = null;
        // Clear wins over voice: a focused field with text shows clear, an empty field shows voice
        // only if enabled, and anything else shows no icon.
        if (hasFocus() && !empty) {
            icon = clearIcon;
        } else if (voiceEnabled && empty) {
            icon = voiceIcon;
        }
        // Drawables are reset only when the choice changes, and the left, top and bottom ones are
        // kept as they are.
        if (icon != shownIcon) {
            shownIcon = icon;
            Drawable[] drawables = getCompoundDrawables();
            setCompoundDrawablesWithIntrinsicBounds(drawables[0], drawables[1], icon, drawables[3]);
        }
    }
}
