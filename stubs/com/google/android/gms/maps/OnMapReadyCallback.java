/* Stand-in for the Google Maps SDK, which no registry serves: told when the map can be used. */
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
