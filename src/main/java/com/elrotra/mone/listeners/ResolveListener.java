package com.elrotra.mone.listeners;

import android.content.pm.ResolveInfo;

/**
 * An app was picked in the share dialog.
 */
public interface ResolveListener {
    void onAppSelected(ResolveInfo info);
}
