/*
 * Binds a layout whose single named view, serverParentLayout, is the root LinearLayout itself, so
 * the binding holds one view under two names. bind does no id lookups; it rejects null and casts.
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

public final class ComPurvServerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout serverParentLayout;

  private ComPurvServerBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout serverParentLayout) {
    this.rootView = rootView;
    this.serverParentLayout = serverParentLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComPurvServerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComPurvServerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's root, which is what bind casts;
    // adding the view to the parent happens only afterwards, and only when requested.
    View root = inflater.inflate(R.layout.com_purv_server, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComPurvServerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Both fields receive this same object, so changes made through either reference affect one
    // view.
    LinearLayout serverParentLayout = (LinearLayout) rootView;

    return new ComPurvServerBinding((LinearLayout) rootView, serverParentLayout);
  }
}
