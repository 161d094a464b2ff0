package com.google.android.gms.tasks;

/**
 * Stand-in for the Google Play services Task: the result of an asynchronous call. The stand-ins that
 * return one complete it before handing it out, so a listener added later is called at once.
 */
public class Task<TResult> {

    public Task<TResult> addOnCompleteListener(OnCompleteListener<TResult> listener) {
        listener.onComplete(this);
        return this;
    }
}
