/*
 * A delayed scroll posted by PasteFocusChangeListener when the paste field gains focus. It checks
 * the keyboard state again when it runs, so it scrolls the field into view only if the keyboard is
 * still showing after the delay.
 */
package com.jd.lib.address.view;

import com.jd.lib.address.viewmodel.AddressPasteViewModel;

final class PasteScrollRunnable implements Runnable {
    final PasteFocusChangeListener pasteFocusListener;


    PasteScrollRunnable(PasteFocusChangeListener pasteFocusListener) {
        this.pasteFocusListener = pasteFocusListener;
    }

    @Override
    public final void run() {
        if(((AddressPasteViewModel)this.pasteFocusListener.pasteView.getViewModel()).getIsKeyboardShowing())
            pasteFocusListener.pasteView.scrollToShowPasteViewEditText();
    }
}
