/*
 * Binds the main screen, whose root is a DrawerLayout containing a main view, a navigation view, a
 * progress bar, two buttons and a nested toolbar layout. bind casts the root first and then finds
 * the other views in order. The included toolbar is found as a plain View and wrapped by
 * ToolbarHomeBinding.bind. The wrapper exposes that inner binding as tool, so the toolbar's own
 * views are reached through it.
 */
package com.example.syma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;

import com.example.syma.R;
import com.google.android.material.navigation.NavigationView;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  private final DrawerLayout rootView;

  /**
   * This field and rootView refer to the same object, because bind passes the cast root for both.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final LinearLayout mainView;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ProgressBar progressBarMain;

  @NonNull
  public final Button regLogin;

  @NonNull
  public final Button searchBtn;

  @NonNull
  public final ToolbarHomeBinding tool;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull LinearLayout mainView, @NonNull NavigationView navView,
      @NonNull ProgressBar progressBarMain, @NonNull Button regLogin, @NonNull Button searchBtn,
      @NonNull ToolbarHomeBinding tool) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.mainView = mainView;
    this.navView = navView;
    this.progressBarMain = progressBarMain;
    this.regLogin = regLogin;
    this.searchBtn = searchBtn;
    this.tool = tool;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached; if attachToParent is true, parent must be non-null so that addView can be
    // called on it.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // On a missing view, breaks out with that view's id left in id.
    int id;
    missingId: {
      // The root is cast before any lookup, so a layout whose top view is not a DrawerLayout
      // throws ClassCastException before any missing-view check can run.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.mainView;
      LinearLayout mainView = rootView.findViewById(id);
      if (mainView == null) {
        break missingId;
      }

      id = R.id.nav_view;
      NavigationView navView = rootView.findViewById(id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.progressBarMain;
      ProgressBar progressBarMain = rootView.findViewById(id);
      if (progressBarMain == null) {
        break missingId;
      }

      id = R.id.reg_login;
      Button regLogin = rootView.findViewById(id);
      if (regLogin == null) {
        break missingId;
      }

      id = R.id.search_Btn;
      Button searchBtn = rootView.findViewById(id);
      if (searchBtn == null) {
        break missingId;
      }

      id = R.id.tool;
      // Looked up as a plain View because it is only handed to ToolbarHomeBinding.bind below, not
      // stored directly.
      View tool = rootView.findViewById(id);
      if (tool == null) {
        break missingId;
      }
      // The nested wrapper is created only after the toolbar view is known to be non-null; its
      // result becomes the tool field.
      ToolbarHomeBinding binding_tool = ToolbarHomeBinding.bind(tool);

      // The cast root is passed twice, as rootView and as drawerLayout.
      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, mainView, navView,
          progressBarMain, regLogin, searchBtn, binding_tool);
    }
    // For example, when nav_view is the first view missing, id equals R.id.nav_view here and the
    // message ends with id/nav_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
