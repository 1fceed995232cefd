/*
 * Shows an address-paste box: the user types or pastes address text, submits it for automatic
 * parsing, and the parsed result is spread to other parts of the page. The button clicks, focus
 * and text listeners send requests through AddressPasteViewModel, and results come back as events
 * in onEvent on the event bus keyed by getManagerKey(). A successful manual parse shows a toast,
 * writes the customer info out on the "address" channel, then clears focus and asks for the
 * keyboard to hide. A successful parse of clipboard text instead opens a confirmation dialog, at
 * most once, because the view model records that it was shown. Keyboard events resize the bottom
 * spacer and scroll the page so the text box stays visible.
 */
package com.jd.lib.address.view;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.jd.lib.address.R;
import com.jd.lib.address.entity.IntelligentAddressCustomerInfo;
import com.jd.lib.address.entity.IntelligentAddressResponse;
import com.jd.lib.address.model.AddressPasteModel;
import com.jd.lib.address.util.LengthLimitInputFilter;
import com.jd.lib.address.viewmodel.AddressPasteViewModel;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.jdsdk.JdSdk;
import com.weltetia.sdk.aac.navigator.BaseNavigator;
import com.weltetia.sdk.aac.util.SyncEventBus;
import com.weltetia.sdk.jdtoast.ToastUtils;
import com.weltetia.sdk.utils.DPIUtil;

import java.io.Serializable;

/**
 * 地址粘贴、智能识别View
 */
public class AddressPasteView extends BaseAddressMvvmView<AddressPasteViewModel, BaseNavigator> implements View.OnClickListener {

    private static final String INTELLIGENT_PARSE_TEXT_CODE_TYPE_SUCCESS = "2";           // 文本识别，识别到足够的信息，服务器返回的码类型，该码表示识别完全成功

    private LinearLayout mExpandLayout;
    private ImageView mExpandArrowImageView;

    private static final int SCROLL_VIEW_DELAY_TIME = 200;
    /**
     * Heights in dp for the spacer view below the box, converted to pixels with DPIUtil.dip2px: 10
     * dp normally, 50 dp while typing when sourceType is 1.
     */
    private static final int EXTRA_VIEW_HEIGHT_ORIGINAL = 10;      // ExtraAddView布局初始时的高度
    private static final int EXTRA_VIEW_HEIGHT_ADD = 50;           // ExtraAddView布局增长的高度

    public AddressPasteView(Context context, String managerKey, LifecycleOwner lifecycleOwner) {
        super(context, managerKey, lifecycleOwner);
    }

    EditText mAddressEditText;
    TextView mExpandTextView;
    LinearLayout mCommitLayout;
    private TextView mClearButton;
    Button mCommitButton;
    private View mExtraAddView;                                                   // 在新版下部按钮位置悬浮的view

    @Override
    protected ViewGroup createViewByViewGroup() {
        return null;
    }

    @Override
    protected int createViewByViewGroupId() {
        return R.layout.address_paste_view_layout;
    }

    @Override
    protected void initView() {
        mCommitLayout = rootView.findViewById(R.id.address_paste_view_commit_layout);
        mClearButton = rootView.findViewById(R.id.address_paste_view_button_clear);
        mCommitButton = rootView.findViewById(R.id.address_paste_view_button_commit);
        mAddressEditText = rootView.findViewById(R.id.address_paste_view_edit_text);

        mExpandLayout = rootView.findViewById(R.id.address_paste_view_expand_layout);
        mExpandTextView = rootView.findViewById(R.id.address_paste_view_expand_text_view);
        mExpandArrowImageView = rootView.findViewById(R.id.address_paste_view_expand_arrow);

        mExtraAddView = rootView.findViewById(R.id.address_paste_view_extra_add_view);
        // The observer is tied to lifecycleOwner, so refreshView's setValue redraws through
        // PasteModelObserver rather than touching the widgets directly.
        getViewModel().getModel().observe(lifecycleOwner, new PasteModelObserver(this));
        initListener();

        // Starts with the commit button disabled when the box opens empty, so a blank parse
        // request can't be sent before any text exists.
        if (TextUtils.isEmpty(mAddressEditText.getText().toString())) {
            mCommitButton.setEnabled(false);
        }

    }

