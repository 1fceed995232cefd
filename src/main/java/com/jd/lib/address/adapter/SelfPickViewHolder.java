/*
 * Binds one pickup-site entry into a list row. The adapter first gives the holder a click listener
 * and a position through the base class setters, and bind then reads both. A single shared click
 * listener serves both the whole row and the call icon. Each of them carries a tag the listener
 * can read: the SinceSite object on the row, and the telephone string on the icon.
 */
package com.jd.lib.address.adapter;

import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jd.lib.address.R;
import com.jd.lib.address.entity.SinceSite;
import com.weltetia.common.BaseActivity;

public final class SelfPickViewHolder extends SinceSiteViewHolder {

    /**
     * 自提点名称
     */
    protected TextView nameView;
    /**
     * 营业时间
     */
    protected TextView timeView;
    /**
     * 呼叫图标
     */
    protected ImageView callIcon;
    /**
     * 详细地址
     */
    protected TextView addressView;
    /**
     * 距离你
     */
    protected TextView distanceView;
    /**
     * 范围提示
     */
    protected TextView rangePromptView;

    protected View itemView;

    /**
     * 选中标记
     */
    protected ImageView tagIcon;

    protected BaseActivity activity;

    /**
     * 距离icon
     */
    protected ImageView distanceIcon;

    /**
     * The activity is kept only to resolve the colour resources used in bind.
     */
    public SelfPickViewHolder(View itemView, BaseActivity activity) {
        super(itemView);
        this.activity = activity;
        this.itemView = itemView;
        nameView = itemView.findViewById(R.id.self_pick_name);
        timeView = itemView.findViewById(R.id.self_pick_time);
        callIcon = itemView.findViewById(R.id.self_pick_call);
        addressView = itemView.findViewById(R.id.self_pick_address);
        distanceView = itemView.findViewById(R.id.self_pick_distance);
        rangePromptView = itemView.findViewById(R.id.self_pick_range_prompt);
        tagIcon = itemView.findViewById(R.id.select_address_tag_icon);
        distanceIcon = itemView.findViewById(R.id.self_pick_distance_icon);
    }

    public void bind(SinceSite site) {
        // The row's tag is the site object, which lets the shared listener tell which site the row
        // shows.
        itemView.setOnClickListener(clickListener);
        itemView.setTag(site);
        nameView.setText(site.name);
        String pickTime = site.getPickTime();
        if (!TextUtils.isEmpty(pickTime)) {
            timeView.setText(pickTime);
            timeView.setVisibility(View.VISIBLE);
        } else {
            timeView.setVisibility(View.GONE);
        }
        // The call icon is shown and made clickable only when a telephone number exists. Its tag
        // carries that number for the shared listener.
        if (!TextUtils.isEmpty(site.telephone)) {
            callIcon.setTag(site.telephone);
            callIcon.setVisibility(View.VISIBLE);
            callIcon.setOnClickListener(clickListener);
        } else {
            callIcon.setVisibility(View.GONE);
        }
        addressView.setText(site.address);
        // The distance text and its icon are shown or hidden together.
        if (!TextUtils.isEmpty(site.distance)) {
            distanceView.setText(site.distance);
            distanceView.setVisibility(View.VISIBLE);
            distanceIcon.setVisibility(View.VISIBLE);
        } else {
            distanceView.setVisibility(View.GONE);
            distanceIcon.setVisibility(View.GONE);
        }

        if (!TextUtils.isEmpty(site.showMessage)) {
            rangePromptView.setText(site.showMessage);
            rangePromptView.setVisibility(View.VISIBLE);
        } else {
            rangePromptView.setVisibility(View.GONE);
        }
        //增加选中样式
        if (site.cabinetAvailable) {
            // The position field is compared with the site id rather than with a row index. For
            // example, after setPosition(7), only the site whose id is 7 gets colour c_f23030 and
            // a visible tick. INVISIBLE keeps the tick's space, so names stay aligned.
            if (position == site.id) {
                nameView.setTextColor(ContextCompat.getColor(activity, com.weltetia.common.R.color.c_f23030));
                tagIcon.setVisibility(View.VISIBLE);
            } else {
                tagIcon.setVisibility(View.INVISIBLE);
                nameView.setTextColor(ContextCompat.getColor(activity, com.weltetia.common.R.color.c_232326));
            }
            // Time and address use the same colour whether or not the site is selected.
            timeView.setTextColor(ContextCompat.getColor(activity, com.weltetia.common.R.color.c_868489));
            addressView.setTextColor(ContextCompat.getColor(activity, com.weltetia.common.R.color.c_868489));
        } else {
            // Unavailable sites never show the tick.
            tagIcon.setVisibility(View.INVISIBLE);
            // Unavailable sites get colour c_bfbfbf on all three texts. Time is recoloured even
            // when it is hidden, so it is correct if a later bind shows it.
            nameView.setTextColor(ContextCompat.getColor(activity, com.weltetia.common.R.color.c_bfbfbf));
            timeView.setTextColor(ContextCompat.getColor(activity, com.weltetia.common.R.color.c_bfbfbf));
            addressView.setTextColor(ContextCompat.getColor(activity, com.weltetia.common.R.color.c_bfbfbf));
        }
    }
}
