/*
 * Activity for editing the name and mobile number of a self-pickup address. start() passes the
 * address and a JSON string in the Intent, and onCreate fills the two fields from the address and
 * saves their starting text. Picking a contact can overwrite both fields, and each keystroke goes
 * through a length check. The presenter reports the save through onStringResult, which either
 * returns a UserInfo with result 1000 and finishes, or shows a toast. The back key goes through
 * confirmExit, which asks before discarding edited text.
 */
package com.jd.lib.address.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;

import com.jd.lib.address.ContactPicker;
import com.jd.lib.address.R;
import com.jd.lib.address.presenter.navigator.EditOrderSelfAddressNavigator;
import com.jd.lib.address.presenter.SelfAddressPresenter;
import com.jd.lib.address.view2.MessageView;
import com.jd.lib.address.util.AddressTextUtils;
import com.jd.lib.address.util.AddressInputLimiter;
import com.jd.lib.address.util.AddressFormatUtil;
import com.weltetia.cleanmvp.presenter.BaseNavigator;
import com.weltetia.cleanmvp.presenter.BasePresenter;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.SelfUserAddress;
import com.weltetia.common.entity.UserInfo;
import com.weltetia.common.ui.JDDialog;
import com.weltetia.common.ui.JDDialogFactory;
import com.weltetia.jdsdk.utils.JdStringUtils;
import com.weltetia.sdk.jdtoast.ToastUtils;

public class EditOrderSelfAddressActivity extends SettlementMvpBaseActivity<SelfAddressPresenter,EditOrderSelfAddressNavigator> implements MessageView {
	protected View contactsView;
	protected EditText nameEditText;
	protected EditText phoneEditText;
	/**
	 * Starting text of the two fields, saved in onCreate and compared in confirmExit; the phone is
	 * stored already formatted so an untouched field compares equal.
	 */
	private String originalName;
	private String originalPhone;
	SelfUserAddress selfAddress;
	String transferJson;
	View.OnTouchListener touchListener = new PhoneInputTouchListener(this);

	/**
	 * 校验姓名和手机号码是否为空,为空时提示对应信息
	 *
	 * @return 两者都不为空时返回true
	 */
	static boolean isInputValid(EditOrderSelfAddressActivity activity, String name, String mobile) {
		// The name is checked first, so when both are empty only the name toast appears; either
		// empty value gives false.
		boolean valid = false;
		if (TextUtils.isEmpty(name)) {
			ToastUtils.showToastInCenter(activity,
					activity.getResources().getString(R.string.new_easy_buy_address_check_input_name));
		} else if (TextUtils.isEmpty(mobile)) {
			ToastUtils.showToastInCenter(activity,
					activity.getResources().getString(R.string.new_easy_buy_address_check_input_mobile_illegal));
		} else {
			valid = true;
		}
		return valid;
	}

	/**
	 * <p>创建并返回一个为该Presenter服务的Navigator</p>
	 *
	 * @return Navigator
	 */
	@Override
	protected BaseNavigator createNavigator() {
		return new EditOrderSelfAddressNavigator();
	}

	/**
	 * 创建逻辑处理层
	 *
	 * @return BasePresenter
	 */
	@Override
	protected BasePresenter createPresenter() {
		return new SelfAddressPresenter(this);
	}

	public static void start(BaseActivity activity, SelfUserAddress selfAddress, String transferJson){
		Intent intent = new Intent(activity, EditOrderSelfAddressActivity.class);
		intent.putExtra("UserAddress", selfAddress);
		intent.putExtra("transferJson", transferJson);
		// The caller receives this page's result under request code 1; onStringResult sets result
		// code 1000 with a UserInfo extra.
		activity.startActivityForResultNoException(intent, 1);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		//1.把当前Activity绑定到Presenter
		getPresenter().attachUI(this);

		//2.根据传入的Intent,抽取需要编辑的自提信息内容
		if(getIntent() != null){
			// The extra keys match the ones written in start().
			this.selfAddress = (SelfUserAddress) getIntent().getParcelableExtra("UserAddress");
			this.transferJson = getIntent().getStringExtra("transferJson");
		}

		//3.获取需要设置控件的引用
		this.contactsView = findViewById(R.id.editOrderSelfAddressContacts);
		this.nameEditText = (EditText)findViewById(R.id.editOrderSelfAddressNameContent);
		this.phoneEditText = (EditText)findViewById(R.id.editOrderSelfAddressPhoneContent);

		//4.设置输入框的触屏事件的处理逻辑
		nameEditText.setOnTouchListener(touchListener);
		phoneEditText.setOnTouchListener(touchListener);

		//5.为输入框设置文本变化的监听器
		InputTextWatcher phoneTextWatcher = new InputTextWatcher(R.id.editOrderSelfAddressPhoneContent);
		InputTextWatcher nameTextWatcher = new InputTextWatcher(R.id.editOrderSelfAddressNameContent);
		this.nameEditText.addTextChangedListener(nameTextWatcher);
		this.phoneEditText.addTextChangedListener(phoneTextWatcher);

		//6.设置输入框的文本值
		nameEditText.setText(selfAddress.getName());
		phoneEditText.setText(AddressFormatUtil.formatMobile(selfAddress.getMobile()));
		this.originalName  = selfAddress.getName();
		// Formatted the same way as the text shown above, so confirmExit sees no change unless the
		// user edits.
		this.originalPhone = AddressFormatUtil.formatMobile(selfAddress.getMobile());

		//7.设置点击事件
		contactsView.setOnClickListener(new ContactsPermissionClickListener(this));
		findViewById(R.id.editOrderSelfAddressBack).setOnClickListener(new SelfAddressClickListener(this));
		findViewById(R.id.editOrderSelfAddressSaveButton).setOnClickListener(new SaveSelfAddressClickListener(this));
	}

