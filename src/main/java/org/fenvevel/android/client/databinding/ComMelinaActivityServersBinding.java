/*
 * Binds the eight views of the com_melina_activity_servers layout, including a RecyclerView, to
 * final fields that a screen can use directly. Both inflate overloads inflate the layout and pass
 * the new root to bind, and a caller can also call bind on a root it already holds. bind searches
 * for the views one by one and builds the object only after every search succeeds. A missing view
 * ends in a NullPointerException whose message carries the resource name of the absent id.
 */
package org.fenvevel.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import org.fenvevel.android.client.R;

public final class ComMelinaActivityServersBinding implements ViewBinding {
  /**
   * Returned by getRoot. The other fields are all descendants found by id beneath it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView backFrmCountrylist;

  @NonNull
  public final ImageView btnFreeCountries;

  @NonNull
  public final ImageView btnPremiumCountries;

  @NonNull
  public final RelativeLayout countiesTypeLyt;

  @NonNull
  public final RelativeLayout countryListLytTopbar;

  @NonNull
  public final LinearLayout layADs;

  /**
   * The layout element must be a RecyclerView or a subclass, or the lookup in bind fails with a
   * ClassCastException.
   */
  @NonNull
  public final RecyclerView recycleView;

  /**
   * Only bind calls this. By then each argument has been checked for null.
   */
  private ComMelinaActivityServersBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ImageView backFrmCountrylist,
      @NonNull ImageView btnFreeCountries, @NonNull ImageView btnPremiumCountries,
      @NonNull RelativeLayout countiesTypeLyt, @NonNull RelativeLayout countryListLytTopbar,
      @NonNull LinearLayout layADs, @NonNull RecyclerView recycleView) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.backFrmCountrylist = backFrmCountrylist;
    this.btnFreeCountries = btnFreeCountries;
    this.btnPremiumCountries = btnPremiumCountries;
    this.countiesTypeLyt = countiesTypeLyt;
    this.countryListLytTopbar = countryListLytTopbar;
    this.layADs = layADs;
    this.recycleView = recycleView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComMelinaActivityServersBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComMelinaActivityServersBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is always passed so the returned view is the layout root rather than the parent. The
    // parent still shapes the root's layout params.
    View root = inflater.inflate(R.layout.com_melina_activity_servers, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComMelinaActivityServersBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    // Leaving this block by break means the lookup whose id was stored last found nothing. For
    // example, if layADs is absent, id is R.id.layADs when the search stops, and the first six
    // views were present.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = rootView.findViewById(id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.back_frm_countrylist;
      ImageView backFrmCountrylist = rootView.findViewById(id);
      if (backFrmCountrylist == null) {
        break missingId;
      }

      id = R.id.btn_free_countries;
      ImageView btnFreeCountries = rootView.findViewById(id);
      if (btnFreeCountries == null) {
        break missingId;
      }

      id = R.id.btn_premium_countries;
      ImageView btnPremiumCountries = rootView.findViewById(id);
      if (btnPremiumCountries == null) {
        break missingId;
      }

      id = R.id.counties_type_lyt;
      RelativeLayout countiesTypeLyt = rootView.findViewById(id);
      if (countiesTypeLyt == null) {
        break missingId;
      }

      id = R.id.country_list_lyt_topbar;
      RelativeLayout countryListLytTopbar = rootView.findViewById(id);
      if (countryListLytTopbar == null) {
        break missingId;
      }

      id = R.id.layADs;
      LinearLayout layADs = rootView.findViewById(id);
      if (layADs == null) {
        break missingId;
      }

      id = R.id.recycleView;
      RecyclerView recycleView = rootView.findViewById(id);
      if (recycleView == null) {
        break missingId;
      }

      // Casting rootView requires the layout root to be a ConstraintLayout, matching the type of
      // the rootView field.
      return new ComMelinaActivityServersBinding((ConstraintLayout) rootView, adViewContainer,
          backFrmCountrylist, btnFreeCountries, btnPremiumCountries, countiesTypeLyt,
          countryListLytTopbar, layADs, recycleView);
    }
    // id still holds the failed lookup, because nothing assigns it after the break.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
