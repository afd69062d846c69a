package com.elrotra.mone.views.adapters;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

class GlideImageLoadListener
    implements com.bumptech.glide.request.c<String, com.bumptech.glide.load.c.a.b_2>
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

  /**
   * With an Exception only the progress bar is hidden; the container keeps its visibility and gets
   * no click listener.
   */
  @Override
  public boolean a(Exception e, String model, com.bumptech.glide.request.b.j<com.bumptech.glide.load.c.a.b_2> target, boolean isFirstResource)
  {
    this.progressBar.setVisibility(View.GONE);

    return false;
  }

  /**
   * The container becomes visible and clickable only after this callback runs, so a page opens
   * full screen only then.
   */
  @Override
  public boolean a(com.bumptech.glide.load.c.a.b_2 resource, String model, com.bumptech.glide.request.b.j<com.bumptech.glide.load.c.a.b_2> target, boolean isFromMemoryCache, boolean isFirstResource)
  {
    this.progressBar.setVisibility(View.GONE);
    this.container.setVisibility(View.VISIBLE);

    this.container.setOnClickListener(new ImageClickListener(this));
    return false;
  }
}
