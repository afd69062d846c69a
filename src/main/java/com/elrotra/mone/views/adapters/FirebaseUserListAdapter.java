package com.elrotra.mone.views.adapters;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrotra.model.utils.CipherUtils;
import com.elrotra.mone.MoneApp;
import com.elrotra.mone.R;
import com.elrotra.mone.chat.utils.UserPresence;

import java.util.ArrayList;

/**
 * Lists chat users with a presence icon and unread count, leaving out the logged-in customer.
 */
public class FirebaseUserListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    ArrayList<UserPresence> users = new ArrayList<UserPresence>();
    public Activity activity;
    public LayoutInflater inflater;
    private int currentCustomerId;

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView ipaAttributeName;

        ImageView ivStatus;

        TextView tvReadCount;

        public ViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    public FirebaseUserListAdapter(Activity activity, ArrayList<UserPresence> list) {
        this.activity = activity;
        // The caller's list is kept by reference, so removeCurrentUser also removes entries from
        // the caller's list.
        this.users = list;
        this.inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // The stored customer id is encrypted. It is decrypted, then parsed as an int, which
        // throws NumberFormatException if the result is not numeric.
        String customerId = MoneApp.loadPreferences("login", Context.MODE_PRIVATE).getString("customerId", null);
        // With no stored id, 0 is used, so any user whose id is 0 is removed.
        currentCustomerId = (customerId != null) ? Integer.parseInt(CipherUtils.decrypt(customerId)) : 0;
        removeCurrentUser(users);
    }

    private void removeCurrentUser(ArrayList<UserPresence> list) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getUserId() == currentCustomerId) {
                list.remove(i);
            }
        }
    }

    @Override
    public int getItemCount() {
        return users.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        UserPresence user = users.get(i);
        ViewHolder productViewHolder = (ViewHolder) holder;
        productViewHolder.ipaAttributeName.setText(user.getUserName());

        // Online and offline are shown by swapping the icon's background drawable.
        if(user.isPresence()) {
            productViewHolder.ivStatus.setBackgroundResource(R.drawable.online);
        } else {
            productViewHolder.ivStatus.setBackgroundResource(R.drawable.offline);
        }

        // getKey holds the unread count. It is shown only when above zero and set GONE otherwise,
        // so a reused row never keeps an old count.
        if(user.getKey() > 0) {
            productViewHolder.tvReadCount.setVisibility(View.VISIBLE);
            productViewHolder.tvReadCount.setText(String.valueOf(user.getKey()));
        } else {
            productViewHolder.tvReadCount.setVisibility(View.GONE);
        }
        // A new listener per bind carries the user bound to this row.
        productViewHolder.itemView.setOnClickListener(new FirebaseUserClickListener(this,user));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // inflate the row Layout and pass it to ViewHolder
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_users, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }
}
