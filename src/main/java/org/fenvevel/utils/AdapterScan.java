/*
 * Shows a list of AppModel entries as Wi-Fi rows in a RecyclerView and marks the row whose
 * constant matches the SSID of the currently connected Wi-Fi network with a connected icon and
 * bold name. Each bind queries the system for that SSID. Taps on other rows pass the row's name to
 * the AdapterItemClick callback given at construction. A single timestamp, shared by all rows,
 * throttles those taps.
 */
package org.fenvevel.utils;

import android.content.Context;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.SystemClock;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.fom.rapid.assistant.HeyMoon;

import java.util.ArrayList;

import org.fenvevel.android.client.R;

public class AdapterScan extends RecyclerView.Adapter<AdapterScan.ViewHolder> {
    /**
     * The caller's list is kept by reference, not copied, so the caller's later edits show up in
     * getItemCount and binding.
     */
    ArrayList<AppModel> arrayList;
    Context context;
    AdapterItemClick adapterItemClick;
    /**
     * Shared by all rows, so a tap on any row within 3000 ms of a tap on another row is also
     * ignored; it starts at 0, so the first tap passes once uptime exceeds 3000 ms.
     */
    private long mLastClickTime;
    String currentSsid;

    public AdapterScan(Context comContext, ArrayList<AppModel> list, AdapterItemClick itemClickListener) {
        context = comContext;
        arrayList = list;
        adapterItemClick = itemClickListener;
    }

    @NonNull
    @Override
    public AdapterScan.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_create, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Re-read on every bind, so rows rebound after a network change reflect the new
        // connection.
        currentSsid = getCurrentSsid(context);
        // WifiManager reports SSIDs wrapped in double quotes, so "\"Home\"" becomes Home and can
        // be compared with the plain constant.
        currentSsid = currentSsid.replace("\"", "");
        if (currentSsid.equals(arrayList.get(position).getConstant())) {
            holder.connect.setImageResource(R.drawable.connect1);
            holder.connect.setContentDescription("connected");
            holder.wifiName.setTypeface(null, Typeface.BOLD);
        } else {
            holder.connect.setImageResource(R.drawable.disconnect);
            holder.connect.setContentDescription("connect");
            holder.wifiName.setTypeface(null, Typeface.NORMAL);
        }

        // The constant is both the label shown and, read back from this view, the value handed to
        // the click callback.
        holder.wifiName.setText(arrayList.get(position).getConstant());
        holder.itemView.setOnClickListener(v -> {
            // ignore repeated taps within 3 seconds
            if (SystemClock.elapsedRealtime() - mLastClickTime < 3000) {
                return;
            }
            mLastClickTime = SystemClock.elapsedRealtime();
            // The connected state is read back from the content description set during binding
            // rather than recomputed at tap time.
            if (holder.connect.getContentDescription() == "connected") {
                Toast.makeText(context, "Already Connected", Toast.LENGTH_SHORT).show();
            } else
                adapterItemClick.itemClick(holder.wifiName.getText().toString());
        });

    }

    /**
     * Returns "Unknown" when Wi-Fi is not connected or the reported SSID is null or empty, so
     * callers always get a non-null string.
     */
    public static String getCurrentSsid(Context context) {
        final ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        final NetworkInfo networkInfo = connMgr.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
        if (networkInfo.isConnected()) {
            final WifiManager wifiManager = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            final WifiInfo connectionInfo = wifiManager.getConnectionInfo();
            if (connectionInfo != null && !TextUtils.isEmpty(connectionInfo.getSSID())) {
                return connectionInfo.getSSID();
            }
        }
        return "Unknown";
    }

    @Override
    public int getItemCount() {
        return arrayList.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView wifiName;
        ImageView connect;
        RelativeLayout relative;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            wifiName = itemView.findViewById(R.id.wifi_name);
            connect = itemView.findViewById(R.id.connect);
            relative = itemView.findViewById(R.id.relative);
            HeyMoon.resize().view(connect).measureWith(-1).now(context);
            HeyMoon.resize().view(relative).measureWith(-1).now(context);
        }
    }
    /**
     * Receives the tapped row's displayed Wi-Fi name, only for rows not marked connected.
     */
    public interface AdapterItemClick {
        void itemClick(String value);
    }

}
