/*
 * RecyclerView adapter listing branch search suggestions. onCreateViewHolder inflates
 * item_branch_search, and the holder looks up its four views once. onBindViewHolder fills in the
 * store name, the area name and the icon. A tap on either the whole row or its top layout reports
 * the row's position to the TapListener. The adapter itself is the single click handler for every
 * row, so the position travels in each view's tag rather than in per-row listener objects.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrotra.model.entities.BranchSearchResponse;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.TapListener;

import java.util.List;

public class BranchSuggestionAdapter extends RecyclerView.Adapter<BranchSuggestionAdapter.BranchViewHolder> implements View.OnClickListener {

    private final String logTag = BranchSuggestionAdapter.class.getSimpleName();
    private final Context context;
    private List<BranchSearchResponse.BranchSuggestionListEntity> branches;
    private TapListener listener;

    public BranchSuggestionAdapter(Context activity, List<BranchSearchResponse.BranchSuggestionListEntity> branches, TapListener listener) {
        this.branches = branches;
        this.context = activity;
        this.listener = listener;
    }
    @Override
    public int getItemCount() {
        return branches.size();
    }
    @Override
    public void onBindViewHolder(BranchViewHolder holder, int position) {
        // An error while binding one row is printed and swallowed, which can leave that row only
        // partly filled.
        try {
            BranchSearchResponse.BranchSuggestionListEntity branch = branches.get(position);
            holder.storeNameView.setText(branch.getStoreName());
            holder.branchNameView.setText(branch.getBranchAreaName());
            // The icon shows when isCanAccess is true. INVISIBLE rather than GONE keeps the icon's
            // space, so the text does not shift between rows.
            if(branch.isCanAccess()) {
                holder.privateIcon.setVisibility(View.VISIBLE);
            }else {
                holder.privateIcon.setVisibility(View.INVISIBLE);
            }
            // Both views carry the position as a tag because onClick reads it back from whichever
            // one was tapped. Tags are rewritten on every bind, so recycled rows report their
            // current position.
            holder.topLayout.setTag(position);
            holder.itemView.setTag(position);
            holder.topLayout.setOnClickListener(this);
            holder.itemView.setOnClickListener(this);
        }
        catch (Throwable e){ e.printStackTrace();}
    }
    @Override
    public void onClick(View v) {
        // Unboxes the Integer position set in onBindViewHolder.
        int position = (int) v.getTag();
        listener.onTap(position);
    }
    @Override
    public BranchViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the view itself; the parent only
        // supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_branch_search, parent, false);
        return new BranchViewHolder(view);
    }
    class BranchViewHolder extends RecyclerView.ViewHolder {
        private TextView storeNameView;
        private TextView branchNameView;
        private ImageView privateIcon;
        private LinearLayout topLayout;
        public BranchViewHolder(View itemView) {
            super(itemView);
            storeNameView = (TextView) itemView.findViewById(R.id.tvStoreName);
            branchNameView = (TextView) itemView.findViewById(R.id.tvBranchName);
            privateIcon = (ImageView) itemView.findViewById(R.id.ivPrivate);
            topLayout = (LinearLayout) itemView.findViewById(R.id.llTop);
        }
    }
}
