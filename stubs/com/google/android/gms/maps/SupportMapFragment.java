/* Compile-only skeleton of a stand-in; its owner replaces it. */
package com.google.android.gms.maps;

import androidx.fragment.app.Fragment;

public class SupportMapFragment extends Fragment {
    public void getMapAsync(OnMapReadyCallback callback) { }
}
