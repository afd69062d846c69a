/*
 * Click handler that opens a map at one store branch's latitude and longitude through
 * AppUtils.openMap, using the adapter's activity as the context.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;

import com.elrotra.model.entities.GetStoreBranchesResponse;
import com.elrotra.mone.utils.AppUtils;

class StoreBranchClickListener implements View.OnClickListener {
    final StoreBranchAdapter owner;
    final GetStoreBranchesResponse.StoreBranches branch;

    StoreBranchClickListener(StoreBranchAdapter adapter, GetStoreBranchesResponse.StoreBranches branch) {
        this.owner = adapter;
        this.branch = branch;
    }

    @Override
    public void onClick(View view) {
        AppUtils.openMap(owner.activity, branch.getLatitude(), branch.getLongitude());
    }
}
