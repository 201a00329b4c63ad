/*
 * Collects typed references to the views of the temp layout together with its ConstraintLayout
 * root. inflate produces the view tree and delegates to bind. bind looks up twenty-three children
 * by ID in a fixed order and stops at the first missing one, throwing with that view's resource
 * name. serverParentLayout is never looked up: bind reuses the root itself for it, so that field
 * and getRoot return the same object. Because the constructor is private and takes only values
 * that bind has checked, every field of a finished binding is non-null.
 */
package com.belmenex.vyapaarvpnmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.belmenex.vyapaarvpnmaster.R;
import com.belmenex.vyapaarvpnmaster.activity.COM_MELINA_FontTextView;

public final class TempBinding implements ViewBinding {
  /**
   * The view passed to bind, cast to ConstraintLayout; the same reference is also stored in
   * serverParentLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final COM_MELINA_FontTextView acity;

  @NonNull
  public final COM_MELINA_FontTextView acountry;

  @NonNull
  public final COM_MELINA_FontTextView apostal;

  @NonNull
  public final COM_MELINA_FontTextView aregion;

  @NonNull
  public final ImageView back;

  @NonNull
  public final ConstraintLayout bgimg;

  @NonNull
  public final ImageView daroww;

  @NonNull
  public final COM_MELINA_FontTextView icity;

  @NonNull
  public final COM_MELINA_FontTextView icountry;

  @NonNull
  public final COM_MELINA_FontTextView idown;

  @NonNull
  public final COM_MELINA_FontTextView ipostal;

  @NonNull
  public final COM_MELINA_FontTextView iregion;

  @NonNull
  public final COM_MELINA_FontTextView iup;

  @NonNull
  public final ConstraintLayout lay1;

  @NonNull
  public final ConstraintLayout lay2;

  @NonNull
  public final ConstraintLayout lay3;

  @NonNull
  public final ImageView serverConnect;

  /**
   * Typed as ShapeableImageView, so the lookup in bind expects that class; a view of another class
   * under this ID makes the assignment throw ClassCastException.
   */
  @NonNull
  public final ShapeableImageView serverFlag;

  @NonNull
  public final COM_MELINA_FontTextView serverIP;

  /**
   * Not a separate child: bind stores the root view here, so changes made through this field act
   * on getRoot's view.
   */
  @NonNull
  public final ConstraintLayout serverParentLayout;

  @NonNull
  public final COM_MELINA_FontTextView titless;

  @NonNull
  public final COM_MELINA_FontTextView titlesss;

  @NonNull
  public final RelativeLayout toplay;

  @NonNull
  public final ImageView uaroww;

