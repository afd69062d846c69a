/*
 * Lists the apps that can receive a share, one row per ResolveInfo, showing the icon, label and
 * package name. The constructor takes the listener from the context itself, so the context must
 * implement ResolveListener or construction fails with a ClassCastException. onBindViewHolder
 * resolves icon and label through the PackageManager kept from the constructor, and installs a
 * ShareIntentClickListener carrying this adapter and the bound position.
 */
package com.elrotra.mone.views.adapters;

import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.elrotra.mone.R;
import com.elrotra.mone.listeners.ResolveListener;

import java.util.List;

public class ShareIntentAdapter extends RecyclerView.Adapter<ShareIntentAdapter.ViewHolder> {

  ResolveListener listener;
  List<ResolveInfo> resolveInfos;
  PackageManager packageManager;
  String shareText;
  public boolean selectable = true;
  private Context context;

  public ShareIntentAdapter(List<ResolveInfo> resolveInfos, Context context, String shareText) {
    this.resolveInfos = resolveInfos;
    this.context = context;
    listener = (ResolveListener) context;
    packageManager = context.getPackageManager();
    this.shareText = shareText;
  }

  @Override
  public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    View v = LayoutInflater.from(parent.getContext())
        .inflate(R.layout.layout_share_app, parent, false);
    return new ViewHolder(v);
  }

  @Override
  public void onBindViewHolder(ViewHolder holder, final int position) {
    ResolveInfo resolveInfo = resolveInfos.get(position);

    // loadIcon and loadLabel query the PackageManager on every bind; no result is kept per row.
    holder.ivLogo.setImageDrawable(resolveInfo.loadIcon(packageManager));
    holder.tvAppName.setText(resolveInfo.loadLabel(packageManager));
    holder.tvPackageName.setText(resolveInfo.activityInfo.packageName);
    holder.itemView.setOnClickListener(new ShareIntentClickListener(this, position));
  }

  @Override
  public int getItemCount() {

    return resolveInfos.size();
  }

  /**
   * our view holder - this is what we use to hold our views so our list can perform efficiently
   */
  public class ViewHolder extends RecyclerView.ViewHolder {

    ImageView ivLogo;
    TextView tvAppName;
    TextView tvPackageName;

    /**
     * The fields are filled by ButterKnife.bind and are null until it returns.
     */
    public ViewHolder(View v) {
      super(v);
      ButterKnife.bind(this, v);
    }
  }
}
