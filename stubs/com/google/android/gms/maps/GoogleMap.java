/* Compile-only skeleton of a stand-in; its owner replaces it. */
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

public class GoogleMap {
    public Marker addMarker(MarkerOptions o) { return null; }
    public void animateCamera(CameraUpdate u) { }
}
