/*
 * Opens FullScreenImagesActivity with the pager adapter's full list of image URLs when a loaded
 * image is tapped.
 */
package com.elrotra.mone.views.adapters;

import android.content.Intent;
import android.view.View;

import com.elrotra.framework.utils.Logger;
import com.elrotra.mone.views.activities.FullScreenImagesActivity;

import java.util.ArrayList;

class FullScreenImageClickListener implements View.OnClickListener {
    final ImageLoadListener imageHolder;

    FullScreenImageClickListener(ImageLoadListener imageHolder) {
        this.imageHolder = imageHolder;
    }

    @Override
    public void onClick(View v) {
        Logger.debug("position", "" + imageHolder.position);
        Intent intent = new Intent(imageHolder.adapter.context, FullScreenImagesActivity.class);
        // The URL list is cast to ArrayList for the extra, so imageUrls must be an ArrayList at
        // runtime. The tapped position is only logged and is not sent.
        intent.putStringArrayListExtra("images_list", (ArrayList<String>) imageHolder.adapter.imageUrls);
        imageHolder.adapter.context.startActivity(intent);
    }
}
