/*
 * Lists a store's branches in a RecyclerView, showing each branch's area name and a formatted
 * address. A tap on the row goes to the activity, which must implement TapListener, with the row
 * position read from the row's tag. The location icon gets the adapter as its listener when the
 * holder is created, but each bind replaces that with a StoreBranchClickListener built for that
 * row's branch. onClick ignores clicks whose view id is the location icon.
 */
package com.elrotra.mone.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.elrotra.model.entities.GetStoreBranchesResponse;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.TapListener;
import com.elrotra.mone.utils.AppUtils;

import java.util.ArrayList;

public class StoreBranchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {


    /**
     * The empty default is always replaced by the caller's list in the constructor.
     */
    ArrayList<GetStoreBranchesResponse.StoreBranches> branches = new ArrayList<GetStoreBranchesResponse.StoreBranches>();
    public Activity activity;
    public LayoutInflater inflater;
    TapListener clickListener;

    public class StoreBranchViewHolder extends RecyclerView.ViewHolder {

        TextView areaName;
        TextView address;
        ImageView locationIcon;

        public StoreBranchViewHolder(View view) {
            super(view);

            areaName = (TextView) view.findViewById(R.id.txtBranchName);
            locationIcon = (ImageView) view.findViewById(R.id.imgViewLocationIcon);
            address = (TextView) view.findViewById(R.id.acoTVPickupAddress);
        }
    }

    public StoreBranchAdapter(Activity activity, ArrayList<GetStoreBranchesResponse.StoreBranches> branches) {
        this.activity = activity;
        this.branches = branches;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The activity must implement TapListener, or this cast throws ClassCastException.
        clickListener = (TapListener) activity;
    }

    @Override
    public int getItemCount() {
        return branches.size();
    }

    @Override
    public long getItemId(int i) {
        // Uses the position as the id, so an item's id changes whenever rows shift.
        return i;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        GetStoreBranchesResponse.StoreBranches branch = branches.get(i);
        StoreBranchViewHolder storeBranchViewHolder = (StoreBranchViewHolder) holder;
        storeBranchViewHolder.areaName.setText(branch.getBranchAreaName());
        // onClick reads this tag to find which branch row was tapped.
        storeBranchViewHolder.itemView.setTag(i);
        // Passes the branch's address parts and contact number to AppUtils.formatAddress, with an
        // empty string as the third part.
        String address = AppUtils.formatAddress(branch.getAddress1(),branch.getAddress2(),"",branch.getCity(),branch.getState(),branch.getCountry(),branch.getPostalCode(),branch.getContactNumber());
        storeBranchViewHolder.address.setText(address);
        storeBranchViewHolder.locationIcon.setTag(i);
        // Replaces the adapter listener set in onCreateViewHolder, so icon taps go to a listener
        // holding this row's branch.
        storeBranchViewHolder.locationIcon.setOnClickListener(new StoreBranchClickListener(this,branch));
    }

    @Override
    public void onClick(View v) {
        int pos = (Integer) v.getTag();
        GetStoreBranchesResponse.StoreBranches branch = branches.get(pos);
        // Only clicks from views other than the location icon reach the TapListener.
        if(v.getId() != R.id.imgViewLocationIcon){
            clickListener.onTap(pos);
        }
    }

    @Override
    public StoreBranchAdapter.StoreBranchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate the row Layout and pass it to ViewHolder
        View productView = LayoutInflater.from(parent.getContext()).inflate(R.layout.selectbranch_items, parent, false);
        StoreBranchAdapter.StoreBranchViewHolder storeBranchViewHolder = new StoreBranchAdapter.StoreBranchViewHolder(productView);
        // The row listener is set once per holder; the position it reports comes from the tag
        // updated on each bind.
        storeBranchViewHolder.itemView.setOnClickListener(this);
        storeBranchViewHolder.locationIcon.setOnClickListener(this);
        return storeBranchViewHolder;
    }
}
