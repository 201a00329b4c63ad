/*
 * Turns a list of country names into rows that each show the name as text and a flag image.
 * getCount follows the names list. getView reuses row views and loads a bundled flag drawable
 * through Glide when the name exactly matches one of nine countries; for any other name it clears
 * the image. getItem and getItemId both return the position.
 */
package com.belmenex.vyapaarvpnmaster.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.belmenex.vyapaarvpnmaster.R;

import java.util.ArrayList;
import java.util.List;

public class COM_MELINA_GalleryAdapter extends BaseAdapter {

    private Context mContext;
    private ArrayList<String> image;
   LayoutInflater inflater = null;
    private List<String> title;

    // Constructor
    public COM_MELINA_GalleryAdapter(Context context, List<String> names) {
        // The names list is kept by reference, not copied, so the count and the rows follow the
        // caller's list as it stands when asked. The inflater is fetched once here and reused by
        // every getView call.
        mContext = context;
        title = names;
        inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }


    public int getCount() {
        return title.size();
    }

    public Object getItem(int position) {
        // Returns the boxed position rather than the name, so getItem and getItemId give the same
        // number. A caller that needs the name reads the list it passed in.
        return position;
    }

    public long getItemId(int position) {
        return position;
    }

    public View getView(int position, View convertView, ViewGroup parent) {

        // Only a new row is inflated. A recycled convertView still holds its earlier flag and text
        // until the branches below and setText replace them.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.com_purv_notepad_list_text_image, null);
        }

        final COM_MELINA_FontTextView titleView = convertView.findViewById(R.id.text);
       final ImageView flag = convertView.findViewById(R.id.flg1);

        // Names must match exactly, including case and spelling such as "Korea Republic of" and
        // "Viet Nam". A name with no match clears the image, so a recycled view drops the previous
        // row's flag.
        if(title.get(position).equals("Korea Republic of")){
            Glide.with(mContext).load(R.drawable.kr).into(flag);
        }
        else if(title.get(position).equals("United States")){
            Glide.with(mContext).load(R.drawable.us).into(flag);
        }
        else if(title.get(position).equals("Japan")){
            Glide.with(mContext).load(R.drawable.jp).into(flag);
        }else if(title.get(position).equals("Thailand")){
            Glide.with(mContext).load(R.drawable.th).into(flag);
        }else if(title.get(position).equals("Suriname")){
            Glide.with(mContext).load(R.drawable.sr).into(flag);
        }else if(title.get(position).equals("Colombia")){
            Glide.with(mContext).load(R.drawable.co).into(flag);
        }else if(title.get(position).equals("Switzerland")){
            Glide.with(mContext).load(R.drawable.ch).into(flag);
        }else if(title.get(position).equals("Viet Nam")){
            Glide.with(mContext).load(R.drawable.vn).into(flag);
        }else if(title.get(position).equals("United Kingdom")){
            Glide.with(mContext).load(R.drawable.gb).into(flag);
        }else{
            Glide.with(mContext).clear(flag);
        }

        // Runs on every call, recycled rows included, with the same arguments, so every row's
        // outer frame gets identical treatment.
        COM_MELINA_Utl.SetUIRelative(mContext, convertView.findViewById(R.id.outerflay), 181, 120);

        titleView.setText(title.get(position));

        return convertView;
    }
}
