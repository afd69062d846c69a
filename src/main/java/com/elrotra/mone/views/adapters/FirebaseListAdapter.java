package com.elrotra.mone.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.callbacks.EmptyView;
import com.elrotra.mone.chat.utils.FirebaseConstants;
import com.google.firebase.database.ChildEventListener;
import com.google.firebase.database.Query;

import java.util.ArrayList;
import java.util.List;

/**
 * The class responsible for making sync of data between Firebase database and the app.
 */

public abstract class FirebaseListAdapter<T> extends BaseAdapter {


    /**
     * Parallel lists: the key at an index belongs to the model at the same index. They are
     * package-private so FirebaseChildListener can edit them.
     */
    List<T> modelItems;
    List<String> itemKeys;
    Class<T> modelClass;
    EmptyView chatActivity;

    private ChildEventListener childListener;
    private Query query;
    private LayoutInflater inflater;
    private int layoutResId;
    int customerId;
    private final SharedPreferences loginPrefs;

    /**
     * @param ref           The Firebase query Ref to the DatabasePath
     * @param modelClass    Firebase will marshall the data at a location into an instance of a
     *                      class that you
     *                      provide
     * @param layout        This is the layout used to represent a single list item.
     * @param activity      The activity containing the ListView
     * @param onTopLayoutId The dialog id whose messages are listed
     */
    public FirebaseListAdapter(Query ref, Class<T> modelClass,
                               int layout, Activity activity, String onTopLayoutId) {
        this.query = ref;
        this.modelClass = modelClass;
        this.layoutResId = layout;
        // The activity must also implement EmptyView; otherwise this cast throws
        // ClassCastException.
        this.chatActivity = (EmptyView) activity;
        this.inflater = activity.getLayoutInflater();
        loginPrefs = MoneApp.loadPreferences("login", Context.MODE_PRIVATE);
        int customerCountry9 = loginPrefs.getInt("customerCountry", 0);
        // currentPath is static, so the most recently created adapter sets the current dialog for
        // all readers.
        FirebaseConstants.currentPath = onTopLayoutId;

        String cId7 = loginPrefs.getString("customerId", null);
        try {
            // customerId stays 0 when the id is absent or not numeric; FirebaseChildListener
            // compares senders against it.
            customerId = cId7 != null ? Integer.parseInt(CipherUtils.decrypt(cId7)) : 0;
        } catch (NumberFormatException ignored) {

        }
        modelItems = new ArrayList<>();
        itemKeys = new ArrayList<>();

        // The query is derived from the "dialog_id" field and this dialog id. The listener keeps
        // this adapter so it can update its lists.
        Query modifiedQuery = query.orderByChild("dialog_id").equalTo(onTopLayoutId);

        childListener = new FirebaseChildListener(this);
        modifiedQuery.addChildEventListener(childListener);

    }

    @Override
    public int getCount() {
        return modelItems.size();
    }

    @Override
    public Object getItem(int i) {
        return modelItems.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Ids are positions, so they shift when messages are inserted earlier in the list.
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        // Recycled views are reused; a view is inflated only when none is passed in.
        if (view == null) {
            view = inflater.inflate(layoutResId, viewGroup, false);
        }
        bindView(view, modelItems.get(i));
        return view;
    }

    /**
     * Called for each item that needs to be displayed. Your implementation should populate the
     * view using the data contained in the model.
     *
     * @param view  The view to populate
     * @param model The object containing the data used to populate the view
     */
    protected abstract void bindView(View view, T model);

    /**
     * Removes the Firebase listener and clears the items
     */
    public void cleanup() {
        query.removeEventListener(childListener);
        // Both lists are cleared together so they stay parallel.
        modelItems.clear();
        itemKeys.clear();
    }
}
