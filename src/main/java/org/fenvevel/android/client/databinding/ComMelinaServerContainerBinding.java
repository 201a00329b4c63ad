/*
 * Binds one com_melina_server_container tree, a ConstraintLayout root holding a CircleImageView,
 * two TextViews and the selectUnselect ImageView, to typed fields. Either inflate overload hands
 * the root to bind. bind looks up four ids in turn and throws a NullPointerException naming the
 * first missing one. freeCountryRowItem is the root itself, cast rather than searched for.
 */
package org.fenvevel.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import de.hdodenhof.circleimageview.CircleImageView;

import org.fenvevel.android.client.R;

public final class ComMelinaServerContainerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView cityName;

  @NonNull
  public final CircleImageView countryFlag;

  @NonNull
  public final TextView countryName;

  /**
   * Points to the same ConstraintLayout as rootView and getRoot().
   */
  @NonNull
  public final ConstraintLayout freeCountryRowItem;

  @NonNull
  public final ImageView selectUnselect;

  private ComMelinaServerContainerBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView cityName, @NonNull CircleImageView countryFlag,
      @NonNull TextView countryName, @NonNull ConstraintLayout freeCountryRowItem,
      @NonNull ImageView selectUnselect) {
    this.rootView = rootView;
    this.cityName = cityName;
    this.countryFlag = countryFlag;
    this.countryName = countryName;
    this.freeCountryRowItem = freeCountryRowItem;
    this.selectUnselect = selectUnselect;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComMelinaServerContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComMelinaServerContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root while still letting a given parent
    // shape its layout params; attaching is left to addView below.
    View root = inflater.inflate(R.layout.com_melina_server_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComMelinaServerContainerBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.cityName;
      TextView cityName = rootView.findViewById(id);
      if (cityName == null) {
        break missingId;
      }

      // Ids keep their layout spelling: country_flag is found here but stored in the field
      // countryFlag, so searching the layout for countryFlag finds nothing.
      id = R.id.country_flag;
      CircleImageView countryFlag = rootView.findViewById(id);
      if (countryFlag == null) {
        break missingId;
      }

      id = R.id.country_name;
      TextView countryName = rootView.findViewById(id);
      if (countryName == null) {
        break missingId;
      }

      // Taken from the root without a lookup, so it has no null check and never triggers the
      // missing-id exception; a root that is not a ConstraintLayout fails here with
      // ClassCastException.
      ConstraintLayout freeCountryRowItem = (ConstraintLayout) rootView;

      id = R.id.selectUnselect;
      ImageView selectUnselect = rootView.findViewById(id);
      if (selectUnselect == null) {
        break missingId;
      }

      return new ComMelinaServerContainerBinding((ConstraintLayout) rootView, cityName, countryFlag,
          countryName, freeCountryRowItem, selectUnselect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
