package com.jd.lib.address.util;

import android.text.Editable;
import android.text.Selection;
import android.widget.EditText;

/**
 * Runnable that sets the EditText to the captured text minus its last character, then moves the
 * cursor to the end. It works from the text captured when posted, which must be non-empty.
 */
final class TrimLastCharTask implements Runnable {
    final EditText editText;
    final CharSequence charSequence;

    TrimLastCharTask(EditText editText, CharSequence charSequence) {
        this.editText = editText;
        this.charSequence = charSequence;
    }

    @Override
    public final void run() {
        editText.setText(charSequence.subSequence(0, charSequence.length() - 1));
        Editable editable = editText.getText();
        Selection.setSelection(editable, editable.length());
    }
}
