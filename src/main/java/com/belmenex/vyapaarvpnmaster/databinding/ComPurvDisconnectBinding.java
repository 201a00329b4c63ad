/*
 * Holds direct references to the views of the com_purv_disconnect layout, so callers can reach
 * each child without repeated lookups. A caller gets an instance from one of the inflate methods,
 * which build the layout and pass its root to bind, or calls bind on a view tree that already
 * exists. bind looks up the child IDs in a fixed order and builds the object only once all 25
 * child views are found. The first missing one aborts with a NullPointerException naming that ID.
 * Every field is final and set once in the private constructor, so an instance keeps pointing at
 * the tree it was bound to.
 */
package com.belmenex.vyapaarvpnmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.imageview.ShapeableImageView;
import com.belmenex.vyapaarvpnmaster.R;
import com.belmenex.vyapaarvpnmaster.activity.COM_MELINA_DigitTextView;
import com.belmenex.vyapaarvpnmaster.activity.COM_MELINA_FontTextView;

public final class ComPurvDisconnectBinding implements ViewBinding {
  /**
   * The layout's top-level view, kept private and exposed only through getRoot. bind casts
   * whatever view it receives to LinearLayout, so a root of any other type fails at that cast with
   * a ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout box;

  @NonNull
  public final RelativeLayout box0;

  @NonNull
  public final RelativeLayout box2;

  @NonNull
  public final RelativeLayout box3;

  @NonNull
  public final RelativeLayout boxlay;

  @NonNull
  public final LinearLayout boxxx;

  @NonNull
  public final COM_MELINA_FontTextView cName;

  @NonNull
  public final COM_MELINA_FontTextView connectedtv;

  @NonNull
  public final COM_MELINA_FontTextView down;

  @NonNull
  public final ImageView downimg;

  @NonNull
  public final COM_MELINA_FontTextView downtxt;

  @NonNull
  public final COM_MELINA_FontTextView dura;

  @NonNull
  public final COM_MELINA_FontTextView duratxt;

  @NonNull
  public final COM_MELINA_DigitTextView duratxtxx;

  @NonNull
  public final RelativeLayout ilay1;

  @NonNull
  public final RelativeLayout ilay2;

  @NonNull
  public final ImageView imgs;

  @NonNull
  public final ShapeableImageView myflg;

  @NonNull
  public final COM_MELINA_FontTextView servy;

  @NonNull
  public final COM_MELINA_FontTextView sip;

  @NonNull
  public final COM_MELINA_FontTextView titless;

  @NonNull
  public final COM_MELINA_FontTextView up;

  @NonNull
  public final ImageView upimg;

  @NonNull
  public final COM_MELINA_FontTextView uptxt;

  /**
   * Private, so instances come only from bind, which has already checked each child reference for
   * null. The constructor stores the references exactly as given and does no checks of its own.
   */
  private ComPurvDisconnectBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout box, @NonNull RelativeLayout box0, @NonNull RelativeLayout box2,
      @NonNull RelativeLayout box3, @NonNull RelativeLayout boxlay, @NonNull LinearLayout boxxx,
      @NonNull COM_MELINA_FontTextView cName, @NonNull COM_MELINA_FontTextView connectedtv,
      @NonNull COM_MELINA_FontTextView down, @NonNull ImageView downimg,
      @NonNull COM_MELINA_FontTextView downtxt, @NonNull COM_MELINA_FontTextView dura,
      @NonNull COM_MELINA_FontTextView duratxt, @NonNull COM_MELINA_DigitTextView duratxtxx,
      @NonNull RelativeLayout ilay1, @NonNull RelativeLayout ilay2, @NonNull ImageView imgs,
      @NonNull ShapeableImageView myflg, @NonNull COM_MELINA_FontTextView servy,
      @NonNull COM_MELINA_FontTextView sip, @NonNull COM_MELINA_FontTextView titless,
      @NonNull COM_MELINA_FontTextView up, @NonNull ImageView upimg,
      @NonNull COM_MELINA_FontTextView uptxt) {
    this.rootView = rootView;
    this.back = back;
    this.box = box;
    this.box0 = box0;
    this.box2 = box2;
    this.box3 = box3;
    this.boxlay = boxlay;
    this.boxxx = boxxx;
    this.cName = cName;
    this.connectedtv = connectedtv;
    this.down = down;
    this.downimg = downimg;
    this.downtxt = downtxt;
    this.dura = dura;
    this.duratxt = duratxt;
    this.duratxtxx = duratxtxx;
    this.ilay1 = ilay1;
    this.ilay2 = ilay2;
    this.imgs = imgs;
    this.myflg = myflg;
    this.servy = servy;
    this.sip = sip;
    this.titless = titless;
    this.up = up;
    this.upimg = upimg;
    this.uptxt = uptxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComPurvDisconnectBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComPurvDisconnectBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false so the inflater returns the layout's own root rather than the parent.
    // The parent, when given, is still used to build layout params from the XML, and attaching is
    // done separately below.
    View root = inflater.inflate(R.layout.com_purv_disconnect, parent, false);
    // When attachToParent is true the parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComPurvDisconnectBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path after it, skipping
    // construction. id is reassigned before each lookup so that, on a break, it holds the ID that
    // was not found.
    missingId: {
      // Lookups run in field order, so when several views are missing only the first is reported.
      // For example, if back and box are found but box0 is not, id still holds R.id.box0 when the
      // break happens.
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.box;
      RelativeLayout box = rootView.findViewById(id);
      if (box == null) {
        break missingId;
      }

      id = R.id.box0;
      RelativeLayout box0 = rootView.findViewById(id);
      if (box0 == null) {
        break missingId;
      }

      id = R.id.box2;
      RelativeLayout box2 = rootView.findViewById(id);
      if (box2 == null) {
        break missingId;
      }

      id = R.id.box3;
      RelativeLayout box3 = rootView.findViewById(id);
      if (box3 == null) {
        break missingId;
      }

      id = R.id.boxlay;
      RelativeLayout boxlay = rootView.findViewById(id);
      if (boxlay == null) {
        break missingId;
      }

      id = R.id.boxxx;
      LinearLayout boxxx = rootView.findViewById(id);
      if (boxxx == null) {
        break missingId;
      }

      id = R.id.c_name;
      COM_MELINA_FontTextView cName = rootView.findViewById(id);
      if (cName == null) {
        break missingId;
      }

      id = R.id.connectedtv;
      COM_MELINA_FontTextView connectedtv = rootView.findViewById(id);
      if (connectedtv == null) {
        break missingId;
      }

      id = R.id.down;
      COM_MELINA_FontTextView down = rootView.findViewById(id);
      if (down == null) {
        break missingId;
      }

      id = R.id.downimg;
      ImageView downimg = rootView.findViewById(id);
      if (downimg == null) {
        break missingId;
      }

      id = R.id.downtxt;
      COM_MELINA_FontTextView downtxt = rootView.findViewById(id);
      if (downtxt == null) {
        break missingId;
      }

      id = R.id.dura;
      COM_MELINA_FontTextView dura = rootView.findViewById(id);
      if (dura == null) {
        break missingId;
      }

      id = R.id.duratxt;
      COM_MELINA_FontTextView duratxt = rootView.findViewById(id);
      if (duratxt == null) {
        break missingId;
      }

      id = R.id.duratxtxx;
      COM_MELINA_DigitTextView duratxtxx = rootView.findViewById(id);
      if (duratxtxx == null) {
        break missingId;
      }

      id = R.id.ilay1;
      RelativeLayout ilay1 = rootView.findViewById(id);
      if (ilay1 == null) {
        break missingId;
      }

      id = R.id.ilay2;
      RelativeLayout ilay2 = rootView.findViewById(id);
      if (ilay2 == null) {
        break missingId;
      }

      id = R.id.imgs;
      ImageView imgs = rootView.findViewById(id);
      if (imgs == null) {
        break missingId;
      }

      id = R.id.myflg;
      ShapeableImageView myflg = rootView.findViewById(id);
      if (myflg == null) {
        break missingId;
      }

      id = R.id.servy;
      COM_MELINA_FontTextView servy = rootView.findViewById(id);
      if (servy == null) {
        break missingId;
      }

      id = R.id.sip;
      COM_MELINA_FontTextView sip = rootView.findViewById(id);
      if (sip == null) {
        break missingId;
      }

      id = R.id.titless;
      COM_MELINA_FontTextView titless = rootView.findViewById(id);
      if (titless == null) {
        break missingId;
      }

      id = R.id.up;
      COM_MELINA_FontTextView up = rootView.findViewById(id);
      if (up == null) {
        break missingId;
      }

      id = R.id.upimg;
      ImageView upimg = rootView.findViewById(id);
      if (upimg == null) {
        break missingId;
      }

      id = R.id.uptxt;
      COM_MELINA_FontTextView uptxt = rootView.findViewById(id);
      if (uptxt == null) {
        break missingId;
      }

      // Reached only when all 25 lookups returned a view. Only here is the root cast to
      // LinearLayout, so a wrong root type is noticed only after every child was found.
      return new ComPurvDisconnectBinding((LinearLayout) rootView, back, box, box0, box2, box3,
          boxlay, boxxx, cName, connectedtv, down, downimg, downtxt, dura, duratxt, duratxtxx,
          ilay1, ilay2, imgs, myflg, servy, sip, titless, up, upimg, uptxt);
    }
    // getResourceName turns the int ID into its full package:type/entry name, which reads better
    // in a crash message than the raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning null, in keeping with the @NonNull return contract callers rely
    // on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
