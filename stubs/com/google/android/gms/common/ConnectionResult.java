// Stand-in for Google Play services (play-services-base): Play services count as present on this device.
package com.google.android.gms.common;

public class ConnectionResult {
    public static final int SUCCESS = 0;
}
