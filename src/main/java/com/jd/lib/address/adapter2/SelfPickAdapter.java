/*
 * Presents self-pickup sites in a RecyclerView: an entry whose itemType is "itemTopTipType" is
 * drawn as a tip header, and every other entry as a site row. Row holders receive the click
 * listener and the mode at creation, so setClickListener and setMode need to be called before the
 * list is first laid out. setSites swaps or refills the data and then redraws.
 */
package com.jd.lib.address.adapter2;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.jd.lib.address.R;
import com.jd.lib.address.adapter.EmptySinceSiteViewHolder;
import com.jd.lib.address.adapter.SelfPickViewHolder;
import com.jd.lib.address.adapter.SinceSiteViewHolder;
import com.jd.lib.address.entity.SinceSite;
import com.weltetia.common.BaseActivity;
import com.weltetia.common.utils.ImageUtil;

import java.util.ArrayList;

final public class SelfPickAdapter extends RecyclerView.Adapter<SinceSiteViewHolder> {
    private ArrayList<SinceSite> sites;
    private BaseActivity activity;
    private View.OnClickListener clickListener;
    private int mode;

    public SelfPickAdapter(BaseActivity activity, ArrayList<SinceSite> sites) {
        this.activity = activity;
        this.sites = sites;

    }

    public void setClickListener(View.OnClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    @Override
    public int getItemCount() {
        return sites == null ? 0 : sites.size();
    }

    /**
     * When a different list already exists it is cleared and refilled in place, so the caller's list is
     * copied, not kept; a null argument makes addAll throw.
     */
    public void setSites(ArrayList<SinceSite> sites) {
        if (this.sites == null) {
            // With no list yet, the caller's list is adopted as is; passing the adapter's own list
            // back just triggers a redraw.
            this.sites = sites;
        } else if (this.sites != sites) {
            this.sites.clear();
            this.sites.addAll(sites);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemViewType(int position) {
        SinceSite data = sites.get(position);
        if (data != null && "itemTopTipType".equals(data.itemType)) {
            // The header layout's resource id serves as its view type; other entries, including
            // null ones, get the default type 0.
            return R.layout.self_pick_header_item;
        }
        return super.getItemViewType(position);
    }

    @Override
    public SinceSiteViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SinceSiteViewHolder holder;
        if (R.layout.self_pick_header_item == viewType) {
            View contentView = ImageUtil.inflate(activity.getApplicationContext(), R.layout.self_pick_header_item, null);
            // Header holders receive neither the click listener nor the mode.
            holder = new EmptySinceSiteViewHolder(contentView);
        } else {
            View contentView = ImageUtil.inflate(activity.getApplicationContext(), R.layout.self_pick_data_item, null);
            holder = new SelfPickViewHolder(contentView, activity);
            holder.setClickListener(clickListener);
            // The mode value goes to the holder's setPosition; a later setMode call does not reach
            // holders that already exist.
            holder.setPosition(mode);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(SinceSiteViewHolder viewHolder, int position) {
        SinceSite data = sites.get(position);
        if (data != null) {
            viewHolder.bind(data);
        }
    }
}
