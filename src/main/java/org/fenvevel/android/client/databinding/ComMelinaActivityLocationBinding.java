/*
 * Looks up the views of the com_melina_activity_location layout once and keeps them in final
 * fields, so callers reach each widget without calling findViewById again. Either inflate method
 * inflates the layout and ends in bind, or a caller can pass an already inflated root straight to
 * bind. bind checks each required view in a fixed order and builds the binding only when all of
 * them are found. The first missing id stops the search and becomes a NullPointerException that
 * names that resource. getRoot then returns the top view of the layout.
 */
package org.fenvevel.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import org.fenvevel.android.client.R;

public final class ComMelinaActivityLocationBinding implements ViewBinding {
  /**
   * Top of the inflated layout. It is private because ViewBinding exposes it only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView backFrmLocAct;

  /**
   * Found by its own id under rootView. This is a separate lookup from rootView, which bind only
   * casts and never searches for.
   */
  @NonNull
  public final ConstraintLayout constraintLayout;

  /**
   * The layout element with this id must be a CircleImageView or a subclass of it. Otherwise the
   * typed findViewById result fails its cast inside bind.
   */
  @NonNull
  public final CircleImageView flag;

  @NonNull
  public final ImageView imgLatitude;

  @NonNull
  public final ImageView imgLongitude;

  @NonNull
  public final RelativeLayout locActIpbox;

  @NonNull
  public final RelativeLayout locationActTopbar;

  @NonNull
  public final ImageView refreshLocation;

  @NonNull
  public final TextView textView6;

  @NonNull
  public final TextView txtCity;

  @NonNull
  public final TextView txtCountry;

  @NonNull
  public final TextView txtCurrentCountryName;

  @NonNull
  public final TextView txtLatitude;

  @NonNull
  public final TextView txtLongitude;

  @NonNull
  public final TextView txtRegion;

  @NonNull
  public final View view2;

  @NonNull
  public final View view3;

  /**
   * Private, so bind is the only way to get an instance. bind calls this only after every lookup
   * has returned a non-null view.
   */
  private ComMelinaActivityLocationBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ImageView backFrmLocAct,
      @NonNull ConstraintLayout constraintLayout, @NonNull CircleImageView flag,
      @NonNull ImageView imgLatitude, @NonNull ImageView imgLongitude,
      @NonNull RelativeLayout locActIpbox, @NonNull RelativeLayout locationActTopbar,
      @NonNull ImageView refreshLocation, @NonNull TextView textView6, @NonNull TextView txtCity,
      @NonNull TextView txtCountry, @NonNull TextView txtCurrentCountryName,
      @NonNull TextView txtLatitude, @NonNull TextView txtLongitude, @NonNull TextView txtRegion,
      @NonNull View view2, @NonNull View view3) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.backFrmLocAct = backFrmLocAct;
    this.constraintLayout = constraintLayout;
    this.flag = flag;
    this.imgLatitude = imgLatitude;
    this.imgLongitude = imgLongitude;
    this.locActIpbox = locActIpbox;
    this.locationActTopbar = locationActTopbar;
    this.refreshLocation = refreshLocation;
    this.textView6 = textView6;
    this.txtCity = txtCity;
    this.txtCountry = txtCountry;
    this.txtCurrentCountryName = txtCurrentCountryName;
    this.txtLatitude = txtLatitude;
    this.txtLongitude = txtLongitude;
    this.txtRegion = txtRegion;
    this.view2 = view2;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and does not attach. Without a parent, the inflater builds no layout
   * params for the root element.
   */
  @NonNull
  public static ComMelinaActivityLocationBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComMelinaActivityLocationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build layout params that fit it. attachToRoot stays
    // false so the call returns the layout root rather than the parent, which is what bind must
    // receive.
    View root = inflater.inflate(R.layout.com_melina_activity_location, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent here. The view is added only after
      // inflation, with the params already built against that parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComMelinaActivityLocationBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Each step sets id before searching, so after any break id holds the view that was not found.
    // Only a complete run reaches the return inside the block.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = rootView.findViewById(id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.back_frm_loc_act;
      ImageView backFrmLocAct = rootView.findViewById(id);
      if (backFrmLocAct == null) {
        break missingId;
      }

      id = R.id.constraintLayout;
      ConstraintLayout constraintLayout = rootView.findViewById(id);
      if (constraintLayout == null) {
        break missingId;
      }

      id = R.id.flag;
      CircleImageView flag = rootView.findViewById(id);
      if (flag == null) {
        break missingId;
      }

      id = R.id.img_latitude;
      ImageView imgLatitude = rootView.findViewById(id);
      if (imgLatitude == null) {
        break missingId;
      }

      id = R.id.img_longitude;
      ImageView imgLongitude = rootView.findViewById(id);
      if (imgLongitude == null) {
        break missingId;
      }

      id = R.id.loc_act_ipbox;
      RelativeLayout locActIpbox = rootView.findViewById(id);
      if (locActIpbox == null) {
        break missingId;
      }

      id = R.id.location_act_topbar;
      RelativeLayout locationActTopbar = rootView.findViewById(id);
      if (locationActTopbar == null) {
        break missingId;
      }

      id = R.id.refreshLocation;
      ImageView refreshLocation = rootView.findViewById(id);
      if (refreshLocation == null) {
        break missingId;
      }

      id = R.id.textView6;
      TextView textView6 = rootView.findViewById(id);
      if (textView6 == null) {
        break missingId;
      }

      // Example: if the layout has no txtCity, the ten lookups before it succeed. id stays
      // R.id.txtCity, and the break jumps to the throw, whose message names that id.
      id = R.id.txtCity;
      TextView txtCity = rootView.findViewById(id);
      if (txtCity == null) {
        break missingId;
      }

      id = R.id.txtCountry;
      TextView txtCountry = rootView.findViewById(id);
      if (txtCountry == null) {
        break missingId;
      }

      id = R.id.txtCurrentCountryName;
      TextView txtCurrentCountryName = rootView.findViewById(id);
      if (txtCurrentCountryName == null) {
        break missingId;
      }

      id = R.id.txtLatitude;
      TextView txtLatitude = rootView.findViewById(id);
      if (txtLatitude == null) {
        break missingId;
      }

      id = R.id.txtLongitude;
      TextView txtLongitude = rootView.findViewById(id);
      if (txtLongitude == null) {
        break missingId;
      }

      id = R.id.txtRegion;
      TextView txtRegion = rootView.findViewById(id);
      if (txtRegion == null) {
        break missingId;
      }

      id = R.id.view2;
      View view2 = rootView.findViewById(id);
      if (view2 == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // The cast assumes the layout's top element is a ConstraintLayout. Any other root type fails
      // here with a ClassCastException.
      return new ComMelinaActivityLocationBinding((ConstraintLayout) rootView, adViewContainer,
          backFrmLocAct, constraintLayout, flag, imgLatitude, imgLongitude, locActIpbox,
          locationActTopbar, refreshLocation, textView6, txtCity, txtCountry, txtCurrentCountryName,
          txtLatitude, txtLongitude, txtRegion, view2, view3);
    }
    // getResourceName turns the int id into its readable package, type and entry name, so the
    // message points at the layout element. It throws Resources.NotFoundException if these
    // resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
