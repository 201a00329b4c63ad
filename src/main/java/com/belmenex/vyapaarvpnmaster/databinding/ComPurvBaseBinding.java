/*
 * Binds the com_purv_base layout, whose root must be a DrawerLayout holding a content FrameLayout,
 * a ListView and a Toolbar. bind uses the root itself as the container. It then finds the other
 * three views by ID and builds the object, or throws naming the first missing ID.
 */
package com.belmenex.vyapaarvpnmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.belmenex.vyapaarvpnmaster.R;

public final class ComPurvBaseBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Refers to the same object as rootView; both exist because the root also has its own ID in the
   * layout.
   */
  @NonNull
  public final DrawerLayout activityContainer;

  @NonNull
  public final FrameLayout activityContent;

  @NonNull
  public final ListView list;

  @NonNull
  public final Toolbar toolbar;

  private ComPurvBaseBinding(@NonNull DrawerLayout rootView,
      @NonNull DrawerLayout activityContainer, @NonNull FrameLayout activityContent,
      @NonNull ListView list, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.activityContainer = activityContainer;
    this.activityContent = activityContent;
    this.list = list;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComPurvBaseBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComPurvBaseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is not attached by the inflater; attachment, when asked for, is done afterwards and
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.com_purv_base, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComPurvBaseBinding bind(@NonNull View rootView) {
    // Leaves the block at the first missing view; id then names that view.
    int id;
    missingId: {
      // The root view itself is the activity container.
      DrawerLayout activityContainer = (DrawerLayout) rootView;

      // The cast above runs before any lookup, so a root that is not a DrawerLayout fails with
      // ClassCastException, never with the missing-view exception.
      id = R.id.activity_content;
      FrameLayout activityContent = rootView.findViewById(id);
      if (activityContent == null) {
        break missingId;
      }

      // Uses the platform ID android.R.id.list rather than an app ID, so the layout must declare
      // the list with @android:id/list; the error message then names a framework resource.
      id = android.R.id.list;
      ListView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // rootView is cast again here; it is the same object as activityContainer.
      return new ComPurvBaseBinding((DrawerLayout) rootView, activityContainer, activityContent,
          list, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
