/*
 * Receiver name row. toModel pulls the name from an AddressInputEntity and sets row visibility.
 * setName passes layoutStyle to AddressFieldConfigurator before filling and unfocusing the field.
 * The contact icon goes through ContactsClickListener, which reads this item's context and
 * managerKey.
 */
package com.jd.lib.address.view;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.lib.address.R;
import com.jd.lib.address.entity.AddressInputEntity;
import com.jd.lib.address.util.AddressTextUtils;

/**
 * 收货人姓名输入组件
 */
public final class NameInputItem extends BaseAddressView {

	/**
	 * 收货人姓名布局
	 */
	private RelativeLayout layout;

	/**
	 * 左边标题
	 */
	private TextView label;

	/**
	 * 联系人选择图标
	 */
	private View selectImage;

	/**
	 * 姓名编辑框
	 */
	private JDClearEditText nameInput;    // 收货人姓名文本输入框

	/**
	 * 收货人姓名编辑帮助类
	 */
	private AddressFieldConfigurator nameHelper;

	@Override
	public void showData(Object model) {
		// Expects the String from toModel; any other type throws ClassCastException.
		setName((String) model);
	}

	@Override
	public Object toModel(AddressInputEntity entity) {
		String model;
		if (entity != null) {
			setNameVisible(AddressTextUtils.isVisible(entity));
			model = AddressTextUtils.getReceiverName(entity);
		} else {
			// With no entity, the name becomes "" and the row keeps its current visibility.
			model = "";
		}

		return model;
	}

	/**
	 * EventBus 管理
	 */
	String managerKey;

	/**
	 * 构造函数
	 */
	public NameInputItem(@NonNull Context context, String managerKey, int layoutStyle) {
		super(context);
		this.managerKey = managerKey;
		this.layoutStyle = layoutStyle;

		// Runs after managerKey is set, because the configurator is built with it.
		setupListeners();
	}

	@Override
	protected int getLayoutId() {
		return R.layout.addr_name_input_item;
	}

	@Override
	protected void initViews() {
		if(rootView != null) {
			layout = (RelativeLayout) rootView.findViewById(R.id.addr_receiver_name_layout);
			label = (TextView)rootView.findViewById(R.id.addr_receiver_name_label);
			selectImage = rootView.findViewById(R.id.addr_receiver_name_select_image);
			nameInput = (JDClearEditText) rootView.findViewById(R.id.addr_receiver_name_content);

			selectImage.setOnClickListener(new ContactsClickListener(this));
		}
	}

	@Override
	protected void setupListeners() {
		// nameInput must already have been found by initViews.
		nameHelper = new AddressFieldConfigurator(nameInput, managerKey);
	}

	@Override
	protected void release() {

	}

	/**
	 * Unlike setName, this only replaces the text, without dispatching the style or clearing
	 * focus.
	 */
	public void fillName(String name) {
		nameInput.setText(name);
	}

	public void setNameVisible(boolean visible) {
		if (layout != null) {
			if (visible) {
				layout.setVisibility(View.VISIBLE);
			} else {
				layout.setVisibility(View.GONE);
			}
		}
	}

	public void setName(String name) {
		nameHelper.dispatch(this.layoutStyle);

		nameInput.setText(name);
		nameInput.clearFocus();
	}
}
