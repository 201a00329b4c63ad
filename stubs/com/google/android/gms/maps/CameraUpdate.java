/* Compile-only skeleton of a stand-in; its owner replaces it. */
package com.google.android.gms.maps;

public class CameraUpdate { }
