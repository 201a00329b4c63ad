/*
 * Wraps the com_melina_floatingview layout, whose root is a LinearLayout with no child views
 * bound, so the binding holds only that root.
 */
package org.fenvevel.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import org.fenvevel.android.client.R;

public final class ComMelinaFloatingviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ComMelinaFloatingviewBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComMelinaFloatingviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComMelinaFloatingviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.com_melina_floatingview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComMelinaFloatingviewBinding bind(@NonNull View rootView) {
    // With no ids to look up, this explicit test is the only check, and it throws a
    // NullPointerException with the message rootView. A non-null view that is not a LinearLayout
    // fails at the cast below instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ComMelinaFloatingviewBinding((LinearLayout) rootView);
  }
}
