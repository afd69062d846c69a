/*
 * Lists sharing statistics entries, one row per ShareList showing its name and a colored type
 * label, and gives the first letter of each name as section text. The context must implement
 * TapListener, since the constructor casts it. Each bind sets the name, maps the share type to a
 * label through bindTypeLabel, and attaches a StatisticsItemClickListener that holds the row's
 * ShareList.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrotra.model.entities.GetStatasticsResponse.ShareList;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.TapListener;
import com.elrotra.mone.views.widgets.SectionTextProvider;

import java.util.ArrayList;

public class StatasticsListAdapter extends RecyclerView.Adapter<StatasticsListAdapter.ViewHolder>
    implements SectionTextProvider {

  TapListener callback;
  Context context;
  private ArrayList<ShareList> shareLists;
  public boolean selectable = true;

  public StatasticsListAdapter(ArrayList<ShareList> shareLists, Context context) {
    this.shareLists = shareLists;
    this.context = context;
    callback = (TapListener) context;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.item_statastics, parent, false);
    return new ViewHolder(v);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, final int position) {
    ShareList shareList = shareLists.get(position);
    holder.isName.setText(shareList.getName());
    bindTypeLabel(shareList.getShareType(), holder.isType);
    holder.itemView.setOnClickListener(new StatisticsItemClickListener(this, shareList));
  }

  @Override
  public int getItemCount() {

    return shareLists.size();
  }

  /**
   * Types 1, 2 and 3 each get their own string resource and text color. Any other type changes
   * neither, so the view keeps what an earlier row set.
   */
  public void bindTypeLabel(int type, TextView textView) {
    if (type == 1) {
      textView.setText(R.string.label_stats_store);
      textView.setTextColor(Color.parseColor("#009688"));
    } else if (type == 2) {
      textView.setText(R.string.label_stats_catalog);
      textView.setTextColor(Color.parseColor("#795548"));
    } else if (type == 3) {
      textView.setText(R.string.label_stats_product);
      textView.setTextColor(Color.parseColor("#3f51b5"));
    }
  }

  /**
   * our view holder - this is what we use to hold our views so our list can perform efficiently
   */
  public class ViewHolder extends RecyclerView.ViewHolder {

    TextView isName;
    TextView isType;

    public ViewHolder(View v) {
      super(v);
      ButterKnife.bind(this, v);
    }
  }

  /**
   * Returns the first character of the name, so "Main" gives "M"; an empty name throws
   * StringIndexOutOfBoundsException.
   */
  @Override
  public String getSectionText(int position) {
    return shareLists.get(position).getName().substring(0, 1);
  }

  /**
   * Rebinds every row after the backing list has changed in place.
   */
  public void refresh() {
    notifyDataSetChanged();
  }
}
