/*
 * Binds the four child views of the com_purv_favorite_app_notadded_row layout to final fields
 * under a LinearLayout root: two ImageViews, a COM_MELINA_FontTextView and an inner LinearLayout.
 * inflate builds the layout and hands its root to bind. bind fails with a NullPointerException
 * naming the first ID it cannot find.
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
import com.belmenex.vyapaarvpnmaster.activity.COM_MELINA_FontTextView;

public final class ComPurvFavoriteAppNotaddedRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView addSign;

  @NonNull
  public final ImageView appImg;

  @NonNull
  public final COM_MELINA_FontTextView appLabel;

  @NonNull
  public final LinearLayout layitem;

  private ComPurvFavoriteAppNotaddedRowBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView addSign, @NonNull ImageView appImg, @NonNull COM_MELINA_FontTextView appLabel,
      @NonNull LinearLayout layitem) {
    this.rootView = rootView;
    this.addSign = addSign;
    this.appImg = appImg;
    this.appLabel = appLabel;
    this.layitem = layitem;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComPurvFavoriteAppNotaddedRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComPurvFavoriteAppNotaddedRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Each call produces a fresh view tree. The parent, when given, only supplies layout params
    // unless attachToParent is true, in which case it must be non-null.
    View root = inflater.inflate(R.layout.com_purv_favorite_app_notadded_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComPurvFavoriteAppNotaddedRowBinding bind(@NonNull View rootView) {
    int id;
    // addSign, appImg, appLabel and layitem are checked in that order. id tracks the current one,
    // so the exception below names the first view absent from the tree.
    missingId: {
      id = R.id.addSign;
      ImageView addSign = rootView.findViewById(id);
      if (addSign == null) {
        break missingId;
      }

      id = R.id.appImg;
      ImageView appImg = rootView.findViewById(id);
      if (appImg == null) {
        break missingId;
      }

      id = R.id.appLabel;
      COM_MELINA_FontTextView appLabel = rootView.findViewById(id);
      if (appLabel == null) {
        break missingId;
      }

      id = R.id.layitem;
      LinearLayout layitem = rootView.findViewById(id);
      if (layitem == null) {
        break missingId;
      }

      // The root is cast rather than looked up by ID, so it needs no null check here; a
      // non-LinearLayout root fails with a ClassCastException.
      return new ComPurvFavoriteAppNotaddedRowBinding((LinearLayout) rootView, addSign, appImg,
          appLabel, layitem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
