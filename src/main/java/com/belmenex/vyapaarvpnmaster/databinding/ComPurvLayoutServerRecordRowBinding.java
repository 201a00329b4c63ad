/*
 * Holds direct references to the views of one server row layout, either by inflating that layout
 * or by wrapping a view that already holds it. Both inflate overloads funnel into bind, which
 * looks up nine child views by id in a fixed order and stops at the first one it cannot find. A
 * binding object therefore exists only when every view was found. The root must be a LinearLayout,
 * and all fields are final, so a binding keeps pointing at the views it was built with.
 */
package com.belmenex.vyapaarvpnmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.belmenex.vyapaarvpnmaster.R;
import com.belmenex.vyapaarvpnmaster.activity.COM_MELINA_FontTextView;
import com.belmenex.vyapaarvpnmaster.activity.COM_MELINA_FontTextView2;

public final class ComPurvLayoutServerRecordRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageConnect;

  @NonNull
  public final ShapeableImageView imageFlag;

  @NonNull
  public final ImageView imageFlagx;

  @NonNull
  public final RelativeLayout imgBox;

  @NonNull
  public final LinearLayout mainlay;

  /**
   * The text fields mix two font view classes: textCountry is a COM_MELINA_FontTextView, while
   * textCity, textHostName and textIP are COM_MELINA_FontTextView2, so code that casts or assigns
   * them must match each field's type.
   */
  @NonNull
  public final COM_MELINA_FontTextView2 textCity;

  @NonNull
  public final COM_MELINA_FontTextView textCountry;

  @NonNull
  public final COM_MELINA_FontTextView2 textHostName;

  @NonNull
  public final COM_MELINA_FontTextView2 textIP;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against the layout.
   */
  private ComPurvLayoutServerRecordRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView imageConnect, @NonNull ShapeableImageView imageFlag,
      @NonNull ImageView imageFlagx, @NonNull RelativeLayout imgBox,
      @NonNull LinearLayout mainlay, @NonNull COM_MELINA_FontTextView2 textCity,
      @NonNull COM_MELINA_FontTextView textCountry,
      @NonNull COM_MELINA_FontTextView2 textHostName,
      @NonNull COM_MELINA_FontTextView2 textIP) {
    this.rootView = rootView;
    this.imageConnect = imageConnect;
    this.imageFlag = imageFlag;
    this.imageFlagx = imageFlagx;
    this.imgBox = imgBox;
    this.mainlay = mainlay;
    this.textCity = textCity;
    this.textCountry = textCountry;
    this.textHostName = textHostName;
    this.textIP = textIP;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComPurvLayoutServerRecordRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComPurvLayoutServerRecordRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params from it, but attachToRoot stays
    // false so the call returns the layout's own root; with true it would return the parent, which
    // bind could not use.
    View root = inflater.inflate(R.layout.com_purv_layout_server_record_row, parent, false);
    // When attachToParent is true the parent must not be null, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComPurvLayoutServerRecordRowBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.imageConnect;
      ImageView imageConnect = rootView.findViewById(id);
      if (imageConnect == null) {
        break missingId;
      }

      id = R.id.imageFlag;
      ShapeableImageView imageFlag = rootView.findViewById(id);
      if (imageFlag == null) {
        break missingId;
      }

      id = R.id.imageFlagx;
      ImageView imageFlagx = rootView.findViewById(id);
      if (imageFlagx == null) {
        break missingId;
      }

      id = R.id.img_box;
      RelativeLayout imgBox = rootView.findViewById(id);
      if (imgBox == null) {
        break missingId;
      }

      id = R.id.mainlay;
      LinearLayout mainlay = rootView.findViewById(id);
      if (mainlay == null) {
        break missingId;
      }

      id = R.id.textCity;
      COM_MELINA_FontTextView2 textCity = rootView.findViewById(id);
      if (textCity == null) {
        break missingId;
      }

      id = R.id.textCountry;
      COM_MELINA_FontTextView textCountry = rootView.findViewById(id);
      if (textCountry == null) {
        break missingId;
      }

      id = R.id.textHostName;
      COM_MELINA_FontTextView2 textHostName = rootView.findViewById(id);
      if (textHostName == null) {
        break missingId;
      }

      id = R.id.textIP;
      COM_MELINA_FontTextView2 textIP = rootView.findViewById(id);
      if (textIP == null) {
        break missingId;
      }

      // The cast requires the bound root to be a LinearLayout; any other view type throws
      // ClassCastException here, after all nine children were found.
      return new ComPurvLayoutServerRecordRowBinding((LinearLayout) rootView, imageConnect,
          imageFlag, imageFlagx, imgBox, mainlay, textCity, textCountry, textHostName, textIP);
    }
    // Turns the numeric id still held in id into its resource name, so the message says which view
    // is absent; for example, if the first eight lookups succeed and textIP fails, the message
    // names textIP.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
