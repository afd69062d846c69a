/*
 * Shows a product's SKU options in a full-screen dialog. onCreateDialog builds the dialog from its
 * layout, reads the product JSON and the tapped position from the arguments, and fills a vertical
 * list with an SKUListAdapter. The adapter also receives the result of the host activity's
 * runPendingApiCall. onStart then stretches the window to fill the screen.
 */
package com.elrotra.mone.views.fragments;

import android.app.Dialog;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;
import android.widget.ImageButton;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.ModelApp;
import com.elrotra.model.entities.Product;
import com.elrotra.mone.R;
import com.elrotra.mone.views.activities.ProductListingActivity;
import com.elrotra.mone.views.activities.SearchProductActivity;
import com.elrotra.mone.views.activities.WishlistActivity;
import com.elrotra.mone.views.adapters.SKUListAdapter;

public class SkuListDialogFragment extends DialogFragment {
    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        Dialog dialog = new Dialog(getActivity());
        dialog.getWindow().requestFeature(1);
        dialog.getWindow().getAttributes().windowAnimations = R.style.SKUDialogAnimation;
        dialog.setContentView(R.layout.dialog_skulist_layout);
        ColorDrawable cd = new ColorDrawable(getActivity().getResources().getColor(R.color.primary));
        // Alpha 130 out of 255 makes the primary-color background about half opaque.
        cd.setAlpha(130);
        dialog.getWindow().setBackgroundDrawable(cd);
        RecyclerView recyclerView = (RecyclerView) dialog.findViewById(R.id.rvCancelReasonList);

        Bundle bundle = getArguments();
        String productDescStr = bundle.getString("product", "");
        // The product arrives as a Gson-serialized string, and the position defaults to 0 when
        // absent.
        Product product = ModelApp.buildGson().fromJson(productDescStr, Product.class);
        int tapPosition = bundle.getInt("position");

        Logger.debug("data", productDescStr);
        ((ImageButton)dialog.findViewById(R.id.dslClose)).setOnClickListener(new DialogDismissClickListener(this,dialog));
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Each branch builds the same adapter and differs only in the cast; a host that is neither
        // of the first two types is cast to WishlistActivity, so any other host throws
        // ClassCastException.
        if (getActivity() instanceof ProductListingActivity) {
            recyclerView.setAdapter(new SKUListAdapter(getActivity(), product.getSKUList(), ((ProductListingActivity) getActivity()).runPendingApiCall(), tapPosition, product.getSelectedSku(),product.getCurrency()));
            dialog.show();
        }else if(getActivity() instanceof SearchProductActivity){
            recyclerView.setAdapter(new SKUListAdapter(getActivity(), product.getSKUList(), ((SearchProductActivity)getActivity()).runPendingApiCall(), tapPosition, product.getSelectedSku(),product.getCurrency()));
            dialog.show();
        }else {
            recyclerView.setAdapter(new SKUListAdapter(getActivity(), product.getSKUList(), ((WishlistActivity)getActivity()).runPendingApiCall(), tapPosition, product.getSelectedSku(),product.getCurrency()));
            dialog.show();
        }
        return dialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // The size is set in onStart, once the dialog exists, so the window covers the whole
            // screen in both directions.
            dialog.getWindow().setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }
}
