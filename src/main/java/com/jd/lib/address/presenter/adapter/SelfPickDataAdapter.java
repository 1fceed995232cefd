/*
 * Shows self-pickup sites in a RecyclerView. An entry whose itemType is "itemTopTipType" becomes a
 * header row, and every other entry becomes a data row. Data rows get the click listener and the
 * selected site id only when their holder is created. So both setters must run before rows are
 * made, and a later selection change does not reach existing holders. reSetData replaces the
 * contents and refreshes the list.
 */
package com.jd.lib.address.presenter.adapter;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.jd.lib.address.R;
import com.jd.lib.address.entity.SinceSite;
import com.jd.lib.address.holder.SelfPickBaseViewHolder;
import com.jd.lib.address.holder.SelfPickDataViewHolder;
import com.jd.lib.address.holder.SelfPickTopViewHolder;
import com.weltetia.sdk.lib.compact.CompactBaseActivity;
import com.weltetia.sdk.platform.lib.utils.InflateUtil;

import java.util.ArrayList;

/**
 * 自提地址地图列表适配器
 */
public class SelfPickDataAdapter extends RecyclerView.Adapter<SelfPickBaseViewHolder> {
    private CompactBaseActivity mBaseActivity;
    private ArrayList<SinceSite> sinceSites;
    private int selectedSinceSiteId;
    private View.OnClickListener itemViewListener;

    public SelfPickDataAdapter(CompactBaseActivity mBaseActivity, ArrayList<SinceSite> sinceSites) {
        this.mBaseActivity = mBaseActivity;
        this.sinceSites = sinceSites;
    }

    public void setItemViewListener(View.OnClickListener itemViewListener) {
        this.itemViewListener = itemViewListener;
    }

    public void setSelectedSinceSiteId(int selectedSinceSiteId) {
        this.selectedSinceSiteId = selectedSinceSiteId;
    }

    @Override
    public SelfPickBaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SelfPickBaseViewHolder mViewHolder;
        // The type is either the header layout id or the base adapter's default 0, so anything
        // that is not the header id becomes a data row.
        if (R.layout.self_pick_header_item == viewType) {
            View inflate = InflateUtil.inflate(mBaseActivity.getApplicationContext(), R.layout.self_pick_header_item, null);
            mViewHolder = new SelfPickTopViewHolder(inflate);
        } else {
            View inflate = InflateUtil.inflate(mBaseActivity.getApplicationContext(), R.layout.self_pick_data_item, null);
            mViewHolder = new SelfPickDataViewHolder(inflate, mBaseActivity);
            mViewHolder.a(itemViewListener);
            mViewHolder.a(selectedSinceSiteId);
        }

        return mViewHolder;
    }

    @Override
    public void onBindViewHolder(SelfPickBaseViewHolder holder, int position) {
        // A null entry is skipped, so a recycled holder keeps what it showed before.
        SinceSite sinceSite = sinceSites.get(position);
        if (sinceSite != null) {
            holder.a(sinceSite);
        }
    }

    @Override
    public int getItemCount() {
        return sinceSites != null ? sinceSites.size() : 0;
    }

    @Override
    public int getItemViewType(int position) {
        SinceSite sinceSite = sinceSites.get(position);
        if (sinceSite != null && "itemTopTipType".equals(sinceSite.itemType)) {
            return R.layout.self_pick_header_item;
        }
        return super.getItemViewType(position);
    }

    public void reSetData(ArrayList<SinceSite> sinceSites) {
        // When a list is already held, the new contents are copied into it in place, which also
        // changes the list the caller passed to the constructor. In that case the new list must be
        // non-null, since ArrayList.addAll throws on null.
        if (this.sinceSites == null) {
            this.sinceSites = sinceSites;
        } else {
            this.sinceSites.clear();
            this.sinceSites.addAll(sinceSites);
        }
        notifyDataSetChanged();
    }
}
