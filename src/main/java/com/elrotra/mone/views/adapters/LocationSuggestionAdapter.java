/*
 * Lists location suggestions in a RecyclerView, one text row per suggestion. When a row is bound,
 * its position is stored in the row's tag and the adapter itself is set as its click listener.
 * onClick reads that position back and hands it to the TapListener, which must map it to a
 * suggestion in the same list.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.elrotra.model.entities.LocationSuggestions;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.TapListener;

import java.util.List;

/**
 * This is a custom adapter class used to display the list of location suggestions.
 */
public class LocationSuggestionAdapter extends RecyclerView.Adapter<LocationSuggestionAdapter.LocationViewHolder>
        implements View.OnClickListener {

    private final Context context;
    private List<LocationSuggestions> suggestions;
    private final String TAG = LocationSuggestionAdapter.class.getSimpleName();
    private TapListener clickListener;

    public LocationSuggestionAdapter(Context context, List<LocationSuggestions> suggestions, TapListener clickListener) {
        // Kept by reference, so the row count is the current size of the caller's list.
        this.suggestions = suggestions;
        this.context = context;
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(LocationViewHolder locationViewHolder, int i) {
        try {
            LocationSuggestions suggestion = suggestions.get(i);
            locationViewHolder.suggestionText.setText(suggestion.getSuggestionText());
            // The position is the one at bind time; onClick reports this value.
            locationViewHolder.itemView.setTag(i);
            locationViewHolder.itemView.setOnClickListener(this);
        } catch (Throwable t) {
        }
    }

    @Override
    public int getItemCount() {
        return suggestions.size();
    }

    @Override
    public void onClick(View v) {
        // The tag is always set in onBindViewHolder, so every bound row has a position here.
        int pos = (Integer) v.getTag();
        clickListener.onTap(pos);
    }

    class LocationViewHolder extends RecyclerView.ViewHolder {
        private TextView suggestionText;

        public LocationViewHolder(View view) {
            super(view);
            suggestionText = (TextView) view.findViewById(R.id.tvSuggestion);
        }
    }

    @Override
    public LocationViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent but attachToRoot false keeps the row's layout params and leaves
        // adding the row to the RecyclerView.
        View productView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_locality_suggestion, parent, false);
        LocationViewHolder locationViewHolder = new LocationSuggestionAdapter.LocationViewHolder(productView);
        return locationViewHolder;
    }
}
