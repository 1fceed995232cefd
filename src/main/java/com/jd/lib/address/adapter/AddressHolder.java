/*
 * Base holder for address list rows. Subclasses fill a row from a UserAddress in bindAddress. The
 * caller injects the action listener and the tag color map through the final setters, and the
 * click listener classes and subclasses read them back through the protected fields. The static
 * applyTextStyle lets a subclass dim or restore a row's texts depending on whether the address can
 * be used.
 */
package com.jd.lib.address.adapter;

import android.content.Context;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.jd.lib.address.R;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.entity.SelfUserAddress;
import com.weltetia.common.entity.UserAddress;

import java.util.HashMap;

public abstract class AddressHolder extends RecyclerView.ViewHolder {
    /**
     * Read by the click listener classes when a click arrives; while it is null, their clicks and
     * long presses do nothing.
     */
    protected AddressActionListener listener;
    protected BaseActivity activity;
    /**
     * Maps an address tag id, as a decimal string, to a color string. NormalAddressHolder parses
     * the value for its tag background, so the map must be set before bindAddress for the colors
     * to show.
     */
    protected HashMap<String, String> colorMap;

    public AddressHolder(View itemView, BaseActivity activity) {
        super(itemView);
        this.activity = activity;
    }

    /**
     * Callbacks raised by the row listeners. Normal rows use onAddressClick, onAddressSelected and
     * onAddressLongClick. Self-pickup rows use onAddressClick, onSelfAddressSelected,
     * onAddressLongClick and onSelfAddressIconClick.
     */
    public interface AddressActionListener {
        void onAddClick();

        void onAddressClick(UserAddress userAddress, int position);

        void onAddressLongClick(UserAddress userAddress);

        void onAddressSelected(UserAddress userAddress);

        void onSelfAddressSelected(SelfUserAddress selfUserAddress);

        void onSelfAddressIconClick(SelfUserAddress selfUserAddress);
    }

    public abstract void bindAddress(int i, UserAddress userAddress);

    public final void setListener(AddressActionListener l) {
        listener = l;
    }

    public final void setColorMap(HashMap<String, String> colorMap) {
        this.colorMap = colorMap;
    }

    /**
     * Both branches set all five views, so a recycled row never keeps the other state's colors.
     * Enabled uses c_2E2D2D and disabled uses c_9B9B9B, while the pick tag stays white on the same
     * background either way.
     */
    public static void applyTextStyle(boolean enabled, Context context, TextView nameView, TextView phoneView, TextView pickNameView, TextView pickTagView, TextView addressView) {
        if (enabled) {
            nameView.setTextColor(ContextCompat.getColor(context, com.weltetia.common.R.color.c_2E2D2D));
            phoneView.setTextColor(ContextCompat.getColor(context, com.weltetia.common.R.color.c_2E2D2D));
            pickNameView.setTextColor(ContextCompat.getColor(context, com.weltetia.common.R.color.c_2E2D2D));
            pickTagView.setTextColor(ContextCompat.getColor(context, com.weltetia.common.R.color.white));
            pickTagView.setBackgroundResource(R.drawable.address_default_tag_bg_a);
            addressView.setTextColor(ContextCompat.getColor(context, com.weltetia.common.R.color.c_2E2D2D));
        } else {
            nameView.setTextColor(ContextCompat.getColor(context, com.weltetia.common.R.color.c_9B9B9B));
            phoneView.setTextColor(ContextCompat.getColor(context, com.weltetia.common.R.color.c_9B9B9B));
            pickNameView.setTextColor(ContextCompat.getColor(context, com.weltetia.common.R.color.c_9B9B9B));
            pickTagView.setTextColor(ContextCompat.getColor(context, com.weltetia.common.R.color.white));
            pickTagView.setBackgroundResource(R.drawable.address_default_tag_bg_a);
            addressView.setTextColor(ContextCompat.getColor(context, com.weltetia.common.R.color.c_9B9B9B));
        }
    }
}
