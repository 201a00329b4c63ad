package com.belmenex.vyapaarvpnmaster.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.belmenex.vyapaarvpnmaster.R;

import java.util.ArrayList;

/**
 * App grid cells: the name and icon at the same index of the two lists. Built on a worker thread,
 * so the constructor only keeps the lists and touches no view.
 */
public class COM_MELINA_allAppsNotAddedListAdapter extends BaseAdapter {
    private final LayoutInflater inflater;
    private final ArrayList<String> names;
    private final ArrayList<Drawable> icons;

    public COM_MELINA_allAppsNotAddedListAdapter(Context context, ArrayList<String> names, ArrayList<Drawable> icons) {
        inflater = LayoutInflater.from(context);
        // Both lists are kept, not copied; names and icons must stay the same length, and names
        // sets the count.
        this.names = names;
        this.icons = icons;
    }

    @Override
    public int getCount() {
        return names.size();
    }

    @Override
    public Object getItem(int position) {
        return names.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // Rows are recycled: only a missing convertView is inflated, and both label and icon
            // are reset on every call.
            convertView = inflater.inflate(R.layout.com_purv_favorite_app_notadded_row, parent, false);
        }
        ((COM_MELINA_FontTextView) convertView.findViewById(R.id.appLabel)).setText(names.get(position));
        ((ImageView) convertView.findViewById(R.id.appImg)).setImageDrawable(icons.get(position));
        return convertView;
    }
}
