package com.elrotra.mone.listeners;

/**
 * Branch list row clicks: open a branch, remove a favourite, load more.
 */
public interface CountListener {
    void onBranchClick(int position);

    void onCountSet(int position);

    void onCountCleared();
}
