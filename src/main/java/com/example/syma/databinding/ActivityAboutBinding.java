/*
 * Wraps the about screen's layout so callers can reach its root LinearLayout and its one justified
 * text view through typed final fields instead of looking them up again. Either inflate overload
 * builds the view tree and hands it to bind. bind finds the text view and returns the wrapper,
 * which is then read through getRoot or aboutTxt.
 */
package com.example.syma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.codesgood.views.JustifiedTextView;
import com.example.syma.R;

public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final JustifiedTextView aboutTxt;

  private ActivityAboutBinding(@NonNull LinearLayout rootView,
      @NonNull JustifiedTextView aboutTxt) {
    this.rootView = rootView;
    this.aboutTxt = aboutTxt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAboutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching so the tree exists before it is added. When attachToParent is
    // true, parent must be non-null, because addView is called on it.
    View root = inflater.inflate(R.layout.activity_about, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id left in id.
    int id;
    missingId: {
      id = R.id.aboutTxt;
      JustifiedTextView aboutTxt = rootView.findViewById(id);
      if (aboutTxt == null) {
        break missingId;
      }

      return new ActivityAboutBinding((LinearLayout) rootView, aboutTxt);
    }
    // getResourceName turns the int id into its full name of the form package:id/aboutTxt, so the
    // message names the view that is missing from the layout.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
