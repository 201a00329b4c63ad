/*
 * Binds a loader layout whose root is a RelativeLayout holding two image views, logo1 and logo2.
 * Each inflate overload inflates the layout, optionally adds it to a parent and then hands it to
 * bind. bind looks up both images by id and fails on the first one that is missing.
 */
package com.belmenex.vyapaarvpnmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belmenex.vyapaarvpnmaster.R;

public final class ComPurvLoaderBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView logo1;

  @NonNull
  public final ImageView logo2;

  private ComPurvLoaderBinding(@NonNull RelativeLayout rootView, @NonNull ImageView logo1,
      @NonNull ImageView logo2) {
    this.rootView = rootView;
    this.logo1 = logo1;
    this.logo2 = logo2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComPurvLoaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComPurvLoaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the call returns the layout's own root rather than the parent,
    // which is the view bind needs.
    View root = inflater.inflate(R.layout.com_purv_loader, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComPurvLoaderBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.logo1;
      ImageView logo1 = rootView.findViewById(id);
      if (logo1 == null) {
        break missingId;
      }

      id = R.id.logo2;
      ImageView logo2 = rootView.findViewById(id);
      if (logo2 == null) {
        break missingId;
      }

      // Casting requires the bound root to be a RelativeLayout.
      return new ComPurvLoaderBinding((RelativeLayout) rootView, logo1, logo2);
    }
    // If logo1 is missing, logo2 is never looked up, and the message names logo1 only.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
