/*
 * Binds the dialog_connect layout, rooted in a RapidRelativeLayout from the com.fom.rapid.views
 * library, to five typed child views. inflate builds the tree, and bind looks up icShow, okButton,
 * relative, textPassword and textSSID1 in that order. It throws a NullPointerException naming the
 * first one that is missing. relative is looked up by id like the rest, not taken from the root.
 */
package org.fenvevel.android.client.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.fom.rapid.views.RapidRelativeLayout;

import org.fenvevel.android.client.R;

public final class DialogConnectBinding implements ViewBinding {
  @NonNull
  private final RapidRelativeLayout rootView;

  @NonNull
  public final ImageView icShow;

  @NonNull
  public final ImageView okButton;

  @NonNull
  public final RelativeLayout relative;

  @NonNull
  public final EditText textPassword;

  @NonNull
  public final TextView textSSID1;

  /**
   * Private; bind is the only caller, and only after all five lookups succeeded.
   */
  private DialogConnectBinding(@NonNull RapidRelativeLayout rootView, @NonNull ImageView icShow,
      @NonNull ImageView okButton, @NonNull RelativeLayout relative,
      @NonNull EditText textPassword, @NonNull TextView textSSID1) {
    this.rootView = rootView;
    this.icShow = icShow;
    this.okButton = okButton;
    this.relative = relative;
    this.textPassword = textPassword;
    this.textSSID1 = textSSID1;
  }

  @Override
  @NonNull
  public RapidRelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogConnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogConnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps root as the inflated view; the parent, if any, only supplies layout
    // params until addView below attaches it.
    View root = inflater.inflate(R.layout.dialog_connect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogConnectBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is missing.
    int id;
    missingId: {
      id = R.id.icShow;
      ImageView icShow = rootView.findViewById(id);
      if (icShow == null) {
        break missingId;
      }

      id = R.id.okButton;
      ImageView okButton = rootView.findViewById(id);
      if (okButton == null) {
        break missingId;
      }

      id = R.id.relative;
      // Searched by id and null-checked like the other views, so a missing relative breaks out and
      // is reported by its id name.
      RelativeLayout relative = rootView.findViewById(id);
      if (relative == null) {
        break missingId;
      }

      id = R.id.textPassword;
      EditText textPassword = rootView.findViewById(id);
      if (textPassword == null) {
        break missingId;
      }

      id = R.id.textSSID1;
      TextView textSSID1 = rootView.findViewById(id);
      if (textSSID1 == null) {
        break missingId;
      }

      // The root is cast to RapidRelativeLayout only after every child was found, so a root of any
      // other class passes all lookups and then fails here with ClassCastException.
      return new DialogConnectBinding((RapidRelativeLayout) rootView, icShow, okButton, relative,
          textPassword, textSSID1);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
