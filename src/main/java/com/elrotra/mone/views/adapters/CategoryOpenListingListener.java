/*
 * Opens the product listing screen for one category when its view is clicked, sending that
 * category's id and name as intent extras.
 */
package com.elrotra.mone.views.adapters;

import android.content.Intent;
import android.view.View;

import com.elrotra.model.entities.ProductCatForCategory;
import com.elrotra.mone.views.activities.ProductListingActivity;

class CategoryOpenListingListener implements View.OnClickListener {

    private final CategoryProductAdapter.CategoryViewHolder holder;
    private final ProductCatForCategory category;

    CategoryOpenListingListener(CategoryProductAdapter.CategoryViewHolder holder, ProductCatForCategory category) {
        this.holder = holder;
        this.category = category;
    }

    @Override
    public void onClick(View view) {

        // The adapter's context starts the activity; NEW_TASK lets the start work from a context
        // that is not an activity, and CLEAR_TOP reuses a listing screen already in the task and
        // closes the screens above it.
        Intent i = new Intent(holder.adapter.context, ProductListingActivity.class);
        // The extra keys are "catagory_id" and "catagory_name", so the receiving screen must read
        // exactly these keys.
        i.putExtra("catagory_id", category.getId());
        i.putExtra("catagory_name", category.getName());
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        holder.adapter.context.startActivity(i);
    }
}
