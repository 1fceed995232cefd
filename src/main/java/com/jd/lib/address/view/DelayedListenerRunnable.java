/*
 * Posted by DetailAddressEditHelper with a 500 ms delay to attach an EditTextListener to its text
 * view.
 */
package com.jd.lib.address.view;

import com.jd.lib.address.listener.EditTextListener;

/**
 * 延迟设置 EditText 监听器的 Runnable
 */
final class DelayedListenerRunnable implements Runnable {

    final EditTextListener listener;

    final DetailAddressEditHelper helper;

    DelayedListenerRunnable(DetailAddressEditHelper helper, EditTextListener listener) {
        this.helper = helper;
        this.listener = listener;
    }

    @Override
    public final void run() {
        // textView is read when this runs, not when it was posted. Views other than
        // JDClearEditText get no listener.
        if (helper.textView instanceof JDClearEditText) {
            ((JDClearEditText) helper.textView).setEditTextListener(listener);
        }
    }
}
