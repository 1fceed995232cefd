/*
 * Adapter for the address suggestion list. Each row shows an AutoCompleteAddress short title, with
 * the list view's search key highlighted, above its short address. Rows are inflated from
 * item_address with the BaseActivity, or reused when a recycled view is passed in.
 */
package com.jd.lib.address.view;

import android.text.SpannableString;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.jd.lib.address.R;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.AutoCompleteAddress;
import com.weltetia.common.frame.IMyActivity;
import com.weltetia.common.utils.ImageUtil;
import com.weltetia.common.utils.MySimpleAdapter;

import java.util.List;

/**
 * 收货地址联想列表适配器
 */
final class ReceiverAutoCompleteAdapter extends MySimpleAdapter {

	final ReceiverAutoCompleteListItemView listItemView;

	final BaseActivity activity;

	/**
	 * Takes two activity references: the IMyActivity goes to the base adapter, and the
	 * BaseActivity is used only to inflate rows.
	 */
	ReceiverAutoCompleteAdapter(ReceiverAutoCompleteListItemView listItemView, IMyActivity activity,
								List list, int resource,
								String[] from, int[] to, BaseActivity context) {

		super(activity, list, resource, from, to);

		this.listItemView = listItemView;
		this.activity = context;

	}

	@Override
	public final View getView(final int i, View view, ViewGroup viewGroup) {

		// A recycled view skips inflation, and its TextViews are overwritten below.
		if (view == null) {
			view = ImageUtil.inflate(activity, R.layout.item_address, null);
		}

		TextView tvBuildName = (TextView) view.findViewById(R.id.item_address_build_name);
		TextView tvDetailName = (TextView) view.findViewById(R.id.item_address_detail_name);

		Object object = getItem(i);

		AutoCompleteAddress address = null;
		if (object instanceof AutoCompleteAddress) {
			address = (AutoCompleteAddress) object;
		}

		if (address != null) {

			String shortTitle = address.shortTitle;
			String shortAddress = address.shortAddress;

			// 标题中的搜索关键字高亮显示
			SpannableString spannable = listItemView.optionsSpannableString(shortTitle, listItemView.mSearchKey);
			// mSearchKey is read at bind time, so rows bound after the key changes use the new
			// key.
			if (spannable != null) {
				tvBuildName.setText(spannable);
			}

			tvDetailName.setText(shortAddress);
		}

		return view;
	}


}
