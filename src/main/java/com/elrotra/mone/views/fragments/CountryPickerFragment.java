/*
 * Dialog that lists countries from the local database and hands the tapped country to a
 * CountryCallback before dismissing. onCreateView opens a CountryInfoDao, inflates the layout and
 * calls initViews. initViews binds an adapter to the shared countries list, attaches a
 * CountrySearchWatcher holding this fragment to the search box, and starts LoadCountriesTask,
 * which fills that same list and then calls showList. onStart sizes the window and tints the title
 * and divider, and onDestroy clears and drops the DAO.
 */
package com.elrotra.mone.views.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elrotra.model.entities.CountryInfo;
import com.elrotra.mone.R;
import com.elrotra.mone.dialogs.CountryCallback;
import com.elrotra.mone.provider.db.dao.CountryInfoDao;
import com.elrotra.mone.provider.db.database.DatabaseHelper;
import com.elrotra.mone.provider.db.database.DatabaseHelperProvider;
import com.elrotra.mone.views.adapters.CountryInfoAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * Country chooser dialog. onStart and initViews use the host activity, and only the
 * two-argument constructor sets context and listener.
 */
public class CountryPickerFragment extends DialogFragment implements AdapterView.OnItemClickListener {
    /**
     * Shared list backing the adapter; LoadCountriesTask replaces its contents in place and
     * onItemClick indexes into it, so assigning a new list object would detach it from the
     * adapter.
     */
    List<CountryInfo> countries;
    private RelativeLayout emptyLayout;
    private TextView emptyTextView;
    private CountryCallback listener;
    private ListView listView;
    private ProgressBar progressBar;
    EditText searchEditText;
    private Context context;
    /**
     * Opened in onCreateView, read by LoadCountriesTask on a background thread, then cleared and
     * set to null in onDestroy.
     */
    CountryInfoDao countryRepository;
    CountryInfoAdapter adapter;

    /**
     * Leaves context and listener null; without a later setListener call a tap only dismisses the
     * dialog.
     */
    public CountryPickerFragment() {
        this.countries = new ArrayList();
    }

    public CountryPickerFragment(Context context, CountryCallback listener) {
        this.countries = new ArrayList();
        this.context = context;
        setListener(listener);
    }

    /**
     * Called by LoadCountriesTask once loading ends; whether the list or the empty layout shows is
     * left to the ListView empty view set in initViews.
     */
    protected void showList() {
        this.progressBar.setVisibility(View.GONE);
        this.emptyTextView.setVisibility(View.VISIBLE);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The DAO has to exist before initViews starts LoadCountriesTask, which reads it.
        this.countryRepository = new CountryInfoDao(((DatabaseHelper) new DatabaseHelperProvider<>().getHelper(getActivity())));
        getDialog().getWindow().requestFeature(1);
        View v = inflater.inflate(R.layout.dialog_country, container);
        initViews(v);
        return v;
    }

    @Override
    public void onDestroy() {
        if (this.countryRepository != null) {
            this.countryRepository.clear();
            this.countryRepository = null;
        }
        super.onDestroy();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        if (this.listener != null) {
            this.listener.onCountrySelected(this.countries.get(position));
        }
        // Runs whether or not a listener was set, so every tap closes the dialog.
        getDialog().dismiss();
    }

    @Override
    public void onStart() {
        super.onStart();
        Dialog dialog = getDialog();
        if (dialog != null) {
            // Size the dialog relative to the screen and tint its title
            Window window = getActivity().getWindow();
            DisplayMetrics displayMetrics = new DisplayMetrics();
            window.getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
            int width = displayMetrics.widthPixels;
            int height = displayMetrics.heightPixels;
            // For a 1080 by 1920 pixel screen this gives a 972 by 1344 pixel dialog.
            dialog.getWindow().setLayout((int) (((float) width) * 0.9f), (int) (((float) height) * 0.7f));
            // The title divider id is looked up by name in the platform resources; the null checks
            // below skip tinting when either view is absent.
            int dividerId = Resources.getSystem().getIdentifier("titleDivider", "id", "android");
            View title = dialog.findViewById(16908310);
            if (title != null) {
                ((TextView) title).setTextColor(getActivity().getResources().getColor(R.color.theme_color));
            }
            View divider = dialog.findViewById(dividerId);
            if (divider != null) {
                divider.setBackgroundColor(getActivity().getResources().getColor(R.color.theme_color));
            }
        }
    }

    public void setListener(CountryCallback listener) {
        this.listener = listener;
    }

    private void initViews(View v) {
        this.emptyLayout = (RelativeLayout) v.findViewById(R.id.rlEmptyView);
        this.emptyTextView = (TextView) v.findViewById(R.id.emptyView);
        this.listView = (ListView) v.findViewById(R.id.lstCountries);
        this.progressBar = (ProgressBar) v.findViewById(R.id.pbEmptyView);
        // While the adapter has no rows, the ListView shows the empty layout in its place.
        this.listView.setEmptyView(this.emptyLayout);
        this.searchEditText = (EditText) v.findViewById(R.id.edtSearchCountry);
        this.searchEditText.addTextChangedListener(new CountrySearchWatcher(this));
        this.listView.setOnItemClickListener(this);
        this.adapter = new CountryInfoAdapter(getActivity(), this.countries);
        this.listView.setAdapter(this.adapter);
        // Started after the adapter is attached, so the task's notifyDataSetChanged reaches this
        // adapter.
        new LoadCountriesTask(this).execute(new Void[0]);
    }
}
