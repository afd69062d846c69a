/*
 * Handles the end of a Glide image load for one page of the SKU detail pager. On success or
 * failure it hides that page's spinner. On success it also reveals the image container and makes
 * it open the full-screen gallery when tapped.
 */
package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

class GlideImageLoadListener
    implements RequestListener<String, GlideDrawable>
{
  final SkuDetailPagerAdapter pagerAdapter;

  final ProgressBar progressBar;

  final RelativeLayout container;

  GlideImageLoadListener(SkuDetailPagerAdapter pagerAdapter, ProgressBar progressBar, RelativeLayout container)
  {
    this.pagerAdapter = pagerAdapter;
    this.progressBar = progressBar;
    this.container = container;
  }

  @Override
  public boolean onException(Exception e, String model, Target<GlideDrawable> target, boolean isFirstResource)
  {
    this.progressBar.setVisibility(View.GONE);

    // Returning false lets Glide go on to show the error drawable set on the request.
    return false;
  }

  @Override
  public boolean onResourceReady(GlideDrawable resource, String model, Target<GlideDrawable> target, boolean isFromMemoryCache, boolean isFirstResource)
  {
    this.progressBar.setVisibility(View.GONE);
    this.container.setVisibility(View.VISIBLE);

    this.container.setOnClickListener(new ImageClickListener(this));
    // False leaves Glide to put the drawable into the target itself.
    return false;
  }
}
