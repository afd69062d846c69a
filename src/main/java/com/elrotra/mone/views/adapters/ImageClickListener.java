/*
 * Handles a tap on a loaded SKU detail image by opening FullScreenImagesActivity with the pager
 * adapter's whole image list, not only the tapped image, under the "images_list" extra.
 */
package com.elrotra.mone.views.adapters;

import android.content.Intent;
import android.view.View;

import com.elrotra.mone.views.activities.FullScreenImagesActivity;

import java.util.ArrayList;

class ImageClickListener
    implements View.OnClickListener
{
  final GlideImageLoadListener imageListener;

  ImageClickListener(GlideImageLoadListener imageListener)
  {
    this.imageListener = imageListener;
  }

  @Override
  public void onClick(View view)
  {
    Intent intent = new Intent(this.imageListener.pagerAdapter.context, FullScreenImagesActivity.class);
    // The cast requires the adapter's list to be an ArrayList at runtime.
    intent.putStringArrayListExtra("images_list", (ArrayList)this.imageListener.pagerAdapter.images);
    this.imageListener.pagerAdapter.context.startActivity(intent);
  }
}
