/*
 * Shows a row of three preset address tags plus one custom tag the user can add, edit and select,
 * and reports the selected tag. Clicks, keyboard show and hide events, and the view model's
 * keyboard flag drive which of the custom tag's three states is visible: the add icon, the tag
 * with its edit button, or the inline editor. Two pieces of shared state, mTagRadioButtonClicked
 * and a Boolean set as the OK view's tag, record how editing ended; handleTagOk reads and then
 * resets both. While the keyboard is up, handleTagOk only asks for it to hide, and the following
 * hide event calls it again, because the custom field still has focus, to apply the UI change.
 * Each selection change posts an AddressTagInfo on the "address" channel.
 */
package com.jd.lib.address.view;

import android.arch.lifecycle.LifecycleOwner;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.jd.lib.address.R;
import com.jd.lib.address.model.AddressTagModel;
import com.jd.lib.address.viewmodel.AddressTagViewModel;
import com.weltetia.common.entity.settlement.AddressTagInfo;
import com.weltetia.sdk.aac.navigator.BaseNavigator;
import com.weltetia.sdk.aac.util.SyncEventBus;
import com.weltetia.sdk.jdtoast.ToastUtils;

/**
 * 地址标签view
 */
public class AddressTagView extends BaseAddressMvvmView<AddressTagViewModel, BaseNavigator> implements View.OnClickListener {

    /**
     * postSelectedTagInfo posts only when the model's preset list has exactly this many entries,
     * one per preset radio button.
     */
    public static final int ADDRESS_TAG_LIST_SIZE = 3;

    private MutilRadioGroup mRadioGroup;

    public AddressTagView(Context context, String managerKey, LifecycleOwner lifecycleOwner) {
        super(context, managerKey, lifecycleOwner);
    }

    /**
     * Set when a preset tag is tapped while the custom editor is open, so handleTagOk shows the
     * saved custom tag without checking it; cleared at the end of handleTagOk.
     */
    private boolean mTagRadioButtonClicked;                        // 标记标签radioButton是否被点击

    RadioButton mRadioButton1;
    RadioButton mRadioButton2;
    RadioButton mRadioButton3;
    View mCustomLayout;
    RadioButton mRadioButtonCustom;
    SimpleDraweeView mCustomDividerLine;
    TextView mCustomEditTextView;
    ImageView mCustomAddImageView;
    View mCustomEditLayout;
    EditText mCustomEditText;
    TextView mCustomEditOkTextView;


    @Override
    protected ViewGroup createViewByViewGroup() {
        return null;
    }

    @Override
    protected int createViewByViewGroupId() {
        return R.layout.address_tag_view_layout;
    }

    /**
     * Index of the third preset tag in addressTagInfoList, the entry for radio button 3.
     */
    private static final int ADDRESS_TAG_INDEX_2 = 2;

    @Override
    protected void initView() {
        mRadioGroup = rootView.findViewById(R.id.address_tag_view_radio_group);

        mRadioButton1 = rootView.findViewById(R.id.address_tag_view_radio_button_1);
        mRadioButton2 = rootView.findViewById(R.id.address_tag_view_radio_button_2);
        mRadioButton3 = rootView.findViewById(R.id.address_tag_view_radio_button_3);

        mCustomLayout = rootView.findViewById(R.id.address_tag_view_custom_layout);
        mRadioButtonCustom = rootView.findViewById(R.id.address_tag_view_radio_button_custom);
        mCustomDividerLine= rootView.findViewById(R.id.address_tag_view_custom_divider);
        mCustomEditTextView= rootView.findViewById(R.id.address_tag_view_edit_text_view);
        mCustomAddImageView= rootView.findViewById(R.id.address_tag_view_add_custom_button);
        mCustomAddImageView.setContentDescription(context.getString(R.string.address_talk_back_add_custom_address_tag));

        mCustomEditLayout = rootView.findViewById(R.id.address_tag_view_custom_edit_layout);
        mCustomEditText= rootView.findViewById(R.id.address_tag_view_custom_edit_text);
        mCustomEditOkTextView= rootView.findViewById(R.id.address_tag_view_custom_ok_text_view);
        // The OK button starts disabled; handleEditTag enables it only when the editor opens with
        // existing text.
        mCustomEditOkTextView.setEnabled(false);

        setTag();
        setListener();
    }

