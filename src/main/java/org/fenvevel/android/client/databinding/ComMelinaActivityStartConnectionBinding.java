/*
 * Connects the twenty views of the com_melina_activity_start_connection layout to final fields so
 * an activity can read and change them without searching the tree again. inflate builds the
 * hierarchy from that layout and hands the root to bind, which can also be called on its own with
 * a root inflated elsewhere. bind looks the views up in the order of the constructor's arguments.
 * It returns a binding only when none are missing, and otherwise throws a NullPointerException
 * naming the first absent id. getRoot gives back the top ConstraintLayout.
 */
package org.fenvevel.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import org.fenvevel.android.client.R;

public final class ComMelinaActivityStartConnectionBinding implements ViewBinding {
  /**
   * Kept private and reached through getRoot, the one method ViewBinding requires.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView addImg;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout hmScCurrentCityBox;

  @NonNull
  public final RelativeLayout hmScTopbar;

  /**
   * Typed as CircleImageView, so the element with this id must be that class or a subclass.
   */
  @NonNull
  public final CircleImageView imgCountryFlag;

  @NonNull
  public final ImageView imgSelectCountry;

  @NonNull
  public final ImageView location;

  /**
   * Unlike most clickable views here this is a Button, and bind's lookup fails with a
   * ClassCastException if the element is only an ImageView.
   */
  @NonNull
  public final Button moreOption;

  @NonNull
  public final ImageView quickconnect;

  @NonNull
  public final ImageView skip;

  @NonNull
  public final ImageView speedTest;

  @NonNull
  public final ImageView swipeToConnect;

  @NonNull
  public final TextView textView4;

  @NonNull
  public final TextView txtConnectionTime;

  @NonNull
  public final TextView txtCountryName;

  @NonNull
  public final TextView txtView;

  @NonNull
  public final TextView txtVpnState;

  /**
   * An ImageView despite its name. The element with id view must be an ImageView or a subclass.
   */
  @NonNull
  public final ImageView view;

  @NonNull
  public final RelativeLayout viewBox;

  @NonNull
  public final ImageView viewImg;

