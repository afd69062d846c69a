/*
 * Shows saved delivery addresses in a ListView, each row with a multi-line address, an optional
 * phone number, a call icon and an edit icon. getView reuses row views through a holder kept in
 * the view's tag, builds the address text from whichever fields are filled, and stores the row
 * position in the tag of every clickable view. The adapter is itself the click listener: a row tap
 * goes to the TapListener with its position, and the edit icon opens the edit screen for a result
 * with that address's fields.
 */
package com.elrotra.mone.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.elrotra.framework.utils.Logger;
import com.elrotra.model.entities.DeliveryAddressInfo;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.TapListener;
import com.elrotra.mone.views.activities.DeliveryAddressActivity;
import com.elrotra.mone.views.activities.DeliveryAddress_Edit_AddActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * This is a custom adapter class for providing views and populate data into ListView.
 */
public class DeliveryAddressAdapter extends ArrayAdapter<DeliveryAddressInfo> implements View.OnClickListener {

    private final String TAG = DeliveryAddressAdapter.class.getSimpleName();
    private Activity activity;
    /**
     * Receives the position of a tapped row; it is set once in the constructor.
     */
    private final TapListener clickListener;

    // A collection of DeliveryAddressInfo objects that contains list of saved addresses.
    private ArrayList<DeliveryAddressInfo> addresses;

    // An indicative integer value of whether the adapter is used in address selection screen
    // or general settings menu.
    private int fromSettingMenu;

    /**
     * An array adapter of delivery address objects.
     *
     * @param activity         The particular activity context from where this is called.
     * @param layoutResourceId The resource id of layout file.
     * @param items            A collection of DeliveryAddressInfo objects.
     * @param fromSettingMenu  An indicative integer value of whether the adapter is used in
     *                         address selection screen or general settings menu.
     */
    public DeliveryAddressAdapter(Activity activity, int layoutResourceId, List<DeliveryAddressInfo> items, int fromSettingMenu, TapListener clickListener) {
        // The base ArrayAdapter gets items, but rows and count are read from the separate copy in
        // addresses made on the next lines.
        super(activity, layoutResourceId, items);
        this.activity = activity;
        this.addresses = new ArrayList<DeliveryAddressInfo>();
        this.addresses.addAll(items);
        this.fromSettingMenu = fromSettingMenu;
        this.clickListener = clickListener;
    }

    @Override
    public int getCount() {
        // Counts the copy taken at construction, so the rows shown are the items passed to the
        // constructor.
        return addresses.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DeliveryAddressViewHolder holder = null;
        // A fresh row is inflated and its views are looked up only when there is no recycled view
        // to reuse.
        if (convertView == null) {
            LayoutInflater vi = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            convertView = vi.inflate(R.layout.deliveryaddress_items, parent, false);

            holder = new DeliveryAddressViewHolder();
            holder.cellLayout = (LinearLayout) convertView.findViewById(R.id.llCell);
            holder.addressText = (TextView) convertView.findViewById(R.id.txtAddress);
            holder.callIcon = (ImageView) convertView.findViewById(R.id.ivCall);
            holder.editIcon = (ImageView) convertView.findViewById(R.id.ivEdit);
            holder.phoneText = (TextView) convertView.findViewById(R.id.txtPhone);
            // Keeping the holder in the tag lets recycled rows skip the findViewById lookups.
            convertView.setTag(holder);

        } else {
            holder = (DeliveryAddressViewHolder) convertView.getTag();
        }

        DeliveryAddressInfo address = addresses.get(position);
        // Each part is appended only when non-null and non-empty. Example: address "12 Main St",
        // empty landmark, city "Springfield", zip "12345", state "IL", country "USA" gives "12
        // Main St\nSpringfield-12345\nIL, USA".
        StringBuffer sb = new StringBuffer();

        if (address.getAddress() != null && address.getAddress().length() > 0)
            sb.append(address.getAddress() + "\n");

        if (address.getLandmark() != null && address.getLandmark().length() > 0)
            sb.append(address.getLandmark() + "\n");

        if (address.getCity() != null && address.getCity().length() > 0)
            sb.append(address.getCity());

        if (address.getZip() != null && address.getZip().length() > 0)
            sb.append("-" + address.getZip());

        if (address.getState() != null && address.getState().length() > 0)
            sb.append("\n" + address.getState());

        if (address.getCountry() != null && address.getCountry().length() > 0)
            sb.append(", " + address.getCountry());
        Logger.log(TAG, "sb:" + sb.toString());

        holder.addressText.setText(sb.toString());

        String countryCode = "";
        // The literal text "null" counts as no code, so that word never shows before the phone
        // number.
        if (address.getCountryCode() != null && address.getCountryCode().length() > 0
                && !(address.getCountryCode().equals("null")))
            countryCode = address.getCountryCode();

        if (address.getContactNo() != null && address.getContactNo().length() > 0) {
            // With no country code the text starts with a single space before the number.
            holder.phoneText.setText(countryCode + " " + address.getContactNo());
            holder.callIcon.setVisibility(View.VISIBLE);

        } else {
            holder.phoneText.setText("");
            // INVISIBLE, unlike GONE, keeps the icon's space so the row layout does not shift
            // between rows with and without a phone.
            holder.callIcon.setVisibility(View.INVISIBLE);
        }

        // Tags and listeners are set on every bind because a recycled row may now show a different
        // position.
        holder.cellLayout.setTag(position);
        holder.callIcon.setTag(position);
        holder.editIcon.setTag(position);

        holder.cellLayout.setOnClickListener(this);
        holder.callIcon.setOnClickListener(this);
        holder.editIcon.setOnClickListener(this);

        return convertView;
    }

    @Override
    public void onClick(View v) {
        // Reads back the position stored in getView; all three clickable views carry it.
        Integer position = (Integer) v.getTag();
        DeliveryAddressInfo addressInfo = addresses.get(position);

        switch (v.getId()) {
            case R.id.llCell:
                clickListener.onTap(position);
                break;

            case R.id.ivCall:
                break;

            case R.id.ivEdit:
                // Opens the edit screen in "edit" mode with every field of the address; its result
                // comes back to the activity under DeliveryAddressActivity.requestCode.
                Intent intent = new Intent(activity, DeliveryAddress_Edit_AddActivity.class);
                // Passes through whether the list was opened from the settings menu, as given to
                // the constructor.
                intent.putExtra("deliveryListScreenOpenedFromSettingMenu", fromSettingMenu);
                intent.putExtra("id", addressInfo.getId());
                intent.putExtra("address", addressInfo.getAddress());
                intent.putExtra("landmark", addressInfo.getLandmark());
                intent.putExtra("serverAddressId", addressInfo.getServerAddressId());
                intent.putExtra("city", addressInfo.getCity());
                intent.putExtra("state", addressInfo.getState());
                intent.putExtra("country", addressInfo.getCountry());
                intent.putExtra("contactNo", addressInfo.getContactNo());
                intent.putExtra("zip", addressInfo.getZip());
                intent.putExtra("mode", "edit");
                activity.startActivityForResult(intent, DeliveryAddressActivity.requestCode);
                break;

            default:
                break;
        }
    }

    /**
     * Caches the row's views so getView can reach them without searching the layout again.
     */
    private class DeliveryAddressViewHolder {
        TextView addressText;
        ImageView callIcon;
        ImageView editIcon;
        TextView phoneText;
        LinearLayout cellLayout;
    }
}
