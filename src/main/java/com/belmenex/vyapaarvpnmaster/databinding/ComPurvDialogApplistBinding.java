/*
 * Binds the com_purv_dialog_applist layout: a LinearLayout root holding a back image, a GridView
 * and a ProgressBar. inflate builds the tree and passes it to bind. bind finds all three views by
 * ID and returns the binding, or throws with the first ID it could not find.
 */
package com.belmenex.vyapaarvpnmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belmenex.vyapaarvpnmaster.R;

public final class ComPurvDialogApplistBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView backdialog;

  /**
   * A plain GridView; this class sets no adapter or items on it.
   */
  @NonNull
  public final GridView grid1;

  @NonNull
  public final ProgressBar progbar;

  private ComPurvDialogApplistBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backdialog, @NonNull GridView grid1, @NonNull ProgressBar progbar) {
    this.rootView = rootView;
    this.backdialog = backdialog;
    this.grid1 = grid1;
    this.progbar = progbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComPurvDialogApplistBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComPurvDialogApplistBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns this layout's root, not the parent, because attachment is always left
    // to the check below.
    View root = inflater.inflate(R.layout.com_purv_dialog_applist, parent, false);
    // Passing true requires a non-null parent, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComPurvDialogApplistBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // backdialog is checked first, so it is the ID reported when several views are missing.
      id = R.id.backdialog;
      ImageView backdialog = rootView.findViewById(id);
      if (backdialog == null) {
        break missingId;
      }

      id = R.id.grid1;
      GridView grid1 = rootView.findViewById(id);
      if (grid1 == null) {
        break missingId;
      }

      id = R.id.progbar;
      ProgressBar progbar = rootView.findViewById(id);
      if (progbar == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException.
      return new ComPurvDialogApplistBinding((LinearLayout) rootView, backdialog, grid1, progbar);
    }
    // id is the last ID assigned before the break, which is the one whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
