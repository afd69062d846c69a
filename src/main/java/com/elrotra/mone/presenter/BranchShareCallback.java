/*
 * Receives the result of a Branch link build and, only when Branch reports no error, passes the
 * new URL and the share target chosen earlier to ShareHelper.shareText; a failed build shares
 * nothing.
 */
package com.elrotra.mone.presenter;

import android.content.pm.ResolveInfo;

import io.branch.referral.Branch;
import io.branch.referral.BranchError;

import java.io.UnsupportedEncodingException;

	class BranchShareCallback
        implements Branch.BranchLinkCreateListener {
final ShareHelper host;
final ResolveInfo resolveInfo;

BranchShareCallback(ShareHelper host, ResolveInfo resolveInfo) {
        this.host = host;
        this.resolveInfo = resolveInfo;
}

@Override
public void onLinkCreate(String url, BranchError error) {
        if(error == null) {
        try {
        host.shareText(resolveInfo,  url);
        } catch (UnsupportedEncodingException e) {
        e.printStackTrace();
        }
        }

        }
        }
