/*
 * Stand-in for play-services-location's FusedLocationProviderClient (which locates only with Google
 * Play services on a device): the last known location is the one a test sets in standInLastLocation,
 * else none (null, as when the real provider has no recent fix). As with the real one, asking
 * without a location permission fails with a SecurityException. Only the members the app calls.
 */
package com.google.android.gms.location;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.location.Location;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class FusedLocationProviderClient {
    /** Set by a test only: the device's last known location; null when it has none. */
    public static volatile Location standInLastLocation;

    private final Context context;

    public FusedLocationProviderClient(Context context) {
        this.context = context;
    }

    public Task<Location> getLastLocation() {
        if (context.checkSelfPermission(Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
                && context.checkSelfPermission(Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return Tasks.forException(new SecurityException(
                    "Client must have ACCESS_COARSE_LOCATION or ACCESS_FINE_LOCATION permission to perform any location operations."));
        }
        Location location = standInLastLocation;
        return Tasks.forResult(location == null ? null : new Location(location));
    }
}
