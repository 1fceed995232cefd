/*
 * Posted task that scrolls the activity to the assist box, reaching the activity through the focus
 * listener that posted it.
 */
package com.jd.lib.address.activity;

final class ScrollToTopRunnable implements Runnable {

    final AssistFocusChangeListener focusListener;

    ScrollToTopRunnable(AssistFocusChangeListener focusListener) {
        this.focusListener = focusListener;
    }

    @Override
    public final void run() {
        focusListener.activity.scrollToAssist();
    }

}
