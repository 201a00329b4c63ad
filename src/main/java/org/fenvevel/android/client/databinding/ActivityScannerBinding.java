/*
 * Binds the views of R.layout.activity_scanner to typed final fields so callers avoid repeated
 * findViewById calls. Both inflate methods end in bind, which may also be called on a tree
 * inflated elsewhere. bind checks each required child and throws naming the first one it cannot
 * find, so a returned binding holds no null view.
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

public final class ActivityScannerBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout adViewContainer;

  @NonNull
  public final ImageView backy;

  @NonNull
  public final LinearLayout layADs;

  @NonNull
  public final RecyclerView recycle;

  @NonNull
  public final RelativeLayout reletive;

  /**
   * Private, so only bind builds a binding, and only after every lookup has returned a view.
   */
  private ActivityScannerBinding(@NonNull ConstraintLayout rootView,
      @NonNull FrameLayout adViewContainer, @NonNull ImageView backy,
      @NonNull LinearLayout layADs, @NonNull RecyclerView recycle,
      @NonNull RelativeLayout reletive) {
    this.rootView = rootView;
    this.adViewContainer = adViewContainer;
    this.backy = backy;
    this.layADs = layADs;
    this.recycle = recycle;
    this.reletive = reletive;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityScannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns this layout's own root, which bind needs; a
    // non-null parent still supplies layout params that suit that container.
    View root = inflater.inflate(R.layout.activity_scanner, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityScannerBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first, so the first missing view can be reported by name.
    int id;
    // A null lookup breaks out of this block, skipping the return and reaching the throw with id
    // still set; for example, if backy is missing, id is R.id.backy and the message names it.
    missingId: {
      id = R.id.ad_view_container;
      FrameLayout adViewContainer = rootView.findViewById(id);
      if (adViewContainer == null) {
        break missingId;
      }

      id = R.id.backy;
      ImageView backy = rootView.findViewById(id);
      if (backy == null) {
        break missingId;
      }

      id = R.id.layADs;
      LinearLayout layADs = rootView.findViewById(id);
      if (layADs == null) {
        break missingId;
      }

      id = R.id.recycle;
      RecyclerView recycle = rootView.findViewById(id);
      if (recycle == null) {
        break missingId;
      }

      id = R.id.reletive;
      RelativeLayout reletive = rootView.findViewById(id);
      if (reletive == null) {
        break missingId;
      }

      // Requires the layout's root element to be a ConstraintLayout; otherwise this cast throws
      // ClassCastException.
      return new ActivityScannerBinding((ConstraintLayout) rootView, adViewContainer, backy,
          layADs, recycle, reletive);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
