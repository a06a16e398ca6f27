/*
 * Binds the navigation drawer layout, R.layout.custom_nav_view. inflate builds it, and bind finds
 * two TextViews and eight LinearLayout entries by id. It keeps them with the LinearLayout root in
 * an object whose fields are final. Any of the ten ids absent from the tree stops binding with a
 * NullPointerException naming that id, and a root that is not a LinearLayout fails the cast.
 */
package com.example.syma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.syma.R;

public final class CustomNavViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * The binding never sets text on this field or on donorName; callers fill them after binding.
   */
  @NonNull
  public final TextView donorDetails;

  @NonNull
  public final TextView donorName;

  /**
   * Each nav entry is typed as a LinearLayout, not a Button, so any click listener goes on the
   * container itself.
   */
  @NonNull
  public final LinearLayout navAbout;

  @NonNull
  public final LinearLayout navDonors;

  @NonNull
  public final LinearLayout navLay1;

  @NonNull
  public final LinearLayout navLocation;

  @NonNull
  public final LinearLayout navLogout;

  @NonNull
  public final LinearLayout navProfile;

  @NonNull
  public final LinearLayout navSend;

  @NonNull
  public final LinearLayout navSfd;

  private CustomNavViewBinding(@NonNull LinearLayout rootView, @NonNull TextView donorDetails,
      @NonNull TextView donorName, @NonNull LinearLayout navAbout, @NonNull LinearLayout navDonors,
      @NonNull LinearLayout navLay1, @NonNull LinearLayout navLocation,
      @NonNull LinearLayout navLogout, @NonNull LinearLayout navProfile,
      @NonNull LinearLayout navSend, @NonNull LinearLayout navSfd) {
    this.rootView = rootView;
    this.donorDetails = donorDetails;
    this.donorName = donorName;
    this.navAbout = navAbout;
    this.navDonors = navDonors;
    this.navLay1 = navLay1;
    this.navLocation = navLocation;
    this.navLogout = navLogout;
    this.navProfile = navProfile;
    this.navSend = navSend;
    this.navSfd = navSfd;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CustomNavViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CustomNavViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the layout's root rather than parent;
    // attachToParent true needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.custom_nav_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CustomNavViewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    // id is set before each lookup, and the lookups run in declared order. Example: if
    // nav_location is absent, the first five lookups succeed, the sixth returns null, and the
    // break leaves id = R.id.nav_location for the message.
    missingId: {
      id = R.id.donorDetails;
      TextView donorDetails = rootView.findViewById(id);
      if (donorDetails == null) {
        break missingId;
      }

      id = R.id.donorName;
      TextView donorName = rootView.findViewById(id);
      if (donorName == null) {
        break missingId;
      }

      id = R.id.nav_about;
      LinearLayout navAbout = rootView.findViewById(id);
      if (navAbout == null) {
        break missingId;
      }

      id = R.id.nav_donors;
      LinearLayout navDonors = rootView.findViewById(id);
      if (navDonors == null) {
        break missingId;
      }

      id = R.id.nav_lay1;
      LinearLayout navLay1 = rootView.findViewById(id);
      if (navLay1 == null) {
        break missingId;
      }

      id = R.id.nav_location;
      LinearLayout navLocation = rootView.findViewById(id);
      if (navLocation == null) {
        break missingId;
      }

      id = R.id.nav_logout;
      LinearLayout navLogout = rootView.findViewById(id);
      if (navLogout == null) {
        break missingId;
      }

      id = R.id.nav_profile;
      LinearLayout navProfile = rootView.findViewById(id);
      if (navProfile == null) {
        break missingId;
      }

      id = R.id.nav_send;
      LinearLayout navSend = rootView.findViewById(id);
      if (navSend == null) {
        break missingId;
      }

      id = R.id.nav_sfd;
      LinearLayout navSfd = rootView.findViewById(id);
      if (navSfd == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeed; the cast throws ClassCastException if the root
      // is not a LinearLayout.
      return new CustomNavViewBinding((LinearLayout) rootView, donorDetails, donorName, navAbout,
          navDonors, navLay1, navLocation, navLogout, navProfile, navSend, navSfd);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
