/*
 * Binds a country picker layout rooted in a LinearLayout with a back image and a ListView named
 * homeCountryList. Both inflate overloads end in bind, which finds the two children by id and
 * throws a NullPointerException naming the first one it cannot find.
 */
package com.belmenex.vyapaarvpnmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belmenex.vyapaarvpnmaster.R;

public final class ComPurvPopUpChooseCountryBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * No adapter is set here; the ListView is returned exactly as the layout defines it.
   */
  @NonNull
  public final ListView homeCountryList;

  private ComPurvPopUpChooseCountryBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull ListView homeCountryList) {
    this.rootView = rootView;
    this.back = back;
    this.homeCountryList = homeCountryList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComPurvPopUpChooseCountryBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComPurvPopUpChooseCountryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.com_purv_pop_up_choose_country, parent, false);
    // attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComPurvPopUpChooseCountryBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.homeCountryList;
      ListView homeCountryList = rootView.findViewById(id);
      if (homeCountryList == null) {
        break missingId;
      }

      // Reached only after both lookups succeed; the root must be a LinearLayout for the cast.
      return new ComPurvPopUpChooseCountryBinding((LinearLayout) rootView, back, homeCountryList);
    }
    // For example, a layout that lacks homeCountryList passes the back check, leaves id set to
    // homeCountryList and lands here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