    private void initListener() {
        mAddressEditText.setOnFocusChangeListener(new PasteFocusChangeListener(this));
        // 限制输入字数
        mAddressEditText.setFilters(new InputFilter[]{new LengthLimitInputFilter(context, 120, context.getString(R.string.address_assist_edit_text_beyond_max_length_tips))});
        mAddressEditText.addTextChangedListener(new PasteCommitTextWatcher(this));
        mClearButton.setOnClickListener(this);
        mCommitButton.setOnClickListener(this);
        mExpandLayout.setOnClickListener(this);
    }

    /**
     * 滑动页面，使填写助手文本框展示到合适的位置
     */
    final void scrollToShowPasteViewEditText() {
        if (rootView != null) {
            int[] location = new int[2];
            // Window coordinates are used because the page's scroll container receives this y
            // value in a Bundle and works out the offset from it.
            rootView.getLocationInWindow(location);

            Bundle bundle = new Bundle();
            bundle.putInt("LOCATION_Y", location[1]);

            // 填写助手view的父控件的高度由extra_view来控制
            final AddressPasteModel addressPasteModel = getViewModel().getModel().getValue();
            // If no model has been set yet, HEIGHT is left out of the bundle and only LOCATION_Y
            // is sent.
            if (addressPasteModel != null) {
                if (addressPasteModel.sourceType == 1) {
                    ViewGroup.LayoutParams layoutParams = mExtraAddView.getLayoutParams();
                    // Subtracts the enlarged spacer height so the receiver sees only the box
                    // itself, e.g. a 400 px root at density 2 gives 400 - 100 = 300.
                    bundle.putInt("HEIGHT", rootView.getHeight() - DPIUtil.dip2px(EXTRA_VIEW_HEIGHT_ADD));
                } else {
                    bundle.putInt("HEIGHT", rootView.getHeight() - DPIUtil.dip2px(EXTRA_VIEW_HEIGHT_ORIGINAL));
                }
            }
            SyncEventBus.getInstances(getManagerKey()).post("activityAddress", "ActivityAddressEventScrollViewScrollToShowPasteView", bundle);
        }
    }

    /**
     * 滚动页面到最上面
     */
    final void scrollToTop() {
        SyncEventBus.getInstances(getManagerKey()).post("activityAddress", "ActivityAddressEventScrollViewScrollToTop");
    }


    @Override
    protected BaseNavigator createNavigator() {
        return null;
    }

    @Override
    public Class getViewModelClass() {
        return AddressPasteViewModel.class;
    }

    @Override
    public String getActionName() {
        return "AddressPasteViewActionName";
    }

