/*
 * Wraps the root of R.layout.activity_send, a LinearLayout with no child views exposed, so callers
 * get only getRoot. inflate builds the tree and hands it to bind, which checks for null and casts.
 */
package com.example.syma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.syma.R;

public final class ActivitySendBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  private ActivitySendBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySendBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySendBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the layout's own root is returned; with attachToParent
    // true it is added below, and parent must then be non-null.
    View root = inflater.inflate(R.layout.activity_send, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySendBinding bind(@NonNull View rootView) {
    // The @NonNull annotation is not enforced at runtime, so a null root is rejected here with a
    // named exception rather than failing later at the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    return new ActivitySendBinding((LinearLayout) rootView);
  }
}