    private void setTag() {
        // The model observer is bound to lifecycleOwner, so refreshView's setValue redraws the
        // tags through AddressTagObserver.
        getViewModel().getModel().observe(lifecycleOwner, new AddressTagObserver(this));
    }

    private void setListener() {
        mRadioButton1.setOnClickListener(this);
        mRadioButton2.setOnClickListener(this);
        mRadioButton3.setOnClickListener(this);
        mRadioButtonCustom.setOnClickListener(this);
        mCustomEditTextView.setOnClickListener(this);
        mCustomAddImageView.setOnClickListener(this);
        mCustomEditOkTextView.setOnClickListener(this);
        // AddressTagTextWatcher gets this view, so typing in the custom editor can update the
        // view's widgets.
        mCustomEditText.addTextChangedListener(new AddressTagTextWatcher(this));
    }

    @Override
    protected BaseNavigator createNavigator() {
        return null;
    }

    @Override
    public Class getViewModelClass() {
        return AddressTagViewModel.class;
    }

    @Override
    public String getActionName() {
        return "AddressTagViewActionName";
    }

    @Override
    public void onEvent(String command, Object map) {
        super.onEvent(command, map);
        switch (command) {
            case "ActivityAddressEventShowKeyboard":
                // Only keyboard events for the custom tag editor are passed on; a keyboard raised
                // by another field is ignored here.
                if (mCustomEditText != null && mCustomEditText.hasFocus()) {
                    // 上报收货信息的view，标记输入了自定义标签
                    SyncEventBus.getInstances(getManagerKey()).postToMainThread(
                            "addressInputBaseViewAction",
                            "AddressTagViewEventInputCustomTag");
                }
                break;
            case "ActivityAddressEventHideKeyboard":
                // 键盘收起来后
                if (mCustomEditText != null && mCustomEditText.hasFocus()) {
                    // 通知收货信息的view保存自定义标签状态
                    SyncEventBus.getInstances(getManagerKey()).postToMainThread(
                            "addressInputBaseViewAction",
                            "AddressTagViewEventSaveCustomTag");

                    // 此时进入自定义标签输入，点确定后的情况
                    if (mCustomEditOkTextView.getTag()
                            != null && mCustomEditOkTextView.getTag() instanceof Boolean && (boolean) mCustomEditOkTextView.getTag()) {
                        // The typed text becomes the custom tag, and with isCustomTagClickedOk
                        // true the custom button ends up checked and posted.
                        handleTagOk(mCustomEditText.getText().toString(), true);
                    } else {
                        // 此时进入自定义标签输入，点取消或者直接弹起键盘修改地址的情况
                        handleTagOk(mRadioButtonCustom.getText().toString(), false);
                    }
                }
                break;
        }
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == mRadioButton1.getId() || v.getId() == mRadioButton2.getId()
                || v.getId() == mRadioButton3.getId()) {
            // 情况一：自定义标签正在编辑状态，此时不能高亮自定义标签的radioButton
            if (mCustomEditLayout != null && mCustomEditLayout.getVisibility() == View.VISIBLE) {
                mTagRadioButtonClicked = true;
                handleTagOk(mRadioButtonCustom.getText().toString(), false);
            } else {
                // 情况二：自定义标签不处于编辑状态时，隐藏上划线，改变自定义标签绘制位置
                if (mCustomLayout != null && mCustomLayout.getVisibility() == View.VISIBLE) {
                    // Outside editing, a visible custom tag loses its selected styling, since only
                    // one radio button can be checked.
                    if (mCustomDividerLine != null) {
                        mCustomDividerLine.setVisibility(View.GONE);
                        mCustomEditTextView.setBackgroundResource(R.drawable.address_tag_custom_edit_bg);
                    }
                }
            }
            // Runs after the styling so the bundle holds the preset that is now checked.
            postSelectedTagInfo();

        } else if (v.getId() == mRadioButtonCustom.getId()) {
            //  自定义标签的radioButton是可以选择及编辑的，此时用radioButton的checked状态 来切换UI背景
            if (mRadioButtonCustom != null && mCustomDividerLine != null && mCustomEditTextView != null) {
                // The custom button's checked state decides its styling: divider and alternate
                // background when checked, plain background when not.
                if (mRadioButtonCustom.isChecked()) {
                    mCustomDividerLine.setVisibility(View.VISIBLE);
                    mCustomEditTextView.setBackgroundResource(R.drawable.address_tag_custom_edit_bg_2);
                } else {
                    mCustomDividerLine.setVisibility(View.GONE);
                    mCustomEditTextView.setBackgroundResource(R.drawable.address_tag_custom_edit_bg);
                }
                postSelectedTagInfo();
            }
        } else if (v.getId() == mCustomAddImageView.getId()) {
            // 上报MTA 添加自定义标签
            getViewModel().sendAddCustomTagMTA();
            handleEditTag();
        } else if (v.getId() == mCustomEditTextView.getId()) {
            // 上报MTA 编辑自定义标签
            getViewModel().sendEditCustomTagMTA();
            handleEditTag();
        } else if (v.getId() == mCustomEditOkTextView.getId()) {
            // 仅允许中文、字母、数字和下划线
            if (!mCustomEditText.getText().toString().matches("^[\\u4e00-\\u9fa5_a-zA-Z0-9]+$")) {
                ToastUtils.showToastInCenter(context, context.getString(R.string.address_tag_input_tips));
            } else {
                // 给确定按钮设置tag，表示点击了确定按钮
                mCustomEditOkTextView.setTag(true);
                handleTagOk(mCustomEditText.getText().toString(), true);
            }
        }
    }

    /**
     * 处理自定义标签编辑
     */
    private void handleEditTag() {
        mCustomEditLayout.setVisibility(View.VISIBLE);
        mCustomAddImageView.setVisibility(View.GONE);
        mCustomLayout.setVisibility(View.GONE);
        // The editor starts with the current custom tag text and the cursor at its end, so editing
        // continues from the saved name.
        mCustomEditText.setText(mRadioButtonCustom.getText());
        mCustomEditText.setSelection(mRadioButtonCustom.getText().length());
        if (TextUtils.isEmpty(mCustomEditText.getText())) {
            mCustomEditOkTextView.setEnabled(false);
        } else {
            mCustomEditOkTextView.setEnabled(true);
        }
        // 自定义标签文本框获取焦点
        if (mCustomEditText.requestFocus()) {
            // 获取焦点成功后通知弹出键盘
            SyncEventBus.getInstances(getManagerKey()).post("activityAddress", "AddressActivityEventShowKeyboard");
        }
    }

    /**
     * 处理收起键盘后，自定义标签框 的UI显示
     *
     * @param customTagString      标签名字
     * @param isCustomTagClickedOk 是否是点击了确定后
     */
    private void handleTagOk(String customTagString, boolean isCustomTagClickedOk) {
        // The first call while the keyboard is up only requests a hide and leaves both flags set
        // for the second call that comes from the hide event.
        if (((AddressTagViewModel) getViewModel()).getKeyboardShowing()) {
            SyncEventBus.getInstances(getManagerKey()).post("activityAddress", "AddressActivityEventHideKeyboard");
        } else {
            // Neither a preset tap nor OK means editing was abandoned, so the editor stays on
            // screen instead of collapsing.
            if (!mTagRadioButtonClicked && !isCustomTagClickedOk) {
                // 此时进入自定义标签输入，点取消或者直接弹起键盘修改地址的情况，此时需要显示自定义标签框
                mCustomLayout.setVisibility(View.GONE);
                mCustomAddImageView.setVisibility(View.GONE);
                mCustomEditLayout.setVisibility(View.VISIBLE);
            } else {
                // 情况A：如果自定义编辑标签框文字不为空，此时显示自定义标签 及编辑按钮
                if (!TextUtils.isEmpty(customTagString)) {
                    mCustomLayout.setVisibility(View.VISIBLE);
                    mCustomAddImageView.setVisibility(View.GONE);
                    mCustomEditLayout.setVisibility(View.GONE);
                    mRadioButtonCustom.setText(customTagString);
                    // A preset tap leaves the preset checked, so the custom tag is shown
                    // unselected and nothing new is posted here.
                    if (!mTagRadioButtonClicked) {
                        // 限制点取消后，如果是新增标签的情况，标签checked状态为true。
                        mRadioButtonCustom.setChecked(true);
                        mCustomDividerLine.setVisibility(View.VISIBLE);
                        mCustomEditTextView.setBackgroundResource(R.drawable.address_tag_custom_edit_bg_2);
                        postSelectedTagInfo();
                    } else {
                        // 限制点取消后，如果是修改标签的情况，就不用重置标签checked状态。
                        mCustomDividerLine.setVisibility(View.GONE);
                        mCustomEditTextView.setBackgroundResource(R.drawable.address_tag_custom_edit_bg);
                    }
                } else {
                    // 情况二：如果自定义编辑标签框文字为空，此时只显示自定义标签出添加按钮
                    mCustomEditLayout.setVisibility(View.GONE);
                    mCustomAddImageView.setVisibility(View.VISIBLE);
                    mCustomLayout.setVisibility(View.GONE);
                }
            }
            // 更新数据
            mTagRadioButtonClicked = false;
            mCustomEditOkTextView.setTag(false);
        }
    }

    /**
     * 刷新视图
     */
    public void refreshView(AddressTagModel model) {
        // Only stores the model; the observer registered in setTag does the redraw.
        getViewModel().getModel().setValue(model);
    }

    /**
     * 上报被选中的一条位置标签信息
     */
    private void postSelectedTagInfo() {
        final AddressTagModel addressTagModel = getViewModel().getModel().getValue();
        if (addressTagModel != null && addressTagModel.addressTagInfoList != null
                && addressTagModel.addressTagInfoList.size() == ADDRESS_TAG_LIST_SIZE) {
            AddressTagInfo addressTagInfo = null;
            // If no button is checked, none of the branches match and a null tag info is posted,
            // which tells listeners nothing is selected.
            int checkedId = mRadioGroup.getCheckedRadioButtonId();
            if (checkedId == R.id.address_tag_view_radio_button_1) {
                addressTagInfo = addressTagModel.addressTagInfoList.get(0);
            } else if (checkedId == R.id.address_tag_view_radio_button_2) {
                addressTagInfo = addressTagModel.addressTagInfoList.get(1);
            } else if (checkedId == R.id.address_tag_view_radio_button_3) {
                addressTagInfo = addressTagModel.addressTagInfoList.get(ADDRESS_TAG_INDEX_2);
            } else if (checkedId == R.id.address_tag_view_radio_button_custom) {
                // The custom tag is not in the model's list, so a new AddressTagInfo is built with
                // type 2 and the button's current text.
                addressTagInfo = new AddressTagInfo();
                addressTagInfo.addressTagType = 2;
                addressTagInfo.addressTagName = mRadioButtonCustom.getText().toString();
            }

            Bundle bundle = new Bundle();
            bundle.putSerializable("SELECTED_ADDRESS_TAG_INFO", addressTagInfo);
            SyncEventBus.getInstances(getManagerKey()).post(
                    "address",
                    "AddressTagViewEventSelectedAddressTagInfo",
                    bundle);
        }
    }
}
