/*
 * Binds one item_create tree, a RelativeLayout holding a connect ImageView and a wifi_name
 * TextView, to typed fields. bind looks up connect and wifi_name by id and throws a
 * NullPointerException naming the first missing one. relative needs no lookup because it is the
 * root.
 */
package org.fenvevel.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.fenvevel.android.client.R;

public final class ItemCreateBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView connect;

  /**
   * Same object as rootView and the value of getRoot().
   */
  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final TextView wifiName;

  private ItemCreateBinding(@NonNull RelativeLayout rootView, @NonNull ImageView connect,
      @NonNull RelativeLayout relative, @NonNull TextView wifiName) {
    this.rootView = rootView;
    this.connect = connect;
    this.relative = relative;
    this.wifiName = wifiName;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemCreateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemCreateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the root, not the parent, comes back; addView below does the
    // attaching when attachToParent is true.
    View root = inflater.inflate(R.layout.item_create, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemCreateBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.connect;
      ImageView connect = rootView.findViewById(id);
      if (connect == null) {
        break missingId;
      }

      // Cast from the root rather than searched for, so it has no null check; a root of another
      // class fails here with ClassCastException after connect was found.
      RelativeLayout relative = (RelativeLayout) rootView;

      // The id is wifi_name while the field is wifiName; a missing view is reported under the id's
      // spelling, for example as item_create's wifi_name resource name.
      id = R.id.wifi_name;
      TextView wifiName = rootView.findViewById(id);
      if (wifiName == null) {
        break missingId;
      }

      return new ItemCreateBinding((RelativeLayout) rootView, connect, relative, wifiName);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
