/*
 * Collects the views of the com_purv_home layout, whose root is a DrawerLayout, into final fields
 * so screen code can reach them directly. inflate creates the tree and passes its root to bind.
 * bind resolves 24 child IDs in a fixed order and builds the object only when every one is found.
 * drawerLayout2 differs from the rest: it is not found by ID but is the root view itself, so it
 * and getRoot return the same object. A missing ID ends binding with a NullPointerException naming
 * that ID.
 */
package com.belmenex.vyapaarvpnmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.belmenex.vyapaarvpnmaster.R;
import com.belmenex.vyapaarvpnmaster.activity.COM_MELINA_DigitTextView;

public final class ComPurvHomeBinding implements ViewBinding {
  /**
   * Typed as DrawerLayout, which is also what getRoot returns, so callers get the DrawerLayout API
   * on the root without a cast of their own.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final LinearLayout contsrv;

  @NonNull
  public final ImageView currentserver;

  /**
   * Holds the same object as rootView, because bind assigns it from the root rather than from a
   * lookup.
   */
  @NonNull
  public final DrawerLayout drawerLayout2;

  @NonNull
  public final TextView errorMessage;

  @NonNull
  public final ImageView fastserver;

  @NonNull
  public final ImageView flagshere;

  @NonNull
  public final ImageView homeBtnChooseCountry;

  @NonNull
  public final ImageView homeBtnRandomConnection;

  @NonNull
  public final ImageView key;

  @NonNull
  public final RelativeLayout keylay;

  @NonNull
  public final LinearLayout logo;

  @NonNull
  public final LinearLayout mainBg;

  @NonNull
  public final ImageView more;

  @NonNull
  public final ImageView refresh;

  @NonNull
  public final RelativeLayout refreshlay;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView slider1;

  @NonNull
  public final RecyclerView stickerPackList;

  @NonNull
  public final LinearLayout tabs1;

  @NonNull
  public final RelativeLayout timbg;

  @NonNull
  public final LinearLayout tops;

  @NonNull
  public final COM_MELINA_DigitTextView tvTimerx;

  @NonNull
  public final COM_MELINA_DigitTextView tvTimerx2;

  @NonNull
  public final ViewPager viewpager;

  @NonNull
  public final AppBarLayout x11;

  /**
   * Private, so every instance passes through bind's checks. rootView and drawerLayout2 arrive as
   * the same reference.
   */
  private ComPurvHomeBinding(@NonNull DrawerLayout rootView, @NonNull LinearLayout contsrv,
      @NonNull ImageView currentserver, @NonNull DrawerLayout drawerLayout2,
      @NonNull TextView errorMessage, @NonNull ImageView fastserver, @NonNull ImageView flagshere,
      @NonNull ImageView homeBtnChooseCountry, @NonNull ImageView homeBtnRandomConnection,
      @NonNull ImageView key, @NonNull RelativeLayout keylay, @NonNull LinearLayout logo,
      @NonNull LinearLayout mainBg, @NonNull ImageView more, @NonNull ImageView refresh,
      @NonNull RelativeLayout refreshlay, @NonNull ImageView share, @NonNull ImageView slider1,
      @NonNull RecyclerView stickerPackList, @NonNull LinearLayout tabs1,
      @NonNull RelativeLayout timbg, @NonNull LinearLayout tops,
      @NonNull COM_MELINA_DigitTextView tvTimerx, @NonNull COM_MELINA_DigitTextView tvTimerx2,
      @NonNull ViewPager viewpager, @NonNull AppBarLayout x11) {
    this.rootView = rootView;
    this.contsrv = contsrv;
    this.currentserver = currentserver;
    this.drawerLayout2 = drawerLayout2;
    this.errorMessage = errorMessage;
    this.fastserver = fastserver;
    this.flagshere = flagshere;
    this.homeBtnChooseCountry = homeBtnChooseCountry;
    this.homeBtnRandomConnection = homeBtnRandomConnection;
    this.key = key;
    this.keylay = keylay;
    this.logo = logo;
    this.mainBg = mainBg;
    this.more = more;
    this.refresh = refresh;
    this.refreshlay = refreshlay;
    this.share = share;
    this.slider1 = slider1;
    this.stickerPackList = stickerPackList;
    this.tabs1 = tabs1;
    this.timbg = timbg;
    this.tops = tops;
    this.tvTimerx = tvTimerx;
    this.tvTimerx2 = tvTimerx2;
    this.viewpager = viewpager;
    this.x11 = x11;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    // Returns the DrawerLayout that bind received, the same object as the public drawerLayout2
    // field.
    return rootView;
  }