	/**
	 * 设置布局文件
	 */
	@Override
	protected int createLayout() {
		return R.layout.edit_order_self_address_layout;
	}

	public void showProgress() {
	}

	public void hideProgress() {
	}

	/**
	 * Always false for this page.
	 */
	public boolean isRetain() {
		return false;
	}

	@Override
	public final void onStringResult(boolean success, String msg)
	{
		if(success){
			// 成功则直接返回结果并结束该Activity.
			UserInfo userInfo = new UserInfo();
			// When no address arrived in the Intent, an empty one is returned so the UserInfo
			// holds a non-null address.
			if(this.selfAddress == null){
				this.selfAddress = new SelfUserAddress();
			}
			userInfo.setUserAddress(this.selfAddress);
			// The result is keyed by the simple class name, "UserInfo".
			getJDData().putExtra(UserInfo.class.getSimpleName(), userInfo);
			setJDResult(1000);
			finish();
		}else{
			// 失败则直接显示失败原因. An empty reason shows the default failure text.
			ToastUtils.showToastInCenter(this, TextUtils.isEmpty(msg) ? getString(R.string.fill_order_save_address_fail) : msg);
		}
	}


	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		// Without result data there is nothing to parse, so the switch is skipped.
		if(data == null)
		{
			return;
		}

		switch (requestCode)
		{
			case 1:
				if (resultCode == RESULT_OK)
				{
					String contracts = ContactPicker.getContact(this,
							data.getData(), 1, 0);

					// An invalid pick is passed to AddressInputLimiter.checkContactNumber, and
					// both fields keep their text.
					if (AddressTextUtils.isInvalidValue(contracts))
					{
						AddressInputLimiter.checkContactNumber(
								this, contracts);

						return;
					}


					if(!TextUtils.isEmpty(contracts)){
						// The picked value is read as phone, then "|", then name; for example
						// "13800000000|Li" gives phone "13800000000" and name "Li".
						int index=contracts.indexOf("|");
						String phone=contracts.substring(0,index);
						String name=contracts.substring(index+1,contracts.length());

						// The phone field is changed only when JdStringUtils yields a non-empty
						// number, but the name field is always set below.
						String phoneStr = JdStringUtils.getPhoneNumber(phone);
						if(!TextUtils.isEmpty(phoneStr)){
							phoneEditText.setText(phoneStr);
						}

						// A name that contains the raw phone text is treated as no name; for
						// "13800000000|13800000000" the name field is cleared.
						if(name.contains(phone)){
							name="";
						}

						nameEditText.setText(name);
					}
				}

				break;

			default:
				break;
		}
	}

	/**
	 *自提地址的名称和手机号码都没有变化时,可以直接退出无需弹框;如果名称或手机号码原本的值在输入框中发生变化,则需要弹框询问.
	 */
	final void confirmExit() {
		String oriName = this.originalName;
		String oriPhone = this.originalPhone;
		String newName = this.nameEditText.getText().toString();
		String newPhone = this.phoneEditText.getText().toString();

		// TextUtils.equals treats two nulls as equal; a change in either field is enough to open
		// the dialog.
		boolean hasChanged = !TextUtils.equals(oriName, newName) || !TextUtils.equals(oriPhone, newPhone);
		if(hasChanged) {
			JDDialog mDialog = JDDialogFactory.getInstance().createJdDialogWithStyle2(this,
					getString(R.string.address_modify_exit_dialog_content), getString(R.string.address_modify_exit_dialog_cancel),
					getString(R.string.address_modify_exit_dialog_ok));
			// Touching outside closes the dialog and leaves the page open.
			mDialog.setCanceledOnTouchOutside(true);
			// One listener serves both buttons and is given the dialog so it can act on it.
			ExitDialogClickListener dialogClickListener = new ExitDialogClickListener(this, mDialog);
			mDialog.setOnRightButtonClickListener(dialogClickListener);
			mDialog.setOnLeftButtonClickListener(dialogClickListener);
			mDialog.show();
		} else {
			finish();
		}
	}




	public final class InputTextWatcher implements TextWatcher
	{

		private int viewId;

		public InputTextWatcher(int viewId)
		{
			this.viewId = viewId;
		}

		@Override
		public final void onTextChanged(CharSequence s, int i, int j, int k)
		{

			if (viewId == R.id.editOrderSelfAddressNameContent)
			{
				// The name is checked only once it reaches 25 characters; mode 1 tells
				// AddressInputLimiter this is the name field.
				if (!TextUtils.isEmpty(s) && s.length() >= 25)
				{
					AddressInputLimiter.checkInputLength(
							EditOrderSelfAddressActivity.this, nameEditText, s, 1);
				}
			}
			else if (viewId == R.id.editOrderSelfAddressPhoneContent)
			{
				// Every non-empty phone change is checked, with mode 2 for the phone field.
				if (!TextUtils.isEmpty(s))
				{
					AddressInputLimiter.checkInputLength(
							EditOrderSelfAddressActivity.this, phoneEditText, s, 2);
				}
			}
		}

		@Override
		public final void beforeTextChanged(CharSequence s, int i, int j, int k)
		{

			//ignore
		}

		@Override
		public final void afterTextChanged(Editable s)
		{

			//ignore
		}
	}
	/**
	 * 当按下返回键时,获取原本的自提地址信息和当前输入框中的自提地址信息并进行比较;如果不一致则进行弹框询问,一致则直接退出
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if(keyCode==KeyEvent.KEYCODE_BACK){
			// consumed: the base class would finish the page on key-up even while the dialog asks
			confirmExit();
			return true;
		}
		// Keys other than back get the base class behaviour.
		return super.onKeyDown(keyCode, event);
	}
}
