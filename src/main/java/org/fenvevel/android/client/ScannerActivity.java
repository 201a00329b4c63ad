/* Compile-only skeleton; its owner replaces it. */
package org.fenvevel.android.client;

import androidx.appcompat.app.AppCompatActivity;

public class ScannerActivity extends AppCompatActivity {
}
