/*
 * Base holder for pickup-site rows. It stores a click listener and an int position that the
 * adapter supplies through the final setters, then subclasses use both inside bind. The values
 * persist across binds until they are set again.
 */
package com.jd.lib.address.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.jd.lib.address.entity.SinceSite;

public abstract class SinceSiteViewHolder extends RecyclerView.ViewHolder {

    /**
     * SelfPickViewHolder compares this value with a site id to decide the selected row.
     */
    protected int position;
    protected View.OnClickListener clickListener;

    public SinceSiteViewHolder(View itemView) {
        super(itemView);
    }

    public final void setClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public final void setPosition(int position) {
        this.position = position;
    }

    public abstract void bind(SinceSite site);
}