  /**
   * Private, so instances come only from bind. The argument order must match the call at the end
   * of bind: many parameters share a type, so a swapped pair would compile and silently bind the
   * wrong views.
   */
  private TempBinding(@NonNull ConstraintLayout rootView,
      @NonNull COM_MELINA_FontTextView acity, @NonNull COM_MELINA_FontTextView acountry,
      @NonNull COM_MELINA_FontTextView apostal, @NonNull COM_MELINA_FontTextView aregion,
      @NonNull ImageView back, @NonNull ConstraintLayout bgimg, @NonNull ImageView daroww,
      @NonNull COM_MELINA_FontTextView icity, @NonNull COM_MELINA_FontTextView icountry,
      @NonNull COM_MELINA_FontTextView idown, @NonNull COM_MELINA_FontTextView ipostal,
      @NonNull COM_MELINA_FontTextView iregion, @NonNull COM_MELINA_FontTextView iup,
      @NonNull ConstraintLayout lay1, @NonNull ConstraintLayout lay2,
      @NonNull ConstraintLayout lay3, @NonNull ImageView serverConnect,
      @NonNull ShapeableImageView serverFlag, @NonNull COM_MELINA_FontTextView serverIP,
      @NonNull ConstraintLayout serverParentLayout, @NonNull COM_MELINA_FontTextView titless,
      @NonNull COM_MELINA_FontTextView titlesss, @NonNull RelativeLayout toplay,
      @NonNull ImageView uaroww) {
    this.rootView = rootView;
    this.acity = acity;
    this.acountry = acountry;
    this.apostal = apostal;
    this.aregion = aregion;
    this.back = back;
    this.bgimg = bgimg;
    this.daroww = daroww;
    this.icity = icity;
    this.icountry = icountry;
    this.idown = idown;
    this.ipostal = ipostal;
    this.iregion = iregion;
    this.iup = iup;
    this.lay1 = lay1;
    this.lay2 = lay2;
    this.lay3 = lay3;
    this.serverConnect = serverConnect;
    this.serverFlag = serverFlag;
    this.serverIP = serverIP;
    this.serverParentLayout = serverParentLayout;
    this.titless = titless;
    this.titlesss = titlesss;
    this.toplay = toplay;
    this.uaroww = uaroww;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TempBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no container layout params are applied and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TempBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Parent is passed only for layout params; the manual addView below attaches the root and
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.temp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TempBinding bind(@NonNull View rootView) {
    // Tracks the last ID looked up so the exception names the first missing view; e.g. if titless
    // is absent, id was last set to R.id.titless. The serverParentLayout step does no lookup and
    // leaves id unchanged.
    int id;
    // Labeled block: a missing view breaks to the throw after it, while full success returns from
    // inside, so the throw runs only on failure.
    missingId: {
      id = R.id.acity;
      COM_MELINA_FontTextView acity = rootView.findViewById(id);
      if (acity == null) {
        break missingId;
      }

      id = R.id.acountry;
      COM_MELINA_FontTextView acountry = rootView.findViewById(id);
      if (acountry == null) {
        break missingId;
      }

      id = R.id.apostal;
      COM_MELINA_FontTextView apostal = rootView.findViewById(id);
      if (apostal == null) {
        break missingId;
      }

      id = R.id.aregion;
      COM_MELINA_FontTextView aregion = rootView.findViewById(id);
      if (aregion == null) {
        break missingId;
      }

      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.bgimg;
      ConstraintLayout bgimg = rootView.findViewById(id);
      if (bgimg == null) {
        break missingId;
      }

      id = R.id.daroww;
      ImageView daroww = rootView.findViewById(id);
      if (daroww == null) {
        break missingId;
      }

      id = R.id.icity;
      COM_MELINA_FontTextView icity = rootView.findViewById(id);
      if (icity == null) {
        break missingId;
      }

      id = R.id.icountry;
      COM_MELINA_FontTextView icountry = rootView.findViewById(id);
      if (icountry == null) {
        break missingId;
      }

      id = R.id.idown;
      COM_MELINA_FontTextView idown = rootView.findViewById(id);
      if (idown == null) {
        break missingId;
      }

      id = R.id.ipostal;
      COM_MELINA_FontTextView ipostal = rootView.findViewById(id);
      if (ipostal == null) {
        break missingId;
      }

      id = R.id.iregion;
      COM_MELINA_FontTextView iregion = rootView.findViewById(id);
      if (iregion == null) {
        break missingId;
      }

      id = R.id.iup;
      COM_MELINA_FontTextView iup = rootView.findViewById(id);
      if (iup == null) {
        break missingId;
      }

      id = R.id.lay1;
      ConstraintLayout lay1 = rootView.findViewById(id);
      if (lay1 == null) {
        break missingId;
      }

      id = R.id.lay2;
      ConstraintLayout lay2 = rootView.findViewById(id);
      if (lay2 == null) {
        break missingId;
      }

      id = R.id.lay3;
      ConstraintLayout lay3 = rootView.findViewById(id);
      if (lay3 == null) {
        break missingId;
      }

      id = R.id.serverConnect;
      ImageView serverConnect = rootView.findViewById(id);
      if (serverConnect == null) {
        break missingId;
      }

      id = R.id.serverFlag;
      ShapeableImageView serverFlag = rootView.findViewById(id);
      if (serverFlag == null) {
        break missingId;
      }

      id = R.id.serverIP;
      COM_MELINA_FontTextView serverIP = rootView.findViewById(id);
      if (serverIP == null) {
        break missingId;
      }

      // Uses the root directly instead of findViewById, so no null check or ID update is needed.
      // The cast throws ClassCastException if the root is not a ConstraintLayout, before the
      // remaining lookups run.
      ConstraintLayout serverParentLayout = (ConstraintLayout) rootView;

      id = R.id.titless;
      COM_MELINA_FontTextView titless = rootView.findViewById(id);
      if (titless == null) {
        break missingId;
      }

      id = R.id.titlesss;
      COM_MELINA_FontTextView titlesss = rootView.findViewById(id);
      if (titlesss == null) {
        break missingId;
      }

      id = R.id.toplay;
      RelativeLayout toplay = rootView.findViewById(id);
      if (toplay == null) {
        break missingId;
      }

      id = R.id.uaroww;
      ImageView uaroww = rootView.findViewById(id);
      if (uaroww == null) {
        break missingId;
      }

      // Reached only when all twenty-three lookups returned non-null views.
      return new TempBinding((ConstraintLayout) rootView, acity, acountry, apostal, aregion, back,
          bgimg, daroww, icity, icountry, idown, ipostal, iregion, iup, lay1, lay2, lay3,
          serverConnect, serverFlag, serverIP, serverParentLayout, titless, titlesss, toplay,
          uaroww);
    }
    // Converts the numeric ID to its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