  @NonNull
  public static ComPurvHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComPurvHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false to the inflater so the returned view is the layout's DrawerLayout root, not the
    // parent. Attaching is done by hand afterwards, and it needs a non-null parent when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.com_purv_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComPurvHomeBinding bind(@NonNull View rootView) {
    int id;
    // Any failed lookup breaks out to the error path below, skipping construction. id always holds
    // the ID of the lookup in progress.
    missingId: {
      id = R.id.contsrv;
      LinearLayout contsrv = rootView.findViewById(id);
      if (contsrv == null) {
        break missingId;
      }

      id = R.id.currentserver;
      ImageView currentserver = rootView.findViewById(id);
      if (currentserver == null) {
        break missingId;
      }

      // The root itself is the drawer, so this needs no lookup or null check. The cast runs after
      // the first two lookups, so a tree missing contsrv reports that ID before a wrong root type
      // could raise a ClassCastException here.
      DrawerLayout drawerLayout2 = (DrawerLayout) rootView;

      // The ID constants keep the XML's underscore names while the fields use camel case. So
      // error_message binds to errorMessage, just as sticker_pack_list and tv_timerx bind to
      // stickerPackList and tvTimerx.
      id = R.id.error_message;
      TextView errorMessage = rootView.findViewById(id);
      if (errorMessage == null) {
        break missingId;
      }

      id = R.id.fastserver;
      ImageView fastserver = rootView.findViewById(id);
      if (fastserver == null) {
        break missingId;
      }

      id = R.id.flagshere;
      ImageView flagshere = rootView.findViewById(id);
      if (flagshere == null) {
        break missingId;
      }

      id = R.id.homeBtnChooseCountry;
      ImageView homeBtnChooseCountry = rootView.findViewById(id);
      if (homeBtnChooseCountry == null) {
        break missingId;
      }

      id = R.id.homeBtnRandomConnection;
      ImageView homeBtnRandomConnection = rootView.findViewById(id);
      if (homeBtnRandomConnection == null) {
        break missingId;
      }

      id = R.id.key;
      ImageView key = rootView.findViewById(id);
      if (key == null) {
        break missingId;
      }

      id = R.id.keylay;
      RelativeLayout keylay = rootView.findViewById(id);
      if (keylay == null) {
        break missingId;
      }

      id = R.id.logo;
      LinearLayout logo = rootView.findViewById(id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.mainBg;
      LinearLayout mainBg = rootView.findViewById(id);
      if (mainBg == null) {
        break missingId;
      }

      id = R.id.more;
      ImageView more = rootView.findViewById(id);
      if (more == null) {
        break missingId;
      }

      id = R.id.refresh;
      ImageView refresh = rootView.findViewById(id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.refreshlay;
      RelativeLayout refreshlay = rootView.findViewById(id);
      if (refreshlay == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = rootView.findViewById(id);
      if (share == null) {
        break missingId;
      }

      id = R.id.slider1;
      ImageView slider1 = rootView.findViewById(id);
      if (slider1 == null) {
        break missingId;
      }

      id = R.id.sticker_pack_list;
      RecyclerView stickerPackList = rootView.findViewById(id);
      if (stickerPackList == null) {
        break missingId;
      }

      id = R.id.tabs1;
      LinearLayout tabs1 = rootView.findViewById(id);
      if (tabs1 == null) {
        break missingId;
      }

      id = R.id.timbg;
      RelativeLayout timbg = rootView.findViewById(id);
      if (timbg == null) {
        break missingId;
      }

      id = R.id.tops;
      LinearLayout tops = rootView.findViewById(id);
      if (tops == null) {
        break missingId;
      }

      id = R.id.tv_timerx;
      COM_MELINA_DigitTextView tvTimerx = rootView.findViewById(id);
      if (tvTimerx == null) {
        break missingId;
      }

      id = R.id.tv_timerx2;
      COM_MELINA_DigitTextView tvTimerx2 = rootView.findViewById(id);
      if (tvTimerx2 == null) {
        break missingId;
      }

      id = R.id.viewpager;
      ViewPager viewpager = rootView.findViewById(id);
      if (viewpager == null) {
        break missingId;
      }

      // This is the last lookup. Getting past it means all 24 child views exist in the tree.
      id = R.id.x11;
      AppBarLayout x11 = rootView.findViewById(id);
      if (x11 == null) {
        break missingId;
      }

      // rootView is cast again here and passed alongside drawerLayout2, so both constructor
      // arguments are the same view.
      return new ComPurvHomeBinding((DrawerLayout) rootView, contsrv, currentserver, drawerLayout2,
          errorMessage, fastserver, flagshere, homeBtnChooseCountry, homeBtnRandomConnection, key,
          keylay, logo, mainBg, more, refresh, refreshlay, share, slider1, stickerPackList, tabs1,
          timbg, tops, tvTimerx, tvTimerx2, viewpager, x11);
    }
    // Turns the failing int ID into its full package:type/entry resource name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
