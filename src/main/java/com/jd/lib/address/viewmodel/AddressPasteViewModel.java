/*
 * Tracks whether the soft keyboard is up from the page's show and hide events. It reads the first
 * clipboard item and sends it to the server for parsing. It also sends the paste box's exposure
 * and click reports, each tagged with the edit page's class name. The parse-success dialog flag is
 * a one-way latch that the view sets.
 */
package com.jd.lib.address.viewmodel;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import com.jd.lib.address.activity.EditAddressActivity;
import com.jd.lib.address.model.AddressPasteModel;
import com.jd.lib.address.request.AddressRequest;
import com.jd.lib.address.util.AddressMtaReporter;

/**
 * View model of the paste-and-parse box: keyboard state, clipboard reading and the parse request.
 */
public class AddressPasteViewModel extends BaseAddressMvvmViewModel<AddressPasteModel> {

    /**
     * The simple class name of EditAddressActivity, sent as the page of every report below.
     */
    private static final String PAGE = EditAddressActivity.class.getSimpleName();

    /**
     * False until the first show-keyboard event arrives; only onEvent changes it.
     */
    private boolean isKeyboardShowing;
    /**
     * Set to true by setIsHasShowParseSuccessDialog and never reset here, so it stays true for the
     * life of this view model.
     */
    private boolean hasShowParseSuccessDialog;
    private String clipBoardText;

    public AddressPasteViewModel(String managerKey) {
        super(managerKey);
    }

    @Override
    protected void init() {
    }

    @Override
    public String getActionName() {
        return "AddressPasteViewModelActionName";
    }

    @Override
    public void onEvent(String type, Object event) {
        super.onEvent(type, event);
        if ("ActivityAddressEventShowKeyboard".equals(type)) {
            isKeyboardShowing = true;
        } else if ("ActivityAddressEventHideKeyboard".equals(type)) {
            isKeyboardShowing = false;
        }
    }

    public boolean getIsKeyboardShowing() {
        return isKeyboardShowing;
    }

    public boolean getHasShowParseSuccessDialog() {
        return hasShowParseSuccessDialog;
    }

    public void setIsHasShowParseSuccessDialog() {
        hasShowParseSuccessDialog = true;
    }

    public String getClipBoardText() {
        return clipBoardText;
    }

    /**
     * Reads the clipboard text and, when there is some, asks the server to parse it.
     */
    public void readClipBoardAddressData() {
        // Cleared first, so a failed or empty read leaves null rather than the text of an earlier
        // read.
        clipBoardText = null;
        Context context = getCurrentResContext();
        // The context may be the application rather than the activity, as getCurrentResContext
        // falls back to it; either one can supply the clipboard service.
        ClipboardManager clipboard = context == null ? null
                : (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (clipboard != null && clipboard.hasPrimaryClip()) {
            ClipData clip = clipboard.getPrimaryClip();
            // Only the first item is read, and only when it has text; the text is trimmed, so a
            // clipboard holding only spaces ends up empty.
            if (clip != null && clip.getItemCount() > 0 && clip.getItemAt(0).getText() != null) {
                clipBoardText = clip.getItemAt(0).getText().toString().trim();
            }
        }
        // An empty or whitespace-only clipboard sends no request; text that is read always goes
        // out with fromClipboard true.
        if (!TextUtils.isEmpty(clipBoardText)) {
            requestIntelligentTextParse(clipBoardText, true);
        }
    }

    /**
     * The answer reaches AddressPasteView as a success or error event.
     */
    public void requestIntelligentTextParse(String text, boolean fromClipboard) {
        new AddressRequest(getManagerKey()).intelligentTextParseSimple(text, fromClipboard);
    }

    public void sendErrorTypeMTA() {
        AddressMtaReporter.sendExposure("NeworderAddr_AssistErrorTypeExpo", "", PAGE);
    }

    public void sendToastExpoMTA(String toast) {
        AddressMtaReporter.sendExposure("NeworderAddr_AssistToastExpo", toast, PAGE);
    }

    public void sendDialogExpoMTA() {
        AddressMtaReporter.sendExposure("NeworderAddr_ClipboardPopupExpo", "", PAGE);
    }

    public void sendDialogLeftClickMTA() {
        AddressMtaReporter.sendClick("NeworderAddr_ClipboardPopupCancel", "", PAGE);
    }

    public void sendDialogRightClickMTA() {
        AddressMtaReporter.sendClick("NeworderAddr_ClipboardPopupConfirm", "", PAGE);
    }

    public void sendClearButtonClickMTA() {
        AddressMtaReporter.sendClick("NeworderAddr_AssistClear", "", PAGE);
    }

    public void sendCommitButtonClickMTA() {
        AddressMtaReporter.sendClick("NeworderAddr_AssistCommit", "", PAGE);
    }

    public void sendExpandAssistClickMTA(int visibility) {
        // VISIBLE reports "1"; INVISIBLE and GONE both report "0".
        AddressMtaReporter.sendClick("NeworderAddr_AssistExpand", visibility == View.VISIBLE ? "1" : "0", PAGE);
    }
}
