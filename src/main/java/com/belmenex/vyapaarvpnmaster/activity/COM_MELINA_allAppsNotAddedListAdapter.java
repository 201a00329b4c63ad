/* Compile-only skeleton; its owner replaces it. */
package com.belmenex.vyapaarvpnmaster.activity;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.util.ArrayList;

public class COM_MELINA_allAppsNotAddedListAdapter extends BaseAdapter {
    public COM_MELINA_allAppsNotAddedListAdapter(Context c, ArrayList<String> names, ArrayList<Drawable> icons) { }
    public int getCount() { return 0; }
    public Object getItem(int i) { return null; }
    public long getItemId(int i) { return i; }
    public View getView(int i, View v, ViewGroup p) { throw new UnsupportedOperationException(); }
}
