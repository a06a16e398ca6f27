/*
 * Binds the donor_custom layout. bind finds two TextViews and one Button by id and also exposes
 * the LinearLayout root itself as donorView. inflate builds R.layout.donor_custom and hands its
 * root to bind. A missing child id ends binding with a NullPointerException naming it.
 */
package com.example.syma.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.syma.R;

public final class DonorCustomBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView donorAvail;

  @NonNull
  public final Button donorDetailsBtn;

  @NonNull
  public final TextView donorName;

  @NonNull
  public final LinearLayout donorView;

  private DonorCustomBinding(@NonNull LinearLayout rootView, @NonNull TextView donorAvail,
      @NonNull Button donorDetailsBtn, @NonNull TextView donorName,
      @NonNull LinearLayout donorView) {
    this.rootView = rootView;
    this.donorAvail = donorAvail;
    this.donorDetailsBtn = donorDetailsBtn;
    this.donorName = donorName;
    this.donorView = donorView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DonorCustomBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DonorCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached so the layout's own root is returned; a true attachToParent
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.donor_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DonorCustomBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the error below, reporting its id.
    int id;
    // The three id lookups run in declared order with id set before each, so a break names the
    // first absent one. For example, a root lacking donorName passes two lookups, and the third
    // breaks with id = R.id.donorName.
    missingId: {
      id = R.id.donorAvail;
      TextView donorAvail = rootView.findViewById(id);
      if (donorAvail == null) {
        break missingId;
      }

      id = R.id.donorDetailsBtn;
      Button donorDetailsBtn = rootView.findViewById(id);
      if (donorDetailsBtn == null) {
        break missingId;
      }

      id = R.id.donorName;
      TextView donorName = rootView.findViewById(id);
      if (donorName == null) {
        break missingId;
      }

      // donorView is not looked up by id; it is the root itself, so donorView and getRoot() return
      // the same object. This step cannot break out, but it throws ClassCastException if the root
      // is not a LinearLayout.
      LinearLayout donorView = (LinearLayout) rootView;

      return new DonorCustomBinding((LinearLayout) rootView, donorAvail, donorDetailsBtn, donorName,
          donorView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
