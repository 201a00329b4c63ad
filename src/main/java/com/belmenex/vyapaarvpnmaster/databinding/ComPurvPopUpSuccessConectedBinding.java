/*
 * Wraps a layout whose root is a RelativeLayout and exposes no child views, so the binding's only
 * content is the root returned by getRoot. bind does no id lookups at all; it only checks the view
 * and casts it.
 */
package com.belmenex.vyapaarvpnmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belmenex.vyapaarvpnmaster.R;

public final class ComPurvPopUpSuccessConectedBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  private ComPurvPopUpSuccessConectedBinding(@NonNull RelativeLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComPurvPopUpSuccessConectedBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComPurvPopUpSuccessConectedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.com_purv_pop_up_success_conected, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComPurvPopUpSuccessConectedBinding bind(@NonNull View rootView) {
    // The explicit check makes a null view fail with the message rootView even though the
    // parameter is marked NonNull, because that annotation is not enforced at run time.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ComPurvPopUpSuccessConectedBinding((RelativeLayout) rootView);
  }
}
