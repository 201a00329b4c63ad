/*
 * Wraps a list item layout that has a RelativeLayout root and seven named children. These are two
 * flag images (flg1 as a ShapeableImageView and flg2 as a plain ImageView), three RelativeLayouts,
 * one more ImageView and one text view. inflate creates the layout and passes its root to bind.
 * bind resolves the children by id in declaration order and either returns a binding with all
 * seven set or throws an error naming the first missing id. The fields are public and final, so
 * callers read the views directly and cannot replace them.
 */
package com.belmenex.vyapaarvpnmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.belmenex.vyapaarvpnmaster.R;
import com.belmenex.vyapaarvpnmaster.activity.COM_MELINA_FontTextView;

public final class ComPurvNotepadListTextImageBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final ShapeableImageView flg1;

  @NonNull
  public final ImageView flg2;

  /**
   * it, outerflay and startbi are all RelativeLayouts, so passing them in the wrong order would
   * still compile; only the ids used in bind tie each field to its view.
   */
  @NonNull
  public final RelativeLayout it;

  @NonNull
  public final RelativeLayout outerflay;

  @NonNull
  public final ImageView sd;

  @NonNull
  public final RelativeLayout startbi;

  @NonNull
  public final COM_MELINA_FontTextView text;

  private ComPurvNotepadListTextImageBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView flg1, @NonNull ImageView flg2, @NonNull RelativeLayout it,
      @NonNull RelativeLayout outerflay, @NonNull ImageView sd, @NonNull RelativeLayout startbi,
      @NonNull COM_MELINA_FontTextView text) {
    this.rootView = rootView;
    this.flg1 = flg1;
    this.flg2 = flg2;
    this.it = it;
    this.outerflay = outerflay;
    this.sd = sd;
    this.startbi = startbi;
    this.text = text;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComPurvNotepadListTextImageBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout params from, so the root's
    // layout attributes are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComPurvNotepadListTextImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.com_purv_notepad_list_text_image, parent, false);
    // A null parent combined with attachToParent true makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComPurvNotepadListTextImageBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.flg1;
      ShapeableImageView flg1 = rootView.findViewById(id);
      if (flg1 == null) {
        break missingId;
      }

      id = R.id.flg2;
      ImageView flg2 = rootView.findViewById(id);
      if (flg2 == null) {
        break missingId;
      }

      id = R.id.it;
      RelativeLayout it = rootView.findViewById(id);
      if (it == null) {
        break missingId;
      }

      id = R.id.outerflay;
      RelativeLayout outerflay = rootView.findViewById(id);
      if (outerflay == null) {
        break missingId;
      }

      id = R.id.sd;
      ImageView sd = rootView.findViewById(id);
      if (sd == null) {
        break missingId;
      }

      id = R.id.startbi;
      RelativeLayout startbi = rootView.findViewById(id);
      if (startbi == null) {
        break missingId;
      }

      id = R.id.text;
      COM_MELINA_FontTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so binding a view whose top element is another type
      // throws ClassCastException.
      return new ComPurvNotepadListTextImageBinding((RelativeLayout) rootView, flg1, flg2, it,
          outerflay, sd, startbi, text);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
