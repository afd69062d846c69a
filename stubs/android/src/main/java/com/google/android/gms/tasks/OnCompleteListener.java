// Stand-in for Google Play services tasks (device service, not available here): hears a task finish.
package com.google.android.gms.tasks;

public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
