// Stand-in for Google Play services Tasks (play-services-tasks): the stand-ins' results, already complete.
package com.google.android.gms.tasks;

public interface OnSuccessListener<TResult> {
    void onSuccess(TResult result);
}
