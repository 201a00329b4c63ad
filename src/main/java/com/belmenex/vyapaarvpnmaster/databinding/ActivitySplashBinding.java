/*
 * Wraps the activity_splash layout, whose root must be a LinearLayout holding two ImageViews.
 * inflate builds the tree and calls bind, which finds both views by ID and builds the object, or
 * throws naming the first ID it could not find.
 */
package com.belmenex.vyapaarvpnmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belmenex.vyapaarvpnmaster.R;

public final class ActivitySplashBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView splashlogo;

  @NonNull
  public final ImageView splashtext;

  private ActivitySplashBinding(@NonNull LinearLayout rootView, @NonNull ImageView splashlogo,
      @NonNull ImageView splashtext) {
    this.rootView = rootView;
    this.splashlogo = splashlogo;
    this.splashtext = splashtext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySplashBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root here; attachment, if asked for, happens on the next
    // lines and needs a non-null parent.
    View root = inflater.inflate(R.layout.activity_splash, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySplashBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // splashlogo is checked before splashtext, so if both are missing, the error names
      // splashlogo.
      id = R.id.splashlogo;
      ImageView splashlogo = rootView.findViewById(id);
      if (splashlogo == null) {
        break missingId;
      }

      id = R.id.splashtext;
      ImageView splashtext = rootView.findViewById(id);
      if (splashtext == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivitySplashBinding((LinearLayout) rootView, splashlogo, splashtext);
    }
    // id still holds the ID whose lookup failed, so the message names that view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
