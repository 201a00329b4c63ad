/*
 * Holds direct references to the views of the com_purv_tmofie layout so callers can reach them
 * without repeated lookups. Either inflate method builds the view tree and hands it to bind. bind
 * looks up each of eleven required children by ID and, only when all are found, passes them with
 * the root to the private constructor. A finished binding therefore holds a complete set of
 * non-null views; if any view is absent, bind throws instead of returning a partial object.
 */
package com.belmenex.vyapaarvpnmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belmenex.vyapaarvpnmaster.R;
import com.belmenex.vyapaarvpnmaster.activity.COM_MELINA_DigitTextView;

public final class ComPurvTmofieBinding implements ViewBinding {
  /**
   * Set once in the constructor; it is the very view passed to bind, not a child found by lookup.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ImageView drTxt;

  @NonNull
  public final LinearLayout drnulay;

  @NonNull
  public final ImageView im1;

  @NonNull
  public final ListView listView1;

  @NonNull
  public final ImageView logos;

  @NonNull
  public final ImageView moreme;

  @NonNull
  public final ImageView ppme;

  @NonNull
  public final ImageView rateme;

  @NonNull
  public final ImageView shareme;

  @NonNull
  public final COM_MELINA_DigitTextView tvTimer;

  @NonNull
  public final COM_MELINA_DigitTextView tvTimer2;

  /**
   * Private, so every instance comes through bind, which has already checked each argument for
   * null.
   */
  private ComPurvTmofieBinding(@NonNull RelativeLayout rootView, @NonNull ImageView drTxt,
      @NonNull LinearLayout drnulay, @NonNull ImageView im1, @NonNull ListView listView1,
      @NonNull ImageView logos, @NonNull ImageView moreme, @NonNull ImageView ppme,
      @NonNull ImageView rateme, @NonNull ImageView shareme, @NonNull COM_MELINA_DigitTextView tvTimer,
      @NonNull COM_MELINA_DigitTextView tvTimer2) {
    this.rootView = rootView;
    this.drTxt = drTxt;
    this.drnulay = drnulay;
    this.im1 = im1;
    this.listView1 = listView1;
    this.logos = logos;
    this.moreme = moreme;
    this.ppme = ppme;
    this.rateme = rateme;
    this.shareme = shareme;
    this.tvTimer = tvTimer;
    this.tvTimer2 = tvTimer2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComPurvTmofieBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComPurvTmofieBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false to the inflater and attaches by hand below, while still passing parent
    // so the root's layout params are built for that container. When attachToParent is true,
    // parent must not be null, or the addView call throws a NullPointerException.
    View root = inflater.inflate(R.layout.com_purv_tmofie, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComPurvTmofieBinding bind(@NonNull View rootView) {
    // Holds the ID of the lookup in progress, so on a break it names the first view not found;
    // e.g. if rateme is absent, drTxt through ppme succeed, id is left as R.id.rateme, and the
    // message reports that name.
    int id;
    // Labeled block: each failed lookup breaks out to the throw below, while the success path
    // returns from inside it, so code after the block runs only on failure.
    missingId: {
      id = R.id.dr_txt;
      ImageView drTxt = rootView.findViewById(id);
      if (drTxt == null) {
        break missingId;
      }

      id = R.id.drnulay;
      LinearLayout drnulay = rootView.findViewById(id);
      if (drnulay == null) {
        break missingId;
      }

      id = R.id.im1;
      ImageView im1 = rootView.findViewById(id);
      if (im1 == null) {
        break missingId;
      }

      id = R.id.listView1;
      ListView listView1 = rootView.findViewById(id);
      if (listView1 == null) {
        break missingId;
      }

      id = R.id.logos;
      ImageView logos = rootView.findViewById(id);
      if (logos == null) {
        break missingId;
      }

      id = R.id.moreme;
      ImageView moreme = rootView.findViewById(id);
      if (moreme == null) {
        break missingId;
      }

      id = R.id.ppme;
      ImageView ppme = rootView.findViewById(id);
      if (ppme == null) {
        break missingId;
      }

      id = R.id.rateme;
      ImageView rateme = rootView.findViewById(id);
      if (rateme == null) {
        break missingId;
      }

      id = R.id.shareme;
      ImageView shareme = rootView.findViewById(id);
      if (shareme == null) {
        break missingId;
      }

      id = R.id.tv_timer;
      COM_MELINA_DigitTextView tvTimer = rootView.findViewById(id);
      if (tvTimer == null) {
        break missingId;
      }

      id = R.id.tv_timer2;
      COM_MELINA_DigitTextView tvTimer2 = rootView.findViewById(id);
      if (tvTimer2 == null) {
        break missingId;
      }

      // The cast needs the root to be a RelativeLayout; any other type throws ClassCastException
      // here, after every lookup has succeeded.
      return new ComPurvTmofieBinding((RelativeLayout) rootView, drTxt, drnulay, im1, listView1,
          logos, moreme, ppme, rateme, shareme, tvTimer, tvTimer2);
    }
    // Turns the numeric ID back into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