    @Override
    public void onEvent(String command, Object map) {
        // The base class handles the command first; the switch below only adds this view's
        // reactions and ignores commands it does not list.
        super.onEvent(command, map);
        switch (command) {
            case "AddressPasteViewEventIntelligentTextParseSuccess":
                if (map instanceof Bundle) {
                    Bundle bundle = (Bundle) map;
                    // A missing flag reads as false, so such a result is treated as a manual
                    // submit rather than a clipboard read.
                    boolean isFromCommit = bundle.getBoolean("IS_COMMIT_FROM_CLIP");
                    Serializable responseSerializable = bundle.getSerializable("INTELLIGENT_ADDRESS_RESPONSE");
                    if (responseSerializable instanceof IntelligentAddressResponse) {
                        handleIntelligentTextParseFinish((IntelligentAddressResponse) responseSerializable, isFromCommit);
                    }
                }
                break;
            case "AddressPasteViewEventIntelligentTextParseError":
                if (map instanceof Bundle) {
                    Bundle bundle = (Bundle) map;
                    String errorString = bundle.getString("ERROR_STRING", "");
                    boolean isFromCommit = bundle.getBoolean("IS_COMMIT_FROM_CLIP");
                    // Errors from parsing clipboard text are dropped silently; only a manual
                    // submit with a non-empty message shows a toast.
                    if (!isFromCommit && !TextUtils.isEmpty(errorString)) {
                        ToastUtils.showToastInCenter(context, errorString);
                    }
                }
                break;
            case "AddressActivityEventActivityOnResume": {
                final AddressPasteModel addressPasteModel = getViewModel().getModel().getValue();
                // Reads the clipboard again on each resume unless clipboard reading is switched
                // off in the model or the parse dialog has already been shown, so the same dialog
                // does not pop up on every return to the page.
                if (addressPasteModel != null && !addressPasteModel.mIsCloseClipboard
                        && !getViewModel().getHasShowParseSuccessDialog()) {
                    getViewModel().readClipBoardAddressData();
                }
                break;
            }
            case "ActivityAddressEventShowKeyboard":
                // The focus check makes keyboard events raised for other fields, such as the
                // custom tag editor, leave this view alone.
                if (mAddressEditText != null && mAddressEditText.hasFocus()) {
                    // 键盘弹出时增高底部view，并滑动页面展示文本框
                    resizeExtraViewHeight(true);
                    scrollToShowPasteViewEditText();
                }
                break;
            case "ActivityAddressEventHideKeyboard":
                if (mAddressEditText != null && mAddressEditText.hasFocus()) {
                    // Clearing focus makes a later hide event skip this branch, so scrollToTop
                    // runs once per editing session.
                    mAddressEditText.clearFocus();
                    // 取消获取焦点后，滑动页面至最顶端
                    scrollToTop();
                }
                break;
        }
    }

    /**
     * 调整新版下部悬浮view的高度
     */
    final void resizeExtraViewHeight(boolean isInputState) {
        final AddressPasteModel addressPasteModel = getViewModel().getModel().getValue();
        // Only sourceType 1 uses the resizable spacer; other sources keep the layout height
        // unchanged.
        if (addressPasteModel != null
                && addressPasteModel.sourceType == 1) {
            ViewGroup.LayoutParams layoutParams = mExtraAddView.getLayoutParams();
            if (layoutParams instanceof LinearLayout.LayoutParams) {
                LinearLayout.LayoutParams linearLayoutParams = (LinearLayout.LayoutParams) layoutParams;

                if (isInputState) {
                    linearLayoutParams.height = DPIUtil.dip2px(EXTRA_VIEW_HEIGHT_ADD);
                } else {
                    linearLayoutParams.height = DPIUtil.dip2px(EXTRA_VIEW_HEIGHT_ORIGINAL);
                }
                // The LayoutParams object is changed in place, and setLayoutParams must be called
                // again so the new height is laid out.
                mExtraAddView.setLayoutParams(linearLayoutParams);
            }
        }
    }


    /**
     * 智能识别地址 完成（包括成功或失败，非网络报错）
     */
    private void handleIntelligentTextParseFinish(IntelligentAddressResponse intelligentAddressResponse, boolean isCommitFromClip) {
        // A null response does nothing, which leaves no notify info sent and no toast shown.
        if (intelligentAddressResponse != null) {
            if (intelligentAddressResponse.isSucceed) {
                handleIntelligentTextParseSuccess(intelligentAddressResponse, isCommitFromClip);
                // The errorType report runs after the success handling, so it fires for clipboard
                // results too, whether or not a dialog was opened.
                if (intelligentAddressResponse.errorType == 1) {  // 此时需要MTA上报errorType
                    getViewModel().sendErrorTypeMTA();
                }
            } else {
                // Failed clipboard parses stay silent; only a manual submit clears the bottom
                // notice and shows the server's toast text.
                if (!isCommitFromClip) {
                    // 发送空的提示信息给底部滚动条，确保它隐藏掉
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("INTELLIGENT_ADDRESS_NOTIFY_INFO", null);
                    SyncEventBus.getInstances(getManagerKey()).post("activityAddress", "AddressPasteViewEventIntelligentTextParseNotifyInfo", bundle);
                    // 直接用toast提示服务器返回的信息
                    if (!TextUtils.isEmpty(intelligentAddressResponse.toastContent)) {
                        ToastUtils.showToastInCenter(context, intelligentAddressResponse.toastContent);
                        // 上报MTA，用户看到了toastContent的信息
                        getViewModel().sendToastExpoMTA(intelligentAddressResponse.toastContent);
                    }
                }
            }
        }
    }

