/*
 * Wraps the com_purv_launch layout, whose LinearLayout root has no child views bound to fields, so
 * the binding holds only the root. inflate builds the tree, and bind checks the root for null
 * before casting it.
 */
package com.belmenex.vyapaarvpnmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belmenex.vyapaarvpnmaster.R;

public final class ComPurvLaunchBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ComPurvLaunchBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComPurvLaunchBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComPurvLaunchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.com_purv_launch, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComPurvLaunchBinding bind(@NonNull View rootView) {
    // With no child IDs to look up, this is the only check. Without it a null root would pass the
    // cast and be stored, since casting null does not throw.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ComPurvLaunchBinding((LinearLayout) rootView);
  }
}
