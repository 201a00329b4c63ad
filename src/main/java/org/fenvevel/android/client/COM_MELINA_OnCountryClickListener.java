/*
 * Callback for a tapped country row; it receives the chosen server key index.
 */
package org.fenvevel.android.client;

interface COM_MELINA_OnCountryClickListener {
    void onCountryClicked(int position);
}