    /**
     * 智能识别地址 成功
     */
    private void handleIntelligentTextParseSuccess(IntelligentAddressResponse intelligentAddressResponse, boolean isCommitFromClip) {
        if (isCommitFromClip) {
            // Clipboard results never write into the form here; that waits for the user's choice
            // in the dialog.
            handleIntelligentTextParseSuccessFromClipboard(intelligentAddressResponse.customerInfo);
        } else {
            // 往填写助手幻灯片所在的底部发送
            Bundle bundle = new Bundle();
            // notifyInfos is posted even when customerInfo is null, so the bottom notice always
            // matches the latest manual parse.
            bundle.putSerializable("INTELLIGENT_ADDRESS_NOTIFY_INFO", intelligentAddressResponse.notifyInfos);
            SyncEventBus.getInstances(getManagerKey()).post("activityAddress", "AddressPasteViewEventIntelligentTextParseNotifyInfo", bundle);

            // Without customerInfo nothing is filled in and focus and keyboard are left as they
            // are.
            if (intelligentAddressResponse.customerInfo != null) {
                // toastContent有值时需要显示
                if (!TextUtils.isEmpty(intelligentAddressResponse.toastContent)) {
                    // 仅当返回码是完全成功的时候，才显示√的icon
                    if (!TextUtils.isEmpty(intelligentAddressResponse.codeType)) {
                        // Only the success code gets the check-mark drawable; any other non-empty
                        // code and an empty code both get a plain toast.
                        if (INTELLIGENT_PARSE_TEXT_CODE_TYPE_SUCCESS.equals(intelligentAddressResponse.codeType)) {
                            // 根据接口返回的codeType字段判断是否显示√
                            ToastUtils.showToastInCenter(context, R.drawable.address_toast_ok_drawable, intelligentAddressResponse.toastContent, Toast.LENGTH_SHORT);
                        } else {
                            ToastUtils.showToastInCenter(context, intelligentAddressResponse.toastContent, Toast.LENGTH_SHORT);
                        }
                    } else {
                        ToastUtils.showToastInCenter(context, intelligentAddressResponse.toastContent, Toast.LENGTH_SHORT);
                    }
                    // 上报MTA，用户看到了toastContent的信息
                    getViewModel().sendToastExpoMTA(intelligentAddressResponse.toastContent);
                }

                // 识别成功后，往各个view中填充数据
                writeDataToView(intelligentAddressResponse.customerInfo);

                // 识别成功后，清除文本框焦点
                if (mAddressEditText != null && mAddressEditText.hasFocus()) {
                    mAddressEditText.clearFocus();
                }
                // 识别成功后，需要收起输入法
                SyncEventBus.getInstances(getManagerKey()).post("activityAddress", "AddressActivityEventHideKeyboard");
            }
        }
    }

