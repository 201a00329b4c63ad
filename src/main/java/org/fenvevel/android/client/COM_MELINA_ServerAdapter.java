/*
 * Shows one row per country from a list of ServerModel2 entries, with display name, flag, server
 * count and a pointer on the selected country. Tapping a row that is not the selected country
 * picks one of its server keys at random. It then stores that country and key in the shared
 * COM_MELINA_Functionalities fields and reports the key index to the listener. Each bind draws the
 * selection mark from the same shared selectedCountry field.
 */
package org.fenvevel.android.client;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Locale;
import java.util.Random;

import org.fenvevel.COM_MELINA_Functionalities;
import org.fenvevel.COM_MELINA_Servers;
import org.fenvevel.utils.COM_MELINA_NewHelperResizer;

public class COM_MELINA_ServerAdapter extends RecyclerView.Adapter<COM_MELINA_ServerAdapter.ViewHolder> {
    /**
     * Held by reference; the row count and every bind read it directly.
     */
    ArrayList<COM_MELINA_ServerModel2> serverList;
    COM_MELINA_OnCountryClickListener clickListener;

    public COM_MELINA_ServerAdapter(ArrayList<COM_MELINA_ServerModel2> serverList, COM_MELINA_OnCountryClickListener clickListener) {
        this.serverList = serverList;
        this.clickListener = clickListener;
    }

    @NonNull
    @Override
    public ViewHolder
    onCreateViewHolder(@NonNull ViewGroup parent,
                       int viewType) {

        View
                view
                = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.com_melina_server_container, parent, false);
        return new ViewHolder(view);
    }

    /**
     * The click listener captures the bind-time position, which is why the lint warning is
     * suppressed; the rows must be rebound whenever the list changes.
     */
    @Override
    public void
    onBindViewHolder(@NonNull ViewHolder holder,
                     @SuppressLint("RecyclerView") int position) {
        // USA and UK, in any letter case, get full names; every other name is upper-cased with the
        // root locale, so "Germany" becomes "GERMANY" whatever the device language.
        if (serverList.get(position).countryName.equalsIgnoreCase("USA")) {
            holder.countryName.setText("United States");
        } else if (serverList.get(position).countryName.equalsIgnoreCase("UK")) {
            holder.countryName.setText("United Kingdom");
        } else {
            holder.countryName.setText(serverList.get(position).countryName.toUpperCase(Locale.ROOT));
        }
        // For example, a country with three keys shows "3 Servers".
        holder.serverCount.setText(serverList.get(position).getServerKeys().size() + " Servers");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the already selected country does nothing; this check is case-sensitive,
                // unlike the name mapping above.
                if (!serverList.get(position).getCountryName().equals
                        (COM_MELINA_Functionalities.selectedCountry)) {

                    // Pick a random server key of the clicked country
                    Random rand = new Random();
                    // nextInt gives an index from 0 to size minus one; a country with no keys
                    // would make it throw.
                    int keyIndex = rand.nextInt(serverList.get(position).getServerKeys().size());
                    // The country and key are read from COM_MELINA_Servers.serverList2 at the same
                    // position rather than from this adapter's list, so both lists must hold the
                    // same countries in the same order.
                    COM_MELINA_Functionalities.selectedCountry = COM_MELINA_Servers.serverList2.get(position).countryName;
                    COM_MELINA_Functionalities.currentKey = COM_MELINA_Servers.serverList2.get(position).getServerKeys().get(keyIndex);
                    // The listener gets the key index within the country's list, not the row
                    // position.
                    clickListener.onCountryClicked(keyIndex);

                }
            }
        });


        // The pointer is cleared for every other row, so a recycled view keeps no stale selected
        // mark.
        if (serverList.get(position).getCountryName().equals(COM_MELINA_Functionalities.selectedCountry)) {
            holder.selectUnselect.setImageResource(R.drawable.select_pointer);
        } else {
            holder.selectUnselect.setImageDrawable(null);
        }
        holder.countryFlag.setImageDrawable(serverList.get(position).getFlag());


    }

    @Override
    public int getItemCount() {
        return serverList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView countryFlag;
        ImageView selectUnselect;
        TextView countryName;
        TextView serverCount;
        ConstraintLayout freeCountryRowItem;

        /**
         * Resizing runs once per created view, not on each bind; the server count goes into the
         * view with id cityName.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            countryName = itemView.findViewById(R.id.country_name);
            serverCount = itemView.findViewById(R.id.cityName);
            selectUnselect = itemView.findViewById(R.id.selectUnselect);
            countryFlag = itemView.findViewById(R.id.country_flag);
            freeCountryRowItem = itemView.findViewById(R.id.free_country_row_item);
            COM_MELINA_NewHelperResizer.setHeightWidthAsWidth(itemView.getContext(), countryFlag, 110, 110);
            COM_MELINA_NewHelperResizer.setHeightWidthAsWidth(itemView.getContext(), selectUnselect, 52, 52);
            COM_MELINA_NewHelperResizer.setHeightWidth(itemView.getContext(), freeCountryRowItem, 998, 157);


        }
    }
}
