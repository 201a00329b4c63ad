/* Compile-only skeleton of a stand-in; its owner replaces it. */
package com.google.android.gms.maps.model;

public class MarkerOptions {
    public MarkerOptions position(LatLng l) { return this; }
    public MarkerOptions title(String t) { return this; }
}