    /**
     * 智能识别地址 成功，且是从剪切板读到数据后识别成功
     * @param intelligentAddressCustomerInfo 成功后识别到的地址结果
     */
    private void handleIntelligentTextParseSuccessFromClipboard(IntelligentAddressCustomerInfo intelligentAddressCustomerInfo) {
        // 这四项及剪切板文本必须都有值，才让弹窗
        if (intelligentAddressCustomerInfo != null
                && !TextUtils.isEmpty(intelligentAddressCustomerInfo.provinceName)
                && !TextUtils.isEmpty(intelligentAddressCustomerInfo.cityName)
                && !TextUtils.isEmpty(intelligentAddressCustomerInfo.countryName)
                && !TextUtils.isEmpty(intelligentAddressCustomerInfo.addressDetail)
                && !TextUtils.isEmpty(getViewModel().getClipBoardText())) {
            // All four address parts and the clipboard text must be non-empty, otherwise no dialog
            // opens and nothing is recorded as shown.
            JDDialog dialog = JDDialogFactory.getInstance().createJdDialogWithStyle6(context,
                    JdSdk.getInstance().getApplicationContext().getString(R.string.address_assist_address_clipboard_dialog_title),
                    getViewModel().getClipBoardText(),
                    JdSdk.getInstance().getApplicationContext().getString(R.string.address_assist_address_clipboard_dialog_left_button_text),
                    JdSdk.getInstance().getApplicationContext().getString(R.string.address_assist_address_clipboard_dialog_right_button_text));
            if (dialog != null) {
                dialog.setOnLeftButtonClickListener(new PasteDialogLeftClickListener(this, dialog));
                dialog.setOnRightButtonClickListener(new PasteDialogRightClickListener(this, intelligentAddressCustomerInfo, dialog));
                dialog.show();
                // Recording the dialog as shown stops the resume handler in onEvent from reading
                // the clipboard again.
                getViewModel().setIsHasShowParseSuccessDialog();
                getViewModel().sendDialogExpoMTA();
            }
        }
    }

    /**
     * 具体的往UI上填充数据
     */
    final void writeDataToView(IntelligentAddressCustomerInfo intelligentAddressCustomerInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("INTELLIGENT_ADDRESS_CUSTOMER_INFO", intelligentAddressCustomerInfo);

        // Posted on the "address" channel, unlike most events here, which go to "activityAddress";
        // whatever listens there fills the form fields.
        SyncEventBus.getInstances(getManagerKey()).post("address", "AddressPasteViewEventIntelligentTextParseWriteData", bundle);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == mClearButton.getId()) {
            // Clearing the text does not send a new parse; the previous result already written to
            // the form stays.
            mAddressEditText.setText("");
            // MTA 清除按钮
            getViewModel().sendClearButtonClickMTA();
        } else if (v.getId() == mCommitButton.getId()) {
            if (mAddressEditText.getText() != null) {
                // Trimming means input made only of spaces is ignored without a request or an MTA
                // report.
                String intelligentText = mAddressEditText.getText().toString().trim();
                if (!TextUtils.isEmpty(intelligentText)) {
                    getViewModel().requestIntelligentTextParse(intelligentText, false);
                    // MTA 提交按钮
                    getViewModel().sendCommitButtonClickMTA();
                }
            }
        } else if (v.getId() == mExpandLayout.getId()) {
            // Expand toggles the text box between GONE and VISIBLE and flips the arrow to match;
            // collapsing also asks for the keyboard to hide.
            if (mAddressEditText.getVisibility() == View.GONE) {
                mAddressEditText.setVisibility(View.VISIBLE);
                mExpandArrowImageView.setImageResource(R.drawable.address_assist_expand_arrow_up);
            } else {
                mAddressEditText.setVisibility(View.GONE);
                mExpandArrowImageView.setImageResource(R.drawable.address_assist_expand_arrow_down);
                // 通知隐藏键盘
                SyncEventBus.getInstances(getManagerKey()).post("activityAddress", "AddressActivityEventHideKeyboard");
            }
            // MTA ExpandLayout对应的视图是展开的还是收起
            getViewModel().sendExpandAssistClickMTA(mAddressEditText.getVisibility());
        }
    }

    /**
     * 刷新界面
     */
    public void refreshView(AddressPasteModel model) {
        // Only stores the model; the observer registered in initView does the redraw.
        getViewModel().getModel().setValue(model);
    }

}
