// Stand-in for Google Play services Tasks (play-services-tasks): the stand-ins' results, already complete.
package com.google.android.gms.tasks;

public interface OnFailureListener {
    void onFailure(Exception e);
}
