/*
 * Shows a list of ratings as RecyclerView rows and supplies a one-letter section label for each
 * row through SectionTextProvider. The adapter keeps the caller's list reference rather than a
 * copy, so after the caller changes that list, refresh() makes every row rebind.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.elrotra.model.entities.RatingInfo;
import com.elrotra.mone.R;
import com.elrotra.mone.views.widgets.CustomTextView;
import com.elrotra.mone.views.widgets.SectionTextProvider;

import java.util.ArrayList;

public class CommentListAdapter extends RecyclerView.Adapter<CommentListAdapter.ViewHolder> implements SectionTextProvider {
    private Context context;

    private ArrayList<RatingInfo> ratings;

    public boolean enabled = true;

    public CommentListAdapter(ArrayList<RatingInfo> ratings, Context context) {
        this.ratings = ratings;
        this.context = context;

    }


    @Override
    public String getSectionText(int position) {
        // The section label is the comment's first character, or empty when there is no comment.
        String comment = ratings.get(position).getComment();
        // Example: "Great service" gives "G". The letter is not upper-cased, so "great" gives "g".
        return comment == null || comment.isEmpty() ? "" : comment.substring(0, 1);
    }

    @Override
    public int getItemCount() {
        return ratings.size();
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        RatingInfo rating = ratings.get(position);
        holder.tvComment.setText(rating.getComment());
        holder.tvRating.setText(rating.getRating());
        holder.tvRatingName.setText(rating.getCustomerName());
        holder.tvRatingDate.setText(rating.getCommentDate());


    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // Passing the parent with attachToRoot false gives the row its layout params while leaving
        // attachment to the RecyclerView.
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_comment_list, parent, false);

        return new ViewHolder(itemView);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        CustomTextView tvRating;

        CustomTextView tvComment;

        CustomTextView tvRatingName;

        CustomTextView tvRatingDate;

        public ViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public void refresh() {
        // notifyDataSetChanged rebinds every visible row; no item-level change events are sent.
        notifyDataSetChanged();

    }
}
