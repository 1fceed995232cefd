/*
 * Placeholder site row whose bind does nothing, so the row shows only what its inflated layout
 * holds.
 */
package com.jd.lib.address.adapter;

import android.view.View;

import com.jd.lib.address.entity.SinceSite;

public final class EmptySinceSiteViewHolder extends SinceSiteViewHolder {

    public EmptySinceSiteViewHolder(View itemView) {
        super(itemView);
    }

    @Override
    public void bind(SinceSite site) {}
}
