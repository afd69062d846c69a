/*
 * Spinner adapter for city names that shows each city in one layout while the list is closed and
 * in another while it is open, filling a text view with the same id in both.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.elrotra.mone.R;

import java.util.ArrayList;

public class CitySelectionAdapter extends ArrayAdapter<String> {

	/**
	 * Kept from the constructor so both view methods can read the city name by position.
	 */
	private ArrayList<String> cities;

	public CitySelectionAdapter(Context context, int textViewResourceId, ArrayList<String> objects) {
		super(context, R.layout.adapter_city_selection_closed, objects);
		cities = objects;
	}

	@Override
	public View getDropDownView(int position, View convertView, ViewGroup parent) {

		// Each call inflates a fresh row rather than reusing convertView, and the open layout must
		// contain tvSignupCityName or the setText below fails.
		View view = View.inflate(getContext(), R.layout.adapter_city_selection_open, null);
		TextView cityName = (TextView) view.findViewById(R.id.tvSignupCityName);
		cityName.setText(cities.get(position));
		return view;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {

		// The closed layout also needs tvSignupCityName, because this method looks up the same id.
		View view = View.inflate(getContext(), R.layout.adapter_city_selection_closed, null);
		TextView cityName = (TextView) view.findViewById(R.id.tvSignupCityName);
		cityName.setText(cities.get(position));
		return view;
	}
}
