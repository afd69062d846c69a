/*
 * Country list adapter with text filtering: countries holds the rows shown, while
 * filteredCountries keeps the full set that filter searches. filter rebuilds the shown rows from
 * the full set by matching the typed text against each row's "name (code)" label.
 * notifyDataSetChanged then sorts the shown rows and refills the full set when it is empty or when
 * the shown list has grown larger than it. Each row displays that same label.
 */
package com.elrotra.mone.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.elrotra.model.entities.CountryInfo;
import com.elrotra.mone.R;
import com.elrotra.mone.utils.CountryInfoComparator;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

public class CountryInfoAdapter extends BaseAdapter {

	public Activity activity;
	public LayoutInflater inflater;
	private ArrayList<CountryInfo> countries;
	private ArrayList<CountryInfo> filteredCountries;

	public CountryInfoAdapter(Activity activity, List<CountryInfo> countries) {
		this.activity = activity;
		// The caller's list must be an ArrayList or this cast throws, and because the adapter
		// keeps that same list, filtering also changes the caller's list.
		this.countries = (ArrayList<CountryInfo>) countries;
		inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// filteredCountries starts as a copy of every country and is the source that filter reads
		// from.
		filteredCountries = new ArrayList<>();
		filteredCountries.addAll(this.countries);
	}

	public void filter(String charText) {
		// Both the query and the label are lowercased in the default locale, so matching ignores
		// case; for example " Fra " becomes "fra" and matches the label "france (33)".
		charText = charText.trim().toLowerCase(Locale.getDefault());
		countries.clear();
		// An empty or all-blank query brings back the full set.
		if (charText.length() == 0) {
			countries.addAll(filteredCountries);
		} else {
			for (CountryInfo wp : filteredCountries) {
				String textToSearch = (wp.getCountryName() + " (" + wp.getISDCode() + ")").toLowerCase(Locale.getDefault());
				if (textToSearch.contains(charText)) {
					countries.add(wp);
				}
			}
		}
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return countries.size();
	}

	@Override
	public Object getItem(int arg0) {
		return countries.get(arg0);
	}

	@Override
	public long getItemId(int arg0) {
		// Every row reports id 0.
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		CountryViewHolder holder;
		// Rows are recycled: a new row and holder are made only when convertView is null, and
		// otherwise the holder stored in the view's tag is reused.
		if (convertView == null) {
			holder = new CountryViewHolder();
			convertView = inflater.inflate(R.layout.list_item_country, null);
			holder.countryName = (TextView) convertView.findViewById(R.id.tvCountryName);
			convertView.setTag(holder);
		} else {
			holder = (CountryViewHolder) convertView.getTag();
		}
		CountryInfo country = countries.get(position);
		holder.countryName.setText(country.getCountryName() + " (" + country.getISDCode() + ")");
		return convertView;
	}

	@Override
	public void notifyDataSetChanged() {
		// Sorting runs on every refresh, so the rows stay ordered by CountryInfoComparator after
		// filtering or after outside changes.
		Collections.sort(countries, new CountryInfoComparator());
		if (filteredCountries.isEmpty()) {
			filteredCountries.addAll(countries);
		} else {
			// The full set is replaced only when the shown list is larger, as after the caller
			// adds countries; a filtered result is a subset of the full set and is never larger,
			// so filtering leaves the full set intact.
			if (filteredCountries.size() < countries.size()) {
				filteredCountries.clear();
				filteredCountries.addAll(countries);
			}
		}
		super.notifyDataSetChanged();
	}

	public static class CountryViewHolder {
		TextView countryName;
	}
}
