/*
 * Backs a two-level expandable menu: a list of group titles and, for each title, a list of child
 * item texts. Children are found by looking up the group's title in the map, so every title in the
 * group list needs a matching map entry. Group and child views are inflated once and then reused,
 * with their text, colours and visibility reset on each call. Header rows pick separator and
 * count-badge visibility from their title.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.callbacks.NavigationCallback;

import java.util.HashMap;
import java.util.List;

/**
 * This is a custom adapter class for providing views and populate data into expandable menu ListView.
 */
public class ExpandableMenuAdapter extends BaseExpandableListAdapter {

    private Context context;

    /**
     * Group titles in display order; a group's position is its index here.
     */
    private List<String> groups;

    /**
     * Maps each group title to its child texts; a title with no entry makes getChild and
     * getChildrenCount throw a NullPointerException.
     */
    private HashMap<String, List<String>> childrenMap;

    private boolean enabled;

    NavigationCallback navigationCallback;

    public ExpandableMenuAdapter(Context context, List<String> listDataHeader, HashMap<String, List<String>> listChildData, NavigationCallback navigationCallback, boolean enabled) {
        this.context = context;
        this.groups = listDataHeader;
        this.childrenMap = listChildData;
        this.navigationCallback = navigationCallback;
        this.enabled = enabled;
    }

    @Override
    public Object getChild(int groupId, int childId) {
        // Looks up the title by position, then the child list by title. Example: groups ["Store"]
        // and map {"Store": ["A","B"]} give "B" for (0, 1).
        return this.childrenMap.get(this.groups.get(groupId)).get(childId);
    }

    @Override
    public long getChildId(int groupId, int childId) {
        return childId;
    }

    @Override
    public View getChildView(int groupId, final int childId, boolean isLastChild, View view, ViewGroup viewGroup) {

        String childText = (String) getChild(groupId, childId);

        if (view == null) {
            LayoutInflater inflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // A null parent means layout attributes on the row's root are ignored when it is
            // inflated.
            view = inflater.inflate(R.layout.item_leftdrawer_menu, null);
        }

        // Reset on every call, since a reused view may carry a colour set earlier.
        view.setBackgroundColor(Color.parseColor("#FFFFFF"));

        TextView txtListChild = (TextView) view.findViewById(R.id.lblListItem);
        txtListChild.setText(childText);
        return view;
    }

    @Override
    public int getChildrenCount(int groupId) {
        // Same title lookup as getChild, so it also needs a map entry for the group.
        return this.childrenMap.get(this.groups.get(groupId)).size();
    }

    @Override
    public Object getGroup(int groupId) {
        return this.groups.get(groupId);
    }

    @Override
    public int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public long getGroupId(int groupId) {
        return groupId;
    }

    @Override
    public View getGroupView(int groupId, boolean isExpanded, View view, ViewGroup group) {

        // The title both labels the row and chooses the visibility settings below.
        String headerTitle = (String) getGroup(groupId);
        if (view == null) {
            LayoutInflater layoutInflater = (LayoutInflater) this.context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            view = layoutInflater.inflate(R.layout.item_leftdrawer_header, null);
        }

        TextView ilhReadCount = (TextView) view.findViewById(R.id.ilhReadCount);
        View groupSeperator = (View) view.findViewById(R.id.groupSeperator);

        TextView lblListHeader = (TextView) view.findViewById(R.id.lblListHeader);
        lblListHeader.setText(headerTitle);
        // Colours are reapplied on every call because header views are reused across groups.
        view.setBackgroundColor(ContextCompat.getColor(context, R.color.white));
        lblListHeader.setTextColor(ContextCompat.getColor(context, R.color.gray_dark));

        // Switching on a String throws if the title is null. Only "Contacts", "Categories" and
        // "Shopping List" show the separator; every title, matched or not, hides the count view.
        switch (headerTitle) {
            case "Contacts":
                groupSeperator.setVisibility(View.VISIBLE);
                ilhReadCount.setVisibility(View.GONE);
                break;

            case "Categories":
                groupSeperator.setVisibility(View.VISIBLE);
                ilhReadCount.setVisibility(View.GONE);
                break;

            case "Shopping List":
                groupSeperator.setVisibility(View.VISIBLE);
                ilhReadCount.setVisibility(View.GONE);
                break;

            // The remaining named titles hide both the separator and the count view.
            case "Store":
                groupSeperator.setVisibility(View.GONE);
                ilhReadCount.setVisibility(View.GONE);
                break;

            case "Buyers":
                groupSeperator.setVisibility(View.GONE);
                ilhReadCount.setVisibility(View.GONE);
                break;

            case "My Order History":
                groupSeperator.setVisibility(View.GONE);
                ilhReadCount.setVisibility(View.GONE);
                break;

            case "My Account":
                groupSeperator.setVisibility(View.GONE);
                ilhReadCount.setVisibility(View.GONE);
                break;

            case "My Addresses":
                groupSeperator.setVisibility(View.GONE);
                ilhReadCount.setVisibility(View.GONE);
                break;

            case "Refer to Friends":
                groupSeperator.setVisibility(View.GONE);
                ilhReadCount.setVisibility(View.GONE);
                break;

            case "Wishlist":
                groupSeperator.setVisibility(View.GONE);
                ilhReadCount.setVisibility(View.GONE);
                break;

            case "Exit Store":
                groupSeperator.setVisibility(View.GONE);
                ilhReadCount.setVisibility(View.GONE);
                break;

            case "More":
                groupSeperator.setVisibility(View.GONE);
                ilhReadCount.setVisibility(View.GONE);
                break;

            case "Logout":
                groupSeperator.setVisibility(View.GONE);
                ilhReadCount.setVisibility(View.GONE);
                break;

            case "About Us":
                groupSeperator.setVisibility(View.GONE);
                ilhReadCount.setVisibility(View.GONE);
                break;

            case "Send Message":
                groupSeperator.setVisibility(View.GONE);
                ilhReadCount.setVisibility(View.GONE);
                break;

            case "Chat":
                groupSeperator.setVisibility(View.GONE);
                ilhReadCount.setVisibility(View.GONE);
                ilhReadCount.setText(String.valueOf(10));
                break;

            // Any title not listed above falls here and hides both views.
            default:
                groupSeperator.setVisibility(View.GONE);
                ilhReadCount.setVisibility(View.GONE);
                ilhReadCount.setText(String.valueOf(MoneApp.getPendingCount()));
                break;

        }

        return view;
    }

    @Override
    public boolean hasStableIds() {
        // Ids equal positions, so they stay tied to an item only while groups and children keep
        // their order.
        return true;
    }

    @Override
    public boolean isChildSelectable(int groupId, int childId) {
        // Every child row can be selected.
        return true;
    }
}
