/*
 * Detail-address row of the address form. toModel turns an AddressInputEntity into an
 * AddressDetailEntity and sets row visibility. showAddressDetail then passes layoutStyle to
 * DetailAddressEditHelper, enables voice for some styles and fills the text. VoiceClickListener
 * and VoiceInputListener reach back into detailInput and managerKey. A tip popup can be posted 50
 * ms after display; tipPopup is shared with the runnables that show it and dismiss it 4 s later,
 * and release also dismisses it.
 */
package com.jd.lib.address.view;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.jd.lib.address.R;
import com.jd.lib.address.entity.AddressDetailEntity;
import com.jd.lib.address.entity.AddressInputEntity;
import com.jd.lib.address.listener.EditTextListener;
import com.jd.lib.address.util.AddressInputLimiter;
import com.jd.lib.address.util.AddressTextUtils;
import com.weltetia.app.mall.voice.JDVoiceInputUtils;
import com.weltetia.common.BaseActivity;
import com.weltetia.sdk.aac.util.SyncEventBus;

/**
 * 详细地址输入组件
 */
public final class DetailAddressInputItem extends BaseAddressView {

	/**
	 * 详细地址编辑区域
	 */
	private RelativeLayout detailLayout;

	/**
	 * 标题
	 */
	private TextView detailLabel;

	/**
	 * 详细地址编辑框
	 */
	public JDClearEditText detailInput;        // 详细地址文本输入框

	/**
	 * 页面配置后，改变详细地址
	 * @param model
	 */
	@Override
	public void showData(Object model) {
		// Expects the AddressDetailEntity that toModel builds, and any other type throws
		// ClassCastException. A null model only gets the style and voice setup.
		showAddressDetail((AddressDetailEntity) model);
	}

	@Override
	public Object toModel(AddressInputEntity entity) {
		AddressDetailEntity model;
		// Besides building the model, this shows or hides the whole row. A null entity returns
		// null and leaves visibility unchanged.
		if (entity != null) {
			setDetailVisible(AddressTextUtils.isVisible(entity));
			String content = AddressTextUtils.getAddressDetail(entity);
			boolean showTip = AddressTextUtils.isShowDetailTip(entity);
			model = new AddressDetailEntity();
			model.addressDetailContent = content;
			model.isShowDetailAddressTip = showTip;
		} else {
			model = null;
		}
		return model;
	}

	/**
	 * 语音输入工具
	 */
	private JDVoiceInputUtils voiceInput;

	/**
	 * The constructor assigns this before setupListeners, which hands it to the edit helper.
	 */
	private EditTextListener addressListener;

	/**
	 * 详细地址编辑帮助类
	 */
	private DetailAddressEditHelper detailHelper;

	/**
	 * 详细地址编辑 Popup
	 */
	PopupWindow tipPopup;

	/**
	 * EventBus 管理
	 */
	String managerKey;

	/**
	 * 构造函数
	 */
	public DetailAddressInputItem(@NonNull Context context, String managerKey, int layoutStyle, EditTextListener listener) {
		super(context);
		this.managerKey = managerKey;
		this.layoutStyle = layoutStyle;
		this.addressListener = listener;

		// Must follow the assignments above, since the helper is built with managerKey and
		// addressListener.
		setupListeners();
	}

	/**
	 * 在详细地址输入框下方展示提示图，4 秒后自动隐藏
	 */
	void showDetailTip() {
		// The popup is built on first use and reused on later calls.
		if (tipPopup == null) {
			tipPopup = new PopupWindow();
			ImageView imageView = new ImageView(context);
			imageView.setImageResource(R.drawable.location_address_tip);
			tipPopup.setContentView(imageView);
			tipPopup.setBackgroundDrawable(new BitmapDrawable());
			tipPopup.setOutsideTouchable(true);
			tipPopup.setWidth(WindowManager.LayoutParams.WRAP_CONTENT);
			tipPopup.setHeight(WindowManager.LayoutParams.WRAP_CONTENT);
		}

		if (detailInput != null) {
			int lineCount = detailInput.getLineCount();
			final Paint.FontMetrics fontMetrics = detailInput.getPaint().getFontMetrics();
			float verticalDistance = (3 - lineCount) * (fontMetrics.bottom - fontMetrics.top);
			try {
				// A failure to show is printed, and the dismiss post and event below still run.
				tipPopup.showAsDropDown(detailInput, 0, -(int) verticalDistance);
			} catch (Exception e) {
				e.printStackTrace();
			}
			if (context instanceof BaseActivity) {
				BaseActivity activity = (BaseActivity) context;
				activity.post(new DismissDetailTipRunnable(this, activity), 4000);
			}

			SyncEventBus.getInstances(managerKey).post("addressInputBaseViewModelAction", "addressInputBaseMtaTipViewModelAction");
		}
	}

	@Override
	protected int getLayoutId() {
		return R.layout.addr_detail_input_item;
	}

	@Override
	protected void initViews() {
		if(rootView != null) {
			detailLayout = (RelativeLayout) rootView.findViewById(R.id.addr_receiver_detail_layout);
			detailLabel = (TextView)rootView.findViewById(R.id.addr_receiver_detail_label);
			detailInput = (JDClearEditText)rootView.findViewById(R.id.addr_receiver_detail_content);

			AddressInputLimiter.fitHeightToText(detailInput);
		}
	}

	@Override
	protected void setupListeners() {
		// Dereferences detailInput without a check, so initViews must already have found it.
		detailInput.setOnVoiceClickListener(new VoiceClickListener(this));

		// The voice tool is created only once, while the edit helper below is rebuilt on every
		// call.
		if (voiceInput == null) {
			voiceInput = new JDVoiceInputUtils();
			voiceInput.setListener(new VoiceInputListener(this));
		}

		detailHelper = new DetailAddressEditHelper(detailInput, managerKey, addressListener);
	}

	@Override
	protected void release() {
		if (voiceInput != null) {
			voiceInput.close();
		}

		if (context instanceof BaseActivity) {
			try {
				BaseActivity activity = (BaseActivity) context;
				// Skipped once the activity is finishing; any exception is printed and swallowed.
				if (activity != null && !activity.isFinishing() && tipPopup != null && tipPopup.isShowing()) {
					tipPopup.dismiss();
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}

	public void setDetailVisible(boolean visible) {
		if (detailLayout != null) {
			if (visible) {
				detailLayout.setVisibility(View.VISIBLE);
			} else {
				detailLayout.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * 根据布局样式显示地址详情
	 */
	public void showAddressDetail(AddressDetailEntity model) {

		detailHelper.dispatch(layoutStyle);

		// Voice is on for styles 0, 1 and 3, and off for every other value, including 2.
		switch (layoutStyle) {
			case 0:
			case 1:
			case 3:
				detailInput.setVoiceEnabled(true);
				break;
			default:
				detailInput.setVoiceEnabled(false);
				break;
		}

		if (model != null) {
			detailInput.setText(model.addressDetailContent);
			detailInput.clearFocus();                            // 避免焦点混乱问题

			// 有内容时显示粗体，否则显示细体
			if (!TextUtils.isEmpty(model.addressDetailContent)) {
				detailInput.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
			} else {
				detailInput.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
			}

			// 需要时延迟展示详细地址提示
			if (model.isShowDetailAddressTip && context instanceof BaseActivity) {
				BaseActivity activity = (BaseActivity) context;
				activity.post(new ShowDetailTipRunnable(this, activity), 50);
			}
		}
	}
}
