/*
 * Shows a list of share messages, each row with its text and a checkbox that reflects the
 * message's checked state. The activity passed in supplies both the inflater and the listener.
 * onBindViewHolder refreshes text, check state and tags, hides the delete button and separator for
 * the first row, and attaches three click listeners built fresh on every bind. The delete button's
 * listener gets the message, while the other two get only the adapter.
 */
package com.elrotra.mone.views.adapters;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrotra.model.entities.ShareMessageListInfo;
import com.elrotra.mone.R;
import com.elrotra.mone.listeners.SwipeListener;

import java.util.ArrayList;

public class ShareMessagesListAdapter extends RecyclerView.Adapter<ShareMessagesListAdapter.AttributeSelectionViewHolder> {

  public Activity activity;
  int selectedIndex;
  private ArrayList<ShareMessageListInfo> messages;

  final SwipeListener callback;
  public LayoutInflater inflater;

  public ShareMessagesListAdapter(Activity activity, ArrayList<ShareMessageListInfo> messages) {
    this.activity = activity;
    this.messages = messages;
    // The cast throws ClassCastException when the activity does not implement SwipeListener.
    callback = (SwipeListener) activity;
    inflater =
        (LayoutInflater) activity.getSystemService(Activity.LAYOUT_INFLATER_SERVICE);
  }

  @Override public int getItemCount() {

    return messages.size();
  }

  /**
   * Each row's id is its message's id, so ids follow messages rather than positions.
   */
  @Override public long getItemId(int position) {
    return messages.get(position).getId();
  }

  @Override
  public AttributeSelectionViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
    View view = inflater.inflate(R.layout.item_sharetext_multi_choice, parent, false);
    return new AttributeSelectionViewHolder(view);
  }

  @Override public void onBindViewHolder(AttributeSelectionViewHolder holder, int position) {
    ShareMessageListInfo shareMessage = messages.get(position);
    holder.txtAttrName.setText(shareMessage.getMsShareText());
    holder.chkBoxSelection.setChecked(shareMessage.getIsChecked());
    // The message goes on the checkbox tag and the position on three other views. All tags are
    // reset on each bind, so a recycled view never keeps an earlier row's tag.
    holder.chkBoxSelection.setTag(shareMessage);
    holder.itemView.setTag(position);
    holder.ibtnDelete.setTag(position);
    holder.ismcBtnView.setTag(position);
    // Row 0 has no delete button or separator, and GONE also removes their space. Every other row
    // restores both, since the holder may have shown row 0 before.
    if (position == 0 ) {
      holder.ibtnDelete.setVisibility(View.GONE);
      holder.seperator.setVisibility(View.GONE);
    } else {
      holder.ibtnDelete.setVisibility(View.VISIBLE);
      holder.seperator.setVisibility(View.VISIBLE);
    }
    holder.ibtnDelete.setOnClickListener(new ShareMessageClickListener(this, shareMessage));
    holder.ismcBtnView.setOnClickListener(new ShareMessageDeleteListener(this));
    holder.itemView.setOnClickListener(new ShareMessagesClickListener(this));
  }

  public static class AttributeSelectionViewHolder extends RecyclerView.ViewHolder {

    TextView txtAttrName;
    CheckBox chkBoxSelection;
    ImageButton ipmBtnRemoveQuantity;
    ImageButton ipmBtnAddQuantity;
    Button ibtnDelete;
    Button ismcBtnView;
    RelativeLayout rlSelected;
    View seperator;

    public AttributeSelectionViewHolder(View itemView) {
      super(itemView);
      ButterKnife.bind(this, itemView);
      // This line needs chkBoxSelection, so it must come after ButterKnife.bind, which fills that
      // field.
      chkBoxSelection.setButtonDrawable(R.drawable.button_radio_selector);
    }
  }
}
