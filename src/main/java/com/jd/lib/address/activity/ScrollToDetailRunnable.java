package com.jd.lib.address.activity;

/**
 * Deferred call to scrollToAssist on the listener's activity.
 */
final class ScrollToDetailRunnable implements Runnable {

    final DetailFocusChangeListener focusListener;

    ScrollToDetailRunnable(DetailFocusChangeListener focusListener) {
        this.focusListener = focusListener;
    }

    @Override
    public void run() {
        focusListener.activity.scrollToAssist();
    }
}
