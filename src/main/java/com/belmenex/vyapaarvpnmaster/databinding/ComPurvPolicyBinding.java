/*
 * Binds a screen layout rooted in a LinearLayout that holds a back image, a header text view, a
 * ProgressBar and a WebView named for a privacy policy. Callers reach the views through the public
 * fields after inflate or bind. bind looks up the four ids in order and throws at the first one
 * absent, so a returned binding never has a null view field.
 */
package com.belmenex.vyapaarvpnmaster.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.belmenex.vyapaarvpnmaster.R;
import com.belmenex.vyapaarvpnmaster.activity.COM_MELINA_FontTextView;

public final class ComPurvPolicyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final COM_MELINA_FontTextView header;

  @NonNull
  public final ProgressBar progressBar;

  /**
   * The binding only holds this WebView; nothing here loads a page into it.
   */
  @NonNull
  public final WebView wvPrivacyPolicy;

  private ComPurvPolicyBinding(@NonNull LinearLayout rootView, @NonNull ImageView back,
      @NonNull COM_MELINA_FontTextView header, @NonNull ProgressBar progressBar,
      @NonNull WebView wvPrivacyPolicy) {
    this.rootView = rootView;
    this.back = back;
    this.header = header;
    this.progressBar = progressBar;
    this.wvPrivacyPolicy = wvPrivacyPolicy;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ComPurvPolicyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ComPurvPolicyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the LinearLayout itself, which bind then
    // casts.
    View root = inflater.inflate(R.layout.com_purv_policy, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ComPurvPolicyBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id for the error below.
    int id;
    missingId: {
      id = R.id.back;
      ImageView back = rootView.findViewById(id);
      if (back == null) {
        break missingId;
      }

      id = R.id.header;
      COM_MELINA_FontTextView header = rootView.findViewById(id);
      if (header == null) {
        break missingId;
      }

      // The field progressBar maps to the resource id progress_bar, and wvPrivacyPolicy maps to
      // wv_privacy_policy, so renaming an id in the layout means changing it here as well.
      id = R.id.progress_bar;
      ProgressBar progressBar = rootView.findViewById(id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.wv_privacy_policy;
      WebView wvPrivacyPolicy = rootView.findViewById(id);
      if (wvPrivacyPolicy == null) {
        break missingId;
      }

      return new ComPurvPolicyBinding((LinearLayout) rootView, back, header, progressBar,
          wvPrivacyPolicy);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
