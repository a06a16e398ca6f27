/*
 * Binds toolbar_home, a CardView root holding one ImageView found by the id nav_menu. inflate
 * builds R.layout.toolbar_home and passes the root to bind. bind either returns a binding with
 * that one field filled or throws a NullPointerException naming the id.
 */
package com.example.syma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import com.example.syma.R;

public final class ToolbarHomeBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  @NonNull
  public final ImageView navMenu;

  private ToolbarHomeBinding(@NonNull CardView rootView, @NonNull ImageView navMenu) {
    this.rootView = rootView;
    this.navMenu = navMenu;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ToolbarHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the layout's own root is returned. When attachToParent is
    // true it is added below, which needs a non-null parent.
    View root = inflater.inflate(R.layout.toolbar_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ToolbarHomeBinding bind(@NonNull View rootView) {
    // A missing view breaks out to the error below, reporting its id.
    int id;
    // With a single lookup, any break leaves id = R.id.nav_menu, and the message ends with that
    // id's full resource name.
    missingId: {
      id = R.id.nav_menu;
      ImageView navMenu = rootView.findViewById(id);
      if (navMenu == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a CardView, even when nav_menu was
      // found.
      return new ToolbarHomeBinding((CardView) rootView, navMenu);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
