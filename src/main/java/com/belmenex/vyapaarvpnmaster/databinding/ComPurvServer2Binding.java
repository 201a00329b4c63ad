/*
 * Binds a layout whose root LinearLayout is itself the view called serverParentLayout, so the
 * binding holds that one view twice under two names. bind needs no lookup by id: it checks the
 * view for null and casts it to LinearLayout.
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

public final class ComPurvServer2Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout serverParentLayout;

  private ComPurvServer2Binding(@NonNull LinearLayout rootView,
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
  public static ComPurvServer2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComPurvServer2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.com_purv_server2, parent, false);
    // Requires a non-null parent when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComPurvServer2Binding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // serverParentLayout is the root itself, not a child found by id, so getRoot() and
    // serverParentLayout return the same object.
    LinearLayout serverParentLayout = (LinearLayout) rootView;

    return new ComPurvServer2Binding((LinearLayout) rootView, serverParentLayout);
  }
}
