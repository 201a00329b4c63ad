/*
 * Wraps the notification_layout view tree, giving typed access to its LinearLayout root and its
 * single required TextView, vpnconnect. inflate builds the tree and calls bind, which either looks
 * up that child and constructs the binding or throws a NullPointerException naming the missing ID.
 */
package com.belmenex.vyapaarvpnmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belmenex.vyapaarvpnmaster.R;

public final class NotificationLayoutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView vpnconnect;

  private NotificationLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull TextView vpnconnect) {
    this.rootView = rootView;
    this.vpnconnect = vpnconnect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NotificationLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent only supplies layout params here; attaching happens below and needs a non-null parent
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.notification_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NotificationLayoutBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // With only one lookup, a failure here always reports R.id.vpnconnect.
      id = R.id.vpnconnect;
      TextView vpnconnect = rootView.findViewById(id);
      if (vpnconnect == null) {
        break missingId;
      }

      // Reached only when vpnconnect was found; the cast requires the root to be a LinearLayout.
      return new NotificationLayoutBinding((LinearLayout) rootView, vpnconnect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
