/*
 * Binds the com_melina_custom_layout view tree to typed fields. inflate builds the tree and passes
 * the root to bind, which finds connectBtn, popup and skipBtn by id and throws a
 * NullPointerException naming the first one missing. customLytParent is not looked up; it is the
 * root itself, so it and getRoot() return the same object.
 */
package org.fenvevel.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;

import org.fenvevel.android.client.R;

public final class ComMelinaCustomLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final MaterialButton connectBtn;

  /**
   * Refers to the same RelativeLayout as rootView.
   */
  @NonNull
  public final RelativeLayout customLytParent;

  @NonNull
  public final MaterialCardView popup;

  @NonNull
  public final MaterialButton skipBtn;

  private ComMelinaCustomLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull MaterialButton connectBtn, @NonNull RelativeLayout customLytParent,
      @NonNull MaterialCardView popup, @NonNull MaterialButton skipBtn) {
    this.rootView = rootView;
    this.connectBtn = connectBtn;
    this.customLytParent = customLytParent;
    this.popup = popup;
    this.skipBtn = skipBtn;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComMelinaCustomLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComMelinaCustomLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToParent false so that the returned view is the layout root; attaching,
    // when asked, is done by addView just below and needs a non-null parent.
    View root = inflater.inflate(R.layout.com_melina_custom_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComMelinaCustomLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.connectBtn;
      MaterialButton connectBtn = rootView.findViewById(id);
      if (connectBtn == null) {
        break missingId;
      }

      // No findViewById and no null check here: the root is cast directly, so this step cannot
      // break out of the block. A root that is not a RelativeLayout throws ClassCastException at
      // this point, after connectBtn was found.
      RelativeLayout customLytParent = (RelativeLayout) rootView;

      id = R.id.popup;
      MaterialCardView popup = rootView.findViewById(id);
      if (popup == null) {
        break missingId;
      }

      id = R.id.skipBtn;
      MaterialButton skipBtn = rootView.findViewById(id);
      if (skipBtn == null) {
        break missingId;
      }

      return new ComMelinaCustomLayoutBinding((RelativeLayout) rootView, connectBtn,
          customLytParent, popup, skipBtn);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