  /**
   * Private, so instances come only from bind after all twenty lookups have returned non-null
   * views.
   */
  private ComMelinaActivityStartConnectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView addImg, @NonNull ImageView back,
      @NonNull RelativeLayout hmScCurrentCityBox, @NonNull RelativeLayout hmScTopbar,
      @NonNull CircleImageView imgCountryFlag, @NonNull ImageView imgSelectCountry,
      @NonNull ImageView location, @NonNull Button moreOption, @NonNull ImageView quickconnect,
      @NonNull ImageView skip, @NonNull ImageView speedTest, @NonNull ImageView swipeToConnect,
      @NonNull TextView textView4, @NonNull TextView txtConnectionTime,
      @NonNull TextView txtCountryName, @NonNull TextView txtView, @NonNull TextView txtVpnState,
      @NonNull ImageView view, @NonNull RelativeLayout viewBox, @NonNull ImageView viewImg) {
    this.rootView = rootView;
    this.addImg = addImg;
    this.back = back;
    this.hmScCurrentCityBox = hmScCurrentCityBox;
    this.hmScTopbar = hmScTopbar;
    this.imgCountryFlag = imgCountryFlag;
    this.imgSelectCountry = imgSelectCountry;
    this.location = location;
    this.moreOption = moreOption;
    this.quickconnect = quickconnect;
    this.skip = skip;
    this.speedTest = speedTest;
    this.swipeToConnect = swipeToConnect;
    this.textView4 = textView4;
    this.txtConnectionTime = txtConnectionTime;
    this.txtCountryName = txtCountryName;
    this.txtView = txtView;
    this.txtVpnState = txtVpnState;
    this.view = view;
    this.viewBox = viewBox;
    this.viewImg = viewImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComMelinaActivityStartConnectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching, so the root gets no parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComMelinaActivityStartConnectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false because a true value would make inflate return the parent, and
    // bind needs the layout's own root.
    View root = inflater.inflate(R.layout.com_melina_activity_start_connection, parent, false);
    if (attachToParent) {
      // Adds the root to parent after inflation. This path must not be taken with a null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComMelinaActivityStartConnectionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // The block exits either through the return, once every view is found, or by a break that
    // leaves id set to the first missing view. The checks run in a fixed order, so only the
    // earliest absent id is reported even if several are missing.
    missingId: {
      id = R.id.add_img;
      ImageView addImg = rootView.findViewById(id);
      if (addImg == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.hm_sc_current_city_box;
      RelativeLayout hmScCurrentCityBox = rootView.findViewById(id);
      if (hmScCurrentCityBox == null) {
        break missingId;
      }

      id = R.id.hm_sc_topbar;
      RelativeLayout hmScTopbar = rootView.findViewById(id);
      if (hmScTopbar == null) {
        break missingId;
      }

      id = R.id.img_country_flag;
      CircleImageView imgCountryFlag = rootView.findViewById(id);
      if (imgCountryFlag == null) {
        break missingId;
      }

      id = R.id.img_select_country;
      ImageView imgSelectCountry = rootView.findViewById(id);
      if (imgSelectCountry == null) {
        break missingId;
      }

      id = R.id.location;
      ImageView location = rootView.findViewById(id);
      if (location == null) {
        break missingId;
      }

      id = R.id.more_option;
      Button moreOption = rootView.findViewById(id);
      if (moreOption == null) {
        break missingId;
      }

      id = R.id.quickconnect;
      ImageView quickconnect = rootView.findViewById(id);
      if (quickconnect == null) {
        break missingId;
      }

      id = R.id.skip;
      ImageView skip = rootView.findViewById(id);
      if (skip == null) {
        break missingId;
      }

      id = R.id.speed_test;
      ImageView speedTest = rootView.findViewById(id);
      if (speedTest == null) {
        break missingId;
      }

      id = R.id.swipe_to_connect;
      ImageView swipeToConnect = rootView.findViewById(id);
      if (swipeToConnect == null) {
        break missingId;
      }

      id = R.id.textView4;
      TextView textView4 = rootView.findViewById(id);
      if (textView4 == null) {
        break missingId;
      }

      // Example: if txt_connection_time is missing but add_img through textView4 exist, the
      // thirteen earlier checks pass. The break then leaves id equal to R.id.txt_connection_time.
      id = R.id.txt_connection_time;
      TextView txtConnectionTime = rootView.findViewById(id);
      if (txtConnectionTime == null) {
        break missingId;
      }

      id = R.id.txt_country_name;
      TextView txtCountryName = rootView.findViewById(id);
      if (txtCountryName == null) {
        break missingId;
      }

      id = R.id.txt_view;
      TextView txtView = rootView.findViewById(id);
      if (txtView == null) {
        break missingId;
      }

      id = R.id.txt_vpn_state;
      TextView txtVpnState = rootView.findViewById(id);
      if (txtVpnState == null) {
        break missingId;
      }

      id = R.id.view;
      ImageView view = rootView.findViewById(id);
      if (view == null) {
        break missingId;
      }

      id = R.id.view_box;
      RelativeLayout viewBox = rootView.findViewById(id);
      if (viewBox == null) {
        break missingId;
      }

      id = R.id.view_img;
      ImageView viewImg = rootView.findViewById(id);
      if (viewImg == null) {
        break missingId;
      }

      // rootView is cast here, so a root that is not a ConstraintLayout throws ClassCastException
      // even when all twenty views were found.
      return new ComMelinaActivityStartConnectionBinding((ConstraintLayout) rootView, addImg, back,
          hmScCurrentCityBox, hmScTopbar, imgCountryFlag, imgSelectCountry, location, moreOption,
          quickconnect, skip, speedTest, swipeToConnect, textView4, txtConnectionTime,
          txtCountryName, txtView, txtVpnState, view, viewBox, viewImg);
    }
    // Turns the failed int id into its resource name for the error text. getResourceName throws
    // Resources.NotFoundException if the id is unknown.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is raised as a NullPointerException, so callers see the same type of exception for
    // any absent view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
