package com.google.android.gms.tasks;

/** Stand-in for the Google Play services Task listener. */
public interface OnCompleteListener<TResult> {
    void onComplete(Task<TResult> task);
}
