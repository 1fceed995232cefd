package com.jd.lib.address.view;

import android.content.Context;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.KeyListener;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.jd.lib.address.R;
import com.jd.lib.address.constant.AddressConstants;
import com.jd.lib.address.listener.EditTextListener;
import com.weltetia.sdk.jdtoast.ToastUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * The name / phone / region / detail block of the older edit pages, bound to an existing subtree.
 * It follows the address level (1 domestic, 2 overseas, 3 HK/Macau/Taiwan): the characters the
 * name accepts, the detail tips and the change message.
 */
public class CustomerInfoView {

    /**
     * Told which address level the block switched to.
     */
    public interface AddressSelectCallback {
        void onSelect(int type);
    }

    /**
     * Told how many characters the phone field holds.
     */
    interface DigitCountListener {
        void onDigitCountChanged(int count);
    }

    /**
     * A field refreshed after a level switch.
     */
    interface FieldView {
        void refresh(Object data);
    }

    /**
     * Name characters of overseas addresses.
     */
    static char[] ALT_ACCEPTED_CHARS = AddressConstants.ONLY_EN_CHARS;
    /**
     * Name characters of HK/Macau/Taiwan addresses.
     */
    static char[] FIXED_ACCEPTED_CHARS = AddressConstants.ACCEPTED_CHARS;

    public TextView nameText;
    public TextView phoneText;
    public TextView regionText;
    private TextView detailText;
    /** The overseas / HK-Macau-Taiwan extras: e-mail, post code and landline; null when the page has none. */
    public EditText emailInput;
    public EditText postCodeInput;
    public EditText phoneInput;

    DigitCountListener digitCountListener;
    int digitCount;
    FieldView fieldView;
    Object fieldData;

    private final Context context;
    private final View root;
    private KeyListener defaultNameKeyListener;
    private AddressSelectCallback addressSelectListener;
    private final List<TextWatcher> nameWatchers = new ArrayList<>();
    private final List<TextWatcher> mobileWatchers = new ArrayList<>();
    private String className;
    private String areaCode;
    private int pageType;
    private boolean assistHidden;
    /**
     * Starts at 1 (domestic) until switchMode is called.
     */
    private int viewMode = 1;

    public CustomerInfoView(Context context, View root) {
        this.context = context;
        this.root = root;
        // With a null root every field stays null, and the methods below check for that before
        // use.
        if (root != null) {
            nameText = root.findViewById(R.id.order_receiver_name_content);
            phoneText = root.findViewById(R.id.order_receiver_mobile_content);
            regionText = root.findViewById(R.id.order_receiver_region_content);
            detailText = root.findViewById(R.id.customer_addr_content);
            emailInput = root.findViewById(R.id.address_input_other_email_edit_text);
            postCodeInput = root.findViewById(R.id.address_input_other_post_code_edit_text);
            phoneInput = root.findViewById(R.id.address_input_other_telephone_edit_text);
        }
        if (nameText != null) {
            // Saved before any level switch, so a return to domestic can restore the original key
            // listener.
            defaultNameKeyListener = nameText.getKeyListener();
        }
        if (phoneText != null) {
            // Only the phone field reports its digit count. The watcher is added once, here.
            phoneText.addTextChangedListener(new DigitCountWatcher(this));
        }
    }

    public void setDetailInputListener(EditTextListener listener) {
        if (detailText instanceof JDClearEditText) {
            ((JDClearEditText) detailText).setEditTextListener(listener);
        }
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void setAssistHidden(boolean assistHidden) {
        this.assistHidden = assistHidden;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassName() {
        return className;
    }

    public void setAddressSelectListener(AddressSelectCallback listener) {
        this.addressSelectListener = listener;
    }

    /**
     * Kept with the block; the page attaches the same watcher to its name field.
     */
    public void addNameWatcher(TextWatcher watcher) {
        // A plain list: the same watcher added twice is stored twice, and none is ever removed
        // here.
        nameWatchers.add(watcher);
    }

    /**
     * Kept with the block; the page attaches the same watcher to its phone field.
     */
    public void addMobileWatcher(TextWatcher watcher) {
        mobileWatchers.add(watcher);
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    /** Never null. */
    public String getAreaCode() {
        return areaCode == null ? "" : areaCode;
    }

    /**
     * Shows the server's message about a changed address type.
     */
    public void showChangeMessage(String message) {
        // A null or empty message shows nothing.
        if (!TextUtils.isEmpty(message)) {
            ToastUtils.showToastInCenter(context, message);
        }
    }

    public String getDetailText() {
        // Empty, not null, when the block has no detail field or it holds no text.
        return detailText == null || detailText.getText() == null ? "" : detailText.getText().toString();
    }

    /**
     * The full extra block (overseas level 2) is shown: the page treats the address as overseas,
     * e.g. the mobile may have up to 17 digits and e-mail and post code are required.
     */
    public boolean isFullInfo() {
        return viewMode == 2;
    }

    /**
     * The partial extra block (HK/Macau/Taiwan level 3) is shown.
     */
    public boolean isPartialInfo() {
        return viewMode == 3;
    }

    public int getViewType() {
        // Always 0. The address level is read from getViewMode().
        return 0;
    }

    /**
     * The address level shown: 1 domestic, 2 overseas, 3 HK/Macau/Taiwan.
     */
    public int getViewMode() {
        return viewMode;
    }

    /**
     * Switches the block to another address level: the name accepts English letters for overseas,
     * the accepted set for HK/Macau/Taiwan, anything for domestic.
     */
    public void switchMode(int oldLevel, int newLevel) {
        // Level 0 changes nothing: not viewMode, the key listener, the extras or the callback.
        if (newLevel == 0) {
            return;
        }
        viewMode = newLevel;
        if (nameText != null) {
            if (newLevel == 2) {
                nameText.setKeyListener(new AltCharsKeyListener(this));
            } else if (newLevel == 3) {
                nameText.setKeyListener(new FixedCharsKeyListener(this));
            } else if (oldLevel != newLevel) {
                nameText.setKeyListener(defaultNameKeyListener);
            }
        }
        // Looked up on every switch. A page without the extras block just skips the visibility
        // step.
        View extras = root == null ? null : root.findViewById(R.id.customer_info_other);
        if (extras != null) {
            // Visible for levels 2 and 3, gone for 1 and for any other value.
            extras.setVisibility(newLevel == 2 || newLevel == 3 ? View.VISIBLE : View.GONE);
        }
        if (addressSelectListener != null) {
            // Runs after the key listener and visibility have changed, so the callback sees the
            // new state. It is called even when the level did not change.
            addressSelectListener.onSelect(newLevel);
        }
        if (root != null) {
            // Posted, so the field refresh runs only after the callback and this method have
            // returned.
            root.post(new FieldRefreshRunnable(this));
        }
    }
}
