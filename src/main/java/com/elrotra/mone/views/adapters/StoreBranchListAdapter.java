/*
 * Shows store branches in a RecyclerView, one row per Branch, with image, store name, area, a
 * favourite heart and a private-access badge. onCreateViewHolder inflates each row and gives its
 * heart this adapter as click listener and its holder as tag. onBindViewHolder then fills the row
 * from the branch at that position. Heart taps report the row's adapter position to a
 * CountListener, which must be the Context passed in. The branch list is kept by reference, and
 * its size alone is the item count.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.BitmapTypeRequest;
import com.elrotra.model.entities.Branch;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.CountListener;

import java.util.List;

public class StoreBranchListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private final String tag = StoreBranchListAdapter.class.getSimpleName();
    private Context context;
    private List<Branch> branches;
    private boolean accessEnabled;
    CountListener listener;

    public StoreBranchListAdapter(Context context, List<Branch> branches) {
        this.branches = branches;
        this.context = context;
        // A Context that does not implement CountListener throws ClassCastException here, so the
        // adapter cannot be built without one.
        listener = (CountListener) context;
    }


    public void setAccessEnabled(boolean value) {
        this.accessEnabled = value;
    }


    @Override
    public int getItemCount() {
        return branches.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {

        if (holder instanceof FooterViewHolder) {
            FooterViewHolder footerHolder = (FooterViewHolder) holder;
        } else if (holder instanceof ViewHolder) {
            ViewHolder long_press_holder = (ViewHolder) holder;
            // position indexes straight into branches, so the list must not shrink without a
            // notify call before the next bind.
            final Branch branch = branches.get(position);

            // getDimension returns float pixels, and the casts drop the fraction, so 96.5 px
            // becomes 96; width and height come from two different dimens.
            int width = (int) context.getResources().getDimension(R.dimen.branch_image_width);
            int height = (int) context.getResources().getDimension(R.dimen.branch_image_size);

            // The URL is the app-wide prefix from MoneApp.getImageUrl() with the branch's own path
            // appended. The centre-cropped bitmap goes to a BranchImageTarget built with this
            // holder and size.
            BitmapTypeRequest<String> request = Glide.with(context.getApplicationContext()).load(MoneApp.getImageUrl() + branch.getImageUrl()).asBitmap();
            request.centerCrop();
            request.into(new BranchImageTarget(this, width, height, long_press_holder));

            long_press_holder.ifblTvProductName.setText(branch.getStoreName());
            long_press_holder.ifblTvArea.setText(branch.getBranchAreaName());

            // Both cases set an image because a recycled holder keeps the heart from its last
            // branch.
            if (branch.isFavourite())
                long_press_holder.ifblIvRemoveFav.setImageResource(R.drawable.ic_heart_like_red);
            else
                long_press_holder.ifblIvRemoveFav.setImageResource(R.drawable.ic_heart_like_gray);

            if (branch.isPrivate()) {
                long_press_holder.ifblTvAccessStatus.setVisibility(View.VISIBLE);

                if (branch.isCanAccess()) {
                    long_press_holder.ifblTvAccessStatus.setBackgroundResource(R.drawable.private_store_indication_green);
                    long_press_holder.ifblTvAccessStatus.setTextColor(Color.WHITE);

                } else {
                    // For a private branch the user cannot access, only status "Blocked" gets the
                    // red background with white text. A null or any other status gets the
                    // black-bordered style with black text. The null check comes first so equals
                    // is never called on null.
                    if (branch.getAccessStatus() == null) {
                        long_press_holder.ifblTvAccessStatus.setBackgroundResource(R.drawable.private_store_transparent_black_border_bg);
                        long_press_holder.ifblTvAccessStatus.setTextColor(Color.BLACK);
                    } else if (branch.getAccessStatus().equals("Blocked")) {
                        long_press_holder.ifblTvAccessStatus.setBackgroundResource(R.drawable.private_store_indication_red);
                        long_press_holder.ifblTvAccessStatus.setTextColor(Color.WHITE);
                    } else {
                        long_press_holder.ifblTvAccessStatus.setBackgroundResource(R.drawable.private_store_transparent_black_border_bg);
                        long_press_holder.ifblTvAccessStatus.setTextColor(Color.BLACK);
                    }
                }
            } else {
                long_press_holder.ifblTvAccessStatus.setVisibility(View.INVISIBLE);
            }

            // This last pass decides visibility: private rows end VISIBLE, and non-private rows
            // end GONE, taking no space.
            if (branch.isPrivate())
                long_press_holder.ifblTvAccessStatus.setVisibility(View.VISIBLE);
            else
                long_press_holder.ifblTvAccessStatus.setVisibility(View.GONE);

        }


    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ifblIvRemoveFav:
                // The heart's tag is the holder set in onCreateViewHolder. getAdapterPosition
                // gives the current row, which can be RecyclerView.NO_POSITION (-1) while a layout
                // is pending.
                ViewHolder viewHolder = (ViewHolder) v.getTag();
                int position = viewHolder.getAdapterPosition();
                listener.onCountSet(position);
                break;
            case R.id.btnLoadMore:
                listener.onCountCleared();
                break;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {

        View view;

        view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_favourite_branch_list, viewGroup, false);
        final ViewHolder holder = new ViewHolder(view);

        // Row taps go to a StoreBranchClickListener2 built around this adapter, while heart taps
        // are routed to onClick above.
        view.setOnClickListener(
                new StoreBranchClickListener2(this));
        holder.ifblIvRemoveFav.setOnClickListener(this);
        // Listener and tag are set once per holder rather than per bind, since the holder stays
        // with its view through recycling.
        holder.ifblIvRemoveFav.setTag(holder);

        view.setTag(holder);

        return holder;
    }


    class ViewHolder extends RecyclerView.ViewHolder {

        public ImageView ifblIvProductImage;

        public ImageView ifblIvRemoveFav;

        public TextView ifblTvProductName;

        public TextView ifblTvArea;

        public TextView ifblTvAccessStatus;


        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    class FooterViewHolder extends RecyclerView.ViewHolder {

        Button mBtnLoadmore;

        ProgressBar prLoadMore;

        protected FooterViewHolder() {
            super(null);
        }
    }

}
